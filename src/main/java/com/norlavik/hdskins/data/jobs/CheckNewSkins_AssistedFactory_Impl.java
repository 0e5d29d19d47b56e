/*
 * Implements the CheckNewSkins assisted factory by forwarding the runtime Context and
 * WorkerParameters to CheckNewSkins_Factory, which adds the injected ApiService.
 */
package com.norlavik.hdskins.data.jobs;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CheckNewSkins_AssistedFactory_Impl implements CheckNewSkins_AssistedFactory {
  private final CheckNewSkins_Factory delegateFactory;

  CheckNewSkins_AssistedFactory_Impl(CheckNewSkins_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CheckNewSkins create(Context context, WorkerParameters workerParams) {
    // A new worker is built on each call, and the delegate pulls an ApiService from its provider
    // each time.
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<CheckNewSkins_AssistedFactory> create(CheckNewSkins_Factory delegateFactory) {
    return InstanceFactory.create(new CheckNewSkins_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Both static methods wrap one new instance in an InstanceFactory, which always returns that
   * same instance; they differ only in the declared provider type.
   */
  public static dagger.internal.Provider<CheckNewSkins_AssistedFactory> createFactoryProvider(CheckNewSkins_Factory delegateFactory) {
    return InstanceFactory.create(new CheckNewSkins_AssistedFactory_Impl(delegateFactory));
  }
}
