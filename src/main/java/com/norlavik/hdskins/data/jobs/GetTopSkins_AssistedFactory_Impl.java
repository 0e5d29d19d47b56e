/*
 * Implements the GetTopSkins assisted factory by forwarding the runtime Context and
 * WorkerParameters to GetTopSkins_Factory, which supplies the remaining dependencies.
 */
package com.norlavik.hdskins.data.jobs;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class GetTopSkins_AssistedFactory_Impl implements GetTopSkins_AssistedFactory {
  private final GetTopSkins_Factory delegateFactory;

  GetTopSkins_AssistedFactory_Impl(GetTopSkins_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GetTopSkins create(Context context, WorkerParameters workerParams) {
    // A new worker is built on each call; nothing is cached here.
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<GetTopSkins_AssistedFactory> create(GetTopSkins_Factory delegateFactory) {
    return InstanceFactory.create(new GetTopSkins_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Both static methods wrap one new instance in an InstanceFactory, which always returns that
   * same instance; they differ only in the declared provider type.
   */
  public static dagger.internal.Provider<GetTopSkins_AssistedFactory> createFactoryProvider(GetTopSkins_Factory delegateFactory) {
    return InstanceFactory.create(new GetTopSkins_AssistedFactory_Impl(delegateFactory));
  }
}
