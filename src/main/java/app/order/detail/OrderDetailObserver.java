/*
 * Routes each emitted value by kind. Kind 0 takes an order detail response and rebuilds the order
 * screen. Kind 1 passes a Boolean to a compliance fragment. Any other kind fills a bill history
 * list. For kind 0 the response is stored on the activity first. It then drives the stop pager, a
 * one-time timeline and running-time setup, status-specific timer and button updates, and finally
 * the visibility of several panels. A null response shows an order-removed message, opens the
 * order list and finishes the activity. The panel checks that follow still run against whatever
 * order detail the activity held before.
 */
package app.order.detail;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.model.ErrorData;
import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity;
import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailAdapter;
import com.braratro.ondemandonduty.ui.orderdetail.helpers.TimelineAdapterWithText;
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;

import java.util.List;

import app.ui.billhistory.BillHistoryAdapter;
import app.ui.billhistory.ProfileBillHistoryFragment;
import app.ui.pin.ComplianceFragment;
import app.ui.snap.LabelledValue;
import app.ui.snap.StartSnapHelper;
import app.common.DateUtils;
import timber.log.Timber;

/**
 * The kind chooses both how target is cast and how the emitted value is read. A target or value of
 * the wrong type throws ClassCastException.
 */
public final class OrderDetailObserver implements Observer {
    public final int kind;
    public final Object target;

