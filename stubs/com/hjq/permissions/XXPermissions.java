// Stand-in for XXPermissions (see IPermission): a request opens the settings screen of the first permission
// that is not granted, and answers once the requesting activity is back in front.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final List<IPermission> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static boolean isGrantedPermission(Context context, IPermission permission) {
        return permission.isGrantedPermission(context);
    }

    public XXPermissions permission(IPermission permission) {
        permissions.add(permission);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        // Only the first permission not granted gets a settings screen here, while XXPermissions
        // goes on to request each one still missing.
        IPermission missing = null;
        for (IPermission permission : permissions) {
            if (!permission.isGrantedPermission(context)) {
                missing = permission;
                break;
            }
        }
        if (missing == null) {
            answer(callback);
            return;
        }
        Application application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                if (context instanceof Activity && activity != context) return;
                application.unregisterActivityLifecycleCallbacks(this);
                answer(callback);
            }

            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

            @Override public void onActivityStarted(Activity activity) { }

            @Override public void onActivityPaused(Activity activity) { }

            @Override public void onActivityStopped(Activity activity) { }

            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

            @Override public void onActivityDestroyed(Activity activity) { }
        });
        Intent intent = missing.getPermissionSettingIntent(context);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void answer(OnPermissionCallback callback) {
        List<IPermission> granted = new ArrayList<>();
        List<IPermission> denied = new ArrayList<>();
        for (IPermission permission : permissions) {
            (permission.isGrantedPermission(context) ? granted : denied).add(permission);
        }
        callback.onResult(granted, denied);
    }
}
