// Stand-in for the app's backend (not part of the app): one JDK HttpServer on one loopback port serves
// every service under a prefix (/app, /um, /dp, /wallet, /idp, /identity), computing each answer from the
// state seeded from stubs/backend/seed.json.
package stub.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

const val APP = "/app/api/v1/Driver/"
const val UM = "/um/api/v1/"
const val DP = "/dp/api/v1/"
const val WALLET = "/wallet/api/v1/"

val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

/**
 * The running stand-in. Tests start it in-process, point the app at [port] and read [state];
 * `BackendStub.start(port = 0)` binds a free port.
 */
class BackendStub private constructor(
    val state: State,
    private val http: HttpServer,
    private val pool: ExecutorService,
) {
    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"

    fun stop() {
        http.stop(0)
        pool.shutdownNow()
    }

    companion object {
        const val DEFAULT_PORT = 8085
        val DEFAULT_SEED = File("stubs/backend/seed.json")

        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, seed: File = DEFAULT_SEED, tokenLifetimeSeconds: Long = 3600): BackendStub {
            val state = State.load(seed, tokenLifetimeSeconds)
            val routes = Routes(state).apply { identity(); dispatch(); shifts(); wallet() }
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val pool = Executors.newCachedThreadPool { Thread(it, "backend-stub").apply { isDaemon = true } }
            http.createContext("/") { routes.handle(it) }
            http.executor = pool
            http.start()
            return BackendStub(state, http, pool)
        }
    }
}

/** An answer other than 200: [body] is sent as JSON with [status]. */
class Refusal(val status: Int, val body: Any) : RuntimeException(body.toString())

/** A business refusal, read by the app as the HTTP status and the `Message` array's first entry (errorHandlerRegisteration). */
fun refuse(status: Int, message: String): Nothing = throw Refusal(status, mapOf("Message" to listOf(message)))

/** A validation error in the ASP.NET shape the app's ErrorHandler reads: {"field": ["message"]}. */
fun invalid(field: String, message: String): Nothing = throw Refusal(400, mapOf(field to listOf(message)))

fun done(message: String, vararg more: Pair<String, Any?>) = mapOf("isSuccess" to true, "Message" to message) + more

/** A raw answer (not JSON). */
class Raw(val bytes: ByteArray, val type: String) {
    constructor(text: String) : this(text.toByteArray(), "text/plain; charset=utf-8")
}

/** One request: path parameters, query, body; [me] is the courier behind the bearer token. */
class Call(
    val exchange: HttpExchange,
    val params: Map<String, String>,
    private val query: List<Pair<String, String>>,
    val body: String,
    private val courier: Courier?,
) {
    val me: Courier get() = courier!!
    fun path(name: String): String = params.getValue(name)
    fun query(name: String): String? = queryAll(name).firstOrNull()
    fun queryAll(name: String): List<String> =
        query.filter { it.first.equals(name, true) }.flatMap { it.second.split(',') }.filter { it.isNotBlank() }

    val form: Map<String, String> by lazy { decode(body).toMap() }
    val json: JsonObject by lazy { if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject }
    val jsonArray: JsonArray by lazy { if (body.isBlank()) JsonArray() else JsonParser.parseString(body).asJsonArray }
}

fun decode(text: String?): List<Pair<String, String>> =
    text.orEmpty().split('&').filter { it.isNotEmpty() }.map {
        val (k, v) = (it.split('=', limit = 2) + "")
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

fun JsonObject.value(name: String): JsonElement? = get(name)?.takeUnless { it.isJsonNull }
fun JsonObject.int(name: String): Int? = value(name)?.asInt
fun JsonObject.long(name: String): Long? = value(name)?.asBigInteger?.toLong()
fun JsonObject.double(name: String): Double? = value(name)?.asDouble
fun JsonObject.string(name: String): String? = value(name)?.asString
fun JsonObject.location(name: String): Location? = value(name)?.asJsonObject?.let {
    Location(it.double("latitude") ?: 0.0, it.double("longitude") ?: 0.0)
}

/** Routing table: method + path template (`{name}` captures a segment, literals match case-insensitively). */
class Routes(val state: State) {
    private class Route(val method: String, val segments: List<String>, val auth: Boolean, val handler: Call.() -> Any?)

    private val routes = mutableListOf<Route>()

    private fun add(method: String, path: String, auth: Boolean, handler: Call.() -> Any?) {
        routes += Route(method, path.split('/').filter { it.isNotEmpty() }, auth, handler)
    }

    fun get(path: String, auth: Boolean = true, handler: Call.() -> Any?) = add("GET", path, auth, handler)
    fun post(path: String, auth: Boolean = true, handler: Call.() -> Any?) = add("POST", path, auth, handler)
    fun put(path: String, auth: Boolean = true, handler: Call.() -> Any?) = add("PUT", path, auth, handler)
    fun delete(path: String, auth: Boolean = true, handler: Call.() -> Any?) = add("DELETE", path, auth, handler)

    private fun match(route: Route, segments: List<String>): Map<String, String>? {
        if (route.segments.size != segments.size) return null
        val params = mutableMapOf<String, String>()
        route.segments.zip(segments).forEach { (want, got) ->
            if (want.startsWith("{")) params[want.trim('{', '}')] = got
            else if (!want.equals(got, true)) return null
        }
        return params
    }

    fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod.uppercase()
        val path = exchange.requestURI.path
        val (status, answer) = try {
            val segments = path.split('/').filter { it.isNotEmpty() }
            val found = routes.mapNotNull { r -> match(r, segments)?.let { r to it } }
            val (route, params) = found.firstOrNull { it.first.method == method }
                ?: if (found.isEmpty()) refuse(404, "No such endpoint: $path") else refuse(405, "Method $method not allowed")
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            synchronized(state) {
                val courier = if (route.auth) state.bearer(exchange.requestHeaders.getFirst("Authorization")) else null
                200 to route.handler(Call(exchange, params, decode(exchange.requestURI.rawQuery), body, courier))
            }
        } catch (r: Refusal) {
            r.status to r.body
        } catch (e: Exception) {
            val badInput = e is JsonParseException || e is IllegalStateException || e is NumberFormatException ||
                e is ClassCastException || e is UnsupportedOperationException || e is ArithmeticException
            if (badInput) 400 to mapOf("Message" to "فرمت اطلاعات ورودی نامعتبر است.", "detail" to e.toString())
            else 500 to mapOf("Message" to "خطای سیستمی", "detail" to e.toString())
        }
        if (status == 401) exchange.responseHeaders.add("WWW-Authenticate", "Bearer error=\"invalid_token\"")
        val raw = answer as? Raw ?: Raw(gson.toJson(answer).toByteArray(), "application/json; charset=utf-8")
        exchange.responseHeaders.add("Content-Type", raw.type)
        synchronized(state.log) { state.log += "$method $path${exchange.requestURI.rawQuery?.let { "?$it" } ?: ""} -> $status" }
        exchange.sendResponseHeaders(status, if (raw.bytes.isEmpty()) -1 else raw.bytes.size.toLong())
        exchange.responseBody.use { it.write(raw.bytes) }
    }
}
