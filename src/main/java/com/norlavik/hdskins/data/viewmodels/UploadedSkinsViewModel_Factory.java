/*
 * Dagger factory that builds an UploadedSkinsViewModel from a PreferencesRepository and an
 * ObjectBox Box of MySkinsUploadedData records. get pulls one value from each provider on every
 * call and hands both to newInstance, which calls the constructor. create only stores the
 * providers, so nothing is fetched until get runs.
 */
package com.norlavik.hdskins.data.viewmodels;

import com.norlavik.hdskins.data.db.MySkinsUploadedData;
import com.norlavik.hdskins.data.managers.PreferencesRepository;

import dagger.internal.Factory;

import io.objectbox.Box;

import javax.inject.Provider;

public final class UploadedSkinsViewModel_Factory implements Factory<UploadedSkinsViewModel> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  /**
   * Supplies the ObjectBox box for uploaded-skin records, which is passed to the view model
   * unchanged.
   */
  private final Provider<Box<MySkinsUploadedData>> dbMySkinsUploadedDataProvider;

  public UploadedSkinsViewModel_Factory(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<Box<MySkinsUploadedData>> dbMySkinsUploadedDataProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.dbMySkinsUploadedDataProvider = dbMySkinsUploadedDataProvider;
  }

  @Override
  public UploadedSkinsViewModel get() {
    // Arguments follow the constructor's order, preferences first and then the box, and the
    // providers are queried in that same order.
    return newInstance(preferencesRepositoryProvider.get(), dbMySkinsUploadedDataProvider.get());
  }

  public static UploadedSkinsViewModel_Factory create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<Box<MySkinsUploadedData>> dbMySkinsUploadedDataProvider) {
    return new UploadedSkinsViewModel_Factory(preferencesRepositoryProvider, dbMySkinsUploadedDataProvider);
  }

  public static UploadedSkinsViewModel newInstance(PreferencesRepository preferencesRepository,
      Box<MySkinsUploadedData> dbMySkinsUploadedData) {
    return new UploadedSkinsViewModel(preferencesRepository, dbMySkinsUploadedData);
  }
}
