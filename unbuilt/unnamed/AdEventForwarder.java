/*
 * Adapts ad lifecycle callbacks to a rewarded-ad listener, passing each forwarded event on with
 * the stored adapter inside a new AdapterWrapper. Only opened, clicked, left-application,
 * failed-to-load, loaded, closed, video started, video completed and rewarded reach the listener;
 * the other overrides are empty. When the listener is null, every callback does nothing.
 */
package unnamed;

public final class AdEventForwarder extends AdListenerBase {
    /**
     * May be null; each forwarding method checks it before use, so a null listener silently drops
     * events.
     */
    public final RewardedAdListener listener;
    public final MediationAdapter adapter;

    public AdEventForwarder(MediationAdapter adapter, RewardedAdListener mediationRewardedVideoAdListener) {
        this.adapter = adapter;
        this.listener = mediationRewardedVideoAdListener;
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdOpened() {
        if (this.listener != null) {
            // A new wrapper is built per event, so two events never share the same wrapper object.
            this.listener.onAdOpened(new AdapterWrapper(this.adapter));
        }

    }

    @Override
    public final void onAdClicked() {
        if (this.listener != null) {
            this.listener.onAdClicked(new AdapterWrapper(this.adapter));
        }

    }

    /**
     * Show failures, expiry, mute, pause, play and custom events are swallowed here and never
     * reach the listener.
     */
    @Override
    public final void onAdFailedToShow(int errorCode) {
    }

    @Override
    public final void onAdExpired() {
    }

    @Override
    public final void onAdLeftApplication() {
        if (this.listener != null) {
            this.listener.onAdLeftApplication(new AdapterWrapper(this.adapter));
        }

    }

    @Override
    public final void onAdFailedToLoad(int error) {
        if (this.listener != null) {
            // The error code is passed through unchanged, after the wrapper.
            this.listener.onAdFailedToLoad(new AdapterWrapper(this.adapter), error);
        }

    }

    @Override
    public final void onVideoMuted() {
    }

    @Override
    public final void onVideoCompleted() {
        if (this.listener != null) {
            this.listener.onVideoCompleted(new AdapterWrapper(this.adapter));
        }

    }

    @Override
    public final void onVideoStarted() {
        if (this.listener != null) {
            this.listener.onVideoStarted(new AdapterWrapper(this.adapter));
        }

    }

    @Override
    public final void onAdLoaded() {
        if (this.listener != null) {
            this.listener.onAdLoaded(new AdapterWrapper(this.adapter));
        }

    }

    @Override
    public final void onAdClosed() {
        if (this.listener != null) {
            this.listener.onAdClosed(new AdapterWrapper(this.adapter));
        }

    }

    @Override
    public final void onVideoPaused() {
    }

    @Override
    public final void onVideoPlayed() {
    }

    @Override
    public final void onCustomAdLoaded(AdPayload payload) {
    }

    @Override
    public final void onCustomAdClicked(AdPayload payload) {
    }

    @Override
    public final void onAdFailedWithMessage(int errorCode, String errorMessage) {
    }

    @Override
    public final void onAppEvent(String property, String value) {
    }

    @Override
    public final void onRewarded(RewardData rewardItem) {
        if (this.listener != null) {
            // The reward is copied into a RewardAmount built from the type first and the amount
            // second, so the listener does not receive the original RewardData.
            this.listener.onRewarded(new AdapterWrapper(this.adapter), new RewardAmount(rewardItem.getRewardType(), rewardItem.getRewardAmount()));
        }

    }

    @Override
    public final void onRewardReceived(RewardAmount reward) {
    }

    @Override
    public final void onCustomTemplateEvent(CustomAd customAd, String s) {
    }

    @Override
    public final void onMediationAdEvent(String mediationAd) {
    }
}
