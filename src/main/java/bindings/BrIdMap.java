package bindings;

import android.util.SparseArray;

/**
 * Names of the binding ids (BR) of the app's modules; only the catch-all id is declared.
 */
public final class BrIdMap {
    /**
     * Capacity 1 holds exactly the single id put below.
     */
    public static final SparseArray<String> idToName = new SparseArray<>(1);

    static {
        // Id 0 always names the catch-all binding.
        idToName.put(0, "_all");
    }

    private BrIdMap() {
    }
}
