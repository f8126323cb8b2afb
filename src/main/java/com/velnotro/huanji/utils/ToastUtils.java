/*
 * Shows a short toast through the application context, so any code can call it once MyApp has been
 * created.
 */
package com.velnotro.huanji.utils;

import android.widget.Toast;

import com.velnotro.huanji.MyApp;

public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(MyApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
