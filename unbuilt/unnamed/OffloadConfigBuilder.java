package unnamed;

/**
 * Builder for {@link OffloadConfig}
 */
public final class OffloadConfigBuilder {
    /**
     * The two secondary flags are only allowed while this flag is true. build() checks this.
     */
    public boolean formatSupportedForOffload;
    public boolean secondaryFlagB;
    public boolean secondaryFlagC;
    public int pipelineMode = 0;

    public OffloadConfigBuilder() {
    }

    /**
     * The argument is ignored, so this behaves like the no-argument constructor.
     */
    public OffloadConfigBuilder(int unused) {
    }

    /**
     * Returns an {@link OffloadConfig} for the configuration of the builder
     * @return the config, or {@code null} if a secondary flag is set while
     *     the format is not supported for offload
     */
    public OffloadConfig build() {
        // A secondary flag without the primary flag is reported, and no config is built.
        if (!formatSupportedForOffload && (secondaryFlagB || secondaryFlagC)) {
            ErrorReporter.report(
                    "Secondary offload attribute fields are true but primary"
                            + " isFormatSupportedForOffload is false");
            return null;
        }
        return new OffloadConfig(this);
    }
}
