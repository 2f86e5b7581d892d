/*
 * Holds nine ApiService instances supplied at construction, in public final fields so callers can
 * pick a specific one. Three thin methods forward a call to one of them. How each instance is
 * configured is decided where the services are created.
 */
package api;

import com.braratro.ondemandonduty.model.mpos.MposPaymentRequest;
import com.braratro.ondemandonduty.model.mpos.MposPaymentResponse;

import java.util.Map;

import io.reactivex.Single;

public class ApiServices {
    public final ApiService firstService;
    public final ApiService secondService;
    public final ApiService thirdService;
    public final ApiService fourthService;
    public final ApiService fifthService;
    public final ApiService sixthService;
    public final ApiService seventhService;
    public final ApiService eighthService;
    public final ApiService ninthService;

    public ApiServices(ApiService firstService, ApiService secondService, ApiService thirdService, ApiService fourthService, ApiService fifthService, ApiService sixthService, ApiService seventhService, ApiService eighthService, ApiService ninthService) {
        this.firstService = firstService;
        this.secondService = secondService;
        this.thirdService = thirdService;
        this.fourthService = fourthService;
        this.fifthService = fifthService;
        this.sixthService = sixthService;
        this.seventhService = seventhService;
        this.eighthService = eighthService;
        this.ninthService = ninthService;
    }

    /**
     * Forwards to postValues on the second service with the URL and field map unchanged, so the
     * same null-field rules apply.
     */
    public Single<String> fetchTextAlt(String url, Map<String, String> fields) {
        return this.secondService.postValues(url, fields);
    }

    /**
     * Uses the ninth service, so the MPOS payment goes through whichever client was injected in
     * that position.
     */
    public Single<MposPaymentResponse> submitMposPayment(String url, MposPaymentRequest mposPaymentRequest) {
        return this.ninthService.startMposPayment(url, mposPaymentRequest);
    }

    public Single<String> postRequest(String url, Map<String, String> fields) {
        return this.secondService.postForm(url, fields);
    }
}
