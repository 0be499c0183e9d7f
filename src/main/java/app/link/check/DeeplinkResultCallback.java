/*
 * Reports a deeplink outcome. onResult sends a deeplink_success or deeplink_failed event with the
 * stored params and session. Only on success does it then initialise AppHolder and read the
 * context and several session values. The action type picks a switch branch, but both branches run
 * the same steps, so every type value gives the same result.
 */
package app.link.check;

import app.ads.download.AppHolder;

import model.ApiResponse;

import app.event.EventLog;

import org.json.JSONObject;

public final class DeeplinkResultCallback implements ResultCallback {
    public final int actionType;
    public final JSONObject params;
    public final ApiResponse session;

    public DeeplinkResultCallback(JSONObject params, ApiResponse session, int actionType) {
        this.actionType = actionType;
        this.params = params;
        this.session = session;
    }

    @Override
    public final void onResult(boolean z) {
        int type = this.actionType;
        ApiResponse session = this.session;
        JSONObject params = this.params;
        // Both branches report the outcome the same way.
        switch (type) {
            case 0:
                String eventName = z ? "deeplink_success" : "deeplink_failed";
                // The event name depends only on z, and the first argument is always null here.
                EventLog.sendEvent(null, eventName, params, session);
                // On failure the method stops after the event, so AppHolder and the session
                // getters are never called.
                if (!z) {
                    return;
                }
                // ensureInit runs before getContext, so the context is read only after
                // initialisation.
                AppHolder.ensureInit();
                AppHolder.getContext();
                // The values returned by these three getters are not stored or passed on.
                session.getSyncState();
                session.getVersionInfo();
                session.getDeviceInfo();
                return;
            default:
                String defaultEventName = z ? "deeplink_success" : "deeplink_failed";
                EventLog.sendEvent(null, defaultEventName, params, session);
                if (!z) {
                    return;
                }
                AppHolder.ensureInit();
                AppHolder.getContext();
                session.getSyncState();
                session.getVersionInfo();
                session.getDeviceInfo();
                return;
        }
    }
}
