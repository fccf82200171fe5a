/*
 * Interface that adds no members to the CollectionUtils type it extends.
 */
package unnamed;

public interface ContentHolder extends CollectionUtils {
}