    public OrderDetailObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object object) {
        switch (kind) {
            case 0: {
                OrderDetailActivity detailActivity = (OrderDetailActivity) target;
                OrderDetailResponse response = (OrderDetailResponse) object;
                // A null emission is the removed-order case, handled in the else branch below.
                if (response != null) {
                    Timber.i("Local orderDetailResponse" + GsonInstrumentation.toJson(new Gson(), response), new Object[0]);
                    Log.i("orderDetailResponse",
                            "orderDetailResponse" + GsonInstrumentation.toJson(new Gson(), response));
                    // Stored before anything below reads it. Later steps read
                    // detailActivity.orderDetail, not the local variable.
                    detailActivity.orderDetail = response;
                    // runningConfig is read later in this same pass for the running-time panel, so
                    // it must be set before the timeline block.
                    detailActivity.runningConfig = response.getOrderRunningConfig();
                    OrderDetailViewModel viewModel = detailActivity.viewModel;
                    String externalId = detailActivity.orderDetail.getExternalId();
                    // Chat messages are loaded from the local chat DAO by the order's external id
                    // and pushed into the view model's chatMessages live data.
                    viewModel.chatMessages.setValue(viewModel.routeRepository.chatMessageDao.getChatMessages(externalId));
                    // A new pager adapter is built on every emission, so the stop pages reflect
                    // this response. It starts at page 0 and jumps to the active stop at the end
                    // of this case.
                    detailActivity.pointViewPager.setAdapter(new OrderDetailAdapter(detailActivity, detailActivity.orderDetail));
                    detailActivity.pointViewPager.setCurrentItem(0);
                    detailActivity.pointViewPager.setClipToPadding(false);
                    // With clipping off, pages are drawn into the 16 dp side padding rather than
                    // cut at it.
                    detailActivity.pointViewPager.setPadding(DateUtils.dpToPx(16.0F, detailActivity), 0,
                            DateUtils.dpToPx(16.0F, detailActivity), 0);
                    // MATCH_PARENT width, WRAP_CONTENT height
                    detailActivity.pointViewPager.measure(-1, -2);
                    // The layout manager, snap helper and touch listener are attached only once
                    // per activity. Without this flag, each emission would add another touch
                    // listener to the timeline.
                    if (!detailActivity.timelineInitialised) {
                        detailActivity.timelineInitialised = true;
                        // Orientation 0 is horizontal, not reversed.
                        detailActivity.startSnapRecyclerView.setLayoutManager(new LinearLayoutManager(detailActivity, 0, false));
                        List<LabelledValue> timelineItems = detailActivity.buildTimelineItems();
                        detailActivity.startSnapRecyclerView.setAdapter(new TimelineAdapterWithText(detailActivity, timelineItems));
                        new StartSnapHelper().attachToRecyclerView(detailActivity.startSnapRecyclerView);
                        detailActivity.startSnapRecyclerView.addOnItemTouchListener(new TouchPassThroughListener(detailActivity));
                        detailActivity.startSnapRecyclerView.smoothScrollToPosition(detailActivity.activePointPosition);
                        // Running time is set up only when the config asks for it.
                        if (detailActivity.runningConfig.isShowRunningTime()) {
                            // parseTime results are subtracted before formatting. For example, if
                            // the start parses to 1000 and the assigned time to 4000,
                            // formatDuration receives 3000.
                            detailActivity.runningStartBase = DateUtils.parseTime(detailActivity.runningConfig.getStartTime());
                            detailActivity.startTimeTextView.setText(DateUtils.formatDuration(
                                    DateUtils.parseTime(detailActivity.runningConfig.getOrderAssignedTime())
                                            - DateUtils.parseTime(detailActivity.runningConfig.getStartTime())));
                            // The running-time runnable is posted with no delay only when both the
                            // handler and the runnable exist. If either is missing, the timer is
                            // skipped without error.
                            Handler timerHandler = detailActivity.uiHandler;
                            if (timerHandler != null) {
                                Runnable runningTimeRunnable = detailActivity.runningTimeUpdater;
                                if (runningTimeRunnable != null) {
                                    timerHandler.postDelayed(runningTimeRunnable, 0L);
                                }
                            }
                        }
                    }
                    // The Java string switch is case-sensitive, so "finished" would fall to the
                    // default branch.
                    switch (detailActivity.orderDetail.getStatusName()) {
                        // Finished and Done both stop the running timer and hide the bike
                        // animation. Done also blanks the processed time and shows the last stop's
                        // done time.
                        case "Finished":
                            detailActivity.showCompletedTime();
                            detailActivity.hideBikeAnimation();
                            detailActivity.stopRunningTimer();
                            detailActivity.updateStatusButton();
                            break;
                        case "Done":
                            detailActivity.actualProcessedTimeTextView.setText("--:--:--");
                            detailActivity.hideBikeAnimation();
                            detailActivity.showCompletedTime();
                            detailActivity.showLastPointDoneTime();
                            detailActivity.stopRunningTimer();
                            detailActivity.updateStatusButton();
                            break;
                        // These three statuses share the live-order path: the running panel is
                        // updated and the bike animation shown.
                        case "DELIVERY ATTEMPT":
                        case "Returning":
                        case "Active": {
                            detailActivity.updateRunningTimePanel();
                            // While the active stop's status is neither Delivered nor Returned,
                            // ignoring case, the processed time shows a placeholder. Otherwise the
                            // processed timer restarts from the response's process start time.
                            if (!detailActivity.orderDetail.getActivePoint().getActiveBasicSetup().getStatusNames().equalsIgnoreCase("Delivered")
                                    && !detailActivity.orderDetail.getActivePoint().getActiveBasicSetup().getStatusNames().equalsIgnoreCase("Returned")) {
                                detailActivity.actualProcessedTimeTextView.setText("--:--:--");
                            } else {
                                // All four counters are zeroed before the start base is set from
                                // the response, so nothing from an earlier emission carries over.
                                detailActivity.processedElapsed = 0L;
                                detailActivity.processedStartBase = 0L;
                                detailActivity.processedTotal = 0L;
                                detailActivity.processedTime = 0L;
                                detailActivity.processedStartBase = response.getProcessStartTime();
                                Handler timerHandler = detailActivity.uiHandler;
                                if (timerHandler != null) {
                                    Runnable processTimeRunnable = detailActivity.processedTimeUpdater;
                                    if (processTimeRunnable != null) {
                                        timerHandler.postDelayed(processTimeRunnable, 0L);
                                    }
                                }
                            }
                            detailActivity.bikeAnimation.setVisibility(View.VISIBLE);
                            detailActivity.updateStatusButton();
                            break;
                        }
                        // Any other status name updates the running panel but shows no processed
                        // time.
                        default:
                            detailActivity.updateRunningTimePanel();
                            detailActivity.actualProcessedTimeTextView.setText("--:--:--");
                            detailActivity.updateStatusButton();
                            break;
                    }
                    // The timeline adapter is rebuilt after the status branch so its items reflect
                    // this response. The pager and the timeline then both move to the active stop.
                    List<LabelledValue> timelineItems = detailActivity.buildTimelineItems();
                    detailActivity.startSnapRecyclerView.setAdapter(new TimelineAdapterWithText(detailActivity, timelineItems));
                    detailActivity.pointViewPager.setCurrentItem(detailActivity.activePointPosition);
                    detailActivity.startSnapRecyclerView.smoothScrollToPosition(detailActivity.activePointPosition);
                } else {
                    // The order is treated as removed: a message is shown and the screen is
                    // replaced by the order list.
                    detailActivity.showErrorToast(new ErrorData(0, R.string.order_removed));
                    detailActivity.startActivity(new Intent(detailActivity, OrderListActivity.class));
                    detailActivity.finish();
                }
                // These checks read activity.orderDetail. After a null emission, that is still the
                // previous order, or null if none was ever set.
                OrderDetailResponse current = detailActivity.orderDetail;
                // The other-status button shows only when a custom status exists and is not empty.
                if (current != null && current.getCustomStatus() != null
                        && !detailActivity.orderDetail.getCustomStatus().isEmpty()) {
                    detailActivity.otherStatusButton.setVisibility(View.VISIBLE);
                } else {
                    detailActivity.otherStatusButton.setVisibility(View.GONE);
                }
                current = detailActivity.orderDetail;
                if (current != null) {
                    // Only the status code "36" shows the preparation panel; any other code hides
                    // it.
                    if (current.getStatus().equals("36")) {
                        detailActivity.preparationPanel.setVisibility(View.VISIBLE);
                    } else {
                        detailActivity.preparationPanel.setVisibility(View.GONE);
                    }
                }
                // A pending stop-reach dialog is shown on every emission, including a null one.
                if (detailActivity.showStopReachPending) {
                    detailActivity.showStopReachDialog();
                }
                current = detailActivity.orderDetail;
                // Unlike the other panels, the additional-info button is only ever shown here and
                // never hidden.
                if (current != null && current.getAdditionalInformation() != null
                        && !detailActivity.orderDetail.getAdditionalInformation().equals("")) {
                    detailActivity.additionalInfoButton.setVisibility(View.VISIBLE);
                }
                return;
            }
            // Kind 1 forwards the Boolean unchanged to the compliance fragment.
            case 1: {
                ComplianceFragment fragment = (ComplianceFragment) target;
                fragment.updateComplianceState((Boolean) object);
                return;
            }
            // Every kind other than 0 and 1 lands here and expects a ProfileBillHistoryFragment
            // and a list of bills.
            default: {
                ProfileBillHistoryFragment fragment = (ProfileBillHistoryFragment) target;
                List bills = (List) object;
                View root = fragment.getView();
                // In both branches the shimmer placeholder stops and hides. A non-empty list fills
                // the recycler; an empty one shows the empty view instead.
                if (!bills.isEmpty()) {
                    RecyclerView recyclerView = (RecyclerView) (root == null ? null
                            : root.findViewById(R.id.recyclerview_history));
                    ((ShimmerFrameLayout) (root == null ? null : root.findViewById(R.id.layout_shimmer))).stopShimmer();
                    ((ShimmerFrameLayout) (root == null ? null : root.findViewById(R.id.layout_shimmer)))
                            .setVisibility(View.GONE);
                    // A fresh layout manager and adapter are set on each emission, so the list is
                    // replaced rather than added to.
                    recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
                    recyclerView.setAdapter(new BillHistoryAdapter(bills, fragment.interactor));
                } else {
                    ((ShimmerFrameLayout) (root == null ? null : root.findViewById(R.id.layout_shimmer))).stopShimmer();
                    ((ShimmerFrameLayout) (root == null ? null : root.findViewById(R.id.layout_shimmer)))
                            .setVisibility(View.GONE);
                    ((RelativeLayout) (root == null ? null : root.findViewById(R.id.empty_view)))
                            .setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }
}
