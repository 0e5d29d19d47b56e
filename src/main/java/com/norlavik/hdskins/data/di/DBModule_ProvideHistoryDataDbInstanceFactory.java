/*
 * Fetches the BoxStore from its provider and asks DBModule for the box of HistorySkinsData objects
 * in that store. A null from the module throws a NullPointerException.
 */
package com.norlavik.hdskins.data.di;

import com.norlavik.hdskins.data.db.HistorySkinsData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import javax.inject.Provider;

/**
 * Supplies the HistorySkinsData box from the BoxStore. Nothing is cached here, so every get() asks
 * the store provider again.
 */
public final class DBModule_ProvideHistoryDataDbInstanceFactory implements Factory<Box<HistorySkinsData>> {
  private final Provider<BoxStore> boxStoreProvider;

  public DBModule_ProvideHistoryDataDbInstanceFactory(Provider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public Box<HistorySkinsData> get() {
    return provideHistoryDataDbInstance(boxStoreProvider.get());
  }

  public static DBModule_ProvideHistoryDataDbInstanceFactory create(
      Provider<BoxStore> boxStoreProvider) {
    return new DBModule_ProvideHistoryDataDbInstanceFactory(boxStoreProvider);
  }

  /**
   * This is the static form for callers already holding the BoxStore; the returned box reads and
   * writes HistorySkinsData through that store.
   */
  public static Box<HistorySkinsData> provideHistoryDataDbInstance(BoxStore boxStore) {
    return Preconditions.checkNotNullFromProvides(DBModule.INSTANCE.provideHistoryDataDbInstance(boxStore));
  }
}
