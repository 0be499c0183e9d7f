/*
 * Collects typed entries under int keys in one SparseArray, and build() passes that array to a
 * SparseValueSet. Static fields hold a shared DefaultValueFunction in mode 0, an empty set built
 * with capacity zero, and a ValueProvider.
 */
package app.valueset;

import android.util.SparseArray;

public final class ConfigBuilder {
    public final SparseArray values;
    public ConfigBuilder(SparseArray values) {
        // A null argument is replaced with a new empty array, so the put methods never write into
        // null.
        this.values = values == null?new SparseArray():values;
    }
    public static final ConfigBuilder create() {
        return new ConfigBuilder(new SparseArray());
    }

    public static final ConfigBuilder createWithCapacity(int capacity) {
        return new ConfigBuilder(new SparseArray(capacity));
    }

    public final void putString(int key, String value) {
        values.put(key, value);
    }

    public final void putInt(int key, int value) {
        values.put(key, value);
    }

    public final void putBoolean(int key, boolean value) {
        values.put(key, value);
    }

    public final void putObject(int key, Object value) {
        values.put(key, value);
    }

    public final SparseValueSet build() {
        return new SparseValueSet(values);
    }

    public static final DefaultValueFunction defaultFunction = new DefaultValueFunction();
    public static final SparseValueSet EMPTY_CONFIG = createWithCapacity(0).build();

    public static final ValueProvider PLACEHOLDER = new ValueProvider();

}
