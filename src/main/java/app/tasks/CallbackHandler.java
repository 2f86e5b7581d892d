/*
 * Reacts to a driver's assigned-order string, and also turns cursor rows into dropped records.
 * accept parses comma-separated order ids and deletes locally active orders that are no longer
 * listed. It then requests each job from the backend and feeds the zipped responses to an
 * OrderJobsObserver on the main thread. A null or empty string clears every stored order instead.
 * apply walks cursor rows and records each one as dropped after reaching the retry limit.
 */
package app.tasks;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.StringTokenizer;

import helpers.MapBuilder;
import api.ApiServices;
import app.driver.DriverOrdersPresenter;
import app.driver.OrderJobsObserver;
import app.data.CursorProcessor;
import tags.LogTag;
import retry.RetryPolicy;
import timber.log.Timber;

public final class CallbackHandler implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Object owner;

    public CallbackHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void accept(Object object) {
        DriverOrdersPresenter driverOrdersPresenter = (DriverOrdersPresenter)this.owner;
        String string = (String)object;
        Objects.requireNonNull(driverOrdersPresenter);
        // Null and empty both mean no orders are assigned, so the else branch deletes every stored
        // order.
        if (string != null && string.length() != 0) {
            ArrayList arrayList = new ArrayList();
            // Only a comma-separated list of numeric order ids is parsed
            if (!string.matches(".*[a-zA-Z]+.*")) {
                StringTokenizer stringTokenizer = new StringTokenizer(string, ",");
                while (stringTokenizer.hasMoreTokens()) {
                    String string2 = stringTokenizer.nextToken();
                    // Tokens with anything besides digits are silently skipped. For "12, 7,45" the
                    // token " 7" carries a space, so only 12 and 45 are kept.
                    if (!string2.matches("[0-9]+")) continue;
                    arrayList.add(string2);
                }
                if (arrayList.size() > 0) {
                    List<String> list = driverOrdersPresenter.orderRepo.getActiveOrderIds();
                    if (list.size() > 0) {
                        // The active ids left after removal are absent from the new list and get
                        // deleted. For example, active [12, 30] against kept [12, 45] deletes 30.
                        list.removeAll(arrayList);
                        driverOrdersPresenter.orderRepo.deleteByOrderIds(list);
                    }
                }
            }
            // Reached both when the string contained letters and when no token was purely numeric;
            // no requests are made in either case.
            if (arrayList.isEmpty()) {
                Exception exception = new Exception("Driver not assigned with orders");
                Timber.e(exception);
                return;
            }
            driverOrdersPresenter.ensureSession();
            // One job request per order id, combined into a single stream
            ArrayList arrayList2 = new ArrayList();
            Iterator iterator = arrayList.iterator();
            while (iterator.hasNext()) {
                String orderId = (String)iterator.next();
                HashMap<String, String> hashMap = new HashMap<>();
                MapBuilder.putRequestParams(driverOrdersPresenter.login, hashMap, "imsi", "action", "getjob");
                hashMap.put("jobid", orderId);
                hashMap.put("version", "2");
                driverOrdersPresenter.addUserParams(hashMap);
                ApiServices apiServices = driverOrdersPresenter.orderService;
                String mainUrl = driverOrdersPresenter.config.getProxyUrl();
                arrayList2.add(apiServices.firstService.request(mainUrl, hashMap));
            }
            // zip emits only after every per-order request has emitted, combining one item from
            // each through ZipCombiner.
            io.reactivex.Observable response = io.reactivex.Observable.zip(arrayList2, app.rx.ZipCombiner.INSTANCE);
            io.reactivex.Observable observable = response.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            OrderJobsObserver orderJobsObserver = new OrderJobsObserver(driverOrdersPresenter, false);
            // Storing the subscription in the presenter's disposables ties its lifetime to that
            // collection.
            driverOrdersPresenter.disposables.add((io.reactivex.disposables.Disposable)observable.subscribeWith(orderJobsObserver));
        } else {
            driverOrdersPresenter.orderRepo.deleteAllOrders();
        }
    }

    public Object apply(Object object) {
        CursorProcessor cursorProcessor = (CursorProcessor)this.owner;
        Cursor cursor = (Cursor)object;
        LogTag tag = CursorProcessor.DEFAULT_TAG;
        Objects.requireNonNull(cursorProcessor);
        // Iteration starts from the cursor's current position. Column 0 is read as the id and
        // column 1 as the accompanying text.
        while (cursor.moveToNext()) {
            int nId = cursor.getInt(0);
            String string = cursor.getString(1);
            cursorProcessor.recordDropped(nId, RetryPolicy.RetryState.MAX_RETRIES_REACHED, string);
        }
        // Always returns null; the only effect is the dropped records.
        return null;
    }
}
