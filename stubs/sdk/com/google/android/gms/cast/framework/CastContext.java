// Stand-in for the Google Cast SDK's CastContext: there is no cast device here, so the state is
// CastState.NO_DEVICES_AVAILABLE until a test sets another with setCastState(), which tells the
// registered listeners as a device would.
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class CastContext {

    private static CastContext sharedInstance;
    private static int castState = CastState.NO_DEVICES_AVAILABLE;

    private final List<CastStateListener> castStateListeners = new ArrayList<>();

    private CastContext() {
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new CastContext();
        }
        return sharedInstance;
    }

    public int getCastState() {
        return castState;
    }

    public void addCastStateListener(CastStateListener listener) {
        castStateListeners.add(listener);
    }

    public void removeCastStateListener(CastStateListener listener) {
        castStateListeners.remove(listener);
    }

    /**
     * Sets the cast state, as a cast device would, and tells the listeners of the shared instance
     * when it changes.
     */
    public static void setCastState(int state) {
        if (state == castState) {
            return;
        }
        castState = state;
        if (sharedInstance != null) {
            for (CastStateListener listener : new ArrayList<>(sharedInstance.castStateListeners)) {
                listener.onCastStateChanged(state);
            }
        }
    }
}
