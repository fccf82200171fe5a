/*
 * Message class for a list of ygc items plus an int bit field, registered with ne8 in its static
 * block through a shared default instance. The base class drives everything through d, which maps
 * a method number via vgc.a to a new instance, a zgc builder, schema data, the default instance, a
 * shared parser or the constant 1. The static parse methods and newBuilder all start from
 * DEFAULT_INSTANCE. addItems and setBitField0 write fields directly, with no builder involved.
 */
package unnamed;

import java.io.ByteArrayInputStream;

public final class ItemListMessage extends ne8 {

    /**
     * Volatile so the double-checked creation in d publishes a fully built me8 to other threads.
     */
    private static volatile gg8 parser;
    private static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage();
    private int bitField0_;
    /**
     * Starts as the shared hg8.e list; addItems switches to a private copy before the first add
     * whenever the list's a flag is false.
     */
    private re8 items_ = hg8.e;

    static {
        ne8.k(ItemListMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object d(int method) {
        // The method number is offset by one into vgc.a. A mapped value outside 1 to 6 reaches
        // throw null, which raises a NullPointerException.
        switch (vgc.a[method - 1]) {
            case 1:
                return new ItemListMessage();
            case 2:
                return new zgc(DEFAULT_INSTANCE);
            case 3: {
                Object[] objects = {"", "", ygc.class};
                return new lg8(DEFAULT_INSTANCE, "", objects);
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                gg8 currentParser = parser;
                // Checked once without the lock and again inside it, so concurrent first calls
                // create only one me8 and later calls skip locking.
                if (currentParser == null) {
                    synchronized (ItemListMessage.class) {
                        currentParser = parser;
                        if (currentParser == null) {
                            currentParser = new me8();
                            parser = currentParser;
                        }
                    }
                }
                return currentParser;
            }
            case 6:
                return (byte) 1;
            default:
                throw null;
        }
    }

    public static ItemListMessage parseFromBytes(byte[] data, zd8 registry) {
        return (ItemListMessage) ne8.i(DEFAULT_INSTANCE, data, registry);
    }

    public static ItemListMessage parseFrom(ByteArrayInputStream stream, zd8 registry) throws ze8 {
        // The parsed message is passed to ne8.m before being returned. parseFromBytes relies on
        // ne8.i alone.
        ne8 message = ne8.g(DEFAULT_INSTANCE, new gd8(stream), registry);
        ne8.m(message);
        return (ItemListMessage) message;
    }

    public static void setBitField0(ItemListMessage message, int value) {
        message.bitField0_ = value;
    }

    public static void addItems(ItemListMessage message, ygc item) {
        re8 items = message.items_;
        // Replace an immutable list with a mutable copy before adding.
        if (!((ac8) items).a) {
            // The copy gets twice the current size as capacity, e.g. 3 items give room for 6; an
            // empty list gives capacity 0.
            int capacity = items.size() << 1;
            items = ((hg8) items).f(capacity);
            message.items_ = items;
        }
        items.add(item);
    }

    public static zgc newBuilder() {
        return (zgc) DEFAULT_INSTANCE.o();
    }

    public final re8 getItemsList() {
        return items_;
    }

    public final int getItemsCount() {
        return items_.size();
    }

    public final int getBitField0() {
        return bitField0_;
    }
}
