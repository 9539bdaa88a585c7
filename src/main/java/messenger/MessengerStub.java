/*
 * Implements both ends of a one-method Binder channel. In the owning process the stub receives
 * FIRST_CALL_TRANSACTION, unpacks a result code and an optional Bundle and passes them to the
 * owner. asInterface hands callers this stub directly when it is local, or else a Proxy that packs
 * the same fields and transacts one way with the remote binder.
 */
package messenger;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The Binder of a ParcelableMessenger: a message sent to it reaches the owner's onMessageReceived. */
public class MessengerStub extends Binder implements MessengerInterface {
    /**
     * Written as the interface token by the Proxy and checked by onTransact, so both sides must
     * use the same string.
     */
    static final String DESCRIPTOR = "android.support.v4.os.IResultReceiver";
    private final ParcelableMessenger owner;

    public MessengerStub(ParcelableMessenger owner) {
        this.owner = owner;
        // Registering under DESCRIPTOR lets queryLocalInterface in asInterface find this stub when
        // the binder is in the same process.
        attachInterface(this, DESCRIPTOR);
    }

    /** The local stub when the binder lives in this process, otherwise a proxy that transacts with it. */
    public static MessengerInterface asInterface(IBinder binder) {
        if (binder == null) return null;
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof MessengerInterface ? (MessengerInterface) local : new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public void send(int resultCode, Bundle resultData) {
        owner.onMessageReceived(resultCode, resultData);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Any other code is left to Binder's own handling.
        if (code != FIRST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags);
        data.enforceInterface(DESCRIPTOR);
        int resultCode = data.readInt();
        // Layout: int code, then an int flag, then the Bundle only when the flag is non-zero; a
        // zero flag yields a null bundle.
        send(resultCode, data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
        return true;
    }

    private static final class Proxy implements MessengerInterface {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public void send(int resultCode, Bundle resultData) throws RemoteException {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(resultCode);
                data.writeInt(resultData != null ? 1 : 0);
                if (resultData != null) resultData.writeToParcel(data, 0);
                // FLAG_ONEWAY with a null reply: the call returns without waiting for the remote
                // side to handle it.
                remote.transact(FIRST_CALL_TRANSACTION, data, null, FLAG_ONEWAY);
            } finally {
                // Recycled even when transact throws.
                data.recycle();
            }
        }
    }
}
