/*
 * Routes LiveData updates to one of five screens, picked by an integer kind fixed at construction.
 * The owner is cast to that screen's class and the value to the matching payload type. Kind 0
 * shows a barcode's raw value in a result sheet, 1 opens a chat dialog with a JSON list, and 2 may
 * start an upload tagged pod and always starts an OrderPodTask. Kind 3 fills a revenue summary and
 * hides empty categories, and any other kind stores a note and closes its dialog. A wrong owner or
 * value throws ClassCastException at the first cast.
 */
package app.callbacks;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.order.detail.ActivityHost;
import app.profile.ProfileCodFragment;
import results.BarcodeField;
import barcode.BarcodeResultFragment;
import com.google.gson.Gson;
import com.lib.scanners.LiveBarcodeScanningActivity;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.model.profile.RevenueModel;
import com.braratro.ondemandonduty.ui.notification.NotificationDialogFragment;
import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity;
import com.braratro.ondemandonduty.ui.proof.chatcustomer.ChatDialogFragment;
import com.braratro.ondemandonduty.ui.proof.shownotes.AddNoteDialogFragment;
import com.braratro.ondemandonduty.utilities.DividerView;
import scanning.BarcodeResult;
import app.order.pod.OrderPodTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only its two final fields. As a raw Observer it gets no type checking, so types are
 * enforced only by the casts inside onChanged.
 */
public final class ResultUpdateObserver implements Observer {
    // selects which owner type and value type this observer handles
    public final int kind;
    /**
     * Must match kind: 0 LiveBarcodeScanningActivity, 1 NotificationDialogFragment, 2
     * OrderDetailActivity, 3 ProfileCodFragment, any other value AddNoteDialogFragment.
     */
    public final Object owner;

