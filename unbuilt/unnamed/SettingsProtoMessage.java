/*
 * Message type built on mgb, with an int mode, six sfb segments and an optional pab header. A
 * single default instance is created and registered with mgb when the class loads, and parsing,
 * builders and the u dispatch all start from it. Segment setters reject null. The header records
 * its presence in bit 0 of presenceBits and reads as pab.E() while unset.
 */
package unnamed;

public final class SettingsProtoMessage extends mgb {

    public static final int UNSET_VALUE = 0x0;

    /**
     * Shared prototype used by parseFrom, newBuilder and cases 2 and 4 of u.
     */
    private static final SettingsProtoMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SettingsProtoMessage();
        // mgb.s receives the finished instance, so registration follows its creation within the
        // static block.
        mgb.s(SettingsProtoMessage.class, DEFAULT_INSTANCE);
    }

    private int presenceBits;

    private int mode_;

    public int getMode() {
        return mode_;
    }

    private sfb segmentOne_;

    public sfb getSegmentOne() {
        return segmentOne_;
    }

    private sfb segmentTwo_;

    public sfb getSegmentTwo() {
        return segmentTwo_;
    }

    private sfb segmentThree_;

    public sfb getSegmentThree() {
        return segmentThree_;
    }

    private sfb segmentFour_;

    public sfb getSegmentFour() {
        return segmentFour_;
    }

    private sfb segmentFive_;

    public sfb getSegmentFive() {
        return segmentFive_;
    }

    private sfb segmentSix_;

    public sfb getSegmentSix() {
        return segmentSix_;
    }

    private pab header_;

    public pab getHeader() {
        return (header_ == null) ? pab.E() : header_;
    }

    public static SettingsProtoMessage parseFrom(
            sfb data,
            cgb extensionRegistry
    ) {
        return (SettingsProtoMessage) mgb
                .l(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static mab newBuilder() {
        return (mab) DEFAULT_INSTANCE
                .o();
    }

    // The given value is ignored; the field is always reset to 0.
    public void clearMode(int value) {
        mode_ = 0;
    }

    public void setHeader(pab value) {
        header_ = value;
        // Bit 0 of presenceBits records that a header was set; no null check is made, so null can
        // be stored with the bit set.
        presenceBits |= 1;
    }

    public void setSegmentOne(rfb data) {
        // getClass() throws NullPointerException for a null argument before the field is replaced;
        // the other segment setters do the same.
        data.getClass();
        segmentOne_ = data;
    }

    public void setSegmentTwo(rfb data) {
        data.getClass();
        segmentTwo_ = data;
    }

    public void setSegmentThree(rfb data) {
        data.getClass();
        segmentThree_ = data;
    }

    public void setSegmentFour(rfb data) {
        data.getClass();
        segmentFour_ = data;
    }

    public void setSegmentFive(rfb data) {
        data.getClass();
        segmentFive_ = data;
    }

    public void setSegmentSix(rfb data) {
        data.getClass();
        segmentSix_ = data;
    }

    public SettingsProtoMessage() {
        // All six segments start at sfb.b rather than null.
        segmentOne_ = sfb.b;
        segmentTwo_ = sfb.b;
        segmentThree_ = sfb.b;
        segmentFour_ = sfb.b;
        segmentFive_ = sfb.b;
        segmentSix_ = sfb.b;
    }

    @Override
    public final Object u(
            int methodToInvoke,
            mgb message
    ) {
        // g31.x maps the requested operation to a case. Case 2 returns a phb built from the
        // default instance and the objects array, 3 a fresh message, 4 a builder over the default
        // instance, and any other value null.
        switch (g31.x(methodToInvoke)) {
        case 2: {
            Object[] objects = new Object[] {
                    "", "", "", "", "", "", "", "", ""
            };
            mgb defaultInstance = DEFAULT_INSTANCE;

            return new phb(
                    defaultInstance,
                    "",
                    objects
            );
        }
        case 3: {
            return new SettingsProtoMessage();
        }
        case 4: {
            return new mab(DEFAULT_INSTANCE);
        }
        default:
            return null;
        }
    }
}
