/*
 * Thin hgb subclass whose only constructor passes a MessageSchema2 straight to the superclass.
 */
package unnamed;

public final class WrappedMessage extends hgb {
    public WrappedMessage(MessageSchema2 schema) {
        super(schema);
    }
}
