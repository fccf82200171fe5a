/*
 * Creates and manages AppLovin MAX banner views per placement, keeping each one's view, container
 * and flags in the inherited banners map. createAdView builds and sizes a MaxAdView, records its
 * state, then loads it either directly or after an Amazon APS bid request when an APS slot id is
 * set. disableAds, enableAds and pauseAd later walk or look up that map to hide, show, and stop or
 * restart auto refresh, and the inherited disabled flag set by the first two also decides whether
 * createAdView shows a new banner's container.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.amazon.aps.ads.model.ApsAdNetwork;
import com.amazon.device.ads.DTBAdNetworkInfo;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdSize;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.List;
import java.util.Map;

public final class MaxBannerAdNetwork extends AdNetwork {
    public static final MaxBannerAdNetwork INSTANCE = new MaxBannerAdNetwork();

    public static final String TAG = "AdNetwork-AppLovinMAX";

    /**
     * Returns null without touching the container when the ad unit id is null or empty; otherwise
     * the container ends up holding only the new view, and a heightDp or widthDp of -1 requests
     * the default height or a full width.
     */
    public final MaxAdView createAdView(Activity activity, String placement, String adUnitId, LinearLayout container, int heightDp, int widthDp, String adType) {
        if (StringUtils.isNullOrEmpty(adUnitId)) {
            Log.w(TAG, placement.concat("'s ad unit id is missing"));
            return null;
        }
        Log.d(TAG, ActionKind.describe(heightDp, "createAdView: ", placement, "(height=", ", width=").append(widthDp).append("), disable: ").append(disabled).toString());
        if (container.getChildCount() != 0) {
            Log.w(TAG, "Banner ad is already exists, remove it.");
            container.removeAllViews();
        }
        // 8 is View.GONE and 0 is View.VISIBLE, so a container hidden earlier is shown again
        // unless ads are disabled.
        if (!disabled && container.getVisibility() == 8) container.setVisibility(0);
        MaxAdView adView = new MaxAdView(adUnitId, activity);
        adView.setPlacement(placement);
        // For example, a heightDp of -1 takes its dp value from
        // CoroutineBuilders.defaultBannerHeightDp(), while 250 is used as is; both are then
        // converted to pixels for this device.
        int heightPx = AppLovinSdkUtils.dpToPx(activity, heightDp == -1 ? CoroutineBuilders.defaultBannerHeightDp() : heightDp);
        // -1 is passed through unchanged as the layout width
        int widthPx = widthDp == -1 ? -1 : AppLovinSdkUtils.dpToPx(activity, widthDp);
        Log.d(TAG, "Ad layout = " + widthPx + " x " + heightPx);
        // A width of -1 equals the MATCH_PARENT layout constant, so the banner spans its
        // container.
        adView.setLayoutParams(new FrameLayout.LayoutParams(widthPx, heightPx));
        BannerState bannerState = new BannerState();
        bannerState.adUnitId = adUnitId;
        bannerState.placement = placement;
        bannerState.view = adView;
        bannerState.container = container;
        bannerState.loaded = false;
        bannerState.status = "";
        bannerState.paused = false;
        // Keyed by placement, so a second call for the same placement replaces the earlier state,
        // including its paused flag.
        banners.put(placement, bannerState);
        container.addView(adView);
        if (!disabled && adView.getVisibility() == 8) adView.setVisibility(0);
        if (!INSTANCE.disabled && container.getVisibility() == 8) container.setVisibility(0);
        adView.setListener(new PlacementBannerListener(placement, activity));
        if (!StringUtils.isNullOrEmpty(ApsSlots.slotId)) {
            String slot, s = "";
            boolean isTabletSize = AppLovinSdkUtils.isTablet(activity.getApplicationContext());
            // A slot id of the form "A/B" gives A as the phone slot and B as the tablet slot;
            // without a slash the whole id is the phone slot.
            if (StringUtils.contains(ApsSlots.slotId, "/", false)) {
                List parts = StringUtils.split(ApsSlots.slotId, new String[]{"/"}, 0, 6);
                slot = (String) parts.get(0);
                s = (String) parts.get(1);
            } else
                slot = ApsSlots.slotId;
            MaxAdFormat _adFormat;
            // A 250 dp height picks MREC and uses the whole unsplit slot id; a tablet with a
            // second slot picks LEADER; anything else loads a BANNER.
            if (heightDp == 250) {
                slot = ApsSlots.slotId;
                _adFormat = MaxAdFormat.MREC;
            } else if (isTabletSize && !StringUtils.isNullOrEmpty(s)) {
                slot = s;
                _adFormat = MaxAdFormat.LEADER;
            } else {
                _adFormat = MaxAdFormat.BANNER;
            }
            AppLovinSdkUtils.Size size = _adFormat.getSize();
            DTBAdSize[] sizes = new DTBAdSize[]{new DTBAdSize(size.getWidth(), size.getHeight(), slot)};
            Log.d("AdNetwork-AmazonAPS", "Load banner : " + _adFormat.getLabel() + " - " + slot);
            DTBAdRequest request = new DTBAdRequest(activity.getApplicationContext(), new DTBAdNetworkInfo(ApsAdNetwork.MAX));
            request.setSizes(sizes);
            // In this branch adView.loadAd() is not called; the view is handed to the bid callback
            // object instead.
            request.loadAd(new TypedHolder(adView, 2));
        } else {
            Log.d("AdNetwork-AmazonAPS", "No APS Slot Id > call adView.loadAd()");
            adView.loadAd();
        }
        return adView;
    }

    public final void disableAds() {
        Log.d(TAG, "disableAds");
        // Set first so that createAdView stops un-hiding gone containers and views while ads stay
        // disabled.
        disabled = true;
        for (Map.Entry<String, BannerState> entry : banners.entrySet()) {
            BannerState bannerState = entry.getValue();
            Object view = bannerState.view;
            // Hides each stored view and, when its parent is a ViewGroup, that parent too, which
            // for views added by createAdView is their container.
            if (view instanceof View) {
                ((View) view).setVisibility(8);
                Object view1 = bannerState.view;
                ViewParent parent = ((View) view1).getParent();
                if (parent != null && parent instanceof ViewGroup) {
                    ((ViewGroup) parent).setVisibility(8);
                }
            }
        }
    }

    public final void enableAds() {
        Log.d(TAG, "enableAds");
        disabled = false;
        for (Map.Entry<String, BannerState> entry : banners.entrySet()) {
            BannerState bannerState = entry.getValue();
            boolean paused = bannerState.paused;
            View container = bannerState.container;
            Object view = bannerState.view;
            // Paused placements stay hidden, so a banner paused through pauseAd is not revived
            // here.
            if (!paused) {
                if (view instanceof MaxAdView) {
                    ((MaxAdView) view).setVisibility(0);
                }
                if (container != null) container.setVisibility(0);
                if (view instanceof MaxAdView) {
                    ((MaxAdView) view).startAutoRefresh();
                }
            }
        }
    }

    public final void pauseAd(String placement) {
        BannerState bannerState = banners.get(placement);
        if (bannerState != null) {
            View container = bannerState.container;
            Object view = bannerState.view;
            // Marking paused makes a later enableAds skip this placement; an unknown placement is
            // ignored.
            bannerState.paused = true;
            if (view instanceof View) {
                ((View) view).setVisibility(8);
            }
            if (container != null) {
                container.setVisibility(8);
            }
            if (view instanceof MaxAdView) {
                ((MaxAdView) view).stopAutoRefresh();
            }
        }
    }
}
