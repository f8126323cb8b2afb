/*
 * Gives dialogs one creation order: layout, bound fields, optional window gravity and animation,
 * then initView().
 */
package com.velnotro.huanji.app.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

/**
 * Sets the dialog's layout, binds its views, applies a non-zero gravity and animation, then calls
 * initView().
 */
public abstract class BaseDialog extends Dialog {

    public interface DialogCallBack {
        void onCallBack(String result);
    }

    public DialogCallBack dialogCallBack;

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public abstract int getAnimStyle();

    public abstract int getGravity();

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Zero means keep the window's default; for example, QuanXianDialog's centre gravity is
        // applied but its zero animation style is skipped.
        if (getGravity() != 0) {
            getWindow().setGravity(getGravity());
        }
        if (getAnimStyle() != 0) {
            getWindow().setWindowAnimations(getAnimStyle());
        }
        // initView() runs last, after the window exists and the fields are bound, so subclasses
        // can use both.
        initView();
    }
}
