/*
 * Subclass of a91 that adds no members of its own.
 */
package unnamed;

public final class ClassInfoCache extends a91 {
}
