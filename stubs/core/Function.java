// Stand-in for kotlin.Function: the marker super-interface of every function type.
package core;

public interface Function {
}
