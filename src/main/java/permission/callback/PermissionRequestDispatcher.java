/*
 * Forwards a request result to a PermissionCallback through a default method that implementers
 * inherit.
 */
package permission.callback;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 调用方监听回调
 */
public interface PermissionRequestDispatcher {
    default void notifyRequestResult(
            Activity activity,
            List permissions,
            ArrayList grantedList,
            boolean bySystemUi,
            PermissionCallback callback
    ) {
        // A null callback drops the result. Otherwise onPermissionsGranted receives grantedList,
        // with bySystemUi as its boolean.
        if (callback == null) {
            return;
        }
        callback.onPermissionsGranted(grantedList, bySystemUi);
    }
}
