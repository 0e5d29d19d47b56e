/*
 * Builds GenerateBackgroundImage workers: the caller passes the Context and WorkerParameters known
 * at run time, and get adds an ApiService from the injected provider before constructing.
 */
package com.norlavik.hdskins.data.jobs;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.norlavik.hdskins.data.network.ApiService;

import javax.inject.Provider;

public final class GenerateBackgroundImage_Factory {
  private final Provider<ApiService> apiServiceProvider;

  public GenerateBackgroundImage_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public GenerateBackgroundImage get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams, apiServiceProvider.get());
  }

  public static GenerateBackgroundImage_Factory create(Provider<ApiService> apiServiceProvider) {
    return new GenerateBackgroundImage_Factory(apiServiceProvider);
  }

  /**
   * Takes every dependency directly, so a caller that already holds an ApiService can build the
   * worker without a provider.
   */
  public static GenerateBackgroundImage newInstance(Context context, WorkerParameters workerParams,
      ApiService apiService) {
    return new GenerateBackgroundImage(context, workerParams, apiService);
  }
}
