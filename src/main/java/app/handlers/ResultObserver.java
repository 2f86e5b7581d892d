/*
 * LiveData Observer that dispatches on switching_field to four receivers. Index 0 lets a
 * ScanActivity react to socket notifications. Index 1 fills a DocumentProofFragment's document
 * spinner. Index 2 updates an OrderListActivity's availability state from an Integer. Any other
 * index ends a bill upload for an UploadBillFragment. The receiver is stored as Object and cast
 * when a value arrives, so the constructor index fixes both the expected receiver type and the
 * value type.
 */
package app.handlers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import timber.log.Timber;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.billing.UploadBillFragment;
import app.billing.UploadBillViewModel;
import app.common.LoadingDialogManager;
import app.common.SoundUtils;
import app.payment.DocumentProofFragment;
import app.payment.ProofDocumentSelectionListener;
import app.profile.ProfileFragmentInteractor;
import app.ui.LogoutViewModel;
import app.ui.ViewUtils;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.model.ErrorData;
import com.braratro.ondemandonduty.model.SocketNotification;
import com.braratro.ondemandonduty.model.proofdocuments.PackageProofDocument;
import com.braratro.ondemandonduty.model.proofdocuments.ProofDocument;
import com.braratro.ondemandonduty.model.proofdocuments.ProofDocumentItem;
import com.braratro.ondemandonduty.ui.barcode.ScanActivity;
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;

import java.util.ArrayList;
import java.util.List;

public final class ResultObserver implements Observer {
    // Selects which receiver type and handler onChanged uses.
    public final int switching_field;
    public final Object receiver;

