// Stand-in for XXPermissions (see IPermission).
package com.hjq.permissions.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import com.hjq.permissions.permission.base.IPermission;

public final class PermissionLists {
    private PermissionLists() {
    }

    public static IPermission getSystemAlertWindowPermission() {
        return new IPermission() {
            @Override public String getPermissionName() { return "android.permission.SYSTEM_ALERT_WINDOW"; }

            @Override public boolean isGrantedPermission(Context context) { return Settings.canDrawOverlays(context); }

            @Override public Intent getPermissionSettingIntent(Context context) {
                return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
            }
        };
    }

    public static IPermission getManageExternalStoragePermission() {
        return new IPermission() {
            @Override public String getPermissionName() { return "android.permission.MANAGE_EXTERNAL_STORAGE"; }

            @Override public boolean isGrantedPermission(Context context) {
                // Below Android 11 this gives false, unlike XXPermissions, which checks the older
                // storage permissions there.
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager();
            }

            @Override public Intent getPermissionSettingIntent(Context context) {
                return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + context.getPackageName()));
            }
        };
    }
}
