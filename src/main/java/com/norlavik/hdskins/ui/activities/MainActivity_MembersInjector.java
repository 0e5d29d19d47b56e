/*
 * Sets MainActivity's dependencies from eleven Providers. A component builds the injector through
 * create, passing the providers in parameter order, then calls injectMembers with an activity.
 * injectMembers resolves each provider and hands the value to a static setter. The setters are
 * public, so code holding a ready value can set one field without the injector. Whether a get
 * returns a shared or a new object is decided by each provider's binding, not here.
 */
package com.norlavik.hdskins.ui.activities;

import androidx.work.WorkManager;

import com.norlavik.hdskins.data.db.HistorySkinsData;
import com.norlavik.hdskins.data.db.MySkinsUploadedData;
import com.norlavik.hdskins.data.db.UserData;
import com.norlavik.hdskins.data.managers.AdsManager;
import com.norlavik.hdskins.data.managers.BackgroundManager;
import com.norlavik.hdskins.data.managers.CheckRus;
import com.norlavik.hdskins.data.managers.MainRepository;
import com.norlavik.hdskins.data.managers.PreferencesRepository;
import com.norlavik.hdskins.utils.GoogleMobileAdsConsentManager;

import dagger.MembersInjector;

import io.objectbox.Box;
import io.objectbox.android.ObjectBoxLiveData;

import javax.inject.Provider;

