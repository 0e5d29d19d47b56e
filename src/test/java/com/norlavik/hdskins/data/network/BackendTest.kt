package com.norlavik.hdskins.data.network

import android.app.Application
import com.google.gson.GsonBuilder
import com.norlavik.hdskins.data.managers.MainRepository
import com.norlavik.hdskins.data.managers.PreferencesRepository
import com.norlavik.hdskins.stubserver.StandInServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.URL
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's calls through MainRepository and ApiService, built as AppModule builds them, against
 * the stand-in backend, reached through serverUrl with the hdskins.server property.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendTest {
    private val server = StandInServer()
    private lateinit var prefs: PreferencesRepository
    private lateinit var api: ApiService
    private lateinit var repository: MainRepository

    @Before
    fun setUp() {
        System.setProperty("hdskins.server", server.start())
        prefs = PreferencesRepository(RuntimeEnvironment.getApplication())
        val client = OkHttpClient.Builder()
            .addInterceptor(TokenInterceptor(prefs))
            .readTimeout(15, TimeUnit.SECONDS)
            .connectTimeout(15, TimeUnit.SECONDS)
            .build()
        api = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .baseUrl(serverUrl("https://www.app-backend.example/"))
            .client(client)
            .build()
            .create(ApiService::class.java)
        repository = MainRepository(api, prefs)
    }

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty("hdskins.server")
    }

    private fun idList(): List<Int> {
        val connection = URL(serverUrl("https://assets.example/cacheskins/hdskins.txt")).openConnection()
        assertTrue(connection.contentLength > 0)
        return connection.getInputStream().bufferedReader().readLine().split(" ").map { it.trim().toInt() }
    }

    private fun png(base64: String) = ImageIO.read(Base64.getDecoder().decode(base64).inputStream())

    @Test
    fun idListThenChunkInTheSameOrderWithPreviews() = runBlocking<Unit> {
        val ids = idList().take(50)
        val skins = repository.getAllSkins("get_skins_chunk", "Hdskins", ids.joinToString(","))
        assertEquals(ids.map { it.toLong() }, skins.map { it.skinId })
        assertNotNull(skins.last().date)
        val preview = ImageIO.read(URL(serverUrl("https://preview-host.example/Preview/") + skins[0].preview))
        assertEquals(128, preview.width)
    }

    @Test
    fun skinDataCountsViewsLikesAndDownloadsAndAnswersUnknownIdsAsBanned() = runBlocking<Unit> {
        val id = idList()[0].toString()
        val first = repository.getSkinData("get_new", id, "Hdskins")
        assertEquals(0L, first.allow)
        assertEquals(64, png(first.image!!).height)
        assertEquals("200", repository.setSkinData("likes", id, "Hdskins").response)
        assertEquals("200", repository.setSkinData("downloads", id, "Hdskins").response)
        val second = repository.getSkinData("get_new", id, "Hdskins")
        assertEquals(listOf(first.views + 1, first.likes + 1, first.downloads + 1),
            listOf(second.views, second.likes, second.downloads))

        assertEquals(1L, repository.getSkinData("get_new", "999999", "Hdskins").allow)
        assertEquals("404", repository.setSkinData("likes", "999999", "Hdskins").response)
    }

    @Test
    fun emojiSetChangeAndRemove() = runBlocking<Unit> {
        val id = idList()[0].toString()
        assertEquals(0L, repository.getEmojiData("emoji_hd", id)[0].emoji3)
        repository.emojiPlus("emoji_set_hd", id, "3")
        repository.emojiChange("emoji_change_hd", id, "3", "5")
        val changed = repository.getEmojiData("emoji_hd", id)[0]
        assertEquals(listOf(0L, 1L), listOf(changed.emoji3, changed.emoji5))
        repository.emojiPlus("emoji_remove_hd", id, "5")
        assertEquals(0L, repository.getEmojiData("emoji_hd", id)[0].emoji5)
    }

    @Test
    fun workersAndTop100RankTheMostLikedFirstAndGetBackgroundSkins() = runBlocking<Unit> {
        val id = idList()[10]
        // More than any seeded skin's events (at most 19), so it ranks first in both lists.
        repeat(20) { repository.setSkinData("likes", id.toString(), "Hdskins") }
        val byDay = api.getTopSkinsByDay(method = "get_top_skins_by_day", skin_name = "Hdskins", page = 16, day = 1)
        assertTrue(byDay.size in 2..16)
        assertEquals(id, byDay[0].skinId)
        val top = repository.getTopSkins("get_top", "Hdskins", 100)
        assertEquals(100, top.size)
        assertEquals(id.toLong(), top[0].skinId)
        val background = api.getRandomSkins(method = "get_skins_for_background", skin_name = "Hdskins", amount_skin = "54")
        assertEquals(54, background.size)
        assertEquals(64, png(background[0].response!!).width)
        val newest = api.getNotificationSkins(method = "get_skins_for_notification", skin_name = "Hdskins", amount_skin = "14")
        assertEquals(idList().take(14), newest.map { it.skinId })
    }

    @Test
    fun searchCountsAndReports() = runBlocking<Unit> {
        val page1 = repository.querySearch("search", "knight", "Hdskins", 5, 0)
        val page2 = repository.querySearch("search", "knight", "Hdskins", 5, 5)
        assertTrue(page1.all { it.author!!.contains("Knight") } && page1.size == 5)
        assertTrue(page1.none { a -> page2.any { it.skinId == a.skinId } })
        assertEquals(repository.querySearchNew("search_new", "knight", "Hdskins").size,
            repository.getCountSearch("count_search", "knight", "Hdskins").count)
        assertEquals(idList().size.toString(), repository.getCountSkins("count_skins", "Hdskins").response)
        assertEquals("200", repository.doReport("report", idList()[0].toString(), 1, "copy", "new").response)
        assertEquals("404", repository.doReport("report", "999999", 1, "copy", "new").response)
    }

    @Test
    fun uploadIsAnnouncedThenOnlyItsOwnerMayEditOrDeleteIt() = runBlocking<Unit> {
        val frames = LinkedBlockingQueue<String>()
        val opened = LinkedBlockingQueue<Boolean>()
        val socket = OkHttpClient().newWebSocket(Request.Builder().url(serverUrl("ws://skins-server.example:9005")).build(),
            object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) { opened.add(true) }
                override fun onMessage(webSocket: WebSocket, text: String) { frames.add(text) }
            })
        assertNotNull(opened.poll(10, TimeUnit.SECONDS))
        val preview = URL(serverUrl("https://preview-host.example/Preview/") + "1.png").readBytes()
        val shown = Base64.getDecoder().decode(repository.getSkinData("get_new", "1", "Hdskins").image)
        val fresh = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB), "png", it) }
        fun part(name: String, bytes: ByteArray) =
            MultipartBody.Part.createFormData(name, "$name.png", RequestBody.create(MediaType.parse("image/png"), bytes))
        suspend fun upload(bytes: ByteArray) =
            repository.uploadSkin("upload", "Hdskins", part("source", bytes), part("preview", preview), "My skin", "Mine", "h1", "").response

        assertEquals("400", upload(preview))
        assertEquals("409", upload(shown))
        assertEquals("200", upload(fresh.toByteArray()))
        val frame = JSONObject(URLDecoder.decode(frames.poll(10, TimeUnit.SECONDS)!!, "UTF-8").drop(1))
        assertEquals("104", frame.optString("code_update"))
        val id = frame.optString("id")
        assertEquals(id.toInt(), idList()[0])
        assertEquals("My skin", repository.getSkinData("get_new", id, "Hdskins").author)

        prefs.saveApiKey("someone else")
        assertEquals("403", repository.updateData("update", id, "Hdskins", "Renamed", "New").response)
        prefs.saveApiKey("YOUR_API_KEY")
        assertEquals("200", repository.updateData("update", id, "Hdskins", "Renamed", "New").response)
        assertEquals("Renamed", repository.getSkinData("get_new", id, "Hdskins").author)
        assertEquals("200", repository.deleteOwnSkin("delete", id, "Hdskins").response)
        assertFalse(id.toInt() in idList())
        socket.close(1000, null)
    }

    @Test
    fun unreachableServerThrowsTheIOExceptionTheLikeCallersCatch() {
        server.shutdown()
        assertThrows(IOException::class.java) { runBlocking { repository.setSkinData("likes", "1", "Hdskins") } }
    }
}
