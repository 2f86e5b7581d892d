/*
 * Handles the reply to an arrived-for-pickup status report. With flag 1 and a result of "1" it
 * marks the driver ARRIVED and confirms pickup with the "Geo" method; any other result, or an
 * error, posts an empty ErrorData to the view model's order error.
 */
package app.order.detail;

import android.util.Log;

import com.braratro.ondemandonduty.model.ErrorData;

import app.driver.ResultCallback;

public class ArrivedForPickupCallback implements ResultCallback {
	public final OrderDetailViewModel viewModel;
	public final int flag;
	public final String eventId;

	public ArrivedForPickupCallback(OrderDetailViewModel viewModel, int flag, String eventId) {
		this.viewModel = viewModel;
		this.flag = flag;
		this.eventId = eventId;
	}

	@Override public void onError(Exception ex) {
		Log.i("AFP", "updateArrivedForPickupGeoEventStatus onFailure" + ex);
		viewModel.orderError.setValue(new ErrorData());
	}

	@Override public void onResult(Object result) {
		String statusString = (String) result;
		Log.i("AFP", "updateArrivedForPickupGeoEventStatus onSuccess" + statusString);
		// Both conditions must hold, so a flag of 0 always ends in the order error. The text test
		// ignores case and accepts only the exact string "1".
		if (flag == 1 && statusString.equalsIgnoreCase("1")) {
			viewModel.prefs.setDriverStatus("ARRIVED");
			viewModel.confirmPickup(eventId, "Geo");
		} else {
			viewModel.orderError.setValue(new ErrorData());
		}
	}
}
