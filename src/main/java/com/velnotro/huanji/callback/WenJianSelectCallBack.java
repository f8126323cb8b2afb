/*
 * Called by CheckListAdapter after each single-item tap; select-all and clear-all skip it.
 */
package com.velnotro.huanji.callback;

/**
 * The pickers' adapters call this when an item's check state changes.
 */
public interface WenJianSelectCallBack {
    void updateSelectState();
}
