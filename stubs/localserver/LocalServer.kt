// Stands in for the app's servers, which can't be reached here: the backend REST API, its cloud function
// and the media host, as one HTTP server on loopback. It does each call's work against the Realtime
// Database and Play Billing stand-ins. start() sets the system property that ApiClients reads to send the
// code's API and function hosts here.
package localserver

import com.android.billingclient.api.BillingClient
import com.google.android.gms.tasks.Tasks
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.WeekFields
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

object LocalServer {
    const val PROPERTY = "pridevex.server"
    private val gson = Gson()
    private var server: HttpServer? = null
    private val uidByToken = ConcurrentHashMap<String, String>()

    /** Practice records uploaded, messages sent (contact us, cancel reasons), app launches. */
    val practices = CopyOnWriteArrayList<JsonObject>()
    val messages = CopyOnWriteArrayList<JsonObject>()
    val launches = CopyOnWriteArrayList<JsonObject>()

    /** Media files served under /media/ (placeholder Lottie JSON, audio, video). */
    var mediaDir = File(System.getProperty("user.dir"), "stubs/media")

    val url: String get() = server?.let { "http://127.0.0.1:${it.address.port}" } ?: error("LocalServer is not started")

    @JvmStatic
    @Synchronized
    fun start(): String {
        // Each Robolectric sandbox holds its own server: the setting follows the one last started.
        if (server != null) return url.also { System.setProperty(PROPERTY, it) }
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        s.createContext("/api/") { respond(it) { body -> api(it.requestURI.path.removePrefix("/api/"), body, it) } }
        s.createContext("/functions/") { respond(it) { body -> function(body) } }
        s.createContext("/media/") { media(it) }
        s.executor = Executors.newCachedThreadPool { r -> Thread(r, "local-server").apply { isDaemon = true } }
        s.start()
        server = s
        System.setProperty(PROPERTY, url)
        // The database starts as the content seed, its media URLs pointing here and its popular
        // counts filed under the week the app asks for (the previous week of the year).
        val week = Calendar.getInstance().apply { add(Calendar.WEEK_OF_YEAR, -1) }.let { "${it.weekYear}-${it.get(Calendar.WEEK_OF_YEAR)}" }
        LocalServer::class.java.classLoader.getResourceAsStream("content.json")?.use { input ->
            FirebaseDatabase.loadJson(input.readBytes().toString(Charsets.UTF_8)
                .replace("{media}", "$url/media").replace("{week}", week))
        }
        return url
    }

    private fun respond(ex: HttpExchange, handler: (JsonObject) -> Any) {
        val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        // A body sent as a JSON string (the function's data) is read as the object it holds.
        val element = runCatching { JsonParser.parseString(text) }.getOrNull()
        val body = runCatching {
            if (element != null && element.isJsonPrimitive) JsonParser.parseString(element.asString).asJsonObject else element!!.asJsonObject
        }.getOrNull() ?: JsonObject()
        val out = gson.toJson(handler(body)).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(200, out.size.toLong())
        ex.responseBody.use { it.write(out) }
    }

    private fun ok() = mapOf("isError" to false, "message" to null)
    private fun failure(message: String) = mapOf("isError" to true, "message" to message)
    private fun ref(path: String) = FirebaseDatabase.getInstance().getReference(path)

    private fun api(path: String, body: JsonObject, ex: HttpExchange): Any = when (path) {
        "v1/users/token" -> {
            val uid = body.get("userId")?.asString ?: return failure("userId is required")
            val token = UUID.randomUUID().toString()
            uidByToken[token] = uid
            ref("Users/$uid/properties/serverToken").setValue(token)
            ok()
        }
        "v1/users/launch" -> { launches += body; ok() }
        "v3/exercises" -> {
            val sent = body.getAsJsonArray("data")?.map { it.asJsonObject }.orEmpty()
            practices += sent
            sent.mapNotNull { it.get("userId")?.asString }.distinct().forEach(::stats)
            ok()
        }
        "v1/contact-us" ->
            if (body.get("email")?.asString.isNullOrBlank()) failure("email is required") else { messages += body; ok() }
        "v1/subscriptions/cancel-reason" -> { messages += body; ok() }
        "v1/subscriptions/receipt" -> receipt(body, ex)
        "v1/tiktok/login" -> {
            val code = body.get("accessToken")?.asString
            if (code.isNullOrBlank()) failure("accessToken is required")
            else {
                // The Auth stand-in takes a uid as a custom token.
                val uid = "tiktok-" + UUID.nameUUIDFromBytes(code.toByteArray())
                mapOf("isError" to false, "message" to null, "data" to mapOf(
                    "customToken" to uid, "providers" to listOf(mapOf("uid" to uid, "providerId" to "tiktok.com"))))
            }
        }
        else -> failure("unknown call $path")
    }

