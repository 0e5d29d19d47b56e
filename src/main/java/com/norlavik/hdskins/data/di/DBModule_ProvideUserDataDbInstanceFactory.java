/*
 * Supplies the Box of UserData for injection: get takes a BoxStore from the injected provider and
 * passes it through the static provideUserDataDbInstance to DBModule.INSTANCE.
 */
package com.norlavik.hdskins.data.di;

import com.norlavik.hdskins.data.db.UserData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class DBModule_ProvideUserDataDbInstanceFactory implements Factory<Box<UserData>> {
  private final Provider<BoxStore> boxStoreProvider;

  public DBModule_ProvideUserDataDbInstanceFactory(Provider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public Box<UserData> get() {
    // The BoxStore is requested on each call; sharing one store is up to that provider's scope.
    return provideUserDataDbInstance(boxStoreProvider.get());
  }

  public static DBModule_ProvideUserDataDbInstanceFactory create(
      Provider<BoxStore> boxStoreProvider) {
    return new DBModule_ProvideUserDataDbInstanceFactory(boxStoreProvider);
  }

  public static Box<UserData> provideUserDataDbInstance(BoxStore boxStore) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DBModule.INSTANCE.provideUserDataDbInstance(boxStore));
  }
}
