/*
 * Assigns preferencesRepository and glide on a RateDialog that already exists. injectMembers reads
 * each provider once and passes the result to a static setter, and RateDialog_Factory reuses those
 * same setters after building a dialog. The setters write whatever they receive, with no null
 * check, so a provider returning null leaves that field null.
 */
package com.norlavik.hdskins.ui.fragments;

import com.bumptech.glide.RequestManager;
import com.norlavik.hdskins.data.managers.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateDialog_MembersInjector implements MembersInjector<RateDialog> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<RequestManager> glideProvider;

  public RateDialog_MembersInjector(Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<RequestManager> glideProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.glideProvider = glideProvider;
  }

  public static MembersInjector<RateDialog> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<RequestManager> glideProvider) {
    return new RateDialog_MembersInjector(preferencesRepositoryProvider, glideProvider);
  }

  @Override
  public void injectMembers(RateDialog instance) {
    // Providers are asked in this fixed order, the repository first, each once per call.
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectGlide(instance, glideProvider.get());
  }

  public static void injectPreferencesRepository(RateDialog instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }

  public static void injectGlide(RateDialog instance, RequestManager glide) {
    instance.glide = glide;
  }
}