    /**
     * A receipt counts only if the billing stand-in made that purchase; the subscription is written for the token's
     * user, with the product the purchase is for and that product's type in the store (not what the request says).
     */
    private fun receipt(body: JsonObject, ex: HttpExchange): Any {
        val uid = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { uidByToken[it] }
            ?: return failure("unknown user")
        val token = body.get("purchaseToken")?.asString
        val purchase = synchronized(BillingClient.owned) { BillingClient.owned.firstOrNull { it.purchaseToken == token } }
            ?: return failure("no such purchase")
        val productId = purchase.skus.first()
        val type = BillingClient.catalog[productId]?.let { JsonParser.parseString(it).asJsonObject.get("type")?.asString }
        val days = when {
            type == BillingClient.SkuType.INAPP -> 36500L
            productId.contains("year") -> 365L
            else -> 30L
        }
        val start = purchase.purchaseTime
        val end = start + days * 24 * 3600 * 1000
        ref("Users/$uid/properties/subscriptions").setValue(mapOf(
            "productId" to productId, "processor" to "google", "originalTransactionId" to purchase.orderId,
            "purchaseDate" to iso(start), "purchaseDate_ms" to start, "expiryDate" to iso(end), "expiryDate_ms" to end,
            "isPurchaseCancelled" to false, "userState" to "active"))
        return ok()
    }

