// Stand-in for Google Mobile Ads (not served): a rewarded video that loads at once. Once shown it
// plays until the user's part ends it with finish(watchedToEnd): watched to the end it reports the
// reward (1 day) before it closes, otherwise it closes without one.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public final class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private boolean loaded;
    private boolean playing;

    public RewardedVideoAdListener getRewardedVideoAdListener() {
        return listener;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * onRewardedVideoAdLoaded comes before this returns; Google's SDK loads asynchronously.
     */
    public void loadAd(String adUnitId, AdRequest request) {
        loaded = true;
        if (listener != null) listener.onRewardedVideoAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isPlaying() {
        return playing;
    }

    public String getMediationAdapterClassName() {
        return null;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        playing = true;
        if (listener != null) {
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
        }
    }

    /** The user's part: the shown video ends, watched to the end or closed early. */
    public void finish(boolean watchedToEnd) {
        if (!playing) return;
        playing = false;
        if (listener == null) return;
        if (watchedToEnd) {
            listener.onRewardedVideoCompleted();
            // The reward is fixed at 1 of type day here; Google's comes from the ad unit's
            // settings.
            listener.onRewarded(new RewardItem() {
                public int getAmount() {
                    return 1;
                }

                public String getType() {
                    return "day";
                }
            });
        }
        listener.onRewardedVideoAdClosed();
    }

    public void pause(Context context) {
    }

    public void resume(Context context) {
    }

    public void destroy(Context context) {
        loaded = false;
        playing = false;
    }
}
