/*
 * Holds the session stitching feature flag, off by default.
 */
package unnamed;

public final class SessionStitchingFlag {
	public static final izb SESSION_STITCHING_ENABLED = d78.c.c("measurement.session_stitching_token_enabled", false);
}
