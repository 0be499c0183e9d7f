/*
 * Gives typed, int-keyed reads over a SparseArray it holds by reference, so later changes to that
 * array show through. Each scalar and object getter first replaces a stored Supplier with the
 * result of its get(), called anew on every read, then returns the value only when it already has
 * the asked boxed type, or else the default; no number is converted, so an Integer read through
 * longValue yields the default. keys() and size() rebuild the key set each time, and sparseArray()
 * hands out a shallow copy.
 */
package app.valueset;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public final class SparseValueSet implements ValueSet {

    public final SparseArray values;
    /**
     * Number of keys, set by keys(); -1 means not yet computed. size() computes it again on each
     * call, so removals and later puts into the shared array show in it.
     */
    public int cachedSize = -1;

    public SparseValueSet(SparseArray sparseArray) {
        this.values = sparseArray;
    }

    @Override
    public final Object[] arrayValue(int key, Class componentType) {
        // Unlike the other getters this one does not unwrap a Supplier, so a stored Supplier reads
        // as null.
        Object object = values.get(key);
        if (object == null) {
            return null;
        }
        Class targetClass = object.getClass();
        if (targetClass.isArray()) {
            Class childClass = targetClass.getComponentType();
            // The stored array is returned only if its component type fits: a String[] asked for
            // with Object.class is returned, with Integer.class it gives null.
            if (componentType.isAssignableFrom(childClass)) {
                return (Object[]) object;
            }
            return null;
        }
        return null;
    }

    @Override
    public final boolean booleanValue(int key) {
        return booleanValue(key, false);
    }

    @Override
    public final boolean containsKey(int key) {
        // A key mapped to null still counts as present here, although every getter treats it as
        // missing.
        return values.indexOfKey(key) >= 0;
    }

    @Override
    public final double doubleValue(int key) {
        Object object = values.get(key);
        if (object instanceof Supplier) {
            object = ((Supplier) object).get();
        }
        if (object instanceof Double) {
            // Only a Double matches; a stored Float or Integer yields 0.0 rather than being
            // widened.
            return (double) object;
        }
        return 0.0D;
    }

    @Override
    public final float floatValue(int key) {
        return floatValue(key, 0);
    }

    @Override
    public final int intValue(int key) {
        return intValue(key, 0);
    }

    @Override
    public final boolean isEmpty() {
        // Goes through size(), so each call walks every key.
        return size() <= 0;
    }

    @Override
    public final Set keys() {
        SparseArray valueArray = values;
        int length = valueArray.size();
        Set set = new HashSet();
        // SparseArray keys are unique, so the set's size always equals the array's size.
        for (int i = 0; i < length; i++) {
            int key = valueArray.keyAt(i);
            set.add(key);
        }
        cachedSize = set.size();
        return set;
    }

    @Override
    public final long longValue(int key) {
        return longValue(key, 0);
    }

    @Override
    public final Object objectValue(int key, Class valueType) {
        Object object = values.get(key);
        if (object == null) {
            return null;
        }
        if (object instanceof Supplier) {
            object = ((Supplier) object).get();
        }
        // isInstance accepts subclasses, so asking for Object.class returns any non-null value.
        if (valueType.isInstance(object)) {
            return object;
        }
        return null;
    }

    @Override
    public final void remove(int key) {
        values.remove(key);
    }

    @Override
    public final int size() {
        // Called for its side effect of refreshing cachedSize; the returned set is discarded.
        keys();
        return cachedSize;
    }

    @Override
    public final SparseArray sparseArray() {
        SparseArray valueArray = new SparseArray();
        SparseArray source = values;
        // A null or empty array gives an empty, independent SparseArray.
        if (source == null || source.size() <= 0) {
            return valueArray;
        }
        for (int index = 0; index < source.size(); index++) {
            // Values are copied as references, Suppliers included, without being invoked.
            valueArray.put(source.keyAt(index), source.valueAt(index));
        }
        return valueArray;
    }

    @Override
    public final String stringValue(int key) {
        return stringValue(key, null);
    }

    @Override
    public final boolean booleanValue(int key, boolean defaultValue) {
        Object object = values.get(key);
        if (object instanceof Supplier) {
            object = ((Supplier) object).get();
        }
        if (object instanceof Boolean) {
            return (Boolean) object;
        }
        return defaultValue;
    }

    @Override
    public final float floatValue(int key, float defaultValue) {
        Object object = values.get(key);
        if (object instanceof Supplier) {
            object = ((Supplier) object).get();
        }
        if (object instanceof Float) {
            return (float) object;
        }
        return defaultValue;
    }

    @Override
    public final int intValue(int key, int defaultValue) {
        Object object = values.get(key);
        if (object instanceof Supplier) {
            object = ((Supplier) object).get();
        }
        if (object instanceof Integer) {
            return (int) object;
        }
        return defaultValue;
    }

    @Override
    public final long longValue(int key, long defaultValue) {
        Object object = values.get(key);
        if (object instanceof Supplier) {
            object = ((Supplier) object).get();
        }
        if (object instanceof Long) {
            return (Long) object;
        }
        return defaultValue;
    }

    @Override
    public final String stringValue(int key, String defaultValue) {
        Object object = values.get(key);
        if (object instanceof Supplier) {
            object = ((Supplier) object).get();
        }
        if (object instanceof String) {
            return object.toString();
        }
        return defaultValue;
    }
}
