/*
 * Shows the consent dialog built from dialog_protocol and turns the user-agreement and
 * privacy-policy titles in its text into tappable links that open each page in HtmlActivity.
 * initView reads the bound text, finds the first and last place each title appears, and puts a
 * click span and a color span over each one. Accepting clears the cached "fristopen_bool" flag,
 * tells dialogCallBack and closes the dialog. Declining closes the dialog and also finishes the
 * host activity.
 */
package com.velnotro.huanji.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.velnotro.huanji.R;
import com.velnotro.huanji.app.HtmlActivity;
import com.velnotro.huanji.app.base.BaseDialog;
import com.velnotro.huanji.utils.CommonDataCacheUtils;

public class ProtocolDialog extends BaseDialog {

    @BindView(R.id.tv_cancal)
    TextView tv_cancal;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    /**
     * Host activity taken from the constructor context; only the decline button uses it, to finish
     * the activity.
     */
    Activity mActivity;

    public ProtocolDialog(@NonNull Context context) {
        super(context);
        // The context must be an Activity, or this cast throws ClassCastException.
        mActivity = (Activity) context;
    }

    @Override
    public int getAnimStyle() {
        return 0;
    }

    @Override
    public int getGravity() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_protocol;
    }

    @Override
    public void initView() {

        String msg = tv_content.getText().toString().trim();
        // The layout text must contain each title, since indexOf returns -1 otherwise. If a title
        // appears only once, indexOf and lastIndexOf return the same offset and both of its spans
        // cover the same range.
        int userProtocol = msg.indexOf("《用户协议》");
        int userProtocol2 = msg.lastIndexOf("《用户协议》");
        int privatePolicy = msg.indexOf("《隐私政策》");
        int privatePolicy2 = msg.lastIndexOf("《隐私政策》");

        // Link for the first user-agreement title; clickableSpan2 covers the last one and opens
        // the same page.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 处理点击事件
                HtmlActivity.start(getContext(), "用户协议", "http://vendor-site.example/agreement/com.velnotro.example/vivo.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Uses the paint's link color and removes the default underline, so the link shows
                // as colored text only.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 处理点击事件
                HtmlActivity.start(getContext(), "用户协议", "http://vendor-site.example/agreement/com.velnotro.example/vivo.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };


        // Link for the first privacy-policy title; clickableSpan4 covers the last one.
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 处理点击事件
                HtmlActivity.start(getContext(), "隐私政策", "http://vendor-site.example/privacy/com.velnotro.example/vivo.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickableSpan4 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 处理点击事件
                HtmlActivity.start(getContext(), "隐私政策", "http://vendor-site.example/privacy/com.velnotro.example/vivo.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };


        SpannableStringBuilder spannableString = new SpannableStringBuilder(tv_content.getText().toString().trim());
        // The span ends at offset plus the title length, which is 6 characters. For example, a
        // title at offset 10 gets the range 10 to 16.
        spannableString.setSpan(clickableSpan1, userProtocol, userProtocol + "《用户协议》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // A separate opaque color span over the same range sets the link's text color.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3388FF")), userProtocol, userProtocol + "《用户协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(clickableSpan2, userProtocol2, userProtocol2 + "《用户协议》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3388FF")), userProtocol2, userProtocol2 + "《用户协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        spannableString.setSpan(clickableSpan3, privatePolicy, privatePolicy + "《隐私政策》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3388FF")), privatePolicy, privatePolicy + "《隐私政策》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(clickableSpan4, privatePolicy2, privatePolicy2 + "《隐私政策》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3388FF")), privatePolicy2, privatePolicy2 + "《隐私政策》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        tv_content.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());


        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is written before the callback runs, so the callback already sees the
                // updated value.
                CommonDataCacheUtils.putBoolean("fristopen_bool", false);
                if (dialogCallBack != null) {
                    dialogCallBack.onCallBack("");
                }
                dismiss();
            }
        });
        tv_cancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Finishing the host after dismissing means declining leaves the screen that
                // opened the dialog.
                mActivity.finish();
            }
        });
    }
}
