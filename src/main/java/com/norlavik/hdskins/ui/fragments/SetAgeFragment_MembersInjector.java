/*
 * Sets preferencesRepository on an already constructed SetAgeFragment, the only field this class
 * injects. injectMembers takes one value from the held provider per call and passes it to the
 * static setter, which SetAgeFragment_Factory also calls directly.
 */
package com.norlavik.hdskins.ui.fragments;

import com.norlavik.hdskins.data.managers.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetAgeFragment_MembersInjector implements MembersInjector<SetAgeFragment> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public SetAgeFragment_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static MembersInjector<SetAgeFragment> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new SetAgeFragment_MembersInjector(preferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(SetAgeFragment instance) {
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  public static void injectPreferencesRepository(SetAgeFragment instance,
      PreferencesRepository preferencesRepository) {
    // Stored as given, without a null check; a later call replaces the earlier value.
    instance.preferencesRepository = preferencesRepository;
  }
}
