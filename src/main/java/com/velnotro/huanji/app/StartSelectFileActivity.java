/*
 * Entry screen that shows a QR code for a download link and a button leading to the file chooser.
 * init shows the protocol dialog while the first-run flag holds and may create a banner ad. It
 * then encodes the QR code on a worker thread and posts the bitmap back to the image view. A
 * banner that was made is released in onDestroy before the base teardown.
 */
package com.velnotro.huanji.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnotro.huanji.R;
import com.velnotro.huanji.app.base.BaseActivity;
import com.velnotro.huanji.dialog.ProtocolDialog;
import com.velnotro.huanji.utils.BannerFactory;
import com.velnotro.huanji.utils.CommonDataCacheUtils;

import qrcode.BitmapUtils;

public class StartSelectFileActivity extends BaseActivity {

    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;

    private BannerFactory createAdBannerFactory;

    @Override
    public int getLayoutId() {
        return R.layout.activity_prepare_select_file;
    }

    @Override
    public void init() {
        // The flag defaults to true, so the dialog keeps appearing until something stores false
        // under this key.
        if (CommonDataCacheUtils.getBoolean("fristopen_bool", true)) {
            new ProtocolDialog(this).show();
        }

        //开启横幅广告
        if (CommonDataCacheUtils.getBoolean("HomePageBannerA_bool", false)) {
            //直接创建广告
            createAdBannerFactory = new BannerFactory(StartSelectFileActivity.this, mExpressContainer, 0);

        }

        String url = "http://downloads.example/apk/com.velnotro.app/vivo.apk";
        createQrCodeAsync(url);
    }


    public final void createQrCodeAsync(String url) {

        new Thread(() -> {

            showQrCode(url);
        }).start();
    }


    private void showQrCode(String url) {
        // Encoding runs on the worker thread. View.post then hands the bitmap to the UI thread,
        // because views may only be changed there.
        Bitmap code = BitmapUtils.createQrCode(url, 600);
        iv_code.post(new Runnable() {
            @Override
            public void run() {
                iv_code.setImageBitmap(code);
            }
        });

    }


    @OnClick(R.id.btn_go_select_file)
    public void goSelectFile() {
        startActivity(new Intent(this, QuanbuWenjianActivity.class));
    }

    @Override
    public void onDestroy() {
        if (createAdBannerFactory != null) {
            createAdBannerFactory.destroy();
        }

        super.onDestroy();

    }
}
