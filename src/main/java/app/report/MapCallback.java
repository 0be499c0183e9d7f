/*
 * Holds a Map in a Callback implementation and exposes it through a public final field; the
 * reference is stored as given.
 */
package app.report;

import com.tencentcloudapi.cls.android.producer.Callback;

import java.util.Map;

public final class MapCallback implements Callback {
    public final Map params;
    public MapCallback(Map params) {
        this.params = params;
    }
}
