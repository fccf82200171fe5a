/*
 * Tracks the app's premium status and turns billing results into observable MutableValue state.
 * The constructor wires the purchase and connection callbacks. If a lifetime, subscription or
 * one-time purchase is saved locally, it logs that to the crash reporter and, with billing status
 * 1, connects or queries purchases. setupProVersion and setRewarded keep the flags, ad display,
 * the searcher's maxLength and the analytics and crash properties consistent. startRestore posts
 * restoreTimeoutTask after 5000 ms and forces a purchase refresh, and setupProVersion removes that
 * task when a restore succeeds.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.cydaren.scrabbleexpert.free.R;
import com.cydaren.wordexpert.MainActivity;

public final class ProVersionManager {
    public final MainActivity activity;
    public final BillingManager billing;
    /**
     * Its maxLength is set to 15 for pro or rewarded users and to 10 otherwise.
     */
    public final AnagramSearcher config;
    public final Handler mainHandler;
    public final MutableValue isPro;
    public final MutableValue isLifetime;
    public final MutableValue isSubscribed;
    public final MutableValue isRewarded;
    public final MutableValue purchaseState;
    public final MutableValue pendingReason;
    public final MutableValue setupDone;
    public final MutableValue promptActive;
    public final MutableValue restoreInProgress;
    public final MutableValue promptReason;
    public final MutableValue lastError;
    public final MutableValue upgradeRequested;
    public boolean versionChecked;
    public final PurchaseSync serverSync;
    /**
     * Set when a server check starts; while true, refreshPurchases skips calls that are not
     * forced.
     */
    public boolean syncInProgress;
    /**
     * True from startRestore until the next setupProVersion, and it decides whether the restore
     * success message is shown.
     */
    public boolean restoring;
    public final TaskRunnable restoreTimeoutTask;
    public boolean purchaseFlowActive;

    public ProVersionManager(MainActivity activity) {
        this.activity = activity;
        this.config = (AnagramSearcher) AnagramSearcher.PROVIDER.get(activity);
        this.billing = new BillingManager(activity);
        this.serverSync = new PurchaseSync(activity);
        this.mainHandler = new Handler(Looper.getMainLooper());
        // startRestore posts this same instance with a delay and setupProVersion removes it, so
        // both must refer to this one object.
        this.restoreTimeoutTask = new TaskRunnable(this, 5);
        this.isPro = StateHolders.newState(false);
        this.isLifetime = StateHolders.newState(false);
        this.isSubscribed = StateHolders.newState(false);
        this.isRewarded = StateHolders.newState(false);
        this.purchaseState = StateHolders.newState(InitialPurchaseState.INSTANCE);
        this.pendingReason = StateHolders.newState(null);
        this.setupDone = StateHolders.newState(false);
        this.promptActive = StateHolders.newState(false);
        this.restoreInProgress = StateHolders.newState(false);
        this.promptReason = StateHolders.newState(null);
        this.lastError = StateHolders.newState(null);
        this.upgradeRequested = StateHolders.newState(false);
        this.billing.purchaseListener = new ProManagerCallback(this, 0);
        this.billing.connectionListener = new BillingEventCallback(this, 16);
        Log.d(this.billing.tag, "checkVersion");
        Log.w("UpgradeManager", "Check saved purchase");
        // Any locally saved purchase triggers verification: billing status is set to 1, then the
        // client connects first if it is not connected, or queries purchases at once if it is.
        if (this.billing.hasLifetimePurchase() || this.billing.hasSubscription() || this.billing.hasOneTimePurchase()) {
            CrashReporter crashReporter = (CrashReporter) ComponentRegistry.getInstance().get(CrashReporter.class);
            if (crashReporter == null) {
                // If no crash reporter component is registered, construction fails here with an
                // exception.
                NullChecks.throwNullPointer("FirebaseCrashlytics component is not present.");
                throw null;
            }
            // record the locally saved purchase in the crash log
            CrashReporterCore core = crashReporter.core;
            // The elapsed milliseconds since the crash reporter core started are attached to the
            // logged message.
            long elapsed = System.currentTimeMillis() - core.startTimeMillis;
            ((WorkerQueue) core.workers.commonWorker).submit(new LogMessageTask(core, elapsed, "Found local saved purchase"));
            this.billing.status = 1;
            if (!this.billing.connected) {
                this.billing.startConnection(1);
            } else {
                this.billing.queryPurchases();
            }
        }
        this.billing.helper.start();
        // Records the time of this startup check in epoch milliseconds.
        this.billing.lastCheckTime = System.currentTimeMillis();
    }

    public final boolean isPro() {
        return ((Boolean) this.isPro.getValue()).booleanValue();
    }

    public final void setUpgradeRequested(boolean z) {
        this.upgradeRequested.setValue(Boolean.valueOf(z));
    }

    public final void setPromptReason(String str) {
        this.promptReason.setValue(str);
    }

    /**
     * justPurchased only controls whether the pro_purchased event is logged; every state update
     * happens either way.
     */
    public final void setupProVersion(boolean justPurchased) {
        Log.d("ProVersionManager", "setupProVersion");
        this.setupDone.setValue(true);
        this.isPro.setValue(true);
        boolean hasLifetime = this.billing.hasLifetimePurchase();
        // isLifetime covers both lifetime and one-time purchases, while isSubscribed reflects only
        // the subscription check.
        this.isLifetime.setValue(hasLifetime || this.billing.hasOneTimePurchase());
        this.isSubscribed.setValue(this.billing.hasSubscription());
        this.restoreInProgress.setValue(false);
        MaxBannerAdNetwork.INSTANCE.disableAds();
        this.promptActive.setValue(false);
        // Pro or rewarded users get a maxLength of 15, all others 10.
        this.config.maxLength = isProOrRewarded() ? 15 : 10;
        if (this.restoring) {
            this.restoring = false;
            this.mainHandler.removeCallbacks(this.restoreTimeoutTask);
            // The restore success message is skipped while the activity is finishing.
            if (!this.activity.isFinishing()) {
                ExceptionUtils.showMessage(this.activity, this.activity.getString(R.string.premium_msg_restore_success));
            }
        }
        if (justPurchased) {
            EventLogger.logEvent(this.activity, "pro_purchased");
        }
        boolean pro = isPro();
        boolean rewarded = ((Boolean) this.isRewarded.getValue()).booleanValue();
        boolean lifetime = ((Boolean) this.isLifetime.getValue()).booleanValue();
        // Precedence is lifetime, then subscribed, then rewarded, then free. For example, pro with
        // isLifetime false reports subscribed, and a rewarded non-pro user reports rewarded.
        String str = (pro && lifetime) ? "lifetime" : pro ? "subscribed" : rewarded ? "rewarded" : "free";
        Analytics.getInstance().setUserProperty("pro_status", str);
        CrashReporter crashReporter = CrashReporters.getReporter();
        boolean z = pro || rewarded;
        // is_pro is reported true for rewarded users as well as for pro users.
        crashReporter.core.setCustomKey("is_pro", Boolean.toString(z));
    }

    public final void refreshPurchases(boolean force) {
        // Without force, a check already in progress makes this call return early; with force, a
        // new check always starts.
        if (this.syncInProgress && !force) {
            return;
        }
        this.syncInProgress = true;
        ProManagerCallback callback = new ProManagerCallback(this, 2);
        PurchaseSync purchaseSync = this.serverSync;
        purchaseSync.getClass();
        // The server check runs on its own new thread, receives the force flag, and reports back
        // through a ProManagerCallback.
        new Thread(new PurchaseCheckTask(purchaseSync, callback, force, 0)).start();
    }

    public final boolean isProOrRewarded() {
        return isPro() || ((Boolean) this.isRewarded.getValue()).booleanValue();
    }

    public final void setRewarded(boolean isRewatchted) {
        this.isRewarded.setValue(Boolean.valueOf(isRewatchted));
        // Granting the reward hides ads and the prompt. Revoking it turns ads back on and shows
        // the prompt only for users who are not pro.
        if (isRewatchted) {
            MaxBannerAdNetwork.INSTANCE.disableAds();
            this.promptActive.setValue(false);
        } else {
            MaxBannerAdNetwork.INSTANCE.enableAds();
            this.promptActive.setValue(Boolean.valueOf(!isPro()));
        }
        this.config.maxLength = isProOrRewarded() ? 15 : 10;
        boolean pro = isPro();
        boolean rewarded = ((Boolean) this.isRewarded.getValue()).booleanValue();
        boolean lifetime = ((Boolean) this.isLifetime.getValue()).booleanValue();
        // This uses the same status derivation as setupProVersion, so both paths report identical
        // pro_status and is_pro values.
        String str = (pro && lifetime) ? "lifetime" : pro ? "subscribed" : rewarded ? "rewarded" : "free";
        Analytics.getInstance().setUserProperty("pro_status", str);
        CrashReporter crashReporter = CrashReporters.getReporter();
        boolean z = pro || rewarded;
        crashReporter.core.setCustomKey("is_pro", Boolean.toString(z));
    }

    public final void showProPrompt(String reason, String analyticsReason) {
        // reason is stored in promptReason for observers, while analyticsReason is sent only as
        // the event's reason parameter.
        setPromptReason(reason);
        Bundle bundle = BundleUtils.bundleOf(new LetterTile("reason", analyticsReason));
        EventLogger.logEventWithParams(this.activity, "pro_prompt_shown", bundle);
    }

    public final void startUpgrade() {
        // Clears any pending prompt reason, logs the click, then raises upgradeRequested for its
        // observers.
        setPromptReason(null);
        EventLogger.logEvent(this.activity, "pro_upgrade_click");
        setUpgradeRequested(true);
    }

    public final void openSubscriptionManagement() {
        MainActivity activity = this.activity;
        BillingManager billingManager = this.billing;
        billingManager.getClass();
        String sku = billingManager.sku;
        // Without a non-blank sku nothing happens. Otherwise a VIEW intent opens the store's
        // subscription page for this package and sku.
        if (!StringUtils.isNullOrBlank(sku)) {
            SubscriptionHelper helper = billingManager.helper;
            helper.getClass();
            try {
                String url = "https://play.google.com/store/account/subscriptions?package=" + activity.getPackageName() + "&sku=" + sku;
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                activity.startActivity(intent);
            } catch (Exception e) {
                helper.logError("Handling subscription cancellation: error while trying to unsubscribe");
                e.printStackTrace();
            }
        }
    }

    public final void startRestore() {
        EventLogger.logEvent(this.activity, "pro_restore_click");
        this.restoring = true;
        // Removing the task before posting it keeps only one pending task, even when restore is
        // started repeatedly.
        this.mainHandler.removeCallbacks(this.restoreTimeoutTask);
        this.mainHandler.postDelayed(this.restoreTimeoutTask, 5000L);
        // Forces a server check past any check in progress, then also asks the billing client to
        // refresh its purchases.
        refreshPurchases(true);
        this.billing.refreshPurchases(false);
    }
}
