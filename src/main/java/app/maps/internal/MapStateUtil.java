/*
 * Gathers unrelated static helpers and one instance-level supplier. Map state is kept in a nested
 * Bundle under the key "map_state": getStateParcelable and putStateParcelable read and write
 * parcelables inside it, and copyMapState uses both to carry the options and camera entries plus
 * two plain keys from one bundle to another. applyChainRules fixes a widget's position and size in
 * an equation system from its margins and the container's size, and getCacheLimit reads a limit
 * from a flag source.
 */
package app.maps.internal;

import android.os.Bundle;
import android.os.Parcelable;

import config.Flag;
import config.FlagRegistry;
import config.ValueSupplier;
import flagsource.FlagSource;
import layoutsolver.EquationSystem;
import layoutwidgets.Anchor;
import layoutwidgets.Widget;
import layoutwidgets.WidgetContainer;
import provider.SharedProvider;

public class MapStateUtil implements SharedProvider, ValueSupplier {
    public static final MapStateUtil INSTANCE = new MapStateUtil();
    public static boolean[] flags = new boolean[3];

    // Pins a widget whose dimension behaviour is 4 directly to the container's edges.
    public static void applyChainRules(WidgetContainer container, EquationSystem system, Widget widget) {
        // Both axes are reset to -1 first, so an axis that isn't pinned below keeps -1 and only a
        // pinned axis ends with 2.
        widget.horizontalResolution = -1;
        widget.verticalResolution = -1;
        // The horizontal pin applies only when the container's horizontal behaviour is not 2 and
        // the widget's is 4.
        if (container.dimensionBehaviours[0] != 2 && widget.dimensionBehaviours[0] == 4) {
            int width;
            int left = widget.leftAnchor.margin;
            // Example: container width 500, left margin 10 and right margin 20 give left 10, right
            // 480 and a width of 470.
            int right = container.getWidth() - widget.rightAnchor.margin;
            Anchor anchor = widget.leftAnchor;
            anchor.solverVariable = system.createObjectVariable(anchor);
            anchor = widget.rightAnchor;
            anchor.solverVariable = system.createObjectVariable(anchor);
            system.addEquality(widget.leftAnchor.solverVariable, left);
            system.addEquality(widget.rightAnchor.solverVariable, right);
            widget.horizontalResolution = 2;
            widget.x = left;
            widget.width = width = right - left;
            int minWidth = widget.minWidth;
            // Only the stored width is raised to minWidth; with a minWidth of 500 the width above
            // becomes 500, while the anchor equalities stay at 10 and 480.
            if (width < minWidth) {
                widget.width = minWidth;
            }
        }
        if (container.dimensionBehaviours[1] != 2 && widget.dimensionBehaviours[1] == 4) {
            int height;
            int top = widget.topAnchor.margin;
            int bottom = container.getHeight() - widget.bottomAnchor.margin;
            Anchor anchor = widget.topAnchor;
            anchor.solverVariable = system.createObjectVariable(anchor);
            anchor = widget.bottomAnchor;
            anchor.solverVariable = system.createObjectVariable(anchor);
            system.addEquality(widget.topAnchor.solverVariable, top);
            system.addEquality(widget.bottomAnchor.solverVariable, bottom);
            // A baseline equality at top plus baselineDistance is added only when that distance is
            // positive or the visibility is 8.
            if (widget.baselineDistance > 0 || widget.visibility == 8) {
                Anchor baseline = widget.baselineAnchor;
                baseline.solverVariable = system.createObjectVariable(baseline);
                system.addEquality(widget.baselineAnchor.solverVariable, widget.baselineDistance + top);
            }
            widget.verticalResolution = 2;
            widget.y = top;
            widget.height = height = bottom - top;
            int minHeight = widget.minHeight;
            if (height < minHeight) {
                widget.height = minHeight;
            }
        }
    }

    public static Parcelable getStateParcelable(Bundle bundle, String str) {
        // Setting the class loader before getBundle lets the stored parcelables be unmarshalled
        // with classes this loader can see.
        bundle.setClassLoader(MapStateUtil.class.getClassLoader());
        Bundle bundle2 = bundle.getBundle("map_state");
        // A missing "map_state" bundle gives null, so callers must handle an absent entry.
        if (bundle2 == null) {
            return null;
        }
        bundle2.setClassLoader(MapStateUtil.class.getClassLoader());
        return bundle2.getParcelable(str);
    }

    public static final boolean hasFlag(int i, int i2) {
        // True only when every bit of i2 is also set in i: i=0b0110 with i2=0b0100 gives true,
        // with i2=0b1100 gives false, and an i2 of 0 always gives true.
        if ((i & i2) != i2) {
            return false;
        }
        return true;
    }

    public static void putStateParcelable(Bundle bundle, String str, Parcelable parcelable) {
        bundle.setClassLoader(MapStateUtil.class.getClassLoader());
        Bundle bundle2 = bundle.getBundle("map_state");
        // A missing state bundle is created here, and putBundle at the end stores it into the
        // outer bundle whether it is new or not.
        if (bundle2 == null) {
            bundle2 = new Bundle();
        }
        bundle2.setClassLoader(MapStateUtil.class.getClassLoader());
        bundle2.putParcelable(str, parcelable);
        bundle.putBundle("map_state", bundle2);
    }

    public static void copyMapState(Bundle bundle, Bundle bundle2) {
        // If either bundle is null nothing is copied.
        if (bundle == null || bundle2 == null) {
            return;
        }
        // Only keys present in the source are copied; an absent key leaves the target's entry as
        // it was instead of clearing it.
        Parcelable stateParcelable = MapStateUtil.getStateParcelable(bundle, "MapOptions");
        if (stateParcelable != null) {
            MapStateUtil.putStateParcelable(bundle2, "MapOptions", stateParcelable);
        }
        stateParcelable = MapStateUtil.getStateParcelable(bundle, "StreetViewPanoramaOptions");
        if (stateParcelable != null) {
            MapStateUtil.putStateParcelable(bundle2, "StreetViewPanoramaOptions", stateParcelable);
        }
        stateParcelable = MapStateUtil.getStateParcelable(bundle, "camera");
        if (stateParcelable != null) {
            MapStateUtil.putStateParcelable(bundle2, "camera", stateParcelable);
        }
        if (bundle.containsKey("position")) {
            bundle2.putString("position", bundle.getString("position"));
        }
        if (bundle.containsKey("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT")) {
            // containsKey has already matched, so the default of false is used only when the
            // stored value is not a boolean.
            bundle2.putBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", bundle.getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", false));
        }
    }

    @Override
    public Object getCacheLimit() {
        Flag<Long> flag = FlagRegistry.cacheLimit;
        // The supplier's long is narrowed to int by the cast, so a value above Integer.MAX_VALUE
        // wraps around.
        return Integer.valueOf((int) FlagSource.supplier.get().cacheLimit());
    }
}
