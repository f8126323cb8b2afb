/*
 * Shows saved/found counts for pictures and documents and starts the matching picker when a row is
 * tapped.
 */
package com.velnotro.huanji.app;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnotro.huanji.R;
import com.velnotro.huanji.app.base.BaseActivity;
import com.velnotro.huanji.utils.CommonDataCacheUtils;

/**
 * All-files screen: opens the picture and document pickers and shows, for each, how many of the
 * files found were saved. The pickers come back here with CLEAR_TOP and SINGLE_TOP.
 */
public class QuanbuWenjianActivity extends BaseActivity {

    @BindView(R.id.tv_pic_count)
    TextView tv_pic_count;
    @BindView(R.id.tv_doc_count)
    TextView tv_doc_count;

    @Override
    public int getLayoutId() {
        return R.layout.activity_quanbu_wenjian;
    }

    @Override
    public void init() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each text is the saved list size over the stored total: two saved of three found reads
        // "2/3"; with nothing stored both parts fall back to 0, giving "0/0".
        tv_pic_count.setText(CommonDataCacheUtils.getPicList().size() + "/" + CommonDataCacheUtils.getInt("pic_all_count", 0));
        tv_doc_count.setText(CommonDataCacheUtils.getDocList().size() + "/" + CommonDataCacheUtils.getInt("doc_all_count", 0));
    }

    @OnClick(R.id.ll_pic)
    public void selectPic() {
        startActivity(new Intent(this, TuPianXuanzeActivity.class));
    }

    @OnClick(R.id.ll_doc)
    public void selectDoc() {
        startActivity(new Intent(this, WenJianSelectActivity.class));
    }
}
