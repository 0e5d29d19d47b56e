/*
 * Assigns the adapter, repository, UserData box, UserData live query and fast-scroll lock that
 * BaseFragmentContainer holds. A component passes one Provider per field to create, then calls
 * injectMembers with the fragment. Each provider is resolved there, and its value is handed to the
 * matching static setter.
 */
package com.norlavik.hdskins.ui.fragments;

import com.norlavik.hdskins.data.db.UserData;
import com.norlavik.hdskins.data.managers.FastScrollBlock;
import com.norlavik.hdskins.data.managers.MainRepository;
import com.norlavik.hdskins.ui.adapters.SkinsAdapter;

import dagger.MembersInjector;

import io.objectbox.Box;
import io.objectbox.android.ObjectBoxLiveData;

import javax.inject.Provider;

/**
 * Fills the five fields that BaseFragmentContainer declares. The static setters take a
 * BaseFragmentContainer, so the injectors of its subclasses call them for the inherited fields.
 */
public final class BaseFragmentContainer_MembersInjector implements MembersInjector<BaseFragmentContainer> {
  /**
   * Held as providers, so each injectMembers call resolves them anew instead of reusing a value
   * from construction.
   */
  private final Provider<SkinsAdapter> skinsAdapterProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<Box<UserData>> dbUserDataProvider;

  private final Provider<ObjectBoxLiveData<UserData>> dbUserDataLiveDataProvider;

  private final Provider<FastScrollBlock> fastScrollBlockProvider;

  /**
   * No null checks here; a null provider shows up only as NullPointerException from get during
   * injectMembers.
   */
  public BaseFragmentContainer_MembersInjector(Provider<SkinsAdapter> skinsAdapterProvider,
      Provider<MainRepository> mainRepositoryProvider, Provider<Box<UserData>> dbUserDataProvider,
      Provider<ObjectBoxLiveData<UserData>> dbUserDataLiveDataProvider,
      Provider<FastScrollBlock> fastScrollBlockProvider) {
    this.skinsAdapterProvider = skinsAdapterProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.dbUserDataProvider = dbUserDataProvider;
    this.dbUserDataLiveDataProvider = dbUserDataLiveDataProvider;
    this.fastScrollBlockProvider = fastScrollBlockProvider;
  }

  public static MembersInjector<BaseFragmentContainer> create(
      Provider<SkinsAdapter> skinsAdapterProvider, Provider<MainRepository> mainRepositoryProvider,
      Provider<Box<UserData>> dbUserDataProvider,
      Provider<ObjectBoxLiveData<UserData>> dbUserDataLiveDataProvider,
      Provider<FastScrollBlock> fastScrollBlockProvider) {
    // Same as the constructor, with the arguments in the same order.
    return new BaseFragmentContainer_MembersInjector(skinsAdapterProvider, mainRepositoryProvider, dbUserDataProvider, dbUserDataLiveDataProvider, fastScrollBlockProvider);
  }

  /**
   * Resolves one provider at a time in field order. If a get throws, the earlier fields are
   * already set and the later ones are untouched.
   */
  @Override
  public void injectMembers(BaseFragmentContainer instance) {
    injectSkinsAdapter(instance, skinsAdapterProvider.get());
    injectMainRepository(instance, mainRepositoryProvider.get());
    // dbUserData and dbUserDataLiveData come from separate providers, so the box and the live
    // query are set independently even though both concern UserData.
    injectDbUserData(instance, dbUserDataProvider.get());
    injectDbUserDataLiveData(instance, dbUserDataLiveDataProvider.get());
    injectFastScrollBlock(instance, fastScrollBlockProvider.get());
  }

  public static void injectSkinsAdapter(BaseFragmentContainer instance, SkinsAdapter skinsAdapter) {
    // Written directly, so the base class fields must not become private.
    instance.skinsAdapter = skinsAdapter;
  }

  public static void injectMainRepository(BaseFragmentContainer instance,
      MainRepository mainRepository) {
    instance.mainRepository = mainRepository;
  }

  public static void injectDbUserData(BaseFragmentContainer instance, Box<UserData> dbUserData) {
    // Stores the value as given, including null, and overwrites any earlier one.
    instance.dbUserData = dbUserData;
  }

  public static void injectDbUserDataLiveData(BaseFragmentContainer instance,
      ObjectBoxLiveData<UserData> dbUserDataLiveData) {
    instance.dbUserDataLiveData = dbUserDataLiveData;
  }

  public static void injectFastScrollBlock(BaseFragmentContainer instance,
      FastScrollBlock fastScrollBlock) {
    // The last of the five writes; after it, every field that BaseFragmentContainer declares holds
    // a provider's value.
    instance.fastScrollBlock = fastScrollBlock;
  }
}
