/*
 * Stateless EventHandler with one shared INSTANCE and no members of its own.
 */
package unnamed;

public final class NoOpHandler implements EventHandler {
    public static final NoOpHandler INSTANCE = new NoOpHandler();
}
