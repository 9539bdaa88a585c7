// Stand-in for kotlinx.coroutines.flow FlowCollector: receives each value of a flow.
package flows;

public interface FlowCollector {
    void emit(Object value);
}
