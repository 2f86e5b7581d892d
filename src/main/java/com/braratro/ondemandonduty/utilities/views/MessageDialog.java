/*
 * Shows a message dialog that cannot be cancelled and plays a notification sound at the maximum
 * music-stream volume. onCreate saves the prior volume in previousVolume, raises the stream and
 * starts the sound. It then passes itself to a MessageDialogCompletionListener, which runs when
 * playback ends. The close button dismisses the dialog.
 */
package com.braratro.ondemandonduty.utilities.views;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braratro.ondemandonduty.R;

import ui.MessageDialogCompletionListener;

public class MessageDialog extends Dialog {

  @BindView(R.id.dialog_header)
  public TextView messageTextView;
  @BindView(R.id.dialog_top)
  public TextView header;
  @BindView(R.id.close_button)
  public ImageView closeButton;
  public String message;
  public MediaPlayer mediaPlayer;
  public AudioManager audioManager;
  /**
   * Music-stream volume as it was before onCreate raised it to the maximum.
   */
  public int previousVolume;

  public MessageDialog(Context context, String message) {

    super(context);
    this.message = message;

  }

  @OnClick(R.id.close_button)
  public void onCloseButtonClick(View view) {

    dismiss();

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    setContentView(R.layout.dialog_message);

    ButterKnife.bind(this, getWindow().getDecorView());

    // With cancelling disabled, the back key and outside touches do not close the dialog; only the
    // close button or a direct dismiss call does.
    setCancelable(false);

    audioManager = (AudioManager) this.getContext().getSystemService(Context.AUDIO_SERVICE);

    // remember the current volume, then play the notification at full volume
    previousVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

    // Flag 0 changes the level without showing the system volume UI or playing a feedback sound.
    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);

    mediaPlayer = MediaPlayer.create(this.getContext(), R.raw.notification_chat);

    mediaPlayer.setVolume(1.0f, 1.0f);

    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

    // start playing the sound here
    mediaPlayer.start();

    // Passes this dialog to the listener that runs when the sound finishes.
    mediaPlayer.setOnCompletionListener(new MessageDialogCompletionListener(this));

    // The message goes into the view bound to dialog_header; the header field is given no text
    // here.
    messageTextView.setText(message);

  }

}
