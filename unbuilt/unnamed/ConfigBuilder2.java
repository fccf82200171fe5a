/*
 * Abstract builder whose self() returns this as a ConfigBuilder2, with abstract setters for the
 * callback, the config values and the enabled flag that each return the builder.
 */
package unnamed;

public abstract class ConfigBuilder2 extends ConfigBuilder {
    @Override
    public final ConfigBuilder2 self() {
        return this;
    }

    public abstract ConfigBuilder2 setCallback(ConfigCallback callback);

    public abstract ConfigBuilder2 setConfig(ConfigValues config);

    public abstract ConfigBuilder2 setEnabled(boolean enabled);
}
