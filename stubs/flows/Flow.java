// Stand-in for kotlinx.coroutines.flow Flow: a cold stream; each collect starts its own collection as a
// child of the scope's job, delivers on the scope's dispatcher and returns the collection's job.
package flows;

import coroutines.CoroutineScope;
import coroutines.JobHandle;

public interface Flow {
    JobHandle collect(CoroutineScope scope, FlowCollector collector);
}
