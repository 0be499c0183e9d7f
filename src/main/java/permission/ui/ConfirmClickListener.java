/*
 * Dialog button listener that dismisses the dialog and then runs the stored
 * PermissionDismissRunnable, whichever button was pressed.
 */
package permission.ui;

import android.content.DialogInterface;

import permission.check.PermissionDismissRunnable;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {

    public final Runnable onConfirm;

    public ConfirmClickListener(PermissionDismissRunnable onConfirm) {
        this.onConfirm = onConfirm;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissing first means the callback runs after the dialog has closed.
        dialog.dismiss();
        onConfirm.run();
    }
}
