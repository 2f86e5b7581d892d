/*
 * Dispatches LiveData emissions for five screens by the kind fixed at construction. Kind 0 drives
 * order completion: it stores the emitted proof list on the activity, asks it for the next step
 * and either opens the matching proof fragment, or for "Done" completes the order, first posting a
 * return-route request when a package is stored for it. Kinds 1 to 3 forward a package status
 * message, open the offline screen or show a toast, and refill a status adapter; any other kind
 * closes the change-location dialog. A JSONException from building the return payload is rethrown
 * unchanged through sneakyThrow.
 */
package app.payment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import app.common.DateUtils;
import app.packages.PackageConfirmFragment;
import app.ui.BaseViewModel;
import app.driver.SyncApi;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.model.PackageItemWithQuantity;
import com.braratro.ondemandonduty.ui.offline.OfflineActivity;
import com.braratro.ondemandonduty.ui.ordercomplete.OrderCompleteActivity;
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;
import com.braratro.ondemandonduty.ui.otherstatus.OtherStatusAdapter;
import com.braratro.ondemandonduty.ui.otherstatus.OtherStatusDialogFragment;
import com.braratro.ondemandonduty.ui.proof.changelocation.ChangeLocationDialogFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MultiActionObserver implements androidx.lifecycle.Observer
{
    // Selects which screen and data this observer handles.
    public final int kind;
    public final Object target;

    /**
     * Only stores the pair; the kind decides which cast onChanged applies to the target, so the
     * two must agree.
     */
    public MultiActionObserver(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object q2) {
        // The checked JSONException can only come from JSONObject.put while building
        // return_orders; the catch lets onChanged keep the Observer signature without declaring
        // it.
        try {
            switch (this.kind) {
                case 0: {
                    final OrderCompleteActivity orderCompleteActivity = (OrderCompleteActivity)this.target;
                    final List list = (List)q2;
                    Log.i("OrderCompleteActivity", "OrderCompleteActivity orderProof" + GsonInstrumentation.toJson(new Gson(), list));
                    // The proof list is stored on the activity before getNextStep is called.
                    orderCompleteActivity.orderProofs = list;
                    final String confirmNextStep = orderCompleteActivity.getNextStep();
                    final String s = "REQUESTED_TYPE";
                    final String s2 = "external_id";
                    // A switch on a String throws NullPointerException when the value is null; a
                    // step not listed here falls to default and nothing happens.
                    switch (confirmNextStep) {
                        // Each proof step opens its fragment with REQUESTED_TYPE set to
                        // "MANDATORY" and the order's external id in the bundle.
                        case "proof": {
                            Log.i("OrderCompleteActivity", "OrderCompleteActivity collectDocument");
                            final Bundle bundle = new Bundle();
                            bundle.putString(s, "MANDATORY");
                            bundle.putString(s2, orderCompleteActivity.getExternalId());
                            orderCompleteActivity.openFragment(bundle, new DocumentProofFragment());
                            break;
                        }
                        case "Done": {
                            Log.i("OrderCompleteActivity", "OrderCompleteActivity CONFIRMATION_DONE" + GsonInstrumentation.toJson(new Gson(), orderCompleteActivity.getNextStep()));
                            // The loader is shown before either path below starts its request or
                            // completion.
                            orderCompleteActivity.progressLoader.show();
                            final OrderDetailResponse orderDetail = orderCompleteActivity.orderDetail;
                            if (orderDetail != null) {
                                final BaseViewModel orderCompleteViewModel = orderCompleteActivity.orderCompleteViewModel;
                                final String externalID = orderDetail.getExternalId();
                                // A package counts as selected when the value stored for this
                                // order is anything other than the empty string; in that case a
                                // return route is requested instead of completing the order
                                // directly.
                                if (!"".equals(orderCompleteViewModel.prefs.getSelectedPackage(externalID))) {
                                    final OrderProofViewModel orderCompleteViewModel2 = orderCompleteActivity.orderCompleteViewModel;
                                    final OrderDetailResponse orderDetail2 = orderCompleteActivity.orderDetail;
                                    final String externalId = orderDetail2.getExternalId();
                                    // Config is fetched first because config.getProxyUrl() is read
                                    // when posting.
                                    orderCompleteViewModel2.fetchConfig();
                                    final HashMap<String, String> hashMap = new HashMap<>();
                                    final String imsi = orderCompleteViewModel2.loginResponse.getImsi();
                                    hashMap.put("imsi", imsi);
                                    hashMap.put("action", "createReturnRoute");
                                    hashMap.put("order_id", externalId);
                                    final String selectedPackage = orderCompleteViewModel2.prefs.getSelectedPackage(externalId);
                                    hashMap.put("items", selectedPackage);
                                    final List<PackageItemWithQuantity> packageItems = orderCompleteViewModel2.prefs.getPackageItems(externalId);
                                    final JSONArray jsonArray = new JSONArray();
                                    // Each stored item becomes one object with its id and
                                    // quantity; for example, one item with id A and quantity 2
                                    // yields a one-element array holding those two values, and the
                                    // array's text is sent as return_orders.
                                    for (final PackageItemWithQuantity next : packageItems) {
                                        final JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("id", next.getId());
                                        jsonObject.put("quantity", next.getQuantity());
                                        jsonArray.put(jsonObject);
                                    }
                                    final String jsonArrayInstrumented = JSONArrayInstrumentation.toString(jsonArray);
                                    hashMap.put("return_orders", jsonArrayInstrumented);
                                    final String selectedReason = orderCompleteViewModel2.prefs.getPackageReason(externalId);
                                    hashMap.put("reason", selectedReason);
                                    // The time stamp is taken when the payload is built, not when
                                    // the request is sent.
                                    final String timeStamp = DateUtils.getDateTimeStamp();
                                    hashMap.put("time", timeStamp);
                                    hashMap.put("offline", "0");
                                    orderCompleteViewModel2.putDriverInfo(hashMap);
                                    // The payload is posted through postSignature under the
                                    // order's external id, with OrderCompletionCallback handling
                                    // the result.
                                    orderCompleteViewModel2.configStore.postSignature(externalId, orderCompleteViewModel2.config.getProxyUrl(), hashMap, (SyncApi.ApiCallback) new OrderCompletionCallback(orderCompleteViewModel2));
                                    break;
                                }
                                else {
                                    final OrderProofViewModel orderCompleteViewModel3 = orderCompleteActivity.orderCompleteViewModel;
                                    final OrderDetailResponse orderDetail3 = orderCompleteActivity.orderDetail;
                                    // With no package stored, the view model completes the order
                                    // from the detail the activity already holds.
                                    orderCompleteViewModel3.completeOrder(orderDetail3);
                                    break;
                                }
                            }
                            else if (orderCompleteActivity.getExternalId() != null) {
                                final OrderProofViewModel orderCompleteViewModel4 = orderCompleteActivity.orderCompleteViewModel;
                                final String activityExternalId = orderCompleteActivity.getExternalId();
                                orderCompleteViewModel4.getOrderDetail().setValue(orderCompleteViewModel4.orderRepository.getOrderDetail(activityExternalId));
                                final OrderProofViewModel orderCompleteViewModel5 = orderCompleteActivity.orderCompleteViewModel;
                                orderCompleteViewModel5.refreshOrderProof(orderCompleteActivity.getExternalId());
                                break;
                            }
                            // With neither a detail nor an external id, "Done" does nothing apart
                            // from showing the loader.
                            break;
                        }
                        case "signature": {
                            Log.i("OrderCompleteActivity", "OrderCompleteActivity getSignature");
                            final Bundle bundle = new Bundle();
                            bundle.putString(s, "MANDATORY");
                            bundle.putString(s2, orderCompleteActivity.getExternalId());
                            orderCompleteActivity.openFragment(bundle, new SignatureFragment());
                            break;
                        }
                        case "photo": {
                            Log.i("OrderCompleteActivity", "OrderCompleteActivity takePicture");
                            final Bundle bundle = new Bundle();
                            bundle.putString(s, "MANDATORY");
                            bundle.putString(s2, orderCompleteActivity.getExternalId());
                            orderCompleteActivity.openFragment(bundle, new TakePictureFragment());
                            break;
                        }
                        case "cash": {
                            final Bundle bundle2 = new Bundle();
                            bundle2.putString(s, "MANDATORY");
                            bundle2.putString(s2, orderCompleteActivity.getExternalId());
                            orderCompleteActivity.openFragment(bundle2, new PaymentFragment());
                            break;
                        }
                        case "return": {
                            Log.i("OrderCompleteActivity", "OrderCompleteActivity gotoPackage");
                            final Bundle bundle3 = new Bundle();
                            bundle3.putString(s, "MANDATORY");
                            bundle3.putString(s2, orderCompleteActivity.getExternalId());
                            // Unlike the other steps, this opens whatever fragment
                            // getPackageFragment returns rather than a fresh instance.
                            orderCompleteActivity.openFragment(bundle3, orderCompleteActivity.getPackageFragment());
                            break;
                        }
                        default:
                            break;
                    }
                    break;
                }
                case 1: {
                    final PackageConfirmFragment packageConfirmFragment = (PackageConfirmFragment)this.target;
                    final String s3 = (String)q2;
                    Log.i("OrderCompleteActivity", "DetailPackageFragment packageStatusLiveData" + s3);
                    final OrderProofViewModel confirmViewModel = packageConfirmFragment.confirmViewModel;
                    // The status text is pushed into the view model's message LiveData; setValue
                    // must be called on the main thread, which holds because LiveData delivers to
                    // observers there.
                    confirmViewModel.getMessage().setValue(s3);
                    break;
                }
                case 2: {
                    final OrderListActivity orderListActivity = (OrderListActivity)this.target;
                    final boolean booleanValue = (Boolean)q2;
                    Objects.requireNonNull(orderListActivity);
                    // True opens the offline screen; false shows a long toast with the
                    // offline-status message instead.
                    if (booleanValue) {
                        orderListActivity.startActivity(new Intent(orderListActivity, OfflineActivity.class));
                        break;
                    }
                    Toast.makeText(orderListActivity.getApplication(), orderListActivity.getString(R.string.offline_status_not_exist), Toast.LENGTH_LONG).show();
                    break;
                }
                case 3: {
                    final OtherStatusDialogFragment otherStatusDialogFragment = (OtherStatusDialogFragment)this.target;
                    final List list = (List)q2;
                    final OtherStatusAdapter adapter = otherStatusDialogFragment.adapter;
                    // The adapter's items are replaced wholesale and notifyDataSetChanged redraws
                    // the entire list.
                    adapter.items.clear();
                    adapter.items.addAll(list);
                    adapter.notifyDataSetChanged();
                    break;
                }
                default: {
                    final ChangeLocationDialogFragment changeLocationDialogFragment = (ChangeLocationDialogFragment)this.target;
                    final String s4 = (String)q2;
                    Objects.requireNonNull(changeLocationDialogFragment);
                    // Any emission closes the dialog: the helper is hidden first, then the
                    // fragment is dismissed.
                    changeLocationDialogFragment.dialogHelper.hide();
                    changeLocationDialogFragment.dismiss();
                    break;
                }
            }
        }
        catch (JSONException e) {
            // The throw keyword is only there for the compiler; sneakyThrow itself throws and
            // never returns.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // Because T is erased, this cast is unchecked and does nothing at runtime, so the original
        // checked exception propagates without onChanged having to declare it.
        throw (T)thrown;
    }
}
