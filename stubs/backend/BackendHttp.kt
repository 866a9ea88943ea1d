// Stand-in backend's request, reply and JSON helpers (part of the local server in stubs/backend).
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** An error answered with [status] and a JSON body carrying [message] and [code]. */
class ApiError(val status: Int, message: String, val code: String = "BAD_REQUEST") : RuntimeException(message)

/** One uploaded part of a multipart body. */
class UploadedPart(val name: String, val fileName: String?, val contentType: String?, val bytes: ByteArray)

class ApiRequest(
    val method: String,
    /** The path as sent, without query. */
    val rawPath: String,
    val query: Map<String, List<String>>,
    private val headers: Map<String, List<String>>,
    val body: JsonElement?,
    val parts: List<UploadedPart>,
    /** host:port the client addressed, used to build absolute image URLs. */
    val host: String,
) {
    fun header(name: String): String? =
        headers.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value?.firstOrNull()

    /** First value of a query parameter; `name[]` is read too. */
    fun q(name: String): String? = (query[name] ?: query["$name[]"])?.firstOrNull()?.takeIf { it.isNotEmpty() }

    fun qLong(name: String): Long? = q(name)?.toLongOrNull()

    fun qInt(name: String): Int? = q(name)?.toIntOrNull()

    /** Every value of a query parameter, sent repeated (`a=1&a=2`, `a[]=1`) or comma separated. */
    fun qList(name: String): List<String> =
        ((query[name] ?: emptyList()) + (query["$name[]"] ?: emptyList()))
            .flatMap { it.split(',') }.map { it.trim() }.filter { it.isNotEmpty() }

    fun bodyObject(): JsonObject = body as? JsonObject ?: JsonObject()

    fun bodyString(name: String): String? = bodyObject().str(name)

    fun bodyLong(name: String): Long? = bodyObject().longOrNull(name)

    fun bodyLongs(name: String): List<Long> = when (val e = bodyObject().get(name)) {
        is JsonArray -> e.mapNotNull { (it as? JsonPrimitive)?.asString?.toLongOrNull() }
        is JsonPrimitive -> e.asString.split(',').mapNotNull { it.trim().toLongOrNull() }
        else -> emptyList()
    }

    companion object {
        fun from(exchange: HttpExchange): ApiRequest {
            val uri = exchange.requestURI
            val query = LinkedHashMap<String, MutableList<String>>()
            uri.rawQuery?.split('&')?.filter { it.isNotEmpty() }?.forEach { pair ->
                val at = pair.indexOf('=')
                val key = decode(if (at < 0) pair else pair.substring(0, at))
                val value = if (at < 0) "" else decode(pair.substring(at + 1))
                query.getOrPut(key) { ArrayList() }.add(value)
            }
            val bytes = exchange.requestBody.use { it.readBytes() }
            val contentType = exchange.requestHeaders.getFirst("Content-Type") ?: ""
            var parts: List<UploadedPart> = emptyList()
            val body: JsonElement? = when {
                bytes.isEmpty() -> null
                contentType.startsWith("multipart/", ignoreCase = true) -> {
                    parts = parseMultipart(bytes, contentType)
                    JsonObject().also { o ->
                        parts.filter { it.fileName == null }.forEach { o.addProperty(it.name, String(it.bytes, StandardCharsets.UTF_8)) }
                    }
                }
                contentType.contains("x-www-form-urlencoded", ignoreCase = true) -> parseForm(String(bytes, StandardCharsets.UTF_8))
                else -> {
                    val text = String(bytes, StandardCharsets.UTF_8).trim()
                    if (text.startsWith("{") || text.startsWith("[")) JsonParser.parseString(text) else parseForm(text)
                }
            }
            val host = exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1:${exchange.localAddress.port}"
            return ApiRequest(exchange.requestMethod.uppercase(), uri.rawPath, query, exchange.requestHeaders, body, parts, host)
        }

        private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")

        private fun parseForm(text: String): JsonObject {
            val o = JsonObject()
            text.split('&').filter { it.contains('=') }.forEach { pair ->
                val at = pair.indexOf('=')
                val key = decode(pair.substring(0, at)).removeSuffix("[]")
                val value = decode(pair.substring(at + 1))
                when (val old = o.get(key)) {
                    null -> o.addProperty(key, value)
                    is JsonArray -> old.add(value)
                    else -> o.add(key, JsonArray().apply { add(old); add(value) })
                }
            }
            return o
        }

        private fun parseMultipart(bytes: ByteArray, contentType: String): List<UploadedPart> {
            val boundary = contentType.substringAfter("boundary=", "").trim('"', ' ')
            if (boundary.isEmpty()) return emptyList()
            // ISO-8859-1 maps each byte to one char, so offsets in the text are offsets in the bytes.
            val text = String(bytes, StandardCharsets.ISO_8859_1)
            val delimiter = "--$boundary"
            val parts = ArrayList<UploadedPart>()
            var start = text.indexOf(delimiter)
            while (start >= 0) {
                val headerStart = start + delimiter.length
                if (text.startsWith("--", headerStart)) break
                val headerEnd = text.indexOf("\r\n\r\n", headerStart)
                if (headerEnd < 0) break
                val next = text.indexOf("\r\n$delimiter", headerEnd)
                if (next < 0) break
                val head = text.substring(headerStart, headerEnd)
                val disposition = head.lines().firstOrNull { it.startsWith("Content-Disposition", ignoreCase = true) } ?: ""
                val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: ""
                val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                val type = head.lines().firstOrNull { it.startsWith("Content-Type", ignoreCase = true) }?.substringAfter(':')?.trim()
                parts.add(UploadedPart(name, fileName, type, bytes.copyOfRange(headerEnd + 4, next)))
                start = next + 2
            }
            return parts
        }
    }
}

