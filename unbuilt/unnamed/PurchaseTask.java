/*
 * A Runnable that routes billing results by subTaskId. Id 0 logs the fetched products and passes
 * any whose id matches the subscription SKU to the product callback. Every other id reconciles the
 * owned purchases in dataList with the saved purchase and subscription tokens, recomputes
 * upgradedState and notifies the helper. Both paths do nothing when the connection's listener is
 * null. dataList holds ProductInfo items for id 0 and PurchaseRecord items otherwise.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.cydaren.wordexpert.MainActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class PurchaseTask implements Runnable {
    public final ArrayList dataList;
    public final BillingConnection activityRef0;
    public final int subTaskId;

    public PurchaseTask(BillingConnection activityRef, ArrayList dataList, int subTaskId) {
        this.subTaskId = subTaskId;
        activityRef0 = activityRef;
        this.dataList = dataList;
    }

    @Override
    public final void run() {
        // Only 0 selects product handling; every other value, including negatives, goes to
        // purchase reconciliation.
        switch (subTaskId) {
            case 0:
                iabLoadProductPriceExecute(activityRef0, dataList);
                break;
            default:
                iabNotifyIsUpgradedState(activityRef0, dataList);
                break;
        }
    }

    private static void iabLoadProductPriceExecute(BillingConnection activityRef, ArrayList dataList) {
        ListenerHolder activity = activityRef.listener;
        if (activity != null) {
            BillingHelper iap = (BillingHelper) activity.helper;
            String TAG = iap.tag;
            Log.d(TAG, "onProductsFetched:");
            ArrayList<ProductInfo> products = (ArrayList<ProductInfo>) dataList;
            for (ProductInfo product : products) {
                Log.d(TAG, "  " + product.productId);
                // Each matching product triggers the callback, so duplicate ids in the list mean
                // repeated calls.
                if (SearchHelpers.objectsEqual(product.productId, iap.subscriptionSku)) {
                    if (iap.productCallback != null) {
                        iap.productCallback.invoke(product);
                    }
                }
            }
        }
    }

    private static void iabNotifyIsUpgradedState(BillingConnection activityRef, ArrayList dataList) {
        ListenerHolder activity = activityRef.listener;
        if (activity != null) {
            MainActivity activity0 = (MainActivity) activity.activity;
            BillingHelper iap = (BillingHelper) activity.helper;
            AppPreferences preference = iap.preferences;
            // Captured before upgradedState is recomputed below; a failed restore consults it to
            // decide whether to report a downgrade.
            boolean wasUpgraded = iap.upgradedState == 1;
            String TAG = iap.tag;
            String upgradeSkuToFind = iap.subscriptionSku;
            // Snapshot taken because the flag is cleared before notification.
            boolean isRestoring = iap.restoring;

            PurchaseRecord upgradePurchase = BillingHelper.findPurchase(iap.upgradeSku, (ArrayList<PurchaseRecord>) dataList);

            // With an empty subscription SKU, no lookup runs and the subscription branches below
            // are skipped.
            PurchaseRecord subscriptionPurchase = StringUtils.isEmpty(upgradeSkuToFind) ? null : BillingHelper.findPurchase(upgradeSkuToFind, (ArrayList<PurchaseRecord>) dataList);
            // An owned upgrade has its token saved; if none is owned but a token was saved
            // earlier, the purchase counts as revoked and the token is removed.
            if (upgradePurchase != null) {
                // save the token of the owned product
                String token = upgradePurchase.purchaseToken;
                PreferenceEditor editor = new PreferenceEditor(preference);
                editor.put(token, "purchaseToken");
                editor.commit();
            } else if (iap.hasSavedPurchase()) {
                Log.w(TAG, "Upgrade is no longer owned - clearing the saved purchase");
                CrashReporter firebase = (CrashReporter) ComponentHost.getInstance().getComponent(CrashReporter.class);
                if (firebase == null) {
                    Checks.logError("FirebaseCrashlytics component is not present.");
                    // Returning here leaves the saved token, upgradedState and the restoring flag
                    // unchanged, and sends no notification.
                    return;
                }
                CrashReporterCore firebaseCrashlytics = firebase.core;
                // Milliseconds since the reporter started are sent with the message to its worker.
                long elapsed = System.currentTimeMillis() - firebaseCrashlytics.startTime;
                ((TaskWorker) firebaseCrashlytics.workers.worker).submit(new LogTask(firebaseCrashlytics, elapsed, "Upgrade no longer owned, saved purchase cleared"));

                Analytics.logEvent(activity0, "iab_purchase_revoked");
                preference.prefs.edit().remove(ServiceLocator.keyFor("purchaseToken")).commit();
            }

            if (subscriptionPurchase != null) {
                iap.saveSubscriptionToken(subscriptionPurchase.purchaseToken);
            } else if (!StringUtils.isEmpty(upgradeSkuToFind) && iap.hasSavedSubscription()) { // was upgraded with a subscription
                Log.w(TAG, "Subscription is no longer active - clearing the saved subscription");
                Analytics.logEvent(activity0, "iab_subscription_expired");
                preference.prefs.edit().remove(ServiceLocator.keyFor("subscriptionToken")).remove(ServiceLocator.keyFor("subscriptionCheckedAt")).commit();
            }
            // For example, no matching purchase but hasOtherUpgrade() true still gives 1; only all
            // three absent gives 0.
            iap.upgradedState = (upgradePurchase != null || subscriptionPurchase != null || iap.hasOtherUpgrade()) ? 1 : 0;
            // Purchases exist but none match either SKU, so the first record is reported for
            // diagnosis.
            if (upgradePurchase == null && subscriptionPurchase == null && !dataList.isEmpty()) {
                PurchaseRecord anyPurchase = (PurchaseRecord) dataList.get(0);
                Bundle bundle = new Bundle();
                bundle.putString("orderId", anyPurchase.orderId);
                bundle.putString("skus", String.valueOf(anyPurchase.skus));
                bundle.putString("purchaseToken", anyPurchase.purchaseToken);
                long purchasedTimestamp = anyPurchase.purchaseTime;
                Date purchasedDate = new Date(purchasedTimestamp);
                // US locale with a fixed zone keeps the logged timestamp independent of the device
                // settings.
                DateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.US);
                dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Bangkok"));
                String purchasedDateInTimeZone = dateFormat.format(purchasedDate);
                bundle.putString("purchaseTime", purchasedDateInTimeZone);
                Analytics.logEventWithParams(activity0, "iab_wrong_purchased_sku", bundle);
            }

            Log.d(TAG, "onPurchasedProductsFetched : " + (iap.restoring ? iap.upgradedState == 1 ? "Restored" : "Not upgrade" : iap.upgradedState == 1 ? "Upgraded" : "Not upgrade"));
            iap.restoring = false; // clear the restoring flag
            int upgradedState = iap.upgradedState;
            // Outside a restore the new state is always sent. During a restore, success calls
            // notifyRestored, a failure after a previous upgrade reports 0, and a failure without
            // one sends nothing.
            if (!isRestoring) {
                iap.notifyUpgradedState(upgradedState);
            } else {
                if (upgradedState == 1) {
                    // Restored is success
                    iap.notifyRestored();
                } else if (wasUpgraded) {
                    // Restored is failed
                    iap.notifyUpgradedState(0);
                }
            }
        }
    }
}
