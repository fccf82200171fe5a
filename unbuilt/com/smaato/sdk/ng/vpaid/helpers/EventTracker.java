package com.smaato.sdk.ng.vpaid.helpers;

import android.content.Context;
import android.text.TextUtils;

import com.smaato.sdk.ng.NextGen;
import com.smaato.sdk.ng.network.NGSDKHttpClient;
import com.smaato.sdk.ng.network.RetryPolicy;
import com.smaato.sdk.ng.network.TrackingExecutor;
import com.smaato.sdk.ng.vpaid.macros.MacroHelper;
import com.smaato.sdk.ng.vpaid.models.vast.Tracking;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.TrackingEventCallback;
import unnamed.TrackingRequestCallback;

public class EventTracker {
    private EventTracker() {
    }

    /**
     * Holds the raw URLs, before macro processing, and is shared by all callers until clear()
     * runs.
     */
    private static final Set<String> postedEvents = new HashSet<>();

    /**
     * A null or empty type counts as custom. Only mute, unmute, pause, resume and progress are not
     * custom, matched ignoring case.
     */
    private static boolean isCustomEvent(String eventType) {
        if (TextUtils.isEmpty(eventType)) {
            return true;
        }

        return !("mute".equalsIgnoreCase(eventType)
                || "unmute".equalsIgnoreCase(eventType)
                || "pause".equalsIgnoreCase(eventType)
                || "resume".equalsIgnoreCase(eventType)
                || "progress".equalsIgnoreCase(eventType));
    }

    /**
     * Lets URLs that were already posted be sent again.
     */
    public static void clear() {
        postedEvents.clear();
    }

    /**
     * Post the event url to the given endpoint
     */
    public static synchronized void post(Context context, String url, MacroHelper macroHelper, boolean preventDuplicate) {
        // The duplicate check runs before the empty check, but an empty URL returns before it is
        // ever recorded.
        if (preventDuplicate && postedEvents.contains(url)) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }

        String processedUrl = url;
        if (macroHelper != null) {
            processedUrl = macroHelper.processUrl(url);
        }

        final HashMap<String, String> headers = new HashMap<>();
        final String userAgent = NextGen.getDeviceInfo().getUserAgent();
        if (!TextUtils.isEmpty(userAgent)) {
            headers.put("User-Agent", userAgent);
        }

        NGSDKHttpClient.makeRequest(context, processedUrl, headers, null, false, new TrackingRequestCallback());

        // The URL is recorded even when preventDuplicate is false, so a later call with true will
        // skip it.
        postedEvents.add(url);
    }

    /**
     * Post the event url to the given endpoint
     */
    public static synchronized void postEvent(Context context, String eventUrl, String eventType, MacroHelper macroHelper, boolean preventDuplicate) {

        if (preventDuplicate && postedEvents.contains(eventUrl)) {
            return;
        }

        if (TextUtils.isEmpty(eventUrl)) {
            return;
        }

        // A null type becomes empty, so the callback gets a non-null value and the event is sent
        // as custom.
        if (eventType == null) {
            eventType = "";
        }

        String url = eventUrl;
        if (macroHelper != null) {
            url = macroHelper.processUrl(url);
        }

        final HashMap<String, String> headers = new HashMap<>();
        final String userAgent = NextGen.getDeviceInfo().getUserAgent();
        if (!TextUtils.isEmpty(userAgent)) {
            headers.put("User-Agent", userAgent);
        }

        NGSDKHttpClient.makeRequest(
                context,
                url,
                headers,
                null,
                false,
                isCustomEvent(eventType),
                RetryPolicy.AVOID_DUPLICATES,
                TrackingExecutor.getInstance(),
                new TrackingEventCallback(eventType));

        // The unprocessed URL is stored, so two trackings with the same template count as one.
        postedEvents.add(eventUrl);
    }

    /**
     * Post event equals to eventType
     */
    public static synchronized void postEventByType(Context context, List<Tracking> trackings, String eventType, MacroHelper macroHelper, boolean preventDuplicate) {
        if (trackings != null) {
            for (Tracking rm : trackings) {
                // Matching ignores case. Every matching tracking is posted, and the duplicate rule
                // is applied by URL.
                if (rm.getEvent().equalsIgnoreCase(eventType)) {
                    postEvent(context, rm.getText(), rm.getEvent(), macroHelper, preventDuplicate);
                }
            }
        }
    }
}
