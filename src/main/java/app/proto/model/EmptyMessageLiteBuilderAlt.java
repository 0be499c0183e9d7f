/*
 * Has the same shape as EmptyMessageLiteBuilder. The constructor passes its default instance to
 * the base Builder, clone returns the result of an inherited method, and oOoooĚoOoooюĚ returns an
 * inherited field without copying it.
 */
package app.proto.model;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public final class EmptyMessageLiteBuilderAlt extends GeneratedMessageLite.Builder implements
    MessageLiteOrBuilder {

  public EmptyMessageLiteBuilderAlt(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }

  @Override
  public final Object clone() {
    return O000oŠO000o͗Š_2();
  }

  @Override
  public final GeneratedMessageLite oOoooĚoOoooюĚ() {
    return oOoOŞoOoO๓Ş;
  }

}
