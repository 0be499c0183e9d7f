/*
 * Handles a click in the unknown-source install guide dialog, with the behavior fixed by the
 * actionType passed at construction. Type 0 launches the activity's stored intent if there is one,
 * reports a cancel through InstallGuideHelper and finishes. Any other type first tries
 * InstallGuideHelper's confirm path and falls back to launching the intent. It then sends a
 * guide_auth_dialog_confirm event with a scene value and finishes.
 */
package download.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.bytedance.sdk.component.utils.mq;
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;
import com.ss.android.socialbase.downloader.downloader.b;

import installguide.InstallGuideHelper;

import org.json.JSONObject;

public final class JumpUnknownSourceClickListener implements DialogInterface.OnClickListener {

    public final int actionType;

    public final JumpUnknownSourceActivity activity;

    public JumpUnknownSourceClickListener(JumpUnknownSourceActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (actionType) {
            case 0:
                Intent intent = activity.O000oŠO000o͗Š;
                // A null intent skips the launch, but the cancel is still reported.
                if (intent != null) {
                    InstallGuideHelper.launchIntent(activity, intent, true);
                }
                InstallGuideHelper.handleCancel(activity.O00ooťO00ooӂť, activity.O0O0oŦO0O0oࢼŦ);
                activity.finish();
                break;
            default:
                if (InstallGuideHelper.tryHandleConfirm(activity, activity.O000oŠO000o͗Š, activity.O00ooťO00ooӂť, activity.O0O0oŦO0O0oࢼŦ)) {
                    InstallGuideHelper.onConfirmHandled(activity.O00ooťO00ooӂť, activity.O0O0oŦO0O0oࢼŦ);
                } else {
                    InstallGuideHelper.launchIntent(activity, activity.O000oŠO000o͗Š, true);
                }
                int id = activity.O00ooťO00ooӂť;
                // optInt returns 0 for a missing key, so scene starts at 1 only when
                // show_unknown_source_on_startup is exactly 1, and at 0 otherwise.
                int scene = activity.O0O0oŦO0O0oࢼŦ.optInt("show_unknown_source_on_startup") == 1 ? 1 : 0;
                JSONObject json = new JSONObject();
                try {
                    // Remaps the value before reporting: 0 becomes 2 and 1 stays 1, so an unset
                    // flag is reported as scene 2.
                    if (scene == 0) {
                        scene = 2;
                    } else {
                        scene = 1;
                    }
                    json.put("scene", scene);
                } catch (Exception e) {
                    mq.d(e);
                }
                b.y().hc(id, "guide_auth_dialog_confirm", json);
                activity.finish();
                break;
        }
    }
}
