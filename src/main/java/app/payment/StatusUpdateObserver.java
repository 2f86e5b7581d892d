/*
 * Dispatches LiveData emissions for four screens by the kind fixed at construction. Kind 0 turns
 * an order-status signal on the order-complete screen into a "changeRouteStatus" request built
 * from the activity's order detail and posted through postPointProof. Kind 1 passes a PIN check
 * result to the PIN dialog, kind 2 shows an error dialog on the order list, and any other kind
 * reloads chat messages when a new message belongs to the dialog's order.
 */
package app.payment;

import android.util.Log;

import app.common.DateUtils;
import app.ui.base.BaseActivity;
import chat.ui.ChatViewModel;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.braratro.ondemandonduty.db.entity.ChatMessage;
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.model.ErrorData;
import com.braratro.ondemandonduty.ui.ordercomplete.OrderCompleteActivity;
import com.braratro.ondemandonduty.ui.orderdetail.arrived.PinDialogFragment;
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;
import com.braratro.ondemandonduty.ui.proof.chatcustomer.ChatDialogFragment;

import java.util.HashMap;
import java.util.Objects;

public final class StatusUpdateObserver implements androidx.lifecycle.Observer
{
    // Selects which screen and data this observer handles.
    public final int kind;
    public final Object target;

    public StatusUpdateObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        final int kind = this.kind;
        final Object o = this.target;
        switch (kind) {
            case 0: {
                final OrderCompleteActivity orderCompleteActivity = (OrderCompleteActivity)o;
                final Boolean b = (Boolean)obj;
                Log.i("OrderCompleteActivity", "OrderCompleteActivity onOrderStatusComplete" + GsonInstrumentation.toJson(new Gson(), b));
                final OrderProofViewModel orderCompleteViewModel = orderCompleteActivity.orderCompleteViewModel;
                final OrderDetailResponse orderDetail = orderCompleteActivity.orderDetail;
                Log.i("confirmation", "updateChangeRouteStatus");
                // Config is fetched before the request is built because config.getProxyUrl() is
                // read when posting.
                orderCompleteViewModel.fetchConfig();
                final HashMap hashMap = new HashMap();
                hashMap.put("action", "changeRouteStatus");
                final String externalId = orderDetail.getExternalId();
                hashMap.put("jobid", externalId);
                final String imsi = orderCompleteViewModel.loginResponse.getImsi();
                hashMap.put("imsi", imsi);
                // Driver info is added before time and status_id, so those two values override any
                // same-named keys it writes.
                orderCompleteViewModel.putDriverInfo(hashMap);
                final String timeStamp = DateUtils.getDateTimeStamp();
                hashMap.put("time", timeStamp);
                // The status id is sent as the fixed value "3".
                hashMap.put("status_id", "3");
                // Metadata goes in after the status fields and before offline and the counter, so
                // it can replace earlier keys but not those two.
                orderCompleteViewModel.putOrderMetadata(orderDetail, hashMap);
                hashMap.put("offline", "0");
                // The counter is the repository's ongoing-order count turned into text by string
                // concatenation; for example, 4 ongoing orders sends "4".
                hashMap.put("inprogress_today_orders_counter", "" + orderCompleteViewModel.orderRepository.countOngoingOrders());
                // PostOrderRouteCallback receives both the view model and the order detail used to
                // build this request.
                orderCompleteViewModel.configStore.postPointProof(orderDetail.getExternalId(), orderCompleteViewModel.config.getProxyUrl(), hashMap, new PostOrderRouteCallback(orderCompleteViewModel, orderDetail));
                return;
            }
            case 1: {
                // The emitted Boolean is passed unchanged to the dialog's static result handler.
                PinDialogFragment.showValidationResult((PinDialogFragment)o, (Boolean)obj);
                return;
            }
            case 2: {
                final BaseActivity orderListActivity = (OrderListActivity)o;
                final ErrorData errorData = (ErrorData)obj;
                orderListActivity.showErrorDialog(errorData);
                return;
            }
            default: {
                final ChatDialogFragment chatDialogFragment = (ChatDialogFragment)o;
                final ChatMessage chatMessage = (ChatMessage)obj;
                Objects.requireNonNull(chatDialogFragment);
                // A message for another order is ignored; a match reloads this order's whole
                // message list from the chat DAO into messageList, rather than appending the
                // single message.
                if (chatMessage.getOrderId().equals(chatDialogFragment.orderId)) {
                    final ChatViewModel viewModel = chatDialogFragment.viewModel;
                    final String orderId = chatDialogFragment.orderId;
                    viewModel.messageList.setValue(viewModel.chatSource.chatMessageDao.getChatMessages(orderId));
                }
                return;
            }
        }
    }
}
