// Stand-in for androidx.lifecycle Observer: called by MutableLiveData with each value.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
