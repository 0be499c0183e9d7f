/*
 * Layers its own SparseArray over an optional fallback PluginValueSet. Each getter reads its own
 * entry first; when that entry is null it asks the fallback with the same key and default, so the
 * default is applied only at the end of the chain. Supplier entries are unwrapped once before an
 * exact type check, and a mismatch returns the default with no conversion. sparseArray() flattens
 * both layers into a new array in which own entries win, and keys() unions both layers and records
 * the count that size() returns.
 */
package app.valueset;

import android.util.SparseArray;

import app.sdk.SdkConfig;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.w.hc.d_2;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

public final class FallbackValueSet implements PluginValueSet {

    public final SparseArray values;
    public final PluginValueSet fallback;
    /**
     * Stays -1 until keys() first runs; size() calls keys() before reading it, so size() never
     * returns -1.
     */
    public int cachedSize = -1;

    public FallbackValueSet(SparseArray values, PluginValueSet fallback) {
        this.values = values;
        this.fallback = fallback;
    }

    @Override
    public final SparseArray sparseArray() {
        // Below version 6803 a d_2 view is returned when either layer is already a d_2
        if (SdkConfig.getInstance().versionCode < 6803 && isDelegateBacked()) {
            return new d_2(this);
        }
        // Fallback entries are copied first and own entries second, so own values overwrite; e.g.
        // fallback {1:"a", 2:"b"} and own {2:"c"} give {1:"a", 2:"c"}.
        final SparseArray overrides = new SparseArray();
        PluginValueSet parent = fallback;
        if (parent != null) {
            final SparseArray parentSparse = parent.sparseArray();
            if (parentSparse != null && parentSparse.size() > 0) {
                for (int i = 0; i < parentSparse.size(); i++) {
                    int key = parentSparse.keyAt(i);
                    overrides.put(key, parentSparse.valueAt(i));
                }
            }
        }
        final SparseArray selfValues = this.values;
        if (selfValues != null && selfValues.size() > 0) {
            for (int i = 0; i < selfValues.size(); i++) {
                int key = selfValues.keyAt(i);
                overrides.put(key, selfValues.valueAt(i));
            }
        }
        return overrides;
    }

    public final boolean isDelegateBacked() {
        // When the fallback is itself a FallbackValueSet, its sparseArray() may build a whole
        // merged copy just for this type test.
        return (values instanceof d_2) || (fallback != null && fallback.sparseArray() instanceof d_2);
    }

    @Override
    public final String stringValue(int key) {
        return stringValue(key, null);
    }

    @Override
    public final String stringValue(int key, String def) {
        // SparseArray.get gives null both for a missing key and for a stored null, so either case
        // goes to the fallback.
        Object temp = values.get(key);
        if (temp == null && fallback != null)
            return fallback.stringValue(key, def);
        // A Supplier is unwrapped once only; one that returns another Supplier fails the type
        // check and yields def.
        if (temp instanceof Supplier) {
            temp = ((Supplier) temp).get();
        }
        return (temp instanceof String) ? temp.toString() : def;
    }

    @Override
    public final int intValue(int key) {
        return intValue(key, 0);
    }

    @Override
    public final int intValue(int key, int def) {
        Object temp = values.get(key);
        if (temp == null && fallback != null)
            return fallback.intValue(key, def);
        if (temp instanceof Supplier) {
            temp = ((Supplier) temp).get();
        }
        // Only a stored Integer counts; a Long 5L or a String "5" under the key returns def.
        return (temp instanceof Integer) ? (int) temp : def;
    }

    @Override
    public final long longValue(int key) {
        return longValue(key, 0L);
    }

    @Override
    public final long longValue(int key, long def) {
        Object temp = values.get(key);
        if (temp == null && fallback != null)
            return fallback.longValue(key, def);
        if (temp instanceof Supplier) {
            temp = ((Supplier) temp).get();
        }
        // There is no widening: an Integer stored by putInt under the key returns def here, not
        // its long value.
        return (temp instanceof Long) ? (long) temp : def;
    }

