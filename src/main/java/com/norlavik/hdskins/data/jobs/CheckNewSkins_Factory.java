/*
 * Builds CheckNewSkins workers: the caller supplies the Context and WorkerParameters, and get adds
 * an ApiService from the injected provider before calling the constructor.
 */
package com.norlavik.hdskins.data.jobs;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.norlavik.hdskins.data.network.ApiService;

import javax.inject.Provider;

public final class CheckNewSkins_Factory {
  private final Provider<ApiService> apiServiceProvider;

  public CheckNewSkins_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public CheckNewSkins get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams, apiServiceProvider.get());
  }

  public static CheckNewSkins_Factory create(Provider<ApiService> apiServiceProvider) {
    return new CheckNewSkins_Factory(apiServiceProvider);
  }

  /**
   * Takes every dependency directly, so a caller already holding an ApiService can build the
   * worker without a provider.
   */
  public static CheckNewSkins newInstance(Context context, WorkerParameters workerParams,
      ApiService apiService) {
    return new CheckNewSkins(context, workerParams, apiService);
  }
}
