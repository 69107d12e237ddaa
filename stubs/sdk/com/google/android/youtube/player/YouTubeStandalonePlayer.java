// Stand-in for the YouTube Android Player API's YouTubeStandalonePlayer: builds the Intent that
// starts the YouTube app's standalone player (that app is not here) with the developer key and the
// playlist or video id as extras.
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.Intent;

public final class YouTubeStandalonePlayer {

    private YouTubeStandalonePlayer() {
    }

    public static Intent createPlaylistIntent(Activity activity, String developerKey, String playlistId) {
        return playerIntent(developerKey).putExtra("playlist_id", playlistId);
    }

    public static Intent createVideoIntent(Activity activity, String developerKey, String videoId) {
        return playerIntent(developerKey).putExtra("video_id", videoId);
    }

    private static Intent playerIntent(String developerKey) {
        return new Intent("com.google.android.youtube.api.StandalonePlayerActivity.START")
                .setPackage("com.google.android.youtube")
                .putExtra("developer_key", developerKey);
    }
}
