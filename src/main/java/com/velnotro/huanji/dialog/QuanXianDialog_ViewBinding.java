/*
 * Binds QuanXianDialog's title, content, cancel and confirm texts by id, each required and checked
 * to be a TextView. The dialog sets their texts and listeners in initView(), which BaseDialog runs
 * after this binding.
 */
package com.velnotro.huanji.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnotro.huanji.R;

public class QuanXianDialog_ViewBinding implements Unbinder {
    private QuanXianDialog target;

    @UiThread
    public QuanXianDialog_ViewBinding(QuanXianDialog target, View source) {
        this.target = target;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing target makes a second unbind throw; the dialog's view fields stay as they were.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
