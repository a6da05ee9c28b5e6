/*
 * Abstract base for message builders, generic over the message type and its own builder type.
 * Subclasses supply the message, clone, and merge from another message.
 */
package measurement.internal;

import com.google.android.gms.internal.measurement.zzkn;

public abstract class MessageBuilder<MessageType extends BaseMessage<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>> implements Cloneable, ProtoMessageOrBuilder {
	public abstract LiteMessage getMessageLite();

	@Override
	public abstract BuilderType clone();

	public BuilderType mergeFrom(byte[] bytes, int offset, int length) throws zzkn {
		throw null;
	}

	public abstract BuilderType mergeFromMessage(MessageType message);

}
