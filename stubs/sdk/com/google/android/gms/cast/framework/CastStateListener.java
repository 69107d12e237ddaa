// Stand-in for the Google Cast SDK's CastStateListener: told each change of the cast state.
package com.google.android.gms.cast.framework;

public interface CastStateListener {

    void onCastStateChanged(int state);
}
