// Stand-in for an unidentified library's registry whose close handler releases an entry.
package registry;

public interface Registry {
    void release(Entry entry);
}
