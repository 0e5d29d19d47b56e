/*
 * Builds SetAgeFragment instances whose single dependency, preferencesRepository, is set right
 * after the no-argument constructor runs. get asks the stored provider for a value on every call
 * and passes it to SetAgeFragment_MembersInjector.injectPreferencesRepository, the same setter
 * used by that class's injectMembers.
 */
package com.norlavik.hdskins.ui.fragments;

import com.norlavik.hdskins.data.managers.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetAgeFragment_Factory implements Factory<SetAgeFragment> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public SetAgeFragment_Factory(Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public SetAgeFragment get() {
    SetAgeFragment instance = newInstance();
    SetAgeFragment_MembersInjector.injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    return instance;
  }

  public static SetAgeFragment_Factory create(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new SetAgeFragment_Factory(preferencesRepositoryProvider);
  }

  public static SetAgeFragment newInstance() {
    return new SetAgeFragment();
  }
}
