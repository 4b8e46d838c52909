// Stand-in for Play services' base binder stub under a renamed name: a binder for one interface
// descriptor whose transactions go to onTransact(code, data, reply).
package ipc;

import android.os.Parcel;
import android.os.RemoteException;

public class Binder extends android.os.Binder {
    public Binder(String descriptor) {
        attachInterface(null, descriptor);
    }

    public boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        return false;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return onTransact(code, data, reply) || super.onTransact(code, data, reply, flags);
    }
}
