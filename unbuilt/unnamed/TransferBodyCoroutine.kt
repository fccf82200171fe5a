/*
 * Holds three suspending helpers. One resolves a transfer source and hands a step and a finisher
 * to the target. One classifies a text selection in the classifier's context and pushes the mapped
 * range into editor state. One copies a request body into the receiver's output, decoding chunked
 * transfer encoding or copying by length or until close, and closing the output with an error when
 * no length can be determined.
 */
package unnamed

import java.util.Locale
import kotlinx.coroutines.withContext

suspend fun transferBodyToTarget(
    receiver: TransferScope,
    target: TransferTarget,
    key: TransferSource,
    owner: TransferOwner,
    contentLength: Long,
    handler: JobKeyElement,
) {
    // The resolved value is stored on the target before the step and finisher are built and passed
    // to perform.
    target.current = key.resolve(owner, contentLength)
    val step = TransferStep(key, target, handler, receiver)
    val finisher = TransferFinisher(3, key, target, owner)
    target.perform(step, finisher)
}

suspend fun transferBodyWithKey(
    classifierHolder: ClassifierHolder,
    text: String,
    selection: Long,
    previous: SelectionRange?,
    state: EditorState,
    measurer: OffsetMap,
) {
    val classifier = classifierHolder as CachedTextClassifier
    // Empty text or a collapsed selection skips classification, leaving sel null so the editor
    // state is untouched.
    val sel: SelectionRange? = if (text.isNotEmpty() && !SelectionRange.isCollapsed(selection)) {
        val request = ClassifyRequest(selection, null, classifier, text)
        withContext(classifier.context, ChildTask(classifier, request, null, 7))
    } else {
        null
    }
    sel?.let {
        // Map both packed ends through the offset map before comparing.
        val g = Offsets.pack(measurer.map((it.packed shr 32).toInt()), measurer.map((it.packed and 4294967295L).toInt()))
        // The state is updated only when the mapped range differs from the previous one, the text
        // still equals the classified text and the offset map is the same instance, so a result
        // computed for old text or an old map is dropped.
        if (!SelectionRange.matches(previous, g) && state.currentValue().text.content == text && measurer === state.offsetMap) {
            state.onValueChange.invoke(EditorState.withSelection(state.currentValue().text, g))
            state.lastSelection = SelectionRange(g)
        }
    }
}

suspend fun transferBodyFromReceiver(
    receiverHolder: ReceiverHolder,
    requestHolder: RequestHolder?,
    contentLength: Long,
    headerValue: String?,
    bodyLength: BodyLength?,
    input: BodyInput,
) {
    val output = receiverHolder.output
    if (headerValue != null) {
        var chunked = false
        // A value of exactly "chunked" or "identity" skips the split; a list such as "chunked,
        // chunked" hits the double-chunked error, and "gzip, chunked" fails as unsupported on
        // "gzip".
        if (HeaderText.regionEquals(headerValue, 0, headerValue.length, "chunked")) {
            chunked = true
        } else if (!HeaderText.regionEquals(headerValue, 0, headerValue.length, "identity")) {
            // Only "chunked" (once) and "identity" are accepted in a list of encodings.
            for (part in headerValue.split(",")) {
                val encoding = part.trim().lowercase(Locale.ROOT)
                if (encoding == "chunked") {
                    if (!chunked) {
                        chunked = true
                        continue
                    }
                    ErrorMessages.failWith(headerValue, "Double-chunked TE is not supported: ")
                } else {
                    if (encoding == "identity") {
                        continue
                    }
                    Errors.fail("Unsupported transfer encoding $encoding")
                }
                // Reached only after an error call; if that call returns, the method stops without
                // copying the body.
                return
            }
        }
        if (chunked) {
            ChunkedDecoder.decode(input, output)
            return
        }
    }
    // Without chunking, copy by length, or until the connection closes.
    if (contentLength != -1L) {
        Analytics.copyLimited(input, output, contentLength)
    } else if (bodyLength != null && bodyLength.close || bodyLength == null && requestHolder == RequestHolder.closeDelimited) {
        Analytics.copyLimited(input, output, Long.MAX_VALUE)
    } else {
        output.close(IllegalStateException("Failed to parse request body: request body length should be specified,\nchunked transfer encoding should be used or\nkeep-alive should be disabled (connection: close)"))
    }
}
