/*
 * Injects five dependencies into an already constructed SkinFragment: the main and preferences
 * repositories, ObjectBox boxes for MySkinsUploadedData and UserData, and checkRus. Each static
 * setter writes one field directly. injectMembers calls all five in a fixed order with one fresh
 * provider value apiece, and SkinFragment_Factory calls the same setters in the same order after
 * construction. The setters perform no checks, so a null from any provider becomes a null field.
 */
package com.norlavik.hdskins.ui.fragments;

import com.norlavik.hdskins.data.db.MySkinsUploadedData;
import com.norlavik.hdskins.data.db.UserData;
import com.norlavik.hdskins.data.managers.CheckRus;
import com.norlavik.hdskins.data.managers.MainRepository;
import com.norlavik.hdskins.data.managers.PreferencesRepository;

import dagger.MembersInjector;

import io.objectbox.Box;

import javax.inject.Provider;

public final class SkinFragment_MembersInjector implements MembersInjector<SkinFragment> {
  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  /**
   * Provider for the Box holding MySkinsUploadedData entities, kept apart from the UserData box
   * below.
   */
  private final Provider<Box<MySkinsUploadedData>> dbMySkinsUploadedDataProvider;

  private final Provider<Box<UserData>> dbUserDataProvider;

  private final Provider<CheckRus> checkRusProvider;

  public SkinFragment_MembersInjector(Provider<MainRepository> mainRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<Box<MySkinsUploadedData>> dbMySkinsUploadedDataProvider,
      Provider<Box<UserData>> dbUserDataProvider, Provider<CheckRus> checkRusProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.dbMySkinsUploadedDataProvider = dbMySkinsUploadedDataProvider;
    this.dbUserDataProvider = dbUserDataProvider;
    this.checkRusProvider = checkRusProvider;
  }

  public static MembersInjector<SkinFragment> create(Provider<MainRepository> mainRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<Box<MySkinsUploadedData>> dbMySkinsUploadedDataProvider,
      Provider<Box<UserData>> dbUserDataProvider, Provider<CheckRus> checkRusProvider) {
    return new SkinFragment_MembersInjector(mainRepositoryProvider, preferencesRepositoryProvider, dbMySkinsUploadedDataProvider, dbUserDataProvider, checkRusProvider);
  }

  @Override
  public void injectMembers(SkinFragment instance) {
    // Order follows the constructor parameters; each provider is asked exactly once per
    // injectMembers call, so one fragment may receive objects distinct from another fragment's,
    // depending on what the provider returns.
    injectMainRepository(instance, mainRepositoryProvider.get());
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectDbMySkinsUploadedData(instance, dbMySkinsUploadedDataProvider.get());
    injectDbUserData(instance, dbUserDataProvider.get());
    injectCheckRus(instance, checkRusProvider.get());
  }

  public static void injectMainRepository(SkinFragment instance, MainRepository mainRepository) {
    instance.mainRepository = mainRepository;
  }

  public static void injectPreferencesRepository(SkinFragment instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }

  /**
   * Stores the Box reference as passed, replacing any box assigned by an earlier injection.
   */
  public static void injectDbMySkinsUploadedData(SkinFragment instance,
      Box<MySkinsUploadedData> dbMySkinsUploadedData) {
    instance.dbMySkinsUploadedData = dbMySkinsUploadedData;
  }

  public static void injectDbUserData(SkinFragment instance, Box<UserData> dbUserData) {
    instance.dbUserData = dbUserData;
  }

  /**
   * Last setter in both injection paths; like the others, it overwrites the field unconditionally.
   */
  public static void injectCheckRus(SkinFragment instance, CheckRus checkRus) {
    instance.checkRus = checkRus;
  }
}
