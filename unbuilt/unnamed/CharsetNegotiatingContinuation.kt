/*
 * Converts a response body using the Content-Type of the response headers and a charset chosen
 * from the request's Accept-Charset header. transform builds a fresh continuation, stores the
 * call, body and type info in its fields and starts invokeSuspend. The first pass picks the
 * charset and passes everything to ResponseConversion.convert, with itself as the continuation. If
 * that call suspends, the resume enters state 1 and returns the conversion's result.
 */
package unnamed

import java.nio.charset.Charset

class CharsetNegotiatingContinuation(
    val client: NegotiationConfig,
    completion: Continuation2?,
    val parts: ArrayList<Any?>,
    val headerNames: Set<Any?>,
) : SuspendBlock(
        5,
        completion,
    ),
    ResponseTransform {
    var state: Int = 0
    var request: ClientResponse? = null
    var response: ResponseContent? = null
    var requestBody: BodyTypeInfo? = null

    override fun invokeSuspend(result: Any?): Any? {
        val currentRequest = request
        val responseHeaders = response
        val requestBodyChannel = requestBody

        when (state) {
            0 -> ResultChecks.throwOnFailure(result)

            // Resumed after the conversion suspended.
            1 -> {
                ResultChecks.throwOnFailure(result)
                return result
            }

            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        val contentTypeHeader = currentRequest!!.headers()["Content-Type"]
        val contentType = contentTypeHeader?.let { MimeTypeParser.parse(it) }
        // With no Content-Type header, or a parse that yields null, no conversion runs and null is
        // returned.
        if (contentType == null) return null

        val clientCharsets = currentRequest.call().request().headers()
        val serverCharsets =
            HeaderValueParser.parseHeaderValue(clientCharsets["Accept-Charset"]) as Iterable<HeaderValueItem>
        val defaultCharset = CharsetDefaults.DEFAULT

        // First accepted charset in sorted order: "*" means the default, otherwise it must be supported.
        var acceptedCharset: Charset? = null
        // Items are taken in SelectingComparator order and unsupported names are skipped. With no
        // usable item the default charset is kept. For example, sorted items "x-unknown" then
        // "UTF-8" give UTF-8.
        for (item in serverCharsets.sortedWith(SelectingComparator(15))) {
            val name = item.value
            if (name == "*") {
                acceptedCharset = defaultCharset
                break
            }
            if (Charset.isSupported(name)) {
                acceptedCharset = Charset.forName(name)
                break
            }
        }
        val preferredCharset = acceptedCharset ?: defaultCharset

        val url = currentRequest.call().request().url

        // The fields are cleared and the state is set before convert, so a suspended conversion
        // holds no references to them and its resume takes the state 1 branch.
        request = null
        response = null
        requestBody = null
        state = 1

        return ResponseConversion.convert(
            headerNames,
            parts,
            url,
            requestBodyChannel,
            responseHeaders,
            contentType,
            preferredCharset,
            this,
        )
    }

    override fun transform(
        scope: Any?,
        call: Any?,
        body: Any?,
        typeInfo: Any?,
        completion: Any?,
    ): Any? {
        val continuation = CharsetNegotiatingContinuation(client, completion as Continuation2?, parts, headerNames)
        continuation.request = call as ClientResponse?
        continuation.response = body as ResponseContent?
        continuation.requestBody = typeInfo as BodyTypeInfo?
        return continuation.invokeSuspend(Unit)
    }
}
