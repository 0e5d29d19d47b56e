/*
 * Each get() fetches the PreferencesRepository from its provider and passes it to AppModule's
 * provideTokenInterceptor. The interceptor it returns is the input of the Retrofit factory. A null
 * from the module throws a NullPointerException before it can reach Retrofit.
 */
package com.norlavik.hdskins.data.di;

import com.norlavik.hdskins.data.managers.PreferencesRepository;
import com.norlavik.hdskins.data.network.TokenInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the interceptor that reads its token from the preferences.
 */
public final class AppModule_ProvideTokenInterceptorFactory implements Factory<TokenInterceptor> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public AppModule_ProvideTokenInterceptorFactory(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public TokenInterceptor get() {
    return provideTokenInterceptor(preferencesRepositoryProvider.get());
  }

  public static AppModule_ProvideTokenInterceptorFactory create(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new AppModule_ProvideTokenInterceptorFactory(preferencesRepositoryProvider);
  }

  /**
   * This method can be called directly with a PreferencesRepository already in hand.
   */
  public static TokenInterceptor provideTokenInterceptor(
      PreferencesRepository preferencesRepository) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTokenInterceptor(preferencesRepository));
  }
}
