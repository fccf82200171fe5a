/*
 * Holds the long-valued ads flag for the maximum number of parallel renderers, which defaults to
 * 0.
 */
package unnamed;

public abstract class ParallelRenderingFlags {
    public static final AdsFlag maxRenderers = AdsFlag.ofLong("gads:parallel_rendering:max_renderers", 0L);
}
