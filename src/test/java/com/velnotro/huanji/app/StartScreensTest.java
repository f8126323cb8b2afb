/*
 * Drives the app's start screens under Robolectric and checks what a user sees: the consent dialog
 * on first launch, the QR codes, the banner container and the screen each button opens.
 * startLauncher resolves the package's launch intent and builds the activity from it, so each test
 * also proves which activity is the launcher. decodeQr reads a rendered QR image back to text with
 * ZXing. The tests share only the tap and wait helpers of TestViews.
 */
package com.velnotro.huanji.app;

import static com.velnotro.huanji.app.TestViews.click;
import static com.velnotro.huanji.app.TestViews.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.velnotro.huanji.R;
import com.velnotro.huanji.dialog.ProtocolDialog;
import com.velnotro.huanji.dialog.XiaZaiAppDialog;
import com.velnotro.huanji.utils.CommonDataCacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    /**
     * The assertion fails if the manifest's launcher entry points elsewhere; setup() runs create,
     * start and resume and makes the activity visible, so a dialog shown at startup is already up
     * when this returns.
     */
    private static StartSelectFileActivity startLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartSelectFileActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(StartSelectFileActivity.class, launch).setup().get();
    }

    private static String decodeQr(ImageView view) throws Exception {
        // The image may be set later by background work, so this runs the main looper for up to
        // ten seconds; the cast assumes the drawable is a BitmapDrawable.
        waitFor(() -> view.getDrawable() != null);
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel, row by row with stride width, so a 300 by 300 image needs 90,000
        // entries.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // HybridBinarizer reduces luminance to black and white; decode throws if no readable QR
        // code is found, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(width, height, pixels)))).getText();
    }

    @Test
    public void firstStartAsksConsentWhoseLinksOpenTheAgreementPage() {
        StartSelectFileActivity launcher = startLauncher();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProtocolDialog && dialog.isShowing());

        TextView content = dialog.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        String plain = text.toString();
        // Each title appears twice in the text, and first and last index pick the two places; each
        // title is six characters, so each range must carry exactly one ClickableSpan.
        for (int at : new int[] {plain.indexOf("《用户协议》"), plain.lastIndexOf("《用户协议》"),
                plain.indexOf("《隐私政策》"), plain.lastIndexOf("《隐私政策》")}) {
            assertEquals(1, text.getSpans(at, at + 6, ClickableSpan.class).length);
        }
        int privacy = plain.lastIndexOf("《隐私政策》");
        // The span is expected to start the page activity from the launcher, so the next started
        // intent is built into an HtmlActivity to check its title and loaded URL.
        text.getSpans(privacy, privacy + 6, ClickableSpan.class)[0].onClick(content);
        Intent page = shadowOf(launcher).getNextStartedActivity();
        HtmlActivity html = Robolectric.buildActivity(HtmlActivity.class, page).setup().get();
        assertEquals("隐私政策", html.getSupportActionBar().getTitle().toString());
        assertEquals("http://vendor-site.example/privacy/com.velnotro.example/vivo.html",
                shadowOf(html.web_view).getLastLoadedUrl());

        // Agreeing closes the dialog but keeps the launcher; a second launch must show no new
        // dialog, so the test's count of shown dialogs stays at one.
        click(dialog.findViewById(R.id.tv_ok));
        assertFalse(dialog.isShowing());
        assertFalse(launcher.isFinishing());
        startLauncher();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void disagreeClosesTheDialogAndTheLauncher() {
        StartSelectFileActivity launcher = startLauncher();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Declining must finish the launcher, and reading the first-open flag with default true
        // must still give true, so the next start asks again.
        click(dialog.findViewById(R.id.tv_cancal));
        assertFalse(dialog.isShowing());
        assertTrue(launcher.isFinishing());
        assertTrue(CommonDataCacheUtils.getBoolean("fristopen_bool", true));
    }

    @Test
    public void launcherShowsTheDownloadCodeAndTheBanner() throws Exception {
        // The flag is stored before the activity is built, because the test expects one child in
        // mExpressContainer once setup has run.
        CommonDataCacheUtils.putBoolean("HomePageBannerA_bool", true);
        ActivityController<StartSelectFileActivity> controller =
                Robolectric.buildActivity(StartSelectFileActivity.class).setup();
        StartSelectFileActivity launcher = controller.get();
        assertEquals("http://downloads.example/apk/com.velnotro.app/vivo.apk", decodeQr(launcher.iv_code));

        // Going to file selection must open QuanbuWenjianActivity without finishing the launcher.
        click(launcher.findViewById(R.id.btn_go_select_file));
        assertEquals(QuanbuWenjianActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertFalse(launcher.isFinishing());

        assertEquals(1, launcher.mExpressContainer.getChildCount());
        // Running the rest of the lifecycle must leave mExpressContainer empty.
        controller.pause().stop().destroy();
        assertEquals(0, launcher.mExpressContainer.getChildCount());
    }

    @Test
    public void secondStartScreenShowsTheDownloadDialogAndGoesOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // getActivityInfo throws NameNotFoundException if the activity is not declared in the
        // manifest, which fails the test.
        app.getPackageManager().getActivityInfo(new ComponentName(app, StartSelectFile2Activity.class), 0);
        StartSelectFile2Activity screen = Robolectric.setupActivity(StartSelectFile2Activity.class);
        // No banner flag is stored in this test, and the container is expected to be empty.
        assertEquals(0, screen.mExpressContainer.getChildCount());

        click(screen.findViewById(R.id.ll_download));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof XiaZaiAppDialog && dialog.isShowing());
        assertEquals("http://vendor-site.example/apk/com.velnotro.example/vivo.apk",
                decodeQr(dialog.findViewById(R.id.iv_download)));

        // Unlike the launcher, this screen finishes itself when it opens file selection.
        click(screen.findViewById(R.id.ll_code));
        assertEquals(QuanbuWenjianActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
