package api;

import com.braratro.ondemandonduty.db.entity.cancelreasons.CancelReasonResponse;
import com.braratro.ondemandonduty.db.entity.checkstatus.CheckStatusList;
import com.braratro.ondemandonduty.db.entity.login.LoginResponse;
import com.braratro.ondemandonduty.db.entity.map.EtaRouteResponse;
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.model.ApiResponse;
import com.braratro.ondemandonduty.model.ChatResponse;
import com.braratro.ondemandonduty.model.OrderStatusResponse;
import com.braratro.ondemandonduty.model.ScanBarcodeResponse;
import com.braratro.ondemandonduty.model.acknowledge.AcknowledgeConfirmationData;
import com.braratro.ondemandonduty.model.acknowledge.AcknowledgeData;
import com.braratro.ondemandonduty.model.callevent.CallEventReq;
import com.braratro.ondemandonduty.model.ezetap.AssignDeviceResponse;
import com.braratro.ondemandonduty.model.ezetap.PaymentCancelRequest;
import com.braratro.ondemandonduty.model.ezetap.PaymentRequest;
import com.braratro.ondemandonduty.model.ezetap.PaymentResponse;
import com.braratro.ondemandonduty.model.ezetap.PaymentStatusRequest;
import com.braratro.ondemandonduty.model.ezetap.PaymentStatusResponse;
import com.braratro.ondemandonduty.model.ezetap.PaymentTransactionRequest;
import com.braratro.ondemandonduty.model.gpsevent.LocationEventResponse;
import com.braratro.ondemandonduty.model.mpos.MposPaymentRequest;
import com.braratro.ondemandonduty.model.mpos.MposPaymentResponse;
import com.braratro.ondemandonduty.model.profile.BillHistoryModel;
import com.braratro.ondemandonduty.model.profile.TalbeRenModel;
import com.braratro.ondemandonduty.model.profile.DistanceCoveredModel;
import com.braratro.ondemandonduty.model.profile.ProfileModel;
import com.braratro.ondemandonduty.model.profile.RevenueModel;
import com.braratro.ondemandonduty.model.profile.UploadResponse;
import com.braratro.ondemandonduty.model.reached.ReachedResponse;
import com.braratro.ondemandonduty.model.shiftresponse.ShiftResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface ApiService {
    /**
     * FieldMap rejects a null map, or a null key or value, with an exception when the request is
     * built. Many form methods share this shape and differ only in name and return type.
     */
    @FormUrlEncoded
    @POST
    Single<String> postForm(@Url String url, @FieldMap Map<String, String> fields);

    /**
     * The explicit Content-Type matches what FormUrlEncoded sends.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST
    Single<String> postUrlEncodedForm(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Single<String> submitForm(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Single<String> sendForm(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Single<ChatResponse> postChat(@Url String url, @FieldMap Map<String, String> fields);

    @Headers({"Content-Type:application/json"})
    @POST
    Single<MposPaymentResponse> postMposPaymentResult(@Url String url, @Body MposPaymentResponse body);

    @FormUrlEncoded
    @POST
    Single<String> postFields(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Single<LoginResponse> login(@Url String url, @FieldMap Map<String, String> fields);

    /**
     * QueryMap entries are appended to the given URL as query parameters.
     */
    @GET
    Single<EtaRouteResponse> getEtaRoute(@Url String url, @QueryMap Map<String, String> query);

    @FormUrlEncoded
    @POST
    Single<String> submitFields(@Url String url, @FieldMap Map<String, String> fields);

    @POST
    Single<PaymentResponse> cancelPayment(@Url String url, @Body PaymentCancelRequest body);

    @FormUrlEncoded
    @POST
    Single<ApiResponse> submitAction(@Url String url, @FieldMap Map<String, String> fields);

    @GET
    Single<BillHistoryModel> getBillHistory(@Url String url, @QueryMap Map<String, String> query);

    @FormUrlEncoded
    @POST
    Single<AcknowledgeConfirmationData> confirmAcknowledgement(@Url String url, @FieldMap Map<String, String> fields);

    /**
     * encoded = false is Retrofit's default: names and values are percent-encoded before sending.
     * The Response wrapper gives the caller the status code and headers along with the raw body.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST
    Single<Response<ResponseBody>> postUrlEncodedForResponse(@Url String url, @FieldMap(encoded = false) Map<String, String> fields);

    @GET
    Single<ProfileModel> getProfile(@Url String url, @QueryMap Map<String, String> query);

    /**
     * Content type and API key are passed per call instead of through fixed annotations, so each
     * caller must supply both.
     */
    @POST
    Single<Response<ResponseBody>> postCallEvent(@Header("Content-Type") String contentType, @Header("x-api-key") String apiKey, @Url String url, @Body CallEventReq body);

    @POST
    Single<PaymentStatusResponse> getTransactionStatus(@Url String url, @Body PaymentTransactionRequest body);

    @FormUrlEncoded
    @POST
    Single<String> sendFields(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Single<String> postValues(@Url String url, @FieldMap Map<String, String> fields);

    @Headers({"Content-Type:application/json"})
    @POST
    Single<MposPaymentResponse> startMposPayment(@Url String url, @Body MposPaymentRequest body);

    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST
    Single<String> submitUrlEncodedForm(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Single<String> submitValues(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Single<ReachedResponse> markReached(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Single<ApiResponse> sendAction(@Url String url, @FieldMap Map<String, String> fields);

    @GET
    Single<RevenueModel> getRevenue(@Url String url, @QueryMap Map<String, String> query);

    @FormUrlEncoded
    @POST
    Single<Response<ResponseBody>> postForResponse(@Url String url, @FieldMap Map<String, String> fields);

    @GET
    Single<DistanceCoveredModel> getDistanceCovered(@Url String url, @QueryMap Map<String, String> query);

    @GET
    Single<List<TalbeRenModel>> getCashCollections(@Url String url, @QueryMap Map<String, String> query);

    @FormUrlEncoded
    @POST
    Single<ApiResponse> postAction(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Single<ReachedResponse> reportReached(@Url String url, @FieldMap Map<String, String> fields);

    @Headers({"Content-Type:application/json"})
    @POST
    Single<MposPaymentResponse> postMposPayment(@Url String url, @Body MposPaymentRequest body);

    @FormUrlEncoded
    @POST
    Single<ScanBarcodeResponse> scanBarcode(@Url String url, @FieldMap Map<String, String> fields);

    /**
     * A raw ResponseBody skips conversion. The caller must read it and close it.
     */
    @GET
    Single<ResponseBody> getResponseBody(@Url String url, @QueryMap Map<String, String> query);

    @FormUrlEncoded
    @POST
    Single<ApiResponse> performAction(@Url String url, @FieldMap Map<String, String> fields);

    /**
     * The map is serialized by the converter as a body, not sent as form fields like the FieldMap
     * methods.
     */
    @POST
    Single<ApiResponse> postActionBody(@Url String url, @Body Map<String, String> body);

    @FormUrlEncoded
    @POST
    Single<Response<AcknowledgeData>> acknowledge(@Url String url, @FieldMap Map<String, String> fields);

    /**
     * This is the only method not returning Single. Its return type must be supported by a
     * registered call adapter.
     */
    @FormUrlEncoded
    @POST
    Observable<OrderDetailResponse> getOrderDetail(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Single<LocationEventResponse> sendLocationEvent(@Url String url, @FieldMap Map<String, String> fields);

    @Multipart
    @POST
    Single<UploadResponse> upload(@Url String url, @Part MultipartBody.Part file, @Part("action") RequestBody action, @Part("category") RequestBody category, @Part("amount") RequestBody amount, @Part("imsi") RequestBody imsi);

    @FormUrlEncoded
    @POST
    Single<String> sendValues(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Single<CancelReasonResponse> getCancelReasons(@Url String url, @FieldMap Map<String, String> fields);

    @POST
    Single<PaymentStatusResponse> getPaymentStatus(@Url String url, @Body PaymentStatusRequest body);

    @FormUrlEncoded
    @POST
    Single<Response<ResponseBody>> submitForResponse(@Url String url, @FieldMap Map<String, String> fields);

    @POST
    Single<AssignDeviceResponse> assignDevice(@Url String url, @Body Map<String, String> body);

    @FormUrlEncoded
    @POST
    Single<List<String>> getStringList(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Single<String> postParams(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Single<ReachedResponse> postReached(@Url String url, @FieldMap Map<String, String> fields);

    @POST
    Single<PaymentResponse> startPayment(@Url String url, @Body PaymentRequest body);

    @FormUrlEncoded
    @POST
    Single<ShiftResponse> updateShift(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Single<Response<ResponseBody>> sendForResponse(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Single<String> submitParams(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Single<List<CheckStatusList>> checkStatus(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Single<String> sendParams(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Single<ReachedResponse> sendReached(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Single<OrderStatusResponse> getOrderStatus(@Url String url, @FieldMap Map<String, String> fields);
}
