/*
 * Declares read-only access to an app's identity, device id and assorted maps and lists.
 */
package app.popup;

import java.util.List;
import java.util.Map;

public interface AppInfo {

    String getAppId();

    String getAppName();

    Map getExtras();

    List getTags();

    Map getParams();

    Map getHeaders();

    String getDeviceId();
}
