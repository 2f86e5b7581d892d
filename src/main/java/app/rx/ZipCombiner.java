package app.rx;

import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * Zip function for the "getjob" requests: collects the orders the requests returned into one
 * list, in request order.
 */
public final class ZipCombiner implements Function<Object[], List<OrderDetailResponse>> {

    public static final ZipCombiner INSTANCE = new ZipCombiner();

    private ZipCombiner() {
    }

    @Override
    public List<OrderDetailResponse> apply(Object[] results) {
        List<OrderDetailResponse> orders = new ArrayList<>();
        for (Object result : results) {
            orders.add((OrderDetailResponse) result);
        }
        return orders;
    }
}
