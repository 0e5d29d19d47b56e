/*
 * Fills the dependency fields of an existing FragmentAllSkins from ten javax.inject providers, as
 * a Dagger MembersInjector. The providers are captured once, by the constructor or by create, and
 * kept in final fields. Each injectMembers call then asks every provider for a value and hands it
 * to a matching static setter that writes one field on the fragment. The fragment must already
 * exist, since this code only assigns fields and never constructs it.
 */
package com.norlavik.hdskins.ui.fragments;

import com.bumptech.glide.RequestManager;
import com.norlavik.hdskins.data.db.MySkinsUploadedData;
import com.norlavik.hdskins.data.db.TopSkins;
import com.norlavik.hdskins.data.db.UserData;
import com.norlavik.hdskins.data.managers.FastScrollBlock;
import com.norlavik.hdskins.data.managers.MainRepository;
import com.norlavik.hdskins.data.managers.PreferencesRepository;
import com.norlavik.hdskins.ui.adapters.SkinsAdapter;
import com.norlavik.hdskins.ui.adapters.SuperSkinsAdapter;
import com.norlavik.hdskins.ui.adapters.TopSkinsAdapter;

import dagger.MembersInjector;

import io.objectbox.Box;
import io.objectbox.android.ObjectBoxLiveData;

import javax.inject.Provider;

public final class FragmentAllSkins_MembersInjector implements MembersInjector<FragmentAllSkins> {
  /**
   * Providers are held instead of values, so each dependency is fetched only when injectMembers
   * runs, not when the injector is built.
   */
  private final Provider<RequestManager> glideProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<SuperSkinsAdapter> skinsAdapterNewProvider;

  private final Provider<SkinsAdapter> skinsAdapterProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<Box<UserData>> dbUserDataProvider;

  private final Provider<FastScrollBlock> fastScrollBlockProvider;

  private final Provider<ObjectBoxLiveData<TopSkins>> dbTopSkinsLiveDataProvider;

  private final Provider<Box<MySkinsUploadedData>> dbMySkinsUploadedDataProvider;

  private final Provider<TopSkinsAdapter> topSkinsAdapterProvider;

  public FragmentAllSkins_MembersInjector(Provider<RequestManager> glideProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<SuperSkinsAdapter> skinsAdapterNewProvider,
      Provider<SkinsAdapter> skinsAdapterProvider,
      Provider<MainRepository> mainRepositoryProvider, Provider<Box<UserData>> dbUserDataProvider,
      Provider<FastScrollBlock> fastScrollBlockProvider,
      Provider<ObjectBoxLiveData<TopSkins>> dbTopSkinsLiveDataProvider,
      Provider<Box<MySkinsUploadedData>> dbMySkinsUploadedDataProvider,
      Provider<TopSkinsAdapter> topSkinsAdapterProvider) {
    this.glideProvider = glideProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.skinsAdapterNewProvider = skinsAdapterNewProvider;
    this.skinsAdapterProvider = skinsAdapterProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.dbUserDataProvider = dbUserDataProvider;
    this.fastScrollBlockProvider = fastScrollBlockProvider;
    this.dbTopSkinsLiveDataProvider = dbTopSkinsLiveDataProvider;
    this.dbMySkinsUploadedDataProvider = dbMySkinsUploadedDataProvider;
    this.topSkinsAdapterProvider = topSkinsAdapterProvider;
  }

