/*
 * Holds one object in value, tagged by an int kind, and implements many unrelated callback and
 * helper interfaces by casting value to whatever type each method needs. These cover ad-bid
 * callbacks that start an ad view's load, connection callbacks for a composite API client and a
 * cache service, RecyclerView child-edge helpers, content-info builder steps, preference and
 * rollout-list storage, TCF global vendor list and settings JSON parsing, a char-trie search, and
 * Matroska element handlers that fill an extractor's track and block state. A constructor fixes
 * both fields, so callers must only invoke the methods that match the object passed in; any other
 * method fails with a ClassCastException.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.inmobi.cmp.ChoiceCmp;
import com.inmobi.cmp.ChoiceCmpCallback;
import com.inmobi.cmp.model.ChoiceError;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.Lock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TypedHolder implements DTBAdCallback, ApplyInsetsListener, ContentInfoBuilder, ValueProvider,
        ChildBoundsCallback, CacheConnectionCallbacks, FlingAnimator, CancelListener, ApiConnectionCallbacks,
        FractionListener, ResultListener, ConnectionFailedListener {
    /**
     * Process-wide holder created lazily by getInstance under the class lock; it always wraps the
     * PreferenceStore chosen by the Context constructor.
     */
    public static TypedHolder instance;
    public static final LogMetadata lock = new LogMetadata();
    /**
     * Tag set once by the constructor; within this class only toString reads it, returning the
     * node set's text when it is 7.
     */
    public final int kind;
    /**
     * The wrapped object; every method casts it to the type it expects, so a method must be paired
     * with the constructor that stored that type.
     */
    public final Object value;

    /**
     * Sets the load state's status to 1 unless the result carries a web-view host that is not
     * interstitial; with no host, or with an interstitial one, the status is set.
     */
    @Override
    public void onResult(Object obj) {
        AdLoadState adLoadState = (AdLoadState) this.value;
        AdResult nativeResponse = (AdResult) obj;
        AdWebViewHost adWebViewHost = nativeResponse.webViewHost;
        if (adWebViewHost != null && !adWebViewHost.isInterstitial()) {
            return;
        }
        adLoadState.status = 1;
    }

    /**
     * Records local success and merges the connection hint under the client's lock, then lets
     * tryFinish decide whether the whole client is done.
     */
    @Override
    public void onConnected(Bundle bundle) {
        CompositeApiClient client = (CompositeApiClient) this.value;
        Lock clientLock = client.lock;
        clientLock.lock();
        try {
            Bundle connectionHint = client.connectionHint;
            // The first hint is adopted as it is; later hints are merged key by key into it, and a
            // null bundle leaves the stored hint untouched.
            if (connectionHint == null) {
                client.connectionHint = bundle;
            } else if (bundle != null) {
                connectionHint.putAll(bundle);
            }
            client.localResult = ConnectionResult.RESULT_SUCCESS;
            // Called while still holding the lock, so tryFinish sees the local and remote results
            // as one consistent pair.
            CompositeApiClient.tryFinish(client);
        } finally {
            clientLock.unlock();
        }
    }

    /**
     * Runs under the same client lock as onConnected and onConnectionFailed, so suspension
     * handling never interleaves with result recording.
     */
    @Override
    public void onSuspended(int cause) {
        CompositeApiClient client = (CompositeApiClient) this.value;
        Lock clientLock = client.lock;
        clientLock.lock();
        try {
            // The first suspension while the remote side has a successful result goes straight to
            // the callbacks and sets suspendPending; a repeat, or one with no successful remote
            // result, clears the flag and goes through handleSuspension.
            if (!client.suspendPending) {
                ConnectionResult remoteResult = client.remoteResult;
                if (remoteResult != null && remoteResult.isSuccess()) {
                    client.suspendPending = true;
                    client.callbacks.onConnectionSuspended(cause);
                    return;
                }
            }
            client.suspendPending = false;
            CompositeApiClient.handleSuspension(client, cause);
        } finally {
            clientLock.unlock();
        }
    }

    /**
     * Stores the failure as the local result and re-evaluates completion, under the lock that
     * onConnected also uses.
     */
    @Override
    public void onConnectionFailed(ConnectionResult result) {
        CompositeApiClient client = (CompositeApiClient) this.value;
        Lock clientLock = client.lock;
        clientLock.lock();
        try {
            client.localResult = result;
            CompositeApiClient.tryFinish(client);
        } finally {
            clientLock.unlock();
        }
    }

    /**
     * Runs a decay fling with the DecaySpec held in value, starting at the given velocity and
     * suspending through the coroutine continuation when the animation cannot finish at once.
     */
    @Override
    public Object animate(ScrollScope scope, Float offset, Float velocity, Consumer consumer,
            SuspendContinuation continuation) {
        float offsetValue = offset.floatValue();
        float velocityValue = velocity.floatValue();
        // Initial animation state has value 0 and the fling velocity; the third argument is passed
        // to the factory as it is.
        AnimationState state = AnimationStates.create(0.0f, velocityValue, 28);
        float distance = Math.abs(offsetValue);
        // The target distance is the offset's magnitude carrying the velocity's sign, e.g. offset
        // -40 with velocity 900 gives 40, and with velocity -900 gives -40.
        Object result = Logger.animateDecay(scope, Math.signum(velocityValue) * distance, offsetValue, state,
                (DecaySpec) this.value, consumer, continuation);
        // The suspension marker must be handed back untouched so the coroutine machinery can
        // resume later; only a finished run is cast to AnimationResult.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return (AnimationResult) result;
    }

    @Override
    public View getChildAt(int index) {
        return ((androidx.recyclerview.widget.j) this.value).u(index);
    }

    @Override
    public int getParentStart() {
        return ((androidx.recyclerview.widget.j) this.value).D();
    }

    /**
     * A child's end edge includes its item decoration inset and right margin, e.g. right 200,
     * inset 8 and margin 4 give 212.
     */
    @Override
    public int getChildEnd(View view) {
        return view.getRight() + ((ItemLayoutParams) view.getLayoutParams()).decorInsets.right + ((ViewGroup.MarginLayoutParams) ((ItemLayoutParams) view.getLayoutParams())).rightMargin;
    }

    @Override
    public int getParentEnd() {
        androidx.recyclerview.widget.j layoutManager = (androidx.recyclerview.widget.j) this.value;
        return layoutManager.n - layoutManager.E();
    }

    /**
     * Mirror of getChildEnd on the left side: left 50 minus inset 8 minus margin 4 gives 38.
     */
    @Override
    public int getChildStart(View view) {
        return view.getLeft() - ((ItemLayoutParams) view.getLayoutParams()).decorInsets.left - ((ViewGroup.MarginLayoutParams) ((ItemLayoutParams) view.getLayoutParams())).leftMargin;
    }

    /**
     * Drops the service reference and wakes every thread waiting on the holder's lock, so waiters
     * stop expecting a live service.
     */
    @Override
    public void onConnectionSuspended(int i) {
        TimerJobHolder timerJobHolder = (TimerJobHolder) this.value;
        synchronized (timerJobHolder.lock) {
            timerJobHolder.service = null;
            timerJobHolder.lock.notifyAll();
        }
    }

    /**
     * Attaches the bid response as a local extra and starts the ad view's load; an exception from
     * loadAd is logged and not rethrown.
     */
    @Override
    public void onSuccess(DTBAdResponse dTBAdResponse) {
        Log.d("AdNetwork-AmazonAPS", "onSuccess > call adView.loadAd()");
        MaxAdView maxAdView = (MaxAdView) this.value;
        maxAdView.setLocalExtraParameter("amazon_ad_response", dTBAdResponse);
        try {
            maxAdView.loadAd();
        } catch (Exception e) {
            AdLogger.error("AdNetwork-AmazonAPS", null, e);
        }
    }

    /**
     * Fetches the service from the client under the holder's lock and notifies waiters in every
     * case: success, failure, or a null client.
     */
    @Override
    public void onServiceConnected() {
        TimerJobHolder timerJobHolder = (TimerJobHolder) this.value;
        synchronized (timerJobHolder.lock) {
            try {
                ApiClientBase client = (CacheClient) timerJobHolder.client;
                if (client != null) {
                    timerJobHolder.service = (CacheService) client.getService();
                }
            } catch (DeadObjectException e) {
                int logLevel = AdLog.level;
                AdLog.error("Unable to obtain a cache service instance.", e);
                ((TimerJobHolder) this.value).disconnect();
            }
            ((TimerJobHolder) this.value).lock.notifyAll();
        }
    }

    /**
     * Provides the package name of the Context returned by the wrapped provider, reporting through
     * NullChecks when that name is null.
     */
    @Override
    public Object get() {
        String packageName = ((Context) ((ValueProvider) this.value).get()).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        NullChecks.fail("Cannot return null from a non-@Nullable @Provides method");
        return null;
    }

    @Override
    public void onFailure(AdError adError) {
        Log.d("AdNetwork-AmazonAPS", "onFailure(" + adError.getMessage() + ") > call adView.loadAd()");
        MaxAdView maxAdView = (MaxAdView) this.value;
        maxAdView.setLocalExtraParameter("amazon_ad_error", adError);
        try {
            maxAdView.loadAd();
        } catch (Exception e) {
            AdLogger.error("AdNetwork-AmazonAPS", null, e);
        }
    }

    /**
     * Like setExtras and setFlags, forwards to the platform ContentInfo.Builder stored by the
     * ClipData constructor; build reads the result.
     */
    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoBuilders.setLinkUri((ContentInfo.Builder) this.value, uri);
    }

    /**
     * Kind 14 wraps the source's target cast to ResultSink, so a target of another type fails here
     * rather than in a later call.
     */
    public TypedHolder(SourceHolder source) {
        this.kind = 14;
        this.value = (ResultSink) source.target;
    }

    /**
     * Builds the platform ContentInfo from the values set so far and wraps it in the types callers
     * expect.
     */
    @Override
    public ContentInfoWrapper build() {
        return new ContentInfoWrapper(new PlatformContentInfo(((ContentInfo.Builder) this.value).build()));
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoBuilders.setExtras((ContentInfo.Builder) this.value, bundle);
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoBuilders.setFlags((ContentInfo.Builder) this.value, flags);
    }

    /**
     * General constructor: value and kind are stored as given, with no check that they agree.
     */
    public TypedHolder(Object obj, int kind) {
        this.kind = kind;
        this.value = obj;
    }

    // The kind selects which value this holder creates and wraps.
    public TypedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            // Kind 9 wraps a new ParsableBytes created with the argument 10.
            case 9:
                this.value = new ParsableBytes(10);
                return;
            // Kind 10 creates a ValuesStore and enters it at once unless it is released; a store
            // already marked as entered is reported through ComposeErrors before enter is called.
            case 10: {
                ValuesStore store = new ValuesStore();
                this.value = store;
                if (!store.released) {
                    if (store.entered) {
                        ComposeErrors.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    store.enter();
                    store.entered = true;
                }
                return;
            }
            case 16:
                this.value = new ArrayList<>();
                return;
            // Every other kind, including 7 which toString checks, gets a set ordered by
            // DepthComparator; add and remove use it.
            default:
                this.value = new NodeSortedSet(DepthComparator.INSTANCE);
                return;
        }
    }

    /**
     * Kind 0 reuses the shared PreferenceStore, creating and publishing it on first use; this
     * constructor takes no lock itself, while getInstance calls it under the class lock.
     */
    public TypedHolder(Context context) {
        this.kind = 0;
        PreferenceStore store = PreferenceStore.instance;
        if (store == null) {
            store = new PreferenceStore(context, 14);
            PreferenceStore.instance = store;
        }
        this.value = store;
    }

    /**
     * Kind 26 wraps an executor that posts to the given handler; deliver depends on this kind.
     */
    public TypedHolder(Handler handler) {
        this.kind = 26;
        this.value = new HandlerExecutor(this, handler);
    }

    /**
     * Kind 5 holds a platform ContentInfo.Builder made from the clip and source; the setters and
     * build use it.
     */
    public TypedHolder(ClipData clip, int source) {
        this.kind = 5;
        this.value = ContentInfoBuilders.create(clip, source);
    }

    /**
     * The null check and the creation both run under the class lock, so concurrent callers share a
     * single holder.
     */
    public static TypedHolder getInstance(Context context) {
        TypedHolder typedHolder;
        synchronized (TypedHolder.class) {
            if (instance == null) {
                instance = new TypedHolder(context);
            }
            typedHolder = instance;
        }
        return typedHolder;
    }

    /**
     * Prints a timestamped error with log-site details to stderr; the timestamp divides
     * nanoseconds by 1,000,000, e.g. 1,500,000,000 ns becomes 1,500 ms since the epoch.
     */
    public static void logError(String str, LogRecord record) {
        StringBuilder sb = new StringBuilder();
        Date date = new Date(record.timestampNanos / 1000000L);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        sb.append(dateFormat.format(date));
        sb.append(": logging error [");
        LogSiteInfo logSite = record.logSite;
        // Log-site text is only available after post-processing; with no site the method reports
        // an illegal state and prints nothing.
        if (logSite != null) {
            LogSiteFormatter.append(1, logSite, sb);
            sb.append("]: ");
            sb.append(str);
            System.err.println(sb);
            System.err.flush();
            return;
        }
        ErrorReporter.failState("cannot request log site information prior to postProcess()");
    }

    /**
     * Builds an ordered map keyed by the JSON keys; entries whose value is not an object are
     * skipped, and absent name or description strings become empty through optString.
     */
    public static LinkedHashMap parseFeatures(JSONObject jsonObject, int gvlSpecVersion) throws JSONException {
        LinkedHashMap features = new LinkedHashMap();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject jsonObjectFeature = jsonObject.optJSONObject(key);
            if (jsonObjectFeature != null) {
                int optInt = jsonObjectFeature.optInt("id");
                String optString = jsonObjectFeature.optString("name");
                Objects.requireNonNull(optString);
                String optString2 = jsonObjectFeature.optString("description");
                Objects.requireNonNull(optString2);
                String parseDescription = parseDescription(jsonObjectFeature, gvlSpecVersion);
                features.put(key, new FeatureRef(optInt, optString, optString2, parseDescription));
            }
        }
        return features;
    }

    /**
     * For spec versions above 2 the description is a bullet list of illustrations, one "* text"
     * line each, e.g. ["a","b"] gives "* a\n* b\n"; with no array it is "". Versions 2 and below
     * use descriptionLegal.
     */
    public static String parseDescription(JSONObject jsonObject, int gvlSpecVersion) throws JSONException {
        if (gvlSpecVersion > 2) {
            JSONArray jsonArray = jsonObject.optJSONArray("illustrations");
            String description = null;
            if (jsonArray != null) {
                StringBuilder sb = new StringBuilder();
                int length = jsonArray.length();
                for (int index = 0; index < length; index++) {
                    // getString throws JSONException for a non-convertible element, and that
                    // exception leaves the whole parse.
                    sb.append(String.format("* %s", Arrays.copyOf(new Object[]{jsonArray.getString(index)}, 1)));
                    sb.append('\n');
                }
                description = sb.toString();
            }
            if (description == null) {
                return "";
            }
            return description;
        }
        return jsonObject.optString("descriptionLegal");
    }

    /**
     * Same walk as parseFeatures but builds VendorIdRef entries; parseGvl uses it for both normal
     * and special purposes.
     */
    public static LinkedHashMap parsePurposes(JSONObject jsonObject, int gvlSpecVersion) throws JSONException {
        LinkedHashMap purposes = new LinkedHashMap();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject jsonObjectPurpose = jsonObject.optJSONObject(key);
            if (jsonObjectPurpose != null) {
                int optInt = jsonObjectPurpose.optInt("id");
                String optString = jsonObjectPurpose.optString("name");
                Objects.requireNonNull(optString);
                String optString2 = jsonObjectPurpose.optString("description");
                Objects.requireNonNull(optString2);
                String parseDescription = parseDescription(jsonObjectPurpose, gvlSpecVersion);
                purposes.put(key, new VendorIdRef(optInt, optString, optString2, parseDescription));
            }
        }
        return purposes;
    }

    /**
     * The request is marked delivered under its own lock before posting, so other threads see the
     * flag even though the callback runs later on the handler's thread.
     */
    public void deliver(NetworkRequest request, NetworkResponse response, DeliveryCallback callback) {
        synchronized (request.lock) {
            request.responseDelivered = true;
        }
        request.addMarker("post-response");
        ((HandlerExecutor) this.value).handler.post(new TaskRunnable(11, request, response, callback));
    }

    /**
     * Stores the publisher opt-in; turning it off also removes the stored ids and their creation
     * times, all under the class lock that getInstance uses.
     */
    public void setPaidV2Enabled(boolean enabled) {
        synchronized (TypedHolder.class) {
            PreferenceStore store = (PreferenceStore) value;
            store.putBoolean(enabled, "paidv2_publisher_option");
            if (!enabled) {
                store.remove("paidv2_creation_time");
                store.remove("paidv2_id");
                store.remove("vendor_scoped_gpid_v2_id");
                store.remove("vendor_scoped_gpid_v2_creation_time");
            }
        }
    }

    /**
     * Returns an unmodifiable copy taken under the holder's monitor, so a later
     * setRolloutAssignments does not change what the caller holds.
     */
    public synchronized List getAllRolloutAssignmentTimestampMillis() {
        return Collections.unmodifiableList(new ArrayList((ArrayList) value));
    }

    /**
     * Replaces the whole list; more than 128 entries are cut to the first 128 with a warning, e.g.
     * 130 entries keep 128 and log "Ignored 2".
     */
    public synchronized boolean setRolloutAssignments(List assignments) {
        ((ArrayList) value).clear();
        if (assignments.size() > 128) {
            Log.w("FirebaseCrashlytics", "Ignored " + (assignments.size() - 128)
                    + " entries when adding rollout assignments. Maximum allowable: 128", null);
            List kept = assignments.subList(0, 128);
            return ((ArrayList) value).addAll(kept);
        }
        return ((ArrayList) value).addAll(assignments);
    }

    /**
     * Parses a full vendor list in order: versions, purposes, special purposes, features, special
     * features, stacks, optional data categories, then vendors. The five required sections use
     * getJSONObject and throw JSONException if absent; dataCategories and vendors may be missing.
     */
    public StackCollection parseGvl(JSONObject jsonObject) throws ParseException, JSONException {
        StackCollection gvl = new StackCollection();
        gvl.gvlSpecificationVersion = jsonObject.optInt("gvlSpecificationVersion");
        gvl.vendorListVersion = jsonObject.optInt("vendorListVersion");
        gvl.tcfPolicyVersion = jsonObject.optInt("tcfPolicyVersion");
        String lastUpdated = jsonObject.optString("lastUpdated");
        // lastUpdated must match the yyyy-MM-dd'T'HH:mm:ss pattern under the wrapped Locale, or
        // ParseException propagates to the caller.
        Date lastUpdatedDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", (Locale) this.value).parse(lastUpdated);
        if (lastUpdatedDate != null) {
            lastUpdatedDate.getTime();
        }
        JSONObject jsonObjectPurposes = jsonObject.getJSONObject("purposes");
        // Each section parser gets the spec version so its descriptions use the right field.
        gvl.purposes = parsePurposes(jsonObjectPurposes, gvl.gvlSpecificationVersion);
        JSONObject jsonObjectSpecPurposes = jsonObject.getJSONObject("specialPurposes");
        gvl.specialPurposes = parsePurposes(jsonObjectSpecPurposes, gvl.gvlSpecificationVersion);
        JSONObject jsonObjectFeatures = jsonObject.getJSONObject("features");
        gvl.features = parseFeatures(jsonObjectFeatures, gvl.gvlSpecificationVersion);
        JSONObject jsonObjectSpecFeatures = jsonObject.getJSONObject("specialFeatures");
        gvl.specialFeatures = parseFeatures(jsonObjectSpecFeatures, gvl.gvlSpecificationVersion);
        Map stacks = new LinkedHashMap();
        JSONObject jsonObjectStacks = jsonObject.getJSONObject("stacks");
        Iterator<String> stackKeys = jsonObjectStacks.keys();
        while (stackKeys.hasNext()) {
            String key = stackKeys.next();
            JSONObject jsonObjectStack = jsonObjectStacks.getJSONObject(key);
            int stackId = jsonObjectStack.optInt("id");
            String stackName = jsonObjectStack.optString("name");
            String stackDescription = jsonObjectStack.optString("description");
            // Stack purpose and special-feature id lists are copied into fresh lists before the
            // entry is stored.
            ArrayList purposeIds = JsonArrays.toList("purposes", jsonObjectStack);
            ArrayList purposeRefIds = new ArrayList(purposeIds);
            ArrayList featureIds = JsonArrays.toList("specialFeatures", jsonObjectStack);
            ArrayList featureRefIds = new ArrayList(featureIds);
            stacks.put(key, new PurposeEntry(stackId, stackName, stackDescription, purposeRefIds, featureRefIds));
        }
        gvl.stacks = stacks;
        JSONObject jsonObjectDataCategories = jsonObject.optJSONObject("dataCategories");
        if (jsonObjectDataCategories != null) {
            Map dataCategories = new LinkedHashMap();
            Iterator<String> keys = jsonObjectDataCategories.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject jsonObjectDataCategory = jsonObjectDataCategories.getJSONObject(key);
                int categoryId = jsonObjectDataCategory.optInt("id");
                String categoryName = jsonObjectDataCategory.optString("name");
                jsonObjectDataCategory.optString("description");
                dataCategories.put(key, new DataCategory(categoryId, categoryName));
            }
            gvl.dataCategories = dataCategories;
        }
        int specVersion = gvl.gvlSpecificationVersion;
        LinkedHashMap vendors = new LinkedHashMap();
        JSONObject jsonObjectVendors = jsonObject.optJSONObject("vendors");
        if (jsonObjectVendors != null) {
            Iterator<String> vendorKeys = jsonObjectVendors.keys();
            while (vendorKeys.hasNext()) {
                String key = vendorKeys.next();
                JSONObject jsonObjectVendor = jsonObjectVendors.optJSONObject(key);
                if (jsonObjectVendor == null) {
                    continue;
                }
                int vendorId = jsonObjectVendor.optInt("id");
                String vendorName = jsonObjectVendor.optString("name");
                // Each id list becomes a set, so repeated ids in the JSON collapse to one.
                Set purposes = CollectionUtils.toSet(JsonArrays.toList("purposes", jsonObjectVendor));
                Set legIntPurposes = CollectionUtils.toSet(JsonArrays.toList("legIntPurposes", jsonObjectVendor));
                Set flexiblePurposes = CollectionUtils.toSet(JsonArrays.toList("flexiblePurposes", jsonObjectVendor));
                Set specialPurposes = CollectionUtils.toSet(JsonArrays.toList("specialPurposes", jsonObjectVendor));
                Set features = CollectionUtils.toSet(JsonArrays.toList("features", jsonObjectVendor));
                Set specialFeatures = CollectionUtils.toSet(JsonArrays.toList("specialFeatures", jsonObjectVendor));
                String policyUrl = jsonObjectVendor.optString("policyUrl", "");
                String deletedDateRaw = jsonObjectVendor.optString("deletedDate", "");
                Set urls = null;
                // An empty deletedDate becomes null, so only vendors with a real date carry one.
                String deletedDate = deletedDateRaw.length() == 0 ? null : deletedDateRaw;
                // Overflow is read as an int for spec versions above 2 and as an object with
                // httpGetLimit otherwise.
                if (specVersion > 2) {
                    jsonObjectVendor.optInt("overflow");
                } else {
                    JSONObject jsonObjectOverflow = jsonObjectVendor.optJSONObject("overflow");
                    if (jsonObjectOverflow != null) {
                        jsonObjectOverflow.optInt("httpGetLimit");
                    }
                }
                int cookieMaxAgeSeconds = jsonObjectVendor.optInt("cookieMaxAgeSeconds");
                jsonObjectVendor.optBoolean("useCookies", false);
                jsonObjectVendor.optBoolean("cookieRefresh", false);
                boolean usesNonCookieAccess = jsonObjectVendor.optBoolean("usesNonCookieAccess", false);
                JSONObject jsonObjectDataRetention = jsonObjectVendor.optJSONObject("dataRetention");
                DataRetention dataRetention;
                // dataRetention stays null when the vendor has none, but when present its purpose
                // maps default to empty rather than null.
                if (jsonObjectDataRetention == null) {
                    dataRetention = null;
                } else {
                    int stdRetention = jsonObjectDataRetention.optInt("stdRetention");
                    JSONObject jsonObjectRetentionPurposes = jsonObjectDataRetention.optJSONObject("purposes");
                    LinkedHashMap retentionPurposes;
                    if (jsonObjectRetentionPurposes == null) {
                        retentionPurposes = null;
                    } else {
                        retentionPurposes = new LinkedHashMap();
                        Iterator<String> purposeKeys = jsonObjectRetentionPurposes.keys();
                        while (purposeKeys.hasNext()) {
                            String purposeKey = purposeKeys.next();
                            // Retention maps keep the JSON key strings, each mapped to its integer
                            // period.
                            retentionPurposes.put(purposeKey, jsonObjectRetentionPurposes.optInt(purposeKey));
                        }
                    }
                    if (retentionPurposes == null) {
                        retentionPurposes = new LinkedHashMap();
                    }
                    JSONObject jsonObjectRetentionSpecialPurposes = jsonObjectDataRetention.optJSONObject("specialPurposes");
                    LinkedHashMap retentionSpecialPurposes;
                    if (jsonObjectRetentionSpecialPurposes == null) {
                        retentionSpecialPurposes = null;
                    } else {
                        retentionSpecialPurposes = new LinkedHashMap();
                        Iterator<String> specialPurposeKeys = jsonObjectRetentionSpecialPurposes.keys();
                        while (specialPurposeKeys.hasNext()) {
                            String specialPurposeKey = specialPurposeKeys.next();
                            retentionSpecialPurposes.put(specialPurposeKey, jsonObjectRetentionSpecialPurposes.optInt(specialPurposeKey));
                        }
                    }
                    if (retentionSpecialPurposes == null) {
                        retentionSpecialPurposes = new LinkedHashMap();
                    }
                    dataRetention = new DataRetention(stdRetention, retentionPurposes, retentionSpecialPurposes);
                }
                // Each urls element must be an object or getJSONObject throws; the set keeps input
                // order and is empty, not null, when urls is absent.
                JSONArray jsonArrayUrls = jsonObjectVendor.optJSONArray("urls");
                if (jsonArrayUrls != null) {
                    urls = new LinkedHashSet();
                    int length = jsonArrayUrls.length();
                    for (int index = 0; index < length; index++) {
                        JSONObject jsonObjectUrl = jsonArrayUrls.getJSONObject(index);
                        String langId = jsonObjectUrl.optString("langId");
                        String privacy = jsonObjectUrl.optString("privacy");
                        String legIntClaim = jsonObjectUrl.optString("legIntClaim");
                        urls.add(new VendorUrl(langId, privacy, legIntClaim));
                    }
                }
                if (urls == null) {
                    urls = new LinkedHashSet();
                }
                Set dataDeclaration = CollectionUtils.toSet(JsonArrays.toList("dataDeclaration", jsonObjectVendor));
                String deviceStorageDisclosureUrl = jsonObjectVendor.optString("deviceStorageDisclosureUrl");
                Boolean nonCookieAccess = usesNonCookieAccess;
                // The null third argument and the trailing 4 are passed to VendorEntry as they
                // are.
                vendors.put(key,
                        new VendorEntry(vendorId, vendorName, null, purposes, legIntPurposes, flexiblePurposes,
                        specialPurposes, features, specialFeatures, policyUrl, deletedDate, cookieMaxAgeSeconds,
                        nonCookieAccess, dataDeclaration, dataRetention, urls, deviceStorageDisclosureUrl, 4));
            }
        }
        gvl.vendors = vendors;
        return gvl;
    }

    /**
     * Replaces the dialog's edge-to-edge callback with one built from the new insets: the old one
     * is removed before the new one is added, the add is skipped if already present, and the
     * insets are returned unchanged.
     */
    @Override
    public WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets) {
        SheetDialog dialog = (SheetDialog) this.value;
        InsetsEdgeCallback previousCallback = dialog.edgeToEdgeCallback;
        if (previousCallback != null) {
            dialog.behavior.a0.remove(previousCallback);
        }
        dialog.edgeToEdgeCallback = new InsetsEdgeCallback(dialog.sheetView, insets);
        // The new callback gets the current window before registration so it can act on that
        // window.
        dialog.edgeToEdgeCallback.setWindow(dialog.getWindow());
        BottomSheetBehavior behavior = dialog.behavior;
        InsetsEdgeCallback callback = dialog.edgeToEdgeCallback;
        ArrayList callbacks = behavior.a0;
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        return insets;
    }

    /**
     * Only attached nodes may enter the depth-ordered set; others are reported through NodeChecks
     * before the add.
     */
    public void add(TreeNode node) {
        if (!node.isAttached()) {
            NodeChecks.fail("DepthSortedSet.add called on an unattached node");
        }
        ((NodeSortedSet) this.value).add(node);
    }

    /**
     * Same attachment rule as add; returns whether the set held the node.
     */
    public boolean remove(TreeNode node) {
        if (!node.isAttached()) {
            NodeChecks.fail("DepthSortedSet.remove called on an unattached node");
        }
        return ((NodeSortedSet) this.value).remove(node);
    }

    /**
     * Malformed JSON reports INVALID_JSON_FORMAT to the CMP callback when one is set and yields an
     * empty collection instead of throwing; ParseException from the date still propagates.
     */
    public Object parseVendorList(String vendorListJson) throws ParseException {
        try {
            return parseGvl(new JSONObject(vendorListJson));
        } catch (JSONException e) {
            ChoiceCmpCallback callback = ChoiceCmp.INSTANCE.getCallback();
            if (callback != null) {
                callback.onCmpError(ChoiceError.INVALID_JSON_FORMAT);
            }
            return new StackCollection();
        }
    }

    /**
     * Version 3 uses the V3 transform; any other version logs an error and falls back to the
     * default transform. A missing or non-integer settings_version throws JSONException.
     */
    public SettingsData parseSettings(JSONObject json) throws JSONException {
        int settingsVersion = json.getInt("settings_version");
        SettingsTransform transform;
        if (settingsVersion != 3) {
            Log.e("FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version " + settingsVersion
                    + ". Using default settings values.", null);
            transform = new DefaultSettingsTransform(7);
        } else {
            transform = new SettingsV3Transform(23);
        }
        // The wrapped TimeSource is passed to the transform along with the JSON.
        return transform.buildFromJson((TimeSource) value, json);
    }

    /**
     * Mask bits override the arguments: bit 2 forces from to 0, bit 4 forces to to the sequence
     * length, and bit 8 turns off the lowercase fallback; e.g. mask 6 searches the whole sequence
     * with the fallback on.
     */
    public static List search(TypedHolder trie, CharSequence seq, int from, int to, SuspendFunction2 matcher, int mask) {
        return trie.searchTree(seq, (mask & 2) != 0 ? 0 : from, (mask & 4) != 0 ? seq.length() : to, (mask & 8) == 0, matcher);
    }

    /**
     * Walks the trie from the root, one char per step from from to to, and returns the values of
     * the node reached; when from is not below to, the root's values come back.
     */
    public List searchTree(CharSequence seq, int from, int to, boolean ignoreCase, SuspendFunction2 matcher) {
        if (seq.length() != 0) {
            CharTreeNode node = (CharTreeNode) this.value;
            for (; from < to; from++) {
                char c = seq.charAt(from);
                // When matcher accepts a char the walk stops before consuming it, so the result is
                // the node for the prefix before that char.
                if ((Boolean) matcher.invoke(c, (int) c)) {
                    break;
                }
                CharTreeNode[] children = node.children;
                // Children are indexed directly by char code, so the array must be large enough
                // for every char that can appear.
                node = children[c];
                if (node == null) {
                    // A missing child retries the lowercase char when ignoreCase is set; if that
                    // also misses, the search returns an empty list.
                    if (ignoreCase) {
                        node = children[Character.toLowerCase(c)];
                    } else {
                        node = null;
                    }
                    if (node == null) {
                        return EmptyList.INSTANCE;
                    }
                }
            }
            return node.values;
        }
        // An empty sequence is rejected through failArgument.
        ErrorReporter.failArgument("Couldn't search in char tree for empty string");
        return null;
    }

    @Override
    public void onCancel() {
        ((CancellableTask) value).cancel();
    }

    /**
     * An unchanged fraction returns early, so update(false) runs only on a real change.
     */
    @Override
    public void onFractionChanged(float fraction) {
        ShapeState state = ((FractionHost) value).state;
        if (state.fraction == fraction) {
            return;
        }
        state.fraction = fraction;
        state.update(false);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 7:
                return ((NodeSortedSet) value).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Handles binary Matroska elements for the extractor held in value. blockState records
     * progress within a Block or SimpleBlock: 0 means the track number comes next, 1 the timecode,
     * flags and lacing header, 2 the samples. Other ids read per-track data or skip content.
     */
    public void binaryElement(int id, int contentSize, MediaInput input) throws MediaParseException {
        MkvExtractor extractor = (MkvExtractor) this.value;
        VarintReader varintReader = extractor.varintReader;
        SparseArray tracks = extractor.tracks;
        ParsableBytes seekEntryIdBytes = extractor.seekEntryIdBytes;
        ParsableBytes scratch = extractor.scratch;
        // Block (161) and SimpleBlock (163)
        if (id == 161 || id == 163) {
            if (extractor.blockState == 0) {
                // The track number is a varint of up to 8 bytes; its length is kept so later size
                // sums can subtract it from contentSize.
                extractor.blockTrackNumber = (int) varintReader.readUnsignedVarint(input, false, true, 8);
                extractor.blockTrackNumberLength = varintReader.lastLength;
                // The duration is reset for every new block; integerElement's case 155 sets it
                // when present.
                extractor.blockDurationUs = -9223372036854775807L;
                extractor.blockState = 1;
                scratch.reset(0);
            }
            MkvTrack track = (MkvTrack) tracks.get(extractor.blockTrackNumber);
            // Blocks for tracks not in the map are skipped whole, minus the track-number bytes
            // already read, and the state returns to 0.
            if (track == null) {
                input.skipFully(contentSize - extractor.blockTrackNumberLength);
                extractor.blockState = 0;
                return;
            }
            Objects.requireNonNull(track.output);
            if (extractor.blockState == 1) {
                // Three bytes: a two-byte relative timecode then a flags byte, whose bits 1 and 2
                // select the lacing.
                extractor.readScratch(input, 3);
                int lacing = (scratch.data[2] & 6) >> 1;
                // No lacing means one sample spanning the rest, e.g. contentSize 100 with a 1-byte
                // track number gives 100 - 1 - 3 = 96.
                if (lacing == 0) {
                    extractor.blockSampleCount = 1;
                    int[] sizes = extractor.blockSampleSizes;
                    if (sizes == null) {
                        sizes = new int[1];
                    } else if (sizes.length < 1) {
                        sizes = new int[Math.max(sizes.length * 2, 1)];
                    }
                    extractor.blockSampleSizes = sizes;
                    sizes[0] = contentSize - extractor.blockTrackNumberLength - 3;
                } else {
                    // A fourth byte holds the sample count minus one, e.g. 2 means 3 samples.
                    extractor.readScratch(input, 4);
                    int sampleCount = (scratch.data[3] & 0xff) + 1;
                    extractor.blockSampleCount = sampleCount;
                    int[] sizes = extractor.blockSampleSizes;
                    if (sizes == null) {
                        sizes = new int[sampleCount];
                    } else if (sizes.length < sampleCount) {
                        // The size array is reused across blocks and grows to at least double its
                        // length when too small.
                        sizes = new int[Math.max(sizes.length * 2, sampleCount)];
                    }
                    extractor.blockSampleSizes = sizes;
                    if (lacing != 2) {
                        if (lacing == 1) {
                            // Xiph lacing
                            int sampleIndex = 0;
                            // Xiph lacing: each size but the last is a run of bytes summed until
                            // one is below 255, e.g. 255, 255, 10 gives 520; headerSize tracks how
                            // many header bytes have been read.
                            int totalSize = 0;
                            int headerSize = 4;
                            int lastIndex;
                            int[] sampleSizes;
                            while (true) {
                                lastIndex = extractor.blockSampleCount - 1;
                                sampleSizes = extractor.blockSampleSizes;
                                if (sampleIndex >= lastIndex) {
                                    break;
                                }
                                sampleSizes[sampleIndex] = 0;
                                while (true) {
                                    int nextHeaderSize = headerSize + 1;
                                    extractor.readScratch(input, nextHeaderSize);
                                    int byteValue = scratch.data[headerSize] & 0xff;
                                    int sampleSize = extractor.blockSampleSizes[sampleIndex] += byteValue;
                                    if (byteValue != 255) {
                                        totalSize += sampleSize;
                                        sampleIndex++;
                                        headerSize = nextHeaderSize;
                                        break;
                                    }
                                    headerSize = nextHeaderSize;
                                }
                            }
                            // The last sample takes what remains, e.g. contentSize 600, a 1-byte
                            // track number, 7 header bytes and earlier sizes totalling 520 give
                            // 72.
                            sampleSizes[lastIndex] = contentSize - extractor.blockTrackNumberLength - headerSize - totalSize;
                        } else {
                            if (lacing != 3) {
                                throw MediaParseException.malformed(null, "Unexpected lacing value: " + lacing);
                            }
                            // EBML lacing
                            int sampleIndex = 0;
                            // EBML lacing: the first size is an absolute varint and later ones are
                            // signed deltas added to the previous size; the first set bit of the
                            // leading byte gives the varint length.
                            int totalSize = 0;
                            int headerSize = 4;
                            int lastIndex;
                            int[] sampleSizes;
                            while (true) {
                                lastIndex = extractor.blockSampleCount - 1;
                                sampleSizes = extractor.blockSampleSizes;
                                if (sampleIndex >= lastIndex) {
                                    break;
                                }
                                sampleSizes[sampleIndex] = 0;
                                int readPosition = headerSize + 1;
                                extractor.readScratch(input, readPosition);
                                // A zero leading byte has no marker bit, so no varint length can
                                // be found.
                                if (scratch.data[headerSize] == 0) {
                                    throw MediaParseException.malformed(null, "No valid varint length mask found");
                                }
                                int maskIndex = 0;
                                int varintEnd;
                                long readValue;
                                while (true) {
                                    if (maskIndex >= 8) {
                                        readValue = 0L;
                                        varintEnd = readPosition;
                                        break;
                                    }
                                    int lengthMask = 1 << (7 - maskIndex);
                                    if ((scratch.data[headerSize] & lengthMask) == 0) {
                                        maskIndex++;
                                        continue;
                                    }
                                    varintEnd = readPosition + maskIndex;
                                    extractor.readScratch(input, varintEnd);
                                    // The marker bit is removed from the leading byte and the
                                    // following bytes are appended big-endian.
                                    readValue = ~lengthMask & (scratch.data[headerSize] & 0xff);
                                    for (; readPosition < varintEnd; readPosition++) {
                                        readValue = (readValue << 8) | (scratch.data[readPosition] & 0xff);
                                    }
                                    if (sampleIndex > 0) {
                                        // Deltas are biased: subtract 2^(7n-1) - 1 for an n-byte
                                        // varint, e.g. one byte 0x9F holds 31 and gives 31 - 63 =
                                        // -32.
                                        readValue -= (1L << (maskIndex * 7 + 6)) - 1L;
                                    }
                                    break;
                                }
                                // Values outside int range are rejected before narrowing to a
                                // sample size.
                                if (readValue < -2147483648L || readValue > 2147483647L) {
                                    throw MediaParseException.malformed(null, "EBML lacing sample size out of range.");
                                }
                                int sampleSize = (int) readValue;
                                int[] currentSizes = extractor.blockSampleSizes;
                                if (sampleIndex != 0) {
                                    sampleSize += currentSizes[sampleIndex - 1];
                                }
                                currentSizes[sampleIndex] = sampleSize;
                                totalSize += sampleSize;
                                sampleIndex++;
                                headerSize = varintEnd;
                            }
                            sampleSizes[lastIndex] = contentSize - extractor.blockTrackNumberLength - headerSize - totalSize;
                        }
                    } else {
                        // Fixed-size lacing
                        int laceSize = contentSize - extractor.blockTrackNumberLength - 4;
                        // Fixed-size lacing splits what remains equally, e.g. contentSize 101 with
                        // a 1-byte track number leaves 96, giving three samples of 32; integer
                        // division drops any remainder.
                        int count = extractor.blockSampleCount;
                        Arrays.fill(sizes, 0, count, laceSize / count);
                    }
                }
                byte[] data = scratch.data;
                // The timecode is a signed 16-bit big-endian value because data[0] keeps its sign,
                // e.g. bytes FF FE give -2, added to the cluster time after scaling.
                int timecodeHigh = data[0] << 8;
                int relativeTimecode = data[1] & 0xff | timecodeHigh;
                long clusterTimecodeUs = extractor.clusterTimecodeUs;
                extractor.blockTimeUs = extractor.scaleTimecodeToUs(relativeTimecode) + clusterTimecodeUs;
                // The keyframe flag is set for every block on a type 2 track, or for a SimpleBlock
                // whose flags byte has its high bit set.
                extractor.blockFlags = track.type != 2 && (id != 163 || (scratch.data[2] & 0x80) != 128) ? 0 : 1;
                extractor.blockState = 2;
                extractor.blockSampleIndex = 0;
            }
            // SimpleBlock samples are written and committed at once, each time offset by index
            // times the default duration converted from ns to us, e.g. index 2 and 20,000,000 ns
            // add 40,000 us.
            if (id == 163) {
                while (true) {
                    int sampleIndex = extractor.blockSampleIndex;
                    if (sampleIndex >= extractor.blockSampleCount) {
                        break;
                    }
                    int sampleSize = extractor.writeSampleData(input, track, extractor.blockSampleSizes[sampleIndex], false);
                    long blockTimeUs = extractor.blockTimeUs;
                    extractor.commitSampleToOutput(track, extractor.blockSampleIndex * track.defaultSampleDurationNs / 1000 + blockTimeUs, extractor.blockFlags, sampleSize, 0);
                    extractor.blockSampleIndex++;
                }
                extractor.blockState = 0;
                return;
            }
            // Plain Block samples are only written here, with each size replaced by what
            // writeSampleData returns; blockState stays 2, which case 165 below checks.
            while (true) {
                int sampleIndex = extractor.blockSampleIndex;
                if (sampleIndex >= extractor.blockSampleCount) {
                    return;
                }
                int[] sizes = extractor.blockSampleSizes;
                sizes[sampleIndex] = extractor.writeSampleData(input, track, sizes[sampleIndex], true);
                extractor.blockSampleIndex++;
            }
        }
        switch (id) {
            case 165: {
                // Additional data is kept only inside a block, for additional id 4 on a VP9 track;
                // everything else is skipped.
                if (extractor.blockState == 2) {
                    MkvTrack track = (MkvTrack) tracks.get(extractor.blockTrackNumber);
                    int additionalId = extractor.blockAdditionalId;
                    ParsableBytes additionalData = extractor.blockAdditionalData;
                    if (additionalId == 4 && "V_VP9".equals(track.codecId)) {
                        additionalData.reset(contentSize);
                        input.readFully(additionalData.data, 0, contentSize);
                        return;
                    }
                    input.skipFully(contentSize);
                    return;
                }
                return;
            }
            case 16877: {
                extractor.assertInTrackEntry(id);
                MkvTrack track = extractor.currentTrack;
                int addIdType = track.blockAddIdType;
                // Only the Dolby Vision configuration types 'dvvC' and 'dvcC' are kept
                if (addIdType != 1685485123 && addIdType != 1685480259) {
                    input.skipFully(contentSize);
                    return;
                }
                input.readFully(track.dolbyVisionConfigBytes = new byte[contentSize], 0, contentSize);
                return;
            }
            case 16981:
                extractor.assertInTrackEntry(id);
                input.readFully(extractor.currentTrack.sampleStrippedBytes = new byte[contentSize], 0, contentSize);
                return;
            // The key id bytes are read before assertInTrackEntry, so they are consumed even when
            // that check fails.
            case 18402: {
                byte[] keyId = new byte[contentSize];
                input.readFully(keyId, 0, contentSize);
                extractor.assertInTrackEntry(id);
                extractor.currentTrack.cryptoData = new CryptoData(1, keyId, 0, 0);
                return;
            }
            // Up to 4 bytes are right-aligned in a zeroed buffer and read as a big-endian unsigned
            // int, e.g. two bytes 0x15 0x49 give 0x1549.
            case 21419:
                Arrays.fill(seekEntryIdBytes.data, (byte) 0);
                input.readFully(seekEntryIdBytes.data, 4 - contentSize, contentSize);
                seekEntryIdBytes.setPosition(0);
                extractor.seekEntryId = (int) seekEntryIdBytes.readUnsignedInt();
                return;
            case 25506:
                extractor.assertInTrackEntry(id);
                input.readFully(extractor.currentTrack.codecPrivate = new byte[contentSize], 0, contentSize);
                return;
            case 30322:
                extractor.assertInTrackEntry(id);
                input.readFully(extractor.currentTrack.projectionData = new byte[contentSize], 0, contentSize);
                return;
            // Any binary id not handled above is reported as malformed.
            default:
                throw MediaParseException.malformed(null, "Unexpected id: " + id);
        }
    }

    /**
     * Applies integer elements: ids named in the exception messages must hold their single
     * supported value, and most others set a field on the current track after assertInTrackEntry.
     * Unknown ids and unmapped values fall through with no change.
     */
    public void integerElement(int id, long data) throws MediaParseException {
        MkvExtractor extractor = (MkvExtractor) this.value;
        if (id == 20529) {
            if (data != 0L) {
                throw MediaParseException.malformed(null, "ContentEncodingOrder " + data + " not supported");
            }
            return;
        }
        if (id == 20530) {
            if (data != 1L) {
                throw MediaParseException.malformed(null, "ContentEncodingScope " + data + " not supported");
            }
            return;
        }
        switch (id) {
            case 131:
                extractor.assertInTrackEntry(id);
                extractor.currentTrack.type = (int) data;
                return;
            case 136:
                extractor.assertInTrackEntry(id);
                // Flags are true only for exactly 1; any other value clears them.
                extractor.currentTrack.flagDefault = data == 1L;
                return;
            case 155:
                // Block duration, cue times and cluster time are all converted through
                // scaleTimecodeToUs.
                extractor.blockDurationUs = extractor.scaleTimecodeToUs(data);
                return;
            case 159:
                extractor.assertInTrackEntry(id);
                extractor.currentTrack.channelCount = (int) data;
                return;
            case 176:
                extractor.assertInTrackEntry(id);
                extractor.currentTrack.width = (int) data;
                return;
            case 179:
                extractor.assertInCues(id);
                extractor.cueTimesUs.add(extractor.scaleTimecodeToUs(data));
                return;
            case 186:
                extractor.assertInTrackEntry(id);
                extractor.currentTrack.height = (int) data;
                return;
            case 215:
                extractor.assertInTrackEntry(id);
                extractor.currentTrack.number = (int) data;
                return;
            case 231:
                extractor.clusterTimecodeUs = extractor.scaleTimecodeToUs(data);
                return;
            case 238:
                extractor.blockAdditionalId = (int) data;
                return;
            case 241:
                // Only the first cluster position of each cue point is recorded; later ones are
                // ignored while the flag stays set.
                if (!extractor.seenClusterPositionForCurrentCuePoint) {
                    extractor.assertInCues(id);
                    extractor.cueClusterPositions.add(data);
                    extractor.seenClusterPositionForCurrentCuePoint = true;
                    return;
                }
                break;
            case 251:
                extractor.blockHasReferenceBlock = true;
                return;
            case 16871:
                extractor.assertInTrackEntry(id);
                extractor.currentTrack.blockAddIdType = (int) data;
                return;
            case 16980:
                if (data != 3L) {
                    throw MediaParseException.malformed(null, "ContentCompAlgo " + data + " not supported");
                }
                break;
            case 17029:
                if (data < 1L || data > 2L) {
                    throw MediaParseException.malformed(null, "DocTypeReadVersion " + data + " not supported");
                }
                break;
            case 17143:
                if (data != 1L) {
                    throw MediaParseException.malformed(null, "EBMLReadVersion " + data + " not supported");
                }
                break;
            case 18401:
                if (data != 5L) {
                    throw MediaParseException.malformed(null, "ContentEncAlgo " + data + " not supported");
                }
                break;
            case 18408:
                if (data != 1L) {
                    throw MediaParseException.malformed(null, "AESSettingsCipherMode " + data + " not supported");
                }
                break;
            case 21420:
                // Seek positions are relative to the segment content, e.g. 4096 with content
                // starting at 40 becomes 4136.
                extractor.seekEntryPosition = data + extractor.segmentContentPosition;
                return;
            case 21432: {
                // Stored stereo codes 0, 1, 3 and 15 become 0, 2, 1 and 3; any other code leaves
                // the track unchanged.
                int stereoMode = (int) data;
                extractor.assertInTrackEntry(id);
                if (stereoMode == 0) {
                    extractor.currentTrack.stereoMode = 0;
                    return;
                }
                if (stereoMode == 1) {
                    extractor.currentTrack.stereoMode = 2;
                    return;
                }
                if (stereoMode == 3) {
                    extractor.currentTrack.stereoMode = 1;
                    return;
                }
                if (stereoMode == 15) {
                    extractor.currentTrack.stereoMode = 3;
                    return;
                }
                break;
            }
            case 21680:
                extractor.assertInTrackEntry(id);
                extractor.currentTrack.displayWidth = (int) data;
                return;
            case 21682:
                extractor.assertInTrackEntry(id);
                extractor.currentTrack.displayUnit = (int) data;
                return;
            case 21690:
                extractor.assertInTrackEntry(id);
                extractor.currentTrack.displayHeight = (int) data;
                return;
            case 21930:
                extractor.assertInTrackEntry(id);
                extractor.currentTrack.flagForced = data == 1L;
                return;
            case 21938: {
                extractor.assertInTrackEntry(id);
                MkvTrack track = extractor.currentTrack;
                // A bit depth marks the track as having colour info before the depth is stored.
                track.hasColorInfo = true;
                track.bitsPerChannel = (int) data;
                return;
            }
            case 21945: {
                extractor.assertInTrackEntry(id);
                int colorRange = (int) data;
                // Values 1 and 2 are swapped into the track's colorRange values; others are
                // ignored.
                if (colorRange == 1) {
                    extractor.currentTrack.colorRange = 2;
                    return;
                }
                if (colorRange == 2) {
                    extractor.currentTrack.colorRange = 1;
                    return;
                }
                break;
            }
            case 21946: {
                extractor.assertInTrackEntry(id);
                // A -1 from the converter means the value is unmapped, and the track keeps its
                // previous transfer.
                int colorTransfer = ColorInfoUtil.toColorTransfer((int) data);
                if (colorTransfer != -1) {
                    extractor.currentTrack.colorTransfer = colorTransfer;
                    return;
                }
                break;
            }
            case 21947: {
                extractor.assertInTrackEntry(id);
                // hasColorInfo is set before conversion, so even an unmapped colour space marks
                // the track.
                extractor.currentTrack.hasColorInfo = true;
                int colorSpace = ColorInfoUtil.toColorSpace((int) data);
                if (colorSpace != -1) {
                    extractor.currentTrack.colorSpace = colorSpace;
                    return;
                }
                break;
            }
            case 21948:
                extractor.assertInTrackEntry(id);
                extractor.currentTrack.maxContentLuminance = (int) data;
                return;
            case 21949:
                extractor.assertInTrackEntry(id);
                extractor.currentTrack.maxFrameAverageLuminance = (int) data;
                return;
            case 21998:
                extractor.assertInTrackEntry(id);
                extractor.currentTrack.maxBlockAdditionId = (int) data;
                return;
            case 22186:
                extractor.assertInTrackEntry(id);
                extractor.currentTrack.codecDelayNs = data;
                return;
            case 22203:
                extractor.assertInTrackEntry(id);
                extractor.currentTrack.seekPreRollNs = data;
                return;
            case 25188:
                extractor.assertInTrackEntry(id);
                extractor.currentTrack.audioBitDepth = (int) data;
                return;
            case 30114:
                extractor.discardPaddingNs = data;
                return;
            case 30321: {
                extractor.assertInTrackEntry(id);
                int projectionType = (int) data;
                // Only projection types 0 to 3 are stored, each with the same value; others are
                // ignored.
                if (projectionType == 0) {
                    extractor.currentTrack.projectionType = 0;
                    return;
                }
                if (projectionType == 1) {
                    extractor.currentTrack.projectionType = 1;
                    return;
                }
                if (projectionType == 2) {
                    extractor.currentTrack.projectionType = 2;
                    return;
                }
                if (projectionType == 3) {
                    extractor.currentTrack.projectionType = 3;
                    return;
                }
                break;
            }
            case 2352003:
                extractor.assertInTrackEntry(id);
                extractor.currentTrack.defaultSampleDurationNs = (int) data;
                return;
            case 2807729:
                // The timecode scale is stored raw; scaleTimecodeToUs is the method that turns
                // timecodes into microseconds.
                extractor.timecodeScale = data;
                return;
            default:
                break;
        }
    }
}
