// Stand-in for androidx.activity.result ActivityResultLauncher (the one register returns).
package result;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

public class ResultLauncher {
    private final ActivityResultRegistry registry;
    private final String key;
    private final StartActivityForResult contract;

    /**
     * The kind argument is ignored; nothing in this stub reads it.
     */
    public ResultLauncher(ActivityResultRegistry registry, String key, StartActivityForResult contract, int kind) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    public void launch(Object input) {
        registry.launch(key, contract, input);
    }
}
