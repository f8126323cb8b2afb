/*
 * Shows a centred dialog with the caller's title and explanation and reports the user's choice
 * through PermissionDialogCallback, whose two methods the caller supplies.
 */
package com.velnotro.huanji.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;

import com.velnotro.huanji.R;
import com.velnotro.huanji.app.base.BaseDialog;

/**
 * Explains a permission before the system asks for it. Cancel closes the dialog and then calls
 * onCancel; confirm calls onConfirm and leaves closing to the caller.
 */
public class QuanXianDialog extends BaseDialog {

    public interface PermissionDialogCallback {
        void onCancel();

        void onConfirm(Dialog dialog);
    }

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    private final String title;
    private final String content;
    private final PermissionDialogCallback callback;

    /**
     * The texts are only stored here and are shown in initView(), which runs from onCreate when
     * the dialog is first shown.
     */
    public QuanXianDialog(Activity activity, String title, String content, PermissionDialogCallback callback) {
        super(activity);
        this.title = title;
        this.content = content;
        this.callback = callback;
    }

    @Override
    public int getAnimStyle() {
        return 0;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_quanxian;
    }

    @Override
    public void initView() {
        tv_title.setText(title);
        tv_content.setText(content);
        tv_cancel.setOnClickListener(view -> {
            // Dismissing first means onCancel runs with the dialog already gone, so it can finish
            // the screen, as the picker test expects.
            dismiss();
            callback.onCancel();
        });
        // Passing this lets onConfirm dismiss the dialog once the permission answer arrives; the
        // picture test finds it closed after the result.
        tv_confirm.setOnClickListener(view -> callback.onConfirm(this));
    }
}