    @Override
    public final float floatValue(int key) {
        return floatValue(key, 0f);
    }

    @Override
    public final float floatValue(int key, float def) {
        Object temp = values.get(key);
        if (temp == null && fallback != null)
            return fallback.floatValue(key, def);
        if (temp instanceof Supplier) {
            temp = ((Supplier) temp).get();
        }
        return (temp instanceof Float) ? (float) temp : def;
    }

    @Override
    public final double doubleValue(int key) {
        // With no default argument, a type mismatch returns 0d, and the fallback is asked through
        // its one-argument form.
        Object temp = values.get(key);
        if (temp == null && fallback != null)
            return fallback.doubleValue(key);
        if (temp instanceof Supplier) {
            temp = ((Supplier) temp).get();
        }
        return (temp instanceof Double) ? (double) temp : 0d;
    }

    @Override
    public final boolean booleanValue(int key) {
        return booleanValue(key, false);
    }

    @Override
    public final boolean booleanValue(int key, boolean def) {
        Object temp = values.get(key);
        if (temp == null && fallback != null)
            return fallback.booleanValue(key, def);
        if (temp instanceof Supplier) {
            temp = ((Supplier) temp).get();
        }
        return (temp instanceof Boolean) ? (boolean) temp : def;
    }

    @Override
    public final Object[] arrayValue(int key, Class type) {
        // Supplier entries are not unwrapped here, so a Supplier that yields an array returns
        // null.
        final Object temp = values.get(key);
        if (temp == null && fallback != null)
            return fallback.arrayValue(key, type);
        if (temp == null) return null;

        Class localType = temp.getClass();
        // The stored value must be an array whose component type is type or a subtype; e.g. a
        // stored String[] is returned for type CharSequence.
        return (localType.isArray()) && type.isAssignableFrom(localType.getComponentType()) ? (Object[]) temp : null;
    }

    @Override
    public final Object objectValue(int key, Class type) {
        Object temp = values.get(key);
        if (temp == null && fallback != null)
            return fallback.objectValue(key, type);
        if (temp == null) return null;
        // From version 6803 up to 6999 a Supplier that is also a ValueSet is returned as is
        if (SdkConfig.getInstance().versionCode >= 6803 && SdkConfig.getInstance().versionCode < 7000) {
            // Entries that are both Supplier and Function are returned without calling get() in
            // every version range.
            if (temp instanceof Supplier && !(temp instanceof Function) && !(temp instanceof ValueSet)) {
                temp = ((Supplier) temp).get();
            }
        } else {
            if (temp instanceof Supplier && !(temp instanceof Function)) {
                temp = ((Supplier) temp).get();
            }
        }

        // A Supplier that yields null makes isInstance false, so the method returns null.
        boolean compatible = type.isInstance(temp);
        return compatible ? temp : null;
    }

    @Override
    public final boolean containsKey(int key) {
        // indexOfKey finds a key stored with a null value, so containsKey can be true here while
        // the getters still fall back for that key.
        final int index = values.indexOfKey(key);
        if (index < 0 && fallback != null)
            return fallback.containsKey(key);
        return index >= 0;
    }

    @Override
    public final void remove(int key) {
        // Only the own layer changes; the same key in the fallback stays visible to the getters,
        // containsKey and keys().
        values.remove(key);
    }

    @Override
    public final boolean isEmpty() {
        return size() <= 0;
    }

    @Override
    public final Set keys() {
        final SparseArray selfValues = this.values;
        final int size = selfValues.size();
        // The set removes duplicates, so own keys {1, 2} and fallback keys {2, 3} give a count of
        // 3.
        final Set temp = new HashSet<Integer>();
        for (int i = 0; i < size; i++) {
            int key = selfValues.keyAt(i);
            temp.add(key);
        }
        PluginValueSet parent = fallback;
        if (parent != null) {
            temp.addAll(parent.keys());
        }
        cachedSize = temp.size();
        return temp;
    }

    @Override
    public final int size() {
        // The key count is computed again by keys() on each call, so remove() and later puts into
        // the shared values array show in it.
        keys();
        return cachedSize;
    }
}
