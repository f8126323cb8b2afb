/*
 * Shows a screen with a download entry and a code entry, plus an optional banner ad. Tapping
 * download opens the download dialog. Tapping code opens QuanbuWenjianActivity and finishes this
 * screen, so going back skips it. The banner exists only when the cached flag allows it, and it is
 * released on destroy.
 */
package com.velnotro.huanji.app;

import android.content.Intent;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnotro.huanji.R;
import com.velnotro.huanji.app.base.BaseActivity;
import com.velnotro.huanji.dialog.XiaZaiAppDialog;
import com.velnotro.huanji.utils.BannerFactory;
import com.velnotro.huanji.utils.CommonDataCacheUtils;

public class StartSelectFile2Activity extends BaseActivity {

    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;
    private BannerFactory mCreateAdBannerFactory;


    @Override
    public int getLayoutId() {
        return R.layout.activity_lianjie2;
    }

    @Override
    public void init() {
        //开启横幅广告
        if (CommonDataCacheUtils.getBoolean("HomePageBannerA_bool", false)) {
            //直接创建广告
            mCreateAdBannerFactory = new BannerFactory(StartSelectFile2Activity.this, mExpressContainer, 1);

        }
    }


    @OnClick(R.id.ll_download)
    public void download() {
        XiaZaiAppDialog xiaZaiAppDialog = new XiaZaiAppDialog(getContext());
        xiaZaiAppDialog.show();
    }

    @OnClick(R.id.ll_code)
    public void doCode() {
        Intent intent = new Intent(this, QuanbuWenjianActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // mCreateAdBannerFactory stays null whenever the cached banner flag was false at init, so
        // only a banner that was actually created gets destroyed.
        if (mCreateAdBannerFactory != null) {
            mCreateAdBannerFactory.destroy();
        }
    }
}
