/*
 * Writes typed fields into an Android Parcel in a tagged layout, where each field starts with an
 * int header holding the field id in its low 16 bits. Fixed-size values put their byte size in the
 * header's upper half and follow it directly. Variable-size values call beginHeader, write their
 * payload and then call finishHeader to patch in the real length, while nested parcelables get a
 * per-element length from writeNestedParcelable. Alongside this, the class builds BLE scan
 * runnables and the LE scanner, wraps coroutine results, and acts as a Gson constructor for
 * ArrayDeque instances.
 */
package app.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanSettings;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;

import app.core.types.Result;
import app.coroutines.CompletedWithHandler;
import app.coroutines.Failure;
import app.coroutines.internal.ResultUtils;
import app.data.Holder;
import app.factory.ValueFactory;
import app.functions.CancelHandler;
import app.interop.TypeTokens;
import ble.config.ScanTiming;
import ble.scan.BleScanCallback;
import ble.scan.CallbackRunnable;
import ble.scan.ForceScanRunnable;
import ble.scan.ScanManager;
import ble.scan.ScanRunnable;
import ble.scan.ScanSession;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class ParcelUtils implements ObjectConstructor<Object>, ValueFactory
{
    public static final ParcelUtils INSTANCE;
    public static final int[] attrsStateListItem;
    public static final int[] attrsIdDrawable;
    public static final int[] attrsTransition;

    public ParcelUtils(final DefaultConstructorMarker marker) {
    }

    public ParcelUtils() {
    }
    
    @Override
    public Object construct() {
        // Each call hands Gson a new empty deque.
        return new ArrayDeque<>();
    }
    
    @Override
    public Object createDefaultValue() {
        TypeToken<Long> token = TypeTokens.longToken;
        return Holder.DEFAULT.dispatcher.get().value();
    }
    
    public static final Runnable createRunner(final int type, final ScanSession manager) {
        switch (type) {
            case 0: {
                // Type 0 has no runner; throwing null raises a NullPointerException.
                throw null;
            }
            case 1: {
                // Types 1 to 3 require a ScanManager, and any other ScanSession subtype throws
                // ClassCastException. Each runner gets its own new empty list.
                final ScanManager scanManager = (ScanManager)manager;
                return new ScanRunnable((BleScanCallback)scanManager.getDelegate(), new ArrayList<>(), scanManager.getScanSettings());
            }
            case 2: {
                return new CallbackRunnable((BleScanCallback)((ScanManager)manager).getDelegate());
            }
            case 3: {
                final ScanManager scanManager = (ScanManager)manager;
                final BleScanCallback scanCallback = (BleScanCallback)scanManager.getDelegate();
                final ScanSettings scanSettings = scanManager.getScanSettings();
                final ScanTiming timing = scanManager.getConfig().timing;
                // The passive duration goes in the second argument slot and the active duration in
                // the last, so their order must match the ForceScanRunnable constructor.
                return new ForceScanRunnable(scanCallback, timing.passiveMillis, new ArrayList<>(), scanSettings, timing.activeMillis);
            }
            default: {
                throw new IllegalArgumentException("Invalid runner type passed");
            }
        }
    }
    
    public static final BluetoothLeScanner createLeScanner(final BleScanCallback callback) {
        final BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        if (defaultAdapter != null) {
            final BluetoothLeScanner bluetoothLeScanner = defaultAdapter.getBluetoothLeScanner();
            // A missing scanner is reported to the callback with one code when the adapter is
            // enabled and another when it is disabled. Null is still returned in both cases, so
            // callers must check the result.
            if (bluetoothLeScanner == null) {
                if (defaultAdapter.isEnabled()) {
                    callback.onScanFailed(3);
                }
                else {
                    callback.onScanFailed(10);
                }
            }
            return bluetoothLeScanner;
        }
        // With no adapter at all, a third failure code is reported and null is returned.
        callback.onScanFailed(4);
        return null;
    }
    
    public static final Object recoverResult(final Object state, final Continuation<?> continuation) {
        // A Failure state is turned back into a failure result carrying its exception; every other
        // state is returned unchanged.
        return (state instanceof Failure) ? ResultUtils.failure(((Failure)state).exception) : state;
    }
    
    public static final String stripDashes(final String s) {
        if (s == null) {
            return null;
        }
        String stripped;
        // The double-dash check must come first, otherwise "--x" would lose only one dash. For
        // example, "--verbose" and "-verbose" both give "verbose", while "---x" gives "-x".
        if (s.startsWith("--")) {
            stripped = s.substring(2, s.length());
        }
        else if (s.startsWith("-")) {
            stripped = s.substring(1, s.length());
        }
        else {
            stripped = s;
        }
        return stripped;
    }
    
    public static final Object wrapResult(final Object o, final CancelHandler onCancellation) {
        final Throwable exceptionOrNull = Result.exceptionOrNull(o);
        final Object failure;
        // A successful value is returned as it is when there is no cancel handler, and it is
        // paired with the handler otherwise. A failed result becomes a Failure carrying its
        // exception.
        if (exceptionOrNull == null) {
            if (onCancellation == null) {
                failure = o;
            }
            else {
                failure = new CompletedWithHandler(o, onCancellation);
            }
        }
        else {
            failure = new Failure(exceptionOrNull, false, 2);
        }
        return failure;
    }
    
    public static final void writeBooleanObject(final Parcel parcel, final int id, final Boolean value, final boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                // Each id-taking write method handles null the same way: it writes only a header
                // with an empty upper half and no payload when writeNull is set, and nothing at
                // all otherwise.
                parcel.writeInt(id | 0x0);
            }
            return;
        }
        // 0x40000 is 4 shifted left by 16, matching the 4-byte int that follows; true is written
        // as 1 and false as 0. An id above 0xFFFF would spill into that size half.
        parcel.writeInt(id | 0x40000);
        parcel.writeInt((int)(value ? 1 : 0));
    }
    
    public static final void writeBundle(final Parcel parcel, final int id, final Bundle bundle, final boolean writeNull) {
        if (bundle == null) {
            if (writeNull) {
                parcel.writeInt(id | 0x0);
            }
            return;
        }
        // Variable-size payloads are bracketed by beginHeader and finishHeader so that the length
        // slot can be patched once the payload size is known.
        final int beginHeader = beginHeader(parcel, id);
        parcel.writeBundle(bundle);
        finishHeader(parcel, beginHeader);
    }
    
    public static final void writeByteArray(final Parcel parcel, final int id, final byte[] array, final boolean writeNull) {
        if (array == null) {
            if (writeNull) {
                parcel.writeInt(id | 0x0);
            }
            return;
        }
        final int beginHeader = beginHeader(parcel, id);
        parcel.writeByteArray(array);
        finishHeader(parcel, beginHeader);
    }
    
    public static final void writeFloatObject(final Parcel parcel, final int id, final Float value, final boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                parcel.writeInt(id | 0x0);
            }
            return;
        }
        // This uses the same 4-byte header as a boolean, followed by the raw float.
        parcel.writeInt(id | 0x40000);
        parcel.writeFloat((float)value);
    }
    
    public static final void writeIntegerList(final Parcel parcel, final int id, final List<Integer> list, final boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                parcel.writeInt(id | 0x0);
            }
            return;
        }
        final int beginHeader = beginHeader(parcel, id);
        final int size = list.size();
        // The element count comes before the values, and a null element throws
        // NullPointerException when it is unboxed.
        parcel.writeInt(size);
        for (int i = 0; i < size; ++i) {
            parcel.writeInt((int)list.get(i));
        }
        finishHeader(parcel, beginHeader);
    }
    
    public static final void writeLongObject(final Parcel parcel, final int id, final Long value, final boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                parcel.writeInt(id | 0x0);
            }
            return;
        }
        // 0x80000 is 8 shifted left by 16, matching the 8-byte long that follows.
        parcel.writeInt(id | 0x80000);
        parcel.writeLong((long)value);
    }
    
    public static final void writeParcelable(final Parcel parcel, final int id, final Parcelable parcelable, final int flags, final boolean writeNull) {
        if (parcelable == null) {
            if (writeNull) {
                parcel.writeInt(id | 0x0);
            }
            return;
        }
        final int beginHeader = beginHeader(parcel, id);
        // The parcelable writes itself in place, so the recorded length covers exactly what its
        // writeToParcel emitted.
        parcelable.writeToParcel(parcel, flags);
        finishHeader(parcel, beginHeader);
    }
    
    public static final void writeParcelableArray(final Parcel parcel, final int id, final Parcelable[] array, final int flags, final boolean writeNull) {
        if (array == null) {
            if (writeNull) {
                parcel.writeInt(id | 0x0);
            }
            return;
        }
        final int beginHeader = beginHeader(parcel, id);
        final int length = array.length;
        // The array length comes first, then each element: 0 for a null slot, or a length-prefixed
        // payload from writeNestedParcelable.
        parcel.writeInt(length);
        for (int i = 0; i < length; ++i) {
            final Parcelable parcelable = array[i];
            if (parcelable == null) {
                parcel.writeInt(0);
            }
            else {
                writeNestedParcelable(parcel, parcelable, flags);
            }
        }
        finishHeader(parcel, beginHeader);
    }
    
    public static final void writeParcelableList(final Parcel parcel, final int id, final List<? extends Parcelable> list, final boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                parcel.writeInt(id | 0x0);
            }
            return;
        }
        final int beginHeader = beginHeader(parcel, id);
        final int size = list.size();
        parcel.writeInt(size);
        for (int i = 0; i < size; ++i) {
            final Parcelable parcelable = (Parcelable)list.get(i);
            if (parcelable == null) {
                parcel.writeInt(0);
            }
            else {
                // List elements are always written with flags 0, unlike the array variant, which
                // passes the caller's flags through.
                writeNestedParcelable(parcel, parcelable, 0);
            }
        }
        finishHeader(parcel, beginHeader);
    }
    
    public static final void writeString(final Parcel parcel, final int id, final String s, final boolean writeNull) {
        if (s == null) {
            if (writeNull) {
                parcel.writeInt(id | 0x0);
            }
            return;
        }
        final int beginHeader = beginHeader(parcel, id);
        // Strings, string arrays and lists, binders and bundles use Parcel's own encoding inside
        // the bracket, so the patched length covers that whole encoding.
        parcel.writeString(s);
        finishHeader(parcel, beginHeader);
    }
    
    public static final void writeStringArray(final Parcel parcel, final int id, final String[] array, final boolean writeNull) {
        if (array == null) {
            if (writeNull) {
                parcel.writeInt(id | 0x0);
            }
            return;
        }
        final int beginHeader = beginHeader(parcel, id);
        parcel.writeStringArray(array);
        finishHeader(parcel, beginHeader);
    }
    
    public static final void writeStringList(final Parcel parcel, final int id, final List<String> list, final boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                parcel.writeInt(id | 0x0);
            }
            return;
        }
        final int beginHeader = beginHeader(parcel, id);
        parcel.writeStringList(list);
        finishHeader(parcel, beginHeader);
    }
    
    public static final void writeStrongBinder(final Parcel parcel, final int id, final IBinder binder, final boolean writeNull) {
        if (binder == null) {
            if (writeNull) {
                parcel.writeInt(id | 0x0);
            }
            return;
        }
        final int beginHeader = beginHeader(parcel, id);
        parcel.writeStrongBinder(binder);
        finishHeader(parcel, beginHeader);
    }
    
    // Writes the field header with a placeholder length and returns the position after it.
    public static final int beginHeader(final Parcel parcel, final int id) {
        // The upper half is set to all ones here instead of a size, and the size goes into the
        // separate int written next.
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        // finishHeader depends on the length slot sitting exactly 4 bytes before this returned
        // position.
        return parcel.dataPosition();
    }
    
    public static final int incrementBounded(final int n) {
        switch (n) {
            // Values 0 to 6 map to the next integer, while 7, negatives and anything larger map to
            // 0, so repeated calls cycle through 0 to 7.
            default: {
                return 0;
            }
            case 0: {
                return 1;
            }
            case 1: {
                return 2;
            }
            case 2: {
                return 3;
            }
            case 3: {
                return 4;
            }
            case 4: {
                return 5;
            }
            case 5: {
                return 6;
            }
            case 6: {
                return 7;
            }
        }
    }
    
    // Goes back and fills in the length placeholder written by beginHeader.
    public static final void finishHeader(final Parcel parcel, final int start) {
        final int dataPosition = parcel.dataPosition();
        // For example, if beginHeader returned 20 and the payload ended at 36, this seeks to 16,
        // writes 16 and moves back to 36 so that later writes continue after the field.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(dataPosition - start);
        parcel.setDataPosition(dataPosition);
    }
    
    public static final void writeNestedParcelable(final Parcel parcel, final Parcelable parcelable, final int flags) {
        final int headerPosition = parcel.dataPosition();
        // The 1 is a placeholder that is overwritten below with the payload length, for instance
        // 16 when the payload runs from 44 to 60.
        parcel.writeInt(1);
        final int startPosition = parcel.dataPosition();
        parcelable.writeToParcel(parcel, flags);
        final int endPosition = parcel.dataPosition();
        parcel.setDataPosition(headerPosition);
        parcel.writeInt(endPosition - startPosition);
        // Restoring the end position is required, otherwise the next write would overwrite the
        // payload.
        parcel.setDataPosition(endPosition);
    }
    
    static {
        INSTANCE = new ParcelUtils();
        attrsStateListItem = new int[] { android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding,
                android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration };
        attrsIdDrawable = new int[] { android.R.attr.id, android.R.attr.drawable };
        attrsTransition = new int[] { android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId,
                android.R.attr.reversible };
    }
}
