package com.norlavik.hdskins.ui.fragments;

import com.norlavik.hdskins.data.managers.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets preferencesRepository on an existing EditInfoFragment. The provider is asked again each
 * time injectMembers runs.
 */
public final class EditInfoFragment_MembersInjector implements MembersInjector<EditInfoFragment> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public EditInfoFragment_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static MembersInjector<EditInfoFragment> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new EditInfoFragment_MembersInjector(preferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(EditInfoFragment instance) {
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  public static void injectPreferencesRepository(EditInfoFragment instance,
      PreferencesRepository preferencesRepository) {
    // The field is assigned directly, so it must not be private.
    instance.preferencesRepository = preferencesRepository;
  }
}
