// Stand-in for the definitions web service (a server that cannot be had here): a small HTTP server
// on 127.0.0.1 that looks words up in a tab-separated data file (word, part of speech, text) and
// answers WordApi's GET and POST requests and Wordnik's GET. An unknown word gets an empty list, a
// wrong key 401. Each request is kept in requests.
package definitions

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class DefinitionServer(dataFile: File, val apiKey: String = "local-key") : Closeable {

    class Request(val method: String, val word: String, val query: Map<String, String>, val apiKeyHeader: String?, val body: String)

    private val entries = dataFile.readLines()
        .filter { it.isNotBlank() && !it.startsWith("#") }
        .map { it.split('\t') }
        .groupBy { it[0] }
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val requests = ArrayList<Request>()

    /** The endpoint as Wordnik takes it, and the definitions URL as WordApi takes it. */
    val endpoint get() = "http://127.0.0.1:${server.address.port}/v4/word.json"
    val url get() = "$endpoint/{word}/definitions"

    init {
        server.createContext("/v4/word.json/") { handle(it) }
        server.start()
    }

    private fun handle(exchange: HttpExchange) {
        val word = URLDecoder.decode(exchange.requestURI.rawPath.removePrefix("/v4/word.json/").removeSuffix("/definitions"), "UTF-8")
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val request = Request(exchange.requestMethod, word, query, exchange.requestHeaders.getFirst("apiKey"), body)
        synchronized(requests) { requests.add(request) }

        val status: Int
        val answer: String
        if (request.method == "POST") {
            val params = Json.parseToJsonElement(body).jsonObject["params"]!!.jsonObject
            val scrabbleMode = params["scrabble_mode"]?.jsonPrimitive?.content == "true"
            val limit = params["row_limit"]?.jsonPrimitive?.content?.toInt() ?: 10
            status = if (request.apiKeyHeader == apiKey) 200 else 401
            answer = if (status == 200) lookup(params["word"]!!.jsonPrimitive.content, scrabbleMode, limit) else "{\"message\":\"Invalid apiKey\"}"
        } else {
            status = if (query["api_key"] == apiKey) 200 else 401
            // With useCanonical the lookup here only retries the lower-case form, unlike Wordnik,
            // which also maps an inflected form such as cats to its root.
            answer = if (status == 200) lookup(word, query["useCanonical"] == "true", query["limit"]?.toInt() ?: 10)
            else "{\"message\":\"Invalid api_key\"}"
        }
        val bytes = answer.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The word as given; ignoreCase also finds its lower-case form. */
    private fun lookup(word: String, ignoreCase: Boolean, limit: Int): String {
        val found = entries[word] ?: (if (ignoreCase) entries[word.lowercase()] else null) ?: emptyList()
        return buildJsonArray {
            found.take(limit).forEach { entry ->
                add(buildJsonObject {
                    put("word", entry[0])
                    if (entry[1].isNotEmpty()) put("partOfSpeech", entry[1])
                    put("text", entry[2])
                    put("sourceDictionary", "local")
                    put("attributionText", "Local definitions service")
                })
            }
        }.toString()
    }

    override fun close() = server.stop(0)
}
