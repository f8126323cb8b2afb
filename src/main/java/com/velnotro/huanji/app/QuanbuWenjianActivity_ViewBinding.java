/*
 * Wires QuanbuWenjianActivity's two count fields and its two row clicks to the views in its
 * layout, after the base binding has stored the target.
 */
package com.velnotro.huanji.app;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnotro.huanji.R;
import com.velnotro.huanji.app.base.BaseActivity_ViewBinding;

public class QuanbuWenjianActivity_ViewBinding extends BaseActivity_ViewBinding {
    private View picView;
    private View docView;

    @UiThread
    public QuanbuWenjianActivity_ViewBinding(QuanbuWenjianActivity target, View source) {
        super(target, source);
        target.tv_pic_count = Utils.findRequiredViewAsType(source, R.id.tv_pic_count, "field 'tv_pic_count'", TextView.class);
        target.tv_doc_count = Utils.findRequiredViewAsType(source, R.id.tv_doc_count, "field 'tv_doc_count'", TextView.class);
        // The rows are looked up as plain Views because only their clicks are needed; the
        // description string names the method for the failure message if R.id.ll_pic is missing.
        picView = Utils.findRequiredView(source, R.id.ll_pic, "method 'selectPic'");
        // DebouncingOnClickListener drops clicks that arrive before an earlier one has been
        // handled, so a fast double tap starts one picker.
        picView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.selectPic();
                    }
                });
        docView = Utils.findRequiredView(source, R.id.ll_doc, "method 'selectDoc'");
        docView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.selectDoc();
                    }
                });
    }
}
