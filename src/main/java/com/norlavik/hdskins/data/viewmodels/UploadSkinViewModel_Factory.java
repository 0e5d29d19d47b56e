/*
 * Dagger factory that builds an UploadSkinViewModel from a PreferencesRepository and a
 * MainRepository. get reads both providers on every call and passes the results to newInstance,
 * which calls the constructor in the same order. create only stores the two providers and fetches
 * nothing.
 */
package com.norlavik.hdskins.data.viewmodels;

import com.norlavik.hdskins.data.managers.MainRepository;
import com.norlavik.hdskins.data.managers.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadSkinViewModel_Factory implements Factory<UploadSkinViewModel> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  public UploadSkinViewModel_Factory(Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public UploadSkinViewModel get() {
    // Preferences are requested before the main repository, so if both providers would fail, the
    // exception from the preferences provider is the one thrown.
    return newInstance(preferencesRepositoryProvider.get(), mainRepositoryProvider.get());
  }

  public static UploadSkinViewModel_Factory create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    return new UploadSkinViewModel_Factory(preferencesRepositoryProvider, mainRepositoryProvider);
  }

  public static UploadSkinViewModel newInstance(PreferencesRepository preferencesRepository,
      MainRepository mainRepository) {
    // Callers that already hold both repositories can use this to skip the providers; the argument
    // order must match the constructor's.
    return new UploadSkinViewModel(preferencesRepository, mainRepository);
  }
}
