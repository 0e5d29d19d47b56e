/*
 * Builds and hands out the app's object graph with Dagger and Hilt. A root component is created
 * from the application context and owns every shared service. Child components for retained
 * activity state, activities, fragments, views, services and view models reach back to it for
 * their dependencies. Each shared object is built lazily on its first get() by an int-keyed
 * SwitchingProvider and then cached, so a chain such as PreferencesRepository to TokenInterceptor
 * to Retrofit to ApiService resolves in dependency order the first time any consumer asks.
 * Activities and fragments receive fields through MembersInjector calls. View models and
 * WorkManager workers are created on demand through maps keyed by class name.
 */
package com.norlavik.hdskins;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.bumptech.glide.RequestManager;
import com.norlavik.hdskins.data.db.HistorySkinsData;
import com.norlavik.hdskins.data.db.MySkinsUploadedData;
import com.norlavik.hdskins.data.db.SkinsData;
import com.norlavik.hdskins.data.db.TopSkins;
import com.norlavik.hdskins.data.db.UserData;
import com.norlavik.hdskins.data.di.AppModule_GetWorkManagerInstanceFactory;
import com.norlavik.hdskins.data.di.AppModule_ProvideAdsManagerInstanceFactory;
import com.norlavik.hdskins.data.di.AppModule_ProvideApiServiceFactory;
import com.norlavik.hdskins.data.di.AppModule_ProvideBackgroundManagerInstanceFactory;
import com.norlavik.hdskins.data.di.AppModule_ProvideCheckRusFactory;
import com.norlavik.hdskins.data.di.AppModule_ProvideDateManagerInstanceFactory;
import com.norlavik.hdskins.data.di.AppModule_ProvideFastScrollBlockFactory;
import com.norlavik.hdskins.data.di.AppModule_ProvideGlideInstanceFactory;
import com.norlavik.hdskins.data.di.AppModule_ProvideGoogleMobileAdsConsentManagerFactory;
import com.norlavik.hdskins.data.di.AppModule_ProvideMainRepositoryFactory;
import com.norlavik.hdskins.data.di.AppModule_ProvideRetrofitClientFactory;
import com.norlavik.hdskins.data.di.AppModule_ProvideTokenInterceptorFactory;
import com.norlavik.hdskins.data.di.DBModule_ProvideHistoryDataDbInstanceFactory;
import com.norlavik.hdskins.data.di.DBModule_ProvideHistoryDataLiveDataInstanceFactory;
import com.norlavik.hdskins.data.di.DBModule_ProvideMySkinsUploadedDataDbInstanceFactory;
import com.norlavik.hdskins.data.di.DBModule_ProvideMySkinsUploadedDataLiveDataInstanceFactory;
import com.norlavik.hdskins.data.di.DBModule_ProvideObjectBoxInstanceFactory;
import com.norlavik.hdskins.data.di.DBModule_ProvideTopDbInstanceFactory;
import com.norlavik.hdskins.data.di.DBModule_ProvideTopSkinsDbInstanceFactory;
import com.norlavik.hdskins.data.di.DBModule_ProvideTopSkinsLiveDataInstanceFactory;
import com.norlavik.hdskins.data.di.DBModule_ProvideUserDataDbInstanceFactory;
import com.norlavik.hdskins.data.di.DBModule_ProvideUserDataLiveDataInstanceFactory;
import com.norlavik.hdskins.data.jobs.CheckNewSkins;
import com.norlavik.hdskins.data.jobs.CheckNewSkins_AssistedFactory;
import com.norlavik.hdskins.data.jobs.GenerateBackgroundImage;
import com.norlavik.hdskins.data.jobs.GenerateBackgroundImage_AssistedFactory;
import com.norlavik.hdskins.data.jobs.GetTopSkins;
import com.norlavik.hdskins.data.jobs.GetTopSkins_AssistedFactory;
import com.norlavik.hdskins.data.managers.AdsManager;
import com.norlavik.hdskins.data.managers.BackgroundManager;
import com.norlavik.hdskins.data.managers.CheckRus;
import com.norlavik.hdskins.data.managers.DateManager;
import com.norlavik.hdskins.data.managers.FastScrollBlock;
import com.norlavik.hdskins.data.managers.MainRepository;
import com.norlavik.hdskins.data.managers.PreferencesRepository;
import com.norlavik.hdskins.data.network.ApiService;
import com.norlavik.hdskins.data.network.TokenInterceptor;
import com.norlavik.hdskins.data.recivers.ApplicationSelectorReceiver;
import com.norlavik.hdskins.data.viewmodels.AllSkinsViewModel;
import com.norlavik.hdskins.data.viewmodels.AllSkinsViewModel_HiltModules;
import com.norlavik.hdskins.data.viewmodels.BaseViewModel;
import com.norlavik.hdskins.data.viewmodels.BaseViewModel_HiltModules;
import com.norlavik.hdskins.data.viewmodels.FavoritesViewModel;
import com.norlavik.hdskins.data.viewmodels.FavoritesViewModel_HiltModules;
import com.norlavik.hdskins.data.viewmodels.HistoryViewModel;
import com.norlavik.hdskins.data.viewmodels.HistoryViewModel_HiltModules;
import com.norlavik.hdskins.data.viewmodels.MainViewModel;
import com.norlavik.hdskins.data.viewmodels.MainViewModel_HiltModules;
import com.norlavik.hdskins.data.viewmodels.ReportViewModel;
import com.norlavik.hdskins.data.viewmodels.ReportViewModel_HiltModules;
import com.norlavik.hdskins.data.viewmodels.SearchViewModel;
import com.norlavik.hdskins.data.viewmodels.SearchViewModel_HiltModules;
import com.norlavik.hdskins.data.viewmodels.SkinViewModel;
import com.norlavik.hdskins.data.viewmodels.SkinViewModel_HiltModules;
import com.norlavik.hdskins.data.viewmodels.Top100ViewModel;
import com.norlavik.hdskins.data.viewmodels.Top100ViewModel_HiltModules;
import com.norlavik.hdskins.data.viewmodels.UpdateInfoViewModel;
import com.norlavik.hdskins.data.viewmodels.UpdateInfoViewModel_HiltModules;
import com.norlavik.hdskins.data.viewmodels.UploadSkinViewModel;
import com.norlavik.hdskins.data.viewmodels.UploadSkinViewModel_HiltModules;
import com.norlavik.hdskins.data.viewmodels.UploadedSkinsViewModel;
import com.norlavik.hdskins.data.viewmodels.UploadedSkinsViewModel_HiltModules;
import com.norlavik.hdskins.ui.activities.BaseActivity;
import com.norlavik.hdskins.ui.activities.MainActivity;
import com.norlavik.hdskins.ui.activities.MainActivity_MembersInjector;
import com.norlavik.hdskins.ui.adapters.SkinsAdapter;
import com.norlavik.hdskins.ui.adapters.SuperSkinsAdapter;
import com.norlavik.hdskins.ui.adapters.TopSkinsAdapter;
import com.norlavik.hdskins.ui.fragments.BaseFragmentContainer;
import com.norlavik.hdskins.ui.fragments.BaseFragmentContainer_MembersInjector;
import com.norlavik.hdskins.ui.fragments.EditInfoFragment;
import com.norlavik.hdskins.ui.fragments.EditInfoFragment_MembersInjector;
import com.norlavik.hdskins.ui.fragments.FragmentAddSkin;
import com.norlavik.hdskins.ui.fragments.FragmentAddSkin_MembersInjector;
import com.norlavik.hdskins.ui.fragments.FragmentAllSkins;
import com.norlavik.hdskins.ui.fragments.FragmentAllSkins_MembersInjector;
import com.norlavik.hdskins.ui.fragments.FragmentFavorites;
import com.norlavik.hdskins.ui.fragments.FragmentHistory;
import com.norlavik.hdskins.ui.fragments.FragmentHistory_MembersInjector;
import com.norlavik.hdskins.ui.fragments.FragmentMyUploadedSkins;
import com.norlavik.hdskins.ui.fragments.FragmentSearch;
import com.norlavik.hdskins.ui.fragments.FragmentTop100;
import com.norlavik.hdskins.ui.fragments.InstallFragment;
import com.norlavik.hdskins.ui.fragments.InstallFragment_MembersInjector;
import com.norlavik.hdskins.ui.fragments.OpenTopSkinDialog;
import com.norlavik.hdskins.ui.fragments.OpenTopSkinDialog_MembersInjector;
import com.norlavik.hdskins.ui.fragments.RateDialog;
import com.norlavik.hdskins.ui.fragments.RateDialog_MembersInjector;
import com.norlavik.hdskins.ui.fragments.ReportFragment;
import com.norlavik.hdskins.ui.fragments.ReportFragment_MembersInjector;
import com.norlavik.hdskins.ui.fragments.SetAgeFragment;
import com.norlavik.hdskins.ui.fragments.SetAgeFragment_MembersInjector;
import com.norlavik.hdskins.ui.fragments.SkinFragment;
import com.norlavik.hdskins.ui.fragments.SkinFragment_MembersInjector;
import com.norlavik.hdskins.ui.fragments.SplashFragment;
import com.norlavik.hdskins.ui.fragments.SplashFragment_MembersInjector;
import com.norlavik.hdskins.utils.GoogleMobileAdsConsentManager;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.android.ObjectBoxLiveData;

