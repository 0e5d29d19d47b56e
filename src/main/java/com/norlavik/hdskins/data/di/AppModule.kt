/*
 * Hilt singleton module that builds the app-wide network, ads, image-loading and background-work
 * objects. The HTTP path runs from TokenInterceptor, which reads PreferencesRepository, through an
 * OkHttp client and Retrofit to the ApiService proxy, and MainRepository combines that service
 * with the same PreferencesRepository. BackgroundManager is assembled from the WorkManager and
 * Glide RequestManager provided further down. Every provider is scoped @Singleton, so each object
 * is built once per application and shared by all injection sites.
 */
package com.norlavik.hdskins.data.di

import android.content.Context

import androidx.work.WorkManager

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.norlavik.hdskins.data.managers.AdsManager
import com.norlavik.hdskins.data.managers.BackgroundManager
import com.norlavik.hdskins.data.managers.CheckRus
import com.norlavik.hdskins.data.managers.DateManager
import com.norlavik.hdskins.data.managers.FastScrollBlock
import com.norlavik.hdskins.data.managers.MainRepository
import com.norlavik.hdskins.data.managers.PreferencesRepository
import com.norlavik.hdskins.data.network.ApiService
import com.norlavik.hdskins.data.network.TokenInterceptor
import com.norlavik.hdskins.data.network.serverUrl
import com.norlavik.hdskins.utils.GoogleMobileAdsConsentManager
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideRetrofitClient(
        tokenInterceptor: TokenInterceptor): Retrofit {
        // The interceptor is added as an application interceptor, so it runs once for every call
        // made through ApiService. Read and connect are each capped at 15 seconds, and no write
        // timeout is set here.
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(tokenInterceptor)
            .readTimeout(15, TimeUnit.SECONDS)
            .connectTimeout(15, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .baseUrl(serverUrl("https://www.app-backend.example/"))
            .client(httpClient)
            .build()
    }

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService {
        // Retrofit generates the ApiService implementation at runtime from its annotated interface
        // methods.
        return retrofit.create(ApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideGoogleMobileAdsConsentManager(@ApplicationContext context: Context): GoogleMobileAdsConsentManager {
        return GoogleMobileAdsConsentManager(context)
    }

    @Provides
    @Singleton
    fun provideMainRepository(apiService: ApiService,
                              preferencesRepository: PreferencesRepository
    ): MainRepository {
        // Both dependencies are the same singletons that the rest of the graph receives.
        return MainRepository(apiService, preferencesRepository)
    }

    @Provides
    @Singleton
    fun provideDateManagerInstance(@ApplicationContext context: Context): DateManager {
        return DateManager(context)
    }

    @Provides
    @Singleton
    fun provideAdsManagerInstance(): AdsManager {
        return AdsManager()
    }

    @Provides
    @Singleton
    fun provideFastScrollBlock(): FastScrollBlock {
        return FastScrollBlock()
    }

    @Provides
    @Singleton
    fun provideCheckRus(): CheckRus {
        return CheckRus()
    }

    @Provides
    @Singleton
    fun provideBackgroundManagerInstance(@ApplicationContext context: Context,
                                         preferencesRepository: PreferencesRepository,
                                         workManager: WorkManager,
                                         glide: RequestManager
    ): BackgroundManager {
        return BackgroundManager(context, preferencesRepository, workManager, glide)
    }

    @Provides
    @Singleton
    fun provideGlideInstance(@ApplicationContext context: Context): RequestManager {
        // Bound to the application context, this RequestManager follows the application lifecycle
        // rather than any activity or fragment, so screen lifecycles never pause its requests.
        return Glide.with(context)
    }

    @Provides
    @Singleton
    fun getWorkManagerInstance(@ApplicationContext context: Context): WorkManager {
        // Returns the process-wide WorkManager.
        return WorkManager.getInstance(context)
    }

    @Provides
    @Singleton
    fun provideTokenInterceptor(preferencesRepository: PreferencesRepository): TokenInterceptor {
        // The interceptor reads from PreferencesRepository, which it receives here.
        return TokenInterceptor(preferencesRepository)
    }
}
