package messenger;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** The binder interface of a ParcelableMessenger: one one-way call carrying a code and a bundle. */
public interface MessengerInterface extends IInterface {
    void send(int resultCode, Bundle resultData) throws RemoteException;
}
