/*
 * Shows a dialog that cannot be cancelled and asks the driver to answer an order, with a
 * countdown, an animation, a looping sound and an optional ETA block. onCreate sets all of this up
 * and starts a ticker that runs once a second. The close button and the countdown reaching zero
 * call respond, and the swipe button's listener is given this dialog. respond stops the sound,
 * sends the chosen state and the screen status to the acknowledge service, and closes the dialog.
 */
package com.braratro.ondemandonduty.service.notification;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.ebanx.swipebtn.SwipeButton;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.model.acknowledge.AcknowledgeConfirmationData;
import com.braratro.ondemandonduty.model.acknowledge.AcknowledgeData;
import com.braratro.ondemandonduty.model.acknowledge.AcknowledgeState;

import timber.log.Timber;

import views.AddressView;

import java.util.Objects;

import app.tasks.DialogCallbacks;

import app.driver.ResultCallback;
import app.driver.AcknowledgeService;
import app.driver.PreferenceStore;

import app.acknowledge.AcknowledgeDistanceCallback;

import tasks.TimeoutRunnable;

public class AcknowledgeDialog extends Dialog implements MediaPlayer.OnErrorListener {

    @BindView(R.id.animation_view) public LottieAnimationView animationView;

    @BindView(R.id.order_counter) public TextView orderCountTextView;

    @BindView(R.id.address_container) public LinearLayout addressLayout;

    @BindView(R.id.swipe_btn) public SwipeButton acceptButton;

    @BindView(R.id.time_label) public TextView timeTextView;

    @BindView(R.id.distance_label) public TextView distanceTextView;

    @BindView(R.id.close_button) public ImageView closeImageView;

    @BindView(R.id.layout_data) public RelativeLayout etaLayout;

    /**
     * When orderData is null, the dialog is left without the address, countdown, sound and ETA.
     */
    public AcknowledgeData orderData;

    public AcknowledgeService orderService;

    public Handler handler = new Handler();

    /**
     * Stops respond from running twice. It is set back to false when the service answers, on both
     * success and error.
     */
    public boolean responded = false;

    public PreferenceStore stateManager;

    public int remainingSeconds;

    public MediaPlayer mediaPlayer;

    public AudioManager audioManager;

    /**
     * Holds the music stream volume from before the alert raised it, so respond can put it back.
     */
    public int originalVolume;

    public AcknowledgeDialog(
            Context context,
            AcknowledgeData orderData,
            AcknowledgeService orderService,
            PreferenceStore stateManager) {
        super(context);
        this.orderData = orderData;
        this.orderService = orderService;
        this.stateManager = stateManager;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_acknowledge);
        // The binding is made against the decor view, so every @BindView field is filled before
        // the code below uses it.
        ButterKnife.bind(this, this.getWindow().getDecorView());
        this.setCancelable(false);
        responded = false;
        if (this.orderData != null) {

            addressLayout.addView(
                    new AddressView(
                            getContext(),
                            orderData.getStartName(),
                            orderData.getStartAddress(),
                            false,
                            false,
                            getContext().getResources().getDrawable(R.drawable.ic_pickup_point_orange),
                            0
                    )
            );

            this.remainingSeconds = this.orderData.getCounter();
            orderCountTextView.setText(String.valueOf(remainingSeconds));

            // Animation speed is 15 divided by the counter. For example, a counter of 30 gives a
            // time of 2 and a speed of 0.5, and a counter of 15 gives a speed of 1.
            float time = remainingSeconds / 15F;

            this.animationView.setSpeed(1 / time);
            this.animationView.playAnimation();

            // The first tick comes after one second, and countdownRunnable posts itself again
            // after that.
            handler.postDelayed(
                    countdownRunnable,
                    1000);

            // Alert plays at full volume; the previous volume is restored on response.
            audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
            mediaPlayer = MediaPlayer.create(getContext(), R.raw.ack_sound);
            mediaPlayer.setVolume(1.0f, 1.0f);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.start();
            // Looping is switched on after start, so the sound repeats until respond stops it.
            mediaPlayer.setLooping(true);
        }

