/*
 * Gives every implementor the shared MessageDefaults.INSTANCE constant.
 */
package unnamed;

public interface DefaultInstanceHolder extends b86 {
    MessageDefaults defaultInstance = MessageDefaults.INSTANCE;
}
