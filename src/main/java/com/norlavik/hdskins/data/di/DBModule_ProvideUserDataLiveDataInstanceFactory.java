/*
 * Builds an ObjectBoxLiveData of UserData for injection by wrapping a Box of UserData, so it
 * depends on the UserData box binding, not on the BoxStore itself.
 */
package com.norlavik.hdskins.data.di;

import com.norlavik.hdskins.data.db.UserData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.Box;
import io.objectbox.android.ObjectBoxLiveData;

import javax.inject.Provider;

public final class DBModule_ProvideUserDataLiveDataInstanceFactory implements Factory<ObjectBoxLiveData<UserData>> {
  private final Provider<Box<UserData>> userDataBoxProvider;

  public DBModule_ProvideUserDataLiveDataInstanceFactory(
      Provider<Box<UserData>> userDataBoxProvider) {
    this.userDataBoxProvider = userDataBoxProvider;
  }

  @Override
  public ObjectBoxLiveData<UserData> get() {
    // Every call takes the box from its provider and has the module wrap it, so an unscoped
    // binding produces a new live data object each time.
    return provideUserDataLiveDataInstance(userDataBoxProvider.get());
  }

  public static DBModule_ProvideUserDataLiveDataInstanceFactory create(
      Provider<Box<UserData>> userDataBoxProvider) {
    return new DBModule_ProvideUserDataLiveDataInstanceFactory(userDataBoxProvider);
  }

  public static ObjectBoxLiveData<UserData> provideUserDataLiveDataInstance(
      Box<UserData> userDataBox) {
    // A null returned by the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DBModule.INSTANCE.provideUserDataLiveDataInstance(userDataBox));
  }
}
