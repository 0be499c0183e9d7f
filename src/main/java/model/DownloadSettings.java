/*
 * Plain data holder of many public fields (strings, flags, counts, times, JSON objects, raw lists
 * and a map) with no methods of its own. Every field starts as false, 0 or null until a caller
 * such as DefaultConfigHolder assigns it, and any holder of a reference can change it.
 */
package model;

import com.ss.android.socialbase.downloader.c.sy;

import java.util.List;
import java.util.Map;


import org.json.JSONObject;

import task.TaskCallback;
import task.TaskRequest;

public final class DownloadSettings implements SettingsModel {
    public TaskRequest taskRequest;
    public sy notification;
    public TaskCallback callback;
    public String message;
    public boolean retryOnError;
    public boolean forceOverwrite;
    public boolean enabled;
    public long timeoutMillis;
    public int priority;
    public boolean pauseOnLowBattery;
    public int maxConcurrency;
    public boolean allowMobile;
    public String tag;
    public JSONObject params;
    /**
     * Raw List type: elements are untyped Objects, so readers must cast them, and a wrong element
     * type fails only at the cast.
     */
    public List headers;
    public String directory;
    public List interceptors;
    public String cookie;
    public String userAgent;
    public boolean resumable;
    public int threads;
    public String host;
    public boolean autoStart;
    public String path;
    public String mimeType;
    public String name;
    public boolean showNotification;
    public JSONObject bodyJson;
    public long startTime;
    public long endTime;
    public String body;
    public String iconUrl;
    public boolean requireWifi;
    /**
     * Raw Map, which needs the same unchecked casts on read as the lists above.
     */
    public Map extrasMap;
    public String fileName;
    public int maxRetry;
    public String encoding;
    public String savePath;
}
