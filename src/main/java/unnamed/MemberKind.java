/*
 * Two kinds a member can have: declared or inherited.
 */
package unnamed;

public enum MemberKind {
	DECLARED,
	INHERITED
}
