/*
 * Runs one of three suspendable text-field actions against a shared qh6 controller, picked by
 * variant: variant 0 awaits controller.t and then passes a string and a value from controller.f()
 * to controller.i; variant 1 removes the selected text and hands it to the clipboard object
 * controller.g; any other variant reads the primary clip, rebuilds span styles from its
 * annotations and splices it into the text. Each run is a small state machine in which label
 * records the suspension point reached and invokeSuspend resumes there. create and invoke build a
 * fresh instance per call, so label starts at 0. Both editing paths finish the same way:
 * controller.c gets the new value, then controller.r(en2.None) is called and controller.a.e is set
 * to true.
 */
package unnamed

import android.os.Parcel
import android.text.Annotation
import android.text.Spanned

/**
 * Coroutine bodies of the text field selection actions, picked by [variant]:
 * 1 cuts the selected text to the clipboard, 2 pastes the clipboard content.
 */
class ClipboardPasteCoroutine(
    val controller: qh6,
    continuation: v11?,
    val variant: Int
) : hb6(2, continuation), dh2 {

    /**
     * Resume state: 0 on a fresh run, 1 or 2 after a suspension point; any other value makes
     * invokeSuspend raise the illegal-state error. It is per instance, so one instance must not be
     * resumed for two runs at once.
     */
    var label: Int = 0

    /**
     * value is ignored; variants 0 and 1 are kept, and any other variant maps to 2, so for example
     * variant 5 yields an instance with variant 2, which still takes the paste branch.
     */
    override fun create(value: Any?, continuation: v11): v11 {
        when (variant) {
            0 -> return ClipboardPasteCoroutine(controller, continuation, 0)
            1 -> return ClipboardPasteCoroutine(controller, continuation, 1)
            else -> return ClipboardPasteCoroutine(controller, continuation, 2)
        }
    }

    /**
     * Every call runs on a new instance with label 0, leaving this instance's label untouched;
     * variant 0 builds it directly instead of through create, with the same result.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? {
        when (variant) {
            0 -> return ClipboardPasteCoroutine(controller, continuation as v11, 0).invokeSuspend(Unit)
            1 -> return (create(value, continuation as v11) as ClipboardPasteCoroutine).invokeSuspend(Unit)
            else -> return (create(value, continuation as v11) as ClipboardPasteCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Results of the calls below are compared with this marker by identity, and returning it
        // tells the caller the body has paused.
        val suspended = w31.COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                // Label 2 means the call to pu4.c has finished, so nothing is left but returning
                // Unit; label 1 means controller.t has finished and execution falls through to
                // read controller.f().
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            // On every entry, first or resumed, result is passed to hz3.G before
                            // anything else is done.
                            hz3.G(result)
                            return Unit
                        }
                        ExceptionUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    hz3.G(result)
                } else {
                    hz3.G(result)
                    // label is set before the call, so a later resume enters the label-1 branch
                    // and continues after it rather than calling controller.t again.
                    label = 1
                    if (controller.t(this) == suspended) {
                        return suspended
                    }
                }
                // A null pair, or a null controller.i, ends the run with Unit. Otherwise a must be
                // a String and b a cj6, and b's field a is forwarded.
                val bazPair = controller.f()
                if (bazPair != null) {
                    val baz = bazPair.a as String
                    val im = bazPair.b as cj6
                    val bar = im.a
                    val foo = controller.i
                    if (foo != null) {
                        label = 2
                        val sent = (foo as pu4).c(baz, bar, this)
                        // Any result other than the marker collapses to Unit, so only a real
                        // suspension returns early.
                        if ((if (sent != suspended) Unit else sent) == suspended) {
                            return suspended
                        }
                    }
                }
                return Unit
            }
            1 -> {
                if (label != 0) {
                    if (label != 1) {
                        ExceptionUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    hz3.G(result)
                } else {
                    hz3.G(result)
                    var selectedText: el? = null
                    // The cut happens only when cj6.c of controller.l().b is false and
                    // controller.h() is true. Otherwise selectedText stays null and nothing is
                    // sent to the clipboard.
                    if (!cj6.c(controller.l().b)) {
                        if (controller.h()) {
                            selectedText = b1c.t(controller.l())
                            // b1c.v and b1c.u give the text on either side of the selection, both
                            // bounded by the full text length. Joining them drops the selected
                            // part, which b1c.t captured just above.
                            val left = b1c.v(controller.l(), controller.l().a.b.length)
                            val right = b1c.u(controller.l(), controller.l().a.b.length)
                            val textBuilder = cl(left)
                            textBuilder.a(right)
                            val textAfterSelection = textBuilder.e()
                            // The cursor collapses to a single point at cj6.f of the old range; if
                            // that is 3, the new range is (3, 3).
                            val selectionStart = cj6.f(controller.l().b)
                            val newValue =
                                qh6.b(textAfterSelection, r70.g(selectionStart, selectionStart))
                            controller.c.invoke(newValue)
                            controller.r(en2.None)
                            controller.a.e = true
                        }
                    }
                    val value = selectedText
                    if (value != null) {
                        val foo = controller.g
                        if (foo != null) {
                            val clipEntry = r70.I(value)
                            // label becomes 1, but the return value of md.a is not compared with
                            // the marker, so this run returns Unit at once. A later resume with
                            // label 1 only calls hz3.G.
                            label = 1
                            (foo as md).a(clipEntry)
                        }
                    }
                }
                return Unit
            }

            else -> {
                // Holds the clip content as an el, or null when there is nothing to insert; the
                // label-2 branch takes it directly from result.
                val pasted: Any?
                if (label == 2) {
                    hz3.G(result)
                    pasted = result
                } else {
                    val fromClip: Any?
                    if (label != 0) {
                        if (label != 1) {
                            ExceptionUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        hz3.G(result)
                        fromClip = result
                    } else {
                        hz3.G(result)
                        // With no clipboard object the paste does nothing.
                        val foo = controller.g ?: return Unit
                        label = 1
                        val primaryClip = (foo as md).a.a().primaryClip
                        // The clip is read inline and wrapped in jp0; a null clip leads to the
                        // early return below.
                        fromClip = if (primaryClip != null) jp0(primaryClip) else null
                        if (fromClip == suspended) {
                            return suspended
                        }
                    }
                    val bartty = fromClip as jp0? ?: return Unit
                    label = 2
                    // Only the first clip item is used. A null text makes pasted null, so the text
                    // is left unchanged.
                    val itemAt = bartty.a.getItemAt(0)
                    val itemText = itemAt?.text
                    pasted = when {
                        itemText == null -> null
                        // Plain, unstyled text becomes an el with no style ranges.
                        itemText !is Spanned -> el(itemText.toString())
                        else -> {
                            val spanned = itemText as Spanned
                            // Every Annotation span over the whole text is collected, but only
                            // those with the SpanStyle key are decoded; the rest are ignored.
                            val annotations = spanned.getSpans(0, spanned.length, Annotation::class.java)
                            val builder = ArrayList<dl>()
                            for (i in annotations.indices) {
                                val annotation = annotations[i]
                                if (annotation.key == "androidx.compose.text.SpanStyle") {
                                    val start = spanned.getSpanStart(annotation)
                                    val end = spanned.getSpanEnd(annotation)
                                    val value = annotation.value
                                    // decoder.b is the Parcel that the loop reads, partly directly
                                    // and partly through decoder.q and decoder.r. Unset fields
                                    // keep these defaults: hr0.g for both colors, oj6.c for
                                    // fontSize and letterSpacing, and null for the rest.
                                    val decoder = i49(value)
                                    val parcel = decoder.b as Parcel
                                    var color = hr0.g
                                    var fontSize = oj6.c
                                    var background = color
                                    var letterSpacing = fontSize
                                    var fontWeight: be2? = null
                                    var fontStyle: zd2? = null
                                    var fontSynthesis: ae2? = null
                                    var fontFeatureSettings: String? = null
                                    var baselineShift: m40? = null
                                    var geometricTransform: bi6? = null
                                    var textDecoration: ig6? = null
                                    var shadow: aw5? = null
                                    // Each entry is a tag byte followed by its value; stop at a truncated value
                                    while (parcel.dataAvail() > 1) {
                                        // The loop needs at least two bytes, a tag plus one byte
                                        // of value; a single trailing byte is never read. A tag
                                        // with no case is skipped, and the next byte is read as a
                                        // tag.
                                        val tag = parcel.readByte()
                                        when (tag.toInt()) {
                                            1 -> {
                                                // Each case checks that enough bytes remain for its
                                                // value: 8 for colors, 5 for sizes, 4 for ints and
                                                // floats, 1 for codes. With 6 bytes left after tag
                                                // 1, the loop ends and color keeps its default.
                                                if (parcel.dataAvail() < 8) break
                                                color = decoder.q()
                                            }
                                            2 -> {
                                                if (parcel.dataAvail() < 5) break
                                                fontSize = decoder.r()
                                            }
                                            3 -> {
                                                if (parcel.dataAvail() < 4) break
                                                fontWeight = be2(parcel.readInt())
                                            }
                                            4 -> {
                                                if (parcel.dataAvail() < 1) break
                                                val code = parcel.readByte()
                                                // Only code 1 maps to 1; every other byte maps to 0.
                                                fontStyle = zd2(if (code.toInt() == 1) 1 else 0)
                                            }
                                            5 -> {
                                                if (parcel.dataAvail() < 1) break
                                                val code = parcel.readByte().toInt()
                                                // The stored codes are remapped: 0→0, 1→65535, 2→1,
                                                // 3→2, and any unknown code becomes 0.
                                                val synthesis = when (code) {
                                                    0 -> 0
                                                    1 -> 65535
                                                    3 -> 2
                                                    2 -> 1
                                                    else -> 0
                                                }
                                                fontSynthesis = ae2(synthesis)
                                            }
                                            6 -> {
                                                // Unlike the other tags, this one has no
                                                // remaining-length check before reading.
                                                fontFeatureSettings = parcel.readString()
                                            }
                                            7 -> {
                                                if (parcel.dataAvail() < 5) break
                                                letterSpacing = decoder.r()
                                            }
                                            8 -> {
                                                if (parcel.dataAvail() < 4) break
                                                baselineShift = m40(parcel.readFloat())
                                            }
                                            9 -> {
                                                if (parcel.dataAvail() < 8) break
                                                val x0 = parcel.readFloat()
                                                val y0 = parcel.readFloat()
                                                geometricTransform = bi6(x0, y0)
                                            }
                                            10 -> {
                                                if (parcel.dataAvail() < 8) break
                                                background = decoder.q()
                                            }
                                            11 -> {
                                                if (parcel.dataAvail() < 4) break
                                                val typeMask = parcel.readInt()
                                                // Bit 0x1 selects ig6.c and bit 0x2 selects ig6.d. A
                                                // mask of 3 ORs both a fields into one ig6, and a
                                                // mask of 0 gives ig6.b.
                                                val lineThrough = (typeMask and 0x2) != 0
                                                val underline = (typeMask and 0x1) != 0
                                                textDecoration =
                                                    if (lineThrough && underline) ig6(
                                                        l92.N(
                                                            arrayOf(
                                                                ig6.d,
                                                                ig6.c
                                                            )
                                                        ).fold(0) { acc, decoration -> acc or decoration.a }) else if (lineThrough) ig6.d else if (underline) ig6.c else ig6.b
                                            }
                                            12 -> {
                                                // 20 bytes are needed: 8 for the color read by
                                                // decoder.q plus three 4-byte floats.
                                                if (parcel.dataAvail() < 4 + 8 + 8) break
                                                val shadowColor = decoder.q()
                                                val ten = parcel.readFloat()
                                                val eleven = parcel.readFloat()
                                                // The first two floats are packed into one Long,
                                                // with ten's raw bits in the high 32 and eleven's in
                                                // the low 32. Masking with 0xffffffffL stops the
                                                // sign extension of a negative int from overwriting
                                                // the high half.
                                                val twelve =
                                                    (java.lang.Float.floatToRawIntBits(ten).toLong() shl 32) or
                                                            (java.lang.Float.floatToRawIntBits(eleven)
                                                                .toLong() and 0xffffffffL)
                                                val thirteen = parcel.readFloat()
                                                shadow = aw5(shadowColor, twelve, thirteen)
                                            }
                                        }
                                    }
                                    // Two argument positions are passed null, and the final
                                    // argument is the fixed value 49152.
                                    val style =
                                        n36(color, fontSize, fontWeight, fontStyle, fontSynthesis, null, fontFeatureSettings, letterSpacing, baselineShift, geometricTransform, null, background, textDecoration, shadow, 49152)
                                    // The decoded style covers the annotation's own start and end
                                    // in the pasted text.
                                    builder.add(dl(start, end, style))
                                }
                            }
                            // When no annotation matched, el receives null rather than an empty
                            // list.
                            val finalBuilder = if (builder.isEmpty()) null else builder
                            val text = itemText.toString()
                            el(finalBuilder, text)
                        }
                    }
                    if (pasted == suspended) {
                        return suspended
                    }
                }
                val newEl = pasted as el?
                if (newEl != null && controller.h()) {
                    // The new text is the part before the selection, then the pasted text, then
                    // the part after it, so any selected text is replaced.
                    val text0 = b1c.v(controller.l(), controller.l().a.b.length)
                    val prefixBuilder = cl(text0)
                    prefixBuilder.a(newEl)
                    val text1 = prefixBuilder.e()
                    val text2 = b1c.u(controller.l(), controller.l().a.b.length)
                    val resultBuilder = cl(text1)
                    resultBuilder.a(text2)
                    val text3 = resultBuilder.e()
                    val start = cj6.f(controller.l().b)
                    // The cursor goes just past the inserted text: with cj6.f giving 4 and a
                    // 3-character paste, the range is (7, 7).
                    val end = newEl.b.length + start
                    val newValue = qh6.b(text3, r70.g(end, end))
                    controller.c.invoke(newValue)
                    controller.r(en2.None)
                    controller.a.e = true
                }
                return Unit
            }

        }

    }
}