    public ResultUpdateObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        // The default branch takes every kind other than 0 to 3, negative values included.
        switch (this.kind) {
            case 0:
                LiveBarcodeScanningActivity liveBarcodeScanningActivity = (LiveBarcodeScanningActivity) this.owner;
                BarcodeResult barcodeResult = (BarcodeResult) value;
                // A null result does nothing. A null raw value becomes an empty string, so the
                // list always holds exactly one field.
                if (barcodeResult != null) {
                    ArrayList arrayList = new ArrayList();
                    String rawValue = barcodeResult.getRawValue();
                    arrayList.add(new BarcodeField("Raw Value", rawValue == null ? "" : rawValue));
                    FragmentManager fragmentManager = liveBarcodeScanningActivity.getSupportFragmentManager();
                    BarcodeResultFragment barcodeResultFragment = new BarcodeResultFragment();
                    Bundle bundle = new Bundle();
                    // The field travels in the fragment's arguments Bundle rather than through a
                    // setter, so it survives the fragment being recreated by the FragmentManager.
                    bundle.putParcelableArrayList("arg_barcode_field_list", arrayList);
                    barcodeResultFragment.setArguments(bundle);
                    barcodeResultFragment.show(fragmentManager, "BarcodeResultFragment");
                    return;
                }
                return;
            case 1:
                NotificationDialogFragment notificationDialogFragment = (NotificationDialogFragment) this.owner;
                List list = (List) value;
                // The dialog opens only when the owner's label is set. The label goes in as
                // order_id, and the list is serialized to a JSON string with Gson, so the chat
                // dialog receives text, not objects.
                String str = notificationDialogFragment.label;
                if (str != null) {
                    ChatDialogFragment chatDialogFragment = new ChatDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", str);
                    bundle.putString("chat_list", GsonInstrumentation.toJson(new Gson(), list));
                    chatDialogFragment.setArguments(bundle);
                    chatDialogFragment.show(notificationDialogFragment.getActivity().getSupportFragmentManager(), chatDialogFragment.getTag());
                    return;
                }
                return;
            case 2:
                OrderDetailActivity orderDetailActivity = (OrderDetailActivity) this.owner;
                Boolean bool = (Boolean) value;
                // The upload starts only for true with a non-null order detail and external id.
                // The flag reset and the new OrderPodTask run on every update, including false.
                if (bool.booleanValue() && orderDetailActivity.orderDetail != null && orderDetailActivity.orderDetail.getExternalId() != null) {
                    orderDetailActivity.startUploadService(orderDetailActivity.orderDetail.getExternalId(), "pod");
                }
                orderDetailActivity.hasActivityResult = false;
                new OrderPodTask(orderDetailActivity).start();
                return;
            case 3:
                ProfileCodFragment profileCodFragment = (ProfileCodFragment) this.owner;
                RevenueModel revenueModel = (RevenueModel) value;
                // Each lookup calls getView() again and finds the child by id. Numbers are written
                // with String.valueOf, so counts appear as plain integers.
                View totalAmountRoot = profileCodFragment.getView();
                // Declared ahead because the postal label is looked up in two separate exits
                // below, each assigning it before the cast.
                View postLabel = null;
                ((TextView) (totalAmountRoot == null ? null : totalAmountRoot.findViewById(R.id.text_total_amount_value))).setText(String.valueOf(revenueModel.getTotal()));
                View currencyRoot = profileCodFragment.getView();
                ((TextView) (currencyRoot == null ? null : currencyRoot.findViewById(R.id.text_total_amount_currency))).setText(revenueModel.getCurrency());
                View deliveredRoot = profileCodFragment.getView();
                ((TextView) (deliveredRoot == null ? null : deliveredRoot.findViewById(R.id.text_delivered_orders_value))).setText(String.valueOf(revenueModel.getDeliveredOrders()));
                View notDeliveredRoot = profileCodFragment.getView();
                ((TextView) (notDeliveredRoot == null ? null : notDeliveredRoot.findViewById(R.id.text_not_delivered_orders_value))).setText(String.valueOf(revenueModel.getNotDeliveredOrders()));
                View assignedRoot = profileCodFragment.getView();
                ((TextView) (assignedRoot == null ? null : assignedRoot.findViewById(R.id.text_assigned_orders_value))).setText(String.valueOf(revenueModel.getAssignedOrders()));
                // The orders block, its divider and its label hide only when assigned and
                // delivered are both zero. For example, assigned 0, delivered 0 and not delivered
                // 3 still hides the block, even though the not-delivered number was written above.
                if (revenueModel.getAssignedOrders() == 0 && revenueModel.getDeliveredOrders() == 0) {
                    View orderValuesRoot = profileCodFragment.getView();
                    ((LinearLayout) (orderValuesRoot == null ? null : orderValuesRoot.findViewById(R.id.layout_order_values))).setVisibility(View.GONE);
                    View dividerRoot = profileCodFragment.getView();
                    ((DividerView) (dividerRoot == null ? null : dividerRoot.findViewById(R.id.view_divider_first))).setVisibility(View.GONE);
                    View ordersLabelRoot = profileCodFragment.getView();
                    ((TextView) (ordersLabelRoot == null ? null : ordersLabelRoot.findViewById(R.id.text_orders_label))).setVisibility(View.GONE);
                } else {
                    View orderValuesRoot = profileCodFragment.getView();
                    ((LinearLayout) (orderValuesRoot == null ? null : orderValuesRoot.findViewById(R.id.layout_order_values))).setVisibility(View.VISIBLE);
                    View dividerRoot = profileCodFragment.getView();
                    ((DividerView) (dividerRoot == null ? null : dividerRoot.findViewById(R.id.view_divider_first))).setVisibility(View.VISIBLE);
                    View ordersLabelRoot = profileCodFragment.getView();
                    ((TextView) (ordersLabelRoot == null ? null : ordersLabelRoot.findViewById(R.id.text_orders_label))).setVisibility(View.VISIBLE);
                }
                // Every category follows one rule: a zero count hides both value and label, and
                // any other count writes the number and shows both. For example, food 0 hides the
                // food row, while groceries 2 shows 2.
                if (revenueModel.getEcommerceCount() == 0) {
                    View ecommerceValueRoot = profileCodFragment.getView();
                    ((TextView) (ecommerceValueRoot == null ? null : ecommerceValueRoot.findViewById(R.id.text_ecommerce_value))).setVisibility(View.GONE);
                    View ecommerceLabelRoot = profileCodFragment.getView();
                    ((TextView) (ecommerceLabelRoot == null ? null : ecommerceLabelRoot.findViewById(R.id.text_ecommerce_label))).setVisibility(View.GONE);
                } else {
                    View ecommerceTextRoot = profileCodFragment.getView();
                    ((TextView) (ecommerceTextRoot == null ? null : ecommerceTextRoot.findViewById(R.id.text_ecommerce_value))).setText(String.valueOf(revenueModel.getEcommerceCount()));
                    View ecommerceValueRoot = profileCodFragment.getView();
                    ((TextView) (ecommerceValueRoot == null ? null : ecommerceValueRoot.findViewById(R.id.text_ecommerce_value))).setVisibility(View.VISIBLE);
                    View ecommerceLabelRoot = profileCodFragment.getView();
                    ((TextView) (ecommerceLabelRoot == null ? null : ecommerceLabelRoot.findViewById(R.id.text_ecommerce_label))).setVisibility(View.VISIBLE);
                }
                if (revenueModel.getFoodCount() == 0) {
                    View foodValueRoot = profileCodFragment.getView();
                    ((TextView) (foodValueRoot == null ? null : foodValueRoot.findViewById(R.id.text_food_value))).setVisibility(View.GONE);
                    View foodLabelRoot = profileCodFragment.getView();
                    ((TextView) (foodLabelRoot == null ? null : foodLabelRoot.findViewById(R.id.text_food_label))).setVisibility(View.GONE);
                } else {
                    View foodTextRoot = profileCodFragment.getView();
                    ((TextView) (foodTextRoot == null ? null : foodTextRoot.findViewById(R.id.text_food_value))).setText(String.valueOf(revenueModel.getFoodCount()));
                    View foodValueRoot = profileCodFragment.getView();
                    ((TextView) (foodValueRoot == null ? null : foodValueRoot.findViewById(R.id.text_food_value))).setVisibility(View.VISIBLE);
                    View foodLabelRoot = profileCodFragment.getView();
                    ((TextView) (foodLabelRoot == null ? null : foodLabelRoot.findViewById(R.id.text_food_label))).setVisibility(View.VISIBLE);
                }
                if (revenueModel.getGroceriesCount() == 0) {
                    View groceriesValueRoot = profileCodFragment.getView();
                    ((TextView) (groceriesValueRoot == null ? null : groceriesValueRoot.findViewById(R.id.text_groceries_value))).setVisibility(View.GONE);
                    View groceriesLabelRoot = profileCodFragment.getView();
                    ((TextView) (groceriesLabelRoot == null ? null : groceriesLabelRoot.findViewById(R.id.text_groceries_label))).setVisibility(View.GONE);
                } else {
                    View groceriesTextRoot = profileCodFragment.getView();
                    ((TextView) (groceriesTextRoot == null ? null : groceriesTextRoot.findViewById(R.id.text_groceries_value))).setText(String.valueOf(revenueModel.getGroceriesCount()));
                    View groceriesValueRoot = profileCodFragment.getView();
                    ((TextView) (groceriesValueRoot == null ? null : groceriesValueRoot.findViewById(R.id.text_groceries_value))).setVisibility(View.VISIBLE);
                    View groceriesLabelRoot = profileCodFragment.getView();
                    ((TextView) (groceriesLabelRoot == null ? null : groceriesLabelRoot.findViewById(R.id.text_groceries_label))).setVisibility(View.VISIBLE);
                }
                // Postal comes last because its zero branch returns early; any step added after
                // this block would be skipped whenever the postal count is zero.
                if (revenueModel.getPostalCount() == 0) {
                    View postalValueRoot = profileCodFragment.getView();
                    ((TextView) (postalValueRoot == null ? null : postalValueRoot.findViewById(R.id.text_postal_value))).setVisibility(View.GONE);
                    View postalLabelRoot = profileCodFragment.getView();
                    if (postalLabelRoot != null) {
                        postLabel = postalLabelRoot.findViewById(R.id.text_post_label);
                    }
                    ((TextView) postLabel).setVisibility(View.GONE);
                    return;
                }
                View postalTextRoot = profileCodFragment.getView();
                ((TextView) (postalTextRoot == null ? null : postalTextRoot.findViewById(R.id.text_postal_value))).setText(String.valueOf(revenueModel.getPostalCount()));
                View postalValueRoot = profileCodFragment.getView();
                ((TextView) (postalValueRoot == null ? null : postalValueRoot.findViewById(R.id.text_postal_value))).setVisibility(View.VISIBLE);
                View postalLabelRoot = profileCodFragment.getView();
                if (postalLabelRoot != null) {
                    postLabel = postalLabelRoot.findViewById(R.id.text_post_label);
                }
                ((TextView) postLabel).setVisibility(View.VISIBLE);
                return;
            default:
                // Reached for every kind other than 0 to 3, so the owner must be an
                // AddNoteDialogFragment and the value a String.
                AddNoteDialogFragment addNoteDialogFragment = (AddNoteDialogFragment) this.owner;
                // The note is stored before the host is told. The dialog is dismissed whether or
                // not a host is attached.
                addNoteDialogFragment.resultValue = (String) value;
                ActivityHost activityHost = addNoteDialogFragment.orderDetailCallback;
                if (activityHost != null) {
                    ((OrderDetailActivity) activityHost).showSnackbar(addNoteDialogFragment.getResources().getString(R.string.note_collected));
                    // The host is cast to OrderDetailActivity both here and for the snackbar, so
                    // only that activity can act as host. The upload uses the same order detail
                    // and external id guard as kind 2.
                    OrderDetailActivity hostActivity = (OrderDetailActivity) addNoteDialogFragment.orderDetailCallback;
                    if (hostActivity.orderDetail != null && hostActivity.orderDetail.getExternalId() != null) {
                        hostActivity.startUploadService(hostActivity.orderDetail.getExternalId(), "pod");
                    }
                }
                addNoteDialogFragment.dismiss();
                return;
        }
    }
}
