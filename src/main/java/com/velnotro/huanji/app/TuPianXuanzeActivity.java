/*
 * Lets the user pick images from the media store in a three-column grid and saves the picked set
 * for QuanbuWenjianActivity. init builds the grid and adapter, then either loads at once or first
 * explains and requests storage permission. A grant leads to loadImages; a refusal closes the
 * screen. The adapter reports each check change through updateSelectState, which keeps the
 * all-select label and the selected/total count in step. Confirming stores the selection and the
 * total count, then returns to QuanbuWenjianActivity.
 */
package com.velnotro.huanji.app;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnotro.huanji.R;
import com.velnotro.huanji.app.adapter.PicListAdapter;
import com.velnotro.huanji.app.base.BaseActivity;
import com.velnotro.huanji.callback.WenJianSelectCallBack;
import com.velnotro.huanji.dialog.QuanXianDialog;
import com.velnotro.huanji.model.Pic;
import com.velnotro.huanji.utils.CommonDataCacheUtils;
import com.velnotro.huanji.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class TuPianXuanzeActivity extends BaseActivity implements WenJianSelectCallBack, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    private PicListAdapter mAdapter;
    @BindView(R.id.tv_sub)
    TextView tv_sub;
    @BindView(R.id.tv_all_select)
    TextView tv_all_select;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    private QuanXianDialog permissionDialog;

    private String[] permissionsCunchu13 = {Manifest.permission.READ_MEDIA_IMAGES};
    private String[] permissionsCunchu = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};


    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_xuanze;
    }

    @Override
    public void init() {
        //初始化recycleView
        rv_list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Each cell gets half the spacing on every side, so neighbours sit a full spacing apart
        // and the outer edges get half. For example, a 16px dimension gives 8px per side, 16px
        // between cells and 8px at the borders.
        rv_list.addItemDecoration(new RecyclerView.ItemDecoration() {
            int spacing = (int) getResources().getDimension(R.dimen.item_dec);
            int half = spacing >> 1;

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = half;
                outRect.right = half;
                outRect.top = half;
                outRect.bottom = half;
            }
        });
        mAdapter = new PicListAdapter();
        mAdapter.setSelectCallback(this);
        rv_list.setAdapter(mAdapter);

        String[] permissions;
        // From Android 13 image reading needs READ_MEDIA_IMAGES instead of the broad storage pair,
        // so the set requested depends on the running API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = permissionsCunchu13;
        } else {
            permissions = permissionsCunchu;
        }

        if (!EasyPermissions.hasPermissions(this, permissions)) {
            // Explains the permission before the system prompt. Cancelling closes the screen;
            // confirming asks the system with request code 0, and the answer comes back through
            // onRequestPermissionsResult.
            permissionDialog = new QuanXianDialog(this, "存储权限使用说明", "图片传输功能需要开启存储权限，以获取和传输图片信息。如拒绝授权，您将无法使用图片传输功能，但不会影响您使用其他功能。", new QuanXianDialog.PermissionDialogCallback() {
                @Override
                public void onCancel() {
                    //拒绝系统权限申请
                    finish();
                }

                @Override
                public void onConfirm(Dialog dialog) {
                    //系统权限申请
                    EasyPermissions.requestPermissions(TuPianXuanzeActivity.this, "需要获取您的文件存储使用权限", 0, permissions);
                }
            });
            permissionDialog.show();
        } else {
            // Already have permission, do the thing
            loadImages();

        }


    }

    public final void loadImages() {
        // initLoader with id 0 reuses an existing loader of that id instead of starting another
        // query. The grid is therefore filled in onLoadFinished each time a cursor is delivered,
        // including when the media store changes.
        LoaderManager.getInstance(this).initLoader(0, null, new LoaderManager.LoaderCallbacks<Cursor>() {
            private final String[] IMAGE_PROJECTION = {
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media._ID,
            };

            @Override
            public Loader onCreateLoader(int id, Bundle args) {
                // Queries every external image with no selection filter, newest first by
                // DATE_ADDED.
                return new CursorLoader(
                        getContext(),
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        IMAGE_PROJECTION,
                        null,
                        null,
                        MediaStore.Images.Media.DATE_ADDED + " DESC");
            }

            @Override
            public void onLoadFinished(Loader loader, Cursor data) {
                if (data == null) {
                    return;
                }

                // With no images nothing below runs, so ll_null keeps whatever state the layout
                // gave it.
                if (data.getCount() > 0) {
                    List<Pic> mLocalPics = new ArrayList<>();
                    // A reload keeps what is checked on screen; the saved list is read on the first load.
                    List<Pic> picList = mAdapter.getItemCount() > 0 ? mAdapter.getSelectedList() : CommonDataCacheUtils.getPicList();

                    data.moveToFirst();
                    do {
                        String path = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                        String name = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                        long size = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));

                        Pic mPic = new Pic(path, name);
                        mPic.size = size;

                        if (picList != null && picList.size() > 0) {
                            // contains relies on Pic.equals to match a loaded image against the
                            // saved or on-screen selection.
                            if (picList.contains(mPic)) {
                                mPic.isCheck = true;
                            }
                        }

                        mLocalPics.add(mPic);
                    } while (data.moveToNext());


                    tv_all_select.setVisibility(View.VISIBLE);
                    // Only counts are compared. If the earlier selection has as many entries as
                    // the images just loaded, the label offers cancel-all: 5 selected of 5 loaded
                    // shows cancel-all, 4 of 5 shows select-all.
                    if (picList != null && picList.size() == mLocalPics.size()) {
                        tv_all_select.setText("取消全选");
                    } else {
                        tv_all_select.setText("全选");
                    }

                    mAdapter.setData(mLocalPics);
                    // The label reads selected/total; for example, 3 checked of 12 images gives
                    // 确定（3/12）.
                    tv_sub.setText("确定（" + mAdapter.getSelectedList().size() + "/" + mAdapter.getItemCount() + "）");

                    if (mLocalPics.size() > 0) {
                        ll_null.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onLoaderReset(Loader loader) {
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // permissionDialog is set whenever a request was made, because requests start only from
        // its confirm callback.
        permissionDialog.dismiss();
        loadImages();


    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Refusing any requested permission ends the screen after the toast.
        ToastUtils.show("请同意相关权限，否则功能无法使用");
        finish();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getContext(), QuanbuWenjianActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing QuanbuWenjianActivity forward. It removes
        // the screens above it and delivers the intent through onNewIntent instead of creating a
        // second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);

        super.onBackPressed();
    }

    @OnClick(R.id.btn_sub)
    public void sub() {
        // The selection and total are stored before onBackPressed finishes this screen, so they
        // outlive it.
        CommonDataCacheUtils.savePicList(mAdapter.getSelectedList());
        CommonDataCacheUtils.putInt("pic_all_count", mAdapter.getItemCount());

        onBackPressed();
    }

    @OnClick(R.id.tv_all_select)
    public void allSelect(TextView tv_all_select) {
        // The label text doubles as state. 全选 means not every image is checked, so a tap selects
        // all; any other text clears all.
        if (tv_all_select.getText().toString().trim().equals("全选")) {
            mAdapter.selectAll();

            tv_all_select.setText("取消全选");
        } else {
            mAdapter.cancelSelectAll();
            tv_all_select.setText("全选");
        }

        tv_sub.setText("确定（" + mAdapter.getSelectedList().size() + "/" + mAdapter.getItemCount() + "）");
    }

    @Override
    public void updateSelectState() {
        int checkCount = mAdapter.getSelectedList().size();

        // Equal counts mean every image is checked. With an empty adapter 0 equals 0, so the label
        // shows cancel-all.
        if (checkCount == mAdapter.getItemCount()) {
            tv_all_select.setText("取消全选");
        } else {
            tv_all_select.setText("全选");
        }
        tv_sub.setText("确定（" + checkCount + "/" + mAdapter.getItemCount() + "）");
    }
}
