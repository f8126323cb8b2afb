/*
 * Lists document files found through MediaStore and lets the user pick some to save for
 * QuanbuWenjianActivity. How access is gained depends on the API level. Below Android 11, init
 * explains and requests the storage pair; from Android 11, onResume sends the user to the
 * all-files-access settings page. Once access exists, loading is started from onResume, the grant
 * callback or the settings result, and each of these calls loadDocuments, which reuses one loader.
 * Check changes flow from the adapter through updateSelectState, and confirming saves the
 * selection and total count before returning to QuanbuWenjianActivity.
 */
package com.velnotro.huanji.app;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnotro.huanji.R;
import com.velnotro.huanji.app.adapter.DocListAdapter;
import com.velnotro.huanji.app.base.BaseActivity;
import com.velnotro.huanji.callback.WenJianSelectCallBack;
import com.velnotro.huanji.dialog.QuanXianDialog;
import com.velnotro.huanji.model.DocBean;
import com.velnotro.huanji.utils.CommonDataCacheUtils;
import com.velnotro.huanji.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class WenJianSelectActivity extends BaseActivity implements WenJianSelectCallBack, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    private DocListAdapter mAdapter;
    @BindView(R.id.tv_sub)
    TextView tv_sub;
    @BindView(R.id.tv_all_select)
    TextView tv_all_select;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    private QuanXianDialog permissionDialog;
    /**
     * Set once the settings page has been opened. Without it, returning from settings without
     * granting would reopen the page from onResume again and again.
     */
    private boolean allFilesAccessAsked;

    private String[] permissionsCunchu = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};


    @Override
    public int getLayoutId() {
        return R.layout.activity_doc_xuanze;
    }

    @Override
    public void init() {
        //初始化recycleView
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new DocListAdapter();
        mAdapter.setSelectCallback(this);
        rv_list.setAdapter(mAdapter);


        // Android 11 以下才申请存储权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {

            // Below Android 11 the storage pair is needed before anything loads; until it is
            // granted, onResume skips loading too.
            if (!EasyPermissions.hasPermissions(this, permissionsCunchu)) {

                if (permissionDialog == null) {

                    permissionDialog = new QuanXianDialog(this, "存储权限使用说明", "文档传输功能需要开启存储权限，以获取和传输文档信息。如拒绝授权，您将无法使用文档传输功能，但不会影响您使用其他功能。", new QuanXianDialog.PermissionDialogCallback() {
                        @Override
                        public void onCancel() {
                            //拒绝系统权限申请
                            finish();
                        }

                        @Override
                        public void onConfirm(Dialog dialog) {
                            //系统权限申请
                            EasyPermissions.requestPermissions(WenJianSelectActivity.this, "需要获取您的文件存储使用权限", 0, permissionsCunchu);
                        }
                    });
                }
                permissionDialog.show();
            }
        }


    }

    public final void loadDocuments() {
        // initLoader with id 0 runs the query once and then reuses that loader. Repeat calls from
        // onResume, the grant callback or the settings result therefore start no new query, and a
        // result already loaded is passed to onLoadFinished again.
        LoaderManager.getInstance(this).initLoader(0, null, new LoaderManager.LoaderCallbacks<Cursor>() {
            private final String[] FILE_PROJECTION = {
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.DISPLAY_NAME,
                    MediaStore.Files.FileColumns.SIZE,
                    MediaStore.Files.FileColumns.DATE_ADDED
            };

            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                // 构建文档过滤条件
                StringBuilder selection = new StringBuilder();
                // The selection keeps only rows whose _data ends in .TXT, .txt, .doc, .docx, .pdf,
                // .xlsx or .pptx. The LIKE clauses are joined by or and wrapped in one pair of
                // parentheses.
                selection.append("(");

                selection.append("_data LIKE '%.TXT' or ");
                selection.append("_data LIKE '%.txt' or ");

                selection.append("_data LIKE '%.doc' or ");
                selection.append("_data LIKE '%.docx' or ");

                selection.append("_data LIKE '%.pdf' or ");

                selection.append("_data LIKE '%.xlsx' or ");
                selection.append("_data LIKE '%.pptx'");

                selection.append(")");


                // 查找所有文档文件
                Uri uri = MediaStore.Files.getContentUri("external");
                // Queries the external Files collection with the extension filter above, newest
                // first by DATE_ADDED.
                return new CursorLoader(
                        getContext(),
                        uri,
                        FILE_PROJECTION,
                        selection.toString(),
                        null,
                        MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
            }

            @Override
            public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
                if (cursor == null) {
                    return;
                }

                // An empty cursor skips everything below, leaving the list and ll_null as they
                // were.
                if (cursor.getCount() > 0) {
                    List<DocBean> mDocBeans = new ArrayList<>();
                    // A reload keeps what is checked on screen; the saved list is read on the first load.
                    List<DocBean> doclist = mAdapter.getItemCount() > 0 ? mAdapter.getSelectedList() : CommonDataCacheUtils.getDocList();

                    cursor.moveToFirst();
                    do {
                        String path = cursor.getString(cursor.getColumnIndexOrThrow(FILE_PROJECTION[0]));
                        String name = cursor.getString(cursor.getColumnIndexOrThrow(FILE_PROJECTION[1]));
                        if (TextUtils.isEmpty(name)) {
                            // Falls back to the part after the last '/': /sdcard/Download/a.pdf
                            // gives a.pdf. A path with no '/' gives lastIndexOf -1, so the whole
                            // path is used.
                            name = path.substring(path.lastIndexOf("/") + 1);
                        }
                        long size = cursor.getLong(cursor.getColumnIndexOrThrow(FILE_PROJECTION[2]));
                        long date = cursor.getLong(cursor.getColumnIndexOrThrow(FILE_PROJECTION[3]));

                        DocBean mDocBean = new DocBean();
                        mDocBean.path = path;
                        mDocBean.name = name;
                        mDocBean.date = date;
                        mDocBean.size = size;

                        if (doclist != null && doclist.size() > 0) {
                            // contains relies on DocBean.equals to match a row against the saved
                            // or on-screen selection.
                            if (doclist.contains(mDocBean)) {
                                mDocBean.isCheck = true;
                            }
                        }

                        mDocBeans.add(mDocBean);
                    } while (cursor.moveToNext());


                    tv_all_select.setVisibility(View.VISIBLE);
                    // Only sizes are compared: 7 previously selected of 7 listed shows cancel-all,
                    // and 6 of 7 shows select-all.
                    if (doclist != null && doclist.size() == mDocBeans.size()) {
                        tv_all_select.setText("取消全选");
                    } else {
                        tv_all_select.setText("全选");
                    }


                    mAdapter.setData(mDocBeans);
                    // The label reads selected/total; for example, 2 checked of 9 documents gives
                    // 确定（2/9）.
                    tv_sub.setText("确定（" + mAdapter.getSelectedList().size() + "/" + mAdapter.getItemCount() + "）");

                    if (mDocBeans.size() > 0) {
                        ll_null.setVisibility(View.GONE);
                    } else {
                        rv_list.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onLoaderReset(Loader<Cursor> loader) {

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
        // permissionDialog exists here, because the system request starts only from its confirm
        // callback.
        permissionDialog.dismiss();

        // On Android 11 and up, the storage pair alone is not enough; without all-files access the
        // settings page opens, and loading waits for onActivityResult with code 1024.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivityForResult(intent, 1024);
                return;
            }
        }


        loadDocuments();


    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Refusing any requested permission ends the screen after the toast.
        ToastUtils.show("请同意相关权限，否则功能无法使用");
        finish();
    }

    /**
     * Runs on every return to the foreground, including after the settings page. On API 30 and
     * above without all-files access, it opens settings once per screen and doesn't load; below
     * API 30 it loads only with the storage permission.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Android 11 及以上需要所有文件访问权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                if (allFilesAccessAsked) {
                    return;
                }
                allFilesAccessAsked = true;
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivityForResult(intent, 1024);
                return;
            }
        } else if (!EasyPermissions.hasPermissions(this, permissionsCunchu)) {
            // Below Android 11, nothing loads here without the storage pair; the grant callback
            // loads instead.
            return;
        }

        loadDocuments();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1024 is the request code that onPermissionsGranted and onResume use for the settings
        // page, and loading starts only if access was granted there. onResume also runs after this
        // and may call loadDocuments again, which reuses the same loader.
        if (requestCode == 1024) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    loadDocuments();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getContext(), QuanbuWenjianActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing QuanbuWenjianActivity forward. It drops the
        // screens above it and delivers the intent through onNewIntent instead of creating another
        // copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);

        super.onBackPressed();
    }

    @OnClick(R.id.btn_sub)
    public void sub() {
        // The selection and total are saved before onBackPressed finishes this screen, so they
        // outlive it.
        CommonDataCacheUtils.saveDocList(mAdapter.getSelectedList());
        CommonDataCacheUtils.putInt("doc_all_count", mAdapter.getItemCount());
        onBackPressed();
    }


    @OnClick(R.id.tv_all_select)
    public void allSelect(TextView tv_all_select) {
        // The label text doubles as state. 全选 means not every document is checked, so a tap
        // selects all; any other text clears all.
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

        // Equal counts mean every document is checked. With an empty adapter 0 equals 0, and the
        // label shows cancel-all.
        if (checkCount == mAdapter.getItemCount()) {
            tv_all_select.setText("取消全选");
        } else {
            tv_all_select.setText("全选");
        }
        tv_sub.setText("确定（" + checkCount + "/" + mAdapter.getItemCount() + "）");
    }
}
