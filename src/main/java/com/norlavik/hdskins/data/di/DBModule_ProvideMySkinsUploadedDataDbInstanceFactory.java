/*
 * A Dagger factory that turns a BoxStore into the MySkinsUploadedData box by delegating to
 * DBModule.INSTANCE.provideMySkinsUploadedDataDbInstance. create wraps a store provider, and no
 * store is resolved until get(). The static method serves callers that already hold a store.
 */
package com.norlavik.hdskins.data.di;

import com.norlavik.hdskins.data.db.MySkinsUploadedData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import javax.inject.Provider;

/**
 * Supplies the MySkinsUploadedData box from the BoxStore. Nothing is cached here, so every get()
 * asks the store provider again.
 */
public final class DBModule_ProvideMySkinsUploadedDataDbInstanceFactory implements Factory<Box<MySkinsUploadedData>> {
  private final Provider<BoxStore> boxStoreProvider;

  public DBModule_ProvideMySkinsUploadedDataDbInstanceFactory(Provider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public Box<MySkinsUploadedData> get() {
    return provideMySkinsUploadedDataDbInstance(boxStoreProvider.get());
  }

  public static DBModule_ProvideMySkinsUploadedDataDbInstanceFactory create(
      Provider<BoxStore> boxStoreProvider) {
    return new DBModule_ProvideMySkinsUploadedDataDbInstanceFactory(boxStoreProvider);
  }

  public static Box<MySkinsUploadedData> provideMySkinsUploadedDataDbInstance(BoxStore boxStore) {
    // A null from the module throws NullPointerException here instead of reaching an injection
    // site.
    return Preconditions.checkNotNullFromProvides(DBModule.INSTANCE.provideMySkinsUploadedDataDbInstance(boxStore));
  }
}
