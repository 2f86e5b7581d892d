package com.braratro.ondemandonduty.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braratro.ondemandonduty.R;

import host.AppHost;
import host.Driver;
import host.Gestures;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The driver's profile (jobs P1-P7) of the seeded driver2 against the backend stand-in: the order summary of a
 * picked date range, a bill taken with the camera and uploaded, its history and file, and the cash centres.
 */
@RunWith(AppHost.Runner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ProfileTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ProfileActivity profile;

    @Before
    public void openProfile() {
        Driver.signIn("driver2", "pass1234");
        profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        AppHost.settle(2);
    }

    private void tap(String id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Gestures.perform("click", id, profile, null);
        AppHost.settle(1);
    }

    private String text(int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    /** P1-P4: the summary with its COD card; no dates are refused; a picked range comes back with its figures. */
    @Test
    public void summaryOfAPickedRange() {
        assertEquals("3", text(R.id.text_cod_assigned_orders_value));
        tap("layout_calendar");
        tap("button_go_back");
        assertEquals("No dates selected", ShadowToast.getTextOfLatestToast());
        // Sunday and Wednesday of the current month's third row of days (always days of the month)
        java.util.Calendar today = java.util.Calendar.getInstance();
        Gestures.perform("tap", "calendarView=0.07,0.38", profile, name -> profile.findViewById(R.id.calendarView));
        Gestures.perform("tap", "calendarView=0.5,0.38", profile, name -> profile.findViewById(R.id.calendarView));
        tap("button_go_back");
        AppHost.settle(2);
        assertEquals(app.getString(R.string.header_profile), text(R.id.text_header));
        assertTrue(text(R.id.text_date), text(R.id.text_date).contains(new java.text.SimpleDateFormat("MMMM", java.util.Locale.ENGLISH).format(today.getTime())));
        assertTrue(text(R.id.text_time), text(R.id.text_time).startsWith("Wednesday"));
    }

    /** P5-P7: no bill is refused; a photographed bill is uploaded, listed and opened; back returns to the profile; cash centres list. */
    @Test
    public void billUploadedListedAndOpened() {
        tap("button_bills");
        tap("fab_upload_bill");
        tap("submit_button");
        assertEquals(app.getString(R.string.bill_empty), ShadowToast.getTextOfLatestToast());
        tap("button_camera");
        Gestures.perform("picture", "", profile, null);
        AppHost.settle(1);
        tap("accept");
        tap("select_bill_type");
        Gestures.perform("item", "reasonRecycleView=1", profile, name -> org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.reasonRecycleView));
        ((TextView) profile.findViewById(R.id.bill_amount)).setText("18.5");
        tap("image_tick");
        assertEquals(1, ((RecyclerView) profile.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        tap("submit_button");
        AppHost.settle(2);
        assertEquals(app.getString(R.string.bill_successful), ShadowToast.getTextOfLatestToast());
        tap("button_bills");
        tap("fab_bill_history");
        AppHost.settle(1);
        RecyclerView history = profile.findViewById(R.id.recyclerview_history);
        assertEquals(1, history.getAdapter().getItemCount());
        history.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.settle(2);
        assertEquals("Parking Bill", text(R.id.text_name));
        profile.onBackPressed();
        AppHost.settle(1);
        profile.onBackPressed();
        AppHost.settle(1);
        assertEquals(app.getString(R.string.header_profile), text(R.id.text_header));
        tap("text_cash_centers");
        AppHost.settle(2);
        RecyclerView centres = profile.findViewById(R.id.recyclerview_collection);
        assertEquals(View.VISIBLE, centres.getVisibility());
        assertEquals(2, centres.getAdapter().getItemCount());
    }
}
