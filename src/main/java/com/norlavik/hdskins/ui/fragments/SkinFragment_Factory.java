/*
 * Builds SkinFragment instances and wires five dependencies: mainRepository,
 * preferencesRepository, ObjectBox boxes for MySkinsUploadedData and UserData, and checkRus. get
 * calls the no-argument constructor through newInstance, then sets each field with the matching
 * static setter of SkinFragment_MembersInjector. Every provider is fetched from once per get call.
 * create and the constructor take the providers in the same positional order, and the setters
 * below follow it.
 */
package com.norlavik.hdskins.ui.fragments;

import com.norlavik.hdskins.data.db.MySkinsUploadedData;
import com.norlavik.hdskins.data.db.UserData;
import com.norlavik.hdskins.data.managers.CheckRus;
import com.norlavik.hdskins.data.managers.MainRepository;
import com.norlavik.hdskins.data.managers.PreferencesRepository;

import dagger.internal.Factory;

import io.objectbox.Box;

import javax.inject.Provider;

public final class SkinFragment_Factory implements Factory<SkinFragment> {
  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  /**
   * Supplies the ObjectBox Box through which the fragment reaches MySkinsUploadedData entities.
   */
  private final Provider<Box<MySkinsUploadedData>> dbMySkinsUploadedDataProvider;

  /**
   * Same kind of source as above, but typed to UserData entities.
   */
  private final Provider<Box<UserData>> dbUserDataProvider;

  private final Provider<CheckRus> checkRusProvider;

  public SkinFragment_Factory(Provider<MainRepository> mainRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<Box<MySkinsUploadedData>> dbMySkinsUploadedDataProvider,
      Provider<Box<UserData>> dbUserDataProvider, Provider<CheckRus> checkRusProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.dbMySkinsUploadedDataProvider = dbMySkinsUploadedDataProvider;
    this.dbUserDataProvider = dbUserDataProvider;
    this.checkRusProvider = checkRusProvider;
  }

  @Override
  public SkinFragment get() {
    // Dependencies are set after construction, so none of the five fields is assigned by this
    // class inside the fragment's constructor.
    SkinFragment instance = newInstance();
    SkinFragment_MembersInjector.injectMainRepository(instance, mainRepositoryProvider.get());
    SkinFragment_MembersInjector.injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    SkinFragment_MembersInjector.injectDbMySkinsUploadedData(instance, dbMySkinsUploadedDataProvider.get());
    SkinFragment_MembersInjector.injectDbUserData(instance, dbUserDataProvider.get());
    SkinFragment_MembersInjector.injectCheckRus(instance, checkRusProvider.get());
    return instance;
  }

  public static SkinFragment_Factory create(Provider<MainRepository> mainRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<Box<MySkinsUploadedData>> dbMySkinsUploadedDataProvider,
      Provider<Box<UserData>> dbUserDataProvider, Provider<CheckRus> checkRusProvider) {
    // Passes the providers in the constructor's parameter order; the two Box providers differ only
    // by entity type, which the compiler checks.
    return new SkinFragment_Factory(mainRepositoryProvider, preferencesRepositoryProvider, dbMySkinsUploadedDataProvider, dbUserDataProvider, checkRusProvider);
  }

  public static SkinFragment newInstance() {
    return new SkinFragment();
  }
}
