/*
 * Binds ProtocolDialog's tv_cancal, tv_content and tv_ok, each checked to be a TextView, and
 * implements unbind itself since this binding has no base class.
 */
package com.velnotro.huanji.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnotro.huanji.R;

public class ProtocolDialog_ViewBinding implements Unbinder {
    private ProtocolDialog target;

    @UiThread
    public ProtocolDialog_ViewBinding(ProtocolDialog target, View source) {
        this.target = target;
        target.tv_cancal = Utils.findRequiredViewAsType(source, R.id.tv_cancal, "field 'tv_cancal'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    }

    @Override
    public void unbind() {
        // unbind clears only the stored target, leaving the dialog's fields set, and a second call
        // throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
