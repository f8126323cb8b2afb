/*
 * Binds StartSelectFileActivity's iv_code and mExpressContainer fields and routes clicks on
 * btn_go_select_file to goSelectFile(), after the base binding has stored the target.
 */
package com.velnotro.huanji.app;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnotro.huanji.R;
import com.velnotro.huanji.app.base.BaseActivity_ViewBinding;

public class StartSelectFileActivity_ViewBinding extends BaseActivity_ViewBinding {
    private View goSelectFileView;

    @UiThread
    public StartSelectFileActivity_ViewBinding(StartSelectFileActivity target, View source) {
        super(target, source);
        target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
        // The field name differs from the id: R.id.express_container fills mExpressContainer,
        // checked to be a FrameLayout.
        target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
        goSelectFileView = Utils.findRequiredView(source, R.id.btn_go_select_file, "method 'goSelectFile'");
        // The debouncing listener lets one click through and ignores further ones until that click
        // has been handled.
        goSelectFileView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.goSelectFile();
                    }
                });
    }
}
