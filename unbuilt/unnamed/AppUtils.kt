/*
 * Gathers top-level helpers: Parcel field writers framed by beginHeader/endHeader or a single
 * writeHeaderWord, composable text, list-item, error and filter-bar functions that keep each
 * argument's flags in 3-bit slots of an int, consent and region handling on wd9 settings, Tink
 * AES-GCM helpers, search analytics, a Murmur3 hash and word splitting. renderAnnotatedText and
 * renderLinkedText build their layout through createTextLayoutNode, and annotated text with links
 * or inline content goes on to renderTextWithInline. classLoader and loaderThread hold the state
 * of the synchronized dynamiteClassLoader getter. applyConsentFilter runs applyPartnerFilters,
 * which sets wd9.p on its first run, before handing partners to that handler.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.autofill.AutofillId
import com.inmobi.cmp.core.model.Vector
import com.inmobi.cmp.model.ChoiceError
import com.cydaren.scrabbleexpert.free.R
import org.xmlpull.v1.XmlPullParser
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.util.AbstractCollection
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Cached result of dynamiteClassLoader. A null read is stored as null, so the getter repeats the
 * lookup on its next access instead of treating null as a final answer.
 */
var classLoader: ClassLoader? = null
/**
 * The thread that dynamiteClassLoader found or started under the dynamiteLoader group. Once set,
 * the getter reuses it and skips the thread-group search.
 */
var loaderThread: Thread? = null
/**
 * Gate for applyConsentFilter: while false, that function runs the partner filters and hands the
 * partners to the stored handler; while true, it does nothing at all.
 */
var choicesEnabled: Boolean = false
var cachedVector: zu2? = null
var sharedLock: lg? = null
var pendingHandler: jd? = null
var pendingResult: qh0? = null
val emptyDefaults = ca0()
val unitScale = ji1(1.0F, 1.0F)
val sequenceOneToFour = intArrayOf(1, 2, 3, 4)
/**
 * Passed to ss.e1 in applyPartnerFilters to choose the partner whose purposes receive the values
 * from vector 72.
 */
val singleFive = intArrayOf(5)
val singleSix = intArrayOf(6)
val twelveValue = yr9(12)
/**
 * y1a, bound in this first registration value, is the same parameter type that
 * validateAesGcmParams checks. The next value and the last one bind the AES-GCM type URL instead
 * of a class, each with the numeric argument shown.
 */
val aesGcmKeyType: t2c = t2c(y1a::class.java, uq9(0.toByte(), 22))
val aesGcmTypeUrl: n2c = n2c("type.googleapis.com/google.crypto.tink.AesGcmKey", rq9(22))
val aesGcmKeyRegistry: l0c = l0c(sz9::class.java, vq9(23))
val aesGcmTemplateKey: f0c = f0c("type.googleapis.com/google.crypto.tink.AesGcmKey", vq9(22))
/**
 * Steps writer forward until target lies strictly between writer.v and writer.u, or until writer.v
 * and target are both 0. Each pass calls L, fires callback.g when writer.x returns true for the
 * current writer.v, and then calls i. The exit test comes before every step, so a target that is
 * already bracketed returns without calling anything.
 */
fun skipToPosition(writer: x06, callback: br, target: Int) {
    while (true) {
        val current = writer.v
        if (target > current && target < writer.u || current == 0 && target == 0) {
            return
        }
        writer.L()
        if (writer.x(writer.v)) {
            callback.g()
        }
        writer.i()
    }
}
/**
 * Bit 1 of flags replaces the given context with fx1.a before ve.F combines it with scope. For
 * example, flags 1 ignores context, while flags 0 or 2 keep it. The f05 producer wraps the channel
 * from wd9.b with SUSPEND, is started with y31.DEFAULT and block, and is returned already running.
 */
fun launchFlow(scope: v31, context: r31, block: dh2, flags: Int): f05 {
    val baseContext: j31 = if ((flags and 1) != 0) fx1.a else context
    val channel = wd9.b(0, 4, fa0.SUSPEND)
    val newContext = ve.F(scope, baseContext)
    val producer = f05(newContext, channel, true, true)
    producer.Z(y31.DEFAULT, producer, block)
    return producer
}
/**
 * Both put helpers convert the value through y63 first and store the converted element in json.a
 * under key. A null Boolean is handed to y63.a unchanged.
 */
fun putBoolean(json: w73, key: String, value: Boolean?) {
    val element = y63.a(value)
    json.a.put(key, element)
}
fun putString(json: w73, key: String, value: String) {
    val element = y63.c(value)
    json.a.put(key, element)
}
/**
 * A key with no entry, or with an entry stored as null, falls back to key.b(). The chosen value
 * must be a wy6, and its a() receives the whole map, so the result can depend on other entries.
 */
fun resolveValue(map: js4, key: o45): Any? {
    val stored = map.get(key)
    return ((if (stored == null) key.b() else stored) as wy6).a(map)
}
fun collectOverrides(
    name: le4,
    membersFromSupertypes: Collection<*>?,
    membersFromCurrent: Collection<*>?,
    classDescriptor: s84?,
    errorReporter: e02,
    overridingUtil: wo4,
    forStaticMembers: Boolean
): LinkedHashSet<*> {
    // The null checks use indices 13 and 15, so their messages name resolveOverrides. A fresh
    // LinkedHashSet goes into the yk1 callback together with errorReporter and the static flag.
    // The set is returned after overridingUtil.h finishes, so it holds whatever that callback
    // added, in insertion order and without duplicates.
    if (membersFromSupertypes == null) {
        throwNullArgument(13)
    }
    if (classDescriptor == null) {
        throwNullArgument(15)
    }
    val set = LinkedHashSet<Any?>()
    overridingUtil.h(
        name, membersFromSupertypes, membersFromCurrent, classDescriptor,
        yk1(errorReporter, set, forStaticMembers)
    )
    return set
}
fun collectOverridesWithDefault(
    name: le4,
    membersFromSupertypes: AbstractCollection<*>?,
    membersFromCurrent: Collection<*>?,
    classDescriptor: s84?,
    errorReporter: e02,
    overridingUtil: wo4
): LinkedHashSet<*> {
    // The non-static entry point checks only classDescriptor itself, with index 3, which names
    // resolveOverridesForNonStaticMembers. It forwards with forStaticMembers false. A null
    // membersFromSupertypes is caught inside collectOverrides instead and is reported under
    // resolveOverrides.
    if (classDescriptor == null) {
        throwNullArgument(3)
    }
    return collectOverrides(
        name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, false
    )
}
fun collectStaticOverrides(
    name: le4,
    membersFromSupertypes: Collection<*>?,
    membersFromCurrent: AbstractCollection<*>?,
    classDescriptor: s84?,
    overridingUtil: wo4
): LinkedHashSet<*> {
    // The static entry point takes es2.o as its error reporter instead of a parameter. It checks
    // its arguments with indices 7 and 9, so the messages name resolveOverridesForStaticMembers,
    // and it forwards with forStaticMembers true.
    val errorReporter = es2.o
    if (membersFromSupertypes == null) {
        throwNullArgument(7)
    }
    if (classDescriptor == null) {
        throwNullArgument(9)
    }
    return collectOverrides(
        name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, true
    )
}
fun logSearchEvent(
    context: Context,
    searchType: so5,
    term: String,
    contentType: String,
    wildcardCount: Int,
    resultCount: Int,
    durationMs: Long
) {
    // Sends one 'search' event with seven parameters. When resultCount is 0, it also sends
    // 'search_no_result', reusing the same bundle. The integer counts are widened to Long before
    // q80.d turns the aq4 pairs into the bundle.
    val params = arrayOfNulls<aq4>(7)
    params[0] = aq4("search_term", term)
    val itemId = searchType.toString()
    params[1] = aq4("item_id", itemId)
    params[2] = aq4("content_type", contentType)
    // input_length is term.length, a count of UTF-16 chars, so 'café' gives 4 and a character
    // outside the BMP counts as 2.
    val inputLength: Long = term.length.toLong()
    params[3] = aq4("input_length", inputLength)
    val wildcards: Long = wildcardCount.toLong()
    params[4] = aq4("wildcard_count", wildcards)
    val results: Long = resultCount.toLong()
    params[5] = aq4("result_count", results)
    val duration: Long = durationMs
    params[6] = aq4("duration_ms", duration)
    val bundle = q80.d(params)
    wd9.C(context, "search", bundle)
    if (resultCount == 0) {
        wd9.C(context, "search_no_result", bundle)
    }
}
/**
 * In exclusive mode, present is first if the set contains it, else second if the set contains it,
 * else null. If present equals first and chosen equals second (as j23.g judges), the result is
 * null. Example: set {A}, first A, second B and chosen B return null. Set {B} with chosen null
 * returns B. Any other non-null chosen wins over present.
 */
