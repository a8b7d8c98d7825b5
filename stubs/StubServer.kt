// Stand-in for the Football Assistant API server: the same routes and JSON shapes, kept in memory, on 127.0.0.1.
package stubs

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.Executors

class StubServer(
    port: Int = 0,
    private val clock: () -> Long = System::currentTimeMillis,
    private val accessTokenTtlMillis: Long = 15 * 60_000L,
    private val refreshTokenTtlMillis: Long = 30 * 86_400_000L,
    releaseVersionCode: Int = 9,
    releaseVersionName: String = "1.1",
    minSupportedVersionCode: Int = 1,
    private val apk: ByteArray = ByteArray(8192) { (it * 31 + it / 251).toByte() },
) {
    private class User(val id: Int, val login: String, val email: String, val salt: ByteArray, val hash: String)
    private class Token(val userId: Int, val expiresAt: Long)
    private class Named(val id: Int, val name: String)
    private class Team(val id: Int, val name: String, val color: String, val competitionId: Int, val address: String?)
    private class Answer(val code: Int, val body: ByteArray, val type: String = "application/json; charset=utf-8")

    private val gson = Gson()
    private val random = SecureRandom()
    private val lock = Any()
    private val users = mutableListOf<User>()
    private val accessTokens = HashMap<String, Token>()
    private val refreshTokens = HashMap<String, Token>()
    private val competitions = mutableListOf<Named>()
    private val items = mutableListOf<Named>()
    private val teams = mutableListOf<Team>()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
    private val executor = Executors.newFixedThreadPool(4) { Thread(it, "stub-server").apply { isDaemon = true } }
    val baseUrl = "http://127.0.0.1:${server.address.port}/"

    // The APK route is open: DownloadManager sends no bearer token
    private val apkPath = "/releases/$releaseVersionCode/football-assistant.apk"
    private val release = mapOf(
        "versionCode" to releaseVersionCode,
        "versionName" to releaseVersionName,
        "minSupportedVersionCode" to minSupportedVersionCode,
        "sizeBytes" to apk.size.toLong(),
        "sha256" to sha256(apk),
        "downloadUrl" to baseUrl + apkPath.drop(1),
    )

    init {
        server.executor = executor
        server.createContext("/") { handle(it) }
    }

    fun start(): StubServer = apply { server.start() }

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    private fun handle(exchange: HttpExchange) {
        val answer = try {
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val auth = exchange.requestHeaders.getFirst("Authorization")
            synchronized(lock) { route(exchange.requestMethod, exchange.requestURI.path, auth, body, clock()) }
        } catch (_: Exception) {
            reply(400, "Bad request", http = 400)
        }
        exchange.responseHeaders.set("Content-Type", answer.type)
        exchange.sendResponseHeaders(answer.code, if (answer.body.isEmpty()) -1 else answer.body.size.toLong())
        exchange.responseBody.use { it.write(answer.body) }
    }

    private fun route(method: String, path: String, auth: String?, body: String, now: Long): Answer {
        val key = "$method $path"
        if (key == "GET $apkPath") return Answer(200, apk, "application/vnd.android.package-archive")
        if (key == "POST /auth") return authAction(JsonParser.parseString(body).asJsonObject, now)
        if (key !in PROTECTED) return reply(404, "Not found", http = 404)
        val token = auth?.takeIf { it.startsWith("Bearer ") }?.substring(7).orEmpty()
        if ((accessTokens[token]?.expiresAt ?: 0) <= now) return reply(401, "Unauthorized", http = 401)
        return when (key) {
            "GET /auth/session" -> reply(0, "OK")
            "GET /competitions" -> reply(0, "OK", mapOf("competitions" to competitions))
            "POST /competitions" -> addNamed(competitions, data(body, "add_competition"), "Competition")
            "GET /items" -> reply(0, "OK", mapOf("items" to items))
            "POST /items" -> addNamed(items, data(body, "add_item"), "Item")
            "GET /teams" -> reply(0, "OK", mapOf("teams" to teams))
            "POST /teams" -> addTeam(data(body, "add_team"))
            else -> Answer(200, gson.toJson(release).toByteArray()) // GET /releases/latest, not wrapped
        }
    }

    private fun authAction(request: JsonObject, now: Long): Answer {
        val d = request.getAsJsonObject("data")
        return when (request.str("action")) {
            "register" -> register(d.str("login").trim(), d.str("email").trim(), d.str("password"))
            "login" -> {
                val user = users.find { it.login.equals(d.str("login").trim(), true) }
                if (user == null || user.hash != sha256(user.salt, d.str("password").toByteArray())) {
                    reply(401, "Invalid login or password")
                } else {
                    val tokens = issueTokens(user.id, now)
                    reply(0, "Logged in", tokens + ("user" to mapOf("id" to user.id, "login" to user.login, "email" to user.email)))
                }
            }
            "refresh_token" -> {
                // A refresh token is single use: it is taken out whether or not it is still valid
                val old = refreshTokens.remove(d.str("refreshToken"))
                if (old == null || old.expiresAt <= now) reply(401, "Invalid refresh token", http = 401)
                else reply(0, "Tokens refreshed", issueTokens(old.userId, now))
            }
            else -> reply(400, "Unknown action", http = 400)
        }
    }

    private fun register(login: String, email: String, password: String): Answer = when {
        login.isEmpty() || email.isEmpty() || password.isBlank() -> reply(400, "Login, email and password are required")
        users.any { it.login.equals(login, true) } -> reply(409, "Login already taken")
        else -> {
            val salt = ByteArray(16).also(random::nextBytes)
            users += User(users.size + 1, login, email, salt, sha256(salt, password.toByteArray()))
            reply(0, "User registered")
        }
    }

    private fun issueTokens(userId: Int, now: Long): Map<String, String> {
        accessTokens.values.removeIf { it.expiresAt <= now }
        refreshTokens.values.removeIf { it.expiresAt <= now }
        val access = newToken()
        val refresh = newToken()
        accessTokens[access] = Token(userId, now + accessTokenTtlMillis)
        refreshTokens[refresh] = Token(userId, now + refreshTokenTtlMillis)
        return mapOf("accessToken" to access, "refreshToken" to refresh)
    }

    private fun newToken(): String =
        Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(32).also(random::nextBytes))

    private fun addNamed(list: MutableList<Named>, d: JsonObject?, what: String): Answer {
        val name = d.str("name").trim()
        return when {
            name.isEmpty() -> reply(400, "$what name is required")
            list.any { it.name.equals(name, true) } -> reply(409, "$what \"$name\" already exists")
            else -> {
                list += Named(list.size + 1, name)
                reply(0, "$what added")
            }
        }
    }

    private fun addTeam(d: JsonObject?): Answer {
        val name = d.str("name").trim()
        val color = d.str("color").trim()
        val competitionId = d.str("competitionId").toIntOrNull()
        return when {
            name.isEmpty() -> reply(400, "Team name is required")
            color.isEmpty() -> reply(400, "Team color is required")
            competitions.none { it.id == competitionId } -> reply(404, "Competition not found")
            teams.any { it.name.equals(name, true) } -> reply(409, "Team \"$name\" already exists")
            else -> {
                teams += Team(teams.size + 1, name, color, competitionId!!, d.str("address").trim().ifEmpty { null })
                reply(0, "Team added")
            }
        }
    }

    // The data of a {action, data} request; another action is a bad request
    private fun data(body: String, action: String): JsonObject? {
        val request = JsonParser.parseString(body).asJsonObject
        require(request.str("action") == action)
        return request.getAsJsonObject("data")
    }

    private fun reply(statusCode: Int, message: String, data: Any? = null, http: Int = 200) =
        Answer(http, gson.toJson(mapOf("statusCode" to statusCode, "message" to message, "data" to data)).toByteArray())

    private fun JsonObject?.str(name: String): String =
        this?.get(name)?.takeUnless { it.isJsonNull }?.asString.orEmpty()

    private fun sha256(vararg parts: ByteArray): String =
        MessageDigest.getInstance("SHA-256").run { parts.forEach(::update); digest() }
            .joinToString("") { "%02x".format(it) }

    private companion object {
        val PROTECTED = setOf(
            "GET /auth/session", "GET /competitions", "POST /competitions", "GET /items",
            "POST /items", "GET /teams", "POST /teams", "GET /releases/latest",
        )
    }
}

fun main(args: Array<String>) {
    println(StubServer(port = args.firstOrNull()?.toInt() ?: 8080).start().baseUrl)
}
