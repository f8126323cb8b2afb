/*
 * Shows documents in the checkable list. Each new item's three views are found once in Holder, and
 * each bind writes the bean's name and readable size and hands the checkbox to bindCheck.
 */
package com.velnotro.huanji.app.adapter;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnotro.huanji.R;
import com.velnotro.huanji.model.DocBean;

/**
 * The document list: each item shows the name, the size and the check.
 */
public class DocListAdapter extends CheckListAdapter<DocBean, DocListAdapter.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doc, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DocBean doc = mData.get(position);
        holder.tv_name.setText(doc.name);
        // formatFileSize turns the byte count into a short string with a unit for the current
        // locale, so size is read as bytes.
        holder.tv_size.setText(Formatter.formatFileSize(holder.itemView.getContext(), doc.size));
        // bindCheck comes last so the checkbox and the click listener match the bean just shown.
        bindCheck(holder, doc, holder.cb_check);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tv_name;
        final TextView tv_size;
        final CheckBox cb_check;

        Holder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_size = view.findViewById(R.id.tv_size);
            cb_check = view.findViewById(R.id.cb_check);
        }
    }
}
