/*
 * Supplies the Box of TopSkins for injection; each get call fetches a BoxStore from the provider
 * and hands it through the static provideTopSkinsDbInstance to DBModule.INSTANCE.
 */
package com.norlavik.hdskins.data.di;

import com.norlavik.hdskins.data.db.TopSkins;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class DBModule_ProvideTopSkinsDbInstanceFactory implements Factory<Box<TopSkins>> {
  private final Provider<BoxStore> boxStoreProvider;

  public DBModule_ProvideTopSkinsDbInstanceFactory(Provider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public Box<TopSkins> get() {
    // The store is fetched on every call, so whether one BoxStore is shared depends on how that
    // provider is scoped.
    return provideTopSkinsDbInstance(boxStoreProvider.get());
  }

  public static DBModule_ProvideTopSkinsDbInstanceFactory create(
      Provider<BoxStore> boxStoreProvider) {
    return new DBModule_ProvideTopSkinsDbInstanceFactory(boxStoreProvider);
  }

  public static Box<TopSkins> provideTopSkinsDbInstance(BoxStore boxStore) {
    // A null result from the module becomes a NullPointerException here instead of a null
    // injection.
    return Preconditions.checkNotNullFromProvides(DBModule.INSTANCE.provideTopSkinsDbInstance(boxStore));
  }
}
