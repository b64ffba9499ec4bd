/*
 * Declares the app's dependency-injection graph as a tree of Dagger components. SingletonC is the
 * root. ActivityRetainedC and ServiceC sit under it, ActivityC and ViewModelC under
 * ActivityRetainedC, FragmentC and ViewC under ActivityC, and ViewWithFragmentC under FragmentC. A
 * parent learns of each child only through a small builder module: the module names the child
 * subcomponent and binds its Builder to the matching Hilt builder interface. Hilt's component
 * managers fetch those builders through the entry-point interfaces each component implements, so
 * children are created top-down from application to view. Bindings flow downward: a child sees all
 * of its ancestors' bindings, but a parent never sees a child's.
 */
package com.bririvia.sidaquizapp;

import com.bririvia.sidaquizapp.composeutility.images.ImageCropperViewModel_HiltModules;
import com.bririvia.sidaquizapp.composeutility.images.ImageViewerViewModel_HiltModules;
import com.bririvia.sidaquizapp.hilt_dependency.AppModule;
import com.bririvia.sidaquizapp.hilt_dependency.DaoModule;
import com.bririvia.sidaquizapp.hilt_dependency.FirebaseModule;
import com.bririvia.sidaquizapp.hilt_dependency.FirebaseNotificationServicesEntryPoint;
import com.bririvia.sidaquizapp.hilt_dependency.MobileMgrModules;
import com.bririvia.sidaquizapp.hilt_dependency.NetworkManager;
import com.bririvia.sidaquizapp.hilt_dependency.RoomModule;
import com.bririvia.sidaquizapp.hilt_dependency.UtilsModule;
import com.bririvia.sidaquizapp.login.faq.FaqViewModel_HiltModules;
import com.bririvia.sidaquizapp.login.loading.viewmodel.LoadingViewModel_HiltModules;
import com.bririvia.sidaquizapp.login.logincode.viewmodel.InsertSelectBarcodeViewModel_HiltModules;
import com.bririvia.sidaquizapp.login.registration.AccountRegistrationViewModel_HiltModules;
import com.bririvia.sidaquizapp.login.viewmodel.LoginViewModel_HiltModules;
import com.bririvia.sidaquizapp.login.viewmodel.RecuperoPasswordViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.agenda.AgendaViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.agenda.agendav2.AgendaViewModelExNovo_HiltModules;
import com.bririvia.sidaquizapp.main.aulainterattiva.AulaInterattivaViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.aulainterattiva.AulaWebPageViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.autoscuola.AutoscuolaViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.drawermenu.OpzioniSviluppatoreViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.drawermenu.lingua.viewmodel.LinguaViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.drawermenu.subview.PrivacyUtenteViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.drawermenu.viewmodels.AreaUtenteViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.drawermenu.viewmodels.ProprietaAccountViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.drawermenu.viewmodels.ScriviciViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.drawermenu.viewmodels.SettingsViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.mainactivity.MainActivity_GeneratedInjector;
import com.bririvia.sidaquizapp.main.mainactivity.model.MainScreenViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.qrscanner.QrScannerViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel.SchedaMinisterialeViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.quiz.navigazionequiz.QuizMainViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.quiz.statistiche.StatisticheViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.quiz.viewmodel.CompilazioneSchedaViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.quiz.viewmodel.RipassoErroriViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.videolezioni.VideoLezioniArgomentiViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.videolezioni.VideoLezioniSelezionateViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.videolezioni.VideoLezioniViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.videolezioni.podcast.MaterialeExtraViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.videolezioni.podcast.PlaybackService_GeneratedInjector;
import com.bririvia.sidaquizapp.main.videolezioni.podcast.PodcastPlayerViewModel_HiltModules;
import com.bririvia.sidaquizapp.main.videolezioni.podcast.PodcastPlaylistViewModel_HiltModules;
import com.bririvia.sidaquizapp.messenger.viewmodel.SidaMessengerViewModel_HiltModules;
import com.bririvia.sidaquizapp.registrazione_codice.viewmodel.RegistraCodiceViewModel_HiltModules;
import com.bririvia.sidaquizapp.splash.SplashScreenViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Only a holder for the nested component and module types; the private constructor keeps it from
 * being instantiated.
 */
public final class SidaQuizAppApp_HiltComponents {
  private SidaQuizAppApp_HiltComponents() {
  }

