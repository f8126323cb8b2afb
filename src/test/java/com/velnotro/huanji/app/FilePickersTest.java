/*
 * Drives the all-files screen and both pickers under Robolectric against an in-memory MediaStore.
 * MediaProvider is registered before each test and add() inserts rows into it. Each test then
 * builds a screen, answers its permission dialog or settings request, and taps items through tap()
 * and click(). It checks the counter text, the lists saved in CommonDataCacheUtils and the return
 * to the all-files screen.
 */
package com.velnotro.huanji.app;

import static com.velnotro.huanji.app.TestViews.click;
import static com.velnotro.huanji.app.TestViews.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnotro.huanji.R;
import com.velnotro.huanji.app.adapter.PicListAdapter;
import com.velnotro.huanji.model.DocBean;
import com.velnotro.huanji.model.Pic;
import com.velnotro.huanji.utils.CommonDataCacheUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppOpsManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FilePickersTest {

    /** The host's MediaStore: runs each query, with its selection and order, on a table of rows. */
    public static class MediaProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // Each provider gets a fresh in-memory database, and setUp registers a new provider
            // before every test, so rows never leak between tests.
            db = SQLiteDatabase.create(null);
            // The table holds only the path, display name, size and date_added columns that add()
            // fills.
            db.execSQL("CREATE TABLE media (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, _size INTEGER, date_added INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Projection, selection, arguments and sort order go to SQLite unchanged, so a
            // picker's filter and newest-first order act as real SQL; every uri shares the one
            // table.
            return db.query("media", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            db.insert("media", null, values);
            return uri;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The permission set the picture picker must request, compared as an array against the last
     * request.
     */
    private static final String[] IMAGES = {Manifest.permission.READ_MEDIA_IMAGES};
    private MediaProvider media;

    @Before
    public void setUp() {
        // Registering under MediaStore.AUTHORITY makes the app's content resolver send MediaStore
        // queries here.
        media = Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    private void add(String path, String name, long dateAdded) {
        ContentValues values = new ContentValues();
        values.put("_data", path);
        values.put("_display_name", name);
        // Every row is 2048 bytes; only the path, name and date vary.
        values.put("_size", 2048);
        values.put("date_added", dateAdded);
        media.insert(MediaStore.Files.getContentUri("external"), values);
    }

    private static void tap(RecyclerView list, int position) {
        // A RecyclerView creates its holders only during layout, so it is measured and laid out at
        // screen size before the holder for the position is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static List<String> paths(List<Pic> pics) {
        List<String> paths = new ArrayList<>();
        for (Pic pic : pics) {
            paths.add(pic.path);
        }
        return paths;
    }

    private static void assertBackOnAllFiles(Activity picker) {
        // Going back must reopen the all-files screen with exactly CLEAR_TOP and SINGLE_TOP, so
        // the existing screen comes to the top and resumes; the picker must also be finishing.
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(QuanbuWenjianActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, next.getFlags());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void allFilesScreenOpensThePickersAndShowsWhatTheySaved() {
        ActivityController<QuanbuWenjianActivity> controller =
                Robolectric.buildActivity(QuanbuWenjianActivity.class).setup();
        QuanbuWenjianActivity screen = controller.get();
        // Nothing is saved yet, so both counts fall back to 0/0.
        assertEquals("0/0", screen.tv_pic_count.getText().toString());
        assertEquals("0/0", screen.tv_doc_count.getText().toString());

        click(screen.findViewById(R.id.ll_pic));
        assertEquals(TuPianXuanzeActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        click(screen.findViewById(R.id.ll_doc));
        assertEquals(WenJianSelectActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Stopping and restarting runs onResume again, which rereads the cache: two saved pictures
        // of three found shows 2/3, while documents stay at 0/0.
        controller.pause().stop();
        CommonDataCacheUtils.savePicList(Arrays.asList(new Pic("/a.jpg", "a.jpg"), new Pic("/b.jpg", "b.jpg")));
        CommonDataCacheUtils.putInt("pic_all_count", 3);
        controller.restart().resume();
        assertEquals("2/3", screen.tv_pic_count.getText().toString());
        assertEquals("0/0", screen.tv_doc_count.getText().toString());
    }

    @Test
    public void picturePickerAsksThenShowsNewestFirstAndSavesTheSelection() throws Exception {
        // Rows go in out of date order (1, 3, 2), so a newest-first list must read c, b, a.
        add("/sdcard/DCIM/a.jpg", "a.jpg", 1);
        add("/sdcard/DCIM/c.jpg", "c.jpg", 3);
        add("/sdcard/DCIM/b.jpg", "b.jpg", 2);
        ActivityController<TuPianXuanzeActivity> controller =
                Robolectric.buildActivity(TuPianXuanzeActivity.class).setup();
        TuPianXuanzeActivity picker = controller.get();
        // The picker first shows its explanation dialog; confirming it must request exactly
        // READ_MEDIA_IMAGES.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("存储权限使用说明", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        click(dialog.findViewById(R.id.tv_confirm));
        assertArrayEquals(IMAGES, shadowOf(picker).getLastRequestedPermission().requestedPermissions);
        // The grant is recorded and the result is passed in by hand, after which the dialog must
        // be closed.
        shadowOf(picker.getApplication()).grantPermissions(IMAGES);
        picker.onRequestPermissionsResult(0, IMAGES, new int[] {PackageManager.PERMISSION_GRANTED});
        assertFalse(dialog.isShowing());
        // The list fills some time after the grant, so the test waits until the adapter holds all
        // three rows.
        waitFor(() -> picker.rv_list.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, picker.ll_null.getVisibility());
        assertEquals("确定（0/3）", picker.tv_sub.getText().toString());

        // Position 0 is the newest, c.jpg, so one tap gives 1/3 and a selection of just that path.
        tap(picker.rv_list, 0);
        assertEquals("确定（1/3）", picker.tv_sub.getText().toString());
        assertEquals(List.of("/sdcard/DCIM/c.jpg"), paths(((PicListAdapter) picker.rv_list.getAdapter()).getSelectedList()));
        // Select-all checks every item (3/3) and changes its label; a second click clears them all
        // and restores the label.
        click(picker.tv_all_select);
        assertEquals("取消全选", picker.tv_all_select.getText().toString());
        assertEquals("确定（3/3）", picker.tv_sub.getText().toString());
        click(picker.tv_all_select);
        assertEquals("全选", picker.tv_all_select.getText().toString());
        assertEquals("确定（0/3）", picker.tv_sub.getText().toString());
        tap(picker.rv_list, 0);
        tap(picker.rv_list, 1);
        // Away to another app and back before confirming: the checks stay.
        controller.pause().stop().restart().resume();
        // Idling lets anything posted during the resume run before the counter is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("确定（2/3）", picker.tv_sub.getText().toString());
        click(picker.findViewById(R.id.btn_sub));
        // The taps on positions 0 and 1 checked c and b, and the saved list keeps list order;
        // pic_all_count records the three found.
        assertEquals(List.of("/sdcard/DCIM/c.jpg", "/sdcard/DCIM/b.jpg"), paths(CommonDataCacheUtils.getPicList()));
        assertEquals(3, CommonDataCacheUtils.getInt("pic_all_count", 0));
        assertBackOnAllFiles(picker);

        // A fresh picker starts with the saved two of three checked; since not all are checked,
        // select-all shows its unchecked label.
        TuPianXuanzeActivity again = Robolectric.setupActivity(TuPianXuanzeActivity.class);
        waitFor(() -> again.rv_list.getAdapter().getItemCount() == 3);
        assertEquals("确定（2/3）", again.tv_sub.getText().toString());
        assertEquals("全选", again.tv_all_select.getText().toString());
    }

    @Test
    public void picturePickerClosesWhenTheExplanationOrThePermissionIsRefused() {
        TuPianXuanzeActivity cancelled = Robolectric.setupActivity(TuPianXuanzeActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancelling the explanation must close the dialog and finish the picker.
        click(dialog.findViewById(R.id.tv_cancel));
        assertFalse(dialog.isShowing());
        assertTrue(cancelled.isFinishing());

        TuPianXuanzeActivity denied = Robolectric.setupActivity(TuPianXuanzeActivity.class);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // Refusing the system prompt must show a toast and finish the picker.
        denied.onRequestPermissionsResult(0, IMAGES, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("请同意相关权限，否则功能无法使用", ShadowToast.getTextOfLatestToast());
        assertTrue(denied.isFinishing());
    }

    @Test
    public void documentPickerNeedsAllFilesAccessThenListsDocumentsNewestFirst() throws Exception {
        add("/sdcard/Download/a.pdf", "a.pdf", 1);
        // b.docx has an empty display name yet must still be listed as b.docx, and the .jpg row
        // must be left out, so three of the four rows remain.
        add("/sdcard/Download/b.docx", "", 3);
        add("/sdcard/DCIM/photo.jpg", "photo.jpg", 4);
        add("/sdcard/Download/c.txt", "c.txt", 2);
        ShadowEnvironment.addExternalDir("sdcard");
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppOpsManager appOps = shadowOf(app.getSystemService(AppOpsManager.class));
        int uid = app.getApplicationInfo().uid;
        // MODE_IGNORED for MANAGE_EXTERNAL_STORAGE means all-files access is not held, so the
        // picker must open the settings page for it with request code 1024.
        appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(), AppOpsManager.MODE_IGNORED);
        ActivityController<WenJianSelectActivity> refused =
                Robolectric.buildActivity(WenJianSelectActivity.class).setup();
        ShadowActivity.IntentForResult settings = shadowOf(refused.get()).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.getAction());
        assertEquals(1024, settings.requestCode);
        // Back from settings without access: the screen stays, and settings isn't opened again.
        refused.pause().stop();
        // The cancelled result arrives while the screen is stopped, as it would after returning
        // from settings.
        shadowOf(refused.get()).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        refused.restart().resume();
        assertNull(shadowOf(refused.get()).getNextStartedActivityForResult());

        ActivityController<WenJianSelectActivity> controller =
                Robolectric.buildActivity(WenJianSelectActivity.class).setup();
        WenJianSelectActivity picker = controller.get();
        settings = shadowOf(picker).getNextStartedActivityForResult();

        // Access is turned on before the OK result arrives, so the picker loads the documents.
        appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(picker).receiveResult(settings.intent, Activity.RESULT_OK, null);
        waitFor(() -> picker.rv_list.getAdapter().getItemCount() == 3);
        click(picker.tv_all_select);
        assertEquals("确定（3/3）", picker.tv_sub.getText().toString());
        // After select-all, tapping the newest row, b.docx with date 3, unchecks it: the label
        // goes back and the counter drops to 2/3.
        tap(picker.rv_list, 0);
        TextView name = picker.rv_list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        assertEquals("b.docx", name.getText().toString());
        assertEquals("全选", picker.tv_all_select.getText().toString());
        assertEquals("确定（2/3）", picker.tv_sub.getText().toString());
        // The checks must survive a pause-to-resume cycle.
        controller.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("确定（2/3）", picker.tv_sub.getText().toString());

        click(picker.findViewById(R.id.btn_sub));
        List<DocBean> saved = CommonDataCacheUtils.getDocList();
        // The saved order is the remaining list order, newest first: c.txt (date 2), then a.pdf
        // (date 1); doc_all_count records the three found.
        assertEquals(List.of("c.txt", "a.pdf"), List.of(saved.get(0).name, saved.get(1).name));
        assertEquals(3, CommonDataCacheUtils.getInt("doc_all_count", 0));
        assertBackOnAllFiles(picker);
    }
}
