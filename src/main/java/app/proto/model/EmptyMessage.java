/*
 * Defines a protobuf-lite message with no fields on the shaded protobuf runtime. The static
 * initializer creates one default instance and registers it with the runtime before any other use.
 * The static accessors return that instance, and parseFrom uses it as the prototype for parsing.
 * dynamicMethod is the single dispatch point through which the runtime asks for new instances,
 * builders, message info, the default instance and a parser that is created lazily.
 */
package app.proto.model;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.O0oou175O0oou977u175_2;
import com.google.crypto.tink.shaded.protobuf.OooOou19bOooOou7f0u19b_2;
import com.google.crypto.tink.shaded.protobuf.Parser;
import com.google.crypto.tink.shaded.protobuf.oO0o0u1d4oO0o0u426u1d4_2;

public final class EmptyMessage extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  public EmptyMessage() {
  }
  private static final EmptyMessage DEFAULT_INSTANCE;
  static {
    EmptyMessage defaultInstance = new EmptyMessage();
    DEFAULT_INSTANCE = defaultInstance;
    // Registration happens during class initialization, so the runtime can look up the default
    // instance by class before any parse or build.
    registerDefaultInstance(
      EmptyMessage.class, defaultInstance);
  }
  public static EmptyMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Returns the very same object as getDefaultInstance; no copy is made.
   */
  public static EmptyMessage getSharedDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static EmptyMessage parseFrom(
      O0oou175O0oou977u175_2 data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // The cast is needed because the base parseFrom returns the generic message type.
    return (EmptyMessage) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new EmptyMessage();
      case NEW_BUILDER:
        return new EmptyMessageBuilder();
      case BUILD_MESSAGE_INFO: {
          Object[] objects = null;
          String info =
              "\0\0";
          return new oO0o0u1d4oO0o0u426u1d4_2(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER: {
        // Double-checked locking: the volatile field is read once without a lock, then checked
        // again under the class lock, so that concurrent first calls create only one parser.
        Parser<EmptyMessage> parser = PARSER;
        if (parser == null) {
          synchronized (EmptyMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new OooOou19bOooOou7f0u19b_2();
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // With no fields there is nothing required, so the message always reports itself
        // initialized, and the matching set request below is ignored.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      default:
    }
    throw new UnsupportedOperationException();
  }
  private static volatile Parser<EmptyMessage> PARSER;
}