import java.util.Map;
import java.util.Set;

import retrofit2.Retrofit;

/**
 * Entry point to the graph. The private constructor leaves builder() as the only way in, and
 * everything else lives in the nested types below.
 */
public final class DaggerMyApp_HiltComponents_SingletonC {
  private DaggerMyApp_HiltComponents_SingletonC() {
  }

  /**
   * Each builder yields its own SingletonCImpl, so two separate build() calls give two independent
   * sets of "singletons" that share nothing.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one seed the root component cannot make for itself: the module that supplies the
   * application Context.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called, and build() refuses to run while
     * it is null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull throws NullPointerException at set time, so a null module fails here instead
      // of inside a provider much later.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Constructing SingletonCImpl only wires the providers. No service object exists until
     * something calls get() on one of them.
     */
    public MyApp_HiltComponents.SingletonC build() {
      // Throws IllegalStateException when the setter was never called, because every
      // Context-dependent binding would otherwise fail on first use.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Root component. It holds one provider field per application-wide binding, and child components
   * read these fields through the singletonCImpl reference they are given.
   */
  private static final class SingletonCImpl extends MyApp_HiltComponents.SingletonC {
    /**
     * Kept because several SwitchingProvider cases (4, 7, 9, 16, 17, 21, 22) read the application
     * Context from it at the moment they build.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference handed to every SwitchingProvider and child builder so they can reach the
     * provider fields without a field-by-field copy.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Each provider field below starts null and is assigned in initialize(). The int passed to its
     * SwitchingProvider there picks which case of get() builds the value.
     */
    private Provider<TokenInterceptor> provideTokenInterceptorProvider;

    private Provider<Retrofit> provideRetrofitClientProvider;

    private Provider<ApiService> provideApiServiceProvider;

    /**
     * Worker factories are cached with SingleCheck. The bindings that must stay unique, such as
     * ApiService, use DoubleCheck.
     */
    private Provider<CheckNewSkins_AssistedFactory> checkNewSkins_AssistedFactoryProvider;

    private Provider<GenerateBackgroundImage_AssistedFactory> generateBackgroundImage_AssistedFactoryProvider;

    private Provider<WorkManager> getWorkManagerInstanceProvider;

    /**
     * One BoxStore backs all five Box bindings (ids 8, 11, 14, 19, 25), so every Box and every
     * LiveData built from them talks to the same store.
     */
    private Provider<BoxStore> provideObjectBoxInstanceProvider;

    /**
     * This Box<TopSkins> goes both to the GetTopSkins worker and to the top-skins LiveData (id
     * 24), so both work on one Box instance.
     */
    private Provider<Box<TopSkins>> provideTopSkinsDbInstanceProvider;

    private Provider<GetTopSkins_AssistedFactory> getTopSkins_AssistedFactoryProvider;

    private Provider<Box<UserData>> provideUserDataDbInstanceProvider;

    private Provider<ObjectBoxLiveData<UserData>> provideUserDataLiveDataInstanceProvider;

    private Provider<AdsManager> provideAdsManagerInstanceProvider;

    private Provider<Box<HistorySkinsData>> provideHistoryDataDbInstanceProvider;

    private Provider<ObjectBoxLiveData<HistorySkinsData>> provideHistoryDataLiveDataInstanceProvider;

    /**
     * The most widely shared binding. TokenInterceptor, MainRepository, BackgroundManager,
     * MainActivity, many fragments and seven view models all get this same instance.
     */
    private Provider<PreferencesRepository> preferencesRepositoryProvider;

    private Provider<MainRepository> provideMainRepositoryProvider;

    private Provider<RequestManager> provideGlideInstanceProvider;

    private Provider<BackgroundManager> provideBackgroundManagerInstanceProvider;

    private Provider<Box<MySkinsUploadedData>> provideMySkinsUploadedDataDbInstanceProvider;

    private Provider<ObjectBoxLiveData<MySkinsUploadedData>> provideMySkinsUploadedDataLiveDataInstanceProvider;

    private Provider<CheckRus> provideCheckRusProvider;

    private Provider<GoogleMobileAdsConsentManager> provideGoogleMobileAdsConsentManagerProvider;

    private Provider<DateManager> provideDateManagerInstanceProvider;

    private Provider<FastScrollBlock> provideFastScrollBlockProvider;

    private Provider<ObjectBoxLiveData<TopSkins>> provideTopSkinsLiveDataInstanceProvider;

    /**
     * In this component only Top100ViewModel (view model id 8) consumes this Box<SkinsData>.
     */
    private Provider<Box<SkinsData>> provideTopDbInstanceProvider;

    /**
     * The constructor does no real work beyond wiring. It stores the module and then installs
     * every provider before any consumer can call get().
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // Must run inside the constructor: SwitchingProvider.get() dereferences these fields, and a
      // provider still null at first use would throw NullPointerException.
      initialize(applicationContextModuleParam);
    }

    /**
     * Maps worker class names to their assisted factories. The keys are compared as plain strings,
     * so they must match the worker's fully qualified class name exactly. A renamed or moved
     * worker with a stale key is not found here. The raw Provider casts only adapt
     * dagger.internal.Provider fields to the javax.inject.Provider value type the signature needs.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
        ) {
      // Three entries, one per worker type. A new immutable map is built on every call, but its
      // values are the same cached provider fields each time.
      return ImmutableMap.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("com.norlavik.hdskins.data.jobs.CheckNewSkins", ((Provider) checkNewSkins_AssistedFactoryProvider), "com.norlavik.hdskins.data.jobs.GenerateBackgroundImage", ((Provider) generateBackgroundImage_AssistedFactoryProvider), "com.norlavik.hdskins.data.jobs.GetTopSkins", ((Provider) getTopSkins_AssistedFactoryProvider));
    }

    /**
     * Wraps the worker map in a HiltWorkerFactory. WorkManager calls it with a worker class name,
     * and it picks the matching assisted factory to build the worker.
     */
    private HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    /**
     * Assignment order here does not decide build order. The providers only read each other's
     * fields lazily inside get(), so what matters is that all of them are assigned before the
     * first get(), which the constructor ensures.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Worked chain: the first provideApiServiceProvider.get() runs case 1, which asks case 2
      // (Retrofit), which asks case 3 (TokenInterceptor), which asks case 4
      // (PreferencesRepository), which reads the Context. Each result is then cached, so a later
      // MainRepository (case 15) reuses that same ApiService and PreferencesRepository.
      this.preferencesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PreferencesRepository>(singletonCImpl, 4));
      this.provideTokenInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<TokenInterceptor>(singletonCImpl, 3));
      this.provideRetrofitClientProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 2));
      // DoubleCheck locks around the first build. Even if two threads ask at once, one ApiService
      // is created and returned to both.
      this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(singletonCImpl, 1));
      // SingleCheck caches its first result without locking. Racing first calls could therefore
      // each build a factory object, but each factory still pulls ApiService and the other
      // dependencies from the DoubleCheck-cached providers.
      this.checkNewSkins_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<CheckNewSkins_AssistedFactory>(singletonCImpl, 0));
      this.generateBackgroundImage_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<GenerateBackgroundImage_AssistedFactory>(singletonCImpl, 5));
      // WorkManager comes from the application Context. MainActivity, AllSkinsViewModel,
      // BackgroundManager and the GetTopSkins worker all receive this one instance.
      this.getWorkManagerInstanceProvider = DoubleCheck.provider(new SwitchingProvider<WorkManager>(singletonCImpl, 7));
      // The first get() on any Box provider (8, 11, 14, 19 or 25) reaches this provider, so the
      // store opens on first database access and not at component creation.
      this.provideObjectBoxInstanceProvider = DoubleCheck.provider(new SwitchingProvider<BoxStore>(singletonCImpl, 9));
      this.provideTopSkinsDbInstanceProvider = DoubleCheck.provider(new SwitchingProvider<Box<TopSkins>>(singletonCImpl, 8));
      this.getTopSkins_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<GetTopSkins_AssistedFactory>(singletonCImpl, 6));
      this.provideUserDataDbInstanceProvider = DoubleCheck.provider(new SwitchingProvider<Box<UserData>>(singletonCImpl, 11));
      // This LiveData sits on top of the Box<UserData> from id 11. MainActivity and every fragment
      // injected with base-container members receive this same LiveData object.
      this.provideUserDataLiveDataInstanceProvider = DoubleCheck.provider(new SwitchingProvider<ObjectBoxLiveData<UserData>>(singletonCImpl, 10));
      // Built with no arguments, so it is the only binding with nothing to resolve before it.
      this.provideAdsManagerInstanceProvider = DoubleCheck.provider(new SwitchingProvider<AdsManager>(singletonCImpl, 12));
      this.provideHistoryDataDbInstanceProvider = DoubleCheck.provider(new SwitchingProvider<Box<HistorySkinsData>>(singletonCImpl, 14));
      this.provideHistoryDataLiveDataInstanceProvider = DoubleCheck.provider(new SwitchingProvider<ObjectBoxLiveData<HistorySkinsData>>(singletonCImpl, 13));
      // Requires ApiService, so the first MainRepository request may build the whole network chain
      // traced above.
      this.provideMainRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MainRepository>(singletonCImpl, 15));
      this.provideGlideInstanceProvider = DoubleCheck.provider(new SwitchingProvider<RequestManager>(singletonCImpl, 17));
      // Its first build also builds Glide (id 17) and WorkManager (id 7) if no one has asked for
      // them yet.
      this.provideBackgroundManagerInstanceProvider = DoubleCheck.provider(new SwitchingProvider<BackgroundManager>(singletonCImpl, 16));
      this.provideMySkinsUploadedDataDbInstanceProvider = DoubleCheck.provider(new SwitchingProvider<Box<MySkinsUploadedData>>(singletonCImpl, 19));
      this.provideMySkinsUploadedDataLiveDataInstanceProvider = DoubleCheck.provider(new SwitchingProvider<ObjectBoxLiveData<MySkinsUploadedData>>(singletonCImpl, 18));
      this.provideCheckRusProvider = DoubleCheck.provider(new SwitchingProvider<CheckRus>(singletonCImpl, 20));
      this.provideGoogleMobileAdsConsentManagerProvider = DoubleCheck.provider(new SwitchingProvider<GoogleMobileAdsConsentManager>(singletonCImpl, 21));
      this.provideDateManagerInstanceProvider = DoubleCheck.provider(new SwitchingProvider<DateManager>(singletonCImpl, 22));
      this.provideFastScrollBlockProvider = DoubleCheck.provider(new SwitchingProvider<FastScrollBlock>(singletonCImpl, 23));
      // Shares its Box with the GetTopSkins worker through id 8.
      this.provideTopSkinsLiveDataInstanceProvider = DoubleCheck.provider(new SwitchingProvider<ObjectBoxLiveData<TopSkins>>(singletonCImpl, 24));
      this.provideTopDbInstanceProvider = DoubleCheck.provider(new SwitchingProvider<Box<SkinsData>>(singletonCImpl, 25));
    }

    @Override
    public void injectMyApp(MyApp myApp) {
      injectMyApp2(myApp);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ActivityCImpl.ServiceCBuilder(singletonCImpl);
    }

    /**
     * Gives the application a HiltWorkerFactory over the three assisted worker factories, letting
     * WorkManager route worker creation through this graph.
     */
    private MyApp injectMyApp2(MyApp instance) {
      // hiltWorkerFactory() builds a new map and a new factory on each call. The factory built
      // here is the one handed to the application.
      MyApp_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      return instance;
    }

    @Override
    public void injectApplicationSelectorReceiver(
        ApplicationSelectorReceiver applicationSelectorReceiver) {
    }

    /**
     * A single provider class serves all 26 root bindings, choosing what to build by id. The cast
     * to T is unchecked, so the id must agree with the T it was created with. A mismatch surfaces
     * as ClassCastException at the caller, not here.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Valid ids are 0 through 25, fixed when initialize() creates each wrapper.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * get() is only reached through the DoubleCheck or SingleCheck wrapper, so each case runs
       * once per component in the usual case. Worker factories under SingleCheck can run more than
       * once on a race.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case fetches its dependencies through the cached provider fields and never
        // constructs them directly, which keeps shared objects shared across every consumer.
        switch (id) {
          case 0: // com.norlavik.hdskins.data.jobs.CheckNewSkins_AssistedFactory 
          // The anonymous factory holds only the root reference. Each create(...) makes a new
          // CheckNewSkins from the Context and WorkerParameters WorkManager passes in, plus the
          // cached ApiService.
          return (T) new CheckNewSkins_AssistedFactory() {
            @Override
            public CheckNewSkins create(Context appContext, WorkerParameters params) {
              return new CheckNewSkins(appContext, params, singletonCImpl.provideApiServiceProvider.get());
            }
          };

          case 1: // com.norlavik.hdskins.data.network.ApiService 
          // ApiService is derived from the cached Retrofit client, so it uses whatever the
          // interceptor adds to that client.
          return (T) AppModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideRetrofitClientProvider.get());

          case 2: // retrofit2.Retrofit 
          // Retrofit is built around the TokenInterceptor from id 3.
          return (T) AppModule_ProvideRetrofitClientFactory.provideRetrofitClient(singletonCImpl.provideTokenInterceptorProvider.get());

          case 3: // com.norlavik.hdskins.data.network.TokenInterceptor 
          // The interceptor receives the shared PreferencesRepository.
          return (T) AppModule_ProvideTokenInterceptorFactory.provideTokenInterceptor(singletonCImpl.preferencesRepositoryProvider.get());

          case 4: // com.norlavik.hdskins.data.managers.PreferencesRepository 
          // Among the non-worker cases, this is the only binding built with a direct constructor
          // call rather than a module method. It needs only the application Context.
          return (T) new PreferencesRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // com.norlavik.hdskins.data.jobs.GenerateBackgroundImage_AssistedFactory 
          // Same pattern as case 0: a new GenerateBackgroundImage per create(...), with the cached
          // ApiService.
          return (T) new GenerateBackgroundImage_AssistedFactory() {
            @Override
            public GenerateBackgroundImage create(Context appContext, WorkerParameters params) {
              return new GenerateBackgroundImage(appContext, params, singletonCImpl.provideApiServiceProvider.get());
            }
          };

          case 6: // com.norlavik.hdskins.data.jobs.GetTopSkins_AssistedFactory 
          // Unlike the other two workers, this one needs three shared objects. Its first
          // create(...) can therefore open the BoxStore and build WorkManager as well as the
          // network chain.
          return (T) new GetTopSkins_AssistedFactory() {
            @Override
            public GetTopSkins create(Context appContext, WorkerParameters params) {
              // Worked example: the first GetTopSkins run pulls WorkManager (id 7), Box<TopSkins>
              // (id 8, which opens the BoxStore via id 9) and ApiService (ids 1→2→3→4). Later runs
              // reuse all of these and create only the worker.
              return new GetTopSkins(appContext, params, singletonCImpl.getWorkManagerInstanceProvider.get(), singletonCImpl.provideTopSkinsDbInstanceProvider.get(), singletonCImpl.provideApiServiceProvider.get());
            }
          };

          case 7: // androidx.work.WorkManager 
          // WorkManager is obtained from the application Context, not from an activity, so it does
          // not tie itself to any screen's lifetime.
          return (T) AppModule_GetWorkManagerInstanceFactory.getWorkManagerInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 8: // io.objectbox.Box<com.norlavik.hdskins.data.db.TopSkins> 
          // Box<TopSkins> is opened from the shared BoxStore.
          return (T) DBModule_ProvideTopSkinsDbInstanceFactory.provideTopSkinsDbInstance(singletonCImpl.provideObjectBoxInstanceProvider.get());

          case 9: // io.objectbox.BoxStore 
          // The shared store is opened with the application Context. All Box cases funnel through
          // this one cached result.
          return (T) DBModule_ProvideObjectBoxInstanceFactory.provideObjectBoxInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10: // io.objectbox.android.ObjectBoxLiveData<com.norlavik.hdskins.data.db.UserData> 
          // Wraps the cached Box<UserData>. MainActivity and the base-container fragments observe
          // this single LiveData instance.
          return (T) DBModule_ProvideUserDataLiveDataInstanceFactory.provideUserDataLiveDataInstance(singletonCImpl.provideUserDataDbInstanceProvider.get());

          case 11: // io.objectbox.Box<com.norlavik.hdskins.data.db.UserData> 
          // Box<UserData> is used directly by the adapters, several fragments, FavoritesViewModel,
          // MainViewModel and SkinViewModel.
          return (T) DBModule_ProvideUserDataDbInstanceFactory.provideUserDataDbInstance(singletonCImpl.provideObjectBoxInstanceProvider.get());

          case 12: // com.norlavik.hdskins.data.managers.AdsManager 
          return (T) AppModule_ProvideAdsManagerInstanceFactory.provideAdsManagerInstance();

          case 13: // io.objectbox.android.ObjectBoxLiveData<com.norlavik.hdskins.data.db.HistorySkinsData> 
          // The history LiveData wraps Box<HistorySkinsData> from id 14. MainActivity and
          // FragmentHistory get this same LiveData.
          return (T) DBModule_ProvideHistoryDataLiveDataInstanceFactory.provideHistoryDataLiveDataInstance(singletonCImpl.provideHistoryDataDbInstanceProvider.get());

          case 14: // io.objectbox.Box<com.norlavik.hdskins.data.db.HistorySkinsData> 
          // Box<HistorySkinsData> is handed directly to MainActivity, HistoryViewModel and
          // SkinViewModel.
          return (T) DBModule_ProvideHistoryDataDbInstanceFactory.provideHistoryDataDbInstance(singletonCImpl.provideObjectBoxInstanceProvider.get());

          case 15: // com.norlavik.hdskins.data.managers.MainRepository 
          // MainRepository combines the network ApiService with the shared preferences, and nearly
          // every screen and view model receives it.
          return (T) AppModule_ProvideMainRepositoryFactory.provideMainRepository(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.preferencesRepositoryProvider.get());

          case 16: // com.norlavik.hdskins.data.managers.BackgroundManager 
          // Worked example: the first BackgroundManager get() reads the Context, then prefs (id
          // 4), WorkManager (id 7) and Glide (id 17), building whichever of these no one has
          // requested yet.
          return (T) AppModule_ProvideBackgroundManagerInstanceFactory.provideBackgroundManagerInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesRepositoryProvider.get(), singletonCImpl.getWorkManagerInstanceProvider.get(), singletonCImpl.provideGlideInstanceProvider.get());

          case 17: // com.bumptech.glide.RequestManager 
          // This RequestManager is created from the application Context. Every adapter and
          // Glide-using fragment shares it, so image requests follow the application's lifetime
          // rather than a fragment's.
          return (T) AppModule_ProvideGlideInstanceFactory.provideGlideInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 18: // io.objectbox.android.ObjectBoxLiveData<com.norlavik.hdskins.data.db.MySkinsUploadedData> 
          // LiveData over the uploaded-skins Box from id 19. Only MainActivity receives it.
          return (T) DBModule_ProvideMySkinsUploadedDataLiveDataInstanceFactory.provideMySkinsUploadedDataLiveDataInstance(singletonCImpl.provideMySkinsUploadedDataDbInstanceProvider.get());

          case 19: // io.objectbox.Box<com.norlavik.hdskins.data.db.MySkinsUploadedData> 
          // Box<MySkinsUploadedData> goes directly to FragmentAllSkins, SkinFragment and
          // UploadedSkinsViewModel.
          return (T) DBModule_ProvideMySkinsUploadedDataDbInstanceFactory.provideMySkinsUploadedDataDbInstance(singletonCImpl.provideObjectBoxInstanceProvider.get());

          case 20: // com.norlavik.hdskins.data.managers.CheckRus 
          // Built with no arguments. MainActivity, InstallFragment, OpenTopSkinDialog and
          // SkinFragment all share the result.
          return (T) AppModule_ProvideCheckRusFactory.provideCheckRus();

          case 21: // com.norlavik.hdskins.utils.GoogleMobileAdsConsentManager 
          // Built from the application Context and given only to MainActivity.
          return (T) AppModule_ProvideGoogleMobileAdsConsentManagerFactory.provideGoogleMobileAdsConsentManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 22: // com.norlavik.hdskins.data.managers.DateManager 
          // DateManager is shared by MainViewModel and every SkinsAdapter and SuperSkinsAdapter.
          return (T) AppModule_ProvideDateManagerInstanceFactory.provideDateManagerInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 23: // com.norlavik.hdskins.data.managers.FastScrollBlock 
          // One FastScrollBlock for the whole app. Fragments and the SuperSkinsAdapter built for
          // them receive the same object.
          return (T) AppModule_ProvideFastScrollBlockFactory.provideFastScrollBlock();

          case 24: // io.objectbox.android.ObjectBoxLiveData<com.norlavik.hdskins.data.db.TopSkins> 
          // LiveData over the same Box<TopSkins> that the GetTopSkins worker receives.
          // FragmentAllSkins is its only consumer here.
          return (T) DBModule_ProvideTopSkinsLiveDataInstanceFactory.provideTopSkinsLiveDataInstance(singletonCImpl.provideTopSkinsDbInstanceProvider.get());

          case 25: // io.objectbox.Box<com.norlavik.hdskins.data.db.SkinsData> 
          // Opens Box<SkinsData> from the shared store for Top100ViewModel.
          return (T) DBModule_ProvideTopDbInstanceFactory.provideTopDbInstance(singletonCImpl.provideObjectBoxInstanceProvider.get());

          // Reached only if an id is used in initialize() without a matching case, so adding a
          // binding needs both.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the SavedStateHandleHolder that Hilt supplies for each retained activity scope.
   */
  private static final class ActivityRetainedCBuilder implements MyApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Rejects null immediately, so a missing holder fails at set time.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public MyApp_HiltComponents.ActivityRetainedC build() {
      // build() refuses to run if the holder was never set, throwing IllegalStateException.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * One instance per retained activity scope. It owns the retained lifecycle and is the parent
   * every activity and view-model builder it creates points back to.
   */
  private static final class ActivityRetainedCImpl extends MyApp_HiltComponents.ActivityRetainedC {
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private final SingletonCImpl singletonCImpl;

    /**
     * Wrapped in DoubleCheck, so getActivityRetainedLifecycle() keeps returning the same object
     * for this component's life.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // Runs before any accessor can be called, so the lifecycle provider field is never read
      // while null.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity component created here shares this retained parent, so activities built from
      // it reach the same retained lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle object. Every later call returns the cached one.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Holds one case (id 0). It follows the same id-to-type rule as the root SwitchingProvider.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle comes from a factory method that takes no inputs from this graph.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the Activity needed before an activity component can be built. It carries both parent
   * components.
   */
  private static final class ActivityCBuilder implements MyApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Null is rejected at set time.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MyApp_HiltComponents.ActivityC build() {
      // Building without an activity throws IllegalStateException.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Activity-level component. It injects MainActivity and serves as the source of ViewModel keys
   * and of fragment and view builders.
   */
  private static final class ActivityCImpl extends MyApp_HiltComponents.ActivityC {
    private final ActivityCImpl activityCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Stores only its parents. No binding in this component reads the Activity argument.
     */
    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the twelve ViewModel keys with a fresh ViewModelCBuilder. Hilt fills that builder
      // with each ViewModel's SavedStateHandle and lifecycle before asking it for a
      // ViewModelCImpl.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Twelve entries, keyed by class-name strings. LazyClassKeyMap matches a Class lookup
      // against these names. A ViewModel needs a key here and a matching provider in
      // ViewModelCImpl.getHiltViewModelMap(); with only one of the two it cannot be created
      // through this graph.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(12).put(LazyClassKeyProvider.com_norlavik_hdskins_data_viewmodels_AllSkinsViewModel, AllSkinsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_norlavik_hdskins_data_viewmodels_BaseViewModel, BaseViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_norlavik_hdskins_data_viewmodels_FavoritesViewModel, FavoritesViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_norlavik_hdskins_data_viewmodels_HistoryViewModel, HistoryViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_norlavik_hdskins_data_viewmodels_MainViewModel, MainViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_norlavik_hdskins_data_viewmodels_ReportViewModel, ReportViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_norlavik_hdskins_data_viewmodels_SearchViewModel, SearchViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_norlavik_hdskins_data_viewmodels_SkinViewModel, SkinViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_norlavik_hdskins_data_viewmodels_Top100ViewModel, Top100ViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_norlavik_hdskins_data_viewmodels_UpdateInfoViewModel, UpdateInfoViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_norlavik_hdskins_data_viewmodels_UploadSkinViewModel, UploadSkinViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_norlavik_hdskins_data_viewmodels_UploadedSkinsViewModel, UploadedSkinsViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Each call returns a new, empty builder, so no SavedStateHandle carries over between
      // ViewModels.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // The fragment builder carries this activity component, which FragmentCImpl later uses for
      // ViewModel keys.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Sets eleven fields, all from root providers, so a recreated MainActivity receives the same
     * shared objects as before. On a cold start this is often the first consumer:
     * injectMainRepository can trigger the whole network chain, and the Box and LiveData calls
     * open the BoxStore.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectDbUserDataLiveData(instance, singletonCImpl.provideUserDataLiveDataInstanceProvider.get());
      MainActivity_MembersInjector.injectAdsManager(instance, singletonCImpl.provideAdsManagerInstanceProvider.get());
      MainActivity_MembersInjector.injectDbHistoryDataLiveData(instance, singletonCImpl.provideHistoryDataLiveDataInstanceProvider.get());
      MainActivity_MembersInjector.injectMainRepository(instance, singletonCImpl.provideMainRepositoryProvider.get());
      MainActivity_MembersInjector.injectPreferencesRepository(instance, singletonCImpl.preferencesRepositoryProvider.get());
      // The first BackgroundManager request can also build Glide and WorkManager (ids 17 and 7).
      MainActivity_MembersInjector.injectBackgroundManager(instance, singletonCImpl.provideBackgroundManagerInstanceProvider.get());
      MainActivity_MembersInjector.injectDbHistorySkinsData(instance, singletonCImpl.provideHistoryDataDbInstanceProvider.get());
      MainActivity_MembersInjector.injectMySkinsUploadedDataLiveData(instance, singletonCImpl.provideMySkinsUploadedDataLiveDataInstanceProvider.get());
      MainActivity_MembersInjector.injectWorkManager(instance, singletonCImpl.getWorkManagerInstanceProvider.get());
      MainActivity_MembersInjector.injectCheckRus(instance, singletonCImpl.provideCheckRusProvider.get());
      MainActivity_MembersInjector.injectGoogleMobileAdsConsentManager(instance, singletonCImpl.provideGoogleMobileAdsConsentManagerProvider.get());
      return instance;
    }

    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
    }

    /**
     * Holds the ViewModel class names as string constants used as map keys. The values are
     * literals, so renaming or moving a ViewModel class requires updating the matching string here
     * and in ViewModelCImpl's key holder.
     */
    private static final class LazyClassKeyProvider {
      static String com_norlavik_hdskins_data_viewmodels_AllSkinsViewModel = "com.norlavik.hdskins.data.viewmodels.AllSkinsViewModel";

      static String com_norlavik_hdskins_data_viewmodels_BaseViewModel = "com.norlavik.hdskins.data.viewmodels.BaseViewModel";

      static String com_norlavik_hdskins_data_viewmodels_FavoritesViewModel = "com.norlavik.hdskins.data.viewmodels.FavoritesViewModel";

      static String com_norlavik_hdskins_data_viewmodels_HistoryViewModel = "com.norlavik.hdskins.data.viewmodels.HistoryViewModel";

      static String com_norlavik_hdskins_data_viewmodels_MainViewModel = "com.norlavik.hdskins.data.viewmodels.MainViewModel";

      static String com_norlavik_hdskins_data_viewmodels_ReportViewModel = "com.norlavik.hdskins.data.viewmodels.ReportViewModel";

      static String com_norlavik_hdskins_data_viewmodels_SearchViewModel = "com.norlavik.hdskins.data.viewmodels.SearchViewModel";

      static String com_norlavik_hdskins_data_viewmodels_SkinViewModel = "com.norlavik.hdskins.data.viewmodels.SkinViewModel";

      static String com_norlavik_hdskins_data_viewmodels_Top100ViewModel = "com.norlavik.hdskins.data.viewmodels.Top100ViewModel";

      static String com_norlavik_hdskins_data_viewmodels_UpdateInfoViewModel = "com.norlavik.hdskins.data.viewmodels.UpdateInfoViewModel";

      static String com_norlavik_hdskins_data_viewmodels_UploadSkinViewModel = "com.norlavik.hdskins.data.viewmodels.UploadSkinViewModel";

      static String com_norlavik_hdskins_data_viewmodels_UploadedSkinsViewModel = "com.norlavik.hdskins.data.viewmodels.UploadedSkinsViewModel";

      AllSkinsViewModel allSkinsViewModel;

      BaseViewModel baseViewModel;

      FavoritesViewModel favoritesViewModel;

      HistoryViewModel historyViewModel;

      MainViewModel mainViewModel;

      ReportViewModel reportViewModel;

      SearchViewModel searchViewModel;

      SkinViewModel skinViewModel;

      Top100ViewModel top100ViewModel;

      UpdateInfoViewModel updateInfoViewModel;

      UploadSkinViewModel uploadSkinViewModel;

      UploadedSkinsViewModel uploadedSkinsViewModel;
    }

    /**
     * Collects the View needed for a view component and keeps all three ancestors.
     */
    private static final class ViewCBuilder implements MyApp_HiltComponents.ViewC.Builder {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private View view;

      private ViewCBuilder(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
      }

      @Override
      public ViewCBuilder view(View view) {
        // Null views are rejected at set time.
        this.view = Preconditions.checkNotNull(view);
        return this;
      }

      @Override
      public MyApp_HiltComponents.ViewC build() {
        // build() throws IllegalStateException when no view was set.
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
      }
    }

    /**
     * Collects the Fragment for a fragment component. The fragment component then reaches root
     * bindings and the activity's ViewModel keys through the parents it holds.
     */
    private static final class FragmentCBuilder implements MyApp_HiltComponents.FragmentC.Builder {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private Fragment fragment;

      private FragmentCBuilder(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
      }

      @Override
      public FragmentCBuilder fragment(Fragment fragment) {
        // Null fragments are rejected immediately.
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
      }

      @Override
      public MyApp_HiltComponents.FragmentC build() {
        // Building without a fragment throws IllegalStateException.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
      }
    }

    /**
     * Needs two seeds per ViewModel request, a SavedStateHandle and a ViewModelLifecycle, and
     * build() checks both.
     */
    private static final class ViewModelCBuilder implements MyApp_HiltComponents.ViewModelC.Builder {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private SavedStateHandle savedStateHandle;

      private ViewModelLifecycle viewModelLifecycle;

      private ViewModelCBuilder(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
      }

      @Override
      public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        // Null handles are rejected at set time.
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
      }

      @Override
      public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        // A null lifecycle is rejected at set time.
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
        return this;
      }

      @Override
      public MyApp_HiltComponents.ViewModelC build() {
        // The handle is checked first. Missing either seed makes build() throw
        // IllegalStateException before any ViewModel wiring happens.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        // Every build gives a new ViewModelCImpl with its own twelve uncached providers.
        return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
      }
    }

    /**
     * View component with no bindings of its own. It only keeps its ancestors, and the View
     * argument is not stored.
     */
    private static final class ViewCImpl extends MyApp_HiltComponents.ViewC {
      private final ViewCImpl viewCImpl = this;

      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl, View viewParam) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;


      }
    }

