package com.norlavik.hdskins.data.network

import android.app.Application
import com.norlavik.hdskins.data.di.AppModule
import com.norlavik.hdskins.data.managers.PreferencesRepository
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * What the API client, as AppModule builds it, sends: the saved key in every request, to the
 * address serverUrl gives. The other tests reach the stand-in server the same way but never look
 * at the key.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty("hdskins.server")
    }

    @Test
    fun everyCallCarriesTheSavedApiKeyToTheServerNamedByTheProperty() {
        server.enqueue(MockResponse().setBody("""{"response":"200"}"""))
        server.start()
        System.setProperty("hdskins.server", server.url("/").toString())
        val prefs = PreferencesRepository(RuntimeEnvironment.getApplication())
        prefs.saveApiKey("key of this device")
        val api = AppModule.provideApiService(AppModule.provideRetrofitClient(TokenInterceptor(prefs)))

        assertEquals("200", runBlocking { api.getCountSkins("count_skins", "Hdskins") }.response)
        val request = server.takeRequest()
        assertEquals("key of this device", request.getHeader("X-Api-Key"))
        assertEquals("/api?act=count_skins&database=Hdskins", request.path)
    }
}
