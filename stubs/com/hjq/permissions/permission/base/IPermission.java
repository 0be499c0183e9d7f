// Stand-in for XXPermissions (com.hjq.permissions), which is not served: the members the app calls. The
// permissions the app asks for are special ones, granted on a system settings screen.
package com.hjq.permissions.permission.base;

import android.content.Context;
import android.content.Intent;

public interface IPermission {
    String getPermissionName();

    boolean isGrantedPermission(Context context);

    /** The settings screen on which the user grants the permission. */
    Intent getPermissionSettingIntent(Context context);
}
