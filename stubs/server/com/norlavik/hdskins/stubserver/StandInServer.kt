// Stand-in for the app's backend (not part of the app): the REST API under one path, the WebSocket
// that announces new skins, the id-list file and the images, all on one MockWebServer. It keeps
// its catalogue in memory, starting from skins it draws itself.
package com.norlavik.hdskins.stubserver

import com.google.gson.Gson
import java.awt.Color
import java.net.InetAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.ByteString

/**
 * Answers every API call with HTTP 200 and JSON; the outcome of a write is the code in
 * {"response": "..."}: 200 done, 400 bad request, 403 not the owner, 404 no such skin, 409 already
 * uploaded. Calls are told apart by "act" or "method" (query, form or multipart), whatever the
 * path. The caller is known by its X-Api-Key header: an upload belongs to that key, and only it
 * may update or delete the skin.
 */
class StandInServer(seed: Int = 120) {

    class Skin(
        val id: Long, var name: String, var desc: String, val hash: String, val date: Long,
        val png: ByteArray, val owner: String, val mark: String = "", var allow: Long = 0
    )
    class Event(val skinId: Long, val kind: String, val time: Long)
    class Report(val skinId: Long, val database: String, val message: String, val status: String, val key: String, val time: Long)
    class Params(val text: Map<String, String>, val files: List<Pair<String, ByteArray>>) {
        operator fun get(name: String) = text[name] ?: ""
        fun long(name: String) = text[name]?.trim()?.toLongOrNull() ?: -1L
        fun int(name: String, default: Int) = text[name]?.trim()?.toIntOrNull() ?: default
        fun file(name: String, index: Int) = (files.firstOrNull { it.first == name } ?: files.getOrNull(index))?.second
    }

    private val server = MockWebServer()
    private val gson = Gson()
    private val random = Random(7)
    private val skins = LinkedHashMap<Long, Skin>()
    /** Display order, newest first; what the id-list file holds. */
    private val idList = ArrayList<Long>()
    private val events = ArrayList<Event>()
    private val emoji = HashMap<Long, LongArray>()
    private val previews = HashMap<String, ByteArray>()
    private val pictures = HashMap<String, ByteArray>()
    private val reports = ArrayList<Report>()
    private val sockets = CopyOnWriteArrayList<WebSocket>()

    init {
        val now = System.currentTimeMillis()
        val colors = listOf("Red" to Color(200, 40, 40), "Blue" to Color(40, 70, 200), "Green" to Color(40, 160, 60),
            "Yellow" to Color(230, 200, 40), "Purple" to Color(130, 50, 170), "Orange" to Color(240, 130, 30),
            "Teal" to Color(30, 150, 150), "Pink" to Color(240, 120, 170), "Gray" to Color(120, 120, 120),
            "Black" to Color(30, 30, 30))
        val kinds = listOf("Knight", "Miner", "Ninja", "Pirate", "Wizard", "Robot", "Explorer", "Archer")
        val tones = listOf(Color(255, 220, 180), Color(225, 180, 140), Color(170, 120, 80), Color(110, 75, 50))
        for (i in 1..seed) {
            val (colorName, shirt) = colors[random.nextInt(colors.size)]
            val kind = kinds[random.nextInt(kinds.size)]
            val png = SkinImages.skin(tones[random.nextInt(tones.size)], colors[random.nextInt(colors.size)].second.darker(),
                shirt, colors[random.nextInt(colors.size)].second.darker().darker())
            val date = now - (seed - i + 1) * 12 * 3600_000L
            add(Skin(i.toLong(), "$colorName $kind", "A ${colorName.lowercase()} ${kind.lowercase()}.", sha1(png), date, png, "stand-in"))
            val views = random.nextInt(12)
            repeat(views) { events.add(Event(i.toLong(), "views", date + (random.nextDouble() * (now - date)).toLong())) }
            repeat(random.nextInt(views / 2 + 1)) { events.add(Event(i.toLong(), "likes", date + (random.nextDouble() * (now - date)).toLong())) }
            repeat(random.nextInt(views / 3 + 1)) { events.add(Event(i.toLong(), "downloads", date + (random.nextDouble() * (now - date)).toLong())) }
        }
        // One banned skin, so the app's banned overlay has a case.
        skins[3L]?.let { it.allow = 1; idList.remove(3L) }
    }

