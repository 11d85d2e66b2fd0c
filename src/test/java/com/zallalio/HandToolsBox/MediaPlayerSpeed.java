package com.zallalio.HandToolsBox;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Robolectric's media player, which leaves the native playback parameters out, with the speed a
 * device's player keeps and how setting it behaves there.
 */
@Implements(MediaPlayer.class)
public class MediaPlayerSpeed extends ShadowMediaPlayer {
    private PlaybackParams params = new PlaybackParams().setSpeed(1f);

    @Implementation
    protected PlaybackParams getPlaybackParams() {
        return params;
    }

    /** As on a device, a speed set on a prepared or paused player starts it. */
    @Implementation
    protected void setPlaybackParams(PlaybackParams params) {
        this.params = params;
        if (params.getSpeed() != 0 && (getState() == State.PREPARED || getState() == State.PAUSED)) {
            start();
        }
    }
}
