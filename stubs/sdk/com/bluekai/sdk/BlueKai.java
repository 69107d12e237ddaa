// Stand-in for the BlueKai SDK's BlueKai: one instance per process that keeps the key/value pairs
// put into it. Nothing is posted anywhere, so the listener is never called.
package com.bluekai.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.bluekai.sdk.listeners.DataPostedListener;

import java.util.HashMap;
import java.util.Map;

public class BlueKai {

    private static BlueKai instance;

    private final Map<String, String> data = new HashMap<>();

    private BlueKai() {
    }

    public static synchronized BlueKai getInstance(Activity activity, Context context, boolean devMode,
                                                   boolean httpsEnabled, String siteId, String appVersion,
                                                   DataPostedListener listener, Handler handler,
                                                   boolean useWebView) {
        if (instance == null) {
            instance = new BlueKai();
        }
        return instance;
    }

    public void put(String key, String value) {
        data.put(key, value);
    }

    /**
     * The latest value put for each key.
     */
    public Map<String, String> getData() {
        return data;
    }
}
