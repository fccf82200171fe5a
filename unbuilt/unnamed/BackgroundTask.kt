/*
 * Bundles sixteen coroutine bodies into one class, with the constructor-supplied variant number
 * choosing which body runs. Callers use the two-argument invoke: it builds a fresh copy through
 * create, which binds the incoming argument or the captured values into first and second, then
 * calls invokeSuspend on that copy with the unit value. invokeSuspend casts first and second to
 * the types that body expects and returns its answer directly. The bodies cover several jobs:
 * boolean checks, launching a single job into a shared slot, blocking work that reacts to
 * interrupts, lifecycle and analytics hooks, laying out a privacy screen, loading fonts, an HTTP
 * POST and editing an entries map.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.firebase.analytics.FirebaseAnalytics
import com.cydaren.wordexpert.MainActivity

import java.io.File
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import java.util.concurrent.CancellationException

import sun.misc.Unsafe

// Several suspend lambda bodies share this class; [variant] selects which one runs.
class BackgroundTask : CoroutineLambda, TwoArgFunction {
    /**
     * Chooses the branch in create, invoke and invokeSuspend; any value outside 0 to 14 takes the
     * else branch, which handles the entry-insert body.
     */
    val variant: Int
    /**
     * Either a captured value or the argument passed to invoke, depending on the variant; it is
     * mutable so create can set it after construction.
     */
    var first: Any? = null
    /**
     * Captured value the body works against, such as a job holder, a callback, a preference set or
     * a map key; it is fixed at construction.
     */
    val second: Any?

    constructor(first: Any?, second: Any?, continuation: CoroutineContinuation?, variant: Int) : super(2, continuation) {
        // Used by variants whose first value comes from invoke's argument; first stays null until
        // create assigns it.
        this.variant = variant
        this.first = first
        this.second = second
    }

    constructor(second: Any?, continuation: CoroutineContinuation?, variant: Int) : super(2, continuation) {
        this.variant = variant
        this.second = second
    }

    /**
     * For most variants, this keeps second and stores value in first. Variants 6, 7, 8, 11, 12 and
     * 13 instead copy both captured fields and ignore value. The casts fail fast if a field holds
     * the wrong type.
     */
    override fun create(value: Any?, continuation: CoroutineContinuation?): CoroutineContinuation {
        val variant = this.variant
        val second = this.second
        when (variant) {
            0 -> {
                val task = BackgroundTask(second as StateSource?, continuation, 0)
                task.first = value
                return task
            }
            1 -> {
                val task = BackgroundTask(second as JobHolder?, continuation, 1)
                task.first = value
                return task
            }
            2 -> {
                val task = BackgroundTask(second as StateEntry?, continuation, 2)
                task.first = value
                return task
            }
            3 -> {
                val task = BackgroundTask(second as Action?, continuation, 3)
                task.first = value
                return task
            }
            4 -> {
                val task = BackgroundTask(second as Callback?, continuation, 4)
                task.first = value
                return task
            }
            5 -> {
                val task = BackgroundTask(second as LifecycleBinding?, continuation, 5)
                task.first = value
                return task
            }
            // The captured-pair variants ignore the scope argument, so every call reuses the same
            // first and second.
            6 -> return BackgroundTask(first as Context?, second as MutableStateHolder?, continuation, 6)
            7 -> return BackgroundTask(first as BackNavigator?, second as MutableStateHolder?, continuation, 7)
            8 -> return BackgroundTask(first as SharedPreferences?, second as IntState?, continuation, 8)
            9 -> {
                val task = BackgroundTask(second as StubSource?, continuation, 9)
                task.first = value
                return task
            }
            10 -> {
                val task = BackgroundTask(second as Set<*>?, continuation, 10)
                task.first = value
                return task
            }
            11 -> return BackgroundTask(first as Bitmap?, second as PrivacyScreen?, continuation, 11)
            12 -> return BackgroundTask(first as Context?, second as String?, continuation, 12)
            13 -> return BackgroundTask(first as String?, second as String?, continuation, 13)
            14 -> {
                val task = BackgroundTask(second as String?, continuation, 14)
                task.first = value
                return task
            }
            else -> {
                // Variant 15 and any unknown variant land here, and second must hold an
                // EntryMessage.
                val task = BackgroundTask(second as EntryMessage?, continuation, 15)
                task.first = value
                return task
            }
        }
    }

    /**
     * Always runs the body on a new instance, so this instance's first is never overwritten by a
     * call. Variants 3 to 8 and 11 throw away the body's result and return unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val second = this.second
        val unit = UnitValue.INSTANCE
        when (variant) {
            0 -> return (create(p1, p2 as CoroutineContinuation?) as BackgroundTask).invokeSuspend(unit)
            1 -> return (create(p1 as Scope?, p2 as CoroutineContinuation?) as BackgroundTask).invokeSuspend(unit)
            2 -> return (create(p1 as StateEntry?, p2 as CoroutineContinuation?) as BackgroundTask).invokeSuspend(unit)
            3 -> {
                (create(p1 as Scope?, p2 as CoroutineContinuation?) as BackgroundTask).invokeSuspend(unit)
                return unit
            }
            4 -> {
                (create(p1 as PrefsSnapshot?, p2 as CoroutineContinuation?) as BackgroundTask).invokeSuspend(unit)
                return unit
            }
            5 -> {
                (create(p1 as Scope?, p2 as CoroutineContinuation?) as BackgroundTask).invokeSuspend(unit)
                return unit
            }
            6 -> {
                (create(p1 as Scope?, p2 as CoroutineContinuation?) as BackgroundTask).invokeSuspend(unit)
                return unit
            }
            7 -> {
                (create(p1 as Scope?, p2 as CoroutineContinuation?) as BackgroundTask).invokeSuspend(unit)
                return unit
            }
            8 -> {
                (create(p1 as Scope?, p2 as CoroutineContinuation?) as BackgroundTask).invokeSuspend(unit)
                return unit
            }
            9 -> {
                (create(p1 as Scope?, p2 as CoroutineContinuation?) as BackgroundTask).invokeSuspend(unit)
                throw NullPointerException()
            }
            10 -> return (create(p1 as PrefsSnapshot?, p2 as CoroutineContinuation?) as BackgroundTask).invokeSuspend(unit)
            // Builds the copy directly rather than through create; the result is the same, because
            // create ignores the scope for this variant.
            11 -> {
                p1 as Scope?
                val continuation = p2 as CoroutineContinuation?
                BackgroundTask(first as Bitmap?, second as PrivacyScreen?, continuation, 11).invokeSuspend(unit)
                return unit
            }
            12 -> {
                p1 as Scope?
                val continuation = p2 as CoroutineContinuation?
                return BackgroundTask(first as Context?, second as String?, continuation, 12).invokeSuspend(unit)
            }
            13 -> {
                p1 as Scope?
                val continuation = p2 as CoroutineContinuation?
                return BackgroundTask(first as String?, second as String?, continuation, 13).invokeSuspend(unit)
            }
            14 -> return (create(p1 as StoreMessage?, p2 as CoroutineContinuation?) as BackgroundTask).invokeSuspend(unit)
            else -> return (create(p1 as StoreMessage?, p2 as CoroutineContinuation?) as BackgroundTask).invokeSuspend(unit)
        }
    }

    /**
     * Each branch calls Results.throwOnFailure(result) before its own work, so a failed resume
     * result is rethrown instead of being acted on.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        var flag = false
        var output: Any? = null
        when (variant) {
            0 -> {
                val value = this.first
                Results.throwOnFailure(result)
                // True when a value was passed in or the StateSource reports done; otherwise
                // false.
                return if (value != null || (this.second as StateSource).isDone()) true else flag
            }
            1 -> {
                Results.throwOnFailure(result)
                val scope = this.first as Scope
                val holder = this.second as JobHolder
                // Takes the previous pending job out of the slot, leaving it null, and passes it
                // to the new lambda.
                val pending = holder.jobRef.getAndSet(null) as PendingJob?
                val ref = holder.jobRef
                val job: CoroutineJob = CoroutineBuilders.launch(scope, null, null, LaunchedLambda(pending, holder, null, 16), 3)
                // Tries to publish the new job into the slot; it gives true on success, and false
                // if another job was stored in the meantime.
                while (true) {
                    if (ref.compareAndSet(null, job)) {
                        flag = true
                    } else if (ref.get() == null) {
                        // The compare-and-set can fail while the slot reads null again; in that
                        // case it retries instead of giving up.
                        continue
                    }
                    return flag
                }
            }
            2 -> {
                Results.throwOnFailure(result)
                val entry = this.first as StateEntry
                // Example: a TerminalEntry at version 3 against a second entry at version 5 gives
                // true; any non-terminal entry gives false.
                return if (entry is TerminalEntry && entry.version <= (this.second as StateEntry).version) true else flag
            }
            3 -> {
                val scope = this.first as Scope
                Results.throwOnFailure(result)
                val context: ScopeContext = scope.context()
                val action = this.second as Action
                try {
                    // Registers a completion handler on the scope's job, so cancelling the parent
                    // can interrupt the thread while action runs.
                    val state = InterruptibleState()
                    state.handle = Jobs.invokeOnCompletion(Jobs.job(context), true, state)
                    while (true) {
                        val unsafe: Unsafe = UnsafeAccess.UNSAFE
                        val offset = InterruptibleState.STATE_OFFSET
                        // Reads the state field with a volatile read. Zero, 2 and 3 all continue
                        // on to run action, while any other value is passed to invalidState.
                        val current = unsafe.getIntVolatile(state, offset)
                        if (current != 0) {
                            if (current != 2 && current != 3) {
                                InterruptibleState.invalidState(current)
                                throw NullPointerException()
                            }
                        } else if (!unsafe.compareAndSwapInt(state, offset, current, 0)) {
                            continue
                        }
                        try {
                            action.invoke()
                            return UnitValue.INSTANCE
                        } finally {
                            // Clears the interrupt state whether action returns or throws, so a
                            // late cancellation signal does not outlive the blocking call.
                            state.clearInterrupt()
                        }
                    }
                } catch (e: InterruptedException) {
                    // Converts a thread interrupt into coroutine cancellation and keeps the
                    // InterruptedException as its cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation")
                        .initCause(e)
                }
            }
            4 -> {
                Results.throwOnFailure(result)
                val snapshot = this.first as PrefsSnapshot
                (this.second as Callback).invoke(snapshot)
                return UnitValue.INSTANCE
            }
            5 -> {
                Results.throwOnFailure(result)
                val scope = this.first as Scope
                val binding = this.second as LifecycleBinding
                val lifecycle = binding.lifecycle
                // When the lifecycle is at INITIALIZED or later, the binding is added as its
                // observer. Otherwise the calling scope is cancelled and nothing is registered.
                if ((lifecycle as LifecycleRegistryImpl).currentState.compareTo(LifecycleStage.INITIALIZED) >= 0) {
                    lifecycle.addObserver(binding)
                } else {
                    Jobs.cancel(scope.context(), null)
                }
                return UnitValue.INSTANCE
            }
            6 -> {
                Results.throwOnFailure(result)
                val context = this.first as Context
                // Logs a screen_view event whose single parameter, screen_name, is the current
                // value of the screen state.
                val params = arrayOfNulls<KeyValue>(1)
                val screen: StateValue = this.second as MutableStateHolder
                val stability = MainActivity.stability
                val value = screen.getValue() as String
                params[0] = KeyValue("screen_name", value)
                AnalyticsLogger.logEvent(context, "screen_view", Bundles.bundleOf(params))
                return UnitValue.INSTANCE
            }
            7 -> {
                Results.throwOnFailure(result)
                val screen: StateValue = this.second as MutableStateHolder
                val stability = MainActivity.stability
                // Navigates back from every screen except the one named "Main".
                if (screen.getValue() as String != "Main") {
                    BackNavigator.navigateBack(this.first as BackNavigator)
                }
                return UnitValue.INSTANCE
            }
            8 -> {
                Results.throwOnFailure(result)
                val editor = (this.first as SharedPreferences).edit()
                val fontSize = this.second as IntState
                val stability = MainActivity.stability
                // Saves the font size with apply(), which writes the preference asynchronously,
                // and then reads the state again to report it.
                editor.putInt("resultFontSize", fontSize.intValue()).apply()
                val size = (this.second as IntState).intValue()
                // Double-checked locking creates the shared FirebaseAnalytics instance only once,
                // even when several threads reach this point together.
                if (AnalyticsHolder.instance == null) {
                    synchronized(AnalyticsHolder.lock) {
                        if (AnalyticsHolder.instance == null) {
                            val app = AppHandle.getDefault()
                            app.ensureActive()
                            AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.applicationContext)
                        }
                    }
                }
                val analytics: FirebaseAnalytics = AnalyticsHolder.instance
                // The user property is the font size as text, for example "18".
                analytics.setUserProperty("result_font_size", size.toString())
                return UnitValue.INSTANCE
            }
            9 -> {
                Results.throwOnFailure(result)
                this.first as Scope
                throw NullPointerException()
            }
            10 -> {
                Results.throwOnFailure(result)
                // Collects the name of every key currently in the snapshot.
                val keys = (this.first as PrefsSnapshot).asMap().keys as Iterable<*>
                val names = ArrayList<Any?>(CollectionUtils.collectionSizeOrDefault(keys, 10))
                for (key in keys) {
                    names.add((key as PrefKey).name)
                }
                val required = this.second as Set<*>
                // Gives true if any required name is missing. Example: keys {a, b} with required
                // {a, c} gives true, while required {a} gives false. The shared EmptySets instance
                // gives true; any other empty collection gives false.
                if (required !== EmptySets.INSTANCE) {
                    val iterable = required as Iterable<*>
                    if (iterable !is Collection<*> || !iterable.isEmpty()) {
                        val iterator = iterable.iterator()
                        do {
                            if (!iterator.hasNext()) {
                                return flag
                            }
                        } while (names.contains(iterator.next() as String))
                        flag = true
                    }
                } else {
                    flag = true
                }
                return flag
            }
            11 -> {
                val screen = this.second as PrivacyScreen
                Results.throwOnFailure(result)
                val bitmap = this.first as Bitmap?
                if (bitmap != null) {
                    // A non-null bitmap is shown in the logo view, and the view is made visible.
                    val logo: ImageView? = screen.cmpLogo
                    logo?.setImageBitmap(bitmap)
                    val shownLogo: ImageView? = screen.cmpLogo
                    shownLogo?.visibility = View.VISIBLE
                }
                // Copies the container's current constraints, so only the date picker's top link
                // changes.
                val constraints = LayoutConstraints()
                constraints.copyFrom(screen.privacyContainer)
                val currentLogo: View? = screen.cmpLogo
                // If no logo is visible, the date picker button is placed below the dialog title;
                // otherwise it is placed below the logo.
                if (currentLogo == null || currentLogo.visibility != View.VISIBLE) {
                    val dialogTitle: View? = screen.dialogTitle
                    if (dialogTitle != null) {
                        val datePickerButton: View? = screen.datePickerButton
                        if (datePickerButton != null) {
                            constraints.connectBelow(datePickerButton.id, dialogTitle.id)
                        }
                        val privacyContainer: ConstraintLayout = screen.privacyContainer
                        constraints.applyTo(privacyContainer)
                        // After applying the edited constraints, the container's stored constraint
                        // set is cleared and a new layout pass is requested.
                        privacyContainer.setConstraintSet(null)
                        privacyContainer.requestLayout()
                    }
                } else {
                    val cmpLogo: View? = screen.cmpLogo
                    if (cmpLogo != null) {
                        val datePickerButton: View? = screen.datePickerButton
                        if (datePickerButton != null) {
                            constraints.connectBelow(datePickerButton.id, cmpLogo.id)
                        }
                        val privacyContainer: ConstraintLayout = screen.privacyContainer
                        constraints.applyTo(privacyContainer)
                        privacyContainer.setConstraintSet(null)
                        privacyContainer.requestLayout()
                    }
                }
                return UnitValue.INSTANCE
            }
            // Returns a Typeface for the named font, or null. The cached file is tried first; if
            // it is missing, empty or unreadable, it is deleted and downloaded again, then tried
            // once more.
            12 -> {
                val fontName = this.second as String
                Results.throwOnFailure(result)
                try {
                    val file: File = FontCache.fontFile(this.first as Context, fontName)
                    var typeface: Typeface?
                    if (file.exists() && file.length() > 0L) {
                        // Any error while parsing the file counts as "no typeface" rather than
                        // failing the whole load.
                        typeface = try {
                            Typeface.createFromFile(file)
                        } catch (e: Throwable) {
                            null
                        }
                    } else {
                        typeface = null
                    }
                    if (typeface == null) {
                        if (file.exists()) {
                            AppLog.log(4, "FontManager", "Cached font invalid. Deleting: ${file.absolutePath}", null, false)
                            file.delete()
                        }
                        // The download target is the same cache file, so a good download is reused
                        // by later calls.
                        FontCache.download(file, fontName)
                        if (file.exists() && file.length() > 0L) {
                            typeface = try {
                                Typeface.createFromFile(file)
                            } catch (e: Throwable) {
                                null
                            }
                        } else {
                            typeface = null
                        }
                        // A download that still cannot be parsed is deleted, so the next call does
                        // not take it for a valid cache.
                        if (typeface == null) {
                            AppLog.error("FontManager", "Downloaded font invalid. Deleting: ${file.absolutePath}", null, 12)
                            file.delete()
                        } else {
                            AppLog.debug("Downloaded & cached font OK: $fontName")
                        }
                    } else {
                        AppLog.debug("Using cached font: ${file.absolutePath}")
                    }
                    output = typeface
                } catch (e: Exception) {
                    // An exception from the cache lookup or the download is logged, and the body
                    // returns null.
                    AppLog.error("FontManager", "Font download failed: ${e.message}", null, 12)
                }
                return output
            }
            13 -> {
                Results.throwOnFailure(result)
                val url = URL(this.first as String)
                val body = this.second as String
                // Sends second as a UTF-8 JSON body in a POST to the URL held in first.
                val connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.setRequestProperty("Content-Type", "application/json")
                connection.doOutput = true
                // use closes the writer, and with it the request stream, before the response code
                // is read.
                OutputStreamWriter(connection.outputStream, "UTF-8").use { writer ->
                    writer.write(body)
                    writer.flush()
                }
                val responseCode = connection.responseCode
                // Only status 200 gives a non-null result; any other code is reported, and the
                // body returns null.
                if (responseCode == 200) {
                    connection.disconnect()
                    output = connection
                } else {
                    ErrorReports.report("HTTP error code: $responseCode")
                }
                return output
            }
            // Builds a copy of the store message that lacks the entry for the given key; if the
            // key is missing, the copy has the same entries.
            14 -> {
                Results.throwOnFailure(result)
                val builder: MessageBuilder = (this.first as StoreMessage).toBuilder() as StoreBuilder
                Collections.unmodifiableMap((builder.instance as StoreMessage).getEntriesMap())
                val key = this.second as String
                // copyOnWrite must run before the entries are mutated, so the original message is
                // left unchanged.
                builder.copyOnWrite()
                (builder.instance as StoreMessage).mutableEntries().remove(key)
                // Returns the new message, while the message passed in keeps its old entries.
                return builder.build() as StoreMessage
            }
            else -> {
                Results.throwOnFailure(result)
                val builder: MessageBuilder = (this.first as StoreMessage).toBuilder() as StoreBuilder
                Collections.unmodifiableMap((builder.instance as StoreMessage).getEntriesMap())
                // The entry's own key is its map key, so an entry with an existing key replaces
                // the old one.
                val entry = this.second as EntryMessage
                val key = entry.getKey()
                builder.copyOnWrite()
                (builder.instance as StoreMessage).mutableEntries().put(key, entry)
                // Like the removal body, this returns a new message and does not change the input.
                return builder.build() as StoreMessage
            }
        }
    }
}
