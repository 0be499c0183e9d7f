/*
 * Shows short toasts using the application context rather than the context the caller passes.
 */
package com.dream.baselib.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's one toast helper.
 */
public abstract class ToastUtils extends BaseUtils {
   public static void showToast(String message, Context context) {
      Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
   }
}
