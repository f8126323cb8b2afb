/*
 * Opens a web page in a screen whose title comes from the same intent; start() puts both strings
 * into the extras that init() reads back.
 */
package com.velnotro.huanji.app;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import butterknife.BindView;

import com.velnotro.huanji.R;
import com.velnotro.huanji.app.base.BaseActivity;

/**
 * Shows a page, such as the user agreement, with its title in the action bar.
 */
public class HtmlActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView web_view;

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_html;
    }

    @Override
    public void init() {
        // init() runs after BaseActivity has bound web_view, so the view is ready before the URL
        // loads.
        setTitle(getIntent().getStringExtra("title"));
        web_view.loadUrl(getIntent().getStringExtra("url"));
    }
}
