package bindings;

import java.util.HashMap;

/**
 * Data-binding layout tags to layout ids; no layout of the app uses data binding, so it is empty.
 */
public final class LayoutIdMap {
    /**
     * Capacity 0, since nothing is ever put into the map.
     */
    public static final HashMap<String, Integer> nameToId = new HashMap<>(0);

    private LayoutIdMap() {
    }
}
