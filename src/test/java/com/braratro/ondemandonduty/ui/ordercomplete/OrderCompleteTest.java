package com.braratro.ondemandonduty.ui.ordercomplete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Audio;

import app.di.AppComponent;
import app.order.OrderRepository;

import com.braratro.ondemandonduty.db.entity.order.PointProof;

import host.AppHost;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Order completion of the seeded driver2's orders, walked as the start command walks them: the driver
 * signs in, opens the order from the list and confirms its statuses up to "Delivered", which opens
 * OrderCompleteActivity; its steps end the order against the backend stand-in (read back from its /state) and
 * return to the order list.
 */
@RunWith(AppHost.Runner.class)
public class OrderCompleteTest {
    private static final String NEXT_STATUS = "click:status_action_button;click:button_yes;wait:1;";
    private final Application app = RuntimeEnvironment.getApplication();
    private AppHost host;

    /**
     * driver2 signs in and taps the order's row of the list (its place among driver2's open orders on the backend);
     * off shift, the app offers to start it, and the next tap opens the order. PICKUP confirms its pickup statuses,
     * then its delivery statuses up to "Delivered" open completion.
     */
    private void deliver(String orderId, String pickup) throws Exception {
        JsonObject state = state();
        JsonElement imsi = null;
        for (JsonElement d : state.getAsJsonArray("drivers")) {
            if ("driver2".equals(d.getAsJsonObject().get("login").getAsString())) imsi = d.getAsJsonObject().get("imsi");
        }
        int row = 0;
        for (JsonElement o : state.getAsJsonArray("orders")) {
            JsonObject order = o.getAsJsonObject();
            if (order.get("id").getAsString().equals(orderId)) break;
            if (imsi.equals(order.get("driver_imsi")) && !order.get("finished").getAsBoolean()) row++;
        }
        String tapRow = "item:job_recycler_view=" + row + ";";
        host = AppHost.launch().steps("type:email=driver2;type:password=pass1234;click:email_sign_in_button;wait:3;"
                + tapRow + "click:button_yes;wait:2;" + tapRow + "wait:2;" + pickup + NEXT_STATUS.repeat(3) + "wait:1");
        assertTrue(host.current() instanceof OrderCompleteActivity);
        assertEquals(orderId, host.current().getIntent().getStringExtra("externalId"));
    }

