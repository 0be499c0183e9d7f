/*
 * Turns a SparseArray request into a zero-like default for its requested boolean or numeric type,
 * primitive or boxed, and into null for any other input or type.
 */
package app.valueset;

import android.util.SparseArray;

import java.util.function.Function;

public final class DefaultValueFunction implements Function {
    public int mode;

    public DefaultValueFunction(int mode) {
        this.mode = mode;
    }

    /**
     * The argument is ignored and mode 1 is selected; ValueSetBuilder calls this constructor with
     * null.
     */
    public DefaultValueFunction(Object unused) {
        this(1);
    }

    public DefaultValueFunction() {
        this(0);
    }

    // Both modes produce the same defaults; the requested type is stored under key -99999985
    @Override
    public final Object apply(Object input) {
        if (input instanceof SparseArray) {
            // If the key is absent the lookup yields null, which matches no branch, so the method
            // returns null.
            final Class typeClass = (Class) ((SparseArray) input).get(-99999985);

            if (typeClass == Boolean.class || typeClass == boolean.class) {
                return Boolean.FALSE;
            }
            if (typeClass == Integer.class || typeClass == int.class) {
                return 0;
            }
            if (typeClass == Long.class || typeClass == long.class) {
                return 0L;
            }
            if (typeClass == Double.class || typeClass == double.class) {
                return 0.0d;
            }
            if (typeClass == Float.class || typeClass == float.class) {
                return 0f;
            }
        }
        return null;
    }
}
