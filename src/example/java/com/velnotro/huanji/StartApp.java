/*
 * Boots the app under Robolectric as a launcher would and captures its first screen. start()
 * builds the manifest's launcher activity and drains the main looper so late results can land. It
 * then calls show() for the activity's window and, above a dimmed layer, for the newest showing
 * dialog. Both windows draw into one 1080x1920 bitmap, which is written out as a PNG.
 */
package com.velnotro.huanji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as Android would (MyApp from the manifest, then the launcher the manifest names),
 * prints the texts on the screen and saves it as target/start-screen.png. Not a test; run it with
 * mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent names the class only as a string; asSubclass throws ClassCastException
        // if that class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // idle() runs only what is already posted to the main looper; the 20 ms sleeps give other
        // threads time to post, about one second over 50 rounds.
        for (int i = 0; i < 50; i++) { // lets background work, such as the QR code, arrive
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // 1080x1920 matches the configured screen: w360dp-h640dp at xxhdpi, a density of 3, gives
        // 360*3 by 640*3 pixels.
        Bitmap screen = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        System.out.println("== " + activity.getTitle());
        show(activity.getWindow().getDecorView(), canvas, View.MeasureSpec.EXACTLY, 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            canvas.drawColor(0x99000000);
            // AT_MOST lets the dialog wrap its content and -1 centres it; the drawColor just above
            // dims the already drawn activity with black at alpha 0x99.
            show(dialog.getWindow().getDecorView(), canvas, View.MeasureSpec.AT_MOST, -1, -1);
        }
        try (OutputStream out = new FileOutputStream("target/start-screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved target/start-screen.png");
    }

    /** Lays the window out within the 1080x1920 screen, at left/top or centred (-1), and draws it. */
    private static void show(View root, Canvas canvas, int mode, int left, int top) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, mode), View.MeasureSpec.makeMeasureSpec(1920, mode));
        // Centring example: a dialog measured 900x600 is placed at left (1080-900)/2 = 90 and top
        // (1920-600)/2 = 660.
        left = left < 0 ? (1080 - root.getMeasuredWidth()) / 2 : left;
        top = top < 0 ? (1920 - root.getMeasuredHeight()) / 2 : top;
        // The view is laid out at the origin and moved by the canvas translate instead;
        // save/restore undoes the translate and clip so the next window starts from the full
        // canvas.
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        canvas.save();
        canvas.translate(left, top);
        canvas.clipRect(0, 0, root.getWidth(), root.getHeight());
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        canvas.restore();
        printTexts(root);
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