  /**
   * Activity-level component, created from ActivityRetainedC through ActivityCBuilderModule. The
   * two builder modules listed here make it the parent of FragmentC and ViewC. They also supply
   * the builders that its FragmentComponentBuilderEntryPoint and ViewComponentBuilderEntryPoint
   * ask for; dropping either module leaves that entry point with no binding, and the graph fails
   * to build. MainActivity_GeneratedInjector makes this the component that injects MainActivity.
   * The view-model factory entry points let the activity create Hilt view models.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // ActivityComponentManager obtains this builder through the ActivityComponentBuilderEntryPoint
    // on ActivityRetainedC; its Hilt base interface takes the activity instance before build is
    // called.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder  {
    }
  }

  /**
   * Component that survives configuration changes, sitting between SingletonC and the activity and
   * view-model components. Each KeyModule here tells the view-model factory that one view model is
   * Hilt-injectable, while the BindsModule for that same view model lives in ViewModelC. Both
   * lists currently name the same view models and must be changed together: a view model in only
   * one list is either unknown to the factory or has no binding.
   */
  @Subcomponent(
      modules = {
          AccountRegistrationViewModel_HiltModules.KeyModule.class,
          AgendaViewModelExNovo_HiltModules.KeyModule.class,
          AgendaViewModel_HiltModules.KeyModule.class,
          AreaUtenteViewModel_HiltModules.KeyModule.class,
          AulaInterattivaViewModel_HiltModules.KeyModule.class,
          AulaWebPageViewModel_HiltModules.KeyModule.class,
          AutoscuolaViewModel_HiltModules.KeyModule.class,
          CompilazioneSchedaViewModel_HiltModules.KeyModule.class,
          FaqViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          ImageCropperViewModel_HiltModules.KeyModule.class,
          ImageViewerViewModel_HiltModules.KeyModule.class,
          InsertSelectBarcodeViewModel_HiltModules.KeyModule.class,
          LinguaViewModel_HiltModules.KeyModule.class,
          LoadingViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainScreenViewModel_HiltModules.KeyModule.class,
          MaterialeExtraViewModel_HiltModules.KeyModule.class,
          OpzioniSviluppatoreViewModel_HiltModules.KeyModule.class,
          PodcastPlayerViewModel_HiltModules.KeyModule.class,
          PodcastPlaylistViewModel_HiltModules.KeyModule.class,
          PrivacyUtenteViewModel_HiltModules.KeyModule.class,
          ProprietaAccountViewModel_HiltModules.KeyModule.class,
          QrScannerViewModel_HiltModules.KeyModule.class,
          QuizMainViewModel_HiltModules.KeyModule.class,
          RecuperoPasswordViewModel_HiltModules.KeyModule.class,
          RegistraCodiceViewModel_HiltModules.KeyModule.class,
          RipassoErroriViewModel_HiltModules.KeyModule.class,
          SchedaMinisterialeViewModel_HiltModules.KeyModule.class,
          ScriviciViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SidaMessengerViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          SplashScreenViewModel_HiltModules.KeyModule.class,
          StatisticheViewModel_HiltModules.KeyModule.class,
          VideoLezioniArgomentiViewModel_HiltModules.KeyModule.class,
          VideoLezioniSelezionateViewModel_HiltModules.KeyModule.class,
          VideoLezioniViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // SingletonC's ActivityRetainedComponentBuilderEntryPoint hands out this builder, bound to the
    // Hilt interface by ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder  {
    }
  }

