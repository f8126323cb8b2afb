/*
 * Holds a picker's items and their check flags. setData fills the list, bindCheck wires each shown
 * item's checkbox to its bean, and getSelectedList reads the flags back in list order.
 */
package com.velnotro.huanji.app.adapter;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.velnotro.huanji.callback.WenJianSelectCallBack;
import com.velnotro.huanji.model.FileBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The pickers' lists: the files and which of them are checked. A tap on an item toggles its check
 * and tells the callback.
 */
public abstract class CheckListAdapter<T extends FileBean, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected final List<T> mData = new ArrayList<>();
    private WenJianSelectCallBack mCallback;

    public void setSelectCallback(WenJianSelectCallBack callback) {
        mCallback = callback;
    }

    /**
     * Only references are copied, so a toggle here sets isCheck on the caller's beans too.
     */
    public void setData(List<T> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Keeps list order: with items 0 and 2 of three checked, the result is [item 0, item 2].
     */
    public List<T> getSelectedList() {
        List<T> selected = new ArrayList<>();
        for (T file : mData) {
            if (file.isCheck) {
                selected.add(file);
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
        for (T file : mData) {
            file.isCheck = check;
        }
        // notifyDataSetChanged rebinds the shown items, because select-all changes the flags
        // without touching any checkbox and does not call the callback.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /** Shows the file's check in the item and lets a tap on the item toggle it. */
    protected void bindCheck(VH holder, T file, CheckBox cb_check) {
        cb_check.setChecked(file.isCheck);
        // A recycled holder gets a fresh listener on each bind, so a tap toggles the bean now
        // shown; the checkbox is set directly, without a rebind.
        holder.itemView.setOnClickListener(view -> {
            file.isCheck = !file.isCheck;
            cb_check.setChecked(file.isCheck);
            if (mCallback != null) {
                mCallback.updateSelectState();
            }
        });
    }
}
