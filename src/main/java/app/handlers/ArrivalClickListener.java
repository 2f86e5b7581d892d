/*
 * Click handling for four screens lives in one class, selected by kind, with target cast to the
 * screen each branch expects. Kind 0 opens the arrived-PIN dialog from ScanActivity, kind 1
 * validates and posts a proof document for an order point, and kind 2 closes the package scan
 * sheet. Any other kind checks the bill list and uploads every stored bill image, one request per
 * bill, with results handled on the main thread.
 */
package app.handlers;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.order.Point;
import com.braratro.ondemandonduty.db.entity.profile.BillModel;
import com.braratro.ondemandonduty.model.proofdocuments.ProofDocument;
import com.braratro.ondemandonduty.ui.barcode.ScanActivity;
import com.braratro.ondemandonduty.ui.orderdetail.arrived.ArrivedPinDialogFragment;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleObserveOn;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import api.ApiServices;
import app.billing.UploadBillFragment;
import app.billing.UploadBillViewModel;
import app.consumers.SuccessConsumer;
import app.common.LoadingDialogManager;
import io.reactivex.schedulers.Schedulers;
import app.data.ResponseHandler;
import app.packages.PackageDetailFragment;
import app.payment.DocumentProofCallback;
import app.payment.DocumentProofFragment;
import app.payment.DocumentProofViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ArrivalClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ArrivalClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // result starts true, and each branch that uses it lowers it to false on its own condition
        // before testing it.
        boolean result = true;
        switch (this.kind) {
            case 0:
                ScanActivity activity = (ScanActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String orderId = activity.externalId;
                // The new dialog gets the activity as validationCallback and the arguments
                // order_id from externalId and scan_failed "0", and is then shown through the
                // activity's fragment manager.
                ArrivedPinDialogFragment arrivedPinDialogFragment = new ArrivedPinDialogFragment();
                arrivedPinDialogFragment.validationCallback = activity;
                Bundle bundle = new Bundle();
                bundle.putString("order_id", orderId);
                bundle.putString("scan_failed", "0");
                arrivedPinDialogFragment.setArguments(bundle);
                arrivedPinDialogFragment.show(activity.getSupportFragmentManager(), arrivedPinDialogFragment.getTag());
                return;
            case 1:
                DocumentProofFragment documentFragment = (DocumentProofFragment) this.target;
                Intrinsics.checkNotNullParameter(documentFragment, "this$0");
                View inputRoot = documentFragment.getView();
                // getView() must be non-null here, because a null root casts to a null EditText
                // and getText throws NullPointerException. Empty text clears result and leads to
                // the input_document toast.
                if (((EditText) (inputRoot == null ? null : inputRoot.findViewById(R.id.documentValue))).getText().toString().length() <= 0) {
                    result = false;
                }
                if (result) {
                    DocumentProofViewModel documentProofViewModel = documentFragment.documentProofViewModel;
                    if (documentProofViewModel != null) {
                        ProofDocument proofDocument = documentFragment.getSelectedDocument();
                        // A selected document and an order point are both required; checkNotNull
                        // throws if either is null.
                        Intrinsics.checkNotNull(proofDocument);
                        View valueRoot = documentFragment.getView();
                        String documentValue = String.valueOf(((EditText) (valueRoot == null ? null : valueRoot.findViewById(R.id.documentValue))).getText());
                        Point point = documentFragment.orderPoint;
                        Intrinsics.checkNotNull(point);
                        Intrinsics.checkNotNullParameter(documentValue, "value");
                        // fetchConfig is called before config supplies the proxy URL used below.
                        documentProofViewModel.fetchConfig();
                        // The request fields are action savePod, order_id from the point's
                        // orderJobId, pod_type from the document code, pod_number from the entered
                        // text and imsi from loginResponse.
                        HashMap<String, String> params = new HashMap<>();
                        params.put("action", "savePod");
                        String orderJobId = point.getOrderJobId();
                        Intrinsics.checkNotNullExpressionValue(orderJobId, "activePoint.orderJobId");
                        params.put("order_id", orderJobId);
                        params.put("pod_type", String.valueOf(proofDocument.getCode()));
                        params.put("pod_number", documentValue);
                        String imsi = documentProofViewModel.loginResponse.getImsi();
                        Intrinsics.checkNotNullExpressionValue(imsi, "driverSettings.imsi");
                        params.put("imsi", imsi);
                        documentProofViewModel.putDriverInfo(params);
                        // offline is put after putDriverInfo, so it ends as "0" even if that call
                        // wrote the same key.
                        params.put("offline", "0");
                        documentProofViewModel.configStore.postPointProofUpdate(point.getOrderJobId(), documentProofViewModel.config.getProxyUrl(), params, new DocumentProofCallback(documentProofViewModel));
                        return;
                    }
                    // This is reached only when documentProofViewModel is null; the call always
                    // throws, so the throw null after it never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("documentProofViewModel");
                    throw null;
                }
                Toast.makeText(documentFragment.getContext(), R.string.input_document, Toast.LENGTH_SHORT).show();
                return;
            // This is the counterpart of ScanInputClickListener kind 1, which shows the sheet and
            // the scanner and resumes scanning.
            case 2:
                PackageDetailFragment packageFragment = (PackageDetailFragment) this.target;
                Intrinsics.checkNotNullParameter(packageFragment, "this$0");
                // Closes the scan session without applying it: scanning is paused, the scanner is
                // gone and the sheet is invisible. selectionAdapter is left as it was.
                View pauseRoot = packageFragment.getView();
                ((DecoratedBarcodeView) (pauseRoot == null ? null : pauseRoot.findViewById(R.id.barcodeScannerView))).pause();
                View scannerRoot = packageFragment.getView();
                ((DecoratedBarcodeView) (scannerRoot == null ? null : scannerRoot.findViewById(R.id.barcodeScannerView))).setVisibility(View.GONE);
                View sheetRoot = packageFragment.getView();
                ((LinearLayout) (sheetRoot == null ? null : sheetRoot.findViewById(R.id.bottom_sheet))).setVisibility(View.INVISIBLE);
                return;
            default:
                UploadBillFragment billFragment = (UploadBillFragment) this.target;
                Intrinsics.checkNotNullParameter(billFragment, "this$0");
                View listRoot = billFragment.getView();
                RecyclerView.Adapter adapter = ((RecyclerView) (listRoot == null ? null : listRoot.findViewById(R.id.recycler_view))).getAdapter();
                // result stays true only when the adapter exists and has no items, which gives the
                // bill_empty toast. A missing adapter, or one with items, goes on to the upload.
                // Emptiness is read from the adapter, while the files sent come from
                // billDao.getAll().
                if (adapter == null || adapter.getItemCount() != 0) {
                    result = false;
                }
                if (result) {
                    Toast.makeText(billFragment.getActivity(), R.string.bill_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog held in imageAdapter is shown once before the loop, not once per
                // bill.
                LoadingDialogManager loadingDialogManager = billFragment.imageAdapter;
                Intrinsics.checkNotNull(loadingDialogManager);
                loadingDialogManager.show();
                UploadBillViewModel uploadBillViewModel = billFragment.viewModel;
                if (uploadBillViewModel != null) {
                    uploadBillViewModel.fetchConfig();
                    List<BillModel> bills = uploadBillViewModel.getBillRepository().billDao.getAll();
                    // Each stored bill becomes its own request, and an empty table sends nothing.
                    // Every request is started without waiting for the earlier ones.
                    for (BillModel bill : bills) {
                        File file = new File(bill.getImage());
                        // The logged size is in whole megabytes by integer division: 3,500,000
                        // bytes gives 3417, then 3, and anything under 1,048,576 bytes logs 0.
                        Log.i("file", Intrinsics.stringPlus("file size", Long.valueOf((file.length() / 1024) / 1024)));
                        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
                        Intrinsics.checkNotNullExpressionValue(requestFile, "create(MediaType.parse(\"image/jpg\"), file)");
                        // The image goes as form part bill_image under the file's own name, sent
                        // with the image/jpg media type whatever the file holds.
                        MultipartBody.Part billPart = MultipartBody.Part.createFormData("bill_image", file.getName(), requestFile);
                        CompositeDisposable compositeDisposable = uploadBillViewModel.disposables;
                        ApiServices apiServices = uploadBillViewModel.apiClient;
                        // The upload URL is the profile URL with "file-upload" appended directly,
                        // with no separator added.
                        String url = Intrinsics.stringPlus(uploadBillViewModel.config.getProfileUrl(), "file-upload");
                        String type = bill.getType();
                        String amount = String.valueOf(bill.getAmount());
                        String imsi = uploadBillViewModel.loginResponse.getImsi();
                        Objects.requireNonNull(apiServices);
                        Log.i("upload data", "dataurl:" + url + "\taction:uploadDriverBills\t" + "type:" + type + "\tamount" + amount + "\timsi" + imsi);
                        // Besides the image, four text/plain parts follow: the literal
                        // uploadDriverBills, the bill type, the amount as text and the imsi. The
                        // call runs on the io scheduler.
                        Single single = apiServices.fifthService.uploadDriverBills(url, billPart, RequestBody.create(MediaType.parse("text/plain"), "uploadDriverBills"), RequestBody.create(MediaType.parse("text/plain"), type), RequestBody.create(MediaType.parse("text/plain"), amount), RequestBody.create(MediaType.parse("text/plain"), imsi)).subscribeOn(Schedulers.io());
                        Scheduler mainThread = AndroidSchedulers.mainThread();
                        Objects.requireNonNull(single);
                        // Success and error go to SuccessConsumer and ResponseHandler, both built
                        // on the view model with kind 2.
                        SuccessConsumer onSuccess = new SuccessConsumer(uploadBillViewModel, 2);
                        ResponseHandler onError = new ResponseHandler(uploadBillViewModel, 2);
                        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                        Objects.requireNonNull(observer, "observer is null");
                        // Delivers the upload result on the main thread
                        try {
                            single.observeOn(mainThread).subscribe(observer);
                        } catch (NullPointerException npe) {
                            throw npe;
                        } catch (Throwable error) {
                            Exceptions.throwIfFatal(error);
                            NullPointerException subscribeFailure = new NullPointerException("subscribeActual failed");
                            subscribeFailure.initCause(error);
                            throw subscribeFailure;
                        }
                        // The observer is added to the view model's disposables after subscribing,
                        // so disposing that container cancels any upload still in flight.
                        compositeDisposable.add(observer);
                    }
                    return;
                }
                // This is reached only for a null viewModel, and the call always throws.
                Intrinsics.throwUninitializedPropertyAccessException("uploadBillViewModel");
                throw null;
        }
    }
}
