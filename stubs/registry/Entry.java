// Stand-in for an unidentified library's registry entry.
package registry;

public interface Entry {
}
