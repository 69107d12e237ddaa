// Stand-in for the BlueKai SDK's DataPostedListener: told whether data reached BlueKai.
package com.bluekai.sdk.listeners;

public interface DataPostedListener {

    void onDataPosted(boolean success, String message);
}