class Reply(
    val status: Int,
    val body: ByteArray,
    val contentType: String = "application/json; charset=utf-8",
    val headers: Map<String, String> = emptyMap(),
) {
    companion object {
        fun json(element: JsonElement, status: Int = 200) =
            Reply(status, Json.gson.toJson(element).toByteArray(StandardCharsets.UTF_8))

        fun empty() = Reply(204, ByteArray(0))

        fun error(status: Int, message: String, code: String = "BAD_REQUEST") =
            json(obj("message" to message, "msg" to message, "code" to code, "status" to status), status)
    }
}

object Json {
    val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val dateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

    /** Now, in the date form the app's Gson reads (no zone, no milliseconds). */
    fun now(): String = LocalDateTime.now().format(dateFormat)

    fun of(value: Any?): JsonElement = when (value) {
        null -> JsonNull.INSTANCE
        is JsonElement -> value
        is String -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is Char -> JsonPrimitive(value.toString())
        is Map<*, *> -> JsonObject().also { o -> value.forEach { (k, v) -> o.add(k.toString(), of(v)) } }
        is Iterable<*> -> JsonArray().also { a -> value.forEach { a.add(of(it)) } }
        is Array<*> -> JsonArray().also { a -> value.forEach { a.add(of(it)) } }
        else -> JsonPrimitive(value.toString())
    }
}

fun obj(vararg pairs: Pair<String, Any?>): JsonObject =
    JsonObject().also { o -> pairs.forEach { (k, v) -> o.add(k, Json.of(v)) } }

fun arr(items: Iterable<Any?>): JsonArray = Json.of(items) as JsonArray

fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.let {
    if (it.isJsonPrimitive) it.asString else it.toString()
}

fun JsonObject.longOrNull(name: String): Long? = str(name)?.let { it.toLongOrNull() ?: it.toDoubleOrNull()?.toLong() }

fun JsonObject.long(name: String): Long = longOrNull(name) ?: 0L

fun JsonObject.int(name: String): Int = long(name).toInt()

fun JsonObject.bool(name: String): Boolean = str(name)?.toBoolean() ?: false

fun JsonObject.strings(name: String): List<String> =
    (get(name) as? JsonArray)?.mapNotNull { if (it.isJsonNull) null else it.asString } ?: emptyList()

fun JsonObject.objects(name: String): List<JsonObject> =
    (get(name) as? JsonArray)?.mapNotNull { it as? JsonObject } ?: emptyList()

/** A copy of this object with [extra] set over it. */
fun JsonObject.with(vararg extra: Pair<String, Any?>): JsonObject =
    deepCopy().also { o -> extra.forEach { (k, v) -> o.add(k, Json.of(v)) } }

fun formatWon(amount: Long): String = "%,d".format(amount)
