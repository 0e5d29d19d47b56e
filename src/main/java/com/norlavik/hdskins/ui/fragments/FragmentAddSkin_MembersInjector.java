/*
 * Fills the two injected fields of a FragmentAddSkin from providers held since construction.
 * injectMembers asks each provider for a fresh value on every call and hands it to the matching
 * static setter, which other code can also call with a value of its own.
 */
package com.norlavik.hdskins.ui.fragments;

import com.bumptech.glide.RequestManager;
import com.norlavik.hdskins.data.managers.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets preferencesRepository and glide on an existing FragmentAddSkin.
 */
public final class FragmentAddSkin_MembersInjector implements MembersInjector<FragmentAddSkin> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<RequestManager> glideProvider;

  public FragmentAddSkin_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<RequestManager> glideProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.glideProvider = glideProvider;
  }

  public static MembersInjector<FragmentAddSkin> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<RequestManager> glideProvider) {
    return new FragmentAddSkin_MembersInjector(preferencesRepositoryProvider, glideProvider);
  }

  @Override
  public void injectMembers(FragmentAddSkin instance) {
    // The repository is set first, then Glide; each provider is asked once per call.
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectGlide(instance, glideProvider.get());
  }

  public static void injectPreferencesRepository(FragmentAddSkin instance,
      PreferencesRepository preferencesRepository) {
    // Both fields are assigned directly, so they must not be private.
    instance.preferencesRepository = preferencesRepository;
  }

  /**
   * Like the repository setter, it overwrites whatever the field held before.
   */
  public static void injectGlide(FragmentAddSkin instance, RequestManager glide) {
    instance.glide = glide;
  }
}