    public ResultObserver(Object receiver, int i) {
        this.switching_field = i;
        this.receiver = receiver;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object p0) {
        int i = this.switching_field;
        if (i == 0) {
            ScanActivity scanActivity = (ScanActivity) this.receiver;
            SocketNotification socketNotification = (SocketNotification) p0;
            Intrinsics.checkNotNullParameter(scanActivity, "this$0");
            // The notification is logged before the null check. A null notification or a null type
            // stops here without any action.
            Timber.i(Intrinsics.stringPlus("notification Barcode", GsonInstrumentation.toJson(new Gson(), socketNotification)));
            if (socketNotification != null) {
                String type = socketNotification.getType();
                if (type != null) {
                    // A switch on a String compares with equals, so matching is case-sensitive and
                    // unknown types return at default.
                    switch (type) {
                        case "Return":
                            // The dialog's callback is empty, so the dialog only informs the user.
                            ViewUtils.showInfoDialog(scanActivity, R.string.returning, R.string.returning_message,
                                    () -> { });
                            return;
                        case "SHOW_M":
                            scanActivity.showBottomMessageDialog(socketNotification.getText());
                            return;
                        case "AD":
                            scanActivity.showErrorToast(new ErrorData(0, R.string.new_order_assigned));
                            // A failure to play the sound is printed and does not prevent the
                            // orders download that follows.
                            try {
                                SoundUtils.playSound(scanActivity.getApplicationContext(), R.raw.notification_order);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            scanActivity.startDownloadService("", "orders");
                            return;
                        case "DE":
                            break;
                        case "FIN":
                            break;
                        case "FLO":
                            {
                                // FLO logs out through the activity's scanViewModel, typed as
                                // LogoutViewModel. If that field is unset,
                                // UninitializedPropertyAccessException is thrown.
                                LogoutViewModel scanViewModel = scanActivity.scanViewModel;
                                if (scanViewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("scanViewModel");
                                    throw null;
                                }
                                scanViewModel.logout();
                                return;
                            }
                        default:
                            return;
                    }
                    // Reached only for "DE" and "FIN": the order was removed.
                    scanActivity.startUploadService("", "ALL");
                    // Upload of ALL is started first, then the toast is shown, then a fresh orders
                    // download is started.
                    scanActivity.showErrorToast(new ErrorData(0, R.string.order_removed));
                    scanActivity.startDownloadService("", "orders");
                }
            }
        } else if (i == 1) {
            DocumentProofFragment documentProofFragment = (DocumentProofFragment) this.receiver;
            PackageProofDocument packageProofDocument = (PackageProofDocument) p0;
            Intrinsics.checkNotNullParameter(documentProofFragment, "this$0");
            // A null document package throws a NullPointerException here.
            Intrinsics.checkNotNull(packageProofDocument);
            // Starts empty, so the spinner shows no entries when no item is named empost. The name
            // is compared ignoring case, so an item named "EMPOST" matches. When several items
            // match, the loop keeps overwriting and the last one's documents win.
            List arrayList = new ArrayList();
            if (!packageProofDocument.getProofDocumentItems().isEmpty()) {
                for (ProofDocumentItem proofDocumentItem : packageProofDocument.getProofDocumentItems()) {
                    String name = proofDocumentItem.component1();
                    List<ProofDocument> documents = proofDocumentItem.component2();
                    if (StringsKt.equals(name, "empost", true)) {
                        arrayList = documents;
                    }
                }
            }
            // A detached fragment is skipped, since requireContext would throw. getView() must
            // also be non-null, because a null view reaches the Spinner calls and throws
            // NullPointerException.
            if (documentProofFragment.getContext() != null) {
                ArrayAdapter arrayAdapter = new ArrayAdapter(documentProofFragment.requireContext(), android.R.layout.simple_spinner_item, arrayList);
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                View view = documentProofFragment.getView();
                ((Spinner) (view == null ? null : view.findViewById(R.id.documentSpinner))).setAdapter(arrayAdapter);
                View view2 = documentProofFragment.getView();
                ((Spinner) (view2 != null ? view2.findViewById(R.id.documentSpinner) : null)).setOnItemSelectedListener(new ProofDocumentSelectionListener(documentProofFragment));
                return;
            }
            return;
        } else if (i == 2) {
            OrderListActivity orderListActivity = (OrderListActivity) this.receiver;
            Integer num = (Integer) p0;
            // A null Integer throws on unboxing. Values 1 and 2 hide the empty-view button and set
            // locationReady, with the available-driver snackbar only for 1. Any other value shows
            // the button and clears locationReady only when the adapter has no items; otherwise
            // both are left unchanged. The loader dismissal and the toolbar title refresh happen
            // in every case.
            orderListActivity.progressLoader.dismiss();
            if (num.intValue() == 1 || num.intValue() == 2) {
                if (num.intValue() == 1) {
                    ViewUtils.showSnackbar(orderListActivity.emptyViewButton.getRootView(), R.id.coordinatorLayout, R.string.driver_avail_to_take_orders, R.color.blue_element_color);
                }
                orderListActivity.emptyViewButton.setVisibility(View.INVISIBLE);
                orderListActivity.locationReady = true;
            } else if (orderListActivity.adapter.getItemCount() == 0) {
                orderListActivity.emptyViewButton.setVisibility(View.VISIBLE);
                orderListActivity.locationReady = false;
            }
            orderListActivity.updateToolbarTitle();
        } else {
            UploadBillFragment uploadBillFragment = (UploadBillFragment) this.receiver;
            Integer num2 = (Integer) p0;
            Intrinsics.checkNotNullParameter(uploadBillFragment, "this$0");
            // Only a value equal to the fragment's pendingRequest counts as success. On success,
            // all stored bills are deleted, the profile main fragment is shown and a success toast
            // appears. A missing view model or interactor throws
            // UninitializedPropertyAccessException.
            if (num2 != null && num2.intValue() == uploadBillFragment.pendingRequest) {
                // imageAdapter holds the LoadingDialogManager and must be set, or checkNotNull
                // throws.
                LoadingDialogManager loadingDialogManager = uploadBillFragment.imageAdapter;
                Intrinsics.checkNotNull(loadingDialogManager);
                loadingDialogManager.dismiss();
                UploadBillViewModel uploadBillViewModel = uploadBillFragment.viewModel;
                if (uploadBillViewModel != null) {
                    uploadBillViewModel.getBillRepository().billDao.deleteAll();
                    ProfileFragmentInteractor profileFragmentInteractor = uploadBillFragment.profileInteractor;
                    if (profileFragmentInteractor != null) {
                        profileFragmentInteractor.showMessage("PROFILE_MAIN_FRAGMENT");
                        Toast.makeText(uploadBillFragment.getContext(), R.string.bill_successful, Toast.LENGTH_SHORT).show();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("profileFragmentInteractor");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("uploadBillViewModel");
                    throw null;
                }
            }
            // -1 marks failure: the dialog closes and a failure toast appears. This check is
            // separate from the one above, so if pendingRequest were -1 both would run.
            if (num2 != null && num2.intValue() == -1) {
                LoadingDialogManager loadingDialogManager2 = uploadBillFragment.imageAdapter;
                Intrinsics.checkNotNull(loadingDialogManager2);
                loadingDialogManager2.dismiss();
                Toast.makeText(uploadBillFragment.getContext(), R.string.bill_faile, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
