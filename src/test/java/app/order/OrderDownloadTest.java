package app.order;

import static host.Backend.fields;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import api.ApiServices;
import app.di.AppComponent;

import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.db.entity.order.Point;
import com.braratro.ondemandonduty.db.entity.order.PointProof;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.BackendServer;

/**
 * The order download (job D1): getjob through the app's Jackson service from the backend stand-in,
 * OrderRepository.saveOrder from the app's graph, and the order read back with its points, status
 * steps, packages, running targets and a proof taken afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDownloadTest {
    private BackendServer backend;
    private String proxyUrl;

    @Before
    public void start() throws Exception {
        backend = BackendServer.fromFile(Paths.get("stubs/server/backend-seed.json"));
        backend.start(0);
        proxyUrl = "http://127.0.0.1:" + backend.port() + "/proxy";
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void downloadedOrderReadsBackWhole() {
        ApiServices api = AppComponent.get().provide(ApiServices.class);
        api.secondService.postForm(proxyUrl, fields("action", "login", "login", "driver1", "password", "pass1234",
                "imei", "1")).blockingGet();
        OrderDetailResponse order = api.firstService.request(proxyUrl,
                fields("action", "getjob", "imsi", "310150123456789", "jobid", "1001", "version", "2")).blockingFirst();

        OrderRepository repository = AppComponent.get().provide(OrderRepository.class);
        assertTrue(repository.saveOrder(order.getExternalId(), order));
        PointProof proof = new PointProof();
        proof.setOrderJobId("1001");
        proof.setPointId("9002");
        proof.setTypeOfProof("SIGN_IMAGE");
        repository.pointProofDao.save(proof);

        OrderDetailResponse saved = repository.getOrderDetail("1001");
        assertEquals("New", saved.getStatusName());
        assertEquals(2, saved.getPoints().size());
        Point pickup = saved.getPoints().get(0), delivery = saved.getPoints().get(1);
        assertEquals("9001", pickup.getPoiId());
        assertTrue(pickup.isActivePoint());
        assertFalse(delivery.isActivePoint());
        assertEquals(3, pickup.getBasicSetups().size());
        assertEquals(1, delivery.getPointProofs().size());
        assertEquals(2, saved.getPackages().size());
        assertEquals(45, saved.getOrderRunningConfig().getTargetSOS());
        // a second download of the same order updates it instead of adding it again
        assertFalse(repository.saveOrder("1001", order));
        assertEquals(2, repository.getOrderDetail("1001").getPoints().size());
    }
}
