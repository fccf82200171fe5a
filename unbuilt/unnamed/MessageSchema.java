/*
 * Operations one message schema provides over its messages: creating them, parsing from a byte
 * range, merging from another message or a reader, sizing and writing, equality, initialization
 * checks and making a message immutable.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema {
	boolean equalsMessage(MessageInfo message, MessageInfo other);

	int computeSize(MessageInfo message);

	MessageInfo newInstance();

	void parseFrom(Object message, byte[] data, int start, int length, ParserOptions options) throws MessageParseException;

	void makeImmutable(Object message);

	void writeTo(Object message, ListenerHolder listenerHolder) throws IOException;

	int getSerializedSize(MessageInfo message);

	boolean isInitialized(Object message);

	void mergeMessage(Object message, Object other);

	void mergeFrom(Object message, MessageReader reader, ExtensionRegistry extensionRegistry) throws IOException;
}
