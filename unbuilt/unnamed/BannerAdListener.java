/*
 * Handles AppLovin MAX banner callbacks for one placement: it logs each event and sends load,
 * failure and click events to Analytics. The constructor captures the BannerState registered for
 * the placement in MaxBannerAdNetwork.INSTANCE.banners. onAdLoaded looks the state up again, marks
 * it loaded, and shows or hides the ad view and its container according to the network-wide
 * bannersDisabled flag and the state's paused flag, starting or stopping auto refresh to match.
 * onAdLoadFailed reads the placement from the captured state and joins the waterfall's network
 * names into its analytics bundle. The remaining callbacks log at most.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxNetworkResponseInfo;
import com.applovin.mediation.ads.MaxAdView;

import java.util.List;

public final class BannerAdListener implements MaxAdViewAdListener {
    public final String placement;
    public final Activity activity;
    public final BannerState bannerState;

    public BannerAdListener(String placement, Activity activity) {
        this.placement = placement;
        this.activity = activity;
        // Captured once; onAdLoadFailed uses this snapshot, while onAdLoaded reads the map again
        // and so sees the current entry.
        this.bannerState = (BannerState) MaxBannerAdNetwork.INSTANCE.banners.get(placement);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // log
        MaxBannerAdNetwork e = MaxBannerAdNetwork.INSTANCE;
        String TAG = unnamed.TAG;
        Log.d(TAG, "onAdLoaded(" + ad.getAdUnitId() + ", " + ad.getPlacement() + ", " +
                ad.getFormat().getLabel() + " " + ad.getFormat().getSize() + ", " + ad.getNetworkName() + "/" + ad.getNetworkPlacement() + ", " + ad.getRevenue() + ")");
        Log.d(TAG, ">> " + ad.getWaterfall());

        // find banner
        BannerState state = (BannerState) e.banners.get(placement);
        // If no state is registered for the placement now, handling ends before analytics or any
        // view change.
        if (state == null) return;

        // log ad loaded
        MaxAdView adView = (MaxAdView) state.adView;
        Log.d(TAG, "Ad layout size = " + adView.getLayoutParams().width + "x" + adView.getLayoutParams().height);
        Analytics.logBundleEvent(activity, "applovin_banner_loaded", Bundles.of(new KeyValuePair[]{
                new KeyValuePair("placement", ad.getPlacement()),
                new KeyValuePair("network", ad.getNetworkName())}));
        // Set before the container check, so a banner whose container isn't attached yet still
        // counts as loaded.
        state.loaded = true;

        // show or hide
        View container = state.container;
        // With no container, the ad view's visibility and refresh are left as they are.
        if (container == null) return;
        // Either flag keeps the banner hidden: both views go GONE and auto refresh stops, so it
        // doesn't refresh while out of sight.
        if (e.bannersDisabled || state.paused) {
            Log.w(TAG, "Ad loaded but " + (e.bannersDisabled ? "banner disabled" : placement + " paused") + ", keep it hidden");
            // Only VISIBLE views are switched, so a view set to INVISIBLE keeps that state.
            if (adView.getVisibility() == View.VISIBLE)
                adView.setVisibility(View.GONE);
            if (container.getVisibility() == View.VISIBLE)
                container.setVisibility(View.GONE);
            adView.stopAutoRefresh();
        } else {
            // The container is shown before the ad view, and only views in GONE are changed, so an
            // INVISIBLE view stays invisible.
            if (container.getVisibility() == View.GONE) {
                container.setVisibility(View.VISIBLE);
            }
            if (adView.getVisibility() == View.GONE) {
                adView.setVisibility(View.VISIBLE);
            }
            // Refresh restarts on every load that reaches this branch, undoing an earlier stop
            // from the hidden branch.
            adView.startAutoRefresh();
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // This local placement shadows the field and comes from the captured state.
        String placement = this.bannerState.placement;

        // attempt to get the network names from the waterfall
        String network = null;
        List<MaxNetworkResponseInfo> networkResponses;
        MaxAdWaterfallInfo waterfall = error.getWaterfall();
        if (waterfall != null && (networkResponses = waterfall.getNetworkResponses()) != null) {
            // network stays null when the error has no waterfall or no response list, and that
            // null reaches both the log line and the bundle.
            network = Joiner.join(networkResponses, null, null, null, new NetworkNameExtractor(13), 31);
        }

        // log
        MaxBannerAdNetwork e = MaxBannerAdNetwork.INSTANCE;
        String TAG = unnamed.TAG;
        Log.d(TAG, "onBannerFailed(" + placement + ", " + network + ", " + error.getCode() + " : " + error.getMessage());
        if (waterfall != null) {
            Log.d(TAG, ">> " + waterfall);
        }

        // analytics
        MaxAdView adView = (MaxAdView) this.bannerState.adView;
        // Uses the same placement and network string as the log line above.
        Bundle bundle = Bundles.of(new KeyValuePair[]{
                new KeyValuePair("placement", placement),
                new KeyValuePair("network", network),
                new KeyValuePair("code", error.getMessage()),
                new KeyValuePair("message", error.getCode() + ":" + error.getMessage())});
        Analytics.logBundleEvent(activity, "applovin_banner_failed", bundle);
    }

    /**
     * Display and hide events need no handling here.
     */
    @Override
    public void onAdDisplayed(MaxAd ad) { }

    @Override
    public void onAdHidden(MaxAd ad) { }

    @Override
    public void onAdCollapsed(MaxAd ad) {
        MaxBannerAdNetwork e = MaxBannerAdNetwork.INSTANCE;
        Log.d(unnamed.TAG, "onAdCollapsed(" + ad.getPlacement() + "-" + ad.getNetworkName() + ")");
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        MaxBannerAdNetwork e = MaxBannerAdNetwork.INSTANCE;
        Log.d(unnamed.TAG, "onAdDisplayFailed(" + ad.getPlacement() + "-" + ad.getNetworkName() + "): " + error.getMessage());
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
        MaxBannerAdNetwork e = MaxBannerAdNetwork.INSTANCE;
        Log.d(unnamed.TAG, "onAdExpanded(" + ad.getPlacement() + "-" + ad.getNetworkName() + ")");
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        MaxBannerAdNetwork e = MaxBannerAdNetwork.INSTANCE;
        String TAG = unnamed.TAG;
        Log.d(TAG, "onAdClicked(" + ad.getPlacement() + "-" + ad.getNetworkName() + ")");

        // getPlacement can return null, so an empty string is logged instead.
        String adUnitId = ad.getPlacement();
        if (adUnitId == null) adUnitId = "";
        Analytics.logEvent(activity, "applovin_banner_clicked", "placement", adUnitId);
    }

}
