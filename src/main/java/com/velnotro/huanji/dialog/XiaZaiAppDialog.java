/*
 * Shows a dialog whose image is a QR code for a fixed download link. initView makes the dialog
 * cancellable and starts a background thread that builds the bitmap. It then posts the bitmap back
 * to iv_download so the image is set on the UI thread.
 */
package com.velnotro.huanji.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.velnotro.huanji.R;
import com.velnotro.huanji.app.base.BaseDialog;

import qrcode.BitmapUtils;

public class XiaZaiAppDialog extends BaseDialog {
    @BindView(R.id.iv_download)
    ImageView iv_download;

    public XiaZaiAppDialog(@NonNull Context context) {
        super(context);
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
        return R.layout.dialog_xiazai;
    }

    @Override
    public void initView() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        createQrCodeAsync("http://vendor-site.example/apk/com.velnotro.example/vivo.apk");
    }

    private void showQrCode(String url) {
        // Builds the QR bitmap on the calling worker thread, passing 600 to
        // BitmapUtils.createQrCode.
        Bitmap bitmap = BitmapUtils.createQrCode(url, 600);

        // 在主线程更新UI
        iv_download.post(new Runnable() {
            @Override
            public void run() {
                iv_download.setImageBitmap(bitmap);
            }
        });
    }


    public final void createQrCodeAsync(String url) {
        // Each call starts a new thread, so the dialog opens without waiting for the code to be
        // encoded.
        new Thread(() -> showQrCode(url)).start();
    }
}