fun pickCommonValue(set: Set<*>, first: Any?, second: Any?, chosen: Enum<*>?, exclusive: Boolean): Any? {
    if (exclusive) {
        val present: Any? = when {
            set.contains(first) -> first
            set.contains(second) -> second
            else -> null
        }
        if (j23.g(present, first) && j23.g(chosen, second)) {
            return null
        }
        if (chosen == null) {
            return present
        }
        return chosen
    }
    // Outside exclusive mode, the set goes to ar0.g1. When chosen is non-null, the set is first
    // passed through fv5.g0 with chosen and then ar0.u1.
    return ar0.g1(if (chosen != null) ar0.u1(fv5.g0(set, chosen)) else set)
}
fun reportSearchToCrashlytics(searchType: so5, input: String, dictionary: String, wordCount: Int) {
    // Looks up the w62 component through q62.d(). When the component is absent, the function only
    // logs through sn7.h and records nothing.
    val crashlytics = q62.d().b(w62::class.java) as w62?
    if (crashlytics != null) {
        val keys = HashMap<String, String>()
        keys["search_type"] = searchType.toString()
        keys["input"] = input
        keys["dictionary"] = dictionary
        keys["word_count"] = Integer.toString(wordCount)
        val core = crashlytics.a
        // The map always holds four entries here, so this guard passes and ze(15, core, keys) is
        // always handed to core.o.b. word_count travels as its decimal string.
        if (!keys.isEmpty()) {
            (core.o.b as c61).a(ze(15, core, keys))
        }
        return
    }
    sn7.h("FirebaseCrashlytics component is not present.")
}
fun createTextLayoutNode(
    modifier: n84,
    text: el,
    style: lj6,
    onLayout: sg2?,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    resolver: ed2,
    placeholders: List<*>?,
    onPlaceholderLayout: sg2?,
    controller: vq5?,
    onTextUpdate: sg2?
): n84 {
    // Without a controller, the chain is k84.a followed by a gf6 that receives every text input,
    // including onTextUpdate. With a controller, controller.f is chained first and an hq5 receives
    // the controller in place of onTextUpdate, so onTextUpdate plays no part in that case.
    // modifier always heads the chain.
    if (controller == null) {
        val node = gf6(
            text, style, resolver, onLayout, overflow, softWrap, maxLines, minLines, placeholders,
            onPlaceholderLayout, onTextUpdate
        )
        return modifier.d(k84.a).d(node)
    }
    val node = hq5(
        text, style, resolver, onLayout, overflow, softWrap, maxLines, minLines, placeholders,
        onPlaceholderLayout, controller
    )
    return modifier.d(controller.f).d(node)
}
fun mergeEntries(providers: Array<qn>, parentScope: js4, previousScope: js4): js4 {
    // The result is built from the empty js4.d, not from either scope. A provider is written when
    // its e flag is set or when parentScope lacks its key. The value comes from key.c, given the
    // provider and previousScope's current value for that key, which is null when previousScope
    // has none.
    val empty = js4.d
    val builder = is4(empty)
    for (provider in providers) {
        val key = provider.f as o45
        if (provider.e || !parentScope.containsKey(key)) {
            builder.put(key, key.c(provider, previousScope.get(key) as wy6?))
        }
    }
    return builder.a()
}
fun writeBooleanField(parcel: Parcel, id: Int, value: Boolean?) {
    // A null value writes nothing, so the field is absent rather than false. Otherwise a header
    // word with inline size 4 is followed by 1 or 0 as an int.
    if (value == null) {
        return
    }
    writeHeaderWord(parcel, id, 4)
    parcel.writeInt(if (value) 1 else 0)
}
fun writeBundleField(parcel: Parcel, id: Int, bundle: Bundle?) {
    if (bundle == null) {
        return
    }
    // beginHeader reserves a length word, the bundle follows, and endHeader back-fills the byte
    // count. The field's size is therefore recorded ahead of its data.
    val start = beginHeader(parcel, id)
    parcel.writeBundle(bundle)
    endHeader(parcel, start)
}
fun writeByteArrayField(parcel: Parcel, id: Int, bytes: ByteArray?) {
    if (bytes == null) {
        return
    }
    val start = beginHeader(parcel, id)
    parcel.writeByteArray(bytes)
    endHeader(parcel, start)
}
fun writeByteArrayArrayField(parcel: Parcel, id: Int, arrays: Array<ByteArray?>?) {
    if (arrays == null) {
        return
    }
    // Writes the outer count and then each inner array with writeByteArray, which writes a null
    // inner array as a length of -1. The whole block shares one header.
    val start = beginHeader(parcel, id)
    val length = arrays.size
    parcel.writeInt(length)
    for (index in 0 until length) {
        parcel.writeByteArray(arrays[index])
    }
    endHeader(parcel, start)
}
fun writeBinderField(parcel: Parcel, id: Int, binder: IBinder?) {
    if (binder == null) {
        return
    }
    val start = beginHeader(parcel, id)
    parcel.writeStrongBinder(binder)
    endHeader(parcel, start)
}
fun writeIntArrayField(parcel: Parcel, id: Int, values: IntArray?) {
    if (values == null) {
        return
    }
    val start = beginHeader(parcel, id)
    parcel.writeIntArray(values)
    endHeader(parcel, start)
}
fun writeIntegerListField(parcel: Parcel, id: Int, list: List<Int>?) {
    if (list == null) {
        return
    }
    // The count is followed by each element as a raw int inside one header; for example, [7, 9]
    // gives 2, 7, 9.
    val start = beginHeader(parcel, id)
    val size = list.size
    parcel.writeInt(size)
    for (index in 0 until size) {
        parcel.writeInt(list[index])
    }
    endHeader(parcel, start)
}
fun writeIntegerField(parcel: Parcel, id: Int, value: Int?) {
    if (value == null) {
        return
    }
    writeHeaderWord(parcel, id, 4)
    parcel.writeInt(value)
}
fun writeLongField(parcel: Parcel, id: Int, value: Long?) {
    if (value == null) {
        return
    }
    // Fixed-size fields skip beginHeader and endHeader: the 8-byte size sits in the upper 16 bits
    // of the single header word.
    writeHeaderWord(parcel, id, 8)
    parcel.writeLong(value)
}
fun writeParcelableField(parcel: Parcel, id: Int, parcelable: Parcelable?, flags: Int) {
    if (parcelable == null) {
        return
    }
    // The parcelable writes itself right after the header with the caller's flags. No presence
    // marker is written, because a null parcelable produces no field at all.
    val start = beginHeader(parcel, id)
    parcelable.writeToParcel(parcel, flags)
    endHeader(parcel, start)
}
fun writeStringField(parcel: Parcel, id: Int, value: String?) {
    if (value == null) {
        return
    }
    val start = beginHeader(parcel, id)
    parcel.writeString(value)
    endHeader(parcel, start)
}
fun writeStringArrayField(parcel: Parcel, id: Int, values: Array<String>?) {
    if (values == null) {
        return
    }
    val start = beginHeader(parcel, id)
    parcel.writeStringArray(values)
    endHeader(parcel, start)
}
fun writeStringListField(parcel: Parcel, id: Int, list: List<String>?) {
    if (list == null) {
        return
    }
    val start = beginHeader(parcel, id)
    parcel.writeStringList(list)
    endHeader(parcel, start)
}
fun throwNullArgument(index: Int): Nothing {
    // Builds the message from three tables keyed by index. The argument name runs from 1/7/13
    // membersFromSupertypes to 5/11/17 overridingUtil; 20 is annotationClass, and everything else
    // is 'name'. Methods are: 6-11 static, 12-17 resolveOverrides, 19-20
    // getAnnotationParameterByName, and the non-static variant otherwise. Example: 13 yields
    // "Argument for @NotNull parameter 'membersFromSupertypes' of
    // kotlin/reflect/.../DescriptorResolverUtils.resolveOverrides must not be null".
    val template: String
    when (index) {
        18 -> template = "@NotNull method %s.%s must not return null"
        else -> template = "Argument for @NotNull parameter '%s' of %s.%s must not be null"
    }
    // Index 18 alone uses the two-slot return template, so its array has two elements and the
    // third when leaves it untouched.
    val args = arrayOfNulls<Any>(if (index != 18) 3 else 2)
    when (index) {
        1, 7, 13 -> args[0] = "membersFromSupertypes"
        2, 8, 14 -> args[0] = "membersFromCurrent"
        3, 9, 15 -> args[0] = "classDescriptor"
        4, 10, 16 -> args[0] = "errorReporter"
        5, 11, 17 -> args[0] = "overridingUtil"
        18 -> args[0] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
        20 -> args[0] = "annotationClass"
        else -> args[0] = "name"
    }
    when (index) {
        18 -> args[1] = "resolveOverrides"
        else -> args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
    }
    when (index) {
        18 -> {
        }
        6, 7, 8, 9, 10, 11 -> args[2] = "resolveOverridesForStaticMembers"
        12, 13, 14, 15, 16, 17 -> args[2] = "resolveOverrides"
        19, 20 -> args[2] = "getAnnotationParameterByName"
        else -> args[2] = "resolveOverridesForNonStaticMembers"
    }
    val message = String.format(template, *args)
    // Only index 18 throws IllegalStateException; every other index, including ones not listed
    // above, throws IllegalArgumentException.
    if (index != 18) {
        throw IllegalArgumentException(message)
    } else {
        throw IllegalStateException(message)
    }
}
fun writeParcelableArrayField(parcel: Parcel, id: Int, parcelables: Array<Parcelable?>?, flags: Int) {
    if (parcelables == null) {
        return
    }
    // Each element gets its own marker word: 0 for null, or a placeholder 1 that is overwritten
    // with the element's byte length once the element is written. Example: an element writing 24
    // bytes leaves 24 in its marker word.
    val start = beginHeader(parcel, id)
    val length = parcelables.size
    parcel.writeInt(length)
    for (index in 0 until length) {
        val parcelable = parcelables[index]
        if (parcelable == null) {
            parcel.writeInt(0)
        } else {
            val sizePosition = parcel.dataPosition()
            parcel.writeInt(1)
            val bodyStart = parcel.dataPosition()
            parcelable.writeToParcel(parcel, flags)
            val bodyEnd = parcel.dataPosition()
            // The cursor jumps back to the marker, writes the length, and then returns to bodyEnd.
            // Without that last step, the next element would overwrite this element's body.
            parcel.setDataPosition(sizePosition)
            parcel.writeInt(bodyEnd - bodyStart)
            parcel.setDataPosition(bodyEnd)
        }
    }
    endHeader(parcel, start)
}
fun drawTextItem(
    onClick: pg2,
    containerColor: Long,
    contentColor: Long,
    index: Int,
    label: String,
    height: Float,
    textSize: Float,
    enabledParam: Boolean,
    elevationParam: Float,
    composer: wi2,
    changed: Int,
    defaults: Int
) {
    var enabled = enabledParam
    var elevation = elevationParam
    // Each argument gets a 3-bit slot in dirty, holding the higher flag when the composer check
    // returns true; for example, onClick gives 4 instead of 2. The slots run in parameter order
    // from bit 1 upward.
    composer.b0(-1851890892)
    val dirty = changed or (if (composer.h(onClick)) 4 else 2) or (if (composer.e(containerColor)) 32 else 16) or
            (if (composer.e(contentColor)) 256 else 128) or (if (composer.d(index)) 2048 else 1024) or
            (if (composer.f(label)) 16384 else 8192) or (if (composer.c(height)) 131072 else 65536) or
            (if (composer.c(textSize)) 1048576 else 524288)
    // defaults bit 0x80 marks enabled as omitted and bit 0x100 marks elevation as omitted. Their
    // slots are then filled with both flags (0xc00000 and 0x6000000), and the body substitutes
    // true and 0.0F.
    val enabledDefault = defaults and 0x80
    val dirtyEnabled = if (enabledDefault != 0) dirty or 0xc00000 else dirty or (if (composer.g(enabled)) 8388608 else 4194304)
    val elevationDefault = defaults and 0x100
    val dirtyAll = if (elevationDefault != 0) dirtyEnabled or 0x6000000 else dirtyEnabled or (if (composer.c(elevation)) 67108864 else 33554432)
    // The second argument is true when bit 0 is set or when any of the nine slots in 0x2492493
    // lacks its lower flag; 38347922 is 0x2492492, every lower flag set and nothing else.
    if (composer.S(dirtyAll and 1, (dirtyAll and 0x2492493) != 38347922)) {
        if (enabledDefault != 0) {
            enabled = true
        }
        elevation = if (elevationDefault != 0) 0.0F else elevation
        val shape = wg5.a
        // The height reaches za6.c through rz5.h applied to k84.a. The content is a lambda built
        // from index, textSize, label and contentColor. The packed int moves dirtyAll's flags to
        // new bit positions for the forwarded arguments.
        za6.c(
            onClick, rz5.h(k84.a, height), enabled, shape, containerColor, 0L, 0.0F, elevation, null, null,
            hz3.E(-1319771575, sn5(index, textSize, label, contentColor), composer),
            composer,
            dirtyAll and 0xe or (dirtyAll shr 15 and 0x380) or (dirtyAll shl 9 and 0xe000) or (dirtyAll shr 3 and 0x1c00000),
            864
        )
    } else {
        composer.V()
    }
    // When composer.t() returns a value, its d field receives a tn5 carrying enabled and elevation
    // after defaults, together with the changed and defaults received.
    val scope = composer.t()
    if (scope != null) {
        scope.d = tn5(
            onClick, containerColor, contentColor, index, label, height, textSize, enabled, elevation, changed,
            defaults
        )
    }
}
fun writeParcelableListField(parcel: Parcel, id: Int, list: List<Parcelable?>?) {
    if (list == null) {
        return
    }
    // Uses the same per-element framing as writeParcelableArrayField, except that elements are
    // always written with flags 0.
    val start = beginHeader(parcel, id)
    val size = list.size
    parcel.writeInt(size)
    for (index in 0 until size) {
        val parcelable = list[index]
        if (parcelable == null) {
            parcel.writeInt(0)
        } else {
            val sizePosition = parcel.dataPosition()
            parcel.writeInt(1)
            val bodyStart = parcel.dataPosition()
            parcelable.writeToParcel(parcel, 0)
            val bodyEnd = parcel.dataPosition()
            parcel.setDataPosition(sizePosition)
            parcel.writeInt(bodyEnd - bodyStart)
            parcel.setDataPosition(bodyEnd)
        }
    }
    endHeader(parcel, start)
}
fun renderAnnotatedText(
    text: el,
    modifier: n84,
    style: lj6,
    onLayout: sg2,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    inlineContent: Map<Any?, *>?,
    composer: wi2,
    changed: Int,
    changed1: Int
) {
    // A slot is only checked when the caller left its bits at zero; otherwise the caller's bits
    // are kept. With a registrar, a vq5 controller is built from a selectable id and the highlight
    // color. Text without links or an in-range inline-content annotation is laid out right here.
    // Other text goes to renderTextWithInline.
    composer.b0(-1343466571)
    var dirty: Int
    // (changed and 6) == 0 means the caller supplied no flag for text; each following test moves
    // three bits per argument (0x30, 0x180 and so on).
    if ((changed and 6) == 0) {
        dirty = (if (composer.f(text)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(style)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(onLayout)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.d(overflow)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.g(softWrap)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.d(maxLines)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.d(minLines)) 8388608 else 4194304)
    }
    // Bits 0x30000000 are always set, so the tenth slot holds both flags whatever the caller
    // passed.
    val dirtyAll = ((if ((0x6000000 and changed) == 0) dirty or (if (composer.h(inlineContent)) 67108864 else 33554432) else dirty)) or 0x30000000
    val dirty1: Int
    if ((changed1 and 6) == 0) {
        dirty1 = changed1 or (if (if ((changed1 and 8) == 0) composer.f(null) else composer.h(null)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    // The mask and 306783378 (0x12492492) test bit 0 and ten lower flags. The body also runs when
    // dirty1's two low bits are anything other than 2.
    if (composer.S(dirtyAll and 1, (dirtyAll and 0x12492493) != 306783378 || (dirty1 and 3) != 2)) {
        rp9.w(minLines, maxLines)
        val registrar = composer.j(sr5.a) as rr5?
        val empty = nv0.a
        val controller: vq5?
        if (registrar != null) {
            composer.a0(1588268245)
            val highlightColor = (composer.j(gj6.a) as fj6).b
            val inputs = arrayOf<Any?>(registrar)
            val save = yg(registrar, 2)
            val restore = r5(17)
            val saver = jra(22, save, restore)
            val registrarChanged = composer.h(registrar)
            var cached = composer.P()
            // The value from composer.P() is replaced and handed to composer.k0 when the registrar
            // check is true or the value equals nv0.a. The same test guards every cached value in
            // these functions.
            if (registrarChanged || cached == empty) {
                cached = x40(registrar, 0)
                composer.k0(cached)
            }
            // The selectable id comes from lu2.Z, called with the registrar as input, jra wrapping
            // the yg/r5 pair as saver, and the x40 producer. A change in the id, the registrar or
            // the highlight color creates a new vq5.
            val selectableId = (lu2.Z(inputs, saver, cached as pg2, composer, 0) as Number).toLong()
            val invalid = composer.e(selectableId) or composer.f(registrar) or composer.e(highlightColor)
            var cachedController = composer.P()
            if (invalid || cachedController == empty) {
                cachedController = vq5(selectableId, registrar, highlightColor)
                composer.k0(cachedController)
            }
            controller = cachedController as vq5
            composer.p(false)
        } else {
            composer.a0(1588759409)
            composer.p(false)
            controller = null
        }
        val emptyPair = il.a
        val textLength = text.b.length
        val annotations = text.a
        var hasInlineContent = false
        // An annotation counts only when its item is an s76, its tag is the inline-content string,
        // and fl.b accepts its range against 0..textLength. The first match ends the scan, and a
        // null list means no inline content.
        if (annotations != null) {
            val size = annotations.size
            for (index in 0 until size) {
                val range = annotations[index] as dl
                if (range.a is s76 && "androidx.compose.foundation.text.inlineContent" == range.d &&
                    fl.b(0, textLength, range.b, range.c)
                ) {
                    hasInlineContent = true
                    break
                }
            }
        }
        val hasLinks = qm9.J(text)
        val resolver = composer.j(uw0.k) as ed2
        // Plain text takes this branch: layout comes from createTextLayoutNode with no
        // placeholders, and the node is emitted here with measure policy sf.g.
        if (!hasInlineContent && !hasLinks) {
            composer.a0(1589006262)
            f50.a(text, style, resolver, null, composer)
            val layoutModifier = createTextLayoutNode(
                modifier, text, style, onLayout, overflow, softWrap, maxLines, minLines, resolver, null, null,
                controller, null
            )
            val measurePolicy = sf.g
            val compositeKeyHash = java.lang.Long.hashCode(composer.T)
            val materialized = c67.D(composer, layoutModifier)
            val locals = composer.l()
            val factory = gv0.b
            composer.d0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.n0()
            }
            r70.C(gv0.f, composer, measurePolicy)
            r70.C(gv0.e, composer, locals)
            r70.B(composer, gv0.h)
            r70.C(gv0.d, composer, materialized)
            val keyHash: Int = compositeKeyHash
            r70.C(gv0.g, composer, keyHash)
            composer.p(true)
            composer.p(false)
        } else {
            composer.a0(1590022070)
            // A text slot of exactly 4 means only its higher flag is set. A new state from
            // rp9.n(text) then replaces the stored one; otherwise the state keeps its earlier
            // text.
            val textChanged = if ((dirtyAll and 0xe) == 4) 1 else 0
            var cached = composer.P()
            if (textChanged != 0 || cached == empty) {
                cached = rp9.n(text)
                composer.k0(cached)
            }
            val textState = cached as dd4
            val currentText = textState.getValue() as el
            val stateChanged = composer.f(textState)
            var cachedUpdater = composer.P()
            if (stateChanged || cachedUpdater == empty) {
                cachedUpdater = oi(textState, 2)
                composer.k0(cachedUpdater)
            }
            val onTextUpdate = cachedUpdater as sg2
            // Both packed ints regroup dirtyAll's slots into renderTextWithInline's parameter
            // order. For example, shr 3 moves modifier's slot (bits 4-6) into that function's
            // first slot (bits 1-3).
            val shifted = dirtyAll shl 6
            renderTextWithInline(
                modifier, currentText, onLayout, hasInlineContent, inlineContent, style, overflow, softWrap, maxLines,
                minLines, resolver, controller, onTextUpdate, composer,
                (dirtyAll shr 3 and 0x38e) or (dirtyAll shr 12 and 0xe000) or (dirtyAll shl 9 and 0x70000) or
                        (0x380000 and shifted) or (0x1c00000 and shifted) or (0xe000000 and shifted) or
                        (shifted and 0x70000000),
                (dirty1 shl 12 and 0xe000) or (dirtyAll shr 21 and 0x380)
            )
            composer.p(false)
        }
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = a50(
            text, modifier, style, onLayout, overflow, softWrap, maxLines, minLines, inlineContent, changed,
            changed1
        )
    }
}
fun growCapacity(oldCapacity: Int, minCapacity: Int): Int {
    // Returns oldCapacity when it already suffices. Otherwise grows by half plus one, and if that
    // is still short, uses the next power of two at or above minCapacity. Example: old 10 and min
    // 40 give 16 first, which is too small, so highestOneBit(39) shl 1 gives 64.
    if (minCapacity >= 0) {
        if (minCapacity <= oldCapacity) {
            return oldCapacity
        }
        var newCapacity = oldCapacity + (oldCapacity shr 1) + 1
        if (newCapacity < minCapacity) {
            newCapacity = Integer.highestOneBit(minCapacity - 1) shl 1
        }
        // Large sizes can overflow: minCapacity 1500000000 gives 1073741824 shl 1, which is
        // negative, so the result is clamped to Int.MAX_VALUE.
        return if (newCapacity < 0) Int.MAX_VALUE else newCapacity
    }
    // A negative minCapacity goes to ux6.i with the message; 0 is returned only if that call
    // returns normally.
    ux6.i("cannot store more than Integer.MAX_VALUE elements")
    return 0
}
fun renderLinkedText(
    text: String,
    modifier: n84,
    style: lj6,
    overflowParam: Int,
    softWrapParam: Boolean,
    maxLines: Int,
    minLinesParam: Int,
    composer: wi2,
    changed: Int,
    defaults: Int
) {
    var overflow = overflowParam
    var softWrap = softWrapParam
    var minLines = minLinesParam
    composer.b0(-1040751001)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.f(text)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(style)) 256 else 128)
    }
    var controller: vq5? = null
    // The fourth slot checks a null value that is not among the parameters. defaults bit 8 fills
    // it with both flags instead.
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(null)) 2048 else 1024)
    }
    val overflowDefault = defaults and 0x10
    if (overflowDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.d(overflow)) 16384 else 8192)
    }
    val softWrapDefault = defaults and 0x20
    if (softWrapDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.g(softWrap)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.d(maxLines)) 1048576 else 524288)
    }
    val minLinesDefault = defaults and 0x80
    if (minLinesDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.d(minLines)) 8388608 else 4194304)
    }
    // The ninth slot (0x6000000) is always both flags. The tenth takes both flags when defaults
    // bit 0x200 is set; otherwise it gets a flag from checking null, through f or h depending on
    // bit 0x40000000.
    var dirtyAll = dirty or 0x6000000
    if ((defaults and 0x200) != 0) {
        dirtyAll = dirty or 0x36000000
    } else if ((0x30000000 and changed) == 0) {
        dirtyAll = dirtyAll or (if (if ((0x40000000 and changed) == 0) composer.f(null) else composer.h(null)) 536870912 else 268435456)
    }
    val finalMinLines: Int
    val finalOverflow: Int
    val finalSoftWrap: Boolean
    if (composer.S(dirtyAll and 1, (dirtyAll and 0x12492493) != 306783378)) {
        // Defaults are applied only when the body runs: an omitted overflow becomes 1, softWrap
        // true and minLines 1.
        if (overflowDefault != 0) {
            overflow = 1
        }
        if (softWrapDefault != 0) {
            softWrap = true
        }
        if (minLinesDefault != 0) {
            minLines = 1
        }
        rp9.w(minLines, maxLines)
        val registrar = composer.j(sr5.a) as rr5?
        if (registrar != null) {
            composer.a0(356423075)
            val highlightColor = (composer.j(gj6.a) as fj6).b
            val inputs = arrayOf<Any?>(registrar)
            val save = yg(registrar, 2)
            val restore = r5(17)
            val saver = jra(22, save, restore)
            val registrarChanged = composer.h(registrar)
            var cached = composer.P()
            val empty = nv0.a
            if (registrarChanged || cached == empty) {
                cached = x40(registrar, 1)
                composer.k0(cached)
            }
            val selectableId = (lu2.Z(inputs, saver, cached as pg2, composer, 0) as Number).toLong()
            val invalid = composer.e(selectableId) or composer.f(registrar) or composer.e(highlightColor)
            var cachedController = composer.P()
            if (invalid || cachedController == empty) {
                cachedController = vq5(selectableId, registrar, highlightColor)
                composer.k0(cachedController)
            }
            controller = cachedController as vq5
            composer.p(false)
        } else {
            composer.a0(356914239)
            composer.p(false)
        }
        val resolver = composer.j(uw0.k) as ed2
        val executor = composer.j(f50.a) as Executor?
        if (executor != null && f50.b(text.length)) {
            composer.a0(1254298614)
            val fontLoader = composer.j(uw0.n) as bj3
            val density = composer.j(uw0.h) as gi1
            try {
                executor.execute(e50(style, fontLoader, text, density, resolver, 0))
            } catch (e: RejectedExecutionException) {
                // Prefetching is optional; a busy executor is ignored.
            }
            composer.p(false)
        } else {
            composer.a0(1255914055)
            composer.p(false)
        }
        val layoutModifier: n84
        // Without a controller, the modifier gets an hj6 built from the plain String. With a
        // controller, the text is wrapped in el and sent through createTextLayoutNode, so
        // controller.f is chained in.
        if (controller == null) {
            composer.a0(357875859)
            composer.p(false)
            // The final values are the ones after defaults, so the object stored at the end
            // carries them. In the skipped branch they are the values received.
            finalOverflow = overflow
            finalSoftWrap = softWrap
            finalMinLines = minLines
            layoutModifier = modifier.d(hj6(text, style, resolver, finalOverflow, finalSoftWrap, maxLines, finalMinLines))
        } else {
            finalMinLines = minLines
            finalOverflow = overflow
            finalSoftWrap = softWrap
            composer.a0(357232113)
            layoutModifier = createTextLayoutNode(
                modifier, el(text), style, null, finalOverflow, finalSoftWrap, maxLines, finalMinLines,
                composer.j(uw0.k) as ed2, null, null, controller, null
            )
            composer.p(false)
        }
        val measurePolicy = sf.g
        val compositeKeyHash = java.lang.Long.hashCode(composer.T)
        val materialized = c67.D(composer, layoutModifier)
        val locals = composer.l()
        val factory = gv0.b
        composer.d0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.n0()
        }
        r70.C(gv0.f, composer, measurePolicy)
        r70.C(gv0.e, composer, locals)
        r70.B(composer, gv0.h)
        r70.C(gv0.d, composer, materialized)
        val keyHash: Int = compositeKeyHash
        r70.C(gv0.g, composer, keyHash)
        composer.p(true)
    } else {
        composer.V()
        finalSoftWrap = softWrap
        finalOverflow = overflow
        finalMinLines = minLines
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = z40(text, modifier, style, finalOverflow, finalSoftWrap, maxLines, finalMinLines, changed, defaults)
    }
}
/**
 * Murmur3 32-bit variant.
 */
