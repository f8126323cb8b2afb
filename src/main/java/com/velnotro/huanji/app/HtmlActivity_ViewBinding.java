/*
 * Binds HtmlActivity's web_view after the base binding has stored the target;
 * findRequiredViewAsType fails if the layout lacks R.id.web_view or that view is not a WebView.
 */
package com.velnotro.huanji.app;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.velnotro.huanji.R;
import com.velnotro.huanji.app.base.BaseActivity_ViewBinding;

public class HtmlActivity_ViewBinding extends BaseActivity_ViewBinding {

    @UiThread
    public HtmlActivity_ViewBinding(HtmlActivity target, View source) {
        super(target, source);
        target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    }
}
