/*
 * Gives the component its AdsManager through the module object's method. get() and the static call
 * share one path, and checkNotNullFromProvides throws at once if that method returns null, so
 * nothing null reaches the graph.
 */
package com.norlavik.hdskins.data.di;

import com.norlavik.hdskins.data.managers.AdsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a new AdsManager; the module method takes no inputs.
 */
public final class AppModule_ProvideAdsManagerInstanceFactory implements Factory<AdsManager> {
  @Override
  public AdsManager get() {
    return provideAdsManagerInstance();
  }

  public static AppModule_ProvideAdsManagerInstanceFactory create() {
    // The factory keeps no fields, so a single instance, built lazily by the holder class on the
    // first create() call, serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static AdsManager provideAdsManagerInstance() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAdsManagerInstance());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideAdsManagerInstanceFactory INSTANCE = new AppModule_ProvideAdsManagerInstanceFactory();
  }
}