  /**
   * Fragment-level component under ActivityC. Its only module is ViewWithFragmentCBuilderModule,
   * which makes it the parent of ViewWithFragmentC and backs its
   * ViewWithFragmentComponentBuilderEntryPoint. Fragments therefore see only what the activity and
   * higher components bind.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * FragmentCBuilderModule binds this builder inside ActivityC, which is where
     * FragmentComponentManager looks it up.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder  {
    }
  }

  /**
   * Service-level component created directly from SingletonC, so services skip the activity branch
   * and see only singleton bindings plus what the builder supplies. It injects PlaybackService
   * through PlaybackService_GeneratedInjector.
   */
  @Subcomponent
  public abstract static class ServiceC implements PlaybackService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    /**
     * Handed out by the ServiceComponentBuilderEntryPoint on SingletonC via ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder  {
    }
  }

  /**
   * Leaf component for views attached directly to an activity. It has no modules, so such views
   * can use activity and higher bindings but nothing fragment-scoped.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ViewCBuilderModule binds this builder inside ActivityC, backing ActivityC's
     * ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder  {
    }
  }

  /**
   * Component that Hilt builds for each view model instance, placed under ActivityRetainedC. View
   * models therefore get retained and singleton bindings but nothing tied to a single activity or
   * fragment. Each BindsModule adds one view model to the map exposed by
   * ViewModelFactoriesEntryPoint. HiltViewModelFactory reads that map to construct the requested
   * class; a class missing from the map cannot be built through this path.
   */
  @Subcomponent(
      modules = {
          AccountRegistrationViewModel_HiltModules.BindsModule.class,
          AgendaViewModelExNovo_HiltModules.BindsModule.class,
          AgendaViewModel_HiltModules.BindsModule.class,
          AreaUtenteViewModel_HiltModules.BindsModule.class,
          AulaInterattivaViewModel_HiltModules.BindsModule.class,
          AulaWebPageViewModel_HiltModules.BindsModule.class,
          AutoscuolaViewModel_HiltModules.BindsModule.class,
          CompilazioneSchedaViewModel_HiltModules.BindsModule.class,
          FaqViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ImageCropperViewModel_HiltModules.BindsModule.class,
          ImageViewerViewModel_HiltModules.BindsModule.class,
          InsertSelectBarcodeViewModel_HiltModules.BindsModule.class,
          LinguaViewModel_HiltModules.BindsModule.class,
          LoadingViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainScreenViewModel_HiltModules.BindsModule.class,
          MaterialeExtraViewModel_HiltModules.BindsModule.class,
          OpzioniSviluppatoreViewModel_HiltModules.BindsModule.class,
          PodcastPlayerViewModel_HiltModules.BindsModule.class,
          PodcastPlaylistViewModel_HiltModules.BindsModule.class,
          PrivacyUtenteViewModel_HiltModules.BindsModule.class,
          ProprietaAccountViewModel_HiltModules.BindsModule.class,
          QrScannerViewModel_HiltModules.BindsModule.class,
          QuizMainViewModel_HiltModules.BindsModule.class,
          RecuperoPasswordViewModel_HiltModules.BindsModule.class,
          RegistraCodiceViewModel_HiltModules.BindsModule.class,
          RipassoErroriViewModel_HiltModules.BindsModule.class,
          SchedaMinisterialeViewModel_HiltModules.BindsModule.class,
          ScriviciViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SidaMessengerViewModel_HiltModules.BindsModule.class,
          SplashScreenViewModel_HiltModules.BindsModule.class,
          StatisticheViewModel_HiltModules.BindsModule.class,
          VideoLezioniArgomentiViewModel_HiltModules.BindsModule.class,
          VideoLezioniSelezionateViewModel_HiltModules.BindsModule.class,
          VideoLezioniViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // ViewModelCBuilderModule binds this builder on ActivityRetainedC. The factory reaches it
    // through the activity creator entry point on ActivityC, which can see its parent's bindings.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder  {
    }
  }

  /**
   * Leaf component for views inside a fragment. Because it sits under FragmentC rather than
   * ActivityC, these views can also use fragment bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * ViewWithFragmentCBuilderModule binds this builder inside FragmentC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder  {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          DaoModule.class,
          FirebaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          MobileMgrModules.class,
          NetworkManager.class,
          RoomModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          UtilsModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements SidaQuizAppApp_GeneratedInjector, FirebaseNotificationServicesEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * Installed in ActivityRetainedC. Naming ActivityC as a subcomponent makes it a child there, and
   * the binding lets callers ask for the Hilt-level ActivityComponentBuilder instead of
   * ActivityC.Builder.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Pure aliasing with no code of its own: each request for ActivityComponentBuilder yields a
     * new ActivityC.Builder, since subcomponent builders are unscoped.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, linking ActivityRetainedC as its child and satisfying the root's
   * ActivityRetainedComponentBuilderEntryPoint.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, which is why services get a component directly under the root rather
   * than under an activity.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityC, so views attached to an activity get a component under that activity.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, so a view model's component has a parent
   * that outlives configuration changes, as the view model itself does.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, making each FragmentC a child of the activity component it is created
   * from.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC rather than ActivityC; this placement is what puts ViewWithFragmentC
   * under a fragment.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
