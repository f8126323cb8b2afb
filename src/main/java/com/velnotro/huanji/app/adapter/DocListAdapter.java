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
import com.velnotro.huanji.callback.WenJianSelectCallBack;
import com.velnotro.huanji.model.DocBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The document list. A tap on a document toggles its check and tells the callback.
 */
public class DocListAdapter extends RecyclerView.Adapter<DocListAdapter.Holder> {

    private final List<DocBean> mData = new ArrayList<>();
    private WenJianSelectCallBack mCallback;

    public void setSelectCallback(WenJianSelectCallBack callback) {
        mCallback = callback;
    }

    public void setData(List<DocBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public List<DocBean> getSelectedList() {
        List<DocBean> selected = new ArrayList<>();
        for (DocBean doc : mData) {
            if (doc.isCheck) {
                selected.add(doc);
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
        for (DocBean doc : mData) {
            doc.isCheck = check;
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
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doc, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DocBean doc = mData.get(position);
        holder.tv_name.setText(doc.name);
        holder.tv_size.setText(Formatter.formatFileSize(holder.itemView.getContext(), doc.size));
        holder.cb_check.setChecked(doc.isCheck);
        holder.itemView.setOnClickListener(view -> {
            doc.isCheck = !doc.isCheck;
            holder.cb_check.setChecked(doc.isCheck);
            if (mCallback != null) {
                mCallback.updateSelectState();
            }
        });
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
