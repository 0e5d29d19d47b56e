/*
 * Supplies the ObjectBox Box of SkinsData for injection: get takes a BoxStore from the injected
 * provider and passes it to the static provideTopDbInstance, which asks DBModule.INSTANCE for the
 * box.
 */
package com.norlavik.hdskins.data.di;

import com.norlavik.hdskins.data.db.SkinsData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class DBModule_ProvideTopDbInstanceFactory implements Factory<Box<SkinsData>> {
  private final Provider<BoxStore> boxStoreProvider;

  public DBModule_ProvideTopDbInstanceFactory(Provider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public Box<SkinsData> get() {
    return provideTopDbInstance(boxStoreProvider.get());
  }

  public static DBModule_ProvideTopDbInstanceFactory create(
      Provider<BoxStore> boxStoreProvider) {
    return new DBModule_ProvideTopDbInstanceFactory(boxStoreProvider);
  }

  public static Box<SkinsData> provideTopDbInstance(BoxStore boxStore) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // injection site ever receives a null box.
    return Preconditions.checkNotNullFromProvides(DBModule.INSTANCE.provideTopDbInstance(boxStore));
  }
}
