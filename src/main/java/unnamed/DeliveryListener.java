/*
 * Contract for receiving a single untyped value through deliver.
 */
package unnamed;

public interface DeliveryListener {
    void deliver(Object argument);
}
