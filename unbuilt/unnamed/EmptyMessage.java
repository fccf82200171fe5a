/*
 * A MessageParser with no members of its own, created as ItemMessage's default parser.
 */
package unnamed;

public final class EmptyMessage implements MessageParser {
}
