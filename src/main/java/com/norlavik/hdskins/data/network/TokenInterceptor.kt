package com.norlavik.hdskins.data.network

import com.norlavik.hdskins.data.managers.PreferencesRepository

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the saved API key with every request of the API client, in the X-Api-Key header.
 */
class TokenInterceptor(private val preferencesRepository: PreferencesRepository) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request().newBuilder()
      .header("X-Api-Key", preferencesRepository.getSavedApiKey())
      .build()
    return chain.proceed(request)
  }
}
