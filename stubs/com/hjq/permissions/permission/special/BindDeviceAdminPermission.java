// Stand-in for XXPermissions (see IPermission): granted while the given receiver is an active device admin.
package com.hjq.permissions.permission.special;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.hjq.permissions.permission.base.IPermission;

public final class BindDeviceAdminPermission implements IPermission {
    private final String receiverClassName;
    private final String description;

    public BindDeviceAdminPermission(String receiverClassName, String description) {
        this.receiverClassName = receiverClassName;
        this.description = description;
    }

    @Override public String getPermissionName() { return "android.permission.BIND_DEVICE_ADMIN"; }

    @Override public boolean isGrantedPermission(Context context) {
        DevicePolicyManager manager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        return manager.isAdminActive(new ComponentName(context, receiverClassName));
    }

    @Override public Intent getPermissionSettingIntent(Context context) {
        return new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
                .putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, new ComponentName(context, receiverClassName))
                .putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, description);
    }
}
