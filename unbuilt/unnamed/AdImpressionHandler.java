/*
 * On an ad impression, reports whether the ad's view sits inside a Compose UI hierarchy, but only
 * when a settings flag is on and a web view host is present. It walks the view's parent chain,
 * records "1" or "0", and sends that value with the task's ad metadata through an event builder
 * taken from the factory.
 */
package unnamed;

import android.view.ViewParent;

public final class AdImpressionHandler implements AdEventListener {
    public final AdWebViewHost adWebView;
    public final EventBuilderFactory builderFactory;
    public final TaskResult taskResult;

    public AdImpressionHandler(AdWebViewHost adWebView, EventBuilderFactory builderFactory, TaskResult taskResult) {
        this.adWebView = adWebView;
        this.builderFactory = builderFactory;
        this.taskResult = taskResult;
    }

    @Override
    public final void onAdImpression() {
        String str;
        if (!((Boolean) SettingsHolder.instance.flags.get(ConfigFlags.composeParentReporting)).booleanValue()
                || this.adWebView == null) {
            return;
        }
        // Reports whether the ad view sits inside a Compose hierarchy.
        ViewParent parent = this.adWebView.getView().getParent();
        // Climbs the parents until one's class name starts with the androidx.compose.ui package or
        // the chain ends at null; the first match stops the walk.
        while (true) {
            if (parent != null) {
                if (parent.getClass().getName().startsWith("androidx.compose.ui")) {
                    str = "1";
                    break;
                }
                parent = parent.getParent();
            } else {
                str = "0";
                break;
            }
        }
        // A new builder is taken per impression, filled, and given the task's metadata before
        // scheduleRetry, which is the last call on it.
        MultiRoleHolder holder = this.builderFactory.create();
        holder.putNonEmpty("action", "");
        holder.putNonEmpty("", str);
        holder.addAdMetadata(this.taskResult);
        holder.scheduleRetry();
    }
}
