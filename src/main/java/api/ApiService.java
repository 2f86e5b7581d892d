/*
 * Declares the app's HTTP calls as a Retrofit interface. Retrofit generates the implementation,
 * and each method takes its endpoint through @Url, so one interface can reach any host or path
 * chosen at call time. Most calls send a form-encoded field map and return a Single that emits one
 * converted reply or an error. A few send a converter-serialized object or map as the body, one
 * sends multipart parts, and several GET calls send query maps. Calls returning Response<...>
 * expose the HTTP status and headers instead of failing on non-2xx codes.
 */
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
    @FormUrlEncoded
    @POST
    Single<String> postForm(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST
    Single<String> changePaymentType(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Single<String> collectedPayment(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Single<String> otherStatus(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Single<ChatResponse> postChat(@Url String url, @FieldMap Map<String, String> fields);

    /**
     * The body is an MposPaymentResponse object rather than a request type. The converter
     * serializes it as JSON, per the header, and converts the server reply back into the same
     * type.
     */
    @Headers({"Content-Type:application/json"})
    @POST
    Single<MposPaymentResponse> postMposPaymentResult(@Url String url, @Body MposPaymentResponse body);

    @FormUrlEncoded
    @POST
    Single<String> changeRouteStatus(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Single<LoginResponse> driverLogin(@Url String url, @FieldMap Map<String, String> fields);

    /**
     * GET calls carry no body; each query map entry is appended to the URL as an encoded
     * parameter, so {a=1, b=2} on url x yields x?a=1&b=2, in the map's iteration order.
     */
    @GET
    Single<EtaRouteResponse> getEtaRoute(@Url String url, @QueryMap Map<String, String> query);

    @FormUrlEncoded
    @POST
    Single<String> receivedStatus(@Url String url, @FieldMap Map<String, String> fields);

    /**
     * No Content-Type header is declared here, so the media type of the serialized body comes from
     * whichever converter handles PaymentCancelRequest.
     */
    @POST
    Single<PaymentResponse> cancelPayment(@Url String url, @Body PaymentCancelRequest body);

    @FormUrlEncoded
    @POST
    Single<ApiResponse> proofOfDeliveryDocument(@Url String url, @FieldMap Map<String, String> fields);

    @GET
    Single<BillHistoryModel> getBillHistory(@Url String url, @QueryMap Map<String, String> query);

    @FormUrlEncoded
    @POST
    Single<AcknowledgeConfirmationData> postAskJobResponse(@Url String url, @FieldMap Map<String, String> fields);

    /**
     * encoded = false makes Retrofit percent-encode every name and value itself, so callers pass
     * raw text; a value a&b is sent as a%26b. With the Response wrapper, a 4xx or 5xx reply
     * arrives as a normal emission whose status the caller must check. The ResponseBody holds the
     * unconverted payload.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST
    Single<Response<ResponseBody>> postUrlEncodedForResponse(@Url String url, @FieldMap(encoded = false) Map<String, String> fields);

    @GET
    Single<ProfileModel> fetchProfile(@Url String url, @QueryMap Map<String, String> query);

    /**
     * Both headers come from the caller on each request. A null header argument is left out of the
     * request, and the Content-Type argument sets the media type of the serialized CallEventReq
     * body.
     */
    @POST
    Single<Response<ResponseBody>> sendCallEvent(@Header("Content-Type") String contentType, @Header("x-api-key") String apiKey, @Url String url, @Body CallEventReq body);

    @POST
    Single<PaymentStatusResponse> fetchTransactionDetails(@Url String url, @Body PaymentTransactionRequest body);

    @FormUrlEncoded
    @POST
    Single<String> seenStatus(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Single<String> postValues(@Url String url, @FieldMap Map<String, String> fields);

    @Headers({"Content-Type:application/json"})
    @POST
    Single<MposPaymentResponse> startMposPayment(@Url String url, @Body MposPaymentRequest body);

    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST
    Single<String> fetchProxyText(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Single<String> postRemotePosition(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Single<ReachedResponse> arrivedQrCode(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Single<ApiResponse> postProxyRequest(@Url String url, @FieldMap Map<String, String> fields);

    @GET
    Single<RevenueModel> fetchRevenue(@Url String url, @QueryMap Map<String, String> query);

    @FormUrlEncoded
    @POST
    Single<Response<ResponseBody>> packageStatus(@Url String url, @FieldMap Map<String, String> fields);

    @GET
    Single<DistanceCoveredModel> fetchDistanceCovered(@Url String url, @QueryMap Map<String, String> query);

    @GET
    Single<List<TalbeRenModel>> getCashCenters(@Url String url, @QueryMap Map<String, String> query);

    @FormUrlEncoded
    @POST
    Single<ApiResponse> postAction(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Single<ReachedResponse> reachedStatus(@Url String url, @FieldMap Map<String, String> fields);

    @Headers({"Content-Type:application/json"})
    @POST
    Single<MposPaymentResponse> pushOrderDetails(@Url String url, @Body MposPaymentRequest body);

    @FormUrlEncoded
    @POST
    Single<ScanBarcodeResponse> scanBarcode(@Url String url, @FieldMap Map<String, String> fields);

    @GET
    Single<ResponseBody> downloadFile(@Url String url, @QueryMap Map<String, String> query);

    @FormUrlEncoded
    @POST
    Single<ApiResponse> postTimeAlert(@Url String url, @FieldMap Map<String, String> fields);

    @POST
    Single<ApiResponse> updateOrderPriorities(@Url String url, @Body Map<String, String> body);

    /**
     * With the Response wrapper, a failed HTTP status still emits; body() is then null and the
     * error payload is only in errorBody().
     */
    @FormUrlEncoded
    @POST
    Single<Response<AcknowledgeData>> getAskJob(@Url String url, @FieldMap Map<String, String> fields);

    /**
     * This is the only Observable in the interface. Retrofit's RxJava adapter still emits at most
     * one converted reply and then completes or errors, just like the Single calls.
     */
    @FormUrlEncoded
    @POST
    Observable<OrderDetailResponse> request(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Single<LocationEventResponse> driverGpsEvent(@Url String url, @FieldMap Map<String, String> fields);

    /**
     * The file part carries no name in its annotation because a MultipartBody.Part holds its own
     * form-data name and filename. The four text parts take their field names from the
     * annotations, and parts are written in parameter order.
     */
    @Multipart
    @POST
    Single<UploadResponse> uploadDriverBills(@Url String url, @Part MultipartBody.Part file, @Part("action") RequestBody action, @Part("category") RequestBody category, @Part("amount") RequestBody amount, @Part("imsi") RequestBody imsi);

    @FormUrlEncoded
    @POST
    Single<String> postToProxy(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Single<CancelReasonResponse> getCancelReasons(@Url String url, @FieldMap Map<String, String> fields);

    @POST
    Single<PaymentStatusResponse> getPaymentStatus(@Url String url, @Body PaymentStatusRequest body);

    @FormUrlEncoded
    @POST
    Single<Response<ResponseBody>> sendOfflineRequest(@Url String url, @FieldMap Map<String, String> fields);

    @POST
    Single<AssignDeviceResponse> assignDevice(@Url String url, @Body Map<String, String> body);

    /**
     * The reply must convert into a list, so an object-shaped reply makes conversion fail and the
     * Single emits an error.
     */
    @FormUrlEncoded
    @POST
    Single<List<String>> fetchList(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Single<String> postMobileMessage(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Single<ReachedResponse> arrivedGeofence(@Url String url, @FieldMap Map<String, String> fields);

    @POST
    Single<PaymentResponse> startPayment(@Url String url, @Body PaymentRequest body);

    @FormUrlEncoded
    @POST
    Single<ShiftResponse> postShiftAction(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Single<Response<ResponseBody>> fetchText(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Single<String> postBeaconConfirm(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Single<List<CheckStatusList>> getStatuses(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Single<String> sendParams(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Single<ReachedResponse> arrivedForPickup(@Url String url, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Single<OrderStatusResponse> changePoiStatus(@Url String url, @FieldMap Map<String, String> fields);
}
