// Stand-in for Amazon's mobile ads SDK (not served): a banner view.
package com.amazon.device.ads;

import android.app.Activity;
import android.widget.FrameLayout;

public class AdLayout extends FrameLayout implements Ad {
    private AdListener listener;

    public AdLayout(Activity activity) {
        super(activity);
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Calls the listener before returning; Amazon's SDK answers asynchronously.
     */
    public boolean loadAd(AdTargetingOptions options) {
        AdRegistration.load(this, listener);
        return true;
    }

    public void destroy() {
        removeAllViews();
    }
}
