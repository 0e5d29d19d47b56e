/*
 * Each get() takes a TokenInterceptor from its provider and passes it to AppModule's
 * provideRetrofitClient. The resulting client is what the ApiService factory consumes. A null
 * result throws a NullPointerException.
 */
package com.norlavik.hdskins.data.di;

import com.norlavik.hdskins.data.network.TokenInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies the Retrofit client whose OkHttp client runs the token interceptor on every request.
 */
public final class AppModule_ProvideRetrofitClientFactory implements Factory<Retrofit> {
  private final Provider<TokenInterceptor> tokenInterceptorProvider;

  public AppModule_ProvideRetrofitClientFactory(
      Provider<TokenInterceptor> tokenInterceptorProvider) {
    this.tokenInterceptorProvider = tokenInterceptorProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofitClient(tokenInterceptorProvider.get());
  }

  public static AppModule_ProvideRetrofitClientFactory create(
      Provider<TokenInterceptor> tokenInterceptorProvider) {
    return new AppModule_ProvideRetrofitClientFactory(tokenInterceptorProvider);
  }

  /**
   * This is the static form for when the interceptor is already at hand; it skips the provider.
   */
  public static Retrofit provideRetrofitClient(TokenInterceptor tokenInterceptor) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRetrofitClient(tokenInterceptor));
  }
}