fun murmurHash3(s: String): Int {
    // Hashes the UTF-8 bytes rather than UTF-16 chars, with seed 0, so 'é' contributes two bytes
    // and length counts bytes.
    val bytes = s.toByteArray(StandardCharsets.UTF_8)
    val length = bytes.size
    var result: Int = 0
    var offset: Int = 0
    var hash: Int = 0
    // 3 .inv() is -4, so alignedLength rounds length down to a multiple of four: 7 bytes give 4,
    // leaving one block and a 3-byte tail.
    val alignedLength: Int = length and 3 .inv()
    while (offset < alignedLength) {
        // Bytes are assembled little-endian. The top byte is not masked, because shl 24 drops its
        // sign-extended bits anyway.
        var block: Int = bytes[offset++].toInt() and 255 or
                (bytes[offset++].toInt() and 255 shl 8) or
                (bytes[offset++].toInt() and 255 shl 16) or
                (bytes[offset++].toInt() shl 24)
        block *= 0xcc9e2d51.toInt()
        block = block shl 15 or (block ushr 17)
        hash = hash xor (block * 0x1b873593)
        hash = hash shl 13 or (hash ushr 19)
        // Subtracting 0x19ab949c is the same as adding 0xe6546b64 modulo 2^32.
        hash = hash * 5 - 0x19ab949c
    }
    val remainder = length and 3
    var tail: Int = 0
    // The nested ifs act as a switch on the 1 to 3 leftover bytes. A remainder of 0 passes every
    // test without a match and leaves hash unchanged.
    if (remainder != 1) {
        if (remainder != 2) {
            if (remainder == 3) {
                tail = tail xor (bytes[alignedLength + 2].toInt() and 255 shl 16)
                tail = tail xor (bytes[alignedLength + 1].toInt() and 255 shl 8)
                tail = (bytes[alignedLength].toInt() and 255 xor tail) * 0xcc9e2d51.toInt()
                hash = hash xor (tail shl 15 or (tail ushr 17)) * 0x1b873593
            }
        } else {
            tail = tail xor (bytes[alignedLength + 1].toInt() and 255 shl 8)
            tail = (bytes[alignedLength].toInt() and 255 xor tail) * 0xcc9e2d51.toInt()
            hash = hash xor (tail shl 15 or (tail ushr 17)) * 0x1b873593
        }
    } else {
        tail = (bytes[alignedLength].toInt() and 255) * 0xcc9e2d51.toInt()
        hash = hash xor (tail shl 15 or (tail ushr 17)) * 0x1b873593
    }
    // The finish XORs in the byte length, then applies the 16/13/16 shift and multiply steps, so
    // every input bit can affect every output bit.
    result = length xor hash
    result = result xor (result ushr 16)
    result *= 0x85ebca6b.toInt()
    result = result xor (result ushr 13)
    result *= 0xc2b2ae35.toInt()
    return result xor (result ushr 16)
}
fun drawErrorScreen(onRetry: pg2, composer: wi2, changed: Int) {
    composer.b0(1258341650)
    // Only onRetry is tracked, in one slot holding 4 or 2. The body lays out, through the column
    // policy from xr0.a, an icon sized by rz5.h with 48, the legal_error string, and an oa0.b
    // element bound to onRetry, separated by two rsb.h calls with 16.
    val dirty = changed or (if (composer.h(onRetry)) 4 else 2)
    if (composer.S(dirty and 1, (dirty and 3) != 2)) {
        val modifier = ve.H(rz5.c, 32.0F)
        val columnPolicy = xr0.a(t76.d, in9.n, composer, 54)
        val compositeKeyHash = java.lang.Long.hashCode(composer.T)
        val locals = composer.l()
        val materialized = c67.D(composer, modifier)
        val factory = gv0.b
        composer.d0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.n0()
        }
        r70.C(gv0.f, composer, columnPolicy)
        r70.C(gv0.e, composer, locals)
        val keyHash: Int = compositeKeyHash
        r70.C(gv0.g, composer, keyHash)
        r70.B(composer, gv0.h)
        r70.C(gv0.d, composer, materialized)
        // The icon is built once and kept in the shared wh0.r, so later calls reuse the stored
        // object rather than rebuilding the path.
        var icon = wh0.r
        if (icon == null) {
            // A 24 by 24 vector whose path holds three closed subpaths, each ended by path.b().
            val builder = yu2("Filled.CloudOff", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
            val defaultFillType = c07.a
            val fill = b36(hr0.b)
            val path = fr4()
            path.i(19.35F, 10.04F)
            path.c(18.67F, 6.59F, 15.64F, 4.0F, 12.0F, 4.0F)
            path.d(-1.48F, 0.0F, -2.85F, 0.43F, -4.01F, 1.17F)
            path.h(1.46F, 1.46F)
            path.c(10.21F, 6.23F, 11.08F, 6.0F, 12.0F, 6.0F)
            path.d(3.04F, 0.0F, 5.5F, 2.46F, 5.5F, 5.5F)
            path.m(0.5F)
            path.e(19.0F)
            path.d(1.66F, 0.0F, 3.0F, 1.34F, 3.0F, 3.0F)
            path.d(0.0F, 1.13F, -0.64F, 2.11F, -1.56F, 2.62F)
            path.h(1.45F, 1.45F)
            path.c(23.16F, 18.16F, 24.0F, 16.68F, 24.0F, 15.0F)
            path.d(0.0F, -2.64F, -2.05F, -4.78F, -4.65F, -4.96F)
            path.b()
            path.i(3.0F, 5.27F)
            path.h(2.75F, 2.74F)
            path.c(2.56F, 8.15F, 0.0F, 10.77F, 0.0F, 14.0F)
            path.d(0.0F, 3.31F, 2.69F, 6.0F, 6.0F, 6.0F)
            path.f(11.73F)
            path.h(2.0F, 2.0F)
            path.g(21.0F, 20.73F)
            path.g(4.27F, 4.0F)
            path.g(3.0F, 5.27F)
            path.b()
            path.i(7.73F, 10.0F)
            path.h(8.0F, 8.0F)
            path.e(6.0F)
            path.d(-2.21F, 0.0F, -4.0F, -1.79F, -4.0F, -4.0F)
            path.k(1.79F, -4.0F, 4.0F, -4.0F)
            path.f(1.73F)
            path.b()
            yu2.a(builder, path.a, fill)
            icon = builder.b()
            wh0.r = icon
        }
        val baseModifier = k84.a
        val iconModifier = rz5.h(baseModifier, 48.0F)
        val colorsLocal = qr0.a
        cu2.a(icon, null, iconModifier, (composer.j(colorsLocal) as or0).s, composer, 432, 0)
        rsb.h(composer, rz5.e(baseModifier, 16.0F))
        val message = ev3.K(R.string.legal_error, composer)
        val textStyle = (composer.j(au6.a) as yt6).k
        pi6.b(
            message, null, (composer.j(colorsLocal) as or0).s, 0L, null, 0L, df6(3), 0L, 0, false, 0, 0, textStyle,
            composer, 0, 0, 130042
        )
        rsb.h(composer, rz5.e(baseModifier, 16.0F))
        oa0.b(onRetry, null, false, null, null, null, null, ms0.e, composer, (dirty and 0xe) or 0x30000000, 510)
        composer.p(true)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = n(onRetry, changed)
    }
}
/**
 * Finds or starts the "GmsDynamite" thread once and caches its context class loader.
 */
