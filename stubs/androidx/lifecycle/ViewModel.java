// Stand-in for androidx.lifecycle ViewModel: the base class that ViewModelProvider makes and keeps.
package androidx.lifecycle;

public abstract class ViewModel {
}
