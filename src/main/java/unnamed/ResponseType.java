/*
 * Names two response kinds, Lsq2 and Impulse, with no data or behavior.
 */
package unnamed;

public enum ResponseType {
   Lsq2,
   Impulse;
}