@get:Synchronized
val dynamiteClassLoader: ClassLoader?
    get() {
        // Fast path: a cached loader is returned without touching thread groups. The @Synchronized
        // getter keeps two callers from running the search and starting threads at the same time.
        var loader: ClassLoader? = classLoader
        if (loader == null) {
            var thread: Thread? = loaderThread
            loader = null
            if (thread == null) {
                // The search starts from the main looper thread's group. If that group is null, no
                // thread is found, and loader stays null.
                val threadGroup = Looper.getMainLooper().thread.threadGroup
                if (threadGroup == null) {
                    thread = null
                } else {
                    // Enumeration and creation run under a lock on Void::class.java, so any other
                    // code synchronizing on that class object waits for this block.
                    synchronized(Void::class.java) {
                        try {
                            val activeGroupCount = threadGroup.activeGroupCount()
                            val groups = arrayOfNulls<ThreadGroup>(activeGroupCount)
                            threadGroup.enumerate(groups)
                            var group: ThreadGroup? = null
                            for (index in 0 until activeGroupCount) {
                                val candidate = groups[index]!!
                                if ("dynamiteLoader" == candidate.name) {
                                    group = candidate
                                    break
                                }
                            }
                            // Reuses an existing dynamiteLoader group under the main group, or
                            // creates one. A new group has no threads, so the search below finds
                            // nothing and a GmsDynamite thread is started.
                            val dynamiteGroup = group ?: ThreadGroup(threadGroup, "dynamiteLoader")
                            val activeCount = dynamiteGroup.activeCount()
                            val threads = arrayOfNulls<Thread>(activeCount)
                            dynamiteGroup.enumerate(threads)
                            for (index in 0 until activeCount) {
                                val candidate = threads[index]!!
                                if ("GmsDynamite" == candidate.name) {
                                    thread = candidate
                                    break
                                }
                            }
                            if (thread == null) {
                                val created = et(dynamiteGroup, "GmsDynamite")
                                thread = created
                                // The new thread's context class loader is set to null before
                                // start. The later read therefore returns null unless other code
                                // sets one on that thread, and the cache stays empty.
                                created.contextClassLoader = null
                                created.start()
                            }
                        } catch (e: SecurityException) {
                            val message = e.message
                            // 39 is the length of the fixed prefix, so the builder is presized for
                            // the prefix plus the message. A missing message counts as 'null',
                            // which is also what append writes.
                            val capacity = message.toString().length + 39
                            Log.w(
                                "DynamiteLoaderV2CL",
                                StringBuilder(capacity).append("Failed to enumerate thread/threadgroup ").append(
                                    message
                                ).toString()
                            )
                        }
                    }
                }
                // The thread is stored even if the class loader read below fails. Once a thread is
                // known, the group search is not repeated.
                loaderThread = thread
            }
            val lock = thread
            if (lock != null) {
                // The loader is read while holding the thread's monitor. loaderThread refers to
                // the same object as thread here, because of the assignment above or because
                // thread was read from it.
                synchronized(lock) {
                    try {
                        loader = loaderThread!!.contextClassLoader
                    } catch (e: SecurityException) {
                        val message = e.message
                        val capacity = message.toString().length + 41
                        Log.w(
                            "DynamiteLoaderV2CL",
                            StringBuilder(capacity).append("Failed to get thread context classloader ").append(
                                message
                            ).toString()
                        )
                    }
                }
            }
            // A null loader is cached as null, which leaves the fast path closed for the next
            // call.
            classLoader = loader
        }
        return loader
    }
