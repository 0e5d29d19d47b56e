/*
 * Implements the GenerateBackgroundImage assisted factory: create forwards the runtime Context and
 * WorkerParameters to GenerateBackgroundImage_Factory, which supplies the injected ApiService and
 * calls the worker's constructor.
 */
package com.norlavik.hdskins.data.jobs;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class GenerateBackgroundImage_AssistedFactory_Impl implements GenerateBackgroundImage_AssistedFactory {
  private final GenerateBackgroundImage_Factory delegateFactory;

  GenerateBackgroundImage_AssistedFactory_Impl(GenerateBackgroundImage_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GenerateBackgroundImage create(Context context, WorkerParameters workerParams) {
    // Each call returns a new worker; the delegate takes an ApiService from its provider every
    // time.
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<GenerateBackgroundImage_AssistedFactory> create(GenerateBackgroundImage_Factory delegateFactory) {
    return InstanceFactory.create(new GenerateBackgroundImage_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Both static methods wrap one new instance in an InstanceFactory that always hands back that
   * same instance; only the declared provider type differs.
   */
  public static dagger.internal.Provider<GenerateBackgroundImage_AssistedFactory> createFactoryProvider(GenerateBackgroundImage_Factory delegateFactory) {
    return InstanceFactory.create(new GenerateBackgroundImage_AssistedFactory_Impl(delegateFactory));
  }
}
