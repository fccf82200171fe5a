/*
 * Bundles many unrelated roles into one class: callbacks, factories, a MediaCodec wrapper, a
 * program-stream seek search, AES-CMAC and PRF dispatch, a keyset writer and a primitive-factory
 * registry. Each instance picks its role through kind and keeps its two collaborators in primary
 * and secondary. Constructors fix the kind and fill the slots. Methods shared by several roles
 * (create, compute, onResult, onFailure) switch on kind. Every other method serves one role and
 * reads the slots directly.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.view.Surface;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.SecretKeySpec;

public final class MultiTypeHolder implements TimestampSearcher, ResultHolder, ConnectionListener, ConnectionFailureListener, HtmlLoadListener, ValueFactory, OutcomeCallback, MediationCallback, AdapterInitializer, ServiceCallback, MacFunction, Continuation, RemoteCallback, CodecAdapter, ListenerEvent {
   /**
    * Fixed at construction; the multi-role methods switch on it, and the single-role methods
    * assume the instance was built for their role.
    */
   public final int kind;
   /**
    * These slots hold per-role objects whose type depends on kind; each method casts them to the
    * type its role stores, so a method used on an instance of another kind fails at one of those
    * casts.
    */
   public Object primary;
   public Object secondary;

   public MultiTypeHolder(int kind) {
      this.kind = kind;
      switch(kind) {
      // Copies the shared base point's three coordinates and its second array into new 10-element
      // long arrays, so later changes to this point leave CurvePoints.BASE_POINT untouched.
      case 18: {
         MultiTypeHolder base = CurvePoints.BASE_POINT;
         ProjectivePoint basePoint = (ProjectivePoint)base.primary;
         ProjectivePoint point = new ProjectivePoint();
         point.x = Arrays.copyOf((long[])basePoint.x, 10);
         point.y = Arrays.copyOf((long[])basePoint.y, 10);
         point.z = Arrays.copyOf((long[])basePoint.z, 10);
         this.primary = point;
         this.secondary = Arrays.copyOf((long[])base.secondary, 10);
         return;
      }
      // Kind 19 starts with two empty maps; registerPrimitiveFactory stores factories in the
      // primary map keyed by PrimitiveKey.
      case 19:
         this.primary = new HashMap<>();
         this.secondary = new HashMap<>();
         return;
      // Any other kind leaves both slots null.
      default:
      }
   }

   public MultiTypeHolder(int kind, Object extra, Object primary, Object secondary) {
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * Note the argument order: secondary comes before primary.
    */
   public MultiTypeHolder(Object secondary, Object primary, boolean marker, int kind) {
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * Kind 23 writes keysets: secondary is the preference key and primary an editor on the named
    * preferences file, or on the default preferences when no file name is given.
    */
   public MultiTypeHolder(Context context, String keysetName, String preferencesName) {
      this.kind = 23;
      // A null keyset name is rejected before any context is touched; if nullValue returns, throw
      // null still raises NullPointerException.
      if (keysetName == null) {
         CoroutineErrors.nullValue("keysetName cannot be null");
         throw null;
      }
      this.secondary = keysetName;
      Context applicationContext = context.getApplicationContext();
      if (preferencesName == null) {
         this.primary = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
      } else {
         // Mode 0 is Context.MODE_PRIVATE.
         this.primary = applicationContext.getSharedPreferences(preferencesName, 0).edit();
      }
   }

   public MultiTypeHolder(MediaCodec codec, LoudnessRegistry registry) {
      this.kind = 27;
      this.primary = codec;
      this.secondary = registry;
      // LoudnessCodecController exists only from API 35, so older devices skip registration. With
      // no controller the codec is still recorded; when addMediaCodec returns false it is not.
      // HashSet.add returns false for a codec already in the set, and that result goes to
      // StateChecks.check.
      if (Build.VERSION.SDK_INT >= 35 && registry != null) {
         LoudnessCodecController controller = (LoudnessCodecController)registry.controller;
         if (controller == null || controller.addMediaCodec(codec)) {
            StateChecks.check(((HashSet)registry.codecs).add(codec));
         }
      }
   }

   /**
    * Kind 12: secondary receives events, primary ends as an empty HashSet, and a
    * MeasurementEventListener built around this holder is handed to sdk.a.
    */
   public MultiTypeHolder(AppMeasurementSdk sdk, EventReceiver receiver) {
      this.kind = 12;
      this.secondary = receiver;
      sdk.a(new MeasurementEventListener(this, 0));
      this.primary = new HashSet<>();
   }

   public MultiTypeHolder(ClientOptions options) {
      this.kind = 0;
      this.secondary = options;
   }

   public MultiTypeHolder(ExtensionLoader loader) {
      this.kind = 1;
      this.primary = loader;
      // Kind 1: the flag starts false and is set once the extension class turns out to be missing;
      // createExtractor also uses it as its lock.
      this.secondary = new AtomicBoolean(false);
   }

   public MultiTypeHolder(TimeAdjuster adjuster) {
      this.kind = 2;
      this.primary = adjuster;
      // Kind 2: this Buffer is reused by every getSeekPoints call and reset by initBuffer.
      this.secondary = new Buffer();
   }

   public MultiTypeHolder(KeyParameters parameters, int[] values) {
      this.kind = 17;
      this.primary = KeyEncoding.encode(parameters);
      this.secondary = values;
   }

   public MultiTypeHolder(RegistrySnapshot registry) {
      this.kind = 19;
      // Both maps are copied, so later registrations here don't change the snapshot's maps.
      this.primary = new HashMap<>(registry.constructors);
      this.secondary = new HashMap<>(registry.wrappers);
   }

   public MultiTypeHolder(int kind, Object primary, Object secondary) {
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
   }

   public MultiTypeHolder(byte[] key, Provider provider) {
      this.kind = 26;
      // Kind 26 needs a compatible FIPS module; if reportUnsupported returns, throw null still
      // stops construction before any key is stored.
      if (!FipsSupport.isCompatible(1)) {
         Failures.reportUnsupported("Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not available");
         throw null;
      }
      this.primary = new SecretKeySpec(key, "AES");
      this.secondary = provider;
   }

   /**
    * Used by create for kind 7: each call builds a new source from primary and a new config from
    * secondary, and uses the main-thread handler.
    */
   public SignalCollector createCollector() {
      SignalSource source = (SignalSource)((ValueSource)this.primary).create();
      Handler handler = MainThread.handler;
      Checks.notNull(handler);
      SignalConfig config = ((TimerJobHolder)this.secondary).create();
      return new SignalCollector(source, handler, config);
   }

   @Override
   public Object create() {
      Object result;
      switch(this.kind) {
      case 7:
         result = this.createCollector();
         break;
      default:
         // Every kind other than 7 builds an ApplicationScope from the stored application and a
         // newly created AppSettings.
         result = new ApplicationScope((Application)((AppHolder)this.primary).application, (AppSettings)((ValueSource)this.secondary).create());
      }

      return result;
   }

   @Override
   public TaskResult getKeyset() {
      return (TaskResult)this.secondary;
   }

   @Override
   public void initBuffer() {
      // Replaces the data of the Buffer that getSeekPoints scans with LogTag.EMPTY_BYTES.
      byte[] data = LogTag.EMPTY_BYTES;
      ((Buffer)this.secondary).replaceData(0, data);
   }

   @Override
   public byte[] compute(int outputLength, byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException,
         NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, ShortBufferException {
      switch(this.kind) {
      case 20:
         // Kind 20 splits by input size: an input of up to 64 bytes goes to primary, a longer one
         // to secondary; e.g. 64 bytes uses primary and 65 bytes uses secondary.
         return data.length <= 64 ? ((SmallInputPrf)this.primary).compute(outputLength, data) : ((LargeInputPrf)this.secondary).compute(outputLength, data);
      default: {
         // An AES-CMAC tag is one 16-byte AES block, so no more than 16 bytes can be returned.
         if (outputLength > 16) {
            throw new InvalidAlgorithmParameterException("outputLength must not be larger than 16");
         }
         // A new Mac is fetched from the stored provider and keyed on every call, so calls share
         // no Mac state.
         Mac mac = Mac.getInstance("AESCMAC", (Provider)this.secondary);
         mac.init((SecretKeySpec)this.primary);
         byte[] tag = mac.doFinal(data);
         // A shorter request gets a prefix of the tag: outputLength 10 keeps the first 10 of the
         // 16 bytes.
         return outputLength != tag.length ? Arrays.copyOf(tag, outputLength) : tag;
      }
      }
   }

   /**
    * Scans a window of up to 20000 bytes from the current position for packs. Each readable clock
    * reference is converted through the TimeAdjuster to decide where a seek to targetTimestamp
    * should land.
    */
   @Override
   public SearchResult getSeekPoints(SeekInput input, long targetTimestamp) throws IOException {
      long startPosition = input.position();
      // Example: length 50000 and position 10000 leave 40000 bytes, so 20000 are peeked; position
      // 45000 leaves only 5000.
      int bytesToSearch = (int)Math.min(20000L, input.length() - startPosition);
      Buffer buffer = (Buffer)this.secondary;
      buffer.reset(bytesToSearch);
      input.peek(buffer.data, 0, bytesToSearch);
      int lastPackEnd = -1;
      int lastPackStart = -1;
      // -9223372036854775807 serves as the unset timestamp, both for lastTimestamp and for what
      // readScr returns.
      long lastTimestamp = -9223372036854775807L;

      while(buffer.bytesLeft() >= 4) {
         byte[] data = buffer.data;
         // Until the 4-byte big-endian value 442 turns up, the scan advances one byte at a time.
         if (ByteSegment.readIntBigEndian(buffer.position, data) != 442) {
            buffer.skip(1);
            continue;
         }

         buffer.skip(4);
         long scr = PackHeaderReader.readScr(buffer);
         // A pack whose clock reference can't be read is still skipped below, but it doesn't
         // update lastTimestamp.
         if (scr != -9223372036854775807L) {
            long timestamp = ((TimeAdjuster)this.primary).adjustTime(scr);
            // Once past the target: if no earlier pack had a timestamp, the result carries this
            // pack's time with code -1; otherwise it points at the offset saved for the previous
            // timed pack, with code 0.
            if (timestamp > targetTimestamp) {
               if (lastTimestamp == -9223372036854775807L) {
                  return new SearchResult(timestamp, startPosition, -1);
               }

               return new SearchResult(-9223372036854775807L, startPosition + (long)lastPackStart, 0);
            }

            // The offset is taken after the 4-byte start code has been skipped and readScr has
            // run.
            lastPackStart = buffer.position;
            // A pack less than 100000 adjusted units before the target counts as close enough:
            // with target 1000000, a pack at 950000 returns at once, since 950000 + 100000 exceeds
            // it.
            if (timestamp + 100000L > targetTimestamp) {
               return new SearchResult(-9223372036854775807L, startPosition + (long)lastPackStart, 0);
            }

            lastTimestamp = timestamp;
         }

         int limit = buffer.limit;
         // Skip the rest of the pack: header, optional system header and PES packets.
         skipPack: {
            // Fewer than 10 bytes can't hold the 9 skipped bytes plus the stuffing byte, so the
            // scan jumps to the limit.
            if (buffer.bytesLeft() < 10) {
               buffer.setPosition(limit);
            } else {
               buffer.skip(9);
               // The low 3 bits give 0 to 7 further bytes to skip.
               int stuffingLength = buffer.readUnsignedByte() & 7;
               if (buffer.bytesLeft() < stuffingLength) {
                  buffer.setPosition(limit);
               } else {
                  buffer.skip(stuffingLength);
                  if (buffer.bytesLeft() >= 4) {
                     byte[] headerData = buffer.data;
                     // 443 marks an optional header whose 2-byte length follows; a length running
                     // past the window ends the scan at the limit.
                     if (ByteSegment.readIntBigEndian(buffer.position, headerData) == 443) {
                        buffer.skip(4);
                        int headerLength = buffer.readUnsignedShort();
                        if (buffer.bytesLeft() < headerLength) {
                           buffer.setPosition(limit);
                           break skipPack;
                        }

                        buffer.skip(headerLength);
                     }

                     while(buffer.bytesLeft() >= 4) {
                        byte[] packetData = buffer.data;
                        int startCode = ByteSegment.readIntBigEndian(buffer.position, packetData);
                        // The packet loop stops at another 442, at 441, or at any value whose top
                        // three bytes are not 00 00 01, leaving the outer loop to resync or read
                        // the next pack.
                        if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                           break;
                        }

                        buffer.skip(4);
                        if (buffer.bytesLeft() < 2) {
                           buffer.setPosition(limit);
                           break;
                        }

                        int packetLength = buffer.readUnsignedShort();
                        // The jump is clamped to the limit, so a length that runs past the window
                        // can't move the position beyond the data.
                        buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength));
                     }
                  } else {
                     buffer.setPosition(limit);
                  }
               }
            }
         }

         // Records where the last skipped pack ends, for use when the window runs out before the
         // target is passed.
         lastPackEnd = buffer.position;
      }

      // Every timed pack came before the target: return the last one's time and the end of the
      // last pack with code -2; with no timed pack at all, NOT_FOUND.
      if (lastTimestamp != -9223372036854775807L) {
         return new SearchResult(lastTimestamp, startPosition + (long)lastPackEnd, -2);
      }

      return SearchResult.NOT_FOUND;
   }

   /**
    * Retries through the fallback client when the task failed with UnsupportedApiException or with
    * a StatusException of status code 29514; any other outcome, success included, returns the
    * original task.
    */
   @Override
   public Object then(Task task) {
      boolean unavailable = task.getException() instanceof UnsupportedApiException;
      RequestSpec spec = (RequestSpec)this.secondary;
      FallbackClient client = (FallbackClient)this.primary;
      Object result;
      if (unavailable) {
         result = client.execute(spec.build());
      } else if (task.getException() instanceof StatusException && ((StatusException)task.getException()).getStatusCode() == 29514) {
         result = client.execute(spec.build());
      } else {
         result = task;
      }

      return result;
   }

   @Override
   public MediaFormat getOutputFormat2() {
      return ((MediaCodec)this.primary).getOutputFormat();
   }

   @Override
   public ByteBuffer getInputBuffer2(int index) {
      return ((MediaCodec)this.primary).getInputBuffer(index);
   }

   @Override
   public ByteBuffer getOutputBuffer2(int index) {
      return ((MediaCodec)this.primary).getOutputBuffer(index);
   }

   @Override
   public int dequeueInputBufferIndex() {
      // A timeout of 0 makes the dequeue return at once instead of waiting for a free buffer.
      return ((MediaCodec)this.primary).dequeueInputBuffer(0L);
   }

   @Override
   public int dequeueOutputBuffer2(MediaCodec.BufferInfo info) {
      int index;
      // -3 is MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED; it is retried here, so callers only see a
      // buffer index or another status code.
      do {
         index = ((MediaCodec)this.primary).dequeueOutputBuffer(info, 0L);
      } while(index == -3);

      return index;
   }

   /**
    * Offset is always 0, so size counts from the start of the buffer.
    */
   @Override
   public void queueInputBuffer2(int index, int size, int flags, long presentationTimeUs) {
      ((MediaCodec)this.primary).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
   }

   /**
    * Uses the framework CryptoInfo held by the sample; offset is 0, as in queueInputBuffer2.
    */
   @Override
   public void queueSecureInputBuffer2(int index, SampleCrypto sample, long presentationTimeUs, int flags) {
      MediaCodec.CryptoInfo cryptoInfo = sample.frameworkInfo;
      ((MediaCodec)this.primary).queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
   }

   @Override
   public void subscribeToVendorParameters2(ArrayList names) {
      ((MediaCodec)this.primary).subscribeToVendorParameters(names);
   }

   /**
    * false releases the buffer without rendering it to the surface.
    */
   @Override
   public void releaseOutputBuffer2(int index) {
      ((MediaCodec)this.primary).releaseOutputBuffer(index, false);
   }

   /**
    * Passing a timestamp renders the buffer at that system time, in nanoseconds.
    */
   @Override
   public void releaseOutputBufferAtTime(int index, long renderTimestampNs) {
      ((MediaCodec)this.primary).releaseOutputBuffer(index, renderTimestampNs);
   }

   @Override
   public void setOutputSurface2(Surface surface) {
      ((MediaCodec)this.primary).setOutputSurface(surface);
   }

   @Override
   public void detachOutputSurface2() {
      ((MediaCodec)this.primary).detachOutputSurface();
   }

   @Override
   public void setVideoScalingMode(int mode) {
      ((MediaCodec)this.primary).setVideoScalingMode(mode);
   }

   @Override
   public void setParameters2(Bundle parameters) {
      ((MediaCodec)this.primary).setParameters(parameters);
   }

   @Override
   public void flush2() {
      ((MediaCodec)this.primary).flush();
   }

   /**
    * Copy-on-write: the stored record stays unchanged, and the copy gets value under the stored
    * key.
    */
   @Override
   public Record apply(RecordValue value) {
      Record copy = ((Record)this.primary).copy();
      copy.put((String)this.secondary, value);
      return copy;
   }

   /**
    * Looks up the extension constructor on each call unless the class was found missing, then
    * builds an extractor from args; it returns null when the extension is absent or construction
    * fails.
    */
   public ContainerExtractor createExtractor(Object... args) {
      AtomicBoolean loadFailed = (AtomicBoolean)this.secondary;
      Constructor constructor;
      // The flag doubles as the lock, so one thread at a time looks up the constructor and a
      // missing class is recorded once.
      synchronized(loadFailed) {
         if (loadFailed.get()) {
            constructor = null;
         } else {
            try {
               // ClassNotFoundException marks the extension absent, so later calls return null
               // without looking again; any other lookup failure is rethrown unchecked.
               constructor = ((ExtensionLoader)this.primary).getConstructor();
            } catch (ClassNotFoundException e) {
               ((AtomicBoolean)this.secondary).set(true);
               constructor = null;
            } catch (Exception e) {
               throw new RuntimeException("Error instantiating extension", e);
            }
         }
      }

      if (constructor == null) {
         return null;
      } else {
         try {
            return (ContainerExtractor)constructor.newInstance(args);
         } catch (Exception e) {
            // Errors from the constructor itself are logged and turned into null rather than
            // thrown.
            DebugLog.error("Unexpected error creating extractor", e);
            return null;
         }
      }
   }

   /**
    * Registers a factory under its key-class and primitive-class pair; registering the very same
    * instance again is a no-op.
    */
   public void registerPrimitiveFactory(PrimitiveFactory factory) throws GeneralSecurityException {
      if (factory != null) {
         PrimitiveKey key = new PrimitiveKey(factory.keyClass, factory.primitiveClass);
         HashMap factories = (HashMap)this.primary;
         if (factories.containsKey(key)) {
            PrimitiveFactory existing = (PrimitiveFactory)factories.get(key);
            // Taken together, the two tests demand the identical instance: an equal but distinct
            // factory still throws.
            if (!existing.equals(factory) || factory != existing) {
               throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: "
                     .concat(key.toString()));
            }
            return;
         }
         factories.put(key, factory);
         return;
      }
      // A null factory goes to reportNull and is never stored.
      Failures.reportNull("primitive constructor must be non-null");
   }

   public void writeKeyset(ItemListMessage keyset) {
      // Stores the serialized keyset as a hex string under the keyset name; commit writes
      // synchronously and returns false on failure, which goes to CoroutineErrors.failure.
      if (!((SharedPreferences.Editor)this.primary).putString((String)this.secondary, HexCodec.encode(keyset.toByteArray())).commit()) {
         CoroutineErrors.failure("Failed to write to SharedPreferences");
      }

   }

   @Override
   public void release() {
      LoudnessRegistry registry = (LoudnessRegistry)this.secondary;
      MediaCodec codec = (MediaCodec)this.primary;
      try {
         int sdk = Build.VERSION.SDK_INT;
         // Only API 30 to 32 stop the codec before releasing it.
         if (sdk >= 30 && sdk < 33) {
            codec.stop();
         }
      } finally {
         // The finally block unregisters and releases the codec even when stop throws.
         if (Build.VERSION.SDK_INT >= 35 && registry != null) {
            registry.removeCodec(codec);
         }

         codec.release();
      }
   }

   @Override
   public void reportDeadObject() {
      // Completes the future with the client's service, or fails it with the DeadObjectException
      // that getService throws.
      try {
         ((ServiceFuture)this.primary).set((RemoteService)((RemoteClient)((ServiceConnector)this.secondary).client).getService());
      } catch (DeadObjectException e) {
         ((ServiceFuture)this.primary).setException(e);
      }

   }

   @Override
   public void dispatch() {
      ServiceBinding binding = (ServiceBinding)this.primary;
      ResultCallback callback = (ResultCallback)this.secondary;
      RemoteProxy proxy = (ServiceProxy)binding.proxy;
      Parcel parcel = proxy.obtainData();
      // The callback is written as a binder interface and sent one-way with code 1, so this call
      // doesn't wait for a reply.
      Parcels.writeInterface(parcel, callback);
      proxy.transactOneway(parcel, 1);
   }

   @Override
   public void initializeAdapter(boolean enabled, Context context, InitCallback callback) throws AdapterInitException {
      // Any Throwable from initialize becomes an AdapterException, which the outer catch unwraps
      // so AdapterInitException carries the original cause.
      try {
         AdapterEngine engine = (AdapterEngine)((AdapterWrapper)this.primary).engine;
         engine.setEnabled(enabled);
         try {
            engine.remote.initialize(new ObjectWrapper(context));
         } catch (Throwable e) {
            throw new AdapterException(e);
         }
      } catch (AdapterException e) {
         throw new AdapterInitException(e.getCause());
      }
   }

   @Override
   public void onResult(Object result) {
      switch(this.kind) {
      case 10: {
         List results = ((ResultBatch)result).items;
         ResultFuture future = (ResultFuture)this.primary;
         RequestContext context = (RequestContext)this.secondary;
         SerialExecutor executor = (SerialExecutor)context.executor;
         // Steps are chained one after another on the serial executor, starting from
         // ReadyFutures.EMPTY, each behind a Throwable recovery stage using FailureHandler. A
         // listener then runs the completion task when the last link finishes. A null or empty
         // list skips the chain and runs CompletionTask directly.
         if (results != null && !results.isEmpty()) {
            PendingFuture chain = ReadyFutures.EMPTY;
            for (PendingFuture step : (List<PendingFuture>)results) {
               chain = FutureChains.chain(FutureChains.recover(chain, Throwable.class, new FailureHandler(future, 3), executor), new ChainStep(1, context, future, step), executor);
            }
            CallbackTask completion = new CallbackTask(10, context, future);
            chain.addListener(new FutureListener(0, chain, completion), executor);
         } else {
            executor.execute(new CompletionTask(future, 0));
         }
         break;
      }
      case 13: {
         ServiceClient client = (ServiceClient)this.secondary;
         AdRequestParcel request = (AdRequestParcel)this.primary;
         ParcelFileDescriptor descriptor = (ParcelFileDescriptor)result;

         try {
            ConfigFlag flag = ConfigFlags.useRequestCallback;
            SettingsHolder settings = SettingsHolder.INSTANCE;
            // The binder-call-start time goes into the extras only when both flags are on and
            // extras exist; the request itself is passed back whenever the first flag is on.
            if ((Boolean)settings.flags.get(flag)) {
               flag = ConfigFlags.recordBinderCallStart;
               if ((Boolean)settings.flags.get(flag)) {
                  BaseBundle extras = request.extras;
                  if (extras != null) {
                     extras.putLong("binder-call-start", System.currentTimeMillis());
                  }
               }

               client.onResponseWithRequest(descriptor, request);
            } else {
               client.onResponse(descriptor);
            }
         } catch (RemoteException e) {
            // A failed call back to the client is logged, not rethrown.
            AdLogger.logException("Service can't call client", e);
         }
         break;
      }
      // Other kinds post a ResultTask for the pending request to the service state's callback.
      default:
         ((ServiceState)((TimerJobHolder)this.secondary).state).callback.post(new ResultTask((PendingRequest)this.primary, 18));
      }

   }

   @Override
   public void onFailure(Throwable error) {
      switch(this.kind) {
      // Kind 10 fails the future first, then schedules a TaskRunnable on the background executor.
      case 10: {
         ((ResultFuture)this.primary).setException(error);
         RequestContext context = (RequestContext)this.secondary;
         AdExecutors.BACKGROUND.execute(new TaskRunnable(context, 8));
         return;
      }
      case 13:
         try {
            ServiceClient client = (ServiceClient)this.secondary;
            ErrorInfo info = ErrorMapper.fromThrowable(error);
            // The error's own message wins unless it is null or empty, when the mapped message is
            // used; the code always comes from the mapping.
            String message = TextChecks.isNullOrEmpty(error.getMessage()) ? info.message : error.getMessage();
            client.onError(new ErrorParcel(message, info.code));
         } catch (RemoteException e) {
            AdLogger.logException("Service can't call client", e);
         }
         return;
      default: {
         ClientCallback callback = ((ServiceState)((TimerJobHolder)this.secondary).state).callback;
         PendingRequest request = (PendingRequest)this.primary;
         callback.post(new CallbackTask(request, error, false, 17));
      }
      }
   }

   @Override
   public void onConnectionSuspended(int cause) {
      // 23 is the length of "onConnectionSuspended: ", so cause 2 gives a capacity of 24.
      int capacity = String.valueOf(cause).length() + 23;
      String message = StringHelper.appendTo(cause, "onConnectionSuspended: ", new StringBuilder(capacity));
      RuntimeException error = new RuntimeException(message);
      ((ServiceFuture)this.primary).setException(error);
   }

   @Override
   public void onConnectionFailed(ConnectionStatus status) {
      // The failure is set while holding the manager's lock.
      synchronized(((ConnectionManager)this.secondary).lock) {
         ((ConnectionFuture)this.primary).setException(new RuntimeException("Connection failed."));
      }
   }

   @Override
   public void onMediationFailed(MediationError error) {
      try {
         String adapterName = ((AdapterHolder)this.secondary).adapter.getClass().getCanonicalName();
         int code = error.code;
         String message = (String)error.message;
         String domain = (String)error.domain;
         // 43, 17 and 16 are the lengths of the three literal pieces appended below, so the
         // builder is sized for the whole message up front.
         int capacity = String.valueOf(adapterName).length() + 43 + String.valueOf(code).length() + 17
               + String.valueOf(message).length() + 16 + String.valueOf(domain).length();
         AdLogger.logError(new StringBuilder(capacity).append(adapterName).append("failed to loaded mediation ad: ErrorCode = ")
               .append(code).append(". ErrorMessage = ").append(message).append(". ErrorDomain = ").append(domain).toString());
         MediationListener listener = (MediationListener)this.primary;
         // The listener hears the failure three ways, in this order: error details, code with
         // message, then code alone; a RemoteException from any of them is logged as a warning and
         // skips the rest.
         listener.onAdFailedWithError(error.toDetails());
         listener.onAdFailed(code, message);
         listener.onAdFailedCode(code);
      } catch (RemoteException e) {
         AdLogger.logWarning("", e);
      }
   }

   @Override
   public void onHtmlLoaded(int status, String url, boolean success, String description) {
      WebViewBridge bridge = (WebViewBridge)this.primary;
      Map message = (Map)this.secondary;
      // The reply carries the htmlLoaded type and the id of the message that started the load.
      HashMap payload = new HashMap();
      payload.put("messageType", "htmlLoaded");
      payload.put("id", (String)message.get("id"));
      bridge.messenger.send(payload);
   }

   /**
    * Delivers the stored load and media details to the listener's onChunkLoaded.
    */
   @Override
   public void applyToBuffer(Object listener) {
      ((MediaEventListener)listener).onChunkLoaded((LoadDetails)this.primary, (MediaDetails)this.secondary);
   }
}