        acceptButton.setOnActiveListener(new DialogCallbacks(this)); //Swipe dialog response handler


        Window window = getWindow();
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        // The ETA block is shown only when the order asks for it, and then the directions request
        // is sent with a callback that holds this dialog.
        if (orderData != null && orderData.isShowETA()) {
            etaLayout.setVisibility(View.VISIBLE);
            orderService.fetchDirections(orderData, new AcknowledgeDistanceCallback(this));
        } else {
            etaLayout.setVisibility(View.GONE);
        }


    }

    /**
     * Reports the driver's answer once. state is the string sent to the service: "0" from the
     * close button and "2" when the countdown runs out.
     */
    public final void respond(String state) {

        if (!responded) {
            responded = true;
            // Stopping, restoring the volume, releasing and dismissing happen only when a player
            // exists. Any exception is logged so that the report below is still sent.
            try {
                if (this.mediaPlayer != null) {
                    this.mediaPlayer.stop();
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);
                    this.mediaPlayer.release();
                    dismiss();
                }
            } catch (Exception e) {
                Timber.e("ACK MEDIA PLAYER ERROR" + e.getMessage());
            }


            // Reports whether any display is currently on.
            DisplayManager dm = (DisplayManager) getContext().getSystemService(Context.DISPLAY_SERVICE);
            boolean screenOn = false;
            for (Display display : dm.getDisplays()) {
                if (display.getState() != Display.STATE_OFF) {
                    screenOn = true;
                }
            }

            // responded stays true while the request is pending, so more taps or ticks are ignored
            // until the result or the error arrives.
            orderService.confirmAcknowledgement(orderData.getOrderId(), state, screenOn, new ResultCallback() {
                @Override
                public void onResult(Object param) {
                    AcknowledgeConfirmationData responseData = (AcknowledgeConfirmationData) param;
                    // Both the result and the error path clear responded, store an acknowledge
                    // state of (false, "0"), stop the countdown and dismiss.
                    AcknowledgeDialog.this.responded = false;
                    AcknowledgeDialog.this.stateManager.setAcknowledgeState(new AcknowledgeState(false, "0"));



                    // We need to show a message to the driver about the order being confirmed by someone else
                    if (responseData != null && responseData.getReason() != null && responseData.getReason().equals(getContext().getString(R.string.order_already_assigned))) {
                        Toast.makeText(getContext(), getContext().getString(R.string.order_already_picked), Toast.LENGTH_LONG).show();
                    }

                    // If dismiss throws, the error is logged and dismiss is called once more.
                    try {
                        handler.removeCallbacks(countdownRunnable);
                        dismiss();
                    } catch (Exception e) {
                        Timber.e(e);
                        dismiss();
                    }

                }

                @Override
                public void onError(Exception error) {
                    AcknowledgeDialog.this.responded = false;
                    AcknowledgeDialog.this.stateManager.setAcknowledgeState(new AcknowledgeState(false, "0"));

                    try {
                        handler.removeCallbacks(countdownRunnable);
                        dismiss();
                    } catch (Exception e) {
                        Timber.e(e);
                        dismiss();
                    }
                }
            });
        }


    }

    /**
     * On each tick it lowers the count, shows it, and posts itself again while the count is above
     * zero. With a counter of 3, ticks at 1, 2 and 3 seconds show 2, 1 and 0, and the third tick
     * calls respond("2").
     */
    public Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            --remainingSeconds;
            orderCountTextView.setText(String.valueOf(remainingSeconds));
            if (remainingSeconds > 0) {
                handler.postDelayed(this, 1000);
            } else {
                Timber.e("ACK TIMEOUT DECLINE");
                respond("2");
            }
        }
    };

    public Runnable timeoutRunnable = new TimeoutRunnable(this, 2);


    @OnClick(R.id.close_button)
    public void onCloseButtonClick(View v) {
        Timber.e("ACK DECLINE CLICK");
        // Clears every pending callback on the handler, the countdown included, before declining
        // with "0". The dismiss after it closes the dialog even when respond returned early or
        // found no player.
        handler.removeCallbacksAndMessages(null);
        respond("0");
        dismiss();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        return false;
    }
}
