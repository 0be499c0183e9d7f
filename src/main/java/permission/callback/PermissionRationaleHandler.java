/*
 * Contract for showing a rationale for a list of permissions, either directly or as a dialog given
 * a PermissionDismissRunnable, plus a check trigger.
 */
package permission.callback;

import android.app.Activity;

import java.util.List;

import permission.check.PermissionDismissRunnable;

public interface PermissionRationaleHandler {

    void showRationale(Activity activity, List permissions);

    void checkPermissions();

    void showRationaleDialog(
            Activity activity,
            List permissions,
            PermissionDismissRunnable onDismiss);
}
