package helpers;

import com.braratro.ondemandonduty.db.entity.login.LoginResponse;

import java.util.Map;

import io.reactivex.exceptions.Exceptions;

/**
 * Request helpers: the driver's imsi and the proxy action put into the form fields, and the error
 * thrown when a subscription fails while it is being set up.
 */
public final class MapBuilder {

    private MapBuilder() {
    }

    public static void putRequestParams(LoginResponse login, Map<String, String> map, String imsiKey, String actionKey, String action) {
        map.put(imsiKey, login.getImsi());
        map.put(actionKey, action);
    }

    public static NullPointerException wrapFailure(Throwable error, String message, Throwable cause) {
        Exceptions.throwIfFatal(error);
        NullPointerException npe = new NullPointerException(message);
        npe.initCause(cause);
        return npe;
    }
}
