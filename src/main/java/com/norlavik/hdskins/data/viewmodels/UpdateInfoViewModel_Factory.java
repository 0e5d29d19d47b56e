/*
 * Dagger factory that builds a new UpdateInfoViewModel on each get call, taking a MainRepository
 * from its provider at that moment. create only wraps the provider, and newInstance builds the
 * view model directly from a repository the caller already has.
 */
package com.norlavik.hdskins.data.viewmodels;

import com.norlavik.hdskins.data.managers.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateInfoViewModel_Factory implements Factory<UpdateInfoViewModel> {
  private final Provider<MainRepository> mainRepositoryProvider;

  public UpdateInfoViewModel_Factory(Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public UpdateInfoViewModel get() {
    // The repository is fetched on every call, so whether two view models share one repository
    // depends on how that provider is scoped.
    return newInstance(mainRepositoryProvider.get());
  }

  public static UpdateInfoViewModel_Factory create(
      Provider<MainRepository> mainRepositoryProvider) {
    return new UpdateInfoViewModel_Factory(mainRepositoryProvider);
  }

  public static UpdateInfoViewModel newInstance(MainRepository mainRepository) {
    return new UpdateInfoViewModel(mainRepository);
  }
}
