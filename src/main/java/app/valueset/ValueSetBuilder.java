/*
 * Accumulates typed entries in a SparseArray and builds a FallbackValueSet over that same array
 * plus the optional fallback, so puts made after build() still show in the built set. The static
 * fields hold a mode-1 DefaultValueFunction and an empty set with no fallback.
 */
package app.valueset;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

public final class ValueSetBuilder {
    /**
     * Not final, so it can be set between construction and build(); the one-argument constructor
     * leaves it null.
     */
    public PluginValueSet fallback;
    public ValueSetBuilder(SparseArray values) {
        this.values = values == null?new SparseArray():values;
    }
    public ValueSetBuilder(SparseArray values, PluginValueSet fallback) {
        // values is kept as given, without the null replacement that the one-argument constructor
        // does.
        this.values = values;
        this.fallback = fallback;
    }

    public static final ValueSetBuilder create() {
        return new ValueSetBuilder(new SparseArray());
    }

    public static final ValueSetBuilder createWithFallback(PluginValueSet fallback) {
        return new ValueSetBuilder(new SparseArray(), fallback);
    }
    public final SparseArray values;
    public final void putString(int key, String value) {
        values.put(key, value);
    }

    public final void putInt(int key, int value) {
        values.put(key, value);
    }

    public final void putFloat(int key, float value) {
        values.put(key, value);
    }

    public final void putBoolean(int key, boolean value) {
        values.put(key, value);
    }

    public final void putObject(int key, Object value) {
        values.put(key, value);
    }

    public final FallbackValueSet build() {
        PluginValueSet localFallback = fallback;
        SparseArray localValues = values;
        return new FallbackValueSet(localValues, localFallback);
    }

    public static final DefaultValueFunction defaultFunction = new DefaultValueFunction(null);
    public static final FallbackValueSet EMPTY = new ValueSetBuilder(new SparseArray(0)).build();
}