    /**
     * Fragment-level component. It injects fields into the fragments and dialogs listed below,
     * builds adapters, and forwards ViewModel creation to its activity component.
     */
    private static final class FragmentCImpl extends MyApp_HiltComponents.FragmentC {
      private final FragmentCImpl fragmentCImpl = this;

      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private FragmentCImpl(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          Fragment fragmentParam) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;


      }

      /**
       * Unscoped: each call makes a new SkinsAdapter. Every fragment therefore owns its adapter,
       * while the Glide RequestManager, Box<UserData> and DateManager inside it are the shared
       * root instances.
       */
      private SkinsAdapter skinsAdapter() {
        return new SkinsAdapter(singletonCImpl.provideGlideInstanceProvider.get(), singletonCImpl.provideUserDataDbInstanceProvider.get(), singletonCImpl.provideDateManagerInstanceProvider.get());
      }

      /**
       * Also a new instance per call. It carries the shared FastScrollBlock, the same object
       * FragmentAllSkins receives directly.
       */
      private SuperSkinsAdapter superSkinsAdapter() {
        return new SuperSkinsAdapter(singletonCImpl.provideGlideInstanceProvider.get(), singletonCImpl.provideUserDataDbInstanceProvider.get(), singletonCImpl.provideDateManagerInstanceProvider.get(), singletonCImpl.provideFastScrollBlockProvider.get());
      }

