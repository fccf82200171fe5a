/*
 * Handles a WebView renderer exit once per ad view: the first report removes the view from its
 * parent, destroys it, emits a RenderGoneEvent carrying the crash flag and exit priority, and
 * dispatches callback 10003.
 */
package unnamed;

import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

public final class RenderProcessGoneHandler extends BridgeHandle {
	public RenderProcessGoneHandler(RendererState adWebView, AdEventSink eventSink, boolean enablePerformanceTracking, RenderSettings renderSettings) {
		super(adWebView, eventSink, enablePerformanceTracking, renderSettings);
	}

	@Override
	public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
		boolean didCrash = detail.didCrash();
		int priority = detail.rendererPriorityAtExit();
		RendererState adWebView = this.state;
		if(adWebView.renderGoneFlag.compareAndSet(false, true)) {
			if(((Boolean)RuntimeContext.instance.flags.get(ConfigFlags.RENDERER_GONE_FLAG)).booleanValue()) {
				// When the config flag is on, false is returned without teardown, reporting the
				// exit as not handled; later reports see the flag already set and return true.
				return false;
			}

			if(adWebView.webView.getParent() instanceof ViewGroup) {
				((ViewGroup) adWebView.webView.getParent()).removeView(adWebView.webView);
			}

			adWebView.webView.destroy();
			adWebView.webView.eventSink.emit(new RenderGoneEvent(didCrash, priority));
			adWebView.webView.eventSink.dispatchCallbacks(10003);
		}

		return true;
	}
}
