/*
 * Sends the current signal string for the active ad slot whenever a signal event or result
 * arrives, subject to configuration flags. Both onEvent and onResult go through sendSignals, which
 * reads a global flag, gathers the signal text, current slot and feature state, and passes them to
 * the shared sender. onFailure and onCallback do nothing.
 */
package unnamed;

import android.content.Context;

public final class AdSignalHandler implements SignalProvider, SignalListener {
    public final Context context;
    public final SignalSource signalSource;
    public final Settings settings;
    public final AdSlotManager adSlotManager;
    public final Reporter reporter;
    public final AdRequest adRequest;
    public final FeatureFlags featureFlags;

    public AdSignalHandler(Context context, SignalSource signalSource, Settings settings, AdSlotManager adSlotManager, Reporter reporter, AdRequest adRequest, FeatureFlags featureFlags) {
        this.context = context;
        this.signalSource = signalSource;
        this.settings = settings;
        this.adSlotManager = adSlotManager;
        this.reporter = reporter;
        this.adRequest = adRequest;
        this.featureFlags = featureFlags;
    }

    @Override
    public final void onEvent(SignalEvent event) {
        sendSignals();
    }

    public final void sendSignals() {
        ConfigFlag flag = ConfigFlags.SEND_SIGNALS;
        // When this flag is off, no request is sent, but the reporter is still flushed below.
        if ((Boolean) SettingsHolder.instance.flags.get(flag)) {
            String signals = signalSource.signals;
            AdSlot slot = this.adSlotManager.currentSlot();
            SignalSender sender = Ads.instance.sender;
            boolean enabled = this.featureFlags.isEnabled();
            String slotId = slot.id;
            sender.sendSignalsRequest(context, settings, false, slot, slotId, signals, null, this.adRequest, null, null, enabled);
        }
        // Flush runs on every call, whether or not a request went out.
        reporter.flush();
    }

    @Override
    public final void onFailure(String message) {
        // No action needed
    }

    @Override
    public final void onResult(SignalResult signal) {
        // A result triggers a send only when this flag is on, and sendSignals then checks
        // SEND_SIGNALS too, so both flags must be on for a request to go out.
        ConfigFlag flag = ConfigFlags.SEND_SIGNALS_ON_RESULT;
        if ((Boolean) SettingsHolder.instance.flags.get(flag)) {
            sendSignals();
        }
    }

    @Override
    public final void onCallback(SignalCallback callback) {
        // No action needed
    }
}
