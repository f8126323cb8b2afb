/*
 * Binds WenJianSelectActivity's rv_list, tv_sub, tv_all_select and ll_null to its layout and sends
 * taps on tv_all_select and btn_sub to allSelect() and sub(), using the same ids as the picture
 * picker's binding.
 */
package com.velnotro.huanji.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnotro.huanji.R;
import com.velnotro.huanji.app.base.BaseActivity_ViewBinding;

public class WenJianSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
    private View allSelectView;
    private View subView;

    @UiThread
    public WenJianSelectActivity_ViewBinding(WenJianSelectActivity target, View source) {
        super(target, source);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.tv_sub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tv_sub'", TextView.class);
        // One findRequiredView result serves both as the tv_all_select field, after castView
        // checks it is a TextView, and as the view that carries the click listener.
        allSelectView = Utils.findRequiredView(source, R.id.tv_all_select, "field 'tv_all_select' and method 'allSelect'");
        target.tv_all_select = Utils.castView(allSelectView, R.id.tv_all_select, "field 'tv_all_select'", TextView.class);
        allSelectView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.allSelect(Utils.castParam(p0, "doClick", 0, "allSelect", 0, TextView.class));
                    }
                });
        target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
        subView = Utils.findRequiredView(source, R.id.btn_sub, "method 'sub'");
        // btn_sub is only clicked, never stored on the activity; subView keeps it as a View with a
        // debouncing listener.
        subView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.sub();
                    }
                });
    }
}
