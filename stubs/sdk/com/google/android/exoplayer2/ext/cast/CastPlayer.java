// Stand-in for ExoPlayer 2's cast extension CastPlayer: plays nothing here; it keeps what
// loadItems got (getLastLoaded() gives the player whose loadItems ran latest). Its session
// availability listener is told when the CastContext state becomes CONNECTED (session available)
// and when it leaves CONNECTED (session unavailable).
package com.google.android.exoplayer2.ext.cast;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;

public class CastPlayer {

    private static CastPlayer lastLoaded;

    private SessionAvailabilityListener sessionAvailabilityListener;
    private boolean sessionAvailable;
    private MediaQueueItem[] items;

    public CastPlayer(CastContext castContext) {
        sessionAvailable = castContext.getCastState() == CastState.CONNECTED;
        castContext.addCastStateListener(new CastStateListener() {
            @Override
            public void onCastStateChanged(int state) {
                boolean available = state == CastState.CONNECTED;
                if (available == sessionAvailable) {
                    return;
                }
                sessionAvailable = available;
                if (sessionAvailabilityListener == null) {
                    return;
                }
                if (available) {
                    sessionAvailabilityListener.onCastSessionAvailable();
                } else {
                    sessionAvailabilityListener.onCastSessionUnavailable();
                }
            }
        });
    }

    public void setSessionAvailabilityListener(SessionAvailabilityListener listener) {
        this.sessionAvailabilityListener = listener;
    }

    public void removeItem(int periodId) {
    }

    public void loadItems(MediaQueueItem[] items, int startIndex, long positionMs, int repeatMode) {
        this.items = items;
        lastLoaded = this;
    }

    /**
     * The player whose loadItems ran latest in this process, or null before any.
     */
    public static CastPlayer getLastLoaded() {
        return lastLoaded;
    }

    /**
     * The items of the latest loadItems, or null before any.
     */
    public MediaQueueItem[] getItems() {
        return items;
    }

    /**
     * Always 1, the idle state: nothing plays here.
     */
    public int getPlaybackState() {
        return 1;
    }

    public interface SessionAvailabilityListener {

        void onCastSessionAvailable();

        void onCastSessionUnavailable();
    }
}
