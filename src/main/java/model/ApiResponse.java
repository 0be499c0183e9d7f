/*
 * A read-only contract for a response record, declaring only getters for strings, flags, counters,
 * JSON objects and nested device, version and sync-state values, with no setters.
 */
package model;

import java.util.List;


import org.json.JSONObject;

public interface ApiResponse {
    String getAccountName();

    boolean isEnabled();

    String getCode();

    JSONObject getCallbackPayload();

    String getDescription();

    DeviceInfo getDeviceInfo();

    Object getExtra();

    int getBatchSize();

    JSONObject getHeader();

    long getHashCount();

    int getRetryCount();

    /**
     * The raw List type leaves the element type unchecked, so callers must cast each element
     * themselves.
     */
    List getKeys();

    JSONObject getMetadata();

    long getMinQuota();

    int getRefreshInterval();

    model.SyncState getSyncState();

    String getTitleCode();

    String getTitle();

    String getUrl();

    boolean isUpdateOnly();

    VersionInfo getVersionInfo();

    boolean isWaiting();

    JSONObject getYieldOptions();
}
