/*
 * Accessors for a float alpha, a long timestamp and a y90 payload.
 */
package unnamed;

public interface MediaFrameInfo {
    float getAlpha();

    long getTimestamp();

    y90 getPayload();
}
