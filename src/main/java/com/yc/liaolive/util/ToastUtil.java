/*
 * Shows a short toast through the application context, so callers need no activity of their own.
 */
package com.yc.liaolive.util;

import android.widget.Toast;

import com.yc.liaolive.LiveApp;

public class ToastUtil {
    public static void showToast(String message) {
        Toast.makeText(LiveApp.getApplication(), message, Toast.LENGTH_SHORT).show();
    }
}