  /**
   * Passes the ten providers to the constructor in the same order; no argument is checked for
   * null, so a null provider only fails later, when injectMembers calls get() on it.
   */
  public static MembersInjector<FragmentAllSkins> create(
      Provider<RequestManager> glideProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<SuperSkinsAdapter> skinsAdapterNewProvider,
      Provider<SkinsAdapter> skinsAdapterProvider,
      Provider<MainRepository> mainRepositoryProvider, Provider<Box<UserData>> dbUserDataProvider,
      Provider<FastScrollBlock> fastScrollBlockProvider,
      Provider<ObjectBoxLiveData<TopSkins>> dbTopSkinsLiveDataProvider,
      Provider<Box<MySkinsUploadedData>> dbMySkinsUploadedDataProvider,
      Provider<TopSkinsAdapter> topSkinsAdapterProvider) {
    return new FragmentAllSkins_MembersInjector(glideProvider, preferencesRepositoryProvider, skinsAdapterNewProvider, skinsAdapterProvider, mainRepositoryProvider, dbUserDataProvider, fastScrollBlockProvider, dbTopSkinsLiveDataProvider, dbMySkinsUploadedDataProvider, topSkinsAdapterProvider);
  }

  @Override
  public void injectMembers(FragmentAllSkins instance) {
    // Fields are set one after another in this fixed order; if a provider's get() throws, the
    // fields before it are already assigned and the rest keep their previous values.
    injectGlide(instance, glideProvider.get());
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    // Two distinct adapter types fill two fields: SuperSkinsAdapter goes into skinsAdapterNew and
    // SkinsAdapter into skinsAdapter, so field names and types do not line up one to one.
    injectSkinsAdapterNew(instance, skinsAdapterNewProvider.get());
    injectSkinsAdapter(instance, skinsAdapterProvider.get());
    injectMainRepository(instance, mainRepositoryProvider.get());
    // dbUserData receives an ObjectBox Box for UserData entities, while dbTopSkinsLiveData
    // receives an ObjectBoxLiveData that the fragment can observe for TopSkins query results.
    injectDbUserData(instance, dbUserDataProvider.get());
    injectFastScrollBlock(instance, fastScrollBlockProvider.get());
    injectDbTopSkinsLiveData(instance, dbTopSkinsLiveDataProvider.get());
    injectDbMySkinsUploadedData(instance, dbMySkinsUploadedDataProvider.get());
    injectTopSkinsAdapter(instance, topSkinsAdapterProvider.get());
  }

  /**
   * Each static setter writes straight to a fragment field, so those fields cannot be private and
   * must be reachable from this package. Because the setters are static, other code can also call
   * one to fill a single field without building a full injector.
   */
  public static void injectGlide(FragmentAllSkins instance, RequestManager glide) {
    instance.glide = glide;
  }

  public static void injectPreferencesRepository(FragmentAllSkins instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }

  public static void injectSkinsAdapterNew(FragmentAllSkins instance,
      SuperSkinsAdapter skinsAdapterNew) {
    instance.skinsAdapterNew = skinsAdapterNew;
  }

  public static void injectSkinsAdapter(FragmentAllSkins instance, SkinsAdapter skinsAdapter) {
    instance.skinsAdapter = skinsAdapter;
  }

  public static void injectMainRepository(FragmentAllSkins instance,
      MainRepository mainRepository) {
    instance.mainRepository = mainRepository;
  }

  public static void injectDbUserData(FragmentAllSkins instance, Box<UserData> dbUserData) {
    instance.dbUserData = dbUserData;
  }

  public static void injectFastScrollBlock(FragmentAllSkins instance,
      FastScrollBlock fastScrollBlock) {
    instance.fastScrollBlock = fastScrollBlock;
  }

  public static void injectDbTopSkinsLiveData(FragmentAllSkins instance,
      ObjectBoxLiveData<TopSkins> dbTopSkinsLiveData) {
    instance.dbTopSkinsLiveData = dbTopSkinsLiveData;
  }

  public static void injectDbMySkinsUploadedData(FragmentAllSkins instance,
      Box<MySkinsUploadedData> dbMySkinsUploadedData) {
    instance.dbMySkinsUploadedData = dbMySkinsUploadedData;
  }

  public static void injectTopSkinsAdapter(FragmentAllSkins instance,
      TopSkinsAdapter topSkinsAdapter) {
    instance.topSkinsAdapter = topSkinsAdapter;
  }
}
