/*
 * Contract for a web-view-backed ad container: it joins six parent interfaces and adds the calls
 * other code uses to load content, track clicks and timing, manage primary and secondary overlays,
 * orientation, fullscreen and pause state, and exchange messages and handlers with page script.
 * Several members repeat View and WebView signatures, so an implementation that extends WebView
 * can satisfy them by inheritance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;

public interface AdWebViewHost extends ViewLifecycle, JsBridgeHost, AdRendering, AdLoading, EventEmitter, WebHost {
	void setRequestedOrientation(int orientation);

	void putComponent(String key, WebComponent component);

	Context getActivityContext();

	boolean isDestroyed();

	TrackingSession getTrackingSession();

	AdConfiguration getAdConfiguration();

	/**
	 * Primary overlay slot, read back through getPrimaryOverlay and kept separate from the slot
	 * set through setSecondaryOverlay.
	 */
	void setPrimaryOverlay(OverlayController controller);

	BridgeHandle getBridgeHandle();

	ViewSizeSpec getSizeSpec();

	void dispatchEvent(String event, String data);

	boolean hasCustomClose();

	boolean isLoaded();

	void onPageLoaded();

	void onOverlayEvent(int type, boolean visible, boolean animated);

	void onCloseRequested();

	/**
	 * Declared with a raw ArrayList, so the element type is not checked and callers cast each
	 * entry themselves.
	 */
	ArrayList getPendingScripts();

	void setSizeSpec(ViewSizeSpec spec);

	int getAdHeight();

	void setOrientationLock(int lock);

	void showOverlay(OverlayRequest request, boolean immersive, boolean fullscreen, String tag);

	void setCloseListener(CloseListener listener);

	void setCustomCloseEnabled(boolean enabled);

	/**
	 * Handlers are keyed by name; removeJsHandler takes the same name and handler, while
	 * removeMatchingHandlers selects handlers under a name by a predicate instead.
	 */
	void addJsHandler(String name, JsHandler handler);

	void setFullscreenMode(boolean fullscreen);

	void onRendered();

	void setVisibilityState(int state);

	boolean isFullscreen();

	void scheduleTimeout(long delayMillis, boolean repeat);

	void removeMatchingHandlers(String name, HandlerPredicate predicate);

	void setPausedState(boolean paused);

	void setAdSession(AdSession session);

	AdSession getAdSession();

	/**
	 * Shares its parameter order with handleNavigation, except that the fourth argument is a
	 * boolean here and an HTML string there.
	 */
	void handleClick(boolean userGesture, int action, String url, boolean external, boolean animated);

	boolean isPaused();

	void removeJsHandler(String name, JsHandler handler);

	RequestContext getRequestContext();

	void resetState();

	void setDelegate(WebViewDelegate delegate);

	boolean canGoBack();

	void onDetached();

	void setDisplayState(DisplayStateSpec state);

	void destroy();

	ClickTracker getClickTracker();

	TimingRecorder getTimingRecorder();

	ResourceStore getResourceStore();

	/**
	 * getContext, getLayoutParams, getParent, getWidth, goBack, isAttachedToWindow and the load
	 * and listener setters below match View and WebView signatures exactly, so a WebView subclass
	 * inherits them.
	 */
	Context getContext();

	ViewGroup.LayoutParams getLayoutParams();

	ViewParent getParent();

	int getWidth();

	void goBack();

	void setServedAd(ServedAd ad, ServedAdDetails details);

	boolean isAttachedToWindow();

	void loadData(String data, String mimeType, String encoding);

	void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

	void loadUrl(String url);

	void setTransparentBackground(boolean transparent);

	/**
	 * Takes an orientation and a locked flag in one call, whereas setRequestedOrientation and
	 * setOrientationLock each take a single int.
	 */
	void setOrientation(int orientation, boolean locked);

	int getAdWidth();

	OverlayController getPrimaryOverlay();

	void setDisplayMode(int mode);

	void onPause();

	void onResume();

	boolean isTransparent();

	ServedAd getServedAd();

	ServedAdDetails getServedAdDetails();

	void onAttached();

	void setBackgroundColor(int color);

	void setOnClickListener(View.OnClickListener listener);

	void setOnTouchListener(View.OnTouchListener listener);

	void setWebChromeClient(WebChromeClient client);

	void setWebViewClient(WebViewClient client);

	void sendMessage(String name, String payload);

	DisplayStateSpec getDisplayState();

	void setActivityContext(Context context);

	void setEventChannel(EventChannel channel);

	View getView();

	void setSecondaryOverlay(OverlayController controller);

	void handleNavigation(boolean userGesture, int action, String url, String html, boolean animated);

	OverlayController getSecondaryOverlay();

	void setInteractive(boolean interactive);

	void setTrackingSession(TrackingSession session);

	WebView getWebView();

	EventChannel getEventChannel();

	String getRequestId();

	WebViewDelegate getDelegate();

	Activity getActivity();

	AdDependencies getDependencies();

	void onClicked();

	String getAdUnitId();

	int getClickCount();

	VersionInfo getVersionInfo();
}
