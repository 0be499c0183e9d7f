package com.dream.baselib.utils

import android.app.admin.DeviceAdminReceiver
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission

/** The permissions the screens check, as XXPermissions permissions. */
object OverlayPermission {
    /**
     * JvmField exposes these as plain static fields to Java callers.
     */
    @JvmField
    val FLOATING_WINDOW: IPermission = PermissionLists.getSystemAlertWindowPermission()
}

object SpecialPermission {
    @JvmField
    val MANAGE_EXTERNAL_STORAGE: IPermission = PermissionLists.getManageExternalStoragePermission()
}

/** Granted while one of this app's accessibility services is enabled. */
class AccessibilityServiceBinding : IPermission {
    override fun getPermissionName() = "android.permission.BIND_ACCESSIBILITY_SERVICE"

    override fun isGrantedPermission(context: Context): Boolean {
        // The setting is null when no service was ever enabled; this reads as not granted.
        val enabled = Settings.Secure.getString(
            context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        ) ?: return false
        // Entries look like "package/class"; matching only the package prefix accepts any of this
        // app's services.
        return enabled.split(':').any { it.startsWith(context.packageName + "/") }
    }

    /**
     * Opens the system accessibility list, not this app's own service page.
     */
    override fun getPermissionSettingIntent(context: Context) = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
}

/** Granted while one of this app's device-admin receivers is active. */
class DeviceAdminBinding(private val description: String) : IPermission {
    override fun getPermissionName() = "android.permission.BIND_DEVICE_ADMIN"

    override fun isGrantedPermission(context: Context): Boolean {
        val manager = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        // activeAdmins is null when no admin is active; orEmpty turns that into not granted.
        return manager.activeAdmins.orEmpty().any { it.packageName == context.packageName }
    }

    override fun getPermissionSettingIntent(context: Context): Intent {
        // first() throws NoSuchElementException when this package declares no receiver for
        // ACTION_DEVICE_ADMIN_ENABLED.
        val receiver = context.packageManager.queryBroadcastReceivers(
            Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED).setPackage(context.packageName), 0
        ).first().activityInfo
        return Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
            .putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, ComponentName(receiver.packageName, receiver.name))
            .putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, description)
    }
}