fun renderTextWithInline(
    modifier: n84,
    text: el,
    onLayout: sg2,
    hasInlineContent: Boolean,
    inlineContent: Map<Any?, *>?,
    style: lj6,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    resolver: ed2,
    controller: vq5?,
    onTextUpdate: sg2?,
    composer: wi2,
    changed: Int,
    changed1: Int
) {
    // Dirty slots follow the parameter order. dirty1 covers resolver, controller, a null check,
    // onTextUpdate and a final null check. Linked text gets a wi6 scope. The text handed to layout
    // comes from a cached provider: q8 with the scope, or ic otherwise. Inline content adds a
    // placeholder state with its oi updater, and swaps measure policy er3 for qh.
    composer.b0(-2118572703)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.f(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(text)) 32 else 16)
    }
    // These names hold the lower flag values 128, 1024 and 8192, which dirty1's slots reuse below.
    val defaultBits128 = 128
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(onLayout)) 256 else 128)
    }
    val defaultBits1024 = 1024
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.g(hasInlineContent)) 2048 else 1024)
    }
    val defaultBits8192 = 8192
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.h(inlineContent)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.f(style)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.d(overflow)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.g(softWrap)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.d(maxLines)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.d(minLines)) 536870912 else 268435456)
    }
    var dirty1: Int
    if ((changed1 and 6) == 0) {
        dirty1 = changed1 or (if (composer.h(resolver)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.h(controller)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composer.h(null)) 256 else defaultBits128)
    }
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (composer.h(onTextUpdate)) 2048 else defaultBits1024)
    }
    // The fifth dirty1 slot checks null through composer.f when bit 0x8000 is clear, and through
    // composer.h when it is set.
    val dirty1All = if ((changed1 and 0x6000) == 0) dirty1 or (if (if ((0x8000 and changed1) == 0) composer.f(null) else composer.h(null)) 16384 else defaultBits8192) else dirty1
    // Besides dirty's ten slots, dirty1All is compared on five slots and bit 0 (mask 0x2493
    // against 9362, that is 0x2492).
    if (composer.S(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1All and 0x2493) != 9362)) {
        val hasLinks = qm9.J(text)
        val empty = nv0.a
        val linkScope: wi6?
        if (hasLinks) {
            composer.a0(145641571)
            // (dirty and 0x70) == 32 means text's slot holds only its higher flag, so a new wi6 is
            // built for the new text.
            val textChanged = if ((dirty and 0x70) == 32) 1 else 0
            var cached = composer.P()
            if (textChanged != 0 || cached == empty) {
                cached = wi6(text)
                composer.k0(cached)
            }
            linkScope = cached as wi6
            composer.p(false)
        } else {
            composer.a0(145707228)
            composer.p(false)
            linkScope = null
        }
        val textProvider: pg2
        if (qm9.J(text)) {
            composer.a0(145905443)
            val invalid = ((dirty and 0x70) == 32) or composer.f(linkScope)
            var cached = composer.P()
            if (invalid || cached == empty) {
                cached = q8(8, linkScope, text)
                composer.k0(cached)
            }
            textProvider = cached as pg2
            composer.p(false)
        } else {
            composer.a0(146002721)
            val textChanged = if ((dirty and 0x70) == 32) 1 else 0
            var cached = composer.P()
            if (textChanged != 0 || cached == empty) {
                cached = ic(text, 6)
                composer.k0(cached)
            }
            textProvider = cached as pg2
            composer.p(false)
        }
        val placeholders: aq4
        var onPlaceholderLayout: sg2?
        if (hasInlineContent) {
            if (inlineContent != null) {
                val emptyPair = il.a
                if (!inlineContent.isEmpty()) {
                    val textLength = text.b.length
                    val annotations = text.a
                    val inlineAnnotations: List<*>
                    if (annotations != null) {
                        val size = annotations.size
                        val collected = ArrayList<dl>(size)
                        inlineAnnotations = collected
                        val count = annotations.size
                        for (index in 0 until count) {
                            val range = annotations[index] as dl
                            val item = range.a
                            val end = range.c
                            val start = range.b
                            val tag = range.d
                            if (item is s76 && "androidx.compose.foundation.text.inlineContent" == tag &&
                                fl.b(0, textLength, start, end)
                            ) {
                                val alternateText = (range.a as s76).a
                                collected.add(dl(alternateText, tag, start, end))
                            }
                        }
                    } else {
                        inlineAnnotations = ix1.a
                    }
                    val placeholderItems = ArrayList<Any?>()
                    val inlineItems = ArrayList<Any?>()
                    val size = inlineAnnotations.size
                    for (index in 0 until size) {
                        if (inlineContent[(inlineAnnotations[index] as dl).a] != null) {
                            ux6.a()
                            return
                        }
                    }
                    placeholders = aq4(placeholderItems, inlineItems)
                } else {
                    placeholders = il.a
                }
            } else {
                placeholders = il.a
            }
            onPlaceholderLayout = null
        } else {
            onPlaceholderLayout = null
            // Without inline content, both placeholder lists are null, so no placeholders reach
            // the layout and no inline children are emitted at the end.
            placeholders = aq4(null, null)
        }
        val placeholderList = placeholders.a as List<*>?
        val inlineList = placeholders.b as List<*>?
        val placeholderState: dd4?
        if (hasInlineContent) {
            // The placeholder state is created only when nothing is stored, so it survives text
            // changes. Its oi updater below is recreated when composer.f flags the state.
            composer.a0(146318828)
            var cached = composer.P()
            if (cached == empty) {
                cached = rp9.n(null)
                composer.k0(cached)
            }
            placeholderState = cached as dd4
            composer.p(false)
        } else {
            composer.a0(146406588)
            composer.p(false)
            placeholderState = null
        }
        if (hasInlineContent) {
            composer.a0(146499837)
            val stateChanged = composer.f(placeholderState)
            var cached = composer.P()
            if (stateChanged || cached == empty) {
                cached = oi(placeholderState!!, 3)
                composer.k0(cached)
            }
            onPlaceholderLayout = cached as sg2
            composer.p(false)
        } else {
            composer.a0(146571260)
            composer.p(false)
        }
        // Brings text's 3-bit slot down to bits 1-3, to be passed as the flags of the il.a call at
        // the end.
        val textChanged = (dirty shr 3) and 0xe
        f50.a(text, style, resolver, placeholderList, composer)
        val displayText = textProvider.invoke() as el
        val invalid = ((dirty and 0x380) == 256) or composer.h(linkScope)
        var cachedLayout = composer.P()
        if (invalid || cachedLayout == empty) {
            // The b50 callback pairs linkScope with onLayout. It is rebuilt when onLayout's slot
            // holds 256 or the scope check is true.
            cachedLayout = b50(linkScope, onLayout, 0)
            composer.k0(cachedLayout)
        }
        val layoutModifier = createTextLayoutNode(
            modifier, displayText, style, cachedLayout as sg2, overflow, softWrap, maxLines, minLines, resolver,
            placeholderList, onPlaceholderLayout, controller, onTextUpdate
        )
        val measurePolicy: Any
        // Without inline content, the measure policy er3 needs only the c50 link check. With
        // inline content, qh also receives a provider over placeholderState built by m(..., 9).
        if (!hasInlineContent) {
            composer.a0(147750935)
            val scopeChanged = composer.h(linkScope)
            var cached = composer.P()
            if (scopeChanged || cached == empty) {
                cached = c50(linkScope, 0)
                composer.k0(cached)
            }
            val shouldMeasureLinks = cached as pg2
            measurePolicy = er3(shouldMeasureLinks, 0)
            composer.p(false)
        } else {
            composer.a0(147927697)
            val scopeChanged = composer.h(linkScope)
            var cached = composer.P()
            if (scopeChanged || cached == empty) {
                cached = c50(linkScope, 1)
                composer.k0(cached)
            }
            val shouldMeasureLinks = cached as pg2
            val stateChanged = composer.f(placeholderState)
            var cachedPlaceholders = composer.P()
            if (stateChanged || cachedPlaceholders == empty) {
                cachedPlaceholders = m(placeholderState, 9)
                composer.k0(cachedPlaceholders)
            }
            val placeholderProvider = cachedPlaceholders as pg2
            measurePolicy = qh(1, shouldMeasureLinks, placeholderProvider)
            composer.p(false)
        }
        val compositeKeyHash = java.lang.Long.hashCode(composer.T)
        val locals = composer.l()
        val materialized = c67.D(composer, layoutModifier)
        val factory = gv0.b
        composer.d0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.n0()
        }
        r70.C(gv0.f, composer, measurePolicy)
        r70.C(gv0.e, composer, locals)
        val keyHash: Int = compositeKeyHash
        r70.C(gv0.g, composer, keyHash)
        r70.B(composer, gv0.h)
        r70.C(gv0.d, composer, materialized)
        // Link children are emitted through linkScope.a only when the text has links; each case
        // opens a group with its own key.
        if (linkScope == null) {
            composer.a0(-433557001)
        } else {
            composer.a0(-291080374)
            linkScope.a(0, composer)
        }
        composer.p(false)
        if (inlineList == null) {
            composer.a0(-433506223)
            composer.p(false)
        } else {
            composer.a0(-433506222)
            // Inline children are emitted only with a non-null inlineList, which the branch
            // without inline content never produces.
            il.a(text, inlineList, composer, textChanged)
            composer.p(false)
        }
        composer.p(true)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = y40(
            modifier, text, onLayout, hasInlineContent, inlineContent, style, overflow, softWrap, maxLines, minLines,
            resolver, controller, onTextUpdate, changed, changed1
        )
    }
}
@Throws(GeneralSecurityException::class)
fun toProtoOutputPrefix(variant: x1a): yj9 {
    // Maps three variants: c to c, d to f and e to e. Any other variant throws
    // GeneralSecurityException. c is compared with ==, the others by identity.
    if (variant == x1a.c) {
        return yj9.c
    } else if (variant === x1a.d) {
        return yj9.f
    } else if (variant === x1a.e) {
        return yj9.e
    }
    throw GeneralSecurityException("Unable to serialize variant: " + variant.toString())
}
fun openThemedUrl(title: String, url: String, darkTheme: Boolean, onClose: pg2, composer: wi2, changed: Int) {
    // Appends a theme parameter to url and keeps loading, error and counter state for the page.
    // Example: with f86.z0(url, '?') false, url 'page' and darkTheme true give 'page?theme=dark';
    // when it is true, the separator is '&'.
    composer.b0(1790390030)
    val dirty = changed or (if (composer.f(title)) 4 else 2) or (if (composer.f(url)) 32 else 16) or
            (if (composer.g(darkTheme)) 256 else 128) or (if (composer.h(onClose)) 2048 else 1024)
    val one = 1
    if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
        val context = composer.j(xe.b) as Context
        val urlBits = dirty and 0x70
        // The themed URL is rebuilt when url's or darkTheme's slot holds its higher flag. The
        // three states below reset only on a url change, so switching theme keeps them.
        val urlOrThemeChanged = (if ((dirty and 0x380) == 256) 1 else 0) or (if (urlBits == 32) 1 else 0)
        var cachedUrl = composer.P()
        val empty = nv0.a
        if (urlOrThemeChanged != 0 || cachedUrl == empty) {
            val separator = if (f86.z0(url, '?')) "&" else "?"
            val theme = if (darkTheme) "dark" else "light"
            cachedUrl = StringBuilder(url).append(separator).append("theme=").append(theme).toString()
            composer.k0(cachedUrl)
        }
        val themedUrl = cachedUrl as String
        val urlChanged = if (urlBits == 32) 1 else 0
        var cachedLoading = composer.P()
        if (urlChanged != 0 || cachedLoading == empty) {
            cachedLoading = rp9.n(true)
            composer.k0(cachedLoading)
        }
        val loadingState = cachedLoading as dd4
        val urlChangedForError = if (urlBits == 32) 1 else 0
        var cachedError = composer.P()
        if (urlChangedForError != 0 || cachedError == empty) {
            cachedError = rp9.n(false)
            composer.k0(cachedError)
        }
        val errorState = cachedError as dd4
        // Gives 0 when url's slot is not exactly 32, else the literal 1 held in one.
        val urlChangedForCounter = if (urlBits != 32) 0 else one
        var cachedCounter = composer.P()
        if (urlChangedForCounter != 0 || cachedCounter == empty) {
            cachedCounter = sq4(0)
            composer.k0(cachedCounter)
        }
        val counter = cachedCounter as sq4
        val backgroundArgb = lu2.c0((composer.j(qr0.a) as or0).n)
        vi9.c(
            null, hz3.E(-383742510, t40(title, onClose, context, url, 2), composer), null, null, null, 0,
            0L, 0L, null, hz3.E(-1102544867, to3(errorState, loadingState, counter, themedUrl, backgroundArgb), composer),
            composer, 805306416, 509
        )
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = en1(title, url, darkTheme, onClose, changed, 1)
    }
}
@Throws(GeneralSecurityException::class)
fun fromProtoOutputPrefix(type: yj9): x1a {
    // yj9.f and yj9.d both parse to x1a.d, and x1a.d serializes to yj9.f, so parsing d and
    // serializing again yields f. c and e map to themselves. Other values throw.
    var variant: x1a = x1a.d
    if (type == yj9.c) {
        variant = x1a.c
    } else if (type != yj9.f) {
        if (type == yj9.d) {
            variant = x1a.d
        } else if (type == yj9.e) {
            variant = x1a.e
        } else {
            throw GeneralSecurityException("Unable to parse OutputPrefixType: " + type.toString())
        }
    }
    return variant
}
fun renderFilterBar(
    fieldValue: yh6,
    onFieldValueChange: sg2,
    primaryType: so5,
    onPrimaryTypeChange: sg2,
    secondaryType: so5,
    onSecondaryTypeChange: sg2,
    items: List<*>,
    onAction: pg2,
    padding: p77,
    spacing: Float,
    enabled: Boolean,
    modifierParam: n84,
    composer: wi2,
    changed: Int
) {
    composer.b0(-622752893)
    val dirty = changed or (if (composer.f(fieldValue)) 4 else 2) or (if (composer.h(onFieldValueChange)) 32 else 16) or
            (if (composer.d(primaryType.ordinal)) 256 else 128) or (if (composer.h(onPrimaryTypeChange)) 2048 else 1024) or
            (if (composer.d(secondaryType.ordinal)) 16384 else 8192) or
            (if (composer.h(onSecondaryTypeChange)) 131072 else 65536) or (if (composer.f(items)) 1048576 else 524288) or
            (if (composer.h(onAction)) 8388608 else 4194304) or (if (composer.f(padding)) 67108864 else 33554432) or
            (if (composer.c(spacing)) 536870912 else 268435456)
    // enabled is the only argument tracked in dirty1. 0x30 fills the modifier slot with both
    // flags, so that slot always matches the pattern tested below.
    val dirty1 = (if (!composer.g(enabled)) 2 else 4) or 0x30
    val modifier: n84
    if (composer.S(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirty1 and 0x13) != 18)) {
        composer.X()
        // When bit 1 of changed is set and composer.B() is false, modifierParam is kept after
        // composer.V(). In every other case the body uses k84.a instead.
        if ((changed and 1) != 0 && !composer.B()) {
            composer.V()
            modifier = modifierParam
        } else {
            modifier = k84.a
        }
        composer.q()
        var cachedExpanded = composer.P()
        val empty = nv0.a
        if (cachedExpanded == empty) {
            cachedExpanded = rp9.n(false)
            composer.k0(cachedExpanded)
        }
        val expandedState = cachedExpanded as dd4
        val scrollState = kn1.b(composer)
        var cachedSelected = composer.P()
        if (cachedSelected == empty) {
            cachedSelected = rp9.n(null)
            composer.k0(cachedSelected)
        }
        val selectedState = cachedSelected as dd4
        val insetsCache: WeakHashMap<*, *> = w87.v
        val insets = q80.j(composer).c
        val density = composer.j(uw0.h) as gi1
        val direction = composer.j(uw0.i) as fc2
        val windowInfo = composer.j(uw0.u) as do3
        // The window size state is created lazily on windowInfo, from the initializer in field a,
        // or from wi1.c when a is null or returns null. a is then cleared so the initializer runs
        // once.
        var sizeState = windowInfo.b
        if (sizeState == null) {
            val initializer = windowInfo.a
            val containerSize = (initializer?.invoke() as wi1?) ?: wi1.c
            val created = rp9.n(containerSize)
            windowInfo.b = created
            sizeState = created
            windowInfo.a = null
        }
        // Takes the lower 32 bits of the packed size minus insets.e().d; for example, a low word
        // of 2000 and d of 300 give 1700.
        val availableHeight = ((sizeState.getValue() as wi1).a and 0xffffffffL).toInt() - insets.e().d
        var cachedFocus = composer.P()
        if (cachedFocus == empty) {
            cachedFocus = rp9.n(false)
            composer.k0(cachedFocus)
        }
        val focusState = cachedFocus as dd4
        val focused = focusState.getValue() as Boolean
        val invalid = composer.f(insets) or composer.f(density)
        var cachedEffect = composer.P()
        val insetsRef: qj
        // The x7 effect is rebuilt when the insets or density checks are true or nothing is
        // stored. qm9.f receives it together with the current focused value.
        if (!invalid && cachedEffect != empty) {
            insetsRef = insets
        } else {
            insetsRef = insets
            val effect = x7(focusState, insetsRef, density, expandedState, null, 9)
            composer.k0(effect)
            cachedEffect = effect
        }
        qm9.f(cachedEffect as dh2, composer, focused)
        val expanded = expandedState.getValue() as Boolean
        var cachedBack = composer.P()
        if (cachedBack == empty) {
            // The m(expandedState, 29) callback is stored once, and cd7.b receives it together
            // with the current expanded flag.
            cachedBack = m(expandedState, 29)
            composer.k0(cachedBack)
        }
        cd7.b(expanded, cachedBack as pg2, composer, 48)
        za6.a(
            t76.X(modifier.d(rz5.a), padding), null, (composer.j(qr0.a) as or0).n, 0L, 0.0F, 0.0F, null,
            hz3.E(
                820001438,
                wn5(
                    spacing, scrollState, fieldValue, onFieldValueChange, onAction, primaryType, enabled, insetsRef,
                    density, direction, selectedState, focusState, expandedState, availableHeight, items,
                    onPrimaryTypeChange, onSecondaryTypeChange, secondaryType
                ),
                composer
            ),
            composer, 12607488, 106
        )
    } else {
        composer.V()
        modifier = modifierParam
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = xn5(
            fieldValue, onFieldValueChange, primaryType, onPrimaryTypeChange, secondaryType, onSecondaryTypeChange,
            items, onAction, padding, spacing, enabled, modifier, changed
        )
    }
}
fun writeHeaderWord(parcel: Parcel, id: Int, size: Int) {
    // Packs id into the low 16 bits and size into the high 16: id 3 and size 4 give 0x00040003. id
    // must fit in 16 bits, since higher bits would merge into the size.
    parcel.writeInt(id or (size shl 16))
}
fun stateCodeToId(code: String): Int {
    // Matching is case-insensitive through a ROOT-locale lowercase, so 'TX' gives 9. Any code not
    // listed gives 16.
    val lower = code.lowercase(Locale.ROOT)
    when (lower) {
        "ca" -> return 1
        "co" -> return 2
        "ct" -> return 3
        "de" -> return 10
        "fl" -> return 6
        "ia" -> return 11
        "mt" -> return 7
        "ne" -> return 12
        "nh" -> return 13
        "nj" -> return 14
        "or" -> return 8
        "tn" -> return 15
        "tx" -> return 9
        "ut" -> return 4
        "va" -> return 5
        else -> return 16
    }
}
/**
 * Logs that an ad failed to load and, unless the error code is 3, reports the error.
 *
 * @param tag the message logged with the error
 * @param errorCode the error code
 * @param error the cause, if any
 */
