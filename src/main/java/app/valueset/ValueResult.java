/*
 * Holds the fixed outcome of an operation: a success flag, a numeric code, a message and a
 * ValueSet payload. The constructor sets each one once, and its Result accessor returns it
 * unchanged.
 */
package app.valueset;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

public final class ValueResult implements Result {

    public final ValueSet resultValues;
    public final String resultMessage;
    public final int resultCode;
    public final boolean success;

    /**
     * The argument order differs from the field order: success comes first and the payload last.
     */
    public ValueResult(boolean success, int resultCode, String resultMessage, ValueSet resultValues) {
        this.success = success;
        this.resultCode = resultCode;
        this.resultMessage = resultMessage;
        this.resultValues = resultValues;
    }

    @Override
    public final boolean isSuccess() {
        return success;
    }

    @Override
    public final int code() {
        return resultCode;
    }

    @Override
    public final String message() {
        return resultMessage;
    }

    @Override
    public final ValueSet values() {
        return resultValues;
    }
}
