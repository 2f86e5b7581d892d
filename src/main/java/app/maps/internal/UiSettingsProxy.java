/*
 * Sends UI setting changes to a remote delegate over Binder, one transaction per setting: code 2
 * for controls and code 3 for the compass, each reading no reply.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.ParcelHelper;
import ipc.RemoteProxy;

public final class UiSettingsProxy extends RemoteProxy implements UiSettingsDelegate {
    public UiSettingsProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }

    @Override
    public final void setControlsEnabled(boolean enabled) throws RemoteException {
        Parcel data = newRequest();
        int state = ParcelHelper.state;
        // The boolean is sent as an int, 1 for true and 0 for false.
        data.writeInt(enabled ? 1 : 0);
        invoke(2, data);
    }

    @Override
    public final void setCompassEnabled(boolean enabled) throws RemoteException {
        Parcel data = newRequest();
        int state = ParcelHelper.state;
        data.writeInt(enabled ? 1 : 0);
        invoke(3, data);
    }
}
