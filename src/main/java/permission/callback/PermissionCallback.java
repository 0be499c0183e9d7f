/*
 * Receives a permission request's result: the granted permissions with a boolean, or the denied
 * permissions with a boolean.
 */
package permission.callback;

import java.util.ArrayList;
import java.util.List;

public interface PermissionCallback {
    void onPermissionsGranted(
            ArrayList permissions,
            boolean allGranted);

    void onPermissionsDenied(
            List deniedPermissions,
            boolean doNotAskAgain);
}