    /** Starts on the loopback address (port 0 = any free one) and returns the base URL, no trailing slash. */
    fun start(port: Int = 0): String {
        server.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        })
        server.start(InetAddress.getLoopbackAddress(), port)
        return baseUrl()
    }

    fun baseUrl(): String = server.url("/").toString().trimEnd('/')

    fun shutdown() = server.shutdown()

    private fun answer(request: RecordedRequest): MockResponse {
        if ("websocket".equals(request.getHeader("Upgrade"), ignoreCase = true)) {
            return MockResponse().withWebSocketUpgrade(Sockets())
        }
        val params = params(request)
        val act = params.text["act"] ?: params.text["method"]
        return synchronized(this) {
            if (act != null) api(act, params, request.getHeader("X-Api-Key") ?: "")
            else static(request.requestUrl.encodedPath())
        }
    }

    private fun api(act: String, p: Params, key: String): MockResponse = when (act) {
        "get_new" -> json(info(p.long("id")))
        "likes", "downloads" -> json(code(count(p.long("id"), act)))
        "get_skins_chunk" -> json(p["items"].split(",").mapNotNull { skins[it.trim().toLongOrNull()] }.map(::skinsData))
        "count_skins" -> json(code(idList.size))
        "get_top" -> json(visible().sortedByDescending { total(it.id, "likes", 0) }.take(p.int("limit", 100)).map(::skinsData))
        "search" -> json(search(p["query"]).drop(p.int("offset", 0)).take(p.int("limit", 50)).map(::skinsData))
        "search_new" -> json(search(p["query"]).map(::skinsData))
        "count_search" -> json(mapOf("count" to search(p["query"]).size))
        "report" -> json(code(report(p, key)))
        "upload" -> json(code(upload(p, key)))
        "update" -> json(code(update(p.long("id"), key, p["name"], p["desc"])))
        "delete" -> json(code(update(p.long("id"), key, null, null)))
        "emoji_hd" -> json(listOf(emojiRow(p.long("id"))))
        "emoji_set_hd" -> json(code(emojiStep(p.long("id"), p["emoji"], 1)))
        "emoji_remove_hd" -> json(code(emojiStep(p.long("id"), p["emoji"], -1)))
        "emoji_change_hd" -> json(code(emojiChange(p.long("id"), p["old_emoji"], p["new_emoji"])))
        "get_top_skins_by_day" -> json(topByDays(p.int("day", 1), p.int("page", 16)))
        "get_skins_for_background" ->
            json(visible().shuffled(random).take(p.int("amount_skin", 54)).map { mapOf("response" to base64(it.png)) })
        "get_skins_for_notification" ->
            json(visible().take(p.int("amount_skin", 14)).map { mapOf("id" to it.id, "image" to base64(it.png)) })
        else -> json(code(400))
    }

    private fun add(skin: Skin) {
        skins[skin.id] = skin
        idList.add(0, skin.id)
    }

    /** The preview sent with an upload, else one drawn from the skin when first asked for. */
    private fun preview(name: String): ByteArray? = previews[name]
        ?: skins[name.removeSuffix(".png").toLongOrNull()]?.let { SkinImages.preview(SkinImages.read(it.png)!!) }
            ?.also { previews[name] = it }

    private fun visible() = idList.mapNotNull { skins[it] }

    private fun total(id: Long, kind: String?, since: Long) =
        events.count { it.skinId == id && (kind == null || it.kind == kind) && it.time >= since }.toLong()

    /** A view is counted for each look at a shown skin; an unknown id comes back banned, with zero counts. */
    private fun info(id: Long): Map<String, Any?> {
        val skin = skins[id] ?: return mapOf("id" to id, "author" to "", "likes" to 0, "views" to 0, "downloads" to 0, "allow" to 1)
        if (skin.allow == 0L) events.add(Event(id, "views", System.currentTimeMillis()))
        return mapOf("id" to id, "author" to skin.name, "comment" to skin.desc, "hash" to skin.hash,
            "preview" to "$id.png", "date" to day(skin.date), "image" to if (skin.allow == 0L) base64(skin.png) else null,
            "likes" to total(id, "likes", 0), "views" to total(id, "views", 0),
            "downloads" to total(id, "downloads", 0), "allow" to skin.allow)
    }

    private fun count(id: Long, kind: String): Int {
        if (skins[id]?.allow != 0L) return 404
        events.add(Event(id, kind, System.currentTimeMillis()))
        return 200
    }

    private fun skinsData(skin: Skin) = mapOf("id" to skin.id, "author" to skin.name, "hash" to skin.hash,
        "preview" to "${skin.id}.png", "date" to iso(skin.date))

    /** Name contains the query (any case), or the query is the id, bare or as "ID: n". */
    private fun search(query: String): List<Skin> {
        val q = query.trim()
        val id = q.substringAfter("ID:").trim()
        return visible().filter { it.name.contains(q, ignoreCase = true) || it.id.toString() == id }
    }

    /** Every event of the last days days counts; skins without any are left out. */
    private fun topByDays(days: Int, limit: Int): List<Map<String, Any>> {
        val since = System.currentTimeMillis() - days * 86_400_000L
        return visible().map { it to total(it.id, null, since) }.filter { it.second > 0 }
            .sortedByDescending { it.second }.take(limit)
            .map { mapOf("id" to it.first.id, "preview" to "${it.first.id}.png") }
    }

    private fun report(p: Params, key: String): Int {
        val id = p.long("id")
        if (skins[id] == null) return 404
        reports.add(Report(id, p["database"], p["message"], p["status"], key, System.currentTimeMillis()))
        return 200
    }

    /**
     * The source must be a skin PNG the app can read, with a hash (the key the uploader keeps); the
     * same PNG as a shown skin (by its SHA-1, which the app also sends as mark) is refused. The new
     * skin takes the next id, goes first in the id list, keeps the preview sent and is announced on
     * the WebSocket.
     */
    private fun upload(p: Params, key: String): Int {
        val source = p.file("source", 0) ?: return 400
        SkinImages.readSkin(source) ?: return 400
        if (p["hash"].isEmpty()) return 400
        val sha = sha1(source)
        if (visible().any { sha1(it.png) == sha }) return 409
        val skin = Skin((skins.keys.maxOrNull() ?: 0L) + 1, p["name"], p["desc"], p["hash"], System.currentTimeMillis(),
            source, key, p["mark"])
        add(skin)
        p.file("preview", 1)?.takeIf { SkinImages.read(it) != null }?.let { previews["${skin.id}.png"] = it }
        announce(skin)
        return 200
    }

    /** Null name: delete. Either is allowed to the key that uploaded the skin only. */
    private fun update(id: Long, key: String, name: String?, desc: String?): Int {
        val skin = skins[id]?.takeIf { it.allow == 0L } ?: return 404
        if (skin.owner != key) return 403
        if (name == null) {
            skin.allow = 1
            idList.remove(id)
        } else {
            skin.name = name
            skin.desc = desc ?: ""
        }
        return 200
    }

    private fun emojiRow(id: Long): Map<String, Long> {
        val counts = emoji[id] ?: LongArray(10)
        val row = linkedMapOf("id" to id, "skinid" to id)
        counts.forEachIndexed { i, c -> row["emoji_${i + 1}"] = c }
        return row
    }

    private fun emojiIndex(value: String) = value.trim().toIntOrNull()?.takeIf { it in 1..10 }?.minus(1)

    private fun emojiStep(id: Long, value: String, step: Int): Int {
        val index = emojiIndex(value) ?: return 400
        if (skins[id] == null) return 404
        val counts = emoji.getOrPut(id) { LongArray(10) }
        counts[index] = maxOf(0L, counts[index] + step)
        return 200
    }

    private fun emojiChange(id: Long, old: String, new: String): Int {
        if (emojiIndex(old) == null || emojiIndex(new) == null) return 400
        return emojiStep(id, old, -1).takeIf { it != 200 } ?: emojiStep(id, new, 1)
    }

    /** The frame the app reads: URL-encoded, one leading character it drops, then the JSON. */
    private fun announce(skin: Skin) {
        val json = gson.toJson(linkedMapOf("code_update" to 104, "id" to skin.id, "author" to skin.name,
            "date" to day(skin.date), "hash" to skin.hash, "preview" to "${skin.id}.png"))
        val frame = URLEncoder.encode("#$json", "UTF-8")
        sockets.forEach { it.send(frame) }
    }

    private inner class Sockets : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) { sockets.add(webSocket) }
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(1000, null) }
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) { sockets.remove(webSocket) }
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { sockets.remove(webSocket) }
    }

    private fun static(path: String): MockResponse {
        val name = path.substringAfterLast('/')
        return when {
            path == "/cacheskins/hdskins.txt" -> MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
                .setBody(idList.joinToString(" ") + "\n")
            path.contains("/preview/", ignoreCase = true) -> preview(name)?.let { bytes("image/png", it) } ?: notFound()
            path.startsWith("/sfm/teach/") && name.removeSuffix(".jpg").toIntOrNull() in 1..7 ->
                bytes("image/jpeg", pictures.getOrPut(name) { SkinImages.picture(720, 1280, Color.getHSBColor(name.hashCode() % 7 / 7f, 0.4f, 0.9f), "jpg") })
            path.startsWith("/gifs/") && name.removeSuffix(".gif").toIntOrNull() in 1..4 ->
                bytes("image/gif", pictures.getOrPut(name) { SkinImages.picture(240, 240, Color.getHSBColor(name.hashCode() % 4 / 4f, 0.5f, 0.9f), "gif") })
            path == "/" || path == "/pp/index.html" -> MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><body><p>Stand-in server: ${idList.size} skins.</p></body></html>")
            else -> notFound()
        }
    }

    private fun params(request: RecordedRequest): Params {
        val text = LinkedHashMap<String, String>()
        val files = ArrayList<Pair<String, ByteArray>>()
        val url = request.requestUrl
        for (name in url.queryParameterNames()) text[name] = url.queryParameter(name) ?: ""
        val type = request.getHeader("Content-Type") ?: ""
        when {
            type.startsWith("application/x-www-form-urlencoded") ->
                request.body.readUtf8().split("&").filter { it.isNotEmpty() }.forEach {
                    text[URLDecoder.decode(it.substringBefore("="), "UTF-8")] = URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
                }
            type.startsWith("multipart/form-data") -> multipart(request.body.readByteString(),
                type.substringAfter("boundary=").substringBefore(";").trim('"'), text, files)
        }
        return Params(text, files)
    }

    /** Text parts go to text (a part sent as application/json is a JSON string); parts with a file name go to files. */
    private fun multipart(body: ByteString, boundary: String, text: MutableMap<String, String>, files: MutableList<Pair<String, ByteArray>>) {
        val delimiter = ByteString.encodeUtf8("--$boundary")
        var at = body.indexOf(delimiter)
        while (at >= 0) {
            val start = at + delimiter.size() + 2
            val next = body.indexOf(delimiter, start)
            if (next < 0) break
            val part = body.substring(start, next - 2)
            val split = part.indexOf(ByteString.encodeUtf8("\r\n\r\n"))
            if (split >= 0) {
                val headers = part.substring(0, split).utf8()
                val content = part.substring(split + 4)
                val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: ""
                when {
                    headers.contains("filename=") -> files.add(name to content.toByteArray())
                    headers.contains("application/json", ignoreCase = true) ->
                        text[name] = gson.fromJson(content.utf8(), String::class.java) ?: ""
                    else -> text[name] = content.utf8()
                }
            }
            at = next
        }
    }

    private fun json(value: Any): MockResponse =
        MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(value))

    private fun bytes(type: String, data: ByteArray) =
        MockResponse().setHeader("Content-Type", type).setBody(okio.Buffer().write(data))

    private fun notFound() = MockResponse().setResponseCode(404)

    private fun code(value: Int) = mapOf("response" to value.toString())

    private fun base64(data: ByteArray) = Base64.getEncoder().encodeToString(data)

    private fun sha1(data: ByteArray) = MessageDigest.getInstance("SHA-1").digest(data).joinToString("") { "%02x".format(it) }

    private fun day(time: Long) = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date(time))

    private fun iso(time: Long) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(time))
}

/** Starts the stand-in on the port given (8080 if none), prints its base URL and runs until killed. */
fun main(args: Array<String>) {
    val url = StandInServer().start(args.firstOrNull()?.toInt() ?: 8080)
    println(url)
    println("Point the app at it with -Dhdskins.server=$url")
    Thread.currentThread().join()
}
