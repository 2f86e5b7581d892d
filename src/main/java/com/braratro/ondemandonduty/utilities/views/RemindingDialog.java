/*
 * Shows a cancelable reminder that an order is ten minutes from its promise time, with its pickup
 * and delivery addresses and a sound played at maximum music-stream volume. Callers set the order
 * and address fields before show(), since onCreate reads them once. onCreate saves the current
 * volume and starts the player. dismiss stops and releases the player and restores the saved
 * volume. The close button and cancel both reach dismiss, so both take that cleanup path.
 */
package com.braratro.ondemandonduty.utilities.views;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braratro.ondemandonduty.R;

import views.AddressView;

public class RemindingDialog extends Dialog {

  @BindView(R.id.address_container)
  public LinearLayout addressContainer;
  @BindView(R.id.close_button)
  public ImageView closeButton;
  @BindView(R.id.header)
  public TextView orderNameLayout;
  public String orderName;
  public String pickupName;
  public String pickupAddress;
  public String deliveryName;
  public String deliveryAddress;
  public MediaPlayer mediaPlayer;
  public AudioManager audioManager;
  public int previousVolume;

  public RemindingDialog(Context context) {

    super(context);

  }

  @Override
  public void dismiss() {

    // mediaPlayer is null before onCreate and after a first dismiss, so a repeated dismiss goes
    // straight to closing. A non-null player also means onCreate has already set audioManager and
    // previousVolume.
    if (mediaPlayer != null) {

      mediaPlayer.stop();

      // restore the volume that was set before the reminder sound
      audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, previousVolume, 0);

      // Release frees the player's native resources. Nulling it afterwards stops later calls from
      // touching a released player.
      mediaPlayer.release();

      mediaPlayer = null;

    }

    super.dismiss();

  }

  @OnClick(R.id.close_button)
  public void onCloseButtonClick(View view) {

    dismiss();

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    setContentView(R.layout.dialog_reminder);

    ButterKnife.bind(this, getWindow().getDecorView());

    // The back key and outside touches also close the dialog. Cancelling runs dismiss, so the
    // volume is restored on those paths too.
    setCancelable(true);

    audioManager = (AudioManager) this.getContext().getSystemService(Context.AUDIO_SERVICE);

    previousVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);

    mediaPlayer = MediaPlayer.create(this.getContext(), R.raw.ack_sound);

    mediaPlayer.setVolume(1.0f, 1.0f);

    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

    mediaPlayer.start();

    // Rows are added in order, pickup then delivery, each built from its matching name and address
    // fields with its own icon.
    addressContainer.addView(new AddressView(getContext(), pickupName, pickupAddress, false, true, getContext().getResources().getDrawable(R.drawable.ic_pickup_point_orange), 0));

    addressContainer.addView(new AddressView(getContext(), deliveryName, deliveryAddress, true, false, getContext().getResources().getDrawable(R.drawable.ic_delivery_point), 0));

    // For orderName "A12" the header reads "10 minutes to promise time for order A12". A null
    // orderName is appended as the text "null".
    orderNameLayout.setText(new StringBuilder("10 minutes to promise time for order ").append( orderName ).toString());

  }

}
