/*
 * Parcelable that writes itself as a binder. The first writeToParcel creates a MessengerStub
 * around this object, and each write puts that stub's binder into the parcel. Subclasses override
 * onMessageReceived, which does nothing here.
 */
package messenger;

import creators.IndexedCreator;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableMessenger implements Parcelable {
    public MessengerInterface stub;

    public void onMessageReceived(int messageType, Bundle bundle){

    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Synchronizing on this means concurrent writes create only one stub, so every parcel
        // carries the same binder.
        synchronized(this){
            if(stub == null){
                stub = new MessengerStub(this);
            }

            dest.writeStrongBinder(stub.asBinder());
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<ParcelableMessenger> CREATOR = new IndexedCreator(27);
}
