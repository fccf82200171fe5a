/*
 * Holds a Payload together with its long expiry time.
 */
package unnamed;

public final class PayloadExtension extends ExtensionBase {
    public Payload payload;
    public long expiryTime;
}
