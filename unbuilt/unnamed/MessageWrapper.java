/*
 * A protocol-buffer message type that only passes its schema on to the ProtoBuf superclass.
 */
package unnamed;

public final class MessageWrapper extends ProtoBuf {

    public MessageWrapper(MessageSchema2 schema) {
        super(schema);
    }
}
