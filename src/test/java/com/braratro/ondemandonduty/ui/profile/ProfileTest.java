package com.braratro.ondemandonduty.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braratro.ondemandonduty.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The driver's profile of the seeded driver2 against the backend stand-in, from the start: the order
 * summary of a picked date range, the distance travelled, a bill taken with the camera and uploaded, its history
 * and file, and the cash centres.
 */
@RunWith(AppHost.Runner.class)
public class ProfileTest {
    private static final String PROFILE = "type:email=driver2;type:password=pass1234;click:email_sign_in_button;wait:3;";
    private final Application app = RuntimeEnvironment.getApplication();

    private static String text(AppHost host, String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    /** The summary with its COD card; no dates are refused; a picked range comes back with its figures. */
    @Test
    public void summaryOfAPickedRange() throws Exception {
        AppHost host = AppHost.launch().steps(PROFILE + "click:profileLayout;wait:3");
        assertEquals("3", text(host, "text_cod_assigned_orders_value"));
        host.steps("click:layout_calendar;click:button_go_back");
        assertEquals("No dates selected", ShadowToast.getTextOfLatestToast());
        // Sunday and Wednesday of the current month's third row of days (always days of the month)
        String month = new java.text.SimpleDateFormat("MMMM", java.util.Locale.ENGLISH).format(new java.util.Date());
        host.steps("tap:calendarView=0.07,0.38;tap:calendarView=0.5,0.38;click:button_go_back;wait:2");
        assertEquals(app.getString(R.string.header_profile), text(host, "text_header"));
        assertTrue(text(host, "text_date"), text(host, "text_date").contains(month));
        assertTrue(text(host, "text_time"), text(host, "text_time").startsWith("Wednesday"));
        // the server's events still reach the screen after its back steps
        host.steps("event:AD=1001;wait:2");
        assertEquals(app.getString(R.string.new_order_assigned), ShadowToast.getTextOfLatestToast());
    }

    /** After fixes along a route on duty, the distance tab shows the answer's km in its large value, with its type, no longer loading. */
    @Test
    public void distanceTravelledShowsTheKmOfTheAnswer() throws Exception {
        AppHost host = AppHost.launch().steps(PROFILE + "click:shift_button;click:confirm_button;wait:2;fix:25.2048,55.2708;wait:6;"
                + "fix:25.2200,55.2800;wait:6;fix:25.2350,55.2950;wait:2;click:profileLayout;wait:3;tap:tab_layout=0.75,0.5;wait:2");
        String km = text(host, "distance"); // the answer's km in the tab's small line
        assertNotEquals("0", km);
        assertEquals(km, text(host, "text_total_distance_value"));
        assertEquals("day", text(host, "text_total_distance_type"));
        View tab = host.view("text_total_distance_value");
        while (!(tab instanceof ShimmerFrameLayout)) tab = (View) tab.getParent();
        assertFalse(((ShimmerFrameLayout) tab).isShimmerStarted());
    }

    /**
     * With no bill yet the history is empty (the server's "No Bills found" error through the profile API's
     * converter); no bill is refused; a photographed bill is uploaded, listed and opened (and stays open when the
     * device is turned); back returns to the
     * profile; cash centres list.
     */
    @Test
    public void billUploadedListedAndOpened() throws Exception {
        AppHost host = AppHost.launch().steps(PROFILE + "click:profileLayout;wait:3;click:button_bills;click:fab_bill_history;wait:2");
        assertEquals(View.VISIBLE, host.view("empty_view").getVisibility());
        host.steps("back;wait:1;click:button_bills;click:fab_upload_bill;click:submit_button");
        assertEquals(app.getString(R.string.bill_empty), ShadowToast.getTextOfLatestToast());
        host.steps("click:button_camera;wait:1;picture;wait:1;click:accept;click:select_bill_type;item:reasonRecycleView=1;type:bill_amount=.;click:image_tick");
        assertEquals(app.getString(R.string.empty_bill_amount), ShadowToast.getTextOfLatestToast());
        host.steps("type:bill_amount=18.5;click:image_tick");
        assertEquals(1, ((RecyclerView) host.view("recycler_view")).getAdapter().getItemCount());
        host.steps("click:submit_button;wait:3");
        assertEquals(app.getString(R.string.bill_successful), ShadowToast.getTextOfLatestToast());
        host.steps("click:button_bills;click:fab_bill_history;wait:2");
        assertEquals(1, ((RecyclerView) host.view("recyclerview_history")).getAdapter().getItemCount());
        host.steps("item:recyclerview_history=0;wait:2;rotate;wait:1");
        assertEquals("Parking Bill", text(host, "text_name"));
        host.steps("back;wait:1;back;wait:1");
        assertEquals(app.getString(R.string.header_profile), text(host, "text_header"));
        host.steps("click:text_cash_centers;wait:2");
        RecyclerView centres = (RecyclerView) host.view("recyclerview_collection");
        assertEquals(View.VISIBLE, centres.getVisibility());
        assertEquals(2, centres.getAdapter().getItemCount());
    }
}
