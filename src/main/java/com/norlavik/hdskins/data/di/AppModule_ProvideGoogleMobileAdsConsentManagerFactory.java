/*
 * Each get() reads a Context and passes it to AppModule's provideGoogleMobileAdsConsentManager.
 * Nothing is cached here, so repeated get() calls run the module each time unless the component
 * wraps this factory to share one result. A null from the module throws a NullPointerException.
 */
package com.norlavik.hdskins.data.di;

import android.content.Context;

import com.norlavik.hdskins.utils.GoogleMobileAdsConsentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the consent manager for the application context.
 */
public final class AppModule_ProvideGoogleMobileAdsConsentManagerFactory implements Factory<GoogleMobileAdsConsentManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideGoogleMobileAdsConsentManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleMobileAdsConsentManager get() {
    return provideGoogleMobileAdsConsentManager(contextProvider.get());
  }

  public static AppModule_ProvideGoogleMobileAdsConsentManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideGoogleMobileAdsConsentManagerFactory(contextProvider);
  }

  /**
   * Lets the component skip the provider when it already has the Context.
   */
  public static GoogleMobileAdsConsentManager provideGoogleMobileAdsConsentManager(
      Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGoogleMobileAdsConsentManager(context));
  }
}
