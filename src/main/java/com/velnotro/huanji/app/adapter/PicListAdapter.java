/*
 * Shows pictures in the checkable list, decoding each file at a reduced size when its item is
 * bound and passing the checkbox to bindCheck.
 */
package com.velnotro.huanji.app.adapter;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnotro.huanji.R;
import com.velnotro.huanji.model.Pic;

/**
 * The picture grid: each item shows the picture and its check.
 */
public class PicListAdapter extends CheckListAdapter<Pic, PicListAdapter.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Pic pic = mData.get(position);
        // A cell is about 300 pixels wide: decode the picture at a fraction of its size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pic.path, options);
        // Sample size example: a 4000x3000 picture gives 4000/300 = 13, which the decoder rounds
        // down to a power of two, 8, giving about 500x375. Any picture up to 599 pixels gives 1
        // and decodes at full size.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 300);
        options.inJustDecodeBounds = false;
        // The second decode returns null for an unreadable file, which leaves the item without a
        // picture.
        holder.iv_pic.setImageBitmap(BitmapFactory.decodeFile(pic.path, options));
        bindCheck(holder, pic, holder.cb_check);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView iv_pic;
        final CheckBox cb_check;

        Holder(View view) {
            super(view);
            iv_pic = view.findViewById(R.id.iv_pic);
            cb_check = view.findViewById(R.id.cb_check);
        }
    }
}
