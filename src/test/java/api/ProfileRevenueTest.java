package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.braratro.ondemandonduty.apifactory.WrappedError;
import com.braratro.ondemandonduty.model.profile.RevenueModel;

import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.backend.BackendServer;

/**
 * The driver's revenue on the profile screen: ApiService through the wrapped-envelope converter,
 * against the backend stand-in on this machine. A code other than 200 becomes WrappedError.
 */
public class ProfileRevenueTest {
    private static BackendServer backend;
    private static ApiService service;

    @BeforeClass
    public static void start() throws Exception {
        backend = BackendServer.fromFile(Paths.get("stubs/server/backend-seed.json"));
        backend.start(0);
        service = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + backend.port() + "/profile/")
                .addConverterFactory(new WrappedConverterFactory(GsonConverterFactory.create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    @AfterClass
    public static void stop() {
        backend.stop();
    }

    private static Map<String, String> query(String imsi) {
        Map<String, String> query = new HashMap<>();
        query.put("imsi", imsi);
        query.put("revenueType", "TOTAL");
        return query;
    }

    @Test
    public void revenueOfTheDriverIsUnwrapped() {
        RevenueModel revenue = service.fetchRevenue("revenue", query("310150123456789")).blockingGet();
        assertEquals("TOTAL", revenue.getType());
        assertEquals(revenue.getAssignedOrders(), revenue.getDeliveredOrders() + revenue.getNotDeliveredOrders());
        assertTrue(revenue.getAssignedOrders() > 0);
    }

    @Test
    public void anErrorEnvelopeIsThrownAsWrappedError() {
        try {
            service.fetchRevenue("revenue", query("unknown")).blockingGet();
            fail();
        } catch (RuntimeException e) {
            WrappedError error = (WrappedError) e.getCause();
            assertEquals(400, error.getCode());
            assertEquals("Unknown imsi", error.getMessage());
        }
    }
}
