/*
 * A Dagger factory that turns the HistorySkinsData box into its LiveData. get() pulls the box from
 * the injected provider and passes it to DBModule.INSTANCE.provideHistoryDataLiveDataInstance. The
 * static create builds the factory around that provider. The static
 * provideHistoryDataLiveDataInstance lets component code call the module directly once it holds a
 * box.
 */
package com.norlavik.hdskins.data.di;

import com.norlavik.hdskins.data.db.HistorySkinsData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.Box;
import io.objectbox.android.ObjectBoxLiveData;

import javax.inject.Provider;

/**
 * Supplies ObjectBoxLiveData over the HistorySkinsData box. It depends on the box binding rather
 * than the BoxStore, so it follows however that box is provided.
 */
public final class DBModule_ProvideHistoryDataLiveDataInstanceFactory implements Factory<ObjectBoxLiveData<HistorySkinsData>> {
  private final Provider<Box<HistorySkinsData>> historyDataBoxProvider;

  public DBModule_ProvideHistoryDataLiveDataInstanceFactory(
      Provider<Box<HistorySkinsData>> historyDataBoxProvider) {
    this.historyDataBoxProvider = historyDataBoxProvider;
  }

  @Override
  public ObjectBoxLiveData<HistorySkinsData> get() {
    // Nothing is cached here, so every get() fetches the box again and calls the module again.
    return provideHistoryDataLiveDataInstance(historyDataBoxProvider.get());
  }

  public static DBModule_ProvideHistoryDataLiveDataInstanceFactory create(
      Provider<Box<HistorySkinsData>> historyDataBoxProvider) {
    return new DBModule_ProvideHistoryDataLiveDataInstanceFactory(historyDataBoxProvider);
  }

  public static ObjectBoxLiveData<HistorySkinsData> provideHistoryDataLiveDataInstance(
      Box<HistorySkinsData> historyDataBox) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // injection sites never receive null.
    return Preconditions.checkNotNullFromProvides(DBModule.INSTANCE.provideHistoryDataLiveDataInstance(historyDataBox));
  }
}
