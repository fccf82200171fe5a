/*
 * One class plays many unrelated roles: each constructor stores a kind tag and fills the two
 * untyped slots, primary and secondary, with the objects its role needs. Methods cast these slots
 * back to the types their constructor stored, so a method works only on a holder built for its
 * role; otherwise the cast fails with a ClassCastException. The roles include forwarding auth
 * callbacks with error logging, exporting a keyset's public key and decrypting payloads, parsing a
 * transport stream program table, and collecting ad ping parameters. Others handle ad load
 * results, turn a reCAPTCHA config into a client task, set up a WebView message listener, convert
 * curve points and keep primitive registry maps. Within onError, onSuccess and runJsCallback, the
 * kind field picks which role's branch runs.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.webkit.WebView;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaException;
import com.google.android.recaptcha.RecaptchaTasksClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MultiRoleHolder implements TokenResponseHandler, AuthCallbacks, SectionReader, RequestAttacher, JsCallback,
        ValidatorListener, Continuation, MediationLoadCallback, ResultListener, FailureDispatcher, ListenerProvider,
        PrimitiveCreator {

    /**
     * Cached holder shared through getInstance; it is replaced whenever a different tenant key is
     * requested.
     */
    public static MultiRoleHolder sharedInstance;

    /**
     * Role tag set by each constructor; onError, onSuccess and runJsCallback switch on it, and
     * unknown values fall to their default branch.
     */
    public int kind;
    public Object primary;
    public Object secondary;

    /**
     * Builds the per-tenant crypto role (kind 28): primary is the tenant key and secondary the
     * keyset client, or null when setup throws, in which case getPublicKey and decryptPayload log
     * and return null.
     */
    public MultiRoleHolder(Context context, String tenantKey) {
        this.kind = 28;
        this.primary = tenantKey;
        AuthKeysetClient keysetClient;
        try {
            HybridRegistration.register();
            KeysetManagerBuilder builder = new KeysetManagerBuilder();
            // The preference file and master key URI both end with the tenant key, so each tenant
            // gets its own stored keyset and keystore key.
            String prefFileName = "com.google.firebase.auth.api.crypto.".concat(tenantKey);
            if (context == null) {
                throw new IllegalArgumentException("need an Android context");
            }
            builder.context = context;
            builder.keysetName = "GenericIdpKeyset";
            builder.prefFileName = prefFileName;
            builder.keyTemplate = HybridKeyTemplates.defaultTemplate;
            String masterKeyUri = "android-keystore://firebear_master_key_id.".concat(tenantKey);
            if (!masterKeyUri.startsWith("android-keystore://")) {
                throw new IllegalArgumentException("key URI must start with android-keystore://");
            }
            builder.masterKeyUri = masterKeyUri;
            keysetClient = builder.build();
        } catch (GeneralSecurityException | IOException e) {
            Log.e("FirebearCryptoHelper", "Exception encountered during crypto setup:\n" + e.getMessage());
            keysetClient = null;
        }
        this.secondary = keysetClient;
    }

    public MultiRoleHolder(int kind, Object owner, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Only the kind and the two slots are stored; the flag takes no part.
     */
    public MultiRoleHolder(Object primary, Object secondary, boolean flag, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public MultiRoleHolder(int kind, Object secondary, Object primary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Builds the flag role (kind 25): for every key in the flag set, in the set's own order, the
     * matching value is copied out of values, so a flagged key with no value throws a
     * NullPointerException.
     */
    public MultiRoleHolder(FlagSet flagSet, SparseArray values) {
        this.kind = 25;
        this.primary = flagSet;
        SparseBooleanArray array = flagSet.flags;
        SparseArray copy = new SparseArray<>(array.size());
        for (int i = 0; i < array.size(); i++) {
            CheckUtils.checkElementIndex(i, array.size());
            int keyAt = array.keyAt(i);
            KeyedValue value = (KeyedValue) values.get(keyAt);
            Objects.requireNonNull(value);
            copy.append(keyAt, value);
        }
        this.secondary = copy;
    }

    /**
     * Builds the auth forwarding role (kind 1); both arguments must be non-null, because every
     * send method calls primary and logs through secondary.
     */
    public MultiRoleHolder(AuthCallbacks listener, AuthLogger errors) {
        this.kind = 1;
        NullChecks.checkNotNull(listener);
        this.primary = listener;
        NullChecks.checkNotNull(errors);
        this.secondary = errors;
    }

    /**
     * Builds the program table role (kind 3); readPacketTable reuses the 4-byte BitReader as
     * scratch space for each 4-byte table entry.
     */
    public MultiRoleHolder(TransportStreamExtractor owner) {
        this.kind = 3;
        this.secondary = owner;
        this.primary = new BitReader(4, new byte[4]);
    }

    /**
     * Builds a role (kind 5) whose primary map starts empty.
     */
    public MultiRoleHolder(RequestOwner owner) {
        this.kind = 5;
        this.secondary = owner;
        this.primary = new HashMap<>();
    }

    /**
     * Stores the application context rather than the given one, or null when context is null.
     */
    public MultiRoleHolder(Context context) {
        this.kind = 29;
        this.primary = context == null ? null : context.getApplicationContext();
    }

    /**
     * Builds the reCAPTCHA continuation role (kind 8): then() reads the tenant from primary and
     * stores client tasks into the cache held in secondary.
     */
    public MultiRoleHolder(RecaptchaClientCache holder, String tenant) {
        this.kind = 8;
        this.primary = tenant;
        Objects.requireNonNull(holder);
        this.secondary = holder;
    }

    /**
     * Builds the WebView listener role (kind 18) that the default branch of runJsCallback uses; a
     * null WebView is never stored.
     */
    public MultiRoleHolder(WebView webView, WebListenerConfig listenerConfig) {
        this.kind = 18;
        if (webView == null) {
            StateChecks.failNullPointer("WebView is null");
            throw null;
        } else {
            this.primary = webView;
            this.secondary = listenerConfig;
        }
    }

    /**
     * Builds the ad ping role (kind 13): putNonEmpty fills the concurrent map and sendEvent sends
     * it through the reporter.
     */
    public MultiRoleHolder(AdEventReporter reporter) {
        this.kind = 13;
        this.secondary = reporter;
        this.primary = new ConcurrentHashMap<>();
    }

    /**
     * Builds a role (kind 19) that keeps its own copy of the values together with the index array
     * as given.
     */
    public MultiRoleHolder(ValueCollection values, int[] indices) {
        this.kind = 19;
        this.primary = ImmutableCopies.copyOf(values);
        this.secondary = indices;
    }

    /**
     * Builds the annotation role (kind 23): updateIfCompatible checks new annotations against the
     * empty starting set and the rules in the primary map.
     */
    public MultiRoleHolder(MonitoringSource source) {
        this.kind = 23;
        this.primary = new HashMap<>();
        this.secondary = AnnotationSet.EMPTY;
    }

    /**
     * Kinds 22, 24 and 27 get their maps, or none for 24; any other value is turned into the point
     * role (kind 20), so both new MultiRoleHolder(5) and new MultiRoleHolder(20) give kind 20 with
     * a fresh ProjectivePoint(1) and a 10-limb coordinate array.
     */
    public MultiRoleHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 22: {
                this.primary = new HashMap<>();
                break;
            }
            case 24: {
                break;
            }
            case 27: {
                this.primary = new HashMap<>();
                this.secondary = new HashMap<>();
                break;
            }
            default: {
                this.kind = 20;
                this.primary = new ProjectivePoint(1);
                this.secondary = new long[10];
            }
        }
    }

    /**
     * Returns a new set keeping only the entries whose keys appear in keys, with the input left
     * untouched; for example, entries {a, b, c} with keys [a, d] give {a}, because keys with no
     * entry add nothing and duplicates in keys do not matter.
     */
    static final AnnotationSet filterToKeys(AnnotationSet annotations, List keys) {
        HashMap filtered = new HashMap<>(annotations.entries);
        Set hashSet = new HashSet<>(keys);
        for (String key : (Set<String>) annotations.entries.keySet()) {
            if (!hashSet.contains(key)) {
                filtered.remove(key);
            }
        }
        return new AnnotationSet(filtered);
    }

    // Converts a completed point into extended coordinates held by the target.
    static void setFromCompleted(MultiRoleHolder target, CompletedPoint point) {
        // dest receives x·t, y·z and z·t, and secondary receives x·y; source.x is read again after
        // dest.x is written, so dest and source must be different objects.
        ProjectivePoint source = (ProjectivePoint) point.coords;
        ProjectivePoint dest = (ProjectivePoint) target.primary;
        long[] t = (long[]) point.t;
        FieldMath.mul((long[]) dest.x, (long[]) source.x, t);
        FieldMath.mul((long[]) dest.y, (long[]) source.y, (long[]) source.z);
        FieldMath.mul((long[]) dest.z, (long[]) source.z, t);
        FieldMath.mul((long[]) target.secondary, (long[]) source.x, (long[]) source.y);
    }

    /**
     * Reuses the cached holder only when its tenant key equals str; any other key, including the
     * first call, runs the full keyset setup again and replaces the cache.
     */
    public static MultiRoleHolder getInstance(Context context, String str) {
        if (sharedInstance == null || (((String) sharedInstance.primary).equals(str) == false)) {
            sharedInstance = new MultiRoleHolder(context, str);
        }

        return sharedInstance;
    }

    /**
     * Copies both registry maps, so registerConstructor on this holder changes its own map and
     * never the state's.
     */
    public MultiRoleHolder(PrimitiveRegistryState state) {
        this.kind = 27;
        Map map = state.constructorMap;
        HashMap hashMap = new HashMap<>(map);
        this.primary = hashMap;
        HashMap hashMap2 = new HashMap<>(state.wrapperMap);
        this.secondary = hashMap2;
    }

    /**
     * Starts from a fresh point role (kind 20) and fills it from the completed point.
     */
    public MultiRoleHolder(CompletedPoint point) {
        this(20);
        setFromCompleted(this, point);
    }

    /**
     * Hands a PingTask in mode 1 to the reporter's executor; scheduleCallback does the same in
     * mode 0.
     */
    public void scheduleRetry() {
        PingTask task = new PingTask(this, 1);
        ((AdEventReporter) this.secondary).executor.execute(task);
    }

    /**
     * When the ping flag is on, an empty parameter map is only logged and reported as SUCCESS;
     * otherwise the map is serialized into a URL, and the sender's result is returned. When the
     * flag is off, nothing is sent: a task is scheduled and SUCCESS is returned right away.
     */
    public ReportResult sendEvent() {
        FlagDefinition flag = AdFlags.pingFlag;
        boolean enabled = (Boolean) AdClientConfig.instance.flags.getValue(flag);
        ReportResult success = ReportResult.SUCCESS;
        if (enabled) {
            AdEventReporter reporter = (AdEventReporter) this.secondary;
            ConcurrentHashMap params = (ConcurrentHashMap) this.primary;
            AdPingService service = reporter.pingService;
            Objects.requireNonNull(service);
            if (params.isEmpty()) {
                AdLog.warn("Empty paramMap.");
                return success;
            }
            String url = service.paramSerializer.serialize(params);
            AdLog.debug(url);
            return service.pingSender.send(url, null);
        }
        scheduleRetry();
        return success;
    }

    /**
     * Each value goes in only if both key and value are non-empty, so missing ids or formats are
     * left out of the ping rather than sent blank.
     */
    public void addAdMetadata(AdRequestConfig config) {
        this.putNonEmpty("aai", config.adAppId);
        this.putNonEmpty("request_id", config.requestId);
        this.putNonEmpty("ad_format", AdRequestConfig.formatName(config.adFormat));
    }

    /**
     * Returns a one-element immutable set binding the listener to the default executor;
     * wrapListenerInSingleton builds the same set.
     */
    public Set wrapInSingleton(AdEventListener listener) {
        ListeningExecutor executor = AdExecutors.defaultExecutor;
        return Collections.singleton(new ListenerBinding(listener, executor));
    }

    public Set wrapListenerInSingleton(AdEventListener listener) {
        ListeningExecutor executor = AdExecutors.defaultExecutor;
        return Collections.singleton(new ListenerBinding(listener, executor));
    }

    /**
     * TextUtils.isEmpty is true for null as well, so this check also keeps nulls away from the
     * ConcurrentHashMap, which would throw on a null key or value.
     */
    public void putNonEmpty(String s1, String s2) {
        if (!TextUtils.isEmpty(s1) && !TextUtils.isEmpty(s2)) {
            ((ConcurrentHashMap) this.primary).put(s1, s2);
        }
    }

    @Override
    public void onCallbackIgnored(CallbackSource source, CallbackEvent event, CallbackPayload payload) {
    }

    // Reads a program association table and registers a reader for every program map pid.
    @Override
    public void readPacketTable(ParsableBytes data) {
        // The table id byte must be 0 and the next byte's high bit must be set; otherwise the
        // section is ignored. The 6 skipped bytes lead up to the 4-byte program entries.
        TransportStreamExtractor extractor = (TransportStreamExtractor) this.secondary;
        SparseArray sparseArray = extractor.sectionReaders;
        if (data.readUnsignedByte() == 0) {
            if ((data.readUnsignedByte() & 128) != 0) {
                data.skipBytes(6);
                // Each 4-byte entry is a 16-bit program number, 3 reserved bits and a 13-bit pid;
                // for example, bytes 00 01 E1 00 give program 1 and pid 0x100 (256).
                int programCount = data.bytesLeft() / 4;
                for (int i = 0; i < programCount; i++) {
                    BitReader bitReader = (BitReader) this.primary;
                    data.readBytes(bitReader.data, 0, 4);
                    bitReader.setPosition(0);
                    int programNumber = bitReader.readBits(16);
                    bitReader.skipBits(3);
                    // Program number 0 carries no program map pid, so its 13 bits are skipped.
                    if (programNumber == 0) {
                        bitReader.skipBits(13);
                    } else {
                        int pid = bitReader.readBits(13);
                        // A pid that already has a reader keeps it, so a repeated table does not
                        // reset a reader that is in progress.
                        if (sparseArray.get(pid) == null) {
                            SectionPacketReader packetReader = new SectionPacketReader(new ProgramMapReader(extractor, pid));
                            sparseArray.put(pid, packetReader);
                        }
                    }
                }
                // Removes the reader for pid 0 after one table has been read, so this table is
                // parsed only once.
                sparseArray.remove(0);
            }
        }
    }

    public void scheduleCallback() {
        PingTask task = new PingTask(this, 0);
        ((AdEventReporter) this.secondary).executor.execute(task);
    }

    @Override
    public void sendUserInfoResponse(SecureToken token, AccountInfo accountInfo) {
        // Like every send method below, this forwards to the wrapped callbacks and only logs a
        // RemoteException through the logger, so a binder failure never reaches the caller.
        try {
            ((AuthCallbacks) this.primary).sendUserInfoResponse(token, accountInfo);
        } catch (RemoteException ex) {
            ((AuthLogger) this.secondary).error("RemoteException when sending get token and account info user response", ex);
        }
    }

    @Override
    public void sendFailure(Status status) {
        // Same pattern as above: forward, then log a RemoteException instead of throwing it.
        try {
            ((AuthCallbacks) this.primary).sendFailure(status);
        } catch (RemoteException ex) {
            ((AuthLogger) this.secondary).error("RemoteException when sending failure result.", ex);
        }
    }

    @Override
    public void sendResult(Status status, FailureData data) {
        try {
            ((AuthCallbacks) this.primary).sendResult(status, data);
        } catch (RemoteException ex) {
            ((AuthLogger) this.secondary).error("RemoteException when sending failure result.", ex);
        }
    }

    @Override
    public void sendTokenResult(SecureToken token) {
        try {
            ((AuthCallbacks) this.primary).sendTokenResult(token);
        } catch (RemoteException ex) {
            ((AuthLogger) this.secondary).error("RemoteException when sending token result.", ex);
        }
    }

    @Override
    public void sendCredentialFailure(CredentialFailure failure) {
        try {
            ((AuthCallbacks) this.primary).sendCredentialFailure(failure);
        } catch (RemoteException ex) {
            ((AuthLogger) this.secondary).error("RemoteException when sending failure result with credential", ex);
        }
    }

    @Override
    public void sendMfaFailure(KeysetHandleView failure) {
        try {
            ((AuthCallbacks) this.primary).sendMfaFailure(failure);
        } catch (RemoteException ex) {
            ((AuthLogger) this.secondary).error("RemoteException when sending failure result for mfa", ex);
        }
    }

    @Override
    public void sendRecaptchaConfig(RecaptchaConfig config) {
        try {
            ((AuthCallbacks) this.primary).sendRecaptchaConfig(config);
        } catch (RemoteException ex) {
            ((AuthLogger) this.secondary).error("RemoteException when sending get recaptcha config response.", ex);
        }
    }

    @Override
    public void handleTokenRequest(AuthResponse response) {
        // Turns the exchange response into a token from its refresh token, id token and expiry in
        // seconds, then asks the keyset client held in secondary to fetch account info, with
        // primary and this as the callbacks.
        ExchangeTokenResult tokenResult = (ExchangeTokenResult) response;
        SecureToken token = new SecureToken(tokenResult.refreshToken, tokenResult.idToken, Long.valueOf(tokenResult.expiresInSeconds));

        ((AuthKeysetClient) this.secondary).getAccountInfo(token, null, null, tokenResult.payload, null, (MultiRoleHolder) this.primary, this);
    }

    @Override
    public RequestBuilder attachRequest(ProtoRequest request) {
        // Stores the request in the builder under the secondary string key and returns the same
        // builder, so calls can be chained.
        RequestBuilder temp = (RequestBuilder) this.primary;
        temp.putRequest((String) this.secondary, request);
        return temp;
    }

    /**
     * Exports only the public half of the keyset, with no secret material, as URL-safe Base64
     * (flag 8); it returns null when setup failed or serialization throws.
     */
    public String getPublicKey() {
        if ((AuthKeysetClient) this.secondary == null) {
            Log.e("FirebearCryptoHelper", "KeysetManager failed to initialize - unable to get Public key");
            return null;
        } else {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            KeysetStreamWriter writer = new KeysetStreamWriter(outputStream, 3);
            String publicKey;
            try {
                // Locks the keyset client, the same lock decryptPayload takes, so a read of the
                // keyset never overlaps a decryption.
                synchronized (this.secondary) {
                    ((AuthKeysetClient) this.secondary).getKeysetHandle().getPublicView().writeWithoutSecrets(writer);
                }

                publicKey = Base64.encodeToString(outputStream.toByteArray(), 8);
            } catch (GeneralSecurityException e) {
                String msg = e.getMessage();
                Log.e("FirebearCryptoHelper", "Exception encountered when attempting to get Public Key:\n".concat(String.valueOf(msg)));
                return null;
            } catch (IOException e) {
                String msg = e.getMessage();
                Log.e("FirebearCryptoHelper", "Exception encountered when attempting to get Public Key:\n".concat(String.valueOf(msg)));
                return null;
            }
            return publicKey;
        }
    }

    /**
     * Expects URL-safe Base64 text, such as what the public key's holder produced when encrypting;
     * returns UTF-8 plaintext, or null when setup failed or decryption throws a
     * GeneralSecurityException.
     */
    public String decryptPayload(String payload) {
        AuthKeysetClient keysetClient = (AuthKeysetClient) this.secondary;
        if (keysetClient == null) {
            Log.e("FirebearCryptoHelper", "KeysetManager failed to initialize - unable to decrypt payload");
            return null;
        }
        try {
            synchronized (keysetClient) {
                KeysetHandleView handle = ((AuthKeysetClient) this.secondary).getKeysetHandle();
                PrimitiveConfig config;
                try {
                    // In FIPS mode the config check throws an IllegalStateException, which the
                    // outer catch does not handle, so it reaches the caller.
                    if (FipsMode.isEnabled()) {
                        throw new GeneralSecurityException("Cannot use non-FIPS-compliant HybridConfigurationV1 in FIPS mode");
                    }
                    config = HybridConfigs.configV1;
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
                HybridDecrypter decrypter = (HybridDecrypter) handle.getPrimitive(config, HybridDecrypter.class);
                // The decryption uses no context info (null); a payload that is not valid Base64
                // makes decode throw an IllegalArgumentException, which is not caught here.
                return new String(decrypter.decrypt(Base64.decode(payload, 8), null), StandardCharsets.UTF_8);
            }
        } catch (GeneralSecurityException e) {
            String msg = e.getMessage();
            Log.e("FirebearCryptoHelper", "Exception encountered while decrypting bytes:\n".concat(String.valueOf(msg)));
            return null;
        }
    }

    /**
     * Makes the read-only snapshot once and caches it in secondary, so entries added to primary
     * after the first call do not appear; synchronized so that concurrent first calls build only
     * one snapshot.
     */
    public synchronized Map getUnmodifiableMap() {
        Map temp = (Map) this.secondary;
        if (temp == null) {
            temp = Collections.unmodifiableMap(new HashMap<>((HashMap) this.primary));
            this.secondary = temp;
        }
        return temp;
    }

    /**
     * Checks a copy of the rule map first. Each entry with a null key lists the annotation keys
     * that must match between the new set and the current one, and a mismatch throws. Any entry
     * with a non-null key fails the state check and returns without updating. The new set replaces
     * secondary only when every entry passes, and an empty map always lets it replace.
     */
    public void updateIfCompatible(AnnotationSet annotations) {
        for (Iterator iterator = new HashMap<>((HashMap) this.primary).entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (entry.getKey() == null) {
                List list = (List) entry.getValue();
                if (!filterToKeys(annotations, list).equals(filterToKeys((AnnotationSet) this.secondary, list))) {
                    throw null;
                }
                continue;
            }
            StateChecks.failIllegalState();
            return;
        }
        this.secondary = annotations;
    }

    /**
     * Keys registrations by key class and primitive class. Registering the very same instance
     * again does nothing, and any other object for an existing key throws even if it is equal, so
     * the first registration stays fixed.
     */
    public void registerConstructor(PrimitiveFactory factory) throws GeneralSecurityException {
        HashMap hashMap = (HashMap) this.primary;
        if (factory != null) {
            PrimitiveFactoryKey key = new PrimitiveFactoryKey(factory.keyClass, factory.primitiveClass);
            if (hashMap.containsKey(key)) {
                PrimitiveFactory existing = (PrimitiveFactory) hashMap.get(key);
                if (existing.equals(factory) == false || factory != existing) {
                    throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: ".concat(String.valueOf(key)));
                }
                return;
            } else {
                hashMap.put(key, factory);
                return;
            }
        } else {
            Errors.nullArgument("primitive constructor must be non-null");
        }
    }

    @Override
    public Object decryptWithKeyset(KeyHolder keyHolder) throws GeneralSecurityException {
        // Builds the primitive through the stored function from the holder's key and the value
        // access() returns.
        PrimitiveFactoryFunction function = (PrimitiveFactoryFunction) this.primary;
        KeyAccess access = (KeyAccess) this.secondary;
        return function.create(keyHolder.key, access.access());
    }

    /**
     * A failed task becomes a failed task carrying the original message, and the message must be
     * non-null. On success, the site key must split on '/' into exactly four parts with a
     * non-empty fourth part, such as "projects/p/keys/abc" giving "abc". That part is used to
     * fetch the reCAPTCHA client.
     */
    @Override
    public Object then(Task task) throws RecaptchaException, ApiCallException {
        if (task.isSuccessful() == false) {
            Throwable ex = task.getException();
            NullChecks.checkNotNull(ex);

            String errorMessage = ex.getMessage();
            NullChecks.checkNotNull(errorMessage);

            return Tasks.forException(new AuthTaskException(errorMessage));

        } else {
            RecaptchaConfig result = (RecaptchaConfig) task.getResult();
            String siteKey = result.siteKey;
            // A null or empty site key falls through to the "No Recaptcha Enterprise siteKey"
            // failure below.
            if (siteKey != null) {
                if (siteKey.isEmpty() == false) {
                    SingleCharMatcher matcher = new SingleCharMatcher('/');
                    SplitStrategy strategy = new SplitStrategy();
                    strategy.matcher = matcher;
                    List parts = new StringSplitter(strategy, 27).splitToList(siteKey);

                    String temp;
                    if (parts.size() != 4) {
                        temp = null;
                    } else {
                        temp = (String) parts.get(3);
                    }

                    if (TextUtils.isEmpty(temp)) {
                        String msg = "Invalid siteKey format ".concat(siteKey);
                        Exception exception = new Exception(msg);
                        return Tasks.forException(exception);
                    }

                    if (Log.isLoggable("RecaptchaHandler", 4)) {
                        Log.i("RecaptchaHandler", "Successfully obtained site key for tenant " + (String) this.primary);
                    }

                    RecaptchaClientCache cache = (RecaptchaClientCache) this.secondary;
                    Object config = cache.config;
                    AppHolder app = (AppHolder) cache.app;
                    app.checkNotDeleted();
                    Task<RecaptchaTasksClient> clientTask = Recaptcha.fetchTaskClient((Application) app.applicationContext, temp);
                    RecaptchaClientCache lockedCache = (RecaptchaClientCache) this.secondary;
                    String tenant = (String) this.primary;
                    // The latest config and the client task for this tenant are stored under the
                    // cache lock, so readers never see one updated without the other.
                    synchronized (lockedCache.lock) {
                        lockedCache.lastConfig = result;
                        ((HashMap) lockedCache.clientTasks).put(tenant, clientTask);
                    }

                    return clientTask;
                }
            }

            String msg = TextConcat.join("No Recaptcha Enterprise siteKey configured for tenant/project ", (String) this.primary);
            Exception exception = new AuthTaskException(msg);
            return Tasks.forException(exception);

        }
    }

    @Override
    public void onValidatorLoaded(int code, String error, boolean flag, String extra) {
        ValidatorBridge bridge = (ValidatorBridge) this.primary;
        Map eventMessage = (Map) this.secondary;
        HashMap data = new HashMap<>();

        data.put("messageType", "validatorHtmlLoaded");

        String value = (String) eventMessage.get("id");
        data.put("id", value);

        bridge.messenger.postMessage(data);
    }

    @Override
    public void onAdFailedToLoad(AdErrorInfo error) {
        // Logs the error, then tells the listener in three forms: parcelable error, code with
        // message, then code alone. A RemoteException from any call skips the rest and is only
        // logged.
        try {
            String canonicalName = ((MediationAdapterWrapper) this.secondary).adapter.getClass().getCanonicalName();
            int code = error.code;
            String message = (String) error.message;
            String domain = (String) error.domain;
            AdLog.warn(canonicalName + "failed to load mediation ad: ErrorCode = " + code + ". ErrorMessage = " + message
                    + ". ErrorDomain = " + domain);
            MediationAdListener listener = (MediationAdListener) this.primary;
            listener.onAdFailedToLoadWithError(error.toParcelable());
            listener.onAdFailedToLoadWithMessage(code, message);
            listener.onAdFailedToLoad(code);
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
    }

    @Override
    public void onError(Throwable th) {
        // Kind 9 forwards to the JS callback, and kind 10 queues loader task mode 8 on the worker
        // executor before passing on the error. Any other kind is the preload role: it marks the
        // request failed and starts queued requests.
        switch (this.kind) {
            case 9: {
                ((JsCallback) this.secondary).runJsCallback();
                return;
            }
            case 10: {
                AdLoaderTask loaderTask = (AdLoaderTask) this.secondary;
                AdExecutors.workerExecutor.execute(new AdTaskRunnable(loaderTask, 8));
                ((ResultCallback) this.primary).onError(th);
                return;
            }
            default: {
                PreloadCoordinator coordinator = (PreloadCoordinator) this.secondary;
                // Holding the coordinator's lock keeps the mark, poll and start steps together
                // against other load callbacks. With flushOnFailure every queued request is
                // started at once; otherwise at most one is.
                synchronized (coordinator) {
                    RequestQueue queue = (RequestQueue) coordinator.pendingQueue;
                    AdRequestConfig config = (AdRequestConfig) this.primary;
                    queue.markFailed(config);
                    AdRequestConfig next = ((RequestQueue) coordinator.pendingQueue).poll();
                    if (config.flushOnFailure) {
                        while (next != null) {
                            coordinator.startLoad(next);
                            next = ((RequestQueue) coordinator.pendingQueue).poll();
                        }
                    } else if (next != null) {
                        coordinator.startLoad(next);
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object value) {
        // Mirrors onError: kind 9 hands the value to the consumer, and kind 10 queues loader task
        // mode 8 and passes on the response. The preload role records the loaded ad and starts at
        // most the next queued request, under the coordinator's lock.
        switch (this.kind) {
            case 9: {
                ((ValueConsumer) this.primary).accept(value);
                return;
            }
            case 10: {
                AdLoaderTask loaderTask = (AdLoaderTask) this.secondary;
                AdResponse response = (AdResponse) value;
                AdExecutors.workerExecutor.execute(new AdTaskRunnable(loaderTask, 8));
                ((ResultCallback) this.primary).onSuccess(response);
                return;
            }
            default: {
                PreloadCoordinator coordinator = (PreloadCoordinator) this.secondary;
                LoadedAd loadedAd = (LoadedAd) value;
                synchronized (coordinator) {
                    ((RequestQueue) coordinator.pendingQueue).markLoaded(loadedAd, (AdRequestConfig) this.primary);
                    AdRequestConfig next = ((RequestQueue) coordinator.pendingQueue).poll();
                    if (next != null) {
                        coordinator.startLoad(next);
                    }
                }
                return;
            }
        }
    }

    @Override
    public void accept(Object value) {
        // Notifies the observer with the stored context's source and detail and with the throwable
        // kept in secondary.
        FailureObserver observer = (FailureObserver) value;
        FailureContext context = (FailureContext) this.primary;
        observer.notifyFailure((FailureSource) context.source, context.detail, (Throwable) this.secondary);
    }

    @Override
    public void failWithMessage(String message) {
        // Turns the message into a Status and sends it through the forwarding holder in primary,
        // whose send methods log any RemoteException.
        Status status = CheckUtils.statusForMessage(message);
        ((MultiRoleHolder) this.primary).sendFailure(status);
    }

    /**
     * Reads the flag stored at key index; SparseBooleanArray returns false for a key it does not
     * hold.
     */
    public boolean isEnabled(int index) {
        return ((FlagSet) this.primary).flags.get(index);
    }

    @Override
    public void runJsCallback() {
        // Kind 6 rejects the promise with error 12 and only then releases the engine. Kind 16
        // sends the callback in a one-way binder call with code 1. Any other kind sets up the
        // WebView message listener.
        switch (this.kind) {
            case 6: {
                AdLog.debug("callJs > getEngine: Promise rejected");
                JsEngineError engineError = new JsEngineError(12, "Unable to obtain a JavascriptEngine.", false);
                ((JsPromise) this.primary).reject(engineError);
                ((JsEngineHolder) this.secondary).release();
                return;
            }
            case 16: {
                RemoteServiceClient client = (RemoteServiceClient) this.primary;
                RemoteCallback callback = (RemoteCallback) this.secondary;
                BinderProxy proxy = (RemoteListenerProxy) client.service;
                Parcel parcel = proxy.obtainData();
                ParcelUtils.writeStrongInterface(parcel, callback);
                proxy.transactOneway(parcel, 1);
                return;
            }
            default: {
                WebView webView = (WebView) this.primary;
                WebListenerConfig listenerConfig = (WebListenerConfig) this.secondary;
                try {
                    // A NoClassDefFoundError from the feature check is treated the same as an
                    // unsupported feature, and in both cases listenerConfig is told the setup
                    // failed.
                    if (!WebFeatureCheck.isSupported("WEB_MESSAGE_LISTENER")) {
                        listenerConfig.onSetupFailed();
                        return;
                    }
                } catch (NoClassDefFoundError e) {
                    listenerConfig.onSetupFailed();
                    return;
                }
                try {
                    // Any listener already under this name is removed before adding, so the setup
                    // can run again for the same WebView. The "*" rule accepts messages from any
                    // origin, and any exception along the way is logged and reported as a failed
                    // setup.
                    WebMessageCompat.removeListener(webView, listenerConfig.getListenerName());
                    WebMessageBridge bridge = new WebMessageBridge(this, 18);
                    WebMessageCompat.addListener(webView, listenerConfig.getListenerName(),
                            new HashSet<>(Arrays.asList(new String[]{"*"})), bridge);
                } catch (Exception e) {
                    WebLog.logWarning("Error adding WebView listener", e);
                    listenerConfig.onSetupFailed();
                }
                return;
            }
        }
    }

}
