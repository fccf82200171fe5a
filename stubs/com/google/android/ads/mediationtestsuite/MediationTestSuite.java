// Stand-in for the mediation test suite (not served): launching it only records the app id.
package com.google.android.ads.mediationtestsuite;

import android.content.Context;

public final class MediationTestSuite {
    public static String launchedAppId;

    private MediationTestSuite() {
    }

    /**
     * Opens no screen, unlike the real suite's launch.
     */
    public static void launch(Context context, String appId) {
        launchedAppId = appId;
    }
}