    /**
     * What a backend keeps in `Users/{uid}/stats` from the practices it received: the days in a row with a practice
     * (current: up to today or yesterday; top), this week's and month's breaths with the user's rank among the users who
     * practised then and those on the content's leaderboard, and the breaths of each exercise (top five, with its share
     * of them in percent).
     */
    private fun stats(uid: String) {
        val zone = ZoneId.systemDefault()
        fun day(practice: JsonObject) = Instant.ofEpochMilli(practice.get("exerciseTime").asLong).atZone(zone).toLocalDate()
        fun breaths(practice: JsonObject) = practice.get("intervalXp")?.asInt ?: 0
        val mine = practices.filter { it.get("userId")?.asString == uid }
        var run = 0
        var top = 0
        var last: LocalDate? = null
        for (day in mine.map(::day).toSortedSet()) {
            run = if (last?.plusDays(1) == day) run + 1 else 1
            top = maxOf(top, run)
            last = day
        }
        val today = LocalDate.now(zone)
        val board = Tasks.await(ref("Content/other/leaderboard").get())
        fun standing(period: String, from: LocalDate): Pair<Int, Int> {
            val totals = practices.filter { !day(it).isBefore(from) }.groupBy { it.get("userId").asString }
                .mapValues { (_, list) -> list.sumOf(::breaths) }.toMutableMap()
            board.child(period).children.forEach { entry ->
                totals.putIfAbsent(entry.child("userId").getValue(String::class.java) ?: "", entry.child("value").getValue(Int::class.java) ?: 0)
            }
            val own = totals[uid] ?: 0
            return own to 1 + totals.count { it.key != uid && it.value > own }
        }
        val (weekly, weeklyRank) = standing("weekly", today.with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 1))
        val (monthly, monthlyRank) = standing("monthly", today.withDayOfMonth(1))
        val exercises = Tasks.await(ref("Content/exercise").get())
        val perExercise = mine.filter { exercises.hasChild(it.get("exerciseId").asString) }.groupBy { it.get("exerciseId").asString }
            .mapValues { (_, list) -> list.sumOf(::breaths) }
        val total = perExercise.values.sum().coerceAtLeast(1)
        ref("Users/$uid/stats").updateChildren(mapOf(
            "currentStreak" to if (last == today || last == today.minusDays(1)) run else 0, "topStreak" to top,
            "leaderBoard" to mapOf("weeklyBreaths" to weekly, "weeklyRank" to weeklyRank, "monthlyBreaths" to monthly, "monthlyRank" to monthlyRank),
            "topBreaths" to perExercise.entries.sortedByDescending { it.value }.take(5).map { (id, count) ->
                mapOf("id" to id, "breathCount" to count, "count" to count * 100f / total) }))
    }

    /** The wizard's breath reasons (how_help_array), each with the category it asks for. */
    private val reasonCategories = mapOf(
        "Feel relaxed" to "calm", "Fall asleep" to "sleep", "Increase energy" to "energy", "Improve performance" to "perform")

    /**
     * The daily refresh: today's items for the user, from their answers (properties/info) and the content. Three slots:
     * a practice half an hour before sleep time, one at wake-up time and a class midway between. Each takes, of what
     * the user may play (premium content only with a subscription) and not tagged for the other time of day, the item of
     * a category their breath reasons name (any, with none), then one tagged for the slot's time of day (evening or
     * sleep, morning); ties keep the content's order.
     */
    private fun function(body: JsonObject): Any {
        val uid = body.get("userId")?.asString ?: return failure("userId is required")
        val date = body.get("date")?.asString ?: iso(System.currentTimeMillis())
        val properties = Tasks.await(ref("Users/$uid/properties").get())
        val info = properties.child("info")
        val premium = (properties.child("subscriptions/expiryDate_ms").getValue(Long::class.java) ?: 0L) > System.currentTimeMillis()
        val wanted = info.child("breathReason").children.mapNotNull { reasonCategories[it.getValue(String::class.java)] }.toSet()
        val wake = minutes(info.child("wakeUpTime").getValue(String::class.java)) ?: (7 * 60)
        val sleep = (minutes(info.child("sleepTime").getValue(String::class.java)) ?: (21 * 60 + 30)).let { if (it <= wake) it + 24 * 60 else it }

        val content = Tasks.await(ref("Content").get())
        val categories = content.child("exerciseCategory").children.toList()
        val categoryName = categories.associate { it.key to it.child("name").getValue(String::class.java)?.lowercase(Locale.ROOT) }
        val exerciseCategory = categories.flatMap { category ->
            category.child("subCategories").children.flatMap { it.child("exercises").children }
                .mapNotNull { it.getValue(String::class.java) }.map { it to categoryName[category.key] }
        }.toMap()
        fun playable(item: DataSnapshot) = premium || item.child("isPremium").getValue(Boolean::class.java) != true
        fun fits(category: String?) = if (wanted.isEmpty() || category in wanted) 2 else 0
        fun tagged(item: DataSnapshot, tags: Set<String>) = if (item.child("tags").children.any { it.getValue(String::class.java) in tags }) 1 else 0
        val exercises = content.child("exercise").children.filter(::playable)
        val evening = exercises.filter { tagged(it, setOf("morning")) == 0 }.maxByOrNull { fits(exerciseCategory[it.key]) + tagged(it, setOf("evening", "sleep")) }
        val morning = exercises.filter { it.key != evening?.key && tagged(it, setOf("evening", "sleep")) == 0 }.maxByOrNull { fits(exerciseCategory[it.key]) + tagged(it, setOf("morning")) }
        val clazz = content.child("classes").children.filter(::playable).maxByOrNull { fits(categoryName[it.child("category").getValue(String::class.java)]) }

        val items = linkedMapOf<String, Any>()
        morning?.let { items["morning"] = mapOf("exerciseId" to it.key, "modelType" to "recommended", "time" to clock(wake)) }
        clazz?.let { items["midday"] = mapOf("classesId" to it.key, "modelType" to "recommendedClasses", "time" to clock((wake + sleep) / 2 / 15 * 15)) }
        evening?.let { items["evening"] = mapOf("exerciseId" to it.key, "modelType" to "recommended", "time" to clock(sleep - 30)) }
        ref("Users/$uid/today").setValue(mapOf("date" to date, "completionViewed" to false, "items" to items))
        return ok()
    }

    /** Minutes of the day of an "HH:mm" time, or null. */
    private fun minutes(time: String?): Int? =
        time?.split(":")?.takeIf { it.size == 2 }?.let { (h, m) -> h.toIntOrNull()?.let { hours -> m.toIntOrNull()?.let { hours * 60 + it } } }

    private fun clock(minutes: Int): String = "%02d:%02d".format(Locale.US, minutes / 60 % 24, minutes % 60)

    private fun media(ex: HttpExchange) {
        val file = File(mediaDir, ex.requestURI.path.removePrefix("/media/")).takeIf { it.isFile && !ex.requestURI.path.contains("..") }
        if (file == null) { ex.sendResponseHeaders(404, -1); ex.close(); return }
        val bytes = file.readBytes()
        val range = Regex("bytes=(\\d+)-(\\d*)").find(ex.requestHeaders.getFirst("Range") ?: "")
        val from = range?.groupValues?.get(1)?.toInt() ?: 0
        val to = range?.groupValues?.get(2)?.takeIf { it.isNotEmpty() }?.toInt()?.coerceAtMost(bytes.size - 1) ?: (bytes.size - 1)
        ex.responseHeaders.add("Accept-Ranges", "bytes")
        if (range != null) ex.responseHeaders.add("Content-Range", "bytes $from-$to/${bytes.size}")
        ex.sendResponseHeaders(if (range != null) 206 else 200, (to - from + 1).toLong())
        ex.responseBody.use { it.write(bytes, from, to - from + 1) }
    }

    private fun iso(ms: Long): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(ms))
}
