/*
 * Each get() reads the Context provider and passes the result to AppModule's
 * provideDateManagerInstance. No instance is kept here, so every call runs the module again. A
 * null from the module throws a NullPointerException.
 */
package com.norlavik.hdskins.data.di;

import android.content.Context;

import com.norlavik.hdskins.data.managers.DateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the DateManager for the application context.
 */
public final class AppModule_ProvideDateManagerInstanceFactory implements Factory<DateManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideDateManagerInstanceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DateManager get() {
    return provideDateManagerInstance(contextProvider.get());
  }

  public static AppModule_ProvideDateManagerInstanceFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideDateManagerInstanceFactory(contextProvider);
  }

  /**
   * This method can also be called directly when the caller already has a Context.
   */
  public static DateManager provideDateManagerInstance(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDateManagerInstance(context));
  }
}