/**
 * Fills the eleven injected fields of MainActivity. The providers are held and queried on every
 * injectMembers call.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * The fields are providers, not values, so nothing is resolved until injectMembers runs, and
   * each later run resolves them again.
   */
  private final Provider<ObjectBoxLiveData<UserData>> dbUserDataLiveDataProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<ObjectBoxLiveData<HistorySkinsData>> dbHistoryDataLiveDataProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<BackgroundManager> backgroundManagerProvider;

  /**
   * A Box gives direct reads and writes of HistorySkinsData, unlike the observable query held
   * through dbHistoryDataLiveDataProvider.
   */
  private final Provider<Box<HistorySkinsData>> dbHistorySkinsDataProvider;

  private final Provider<ObjectBoxLiveData<MySkinsUploadedData>> mySkinsUploadedDataLiveDataProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<CheckRus> checkRusProvider;

  private final Provider<GoogleMobileAdsConsentManager> googleMobileAdsConsentManagerProvider;

  /**
   * Stores each provider as passed. A null provider fails only later, with NullPointerException
   * from its get in injectMembers.
   */
  public MainActivity_MembersInjector(
      Provider<ObjectBoxLiveData<UserData>> dbUserDataLiveDataProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<ObjectBoxLiveData<HistorySkinsData>> dbHistoryDataLiveDataProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<BackgroundManager> backgroundManagerProvider,
      Provider<Box<HistorySkinsData>> dbHistorySkinsDataProvider,
      Provider<ObjectBoxLiveData<MySkinsUploadedData>> mySkinsUploadedDataLiveDataProvider,
      Provider<WorkManager> workManagerProvider, Provider<CheckRus> checkRusProvider,
      Provider<GoogleMobileAdsConsentManager> googleMobileAdsConsentManagerProvider) {
    this.dbUserDataLiveDataProvider = dbUserDataLiveDataProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.dbHistoryDataLiveDataProvider = dbHistoryDataLiveDataProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.backgroundManagerProvider = backgroundManagerProvider;
    this.dbHistorySkinsDataProvider = dbHistorySkinsDataProvider;
    this.mySkinsUploadedDataLiveDataProvider = mySkinsUploadedDataLiveDataProvider;
    this.workManagerProvider = workManagerProvider;
    this.checkRusProvider = checkRusProvider;
    this.googleMobileAdsConsentManagerProvider = googleMobileAdsConsentManagerProvider;
  }

  /**
   * Only builds the injector; the arguments go to the constructor in the same order.
   */
  public static MembersInjector<MainActivity> create(
      Provider<ObjectBoxLiveData<UserData>> dbUserDataLiveDataProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<ObjectBoxLiveData<HistorySkinsData>> dbHistoryDataLiveDataProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<BackgroundManager> backgroundManagerProvider,
      Provider<Box<HistorySkinsData>> dbHistorySkinsDataProvider,
      Provider<ObjectBoxLiveData<MySkinsUploadedData>> mySkinsUploadedDataLiveDataProvider,
      Provider<WorkManager> workManagerProvider, Provider<CheckRus> checkRusProvider,
      Provider<GoogleMobileAdsConsentManager> googleMobileAdsConsentManagerProvider) {
    return new MainActivity_MembersInjector(dbUserDataLiveDataProvider, adsManagerProvider, dbHistoryDataLiveDataProvider, mainRepositoryProvider, preferencesRepositoryProvider, backgroundManagerProvider, dbHistorySkinsDataProvider, mySkinsUploadedDataLiveDataProvider, workManagerProvider, checkRusProvider, googleMobileAdsConsentManagerProvider);
  }

  /**
   * Calls get once per provider and assigns each result straight away. If a get throws, the fields
   * set before it keep their new values and the rest keep their old ones. A second call on the
   * same activity overwrites all eleven fields.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // The calls follow the field declarations. The assignments do not depend on each other, so the
    // order matters only when a provider's get has side effects.
    injectDbUserDataLiveData(instance, dbUserDataLiveDataProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
    injectDbHistoryDataLiveData(instance, dbHistoryDataLiveDataProvider.get());
    injectMainRepository(instance, mainRepositoryProvider.get());
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectBackgroundManager(instance, backgroundManagerProvider.get());
    injectDbHistorySkinsData(instance, dbHistorySkinsDataProvider.get());
    injectMySkinsUploadedDataLiveData(instance, mySkinsUploadedDataLiveDataProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
    injectCheckRus(instance, checkRusProvider.get());
    injectGoogleMobileAdsConsentManager(instance, googleMobileAdsConsentManagerProvider.get());
  }

  public static void injectDbUserDataLiveData(MainActivity instance,
      ObjectBoxLiveData<UserData> dbUserDataLiveData) {
    // Each injectX method writes its lateinit field directly, so these fields must not be private.
    instance.dbUserDataLiveData = dbUserDataLiveData;
  }

  /**
   * A plain field write with no check, so a null argument is stored as is.
   */
  public static void injectAdsManager(MainActivity instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectDbHistoryDataLiveData(MainActivity instance,
      ObjectBoxLiveData<HistorySkinsData> dbHistoryDataLiveData) {
    instance.dbHistoryDataLiveData = dbHistoryDataLiveData;
  }

  /**
   * Overwrites any earlier value, so calling a setter after injectMembers replaces what the
   * provider gave.
   */
  public static void injectMainRepository(MainActivity instance, MainRepository mainRepository) {
    instance.mainRepository = mainRepository;
  }

  public static void injectPreferencesRepository(MainActivity instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }

  public static void injectBackgroundManager(MainActivity instance,
      BackgroundManager backgroundManager) {
    instance.backgroundManager = backgroundManager;
  }

  /**
   * The parameter type is the Box, not the live data, so this setter cannot be mixed up with the
   * HistorySkinsData live data setter without a compile error.
   */
  public static void injectDbHistorySkinsData(MainActivity instance,
      Box<HistorySkinsData> dbHistorySkinsData) {
    instance.dbHistorySkinsData = dbHistorySkinsData;
  }

  public static void injectMySkinsUploadedDataLiveData(MainActivity instance,
      ObjectBoxLiveData<MySkinsUploadedData> mySkinsUploadedDataLiveData) {
    instance.mySkinsUploadedDataLiveData = mySkinsUploadedDataLiveData;
  }

  /**
   * Each setter is static and takes the activity first, so one field can be set without building
   * the injector.
   */
  public static void injectWorkManager(MainActivity instance, WorkManager workManager) {
    instance.workManager = workManager;
  }

  public static void injectCheckRus(MainActivity instance, CheckRus checkRus) {
    instance.checkRus = checkRus;
  }

  /**
   * The last setter that injectMembers calls, so this value is stored after the other ten.
   */
  public static void injectGoogleMobileAdsConsentManager(MainActivity instance,
      GoogleMobileAdsConsentManager googleMobileAdsConsentManager) {
    instance.googleMobileAdsConsentManager = googleMobileAdsConsentManager;
  }
}
