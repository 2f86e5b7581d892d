/*
 * Handles the result of validating the driver's location. A success passes the returned event id
 * to postAction with flag 1. A failure reports a geofence event with flag 0, chained to an
 * ArrivedForPickupCallback.
 */
package app.order.detail;

import android.util.Log;

import app.driver.ResultCallback;

public class LocationValidationCallback implements ResultCallback {
	public final OrderDetailViewModel viewModel;
	public final String driverId;

	public LocationValidationCallback(OrderDetailViewModel viewModel, String driverId) {
		this.viewModel = viewModel;
		this.driverId = driverId;
	}

	@Override public void onError(Exception ex) {
		Log.i("AFP", "validateDriverLocation " + ex.getMessage());
		// The driver id doubles as the chained callback's event id. Because of flag 0, that
		// callback cannot reach its confirm-pickup branch, so either reply ends in an order error.
		viewModel.actionRepository.reportGeofence(driverId, ex.getMessage(), 0,
				new ArrivedForPickupCallback(viewModel,0,driverId));
	}

	@Override public void onResult(Object result) {
		String eventId = (String) result;
		Log.i("AFP", "validateDriverLocation " + eventId);
		OrderDetailViewModel.postAction(viewModel, driverId, eventId, 1);
	}
}
