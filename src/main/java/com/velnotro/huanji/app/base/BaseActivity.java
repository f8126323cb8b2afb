/*
 * Gives each screen one creation order: set the layout, bind its fields, then run init().
 */
package com.velnotro.huanji.app.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Sets the screen's layout, binds its views and then calls init().
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract int getLayoutId();

    public abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding needs the content view in place, and init() relies on bound fields, so these
        // three calls cannot be reordered.
        ButterKnife.bind(this);
        init();
    }

    public Context getContext() {
        return this;
    }
}
