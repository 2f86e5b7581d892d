/*
 * Reacts to LiveData emissions for three screens, choosing the handler by the kind fixed at
 * construction and casting the held target and the emitted value to the types that kind expects.
 * Kind 0 turns a route-status signal on the order-complete screen into a "setPaid" request built
 * from the activity's current order detail and the locally stored collected amount. Kind 1 copies
 * licence and shift data from a login response onto the order list screen. Every other kind
 * rebuilds the chat window from a fresh message list, so kind and target must agree or the cast
 * fails.
 */
package app.payment;

import android.util.Log;

import app.order.OrderRepository;
import app.driver.SyncApi;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.braratro.ondemandonduty.db.entity.ChatMessage;
import com.braratro.ondemandonduty.db.entity.login.LoginResponse;
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.ui.ordercomplete.OrderCompleteActivity;
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;
import com.braratro.ondemandonduty.ui.proof.chatcustomer.ChatDialogFragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class ActivityDataObserver implements androidx.lifecycle.Observer
{
    // Selects which screen and data this observer handles.
    public final int kind;
    public final Object target;

    /**
     * Only stores the pair; the kind given here decides which cast onChanged later applies to the
     * target, so it must match the object passed in.
     */
    public ActivityDataObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        OrderDetailResponse orderDetailResponse;
        int i = this.kind;
        Object obj2 = this.target;
        // Only 0 and 1 are matched explicitly; any other value, negative ones included, takes the
        // chat branch.
        switch (i) {
            case 0: {
                final OrderCompleteActivity orderCompleteActivity = (OrderCompleteActivity)obj2;
                final Boolean b = (Boolean)obj;
                Log.i("OrderCompleteActivity", "OrderCompleteActivity onOrderRouteStatusComplete" + GsonInstrumentation.toJson(new Gson(), b));
                final OrderProofViewModel orderCompleteViewModel = orderCompleteActivity.orderCompleteViewModel;
                orderDetailResponse = orderCompleteActivity.orderDetail;
                // Config is fetched before the request is built because config.getProxyUrl() is
                // read when posting below.
                orderCompleteViewModel.fetchConfig();
                final OrderRepository orderRepository = orderCompleteViewModel.orderRepository;
                final String externalID = orderDetailResponse.getExternalId();
                // The amount comes from the local order store by external id; null, an empty
                // string and the literal text "null" are all treated below as no amount.
                final String collectedAmount = orderRepository.orderDao.getCollectedAmount(externalID);
                final HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("action", "setPaid");
                final String orderJobId = orderDetailResponse.getOrderJobId();
                hashMap.put("order", orderJobId);
                final String parentId = orderDetailResponse.getPamentType();
                hashMap.put("payment_type", parentId);
                final String poiId = orderDetailResponse.getLastPoint().getPoiId();
                hashMap.put("poi", poiId);
                // Metadata goes in after action, order, payment_type and poi, so if it writes any
                // of those keys it replaces them, while cash, offline and driver info are put
                // afterwards and take precedence over same-named metadata keys.
                orderCompleteViewModel.putOrderMetadata(orderDetailResponse, hashMap);
                // Example: a stored "12.50" is sent as cash "12.50"; a stored null, "" or "null"
                // sends cash "0".
                if (collectedAmount != null && !collectedAmount.equals("") && !collectedAmount.equals("null")) {
                    hashMap.put("cash", collectedAmount);
                }
                else {
                    hashMap.put("cash", "0");
                }
                hashMap.put("offline", "0");
                orderCompleteViewModel.putDriverInfo(hashMap);
                // The request is posted under the order's external id to the configured proxy URL,
                // and ResultFlagCallback receives the outcome together with the view model.
                orderCompleteViewModel.configStore.postNote(orderDetailResponse.getExternalId(), orderCompleteViewModel.config.getProxyUrl(), hashMap, (SyncApi.ApiCallback) new ResultFlagCallback(orderCompleteViewModel));
                break;
            }
            case 1: {
                final OrderListActivity orderListActivity = (OrderListActivity)obj2;
                final LoginResponse loginResponse = (LoginResponse)obj;
                Objects.requireNonNull(orderListActivity);
                // The comparison is exact and case-sensitive, so only "DEDICATED" turns the
                // empty-list button on.
                orderListActivity.showEmptyButton = loginResponse.getLicenceType().equals("DEDICATED");
                orderListActivity.showShiftInfo = loginResponse.getShiftMessage();
                break;
            }
            default: {
                final ChatDialogFragment chatDialogFragment = (ChatDialogFragment)obj2;
                final List<ChatMessage> list = (List<ChatMessage>)obj;
                // Both markers are reset before the window is rebuilt, so addMessage starts from
                // empty values rather than those left by the previous list.
                chatDialogFragment.lastDate = "";
                chatDialogFragment.lastSender = "";
                chatDialogFragment.messages.clear();
                chatDialogFragment.messages.addAll(list);
                // The fragment's own list is sorted with MessageDateComparator, so display order
                // follows the comparator and not the order in which the list was emitted.
                Collections.sort(chatDialogFragment.messages, chatDialogFragment.new MessageDateComparator());
                // Existing views are removed first so that re-rendering the full list does not
                // duplicate messages already on screen.
                chatDialogFragment.chatWindow.removeAllViews();
                for (final ChatMessage message : chatDialogFragment.messages) {
                    chatDialogFragment.addMessage(message);
                }
                // Marking as seen happens after rendering and covers the whole sorted list, not
                // only newly added messages.
                chatDialogFragment.viewModel.markSeen(chatDialogFragment.messages);
                break;
            }
        }
    }
}