fun logAdLoadFailure(tag: String, errorCode: Int, error: Throwable?) {
    // 20 is the length of 'Ad failed to load : ', so the builder is presized for that prefix plus
    // the digits of errorCode.
    val length = errorCode.toString().length
    val message = gj5.o(errorCode, "Ad failed to load : ", StringBuilder(length + 20))
    val logLevel = nx9.b
    nx9.h(message)
    nx9.b(tag, error)
    if (errorCode == 3) return
    z8c.B.h.e(tag, error)
}
fun stateIdToCode(regionId: Int): String {
    // Each code's case here is one less than its id in stateCodeToId: 'ut' is 4 there and case 3
    // here, 'de' is 10 there and 9 here. An id of 0 throws NullPointerException before g31.x is
    // called.
    if (regionId == 0) {
        throw NullPointerException()
    }
    when (g31.x(regionId)) {
        0 -> return "ca"
        1 -> return "co"
        2 -> return "ct"
        3 -> return "ut"
        4 -> return "va"
        5 -> return "fl"
        6 -> return "mt"
        7 -> return "or"
        8 -> return "tx"
        9 -> return "de"
        10 -> return "ia"
        11 -> return "ne"
        12 -> return "nh"
        13 -> return "nj"
        14 -> return "tn"
        else -> return ""
    }
}
fun beginHeader(parcel: Parcel, id: Int): Int {
    // Writes id with 0xFFFF in the upper 16 bits, then a zero placeholder, and returns the
    // position after it. endHeader later stores the byte count at that position minus 4.
    parcel.writeInt(id or -0x10000)
    parcel.writeInt(0)
    return parcel.dataPosition()
}
/**
 * Both quote characters are escaped, so the result can sit inside single- or double-quoted
 * attribute values.
 */
