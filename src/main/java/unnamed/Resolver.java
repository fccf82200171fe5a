/*
 * Declares a single lookup that turns a string key into an object.
 */
package unnamed;

public interface Resolver {
    Object resolve(String string);
}
