/*
 * Outcome of a permission check. CheckPermissionTask calls one of these after each check it does
 * not skip.
 */
package permission.callback;

public interface PermissionResultListener {
    void onGranted();

    void onDenied();
}
