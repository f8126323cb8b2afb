/*
 * Binds StartSelectFile2Activity's views. It looks up the banner container into the activity's
 * field and attaches click listeners that forward the two entries to download() and doCode(). Each
 * lookup is required, so a layout missing one of these ids fails here at binding time rather than
 * later.
 */
package com.velnotro.huanji.app;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnotro.huanji.R;
import com.velnotro.huanji.app.base.BaseActivity_ViewBinding;

public class StartSelectFile2Activity_ViewBinding extends BaseActivity_ViewBinding {
    private StartSelectFile2Activity target;
    private View downloadView;
    private View codeView;

    @UiThread
    public StartSelectFile2Activity_ViewBinding(StartSelectFile2Activity target, View source) {
        super(target, source);
        this.target = target;
        target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
        downloadView = Utils.findRequiredView(source, R.id.ll_download, "method 'download'");
        // The debouncing listener ignores a repeat click that arrives before the previous one is
        // handled, so a fast double tap can't open two dialogs.
        downloadView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.download();
                    }
                });
        codeView = Utils.findRequiredView(source, R.id.ll_code, "method 'doCode'");
        codeView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.doCode();
                    }
                });
    }
}