      /**
       * A new adapter per call that needs only the shared RequestManager.
       */
      private TopSkinsAdapter topSkinsAdapter() {
        return new TopSkinsAdapter(singletonCImpl.provideGlideInstanceProvider.get());
      }

      @Override
      public void injectEditInfoFragment(EditInfoFragment editInfoFragment) {
        injectEditInfoFragment2(editInfoFragment);
      }

      @Override
      public void injectFragmentAddSkin(FragmentAddSkin fragmentAddSkin) {
        injectFragmentAddSkin2(fragmentAddSkin);
      }

      @Override
      public void injectFragmentAllSkins(FragmentAllSkins fragmentAllSkins) {
        injectFragmentAllSkins2(fragmentAllSkins);
      }

      @Override
      public void injectFragmentFavorites(FragmentFavorites fragmentFavorites) {
        injectFragmentFavorites2(fragmentFavorites);
      }

      @Override
      public void injectFragmentHistory(FragmentHistory fragmentHistory) {
        injectFragmentHistory2(fragmentHistory);
      }

      @Override
      public void injectFragmentMyUploadedSkins(FragmentMyUploadedSkins fragmentMyUploadedSkins) {
        injectFragmentMyUploadedSkins2(fragmentMyUploadedSkins);
      }

      @Override
      public void injectFragmentSearch(FragmentSearch fragmentSearch) {
        injectFragmentSearch2(fragmentSearch);
      }