fun escapeHtml(s: String): String {
    // & must be replaced first, or the & of every entity added below would be escaped again.
    // "<a&b>" becomes "&lt;a&amp;b&gt;".
    return s.replace("&", "&amp;")
        .replace("\"", "&quot;")
        .replace("'", "&apos;")
        .replace("<", "&lt;")
        .replace(">", "&gt;")
}
/**
 * Logs that the request comes from a test device, or else how to register this device as one.
 *
 * @param context the context that the application is running in
 */
fun logTestDeviceHint(context: Context, isTestDevice: Boolean) {
    if (isTestDevice) {
        val logLevel = nx9.b
        nx9.h("This request is sent from a test device.")
        return
    }
    val deviceIdProvider = eo8.g.a
    val deviceId = i8a.c(context)
    // The builder is presized for the device id's length plus the fixed text that surrounds it.
    val length = deviceId.toString().length
    val message = g31.n(
        StringBuilder(length + 102),
        "Use RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(\"",
        deviceId,
        "\")) to get test ads on this device."
    )
    val logLevel = nx9.b
    nx9.h(message)
}
/**
 * Returns the value of the attribute called [name], or null if the current tag has none.
 */
fun findAttributeValue(name: String, parser: XmlPullParser): String? {
    // The comparison is exact and case-sensitive, and the first attribute with that name wins. A
    // tag with no attributes returns null at once.
    val attributeCount = parser.attributeCount
    for (index in 0 until attributeCount) {
        if (parser.getAttributeName(index) == name) {
            return parser.getAttributeValue(index)
        }
    }
    return null
}
/**
 * Checks if the given [y1a] can be serialized.
 */
@Throws(GeneralSecurityException::class)
fun validateAesGcmParams(parameters: y1a) {
    val tagSize = parameters.c
    val ivSize = parameters.b
    // Only a 16-byte tag and a 12-byte IV pass. The tag is checked first, so parameters wrong in
    // both report the tag size.
    if (tagSize != 16) {
        throw GeneralSecurityException(
            String.format(
                "Invalid tag size in bytes %d. Currently Tink only supports serialization of AES GCM keys with tag size equal to 16 bytes.",
                *arrayOf<Any>(parameters.c)
            )
        )
    }
    if (ivSize != 12) {
        throw GeneralSecurityException(
            String.format(
                "Invalid IV size in bytes %d. Currently Tink only supports serialization of AES GCM keys with IV size equal to 12 bytes.",
                *arrayOf<Any>(ivSize)
            )
        )
    }
}
fun applyConsentFilter(consentData: ge7) {
    // Null partners skip both the handler call and the error path. The handler's flag is
    // choicesEnabled read again, which this branch has just seen as false. Without a handler, the
    // unexpected-error message goes to z69.g, and fi4.E receives null instead of a result.
    if (!choicesEnabled) {
        applyPartnerFilters(consentData)
        val partners = consentData.d
        if (partners != null) {
            val enabled = choicesEnabled
            val callback = fi4.E
            val handler = wd9.p
            if (handler != null) {
                handler.B(partners, enabled, sy1(2, callback))
                return
            }
            z69.g(null, ChoiceError.UNEXPECTED_ERROR_OCCURRED.message, null, 5)
            callback.invoke(null)
        }
    }
}
/**
 * Splits [s] into words made of letters, digits and combining marks; each CJK character becomes a
 * word of its own. When [keepApostrophes] is true, apostrophes stay inside words.
 */
fun splitWords(s: String?, keepApostrophes: Boolean): Array<String>? {
    // Example with keepApostrophes true: "ab日c'd e" gives ab, 日, c'd and e; with false, the
    // apostrophe splits c and d apart. A null input returns null rather than an empty array.
    if (s == null) {
        return null
    }
    val list = ArrayList<String>()
    val chars = s.toCharArray()
    var index = 0
    var inWord = 0
    var wordStart = 0
    var charCount = 0
    while (index < s.length) {
        val codePoint = Character.codePointAt(chars, index)
        charCount = Character.charCount(codePoint)
        var isCjk = false
        if (Character.isLetter(codePoint)) {
            val block = Character.UnicodeBlock.of(codePoint)
            // Besides the listed blocks, two extra code point ranges count as CJK. Only letters
            // are tested, so CJK punctuation falls to the separator branch.
            isCjk = block == Character.UnicodeBlock.BOPOMOFO ||
                    block == Character.UnicodeBlock.BOPOMOFO_EXTENDED ||
                    block == Character.UnicodeBlock.CJK_COMPATIBILITY ||
                    block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
                    block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT ||
                    block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                    block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
                    block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B ||
                    block == Character.UnicodeBlock.ENCLOSED_CJK_LETTERS_AND_MONTHS ||
                    block == Character.UnicodeBlock.HANGUL_JAMO ||
                    block == Character.UnicodeBlock.HANGUL_SYLLABLES ||
                    block == Character.UnicodeBlock.HIRAGANA ||
                    block == Character.UnicodeBlock.KATAKANA ||
                    block == Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS ||
                    65382 <= codePoint && codePoint < 65438 || 65441 <= codePoint && codePoint < 65501
        }
        // A CJK character first closes any open word, then becomes a word by itself, two chars for
        // a supplementary code point, so '日本' gives two entries.
        if (isCjk) {
            if (inWord != 0) {
                list.add(String(chars, wordStart, index - wordStart))
            }
            list.add(String(chars, index, charCount))
            inWord = 0
        } else if (Character.isLetterOrDigit(codePoint) || Character.getType(codePoint) == 6 ||
            Character.getType(codePoint) == 8
        ) {
            // wordStart is set only when a word opens; inWord then stays 1 until a separator or
            // CJK character closes the word.
            if (1 != inWord) wordStart = index
            inWord = 1
        } else if (keepApostrophes && Character.charCount(codePoint) == 1 &&
            Character.toChars(codePoint)[0] == '\''
        ) {
            if (1 != inWord) wordStart = index
            inWord = 1
        } else {
            if (inWord != 0) {
                list.add(String(chars, wordStart, index - wordStart))
            }
            inWord = 0
        }
        index += charCount
    }
    // A word running to the end of the string is closed here. An input with no word characters
    // gives an empty array.
    if (inWord != 0) {
        list.add(String(chars, wordStart, index - wordStart))
    }
    return list.toTypedArray()
}
/**
 * Suspends until the producer [producer] is closed or cancelled, then runs [onClose].
 */
suspend fun awaitCloseBody(producer: g05, onClose: pg2): Any? {
    // The coroutine's context element under nj5.h must be the producer itself. Otherwise ux6.n
    // receives the message and null is returned without running onClose.
    if (coroutineContext[nj5.h] !== producer) {
        ux6.n("awaitClose() can only be invoked from the producer context")
        return null
    }
    try {
        // The suspension wraps the continuation in ih0 and registers a d0 built around it through
        // producer.a0. cancellable.s() supplies the value that
        // suspendCoroutineUninterceptedOrReturn sees.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val cancellable = ih0(1, ub3.A(continuation))
            cancellable.u()
            val resumeOnClose = d0(cancellable, 23)
            (producer as uj0).a0(resumeOnClose)
            cancellable.s()
        }
    } finally {
        // The finally block runs onClose whether the wait ends by resumption or by an exception
        // such as cancellation.
        onClose.invoke()
    }
    return pv6.a
}
fun endHeader(parcel: Parcel, start: Int) {
    // start is the position beginHeader returned, so start - 4 is the placeholder, and the length
    // excludes both header words. Example: a field with data from 8 to 28 stores 20 at position 4,
    // then the cursor returns to 28.
    val dataPosition = parcel.dataPosition()
    parcel.setDataPosition(start - 4)
    parcel.writeInt(dataPosition - start)
    parcel.setDataPosition(dataPosition)
}
/**
 * On first use, copies the stored consent vectors onto the partners and purposes of [consentData]
 * when the stored region applies, then picks the consent handler for the current region.
 */
fun applyPartnerFilters(consentData: ge7) {
    var handler: pq2?
    var partner: ll7?
    if (!wd9.r) {
        // Stored vectors apply when wd9.h() is true with wd9.s at 1. They also apply when
        // wd9.d().j(69) is STATE_AND_NATIONAL, wd9.s is 2, and stateCodeToId of wd9.d().j(70)
        // equals wd9.e().
        if (wd9.h() && wd9.s == 1 ||
            wd9.d().j(69) == "STATE_AND_NATIONAL" && wd9.s == 2 &&
                stateCodeToId(wd9.d().j(70)) == wd9.e()
        ) {
            val vector: Vector? = wd9.d().k(71)
            if (vector != null) {
                val partners = consentData.d
                if (partners != null) {
                    // Vector 71 overrides item.c for every partner whose id it contains; other
                    // partners keep their value.
                    for (item in partners as Iterable<ll7>) {
                        val id = item.a.toInt()
                        if (vector.contains(id)) {
                            item.c = vector.get(id)
                        }
                    }
                }
            }
            val purposeVector: Vector? = wd9.d().k(72)
            if (purposeVector != null) {
                val partners = consentData.d
                if (partners != null) {
                    val iterator: Iterator<*> = partners.iterator()
                    while (true) {
                        if (!iterator.hasNext()) {
                            partner = null
                            break
                        }
                        val next = iterator.next()
                        // Only the first partner whose id equals ss.e1(singleFive) has its
                        // purposes updated from vector 72.
                        if ((next as ll7).a.toInt() == ss.e1(singleFive)) {
                            partner = next
                            break
                        }
                    }
                    if (partner != null) {
                        val purposes = partner.f
                        if (purposes != null) {
                            for (purpose in purposes as Iterable<fm7>) {
                                val purposeId = purpose.b.toInt()
                                if (purposeVector.contains(purposeId)) {
                                    purpose.d = purposeVector.get(purposeId)
                                }
                            }
                        }
                    }
                }
            }
        }
        // The index from g31.x selects the handler: each index from 0 to 14 gets he7 with its own
        // number (3 gets he7(13), 9 gets he7(3)). Any other index gets pq2(13).
        val region: Int = g31.x(wd9.e())
        if (region == 0) {
            handler = he7(0)
        } else if (region == 1) {
            handler = he7(1)
        } else if (region == 2) {
            handler = he7(2)
        } else if (region == 3) {
            handler = he7(13)
        } else if (region == 4) {
            handler = he7(14)
        } else if (region == 5) {
            handler = he7(4)
        } else if (region == 6) {
            handler = he7(6)
        } else if (region == 7) {
            handler = he7(10)
        } else if (region == 8) {
            handler = he7(12)
        } else if (region == 9) {
            handler = he7(3)
        } else if (region == 10) {
            handler = he7(5)
        } else if (region == 11) {
            handler = he7(7)
        } else if (region == 12) {
            handler = he7(8)
        } else if (region == 13) {
            handler = he7(9)
        } else {
            handler = if (region == 14) he7(11) else pq2(13)
        }
        wd9.p = handler
        wd9.r = true
    }
}
fun clampInt(value: Int, min: Int, max: Int): Int {
    // min is tested first, so when min exceeds max a low value returns min: clampInt(5, 10, 3) is
    // 10, while clampInt(12, 10, 3) is 3.
    if (value < min) {
        return min
    } else if (value > max) {
        return max
    }
    return value
}
/**
 * Combines [iterable] into one item: the empty marker is skipped and nested groups are flattened.
 */
