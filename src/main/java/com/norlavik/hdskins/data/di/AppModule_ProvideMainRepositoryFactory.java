/*
 * Builds the MainRepository from an ApiService and the preferences, both taken fresh from their
 * providers on each get(). Through the factories in this package, the ApiService comes from
 * Retrofit, Retrofit from the token interceptor and the interceptor from the preferences. The
 * repository and its network calls therefore both depend on PreferencesRepository.
 */
package com.norlavik.hdskins.data.di;

import com.norlavik.hdskins.data.managers.MainRepository;
import com.norlavik.hdskins.data.managers.PreferencesRepository;
import com.norlavik.hdskins.data.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the MainRepository over the API and the preferences.
 */
public final class AppModule_ProvideMainRepositoryFactory implements Factory<MainRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public AppModule_ProvideMainRepositoryFactory(Provider<ApiService> apiServiceProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public MainRepository get() {
    // The API provider runs before the preferences provider.
    return provideMainRepository(apiServiceProvider.get(), preferencesRepositoryProvider.get());
  }

  public static AppModule_ProvideMainRepositoryFactory create(
      Provider<ApiService> apiServiceProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new AppModule_ProvideMainRepositoryFactory(apiServiceProvider, preferencesRepositoryProvider);
  }

  public static MainRepository provideMainRepository(ApiService apiService,
      PreferencesRepository preferencesRepository) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMainRepository(apiService, preferencesRepository));
  }
}
