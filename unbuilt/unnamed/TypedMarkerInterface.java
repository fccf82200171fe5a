/*
 * Adds no members to MarkerType; implementing it only tags a type.
 */
package unnamed;

public interface TypedMarkerInterface extends MarkerType {
}
