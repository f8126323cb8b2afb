/*
 * Binds XiaZaiAppDialog's iv_download to a required ImageView and, on unbind, drops the target so
 * a second unbind throws IllegalStateException.
 */
package com.velnotro.huanji.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnotro.huanji.R;

public class XiaZaiAppDialog_ViewBinding implements Unbinder {
    private XiaZaiAppDialog target;

    @UiThread
    public XiaZaiAppDialog_ViewBinding(XiaZaiAppDialog target, View source) {
        this.target = target;
        // The lookup throws if the layout lacks iv_download or that view is not an ImageView.
        target.iv_download = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'iv_download'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
