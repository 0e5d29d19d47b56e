/*
 * Each get() takes a Context from its provider and lets AppModule build the RequestManager from
 * it; the factory keeps only the provider. A null result throws a NullPointerException, so
 * dependants never receive null.
 */
package com.norlavik.hdskins.data.di;

import android.content.Context;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a Glide RequestManager bound to the application context.
 */
public final class AppModule_ProvideGlideInstanceFactory implements Factory<RequestManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideGlideInstanceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestManager get() {
    return provideGlideInstance(contextProvider.get());
  }

  public static AppModule_ProvideGlideInstanceFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideGlideInstanceFactory(contextProvider);
  }

  /**
   * This is the static form for callers that already hold a Context.
   */
  public static RequestManager provideGlideInstance(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGlideInstance(context));
  }
}