      @Override
      public void injectFragmentTop100(FragmentTop100 fragmentTop100) {
        injectFragmentTop1002(fragmentTop100);
      }

      @Override
      public void injectInstallFragment(InstallFragment installFragment) {
        injectInstallFragment2(installFragment);
      }

      @Override
      public void injectOpenTopSkinDialog(OpenTopSkinDialog openTopSkinDialog) {
        injectOpenTopSkinDialog2(openTopSkinDialog);
      }

      @Override
      public void injectRateDialog(RateDialog rateDialog) {
        injectRateDialog2(rateDialog);
      }

      @Override
      public void injectReportFragment(ReportFragment reportFragment) {
        injectReportFragment2(reportFragment);
      }

      @Override
      public void injectSetAgeFragment(SetAgeFragment setAgeFragment) {
        injectSetAgeFragment2(setAgeFragment);
      }

      @Override
      public void injectSkinFragment(SkinFragment skinFragment) {
        injectSkinFragment2(skinFragment);
      }

      @Override
      public void injectSplashFragment(SplashFragment splashFragment) {
        injectSplashFragment2(splashFragment);
      }

      @Override
      public void injectBaseFragmentContainer(BaseFragmentContainer baseFragmentContainer) {
        injectBaseFragmentContainer2(baseFragmentContainer);
      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegating to the host activity's factory gives fragment-scoped ViewModels the same
        // twelve keys, with a new ViewModelCBuilder per call.
        return activityCImpl.getHiltInternalFactoryFactory();
      }

