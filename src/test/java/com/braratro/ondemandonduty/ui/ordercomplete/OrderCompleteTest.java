package com.braratro.ondemandonduty.ui.ordercomplete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.di.AppComponent;
import app.driver.PreferenceStore;
import app.order.OrderRepository;
import app.packages.PackageDetailFragment;
import app.payment.PaymentFragment;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.order.PointPackage;
import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity;
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Audio;

import host.AppHost;
import host.Driver;
import host.Gestures;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Order completion (jobs C1-C8) of the seeded driver2's orders: the order detail confirms "Delivered", which
 * opens OrderCompleteActivity, whose steps end the order against the backend stand-in (read back from its
 * /state) and return to the order list.
 */
@RunWith(AppHost.Runner.class)
@Config(qualifiers = "w360dp-h640dp")
public class OrderCompleteTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity screen;

    @Before
    public void signIn() {
        Driver.signIn("driver2", "pass1234");
        Driver.open(OrderListActivity.class);
    }

    /** Answers Yes to the order's status button until the last point is delivered; completion opens (OrderDetailActivity.finishOrder). */
    private void deliver(String orderId) {
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(app, OrderDetailActivity.class).putExtra("external_id", orderId)).setup().get();
        AppHost.settle(1);
        shadowOf(app).clearNextStartedActivities();
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            detail.statusActionButton.performClick();
            AppHost.settle(0.5);
            ShadowDialog.getLatestDialog().findViewById(R.id.button_yes).performClick();
            AppHost.settle(1);
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderCompleteActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(orderId, next.getStringExtra("externalId"));
        assertTrue(detail.isFinishing());
        screen = Robolectric.buildActivity(OrderCompleteActivity.class, next).setup().get();
        AppHost.settle(1);
    }

    private View view(int id) {
        return screen.findViewById(id);
    }

    private void tap(int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view(id).performClick();
        AppHost.settle(1);
    }

    private Fragment step() {
        return ((OrderCompleteActivity) screen).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static JsonObject order(String id) throws Exception {
        String proxy = AppComponent.get().provide(PreferenceStore.class).getConfig().getProxyUrl();
        try (InputStream in = new URL(proxy.replace("/proxy", "/state")).openStream()) {
            for (com.google.gson.JsonElement o : JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("orders")) {
                if (id.equals(o.getAsJsonObject().get("id").getAsString())) return o.getAsJsonObject();
            }
        }
        throw new AssertionError("no order " + id);
    }

    private void endsOnTheOrderList(String orderId) throws Exception {
        assertEquals(OrderListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        JsonObject order = order(orderId);
        assertTrue(order.get("finished").getAsBoolean());
        assertTrue(order.get("paid").getAsBoolean());
    }

    /** C1, C2, C5, C8: packages picked by tap, select-all and scan; the rest rejected with a reason; cash collected. */
    @Test
    public void packagesRejectedWithAReasonAndCashCollected() throws Exception {
        deliver("2008");
        PackageDetailFragment packages = (PackageDetailFragment) step();
        RecyclerView rows = (RecyclerView) view(R.id.packageRecyclerView);
        assertEquals(3, rows.getAdapter().getItemCount());
        tap(R.id.selectAllImageView);
        for (PointPackage p : packages.scanController.getPackages()) assertTrue(p.isSelected());
        tap(R.id.selectAllImageView);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.packageCheckbox).performClick();
        tap(R.id.scanImageView);
        packages.getBarcodeCallback().barcodeResult(new BarcodeResult(new Result("PKG-2008-2", null, null, BarcodeFormat.CODE_128), null));
        AppHost.settle(2.5);
        tap(R.id.rejectTextView);
        tap(R.id.confirmButton);
        Spinner reasons = (Spinner) view(R.id.reasonSpinner);
        assertEquals(4, reasons.getAdapter().getCount());
        Gestures.perform("select", "reasonSpinner=2", screen, name -> reasons);
        AppHost.settle(0.5);
        tap(R.id.positiveAction);
        assertTrue(step() instanceof PaymentFragment);
        assertEquals("35.0", ((TextView) view(R.id.amountTextView)).getText().toString());
        tap(R.id.collectButton);
        AppHost.settle(2);
        endsOnTheOrderList("2008");
        JsonObject returned = order("2008").getAsJsonObject("return");
        assertEquals("Expired", returned.get("reason").getAsString());
        assertEquals("[{\"id\":\"P283\",\"quantity\":5}]", returned.get("return_orders").toString());
        assertEquals("35.0", order("2008").get("collected_amount").getAsString());
    }

    /** C3, C4, C7, C8: no signature and no document number are refused; the signature, photo and document are kept. */
    @Test
    public void signaturePhotoAndDocumentProofs() throws Exception {
        deliver("2007");
        tap(R.id.saveButton);
        assertEquals(app.getString(R.string.please_enter_sign), ShadowToast.getTextOfLatestToast());
        Gestures.perform("draw", "drawableArea", screen, name -> view(app.getResources().getIdentifier(name, "id", app.getPackageName())));
        tap(R.id.saveButton);
        CameraView camera = (CameraView) view(R.id.cameraView);
        assertEquals(Audio.OFF, camera.getAudio());
        Gestures.perform("picture", "", screen, null);
        AppHost.settle(1);
        tap(R.id.accept);
        OrderRepository orders = AppComponent.get().provide(OrderRepository.class);
        assertEquals(2, orders.pointProofDao.getPointProofById("2007", 0).size());
        assertEquals(3, ((Spinner) view(R.id.documentSpinner)).getAdapter().getCount());
        tap(R.id.submit_button);
        assertEquals(app.getString(R.string.input_document), ShadowToast.getTextOfLatestToast());
        ((TextView) view(R.id.documentValue)).setText("784-1234");
        tap(R.id.submit_button);
        AppHost.settle(2);
        endsOnTheOrderList("2007");
        assertEquals("784-1234", order("2007").getAsJsonArray("proofs").get(0).getAsJsonObject().get("pod_number").getAsString());
    }

    /** C5, C6: the card order is pushed to its partner (mPOS), cancelled by changing the payment type, and collected as cash. */
    @Test
    public void cardPaymentCancelledAndCollectedAsCash() throws Exception {
        AppComponent.get().provide(OrderRepository.class).orderDao.updateDeviceIdStatus("CREDIT CARD", true, "2010");
        AppComponent.get().provide(PreferenceStore.class).setCardPaymentDeviceId("1A234567");
        deliver("2010");
        assertEquals(View.VISIBLE, view(R.id.changePaymentButton).getVisibility());
        assertEquals(View.GONE, view(R.id.scanDeviceButton).getVisibility());
        tap(R.id.collectButton);
        assertEquals("MPOS-LOCAL-01", AppComponent.get().provide(PreferenceStore.class).getDetail().getAccessCode());
        tap(R.id.changePaymentButton);
        Gestures.perform("menu", "Change payment type", screen, null);
        AppHost.settle(1);
        assertEquals(app.getString(R.string.collect_cash), ((TextView) view(R.id.collectButton)).getText().toString());
        tap(R.id.collectButton);
        tap(R.id.collectButton);
        AppHost.settle(2);
        endsOnTheOrderList("2010");
        JsonObject order = order("2010");
        assertEquals("cash", order.get("pament_type").getAsString());
        assertTrue(order.getAsJsonArray("payments").toString().contains("changed to cash"));
    }
}
