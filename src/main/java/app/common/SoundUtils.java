package app.common;

import android.content.Context;
import android.media.MediaPlayer;

public final class SoundUtils {

    private SoundUtils() {
    }

    /**
     * Plays a raw sound resource once and releases the player when it ends.
     */
    public static void playSound(Context context, int soundRes) {
        MediaPlayer player = MediaPlayer.create(context, soundRes);
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }
}