      @Override
      public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        // Carries this fragment component along so views inside the fragment can reach every
        // ancestor.
        return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
      }

      private EditInfoFragment injectEditInfoFragment2(EditInfoFragment instance) {
        // Only the shared preferences are injected.
        EditInfoFragment_MembersInjector.injectPreferencesRepository(instance, singletonCImpl.preferencesRepositoryProvider.get());
        return instance;
      }

      /**
       * The FragmentAddSkin fields are the shared PreferencesRepository and the shared Glide
       * RequestManager.
       */
      private FragmentAddSkin injectFragmentAddSkin2(FragmentAddSkin instance) {
        FragmentAddSkin_MembersInjector.injectPreferencesRepository(instance, singletonCImpl.preferencesRepositoryProvider.get());
        FragmentAddSkin_MembersInjector.injectGlide(instance, singletonCImpl.provideGlideInstanceProvider.get());
        return instance;
      }

      /**
       * Worked count: one injection builds three new adapters (SuperSkinsAdapter, SkinsAdapter,
       * TopSkinsAdapter). All of them, plus the fragment's own Glide field, point at one
       * RequestManager.
       */
      private FragmentAllSkins injectFragmentAllSkins2(FragmentAllSkins instance) {
        FragmentAllSkins_MembersInjector.injectGlide(instance, singletonCImpl.provideGlideInstanceProvider.get());
        FragmentAllSkins_MembersInjector.injectPreferencesRepository(instance, singletonCImpl.preferencesRepositoryProvider.get());
        // superSkinsAdapter() and skinsAdapter() are separate calls, so the two adapter fields
        // never hold the same object.
        FragmentAllSkins_MembersInjector.injectSkinsAdapterNew(instance, superSkinsAdapter());
        FragmentAllSkins_MembersInjector.injectSkinsAdapter(instance, skinsAdapter());
        FragmentAllSkins_MembersInjector.injectMainRepository(instance, singletonCImpl.provideMainRepositoryProvider.get());
        FragmentAllSkins_MembersInjector.injectDbUserData(instance, singletonCImpl.provideUserDataDbInstanceProvider.get());
        FragmentAllSkins_MembersInjector.injectFastScrollBlock(instance, singletonCImpl.provideFastScrollBlockProvider.get());
        // This LiveData observes the Box that GetTopSkins workers receive, so it watches the same
        // store those workers are given.
        FragmentAllSkins_MembersInjector.injectDbTopSkinsLiveData(instance, singletonCImpl.provideTopSkinsLiveDataInstanceProvider.get());
        FragmentAllSkins_MembersInjector.injectDbMySkinsUploadedData(instance, singletonCImpl.provideMySkinsUploadedDataDbInstanceProvider.get());
        FragmentAllSkins_MembersInjector.injectTopSkinsAdapter(instance, topSkinsAdapter());
        return instance;
      }

      /**
       * The five base-container members, with a new SkinsAdapter for this fragment.
       */
      private FragmentFavorites injectFragmentFavorites2(FragmentFavorites instance) {
        BaseFragmentContainer_MembersInjector.injectSkinsAdapter(instance, skinsAdapter());
        BaseFragmentContainer_MembersInjector.injectMainRepository(instance, singletonCImpl.provideMainRepositoryProvider.get());
        BaseFragmentContainer_MembersInjector.injectDbUserData(instance, singletonCImpl.provideUserDataDbInstanceProvider.get());
        BaseFragmentContainer_MembersInjector.injectDbUserDataLiveData(instance, singletonCImpl.provideUserDataLiveDataInstanceProvider.get());
        BaseFragmentContainer_MembersInjector.injectFastScrollBlock(instance, singletonCImpl.provideFastScrollBlockProvider.get());
        return instance;
      }

      /**
       * The same five base-container members come first, then FragmentHistory adds its own history
       * LiveData.
       */
      private FragmentHistory injectFragmentHistory2(FragmentHistory instance) {
        BaseFragmentContainer_MembersInjector.injectSkinsAdapter(instance, skinsAdapter());
        BaseFragmentContainer_MembersInjector.injectMainRepository(instance, singletonCImpl.provideMainRepositoryProvider.get());
        BaseFragmentContainer_MembersInjector.injectDbUserData(instance, singletonCImpl.provideUserDataDbInstanceProvider.get());
        BaseFragmentContainer_MembersInjector.injectDbUserDataLiveData(instance, singletonCImpl.provideUserDataLiveDataInstanceProvider.get());
        BaseFragmentContainer_MembersInjector.injectFastScrollBlock(instance, singletonCImpl.provideFastScrollBlockProvider.get());
        // This is the same history LiveData instance that MainActivity receives.
        FragmentHistory_MembersInjector.injectDbHistoryDataLiveDataNew(instance, singletonCImpl.provideHistoryDataLiveDataInstanceProvider.get());
        return instance;
      }

      /**
       * The same five base-container members as FragmentFavorites.
       */
      private FragmentMyUploadedSkins injectFragmentMyUploadedSkins2(
          FragmentMyUploadedSkins instance) {
        BaseFragmentContainer_MembersInjector.injectSkinsAdapter(instance, skinsAdapter());
        BaseFragmentContainer_MembersInjector.injectMainRepository(instance, singletonCImpl.provideMainRepositoryProvider.get());
        BaseFragmentContainer_MembersInjector.injectDbUserData(instance, singletonCImpl.provideUserDataDbInstanceProvider.get());
        BaseFragmentContainer_MembersInjector.injectDbUserDataLiveData(instance, singletonCImpl.provideUserDataLiveDataInstanceProvider.get());
        BaseFragmentContainer_MembersInjector.injectFastScrollBlock(instance, singletonCImpl.provideFastScrollBlockProvider.get());
        return instance;
      }

      /**
       * The same five base-container members, each built for this fragment where it is unscoped.
       */
      private FragmentSearch injectFragmentSearch2(FragmentSearch instance) {
        BaseFragmentContainer_MembersInjector.injectSkinsAdapter(instance, skinsAdapter());
        BaseFragmentContainer_MembersInjector.injectMainRepository(instance, singletonCImpl.provideMainRepositoryProvider.get());
        BaseFragmentContainer_MembersInjector.injectDbUserData(instance, singletonCImpl.provideUserDataDbInstanceProvider.get());
        BaseFragmentContainer_MembersInjector.injectDbUserDataLiveData(instance, singletonCImpl.provideUserDataLiveDataInstanceProvider.get());
        BaseFragmentContainer_MembersInjector.injectFastScrollBlock(instance, singletonCImpl.provideFastScrollBlockProvider.get());
        return instance;
      }

      /**
       * The same five base-container members. The Top100 data itself reaches the screen through
       * Top100ViewModel, not through this injection.
       */
      private FragmentTop100 injectFragmentTop1002(FragmentTop100 instance) {
        BaseFragmentContainer_MembersInjector.injectSkinsAdapter(instance, skinsAdapter());
        BaseFragmentContainer_MembersInjector.injectMainRepository(instance, singletonCImpl.provideMainRepositoryProvider.get());
        BaseFragmentContainer_MembersInjector.injectDbUserData(instance, singletonCImpl.provideUserDataDbInstanceProvider.get());
        BaseFragmentContainer_MembersInjector.injectDbUserDataLiveData(instance, singletonCImpl.provideUserDataLiveDataInstanceProvider.get());
        BaseFragmentContainer_MembersInjector.injectFastScrollBlock(instance, singletonCImpl.provideFastScrollBlockProvider.get());
        return instance;
      }

      /**
       * Only the shared CheckRus is injected.
       */
      private InstallFragment injectInstallFragment2(InstallFragment instance) {
        InstallFragment_MembersInjector.injectCheckRus(instance, singletonCImpl.provideCheckRusProvider.get());
        return instance;
      }

      /**
       * The dialog gets the shared RequestManager and CheckRus.
       */
      private OpenTopSkinDialog injectOpenTopSkinDialog2(OpenTopSkinDialog instance) {
        OpenTopSkinDialog_MembersInjector.injectGlide(instance, singletonCImpl.provideGlideInstanceProvider.get());
        OpenTopSkinDialog_MembersInjector.injectCheckRus(instance, singletonCImpl.provideCheckRusProvider.get());
        return instance;
      }

      /**
       * RateDialog gets the shared preferences and RequestManager.
       */
      private RateDialog injectRateDialog2(RateDialog instance) {
        RateDialog_MembersInjector.injectPreferencesRepository(instance, singletonCImpl.preferencesRepositoryProvider.get());
        RateDialog_MembersInjector.injectGlide(instance, singletonCImpl.provideGlideInstanceProvider.get());
        return instance;
      }

      /**
       * ReportFragment gets the same two shared objects as RateDialog.
       */
      private ReportFragment injectReportFragment2(ReportFragment instance) {
        ReportFragment_MembersInjector.injectPreferencesRepository(instance, singletonCImpl.preferencesRepositoryProvider.get());
        ReportFragment_MembersInjector.injectGlide(instance, singletonCImpl.provideGlideInstanceProvider.get());
        return instance;
      }

      /**
       * Only the shared preferences are injected.
       */
      private SetAgeFragment injectSetAgeFragment2(SetAgeFragment instance) {
        SetAgeFragment_MembersInjector.injectPreferencesRepository(instance, singletonCImpl.preferencesRepositoryProvider.get());
        return instance;
      }

      /**
       * Five fields, all shared root instances. Its first use may open the BoxStore and build the
       * network chain.
       */
      private SkinFragment injectSkinFragment2(SkinFragment instance) {
        SkinFragment_MembersInjector.injectMainRepository(instance, singletonCImpl.provideMainRepositoryProvider.get());
        SkinFragment_MembersInjector.injectPreferencesRepository(instance, singletonCImpl.preferencesRepositoryProvider.get());
        SkinFragment_MembersInjector.injectDbMySkinsUploadedData(instance, singletonCImpl.provideMySkinsUploadedDataDbInstanceProvider.get());
        SkinFragment_MembersInjector.injectDbUserData(instance, singletonCImpl.provideUserDataDbInstanceProvider.get());
        SkinFragment_MembersInjector.injectCheckRus(instance, singletonCImpl.provideCheckRusProvider.get());
        return instance;
      }

      /**
       * Only the shared preferences are injected.
       */
      private SplashFragment injectSplashFragment2(SplashFragment instance) {
        SplashFragment_MembersInjector.injectPreferencesRepository(instance, singletonCImpl.preferencesRepositoryProvider.get());
        return instance;
      }

      /**
       * Sets the five members shared by the container-style fragments, each with its own new
       * SkinsAdapter.
       */
      private BaseFragmentContainer injectBaseFragmentContainer2(BaseFragmentContainer instance) {
        BaseFragmentContainer_MembersInjector.injectSkinsAdapter(instance, skinsAdapter());
        BaseFragmentContainer_MembersInjector.injectMainRepository(instance, singletonCImpl.provideMainRepositoryProvider.get());
        BaseFragmentContainer_MembersInjector.injectDbUserData(instance, singletonCImpl.provideUserDataDbInstanceProvider.get());
        BaseFragmentContainer_MembersInjector.injectDbUserDataLiveData(instance, singletonCImpl.provideUserDataLiveDataInstanceProvider.get());
        BaseFragmentContainer_MembersInjector.injectFastScrollBlock(instance, singletonCImpl.provideFastScrollBlockProvider.get());
        return instance;
      }
    }

    /**
     * Collects the Service for a service component. The only parent it holds is the root.
     */
    private static final class ServiceCBuilder implements MyApp_HiltComponents.ServiceC.Builder {
      private final SingletonCImpl singletonCImpl;

      private Service service;

      private ServiceCBuilder(SingletonCImpl singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
      }

      @Override
      public ServiceCBuilder service(Service service) {
        // Null services are rejected at set time.
        this.service = Preconditions.checkNotNull(service);
        return this;
      }

      @Override
      public MyApp_HiltComponents.ServiceC build() {
        // build() throws IllegalStateException when no service was set.
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new ServiceCImpl(singletonCImpl, service);
      }
    }

    /**
     * Service component with no bindings. It stores only the root reference, not the Service.
     */
    private static final class ServiceCImpl extends MyApp_HiltComponents.ServiceC {
      private final ServiceCImpl serviceCImpl = this;

      private final SingletonCImpl singletonCImpl;

      private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
        this.singletonCImpl = singletonCImpl;


      }
    }

    /**
     * One instance per ViewModel request. It resolves the class-keyed provider map, and each
     * provider builds its ViewModel from root bindings.
     */
    private static final class ViewModelCImpl extends MyApp_HiltComponents.ViewModelC {
      private final ViewModelCImpl viewModelCImpl = this;

      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      /**
       * These providers are plain SwitchingProviders with no DoubleCheck, so every get()
       * constructs a new ViewModel. This component keeps no instance between calls.
       */
      private Provider<AllSkinsViewModel> allSkinsViewModelProvider;

      private Provider<BaseViewModel> baseViewModelProvider;

      private Provider<FavoritesViewModel> favoritesViewModelProvider;

      private Provider<HistoryViewModel> historyViewModelProvider;

      private Provider<MainViewModel> mainViewModelProvider;

      private Provider<ReportViewModel> reportViewModelProvider;

      private Provider<SearchViewModel> searchViewModelProvider;

      private Provider<SkinViewModel> skinViewModelProvider;

      private Provider<Top100ViewModel> top100ViewModelProvider;

      private Provider<UpdateInfoViewModel> updateInfoViewModelProvider;

      private Provider<UploadSkinViewModel> uploadSkinViewModelProvider;

      private Provider<UploadedSkinsViewModel> uploadedSkinsViewModelProvider;

      private ViewModelCImpl(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
          ViewModelLifecycle viewModelLifecycleParam) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;

        // Assigns all twelve providers before getHiltViewModelMap() can be called.
        initialize(savedStateHandleParam, viewModelLifecycleParam);

      }

      @SuppressWarnings("unchecked")
      private void initialize(final SavedStateHandle savedStateHandleParam,
          final ViewModelLifecycle viewModelLifecycleParam) {
        // Ids 0 through 11 here are separate from the root's ids. They index the switch in this
        // class's own SwitchingProvider.
        this.allSkinsViewModelProvider = new SwitchingProvider<AllSkinsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
        this.baseViewModelProvider = new SwitchingProvider<BaseViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
        this.favoritesViewModelProvider = new SwitchingProvider<FavoritesViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
        this.historyViewModelProvider = new SwitchingProvider<HistoryViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
        this.mainViewModelProvider = new SwitchingProvider<MainViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
        this.reportViewModelProvider = new SwitchingProvider<ReportViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
        this.searchViewModelProvider = new SwitchingProvider<SearchViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
        this.skinViewModelProvider = new SwitchingProvider<SkinViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
        this.top100ViewModelProvider = new SwitchingProvider<Top100ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
        this.updateInfoViewModelProvider = new SwitchingProvider<UpdateInfoViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
        this.uploadSkinViewModelProvider = new SwitchingProvider<UploadSkinViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
        this.uploadedSkinsViewModelProvider = new SwitchingProvider<UploadedSkinsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      }

      @Override
      public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // Keys are the same class-name strings as ActivityCImpl.getViewModelKeys(), so a ViewModel
        // present in the key set finds its provider here. The raw casts only adapt each typed
        // provider to Provider<ViewModel>.
        return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(12).put(LazyClassKeyProvider.com_norlavik_hdskins_data_viewmodels_AllSkinsViewModel, ((Provider) allSkinsViewModelProvider)).put(LazyClassKeyProvider.com_norlavik_hdskins_data_viewmodels_BaseViewModel, ((Provider) baseViewModelProvider)).put(LazyClassKeyProvider.com_norlavik_hdskins_data_viewmodels_FavoritesViewModel, ((Provider) favoritesViewModelProvider)).put(LazyClassKeyProvider.com_norlavik_hdskins_data_viewmodels_HistoryViewModel, ((Provider) historyViewModelProvider)).put(LazyClassKeyProvider.com_norlavik_hdskins_data_viewmodels_MainViewModel, ((Provider) mainViewModelProvider)).put(LazyClassKeyProvider.com_norlavik_hdskins_data_viewmodels_ReportViewModel, ((Provider) reportViewModelProvider)).put(LazyClassKeyProvider.com_norlavik_hdskins_data_viewmodels_SearchViewModel, ((Provider) searchViewModelProvider)).put(LazyClassKeyProvider.com_norlavik_hdskins_data_viewmodels_SkinViewModel, ((Provider) skinViewModelProvider)).put(LazyClassKeyProvider.com_norlavik_hdskins_data_viewmodels_Top100ViewModel, ((Provider) top100ViewModelProvider)).put(LazyClassKeyProvider.com_norlavik_hdskins_data_viewmodels_UpdateInfoViewModel, ((Provider) updateInfoViewModelProvider)).put(LazyClassKeyProvider.com_norlavik_hdskins_data_viewmodels_UploadSkinViewModel, ((Provider) uploadSkinViewModelProvider)).put(LazyClassKeyProvider.com_norlavik_hdskins_data_viewmodels_UploadedSkinsViewModel, ((Provider) uploadedSkinsViewModelProvider)).build());
      }

      @Override
      public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Empty: none of these ViewModels is registered for assisted creation.
        return ImmutableMap.<Class<?>, Object>of();
      }

      /**
       * Builds ViewModels by id with the same unchecked cast rule as the root provider: each id
       * must match the type its field declares.
       */
      private static final class SwitchingProvider<T> implements Provider<T> {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ViewModelCImpl viewModelCImpl;

        private final int id;

        SwitchingProvider(SingletonCImpl singletonCImpl,
            ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
          this.singletonCImpl = singletonCImpl;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.viewModelCImpl = viewModelCImpl;
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          switch (id) {
            case 0: // com.norlavik.hdskins.data.viewmodels.AllSkinsViewModel 
            // AllSkinsViewModel needs preferences, MainRepository and WorkManager, all shared root
            // instances.
            return (T) new AllSkinsViewModel(singletonCImpl.preferencesRepositoryProvider.get(), singletonCImpl.provideMainRepositoryProvider.get(), singletonCImpl.getWorkManagerInstanceProvider.get());

            case 1: // com.norlavik.hdskins.data.viewmodels.BaseViewModel 
            // BaseViewModel gets the shared PreferencesRepository.
            return (T) new BaseViewModel(singletonCImpl.preferencesRepositoryProvider.get());

            case 2: // com.norlavik.hdskins.data.viewmodels.FavoritesViewModel 
            // FavoritesViewModel reads the shared Box<UserData> directly, not the LiveData
            // wrapper.
            return (T) new FavoritesViewModel(singletonCImpl.provideUserDataDbInstanceProvider.get());

            case 3: // com.norlavik.hdskins.data.viewmodels.HistoryViewModel 
            // HistoryViewModel gets the shared history Box, the same one that backs MainActivity's
            // history LiveData.
            return (T) new HistoryViewModel(singletonCImpl.provideHistoryDataDbInstanceProvider.get());

            case 4: // com.norlavik.hdskins.data.viewmodels.MainViewModel 
            // MainViewModel has the widest constructor: preferences, repository, DateManager, user
            // Box and AdsManager. Its first build can open the BoxStore and the network chain
            // together.
            return (T) new MainViewModel(singletonCImpl.preferencesRepositoryProvider.get(), singletonCImpl.provideMainRepositoryProvider.get(), singletonCImpl.provideDateManagerInstanceProvider.get(), singletonCImpl.provideUserDataDbInstanceProvider.get(), singletonCImpl.provideAdsManagerInstanceProvider.get());

            case 5: // com.norlavik.hdskins.data.viewmodels.ReportViewModel 
            // Each new ReportViewModel receives the one shared MainRepository.
            return (T) new ReportViewModel(singletonCImpl.provideMainRepositoryProvider.get());

            case 6: // com.norlavik.hdskins.data.viewmodels.SearchViewModel 
            return (T) new SearchViewModel(singletonCImpl.provideMainRepositoryProvider.get());

            case 7: // com.norlavik.hdskins.data.viewmodels.SkinViewModel 
            // SkinViewModel gets both the user and history Boxes from the one store, plus
            // MainRepository and preferences.
            return (T) new SkinViewModel(singletonCImpl.provideMainRepositoryProvider.get(), singletonCImpl.provideUserDataDbInstanceProvider.get(), singletonCImpl.provideHistoryDataDbInstanceProvider.get(), singletonCImpl.preferencesRepositoryProvider.get());

            case 8: // com.norlavik.hdskins.data.viewmodels.Top100ViewModel 
            // Top100ViewModel is the only consumer of Box<SkinsData> (root id 25).
            return (T) new Top100ViewModel(singletonCImpl.provideMainRepositoryProvider.get(), singletonCImpl.provideTopDbInstanceProvider.get(), singletonCImpl.preferencesRepositoryProvider.get());

            case 9: // com.norlavik.hdskins.data.viewmodels.UpdateInfoViewModel 
            return (T) new UpdateInfoViewModel(singletonCImpl.provideMainRepositoryProvider.get());

            case 10: // com.norlavik.hdskins.data.viewmodels.UploadSkinViewModel 
            // UploadSkinViewModel gets the shared preferences and MainRepository.
            return (T) new UploadSkinViewModel(singletonCImpl.preferencesRepositoryProvider.get(), singletonCImpl.provideMainRepositoryProvider.get());

            case 11: // com.norlavik.hdskins.data.viewmodels.UploadedSkinsViewModel 
            // UploadedSkinsViewModel gets the Box behind the uploaded-skins LiveData, not the
            // LiveData itself.
            return (T) new UploadedSkinsViewModel(singletonCImpl.preferencesRepositoryProvider.get(), singletonCImpl.provideMySkinsUploadedDataDbInstanceProvider.get());

            // Reached only if a provider is created with an id outside 0 to 11.
            default: throw new AssertionError(id);
          }
        }
      }

      /**
       * A second holder of the same class-name strings, declared in a different order. Order has
       * no effect because map lookups match the string values, but each value must equal its
       * counterpart in ActivityCImpl's holder.
       */
      private static final class LazyClassKeyProvider {
        static String com_norlavik_hdskins_data_viewmodels_FavoritesViewModel = "com.norlavik.hdskins.data.viewmodels.FavoritesViewModel";

        static String com_norlavik_hdskins_data_viewmodels_HistoryViewModel = "com.norlavik.hdskins.data.viewmodels.HistoryViewModel";

        static String com_norlavik_hdskins_data_viewmodels_MainViewModel = "com.norlavik.hdskins.data.viewmodels.MainViewModel";

        static String com_norlavik_hdskins_data_viewmodels_UploadedSkinsViewModel = "com.norlavik.hdskins.data.viewmodels.UploadedSkinsViewModel";

        static String com_norlavik_hdskins_data_viewmodels_UpdateInfoViewModel = "com.norlavik.hdskins.data.viewmodels.UpdateInfoViewModel";

        static String com_norlavik_hdskins_data_viewmodels_AllSkinsViewModel = "com.norlavik.hdskins.data.viewmodels.AllSkinsViewModel";

        static String com_norlavik_hdskins_data_viewmodels_Top100ViewModel = "com.norlavik.hdskins.data.viewmodels.Top100ViewModel";

        static String com_norlavik_hdskins_data_viewmodels_SearchViewModel = "com.norlavik.hdskins.data.viewmodels.SearchViewModel";

        static String com_norlavik_hdskins_data_viewmodels_SkinViewModel = "com.norlavik.hdskins.data.viewmodels.SkinViewModel";

        static String com_norlavik_hdskins_data_viewmodels_UploadSkinViewModel = "com.norlavik.hdskins.data.viewmodels.UploadSkinViewModel";

        static String com_norlavik_hdskins_data_viewmodels_ReportViewModel = "com.norlavik.hdskins.data.viewmodels.ReportViewModel";

        static String com_norlavik_hdskins_data_viewmodels_BaseViewModel = "com.norlavik.hdskins.data.viewmodels.BaseViewModel";

        AllSkinsViewModel allSkinsViewModel;

        BaseViewModel baseViewModel;

        FavoritesViewModel favoritesViewModel;

        HistoryViewModel historyViewModel;

        MainViewModel mainViewModel;

        ReportViewModel reportViewModel;

        SearchViewModel searchViewModel;

        SkinViewModel skinViewModel;

        Top100ViewModel top100ViewModel;

        UpdateInfoViewModel updateInfoViewModel;

        UploadSkinViewModel uploadSkinViewModel;

        UploadedSkinsViewModel uploadedSkinsViewModel;
      }
    }

    /**
     * Collects the View for a view-with-fragment component and keeps all four ancestors, fragment
     * included.
     */
    private static final class ViewWithFragmentCBuilder implements MyApp_HiltComponents.ViewWithFragmentC.Builder {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      private View view;

      private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          FragmentCImpl fragmentCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
      }

      @Override
      public ViewWithFragmentCBuilder view(View view) {
        // Null views are rejected at set time.
        this.view = Preconditions.checkNotNull(view);
        return this;
      }

      @Override
      public MyApp_HiltComponents.ViewWithFragmentC build() {
        // build() throws IllegalStateException when no view was set.
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
      }
    }

    /**
     * Has no bindings of its own. It keeps its four ancestors and does not store the View.
     */
    private static final class ViewWithFragmentCImpl extends MyApp_HiltComponents.ViewWithFragmentC {
      private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          FragmentCImpl fragmentCImpl, View viewParam) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;


      }
    }
  }
}
