/*
 * When playback ends, sets the music stream back to the volume captured before playback and
 * releases the player, which must not be used afterwards.
 */
package app.common;

import timber.log.Timber;

import android.media.AudioManager;
import android.media.MediaPlayer;

public final class VolumeRestoreListener implements MediaPlayer.OnCompletionListener {
    public final AudioManager audioManager;
    public final int oldVolume;


    public VolumeRestoreListener(AudioManager audioManager, int oldVolume) {
        this.audioManager = audioManager;
        this.oldVolume = oldVolume;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        AudioManager audioManager = this.audioManager;
        int oldVolume = this.oldVolume;
        try {
            // Flags 0 changes the volume without showing the system volume panel; exceptions are
            // logged, not rethrown.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, oldVolume, 0);
            player.release();

        } catch (Exception e) {
            Timber.e("Exception " + e, new Object[0]);
        }

    }
}