fun mergeStatuses(name: String, iterable: Iterable<f54?>): f54 {
    // The marker test is by identity, so an equal but distinct f54 is kept. A kj0 contributes its
    // c contents through fr0.A0 in place of itself, and null items reach collected.add.
    val collected = k16()
    val iterator: Iterator<*> = iterable.iterator()
    val emptyMarker: f54 = e54.b
    while (true) {
        val hasNext: Boolean = iterator.hasNext()
        if (!hasNext) {
            break
        }
        val item: f54? = iterator.next() as f54?
        if (item !== emptyMarker) {
            if (item is kj0) {
                fr0.A0(collected, item.c)
            } else {
                collected.add(item)
            }
        }
    }
    // Zero items give back the marker, and one item is returned unwrapped: [marker, A] gives A,
    // while [A, B] gives a kj0 carrying name.
    val size = collected.a
    if (size != 0) {
        if (size != 1) {
            return kj0(name, collected.toTypedArray<f54>())
        } else {
            return collected.get(0) as f54
        }
    }
    return emptyMarker
}
fun skipBufferBytes(source: h36, byteCount: Long): Long {
    // request asks for byteCount bytes, but only what the buffer then holds is skipped. The return
    // can be smaller than byteCount, and is 0 when nothing is buffered.
    source.request(byteCount)
    val skipped = Math.min(byteCount, source.getBuffer().c)
    source.getBuffer().skip(skipped)
    return skipped
}
fun findDescriptorByName(name: le4?, annotationClass: s84?): bz6? {
    // A null name is reported as index 19 and a null annotationClass as index 20, both under
    // getAnnotationParameterByName. Only a class with exactly one constructor is searched. The
    // first parameter from K0() with an equal name is returned.
    if (name == null) {
        throwNullArgument(19)
    }
    if (annotationClass == null) {
        throwNullArgument(20)
    }
    val constructors = annotationClass.a()
    if (constructors.size != 1) {
        return null
    }
    for (parameter in (constructors.iterator()
        .next() as ln0).K0() as List<bz6>) {
        if (parameter.name == name) {
            return parameter
        }
    }
    return null
}
/**
 * Wraps the view's [AutofillId] on SDK 26 and above; returns null below.
 */
fun getAutofillId(view: View): y10? {
    if (Build.VERSION.SDK_INT >= 26) {
        val id: AutofillId = mm.d(view)
        return y10(id)
    }
    return null
}
fun getBufferSize(source: h36): Long {
    // Reports only what is already buffered; unlike skipBufferBytes, it requests nothing from the
    // source.
    return source.getBuffer().c
}
fun insertText(value: yh6, insertion: String): yh6 {
    val text = value.a.b
    val selection = value.b
    val emptyRange = cj6.c
    // selection packs the start in its high 32 bits and the end in its low 32. After f86.S0, the
    // selection collapses to start plus the insertion length: start 1, end 3 and 'XY' leave the
    // cursor at 3.
    val start = (selection shr 32).toInt()
    val newText = f86.S0(text, start, (selection and 4294967295L).toInt(), insertion).toString()
    val cursor = insertion.length + start
    return yh6(newText, r70.g(cursor, cursor), 4)
}
fun cancelJob(job: jj3) {
    ih5.E(job).E()
}
/**
 * Returns null unless [predicate] is true; otherwise pairs each item of [list], placed at the
 * bounds of its annotated range, with the callback for that range.
 */
fun filterByPredicate(list: List<*>, predicate: pg2): ArrayList<*>? {
    // Each measurable's parent data must be a dj6 whose holder carries a wi6 scope and a dl range.
    // Without a layout, or when wi6.c finds no visible part of the range, the item is 0 by 0 with
    // a va6 callback. Otherwise, width and height come from the rect of the range's path, and jk5
    // receives that rect.
    if (predicate.invoke() as Boolean) {
        val result = ArrayList<aq4>(list.size)
        val size: Int = list.size
        for (index in 0..size - 1) {
            val measurable = list.get(index) as j14
            val parentData = measurable.z()
            val holder = (parentData as dj6).a
            val linkScope = holder.b_3 as wi6
            val range = holder.c as dl
            val layout = linkScope.a.getValue() as si6?
            val bounds: xt
            if (layout == null) {
                val callback = va6(4)
                bounds = xt(0, 0, callback)
            } else {
                val visibleRange = wi6.c(range, layout)
                if (visibleRange == null) {
                    val callback = va6(5)
                    bounds = xt(0, 0, callback)
                } else {
                    val rect = rz2.q0(layout.i(visibleRange.b, visibleRange.c).c())
                    val width = rect.d()
                    val height = rect.b()
                    val callback = jk5(rect, 10)
                    bounds = xt(width, height, callback)
                }
            }
            val width = bounds.a
            val height = bounds.b
            val placeable = measurable.w(wd9.n(width, width, height, height))
            result.add(aq4(placeable, bounds.c as pg2))
        }
        return result
    }
    return null
}
/**
 * Moves the group at [index] of [from], with its slots and anchors, into [to] and returns the
 * anchors that were moved.
 */
fun moveGroup(
    from: x06,
    index: Int,
    to: x06,
    removeAtCursor: Boolean,
    updateLocation: Boolean,
    removeSourceGroup: Boolean
): List<*> {
    // Groups in b take five ints each: offset 1 holds flag and count bits, offset 2 the parent
    // index, and offset 4 the data position. The moved data runs from the data position of index
    // to that of end.
    val groupSize = from.t(index)
    val end = index + groupSize
    val sourceGroups = from.b
    val dataStart = from.f(from.q(index), sourceGroups)
    val sourceGroupsAgain = from.b
    val dataEnd = from.f(from.q(end), sourceGroupsAgain)
    val dataSize = dataEnd - dataStart
    // hasMark reads the 0xc000000 bits of the moved root before anything changes, and passes them
    // on through to.S(parent) at the end.
    val hasMark = if (index >= 0 && (from.b[from.q(index) * 5 + 1] and 0xc000000) != 0) 1 else 0
    to.v(groupSize)
    to.w(dataSize, to.t)
    if (from.g < end) {
        from.A(end)
    }
    if (from.k < dataEnd) {
        from.B(dataEnd, end)
    }
    val groups = to.b
    val current = to.t
    val fromGroups = from.b
    val destOffset = current * 5
    // The copies read from's b and c directly, so they come after the A and B calls made when
    // from.g or from.k lies before end or dataEnd.
    ss.S0(destOffset, index * 5, fromGroups, groups, end * 5)
    val slots = to.c
    val slotsStart = to.i
    System.arraycopy(from.c, dataStart, slots, slotsStart, dataSize)
    val parent = to.v
    // The moved root's parent becomes to.v; every other moved group adds parentDelta. Example:
    // moving index 10 to position 4 gives -6, so a child whose parent was 11 now points at 5.
    groups[destOffset + 2] = parent
    val parentDelta = current - index
    val moveEnd = current + groupSize
    val dataDelta = slotsStart - to.f(current, groups)
    var gapOwner = to.m
    val gapLength = to.l
    val capacity = slots.size
    for (group in current until moveEnd) {
        if (group != current) {
            groups[group * 5 + 2] += parentDelta
        }
        // Data positions are rebased by dataDelta and passed through x06.h, with a gap start of 0
        // or to.k depending on whether gapOwner is below the group. gapOwner advances while it
        // equals the group being processed.
        val dataIndex = to.f(group, groups) + dataDelta
        val gapStart: Int
        if (gapOwner < group) {
            gapStart = 0
        } else {
            gapStart = to.k
        }
        groups[group * 5 + 4] = x06.h(dataIndex, gapStart, gapLength, capacity)
        if (group == gapOwner) {
            gapOwner++
        }
    }
    to.m = gapOwner
    // Anchors inside the moved range are shifted by parentDelta, inserted into to.d where w06.b
    // places to.t, and cleared from from.d. This list is also the return value.
    val anchorsStart = w06.b(from.d, index, from.o())
    val anchorsEnd = w06.b(from.d, end, from.o())
    val list: List<*>
    if (anchorsStart < anchorsEnd) {
        val sourceAnchors = from.d
        val moved = ArrayList<ri2>(anchorsEnd - anchorsStart)
        list = moved
        for (anchorIndex in anchorsStart until anchorsEnd) {
            val anchor = sourceAnchors.get(anchorIndex) as ri2
            anchor.a += parentDelta
            moved.add(anchor)
        }
        val insertAt = w06.b(to.d, to.t, to.o())
        to.d.addAll(insertAt, moved)
        sourceAnchors.subList(anchorsStart, anchorsEnd).clear()
    } else {
        list = ix1.a
    }
    val collection = list as Collection<*>
    if (!collection.isEmpty()) {
        val sourceInfo = from.e
        val targetInfo = to.e
        if (sourceInfo != null && targetInfo != null) {
            val size = collection.size
            for (anchorIndex in 0 until size) {
                val info = sourceInfo.get(list[anchorIndex] as ri2) as yi2?
            }
        }
    }
    val previousParent = to.v
    to.N(parent)
    val sourceParent = from.D(index, from.b)
    val removedAnchors: Boolean
    if (!removeSourceGroup) {
        removedAnchors = false
    } else if (removeAtCursor) {
        val hasParent: Int
        if (sourceParent >= 0) {
            hasParent = 1
        } else {
            hasParent = 0
        }
        if (hasParent != 0) {
            from.O()
            from.a(sourceParent - from.t)
            from.O()
        }
        from.a(index - from.t)
        removedAnchors = from.G()
        if (hasParent != 0) {
            from.L()
            from.i()
            from.L()
            from.i()
        }
    } else {
        removedAnchors = from.H(index, groupSize)
        from.I(dataStart, dataSize, index - 1)
    }
    if (removedAnchors) {
        rv0.a("Unexpectedly removed anchors")
    }
    val nodeCount = to.o
    val groupInfo = groups[destOffset + 1]
    // to.o grows by 1 when bit 0x40000000 of the root's info is set, and otherwise by the low
    // 26-bit count.
    to.o = nodeCount + (if ((0x40000000 and groupInfo) != 0) 1 else groupInfo and 0x3ffffff)
    // With updateLocation, the destination cursor moves past the copy: to.t to moveEnd and to.i to
    // slotsStart plus dataSize.
    if (updateLocation) {
        to.t = moveEnd
        to.i = slotsStart + dataSize
    }
    if (hasMark != 0) {
        to.S(parent)
    }
    return list
}
/**
 * Runs the handshake over [connection]. On failure it cancels the handshake, waits for it and
 * closes the connection before rethrowing; an end of stream becomes a negotiation failure.
 */
suspend fun handshakeBody(connection: r26, input: ec0, output: ec0, config: s20, context: j31): Any? {
    // yd6 wraps the handshake with the connection and context only after f() returns; until then,
    // nothing holds the connection but this function.
    val handshake = gd6(input, output, config, context)
    try {
        handshake.f()
    } catch (cause: Throwable) {
        // Cleanup order: cancel h, call j.g, wait for job c, and only after join returns close the
        // connection.
        try {
            handshake.h.cancel(null)
            handshake.j.g(null)
            val job = handshake.c
            job.join()
            connection.close()
        } catch (ignored: Throwable) {
            // Cleanup failures are dropped in favour of the original cause.
        }
        // Only gq0 is translated into kd6. Every other cause is rethrown unchanged after cleanup.
        if (cause is gq0) {
            throw kd6("Negotiation failed due to EOS", cause)
        }
        throw cause
    }
    return yd6(handshake, connection, context)
}
