// Stand-in for androidx.activity.result ActivityResultLauncher (the one register returns).
package result;

import androidx.activity.l_2;
import androidx.fragment.app.E_2;

public class ResultLauncher {
    private final l_2 registry;
    private final String key;
    private final E_2 contract;

    public ResultLauncher(l_2 registry, String key, E_2 contract, int kind) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    public void launch(Object input) {
        registry.launch(key, contract, input);
    }
}
