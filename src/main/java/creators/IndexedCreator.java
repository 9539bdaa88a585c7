package creators;

import android.os.Parcel;
import android.os.Parcelable;

import messenger.MessengerStub;
import messenger.ParcelableMessenger;

/** Parcelable creator chosen by index; the only index created is 27, which reads a ParcelableMessenger back. */
@SuppressWarnings("rawtypes")
public final class IndexedCreator implements Parcelable.Creator {
    public IndexedCreator(int index) {
    }

    @Override
    public Object createFromParcel(Parcel source) {
        ParcelableMessenger messenger = new ParcelableMessenger();
        messenger.stub = MessengerStub.asInterface(source.readStrongBinder());
        return messenger;
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableMessenger[size];
    }
}
