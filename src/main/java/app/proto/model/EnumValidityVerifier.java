/*
 * Accepts an enum number as in range exactly when EnumValueKind.forNumber returns a non-null
 * constant; INSTANCE is a shared verifier that holds no state.
 */
package app.proto.model;

import com.google.crypto.tink.shaded.protobuf.Internal;

public final class EnumValidityVerifier implements Internal.EnumVerifier {
  public static final EnumValidityVerifier INSTANCE = new EnumValidityVerifier();
  @Override public final boolean isInRange(int number) {
     return EnumValueKind.forNumber(number) != null;
  }
}
