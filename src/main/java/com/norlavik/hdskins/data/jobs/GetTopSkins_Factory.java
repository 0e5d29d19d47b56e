/*
 * An assisted-injection factory for the GetTopSkins worker. It stores providers for WorkManager,
 * the TopSkins box and ApiService, resolves them in get(), and joins them with the Context and
 * WorkerParameters supplied at run time. newInstance forwards everything to the worker's
 * constructor.
 */
package com.norlavik.hdskins.data.jobs;

import android.content.Context;

import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.norlavik.hdskins.data.db.TopSkins;
import com.norlavik.hdskins.data.network.ApiService;

import io.objectbox.Box;

import javax.inject.Provider;

/**
 * No provider is resolved at construction, only when get() builds a worker.
 */
public final class GetTopSkins_Factory {
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<Box<TopSkins>> dbTopSkinsProvider;

  private final Provider<ApiService> apiServiceProvider;

  public GetTopSkins_Factory(Provider<WorkManager> workManagerProvider,
      Provider<Box<TopSkins>> dbTopSkinsProvider, Provider<ApiService> apiServiceProvider) {
    this.workManagerProvider = workManagerProvider;
    this.dbTopSkinsProvider = dbTopSkinsProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * The three providers are asked once per worker, in constructor order; Context and
   * WorkerParameters come from WorkManager when the work starts.
   */
  public GetTopSkins get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams, workManagerProvider.get(), dbTopSkinsProvider.get(), apiServiceProvider.get());
  }

  public static GetTopSkins_Factory create(Provider<WorkManager> workManagerProvider,
      Provider<Box<TopSkins>> dbTopSkinsProvider, Provider<ApiService> apiServiceProvider) {
    // This only wraps the providers, so bindings are not touched until get().
    return new GetTopSkins_Factory(workManagerProvider, dbTopSkinsProvider, apiServiceProvider);
  }

  /**
   * Builds the worker directly and skips the providers.
   */
  public static GetTopSkins newInstance(Context context, WorkerParameters workerParams,
      WorkManager workManager, Box<TopSkins> dbTopSkins, ApiService apiService) {
    // The argument order must match the GetTopSkins constructor.
    return new GetTopSkins(context, workerParams, workManager, dbTopSkins, apiService);
  }
}
