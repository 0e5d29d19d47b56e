package com.norlavik.hdskins;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets workerFactory on an existing MyApp. The provider is asked again each time injectMembers
 * runs.
 */
public final class MyApp_MembersInjector implements MembersInjector<MyApp> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public MyApp_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<MyApp> create(Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new MyApp_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(MyApp instance) {
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  public static void injectWorkerFactory(MyApp instance, HiltWorkerFactory workerFactory) {
    // The lateinit field is assigned directly, so it must not be private.
    instance.workerFactory = workerFactory;
  }
}
