/*
 * Receives the outcome of a driver compliance check for one stop of an order. Both outcomes log
 * the order, the stop's id and radius, and the check type. Success then records compliance through
 * the view model with the method "geo". Failure posts a pin prompt and logs the error message
 * against the order.
 */
package app.order.detail;

import com.braratro.ondemandonduty.db.entity.order.Point;

import app.driver.ResultCallback;

import timber.log.Timber;

public class DriverComplianceCallback implements ResultCallback {
	public final OrderDetailViewModel viewModel;
	public final String orderId;
	public final Point point;
	public final String type;

	public DriverComplianceCallback(OrderDetailViewModel viewModel,
									String orderId,
									Point point,
									String type) {
		this.viewModel = viewModel;
		this.orderId = orderId;
		this.point = point;
		this.type = type;
	}

	@Override public void onError(Exception ex) {
		Timber.i("DriverCompliance order:" + orderId +
				"\tstore id:" + point.getPoiId() + "\tradius:" + point.getRadius() +
				"\ttype:" + type + "\tfailed:" + ex.getLocalizedMessage(), new Object[0]);
		// The validation message is the check type with "_PIN" appended, so a type of X gives
		// "X_PIN".
		viewModel.validationMessage.setValue(type + "_PIN");
		viewModel.actionRepository.logEvent(orderId, ex.getLocalizedMessage());
	}

	@Override public void onResult(Object result) {
		Timber.i("DriverCompliance order:" + orderId +
				"\tstore id:" + point.getPoiId() + "\tradius:" + point.getRadius() +
				"\ttype:" + type + "\tsuccess", new Object[0]);
		// Type comes first here and the order id second, with the literal "geo" as the method.
		viewModel.updateCompliance(type, orderId, "geo");
	}
}
