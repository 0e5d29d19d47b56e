/*
 * Fills the dependency fields of a FragmentHistory from six providers, as a Dagger
 * MembersInjector. Five of the values are written through the static setters of
 * BaseFragmentContainer_MembersInjector, so that class's code assigns those fields. Only the
 * history live-data field is written by a setter in this class. Providers are stored by the
 * constructor or by create and are read only when injectMembers runs.
 */
package com.norlavik.hdskins.ui.fragments;

import com.norlavik.hdskins.data.db.HistorySkinsData;
import com.norlavik.hdskins.data.db.UserData;
import com.norlavik.hdskins.data.managers.FastScrollBlock;
import com.norlavik.hdskins.data.managers.MainRepository;
import com.norlavik.hdskins.ui.adapters.SkinsAdapter;

import dagger.MembersInjector;

import io.objectbox.Box;
import io.objectbox.android.ObjectBoxLiveData;

import javax.inject.Provider;

public final class FragmentHistory_MembersInjector implements MembersInjector<FragmentHistory> {
  private final Provider<SkinsAdapter> skinsAdapterProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<Box<UserData>> dbUserDataProvider;

  /**
   * Two UserData dependencies are kept apart: a plain Box in dbUserDataProvider and an observable
   * ObjectBoxLiveData in this provider.
   */
  private final Provider<ObjectBoxLiveData<UserData>> dbUserDataLiveDataProvider;

  private final Provider<FastScrollBlock> fastScrollBlockProvider;

  private final Provider<ObjectBoxLiveData<HistorySkinsData>> dbHistoryDataLiveDataNewProvider;

  public FragmentHistory_MembersInjector(Provider<SkinsAdapter> skinsAdapterProvider,
      Provider<MainRepository> mainRepositoryProvider, Provider<Box<UserData>> dbUserDataProvider,
      Provider<ObjectBoxLiveData<UserData>> dbUserDataLiveDataProvider,
      Provider<FastScrollBlock> fastScrollBlockProvider,
      Provider<ObjectBoxLiveData<HistorySkinsData>> dbHistoryDataLiveDataNewProvider) {
    this.skinsAdapterProvider = skinsAdapterProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.dbUserDataProvider = dbUserDataProvider;
    this.dbUserDataLiveDataProvider = dbUserDataLiveDataProvider;
    this.fastScrollBlockProvider = fastScrollBlockProvider;
    this.dbHistoryDataLiveDataNewProvider = dbHistoryDataLiveDataNewProvider;
  }

  public static MembersInjector<FragmentHistory> create(
      Provider<SkinsAdapter> skinsAdapterProvider,
      Provider<MainRepository> mainRepositoryProvider, Provider<Box<UserData>> dbUserDataProvider,
      Provider<ObjectBoxLiveData<UserData>> dbUserDataLiveDataProvider,
      Provider<FastScrollBlock> fastScrollBlockProvider,
      Provider<ObjectBoxLiveData<HistorySkinsData>> dbHistoryDataLiveDataNewProvider) {
    return new FragmentHistory_MembersInjector(skinsAdapterProvider, mainRepositoryProvider, dbUserDataProvider, dbUserDataLiveDataProvider, fastScrollBlockProvider, dbHistoryDataLiveDataNewProvider);
  }

  @Override
  public void injectMembers(FragmentHistory instance) {
    // Passing a FragmentHistory to BaseFragmentContainer's setters compiles only because it fits
    // their parameter type. The shared fields are set first and dbHistoryDataLiveDataNew last, so
    // if any get() throws, the fields after it stay unset.
    BaseFragmentContainer_MembersInjector.injectSkinsAdapter(instance, skinsAdapterProvider.get());
    BaseFragmentContainer_MembersInjector.injectMainRepository(instance, mainRepositoryProvider.get());
    BaseFragmentContainer_MembersInjector.injectDbUserData(instance, dbUserDataProvider.get());
    BaseFragmentContainer_MembersInjector.injectDbUserDataLiveData(instance, dbUserDataLiveDataProvider.get());
    BaseFragmentContainer_MembersInjector.injectFastScrollBlock(instance, fastScrollBlockProvider.get());
    injectDbHistoryDataLiveDataNew(instance, dbHistoryDataLiveDataNewProvider.get());
  }

  /**
   * Writes the one field specific to this fragment, an ObjectBoxLiveData of HistorySkinsData; the
   * assignment is direct, so the field must be visible within this package.
   */
  public static void injectDbHistoryDataLiveDataNew(FragmentHistory instance,
      ObjectBoxLiveData<HistorySkinsData> dbHistoryDataLiveDataNew) {
    instance.dbHistoryDataLiveDataNew = dbHistoryDataLiveDataNew;
  }
}
