/*
 * Produces RateDialog instances in two steps: newInstance calls the no-argument constructor, then
 * get assigns preferencesRepository and glide through RateDialog_MembersInjector's static setters.
 * The static create method only wraps the two providers, and nothing is fetched from them until
 * get runs. Every get call fetches from both providers again.
 */
package com.norlavik.hdskins.ui.fragments;

import com.bumptech.glide.RequestManager;
import com.norlavik.hdskins.data.managers.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateDialog_Factory implements Factory<RateDialog> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<RequestManager> glideProvider;

  public RateDialog_Factory(Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<RequestManager> glideProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.glideProvider = glideProvider;
  }

  @Override
  public RateDialog get() {
    RateDialog instance = newInstance();
    // Setter order matches injectMembers, so both creation paths leave the dialog in the same
    // state.
    RateDialog_MembersInjector.injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    RateDialog_MembersInjector.injectGlide(instance, glideProvider.get());
    return instance;
  }

  public static RateDialog_Factory create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<RequestManager> glideProvider) {
    return new RateDialog_Factory(preferencesRepositoryProvider, glideProvider);
  }

  public static RateDialog newInstance() {
    return new RateDialog();
  }
}
