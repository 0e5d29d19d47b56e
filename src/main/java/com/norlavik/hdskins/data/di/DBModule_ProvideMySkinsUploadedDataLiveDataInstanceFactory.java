/*
 * A Dagger factory that turns the MySkinsUploadedData box into its LiveData through
 * DBModule.INSTANCE.provideMySkinsUploadedDataLiveDataInstance. create builds the factory around
 * the box provider, and get() resolves that box on each call. Component code holding a box can
 * call the static provision directly.
 */
package com.norlavik.hdskins.data.di;

import com.norlavik.hdskins.data.db.MySkinsUploadedData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.Box;
import io.objectbox.android.ObjectBoxLiveData;

import javax.inject.Provider;

/**
 * Supplies ObjectBoxLiveData over the MySkinsUploadedData box.
 */
public final class DBModule_ProvideMySkinsUploadedDataLiveDataInstanceFactory implements Factory<ObjectBoxLiveData<MySkinsUploadedData>> {
  private final Provider<Box<MySkinsUploadedData>> mySkinsUploadedDataBoxProvider;

  public DBModule_ProvideMySkinsUploadedDataLiveDataInstanceFactory(
      Provider<Box<MySkinsUploadedData>> mySkinsUploadedDataBoxProvider) {
    this.mySkinsUploadedDataBoxProvider = mySkinsUploadedDataBoxProvider;
  }

  @Override
  public ObjectBoxLiveData<MySkinsUploadedData> get() {
    // There is no caching, so each get() fetches the box and calls the module again.
    return provideMySkinsUploadedDataLiveDataInstance(mySkinsUploadedDataBoxProvider.get());
  }

  public static DBModule_ProvideMySkinsUploadedDataLiveDataInstanceFactory create(
      Provider<Box<MySkinsUploadedData>> mySkinsUploadedDataBoxProvider) {
    return new DBModule_ProvideMySkinsUploadedDataLiveDataInstanceFactory(mySkinsUploadedDataBoxProvider);
  }

  /**
   * This entry point skips the provider when the box is already at hand.
   */
  public static ObjectBoxLiveData<MySkinsUploadedData> provideMySkinsUploadedDataLiveDataInstance(
      Box<MySkinsUploadedData> mySkinsUploadedDataBox) {
    // A null module result throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DBModule.INSTANCE.provideMySkinsUploadedDataLiveDataInstance(mySkinsUploadedDataBox));
  }
}
