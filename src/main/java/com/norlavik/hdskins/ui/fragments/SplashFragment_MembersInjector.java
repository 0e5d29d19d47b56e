/*
 * Sets preferencesRepository on an existing SplashFragment. injectMembers pulls one value from the
 * held provider per call and forwards it to the static setter, which writes the field directly.
 * Because injection follows construction, this class has not written the field until injectMembers
 * runs.
 */
package com.norlavik.hdskins.ui.fragments;

import com.norlavik.hdskins.data.managers.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public SplashFragment_MembersInjector(Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static MembersInjector<SplashFragment> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new SplashFragment_MembersInjector(preferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  public static void injectPreferencesRepository(SplashFragment instance,
      PreferencesRepository preferencesRepository) {
    // No null check: the provider's result is stored as is, overwriting any earlier value.
    instance.preferencesRepository = preferencesRepository;
  }
}
