/*
 * Combines Trackable and ValueConsumer into one type, adding no members.
 */
package unnamed;

public interface Tracker extends Trackable, ValueConsumer {
}
