/*
 * Immutable holder of a source, a payload, settings and a boxed Integer code. The base-class
 * getters return the source, the code and the settings; the payload is reachable only through its
 * field.
 */
package unnamed;

public final class Holder extends HolderBase {

    public final HolderSource source;
    public final HolderPayload payload;
    public final Settings settings;

    public final Integer code;

    public Holder(HolderSource source, HolderPayload payload, Settings settings, Integer code) {
        this.source = source;
        this.payload = payload;
        this.settings = settings;
        this.code = code;
    }

    @Override
    public final Source getSource() {
        return this.source;
    }

    @Override
    public final Integer getCode() {
        return this.code;
    }

    @Override
    public final Settings getSettings() {
        return this.settings;
    }
}
