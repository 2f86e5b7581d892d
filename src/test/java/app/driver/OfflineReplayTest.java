package app.driver;

import static host.Backend.fields;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import api.ApiServices;
import app.di.AppComponent;
import app.order.OfflineItemRepository;

import com.braratro.ondemandonduty.model.ErrorData;

import host.AppHost;
import host.Backend;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The offline queue (job B4): a call made without network is stored by OfflineManager (the app's
 * SyncApi) and replayed to the backend stand-in once the network is back.
 */
@RunWith(AppHost.Runner.class)
public class OfflineReplayTest {

    @Test
    public void queuedCallIsReplayedOnceOnline() {
        String proxyUrl = "http://127.0.0.1:" + Backend.start().port() + "/proxy";
        ApiServices api = AppComponent.get().provide(ApiServices.class);
        api.secondService.postForm(proxyUrl, fields("action", "login", "login", "driver1", "password", "pass1234",
                "imei", "5f3a9c0d2b7e4a61")).blockingGet();
        SyncApi sync = AppComponent.get().provide(SyncApi.class);
        OfflineItemRepository queue = AppComponent.get().provide(OfflineItemRepository.class);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        String[] result = new String[1];
        sync.postCustomerSign("1002", proxyUrl, fields("action", "setAsRecieved", "id", "1002",
                "imsi", "310150123456789", "offline", "0"), new SyncApi.ApiCallback<String>() {
            @Override
            public void onSuccess(String s) {
                result[0] = s;
            }

            @Override
            public void onError(ErrorData error) {
                result[0] = "error";
            }
        });
        assertEquals("1", result[0]);
        assertEquals(1, queue.getOfflineItems().size());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        sync.notifySyncFinished();
        AppHost.settle(2);
        assertEquals(0, queue.getOfflineItems().size());
        assertEquals("Received", api.firstService.request(proxyUrl, fields("action", "getjob", "jobid", "1002",
                "imsi", "310150123456789", "version", "2")).blockingFirst().getStatus());
    }
}
