package host;

import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzan;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The map for the start command's host (a renderer: Google Maps draws through Google Play services, which this
 * device lacks; the map's place keeps Play services' notice). As shadows of SupportMapFragment, MapFragment and
 * MapView, getMapAsync hands the app's callback, on the main looper, the view's GoogleMap built on a delegate that
 * accepts and records what the app calls (markers, polylines, camera moves and updates, UI settings, my-location,
 * style, padding, listeners), prints the map's calls as "(map: ...)" and answers with plain values: nothing, false,
 * 0, a delegate of the same kind for a marker, polyline or the UI settings (a marker tells the position, title and
 * snippet it was given), and for a camera update or an icon the factory call that made it. CameraUpdateFactory and
 * BitmapDescriptorFactory get such delegates as the library's MapsInitializer gives them theirs. It draws nothing:
 * a map with nothing to render is loaded at once (its OnMapLoadedCallback is called), and no camera ever moves (no
 * CancelableCallback is called).
 */
public final class Maps {

    /** A Marker's getters and the setters whose value they give (javap of play-services-maps 18.0.2: getPosition is zzi, setPosition zzu, ...). */
    private static final Map<String, String> MARKER = Map.of("zzi", "zzu", "zzk", "zzw", "zzl", "zzy");
    private static final Map<GoogleMap, Delegate> MAPS = new WeakHashMap<>();

    private Maps() {
    }

    /** The calls named NAME the app made on that map, each as its arguments. */
    public static List<Object[]> calls(GoogleMap map, String name) {
        List<Object[]> found = new ArrayList<>();
        for (Call call : MAPS.get(map).calls) if (call.name.equals(name)) found.add(call.args);
        return found;
    }

    /** What made a camera update or an icon: the factory call, e.g. "newLatLngZoom(25.2048,55.2708, 15.0)". */
    public static String madeBy(IObjectWrapper wrapper) {
        return String.valueOf((Object) ObjectWrapper.unwrap(wrapper));
    }

    @Implements(SupportMapFragment.class)
    public static class OfSupportFragment {
        private GoogleMap map;

        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback) {
            map = ready(map, callback);
        }
    }

    @Implements(MapFragment.class)
    public static class OfFragment {
        private GoogleMap map;

        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback) {
            map = ready(map, callback);
        }
    }

    /** A view, so a shadow of its views too. */
    @Implements(MapView.class)
    public static class OfView extends ShadowViewGroup {
        private GoogleMap map;

        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback) {
            map = ready(map, callback);
        }
    }

    private static GoogleMap ready(GoogleMap map, final OnMapReadyCallback callback) {
        CameraUpdateFactory.zza(delegate(ICameraUpdateFactoryDelegate.class, new Delegate("camera")));
        BitmapDescriptorFactory.zza(delegate(zzi.class, new Delegate("icon")));
        if (map == null) {
            Delegate recorder = new Delegate("map");
            map = new GoogleMap(delegate(IGoogleMapDelegate.class, recorder));
            MAPS.put(map, recorder);
        }
        final GoogleMap ready = map;
        new Handler(Looper.getMainLooper()).post(() -> {
            System.out.println("   (map: ready for " + callback.getClass().getSimpleName() + ")");
            callback.onMapReady(ready);
        });
        return map;
    }

    private static <T> T delegate(Class<T> type, Delegate handler) {
        return type.cast(Proxy.newProxyInstance(Maps.class.getClassLoader(), new Class<?>[]{type}, handler));
    }

    /** A call the app made: its name and arguments. */
    private static final class Call {
        final String name;
        final Object[] args;

        Call(String name, Object[] args) {
            this.name = name;
            this.args = args == null ? new Object[0] : args;
        }

        @Override
        public String toString() {
            StringBuilder text = new StringBuilder(name).append('(');
            for (int i = 0; i < args.length; i++) text.append(i > 0 ? ", " : "").append(text(args[i]));
            return text.append(')').toString();
        }
    }

    /** Records the calls made on one delegate, keeps the last value each setter was given, and answers plainly. */
    private static final class Delegate implements InvocationHandler {
        private final String kind;
        private final List<Call> calls = new ArrayList<>();
        private final Map<String, Object> given = new HashMap<>();

        Delegate(String kind) {
            this.kind = kind;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            String name = method.getName();
            Class<?> type = method.getReturnType();
            if (method.getDeclaringClass() == Object.class) {
                return name.equals("equals") ? proxy == args[0] : name.equals("hashCode") ? System.identityHashCode(proxy) : kind;
            }
            Call call = new Call(name, args);
            calls.add(call);
            if (kind.equals("map") && !name.startsWith("get")) System.out.println("   (map: " + call + ")");
            if (call.args.length == 1) given.put(name, call.args[0]);
            if (kind.equals("marker") && MARKER.containsKey(name)) return given.get(MARKER.get(name));
            if (name.equals("setOnMapLoadedCallback") && args[0] != null) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    try {
                        ((zzan) args[0]).zzb();
                    } catch (RemoteException e) {
                        throw new IllegalStateException(e);
                    }
                });
            }
            // Marker.equals: the same marker
            if (call.args.length == 1 && method.getParameterTypes()[0] == method.getDeclaringClass()) return proxy == args[0];
            if (type == IObjectWrapper.class) return ObjectWrapper.wrap(call);
            if (IInterface.class.isAssignableFrom(type)) {
                Delegate made = new Delegate(call.args.length > 0 && call.args[0] instanceof MarkerOptions ? "marker" : "part");
                if (made.kind.equals("marker")) {
                    MarkerOptions options = (MarkerOptions) call.args[0];
                    made.given.put(MARKER.get("zzi"), options.getPosition());
                    made.given.put(MARKER.get("zzk"), options.getSnippet());
                    made.given.put(MARKER.get("zzl"), options.getTitle());
                }
                return delegate(type, made);
            }
            if (type == boolean.class) return false;
            if (type == int.class) return 0;
            if (type == float.class) return 0f;
            if (type == double.class) return 0d;
            if (type == long.class) return 0L;
            return null;
        }
    }

    private static String text(Object value) {
        if (value instanceof LatLng) return ((LatLng) value).latitude + "," + ((LatLng) value).longitude;
        if (value instanceof MarkerOptions) return "marker " + ((MarkerOptions) value).getTitle() + " at " + text(((MarkerOptions) value).getPosition());
        if (value instanceof PolylineOptions) {
            List<LatLng> points = ((PolylineOptions) value).getPoints();
            return "line of " + points.size() + " points" + (points.isEmpty() ? "" : " from " + text(points.get(0)) + " to " + text(points.get(points.size() - 1)));
        }
        if (value instanceof IObjectWrapper) return String.valueOf((Object) ObjectWrapper.unwrap((IObjectWrapper) value));
        if (value instanceof IInterface) return "listener";
        if (value == null || value instanceof Number || value instanceof Boolean || value instanceof String) return String.valueOf(value);
        if (value instanceof LatLngBounds) return text(((LatLngBounds) value).southwest) + " to " + text(((LatLngBounds) value).northeast);
        if (value instanceof CameraPosition) return text(((CameraPosition) value).target) + " zoom " + ((CameraPosition) value).zoom;
        return value.getClass().getSimpleName();
    }
}
