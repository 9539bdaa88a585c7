// Stand-in for androidx.datastore PreferenceDataStoreSingletonDelegate: the store's name.
package datastore;

public final class StoreKey {
    public final String name;

    public StoreKey(String name) {
        this.name = name;
    }
}
