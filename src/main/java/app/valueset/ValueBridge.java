/*
 * Implements the bridge as a stub: values() returns EmptyValueSets.EMPTY and call ignores action
 * and arguments, answering only by the requested return type.
 */
package app.valueset;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

public final class ValueBridge implements Bridge {

    @Override
    public final ValueSet values() {
        return EmptyValueSets.EMPTY;
    }

    @Override
    public <T> T call(int action, ValueSet values, Class<T> returnType) {
        // Primitive class tokens get boxed zero-like values too, so unboxing the result never
        // meets null; any other type yields null.
        if (returnType == Boolean.class || returnType == boolean.class) {
            return (T) Boolean.FALSE;
        }
        if (returnType == Integer.class || returnType == int.class) {
            return (T) Integer.valueOf(0);
        }
        if (returnType == Long.class || returnType == long.class) {
            return (T) Long.valueOf(0);
        }
        if (returnType == Double.class || returnType == double.class) {
            return (T) Double.valueOf(0);
        }
        if (returnType == Float.class || returnType == float.class) {
            return (T) Float.valueOf(0);
        }
        return null;
    }
}
