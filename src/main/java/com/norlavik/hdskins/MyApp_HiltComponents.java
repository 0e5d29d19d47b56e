/*
 * Declares the component types that Dagger's singleton component and its subcomponents must
 * implement, each marked with the scope whose bindings it keeps. Control passes down the tree
 * through builder entry points. SingletonC hands out the retained and service builders,
 * ActivityRetainedC the activity builder, ActivityC the fragment and view builders, and FragmentC
 * the builder for views inside fragments. A child can therefore be built only after its parent
 * exists, and a scoped binding lives exactly as long as the component instance that carries that
 * scope. ActivityC also exposes the creator entry point that HiltViewModelFactory uses to build
 * ViewModelC.
 */
package com.norlavik.hdskins;

import com.norlavik.hdskins.data.recivers.ApplicationSelectorReceiver_GeneratedInjector;
import com.norlavik.hdskins.ui.activities.BaseActivity_GeneratedInjector;
import com.norlavik.hdskins.ui.activities.MainActivity_GeneratedInjector;
import com.norlavik.hdskins.ui.fragments.BaseFragmentContainer_GeneratedInjector;
import com.norlavik.hdskins.ui.fragments.EditInfoFragment_GeneratedInjector;
import com.norlavik.hdskins.ui.fragments.FragmentAddSkin_GeneratedInjector;
import com.norlavik.hdskins.ui.fragments.FragmentAllSkins_GeneratedInjector;
import com.norlavik.hdskins.ui.fragments.FragmentFavorites_GeneratedInjector;
import com.norlavik.hdskins.ui.fragments.FragmentHistory_GeneratedInjector;
import com.norlavik.hdskins.ui.fragments.FragmentMyUploadedSkins_GeneratedInjector;
import com.norlavik.hdskins.ui.fragments.FragmentSearch_GeneratedInjector;
import com.norlavik.hdskins.ui.fragments.FragmentTop100_GeneratedInjector;
import com.norlavik.hdskins.ui.fragments.InstallFragment_GeneratedInjector;
import com.norlavik.hdskins.ui.fragments.OpenTopSkinDialog_GeneratedInjector;
import com.norlavik.hdskins.ui.fragments.RateDialog_GeneratedInjector;
import com.norlavik.hdskins.ui.fragments.ReportFragment_GeneratedInjector;
import com.norlavik.hdskins.ui.fragments.SetAgeFragment_GeneratedInjector;
import com.norlavik.hdskins.ui.fragments.SkinFragment_GeneratedInjector;
import com.norlavik.hdskins.ui.fragments.SplashFragment_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * The component types that DaggerMyApp_HiltComponents_SingletonC implements. Each nested class
 * only collects the entry point interfaces of its level; the Dagger file supplies every method.
 * Every component is a GeneratedComponent, because EntryPoints.get() checks for that before it
 * casts a component to an entry point.
 */
public final class MyApp_HiltComponents {
  /**
   * This class only holds the nested types; the private constructor keeps it from being created.
   */
  private MyApp_HiltComponents() {
  }

  /**
   * Application level: injects MyApp and the receiver, and hands out the retained and service
   * builders.
   */
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      MyApp_GeneratedInjector,
      ApplicationSelectorReceiver_GeneratedInjector {
  }

  /**
   * Lives as long as an activity's view model store, across configuration changes.
   */
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * SingletonC returns this builder through the retained builder entry point, and Hilt's
     * retained manager keeps the built component across activity recreations.
     */
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One per activity instance. It injects the activities and gives the view model key set that
   * decides which view models Hilt's factory builds.
   */
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      MainActivity_GeneratedInjector,
      BaseActivity_GeneratedInjector {
    /**
     * ActivityRetainedC hands out this builder, and ActivityComponentManager passes it the
     * activity, so each activity instance gets a fresh ActivityC under the shared retained parent.
     */
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * One per fragment instance; it injects every fragment and dialog entry point.
   */
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      EditInfoFragment_GeneratedInjector,
      FragmentAddSkin_GeneratedInjector,
      FragmentAllSkins_GeneratedInjector,
      FragmentFavorites_GeneratedInjector,
      FragmentHistory_GeneratedInjector,
      FragmentMyUploadedSkins_GeneratedInjector,
      FragmentSearch_GeneratedInjector,
      FragmentTop100_GeneratedInjector,
      InstallFragment_GeneratedInjector,
      OpenTopSkinDialog_GeneratedInjector,
      RateDialog_GeneratedInjector,
      ReportFragment_GeneratedInjector,
      SetAgeFragment_GeneratedInjector,
      SkinFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      BaseFragmentContainer_GeneratedInjector {
    /**
     * ActivityC hands out this builder, and FragmentComponentManager passes it the fragment, so
     * fragments of one activity share ActivityC bindings but each gets its own FragmentC.
     */
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * One per view model request; it holds the providers of all twelve view models.
   */
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * HiltViewModelFactory reaches this builder through ActivityC's creator entry point and gives
     * it the SavedStateHandle, so a ViewModelScoped binding is shared only inside one view model.
     */
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Holds one component per view injected inside an activity. It lists no view injectors of its
   * own, so it only adds ViewScoped bindings under ActivityC.
   */
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * ViewComponentManager fills this builder with the view when the view's context leads to an
     * activity.
     */
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Has the same ViewScoped annotation as ViewC but is a separate component whose parent is
   * FragmentC, so a ViewScoped binding here is not shared with ViewC.
   */
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Built from FragmentC, so views created from a fragment's inflater can also see fragment
     * bindings.
     */
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Holds one component per service instance as a child of SingletonC, so services see application
   * bindings but no activity ones.
   */
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * SingletonC's service entry point returns this builder, and ServiceComponentManager passes it
     * the service instance.
     */
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
