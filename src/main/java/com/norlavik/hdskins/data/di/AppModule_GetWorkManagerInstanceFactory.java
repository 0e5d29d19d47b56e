/*
 * Each get() reads a Context from its provider and passes it to AppModule's
 * getWorkManagerInstance. The static method does the same work without a provider. A null result
 * from the module throws a NullPointerException instead of reaching dependants.
 */
package com.norlavik.hdskins.data.di;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the process-wide WorkManager for the application context.
 */
public final class AppModule_GetWorkManagerInstanceFactory implements Factory<WorkManager> {
  private final Provider<Context> contextProvider;

  public AppModule_GetWorkManagerInstanceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    return getWorkManagerInstance(contextProvider.get());
  }

  public static AppModule_GetWorkManagerInstanceFactory create(Provider<Context> contextProvider) {
    return new AppModule_GetWorkManagerInstanceFactory(contextProvider);
  }

  public static WorkManager getWorkManagerInstance(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getWorkManagerInstance(context));
  }
}
