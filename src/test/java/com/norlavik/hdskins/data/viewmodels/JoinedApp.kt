/*
 * Joins the app's API client and repository to a StandInServer for tests and adds a polling helper
 * for asynchronous results. JoinedApp starts the server and publishes its address through the
 * hdskins.server system property before AppModule builds the client, so every request goes there.
 * close stops the server and clears the property, and it must run after each test because the
 * property is process-wide.
 */
package com.norlavik.hdskins.data.viewmodels

import android.os.Looper
import com.norlavik.hdskins.data.di.AppModule
import com.norlavik.hdskins.data.managers.MainRepository
import com.norlavik.hdskins.data.managers.PreferencesRepository
import com.norlavik.hdskins.data.network.ApiService
import com.norlavik.hdskins.data.network.TokenInterceptor
import com.norlavik.hdskins.stubserver.StandInServer
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The repository and API client joined as AppModule joins them, talking to the stand-in server.
 */
class JoinedApp {
    val server = StandInServer()
    val context = RuntimeEnvironment.getApplication()
    val prefs: PreferencesRepository
    val api: ApiService
    val repository: MainRepository

    init {
        System.setProperty("hdskins.server", server.start())
        prefs = PreferencesRepository(context)
        api = AppModule.provideApiService(AppModule.provideRetrofitClient(TokenInterceptor(prefs)))
        repository = AppModule.provideMainRepository(api, prefs)
    }

    fun close() {
        server.shutdown()
        System.clearProperty("hdskins.server")
    }
}

/**
 * Runs the main looper (where view-model coroutines resume) until the condition holds.
 */
fun waitFor(condition: () -> Boolean) {
    // Polls every 20 ms for at most 15 seconds, idling the main looper before each sleep. If the
    // condition still fails at the end, the final assertion reports a timeout.
    val deadline = System.currentTimeMillis() + 15_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    assertTrue("timed out", condition())
}