    private String text(String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    private static JsonObject state() throws Exception {
        try (InputStream in = new URL(System.getProperty("backend.url") + "/state").openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static JsonObject order(String id) throws Exception {
        for (JsonElement o : state().getAsJsonArray("orders")) {
            if (id.equals(o.getAsJsonObject().get("id").getAsString())) return o.getAsJsonObject();
        }
        throw new AssertionError("no order " + id);
    }

    /** The app is back on the order list, and the order is finished and paid on the backend. */
    private JsonObject endsOnTheOrderList(String orderId) throws Exception {
        assertTrue(host.current() instanceof OrderListActivity);
        JsonObject order = order(orderId);
        assertTrue(order.get("finished").getAsBoolean());
        assertTrue(order.get("paid").getAsBoolean());
        return order;
    }

    /** The packages ticked in the list, looked at row by row as the driver scrolls through it (ending at the top). */
    private int ticked() {
        RecyclerView rows = (RecyclerView) host.view("packageRecyclerView");
        int ticked = 0;
        for (int i = rows.getAdapter().getItemCount() - 1; i >= 0; i--) {
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (((CheckBox) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.packageCheckbox)).isChecked()) ticked++;
        }
        return ticked;
    }

    /**
     * Packages picked by select-all, tap and the camera's scan (a second scan of a package is refused);
     * the rest rejected with a reason; the lowered amount collected in cash. The package screen is made again on the
     * way, as when the device is turned.
     */
    @Test
    public void packagesRejectedWithAReasonAndCashCollected() throws Exception {
        deliver("2008", NEXT_STATUS.repeat(3));
        host.steps("rotate;click:selectAllImageView");
        assertEquals(3, ticked());
        host.steps("click:selectAllImageView;click:packageCheckbox#0;click:scanImageView;wait:1;frame:PKG-2008-2;wait:2");
        assertEquals(2, ticked());
        host.steps("frame:PKG-2008-2");
        assertEquals("Item already scanned", ShadowToast.getTextOfLatestToast());
        host.steps("wait:2;click:rejectTextView;click:confirmButton");
        assertEquals(4, ((Spinner) host.view("reasonSpinner")).getAdapter().getCount());
        host.steps("select:reasonSpinner=2;click:positiveAction;wait:1");
        assertEquals("35.0", text("amountTextView"));
        host.steps("click:collectButton;wait:3");
        JsonObject order = endsOnTheOrderList("2008");
        JsonObject returned = order.getAsJsonObject("return");
        assertEquals("Expired", returned.get("reason").getAsString());
        assertEquals("[{\"id\":\"P283\",\"quantity\":5}]", returned.get("return_orders").toString());
        assertEquals("35.0", order.get("collected_amount").getAsString());
    }

    /**
     * No signature and no document number are refused; the signature and the photo (the camera
     * without audio) are kept on the device as the point's proofs with their images, and the document is sent with its number.
     */
    @Test
    public void signaturePhotoAndDocumentProofs() throws Exception {
        deliver("2007", NEXT_STATUS.repeat(3));
        host.steps("click:saveButton");
        assertEquals(app.getString(R.string.please_enter_sign), ShadowToast.getTextOfLatestToast());
        host.steps("draw:drawableArea;click:saveButton;wait:1");
        assertEquals(Audio.OFF, ((CameraView) host.view("cameraView")).getAudio());
        host.steps("picture;wait:1;click:accept;wait:1");
        assertEquals(3, ((Spinner) host.view("documentSpinner")).getAdapter().getCount());
        host.steps("click:submit_button");
        assertEquals(app.getString(R.string.input_document), ShadowToast.getTextOfLatestToast());
        host.steps("select:documentSpinner=1;type:documentValue=784-1234;click:submit_button;wait:3");
        String proofs = endsOnTheOrderList("2007").getAsJsonArray("proofs").toString();
        assertTrue(proofs, proofs.contains("{\"type\":\"DOCUMENT\",\"pod_type\":\"2\",\"pod_number\":\"784-1234\""));
        List<String> kept = new ArrayList<>();
        for (PointProof proof : AppComponent.get().provide(OrderRepository.class).pointProofDao.getPointProofs("2007", "9262")) {
            if (new File(proof.getLocalPath()).length() > 0) kept.add(proof.getTypeOfProof());
        }
        assertEquals(List.of("SIGNATURE", "PHOTO"), kept);
    }

    /**
     * The card device scanned at pickup (after one that the server doesn't know is refused) takes the payment: the
     * order is pushed to its partner (mPOS) for that device, cancelled there by changing the payment type, and
     * collected as cash.
     */
    @Test
    public void cardPaymentCancelledAndCollectedAsCash() throws Exception {
        deliver("2010", NEXT_STATUS.repeat(2) + "click:status_action_button;wait:2;scan:1A999999;wait:3;scan:1A234567;wait:3;" + NEXT_STATUS);
        assertTrue(ShadowToast.showedToast(app.getString(R.string.successfully_validated_device_error)));
        assertEquals(View.VISIBLE, host.view("changePaymentButton").getVisibility());
        assertEquals(View.GONE, host.view("scanDeviceButton").getVisibility());
        host.steps("click:collectButton;wait:3");
        JsonObject payment = state().getAsJsonArray("mpos_payments").get(0).getAsJsonObject();
        assertEquals("1A234567", payment.get("SN").getAsString());
        assertEquals("PENDING", payment.get("state").getAsString());
        host.steps("click:changePaymentButton;menu:Change payment type;wait:2");
        assertEquals("CANCELLED", state().getAsJsonArray("mpos_payments").get(0).getAsJsonObject().get("state").getAsString());
        assertEquals(app.getString(R.string.collect_cash), text("collectButton"));
        host.steps("click:collectButton;click:collectButton;wait:3");
        JsonObject order = endsOnTheOrderList("2010");
        assertEquals("cash", order.get("pament_type").getAsString());
        assertTrue(order.getAsJsonArray("payments").toString().contains("changed to cash"));
    }
}
