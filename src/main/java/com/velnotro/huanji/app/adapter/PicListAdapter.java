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
import com.velnotro.huanji.callback.WenJianSelectCallBack;
import com.velnotro.huanji.model.Pic;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture grid. A tap on a picture toggles its check and tells the callback.
 */
public class PicListAdapter extends RecyclerView.Adapter<PicListAdapter.Holder> {

    private final List<Pic> mData = new ArrayList<>();
    private WenJianSelectCallBack mCallback;

    public void setSelectCallback(WenJianSelectCallBack callback) {
        mCallback = callback;
    }

    public void setData(List<Pic> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public List<Pic> getSelectedList() {
        List<Pic> selected = new ArrayList<>();
        for (Pic pic : mData) {
            if (pic.isCheck) {
                selected.add(pic);
            }
        }
        return selected;
    }

    public void selectAll() {
        setAllChecked(true);
    }

    public void cancelSelectAll() {
        setAllChecked(false);
    }

    private void setAllChecked(boolean check) {
        for (Pic pic : mData) {
            pic.isCheck = check;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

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
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 300);
        options.inJustDecodeBounds = false;
        holder.iv_pic.setImageBitmap(BitmapFactory.decodeFile(pic.path, options));
        holder.cb_check.setChecked(pic.isCheck);
        holder.itemView.setOnClickListener(view -> {
            pic.isCheck = !pic.isCheck;
            holder.cb_check.setChecked(pic.isCheck);
            if (mCallback != null) {
                mCallback.updateSelectState();
            }
        });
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
