/*
 * Helpers for the Robolectric tests that tap a view or poll for a result that arrives
 * asynchronously, both by running the paused main looper so posted work executes.
 */
package com.velnotro.huanji.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.util.function.BooleanSupplier;

final class TestViews {

    /** A tap; the idle lets ButterKnife's debouncing listener take the next tap. */
    static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the work of a background thread or loader has arrived. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls every 10 ms for up to ten seconds; the final assertion fails the test if the
        // condition never became true.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
