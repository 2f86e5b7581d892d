package ui;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.braratro.ondemandonduty.utilities.views.MessageDialog;

/**
 * When the message sound ends, the music stream gets back the volume it had before the dialog
 * raised it, and the player is released.
 */
public final class MessageDialogCompletionListener implements MediaPlayer.OnCompletionListener {
  public final MessageDialog dialog;

  public MessageDialogCompletionListener(MessageDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onCompletion(MediaPlayer player) {
    dialog.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, dialog.previousVolume, 0);
    player.release();
  }
}
