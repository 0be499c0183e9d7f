/*
 * Checks whether an activity holds a list of permissions and reports the outcome to a
 * PermissionResultListener. The three constructor values never change and are read only when
 * checkPermissions runs.
 */
package permission.callback;

import android.app.Activity;

import java.util.List;

import app.main.DeviceUtils;
import permission.check.PermissionCheckCallback;

public final class CheckPermissionTask implements PermissionCheckCallback {

    public final Activity activity;
    public final List permissions;
    public final PermissionResultListener resultListener;

    public CheckPermissionTask(Activity activity, List permissions, PermissionResultListener resultListener) {
        this.activity = activity;
        this.permissions = permissions;
        this.resultListener = resultListener;
    }

    /**
     * Returns with no callback when DeviceUtils reports the activity gone or no listener was
     * given. Otherwise exactly one of onGranted or onDenied fires.
     */
    @Override
    public void checkPermissions() {
        Activity activity = this.activity;
        if (DeviceUtils.isActivityGone(activity)) {
            return;
        }
        PermissionResultListener resultListener = this.resultListener;
        if (resultListener == null) {
            return;
        }
        if (DeviceUtils.hasAllPermissions(activity, permissions)) {
            resultListener.onGranted();
        } else {
            resultListener.onDenied();
        }
    }
}
