/*
 * Builds the app's object graph from five modules and hands it out through activity injection.
 * Builder.build() checks the modules and calls the constructor, which runs initialize to fill
 * every provider field. Most of those providers are wrapped so each object is made once and then
 * shared: the Retrofit API, the database and its DAOs, Utils, Context, and a Picasso instance fed
 * by a file, cache, OkHttp client and downloader chain. inject(App) gives the App a dispatching
 * injector whose map ties ten activity classes to factories for per-activity subcomponents. Each
 * subcomponent builds new repositories, view models and view model factories on every injection,
 * filling them with the shared singletons of the enclosing component.
 */
package com.allelia.chakkuthara.di.component;

import android.app.Application;
import android.content.Context;

import com.allelia.chakkuthara.App;
import com.allelia.chakkuthara.App_MembersInjector;
import com.allelia.chakkuthara.data.remote.ApiInterface;
import com.allelia.chakkuthara.di.module.AppModule;
import com.allelia.chakkuthara.di.module.AppModule_ProvideAboutFamilyDaoFactory;
import com.allelia.chakkuthara.di.module.AppModule_ProvideAnnoouncementDaoFactory;
import com.allelia.chakkuthara.di.module.AppModule_ProvideApplicationFactory;
import com.allelia.chakkuthara.di.module.AppModule_ProvideCommitteeDaoFactory;
import com.allelia.chakkuthara.di.module.AppModule_ProvideFamilyDaoFactory;
import com.allelia.chakkuthara.di.module.AppModule_ProvideFlashnewsDaoFactory;
import com.allelia.chakkuthara.di.module.AppModule_ProvideHistoryDaoFactory;
import com.allelia.chakkuthara.di.module.AppModule_ProvideMembersDaoFactory;
import com.allelia.chakkuthara.di.module.AppModule_ProvidePublicationsAppDatabaseFactory;
import com.allelia.chakkuthara.di.module.AppModule_ProvideUtilsFactory;
import com.allelia.chakkuthara.di.module.BuildersModule_ContributeAboutFamily;
import com.allelia.chakkuthara.di.module.BuildersModule_ContributeAnnouncement;
import com.allelia.chakkuthara.di.module.BuildersModule_ContributeCameraActivity;
import com.allelia.chakkuthara.di.module.BuildersModule_ContributeCommittee;
import com.allelia.chakkuthara.di.module.BuildersModule_ContributeDashboard;
import com.allelia.chakkuthara.di.module.BuildersModule_ContributeDirectory;
import com.allelia.chakkuthara.di.module.BuildersModule_ContributeFamilyDetails;
import com.allelia.chakkuthara.di.module.BuildersModule_ContributeFamilyMemberDetails;
import com.allelia.chakkuthara.di.module.BuildersModule_ContributeHistoryActivity;
import com.allelia.chakkuthara.di.module.BuildersModule_ContributeLocationsActivity;
import com.allelia.chakkuthara.di.module.ContextModule;
import com.allelia.chakkuthara.di.module.ContextModule_ContextFactory;
import com.allelia.chakkuthara.di.module.NetModule;
import com.allelia.chakkuthara.di.module.NetModule_ProvidesApiInterfaceFactory;
import com.allelia.chakkuthara.di.module.NetModule_ProvidesRetrofitFactory;
import com.allelia.chakkuthara.di.module.OkHttpClientModule;
import com.allelia.chakkuthara.di.module.OkHttpClientModule_CacheFactory;
import com.allelia.chakkuthara.di.module.OkHttpClientModule_FileFactory;
import com.allelia.chakkuthara.di.module.OkHttpClientModule_OkHttp3DownloaderFactory;
import com.allelia.chakkuthara.di.module.OkHttpClientModule_OkHttpClientFactory;
import com.allelia.chakkuthara.di.module.PicassoModule;
import com.allelia.chakkuthara.di.module.PicassoModule_PicassoFactory;
import com.allelia.chakkuthara.persistance.dao.AboutFamilyDao;
import com.allelia.chakkuthara.persistance.dao.AnnouncementDao;
import com.allelia.chakkuthara.persistance.dao.CommitteeDao;
import com.allelia.chakkuthara.persistance.dao.FamilyDao;
import com.allelia.chakkuthara.persistance.dao.FlashnewsDao;
import com.allelia.chakkuthara.persistance.dao.HistoryDao;
import com.allelia.chakkuthara.persistance.dao.MembersDao;
import com.allelia.chakkuthara.persistance.local.AppDatabase;
import com.allelia.chakkuthara.persistance.repository.AboutFamilyRepository;
import com.allelia.chakkuthara.persistance.repository.AnnouncementRepository;
import com.allelia.chakkuthara.persistance.repository.CommitteeRepository;
import com.allelia.chakkuthara.persistance.repository.DirectoryRepository;
import com.allelia.chakkuthara.persistance.repository.FlashnewsRepository;
import com.allelia.chakkuthara.persistance.repository.HistoryRepository;
import com.allelia.chakkuthara.ui.activities.Aboutfamily;
import com.allelia.chakkuthara.ui.activities.Aboutfamily_MembersInjector;
import com.allelia.chakkuthara.ui.activities.Committee;
import com.allelia.chakkuthara.ui.activities.Committee_MembersInjector;
import com.allelia.chakkuthara.ui.activities.Dashboard;
import com.allelia.chakkuthara.ui.activities.Dashboard_MembersInjector;
import com.allelia.chakkuthara.ui.activities.Directory;
import com.allelia.chakkuthara.ui.activities.Directory_MembersInjector;
import com.allelia.chakkuthara.ui.activities.FamilyDetails;
import com.allelia.chakkuthara.ui.activities.FamilyDetails_MembersInjector;
import com.allelia.chakkuthara.ui.activities.FamilyMemberDetails;
import com.allelia.chakkuthara.ui.activities.FamilyMemberDetails_MembersInjector;
import com.allelia.chakkuthara.ui.activities.LocationsActivity;
import com.allelia.chakkuthara.ui.activities.LocationsActivity_MembersInjector;
import com.allelia.chakkuthara.ui.activities.Message;
import com.allelia.chakkuthara.ui.activities.Message_MembersInjector;
import com.allelia.chakkuthara.ui.activities.Notification;
import com.allelia.chakkuthara.ui.activities.Notification_MembersInjector;
import com.allelia.chakkuthara.ui.viewmodel.AboutFamilyViewModel;
import com.allelia.chakkuthara.ui.viewmodel.AnnouncementViewModel;
import com.allelia.chakkuthara.ui.viewmodel.CommitteeViewModel;
import com.allelia.chakkuthara.ui.viewmodel.DirectoryViewModel;
import com.allelia.chakkuthara.ui.viewmodel.FamilyDetailsViewModel;
import com.allelia.chakkuthara.ui.viewmodel.FamilyMemberViewModel;
import com.allelia.chakkuthara.ui.viewmodel.FlashnewsViewModel;
import com.allelia.chakkuthara.ui.viewmodel.HistoryViewModel;
import com.allelia.chakkuthara.ui.viewmodel.LocationsViewModel;
import com.allelia.chakkuthara.ui.viewmodelfactory.AboutFamilyViewModelFactory;
import com.allelia.chakkuthara.ui.viewmodelfactory.AnnouncementViewModelFactory;
import com.allelia.chakkuthara.ui.viewmodelfactory.CommitteeViewModelFactory;
import com.allelia.chakkuthara.ui.viewmodelfactory.DirectoryViewModelFactory;
import com.allelia.chakkuthara.ui.viewmodelfactory.FamilyDetailsViewModelFactory;
import com.allelia.chakkuthara.ui.viewmodelfactory.FamilyMemberViewModelFactory;
import com.allelia.chakkuthara.ui.viewmodelfactory.FlashnewsViewModelFactory;
import com.allelia.chakkuthara.ui.viewmodelfactory.HistoryViewModelFactory;
import com.allelia.chakkuthara.ui.viewmodelfactory.LocationsViewModelFactory;
import com.allelia.chakkuthara.utils.CameraActivity;
import com.allelia.chakkuthara.utils.CameraActivity_MembersInjector;
import com.allelia.chakkuthara.utils.Utils;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.io.File;
import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Both suppressions cover the raw Provider casts in the injector map. Each field is typed to one
 * specific subcomponent factory, but the map's value type is a provider of the general
 * AndroidInjector.Factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Built once from the Retrofit provider, then handed to every repository that any subcomponent
  // creates.
  private Provider<ApiInterface> providesApiInterfaceProvider;

  // Read only by the database provider below. Nothing else in this component asks for the
  // Application directly.
  private Provider<Application> provideApplicationProvider;

  // The single database that all DAO providers read from, so every DAO comes from this one
  // instance.
  private Provider<AppDatabase> providePublicationsAppDatabaseProvider;

  private Provider<MembersDao> provideMembersDaoProvider;

  private Provider<FamilyDao> provideFamilyDaoProvider;

  // Supplies Context both to every repository and to the Picasso provider.
  private Provider<Context> contextProvider;

  // The same Utils object goes into every repository and is also injected straight into several
  // activities. An activity and its repository therefore hold the identical instance.
  private Provider<Utils> provideUtilsProvider;

  private Provider<FlashnewsDao> provideFlashnewsDaoProvider;

  private Provider<CommitteeDao> provideCommitteeDaoProvider;

  private Provider<AboutFamilyDao> provideAboutFamilyDaoProvider;

  private Provider<HistoryDao> provideHistoryDaoProvider;

  // First link of the image-loading chain: file, then cache, then OkHttp client, then downloader,
  // then Picasso.
  private Provider<File> fileProvider;

  private Provider<Cache> cacheProvider;

  // In the shown wiring this client feeds only the Picasso downloader. The Retrofit provider is
  // created from NetModule alone.
  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<OkHttp3Downloader> okHttp3DownloaderProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<AnnouncementDao> provideAnnoouncementDaoProvider;

  // Must be assigned before the API interface provider, because that provider's factory is created
  // with a reference to this one.
  private Provider<Retrofit> providesRetrofitProvider;

  // These ten providers are not wrapped in DoubleCheck. Each get() returns a new factory object,
  // which holds no state of its own.
  private Provider<BuildersModule_ContributeAnnouncement.NotificationSubcomponent.Factory> notificationSubcomponentFactoryProvider;

  private Provider<BuildersModule_ContributeDashboard.DashboardSubcomponent.Factory> dashboardSubcomponentFactoryProvider;

  private Provider<BuildersModule_ContributeCommittee.CommitteeSubcomponent.Factory> committeeSubcomponentFactoryProvider;

  private Provider<BuildersModule_ContributeLocationsActivity.LocationsActivitySubcomponent.Factory> locationsActivitySubcomponentFactoryProvider;

  private Provider<BuildersModule_ContributeDirectory.DirectorySubcomponent.Factory> directorySubcomponentFactoryProvider;

  private Provider<BuildersModule_ContributeFamilyDetails.FamilyDetailsSubcomponent.Factory> familyDetailsSubcomponentFactoryProvider;

  private Provider<BuildersModule_ContributeAboutFamily.AboutfamilySubcomponent.Factory> aboutfamilySubcomponentFactoryProvider;

  private Provider<BuildersModule_ContributeFamilyMemberDetails.FamilyMemberDetailsSubcomponent.Factory> familyMemberDetailsSubcomponentFactoryProvider;

  private Provider<BuildersModule_ContributeHistoryActivity.MessageSubcomponent.Factory> messageSubcomponentFactoryProvider;

  private Provider<BuildersModule_ContributeCameraActivity.CameraActivitySubcomponent.Factory> cameraActivitySubcomponentFactoryProvider;

  // All wiring happens in initialize. Until it returns, every provider field is null and no
  // injection can work.
  private DaggerAppComponent(AppModule appModuleParam, NetModule netModuleParam,
      PicassoModule picassoModuleParam, ContextModule contextModuleParam,
      OkHttpClientModule okHttpClientModuleParam) {
    initialize(appModuleParam, netModuleParam, picassoModuleParam, contextModuleParam, okHttpClientModuleParam);

  }

  // The only public way to obtain a component. See Builder.build() for which modules are required.
  public static Builder builder() {
    return new Builder();
  }

  // Rebuilt on every call and never cached. The expected size of 10 matches the ten put calls:
  // Notification, Dashboard, Committee, LocationsActivity, Directory, FamilyDetails, Aboutfamily,
  // FamilyMemberDetails, Message and CameraActivity. Adding an activity means adding both a
  // provider field and a put here, and ideally raising the size hint.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(10).put(Notification.class, (Provider) notificationSubcomponentFactoryProvider).put(Dashboard.class, (Provider) dashboardSubcomponentFactoryProvider).put(Committee.class, (Provider) committeeSubcomponentFactoryProvider).put(LocationsActivity.class, (Provider) locationsActivitySubcomponentFactoryProvider).put(Directory.class, (Provider) directorySubcomponentFactoryProvider).put(FamilyDetails.class, (Provider) familyDetailsSubcomponentFactoryProvider).put(Aboutfamily.class, (Provider) aboutfamilySubcomponentFactoryProvider).put(FamilyMemberDetails.class, (Provider) familyMemberDetailsSubcomponentFactoryProvider).put(Message.class, (Provider) messageSubcomponentFactoryProvider).put(CameraActivity.class, (Provider) cameraActivitySubcomponentFactoryProvider).build();
  }

  // The second map, keyed by String, is empty, so every lookup goes through the class-keyed map
  // above. Each call yields a new injector object that wraps a new map.
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Assignment order matters wherever one provider is passed to another factory's create. That
  // factory keeps the reference it was given, so if the source field were still null at that
  // moment, a later get() would fail.
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final NetModule netModuleParam,
      final PicassoModule picassoModuleParam, final ContextModule contextModuleParam,
      final OkHttpClientModule okHttpClientModuleParam) {
    // Each anonymous provider returns a fresh NotificationSubcomponentFactory. These providers
    // depend on no other field, so their position before the module-backed providers is free.
    this.notificationSubcomponentFactoryProvider = new Provider<BuildersModule_ContributeAnnouncement.NotificationSubcomponent.Factory>() {
      @Override
      public BuildersModule_ContributeAnnouncement.NotificationSubcomponent.Factory get() {
        return new NotificationSubcomponentFactory();
      }
    };
    this.dashboardSubcomponentFactoryProvider = new Provider<BuildersModule_ContributeDashboard.DashboardSubcomponent.Factory>() {
      @Override
      public BuildersModule_ContributeDashboard.DashboardSubcomponent.Factory get() {
        return new DashboardSubcomponentFactory();
      }
    };
    this.committeeSubcomponentFactoryProvider = new Provider<BuildersModule_ContributeCommittee.CommitteeSubcomponent.Factory>() {
      @Override
      public BuildersModule_ContributeCommittee.CommitteeSubcomponent.Factory get() {
        return new CommitteeSubcomponentFactory();
      }
    };
    this.locationsActivitySubcomponentFactoryProvider = new Provider<BuildersModule_ContributeLocationsActivity.LocationsActivitySubcomponent.Factory>() {
      @Override
      public BuildersModule_ContributeLocationsActivity.LocationsActivitySubcomponent.Factory get() {
        return new LocationsActivitySubcomponentFactory();
      }
    };
    this.directorySubcomponentFactoryProvider = new Provider<BuildersModule_ContributeDirectory.DirectorySubcomponent.Factory>() {
      @Override
      public BuildersModule_ContributeDirectory.DirectorySubcomponent.Factory get() {
        return new DirectorySubcomponentFactory();
      }
    };
    this.familyDetailsSubcomponentFactoryProvider = new Provider<BuildersModule_ContributeFamilyDetails.FamilyDetailsSubcomponent.Factory>() {
      @Override
      public BuildersModule_ContributeFamilyDetails.FamilyDetailsSubcomponent.Factory get() {
        return new FamilyDetailsSubcomponentFactory();
      }
    };
    this.aboutfamilySubcomponentFactoryProvider = new Provider<BuildersModule_ContributeAboutFamily.AboutfamilySubcomponent.Factory>() {
      @Override
      public BuildersModule_ContributeAboutFamily.AboutfamilySubcomponent.Factory get() {
        return new AboutfamilySubcomponentFactory();
      }
    };
    this.familyMemberDetailsSubcomponentFactoryProvider = new Provider<BuildersModule_ContributeFamilyMemberDetails.FamilyMemberDetailsSubcomponent.Factory>() {
      @Override
      public BuildersModule_ContributeFamilyMemberDetails.FamilyMemberDetailsSubcomponent.Factory get(
          ) {
        return new FamilyMemberDetailsSubcomponentFactory();
      }
    };
    this.messageSubcomponentFactoryProvider = new Provider<BuildersModule_ContributeHistoryActivity.MessageSubcomponent.Factory>() {
      @Override
      public BuildersModule_ContributeHistoryActivity.MessageSubcomponent.Factory get() {
        return new MessageSubcomponentFactory();
      }
    };
    // Last of the ten subcomponent factory providers. Only objects registered in the injector map
    // can reach them.
    this.cameraActivitySubcomponentFactoryProvider = new Provider<BuildersModule_ContributeCameraActivity.CameraActivitySubcomponent.Factory>() {
      @Override
      public BuildersModule_ContributeCameraActivity.CameraActivitySubcomponent.Factory get() {
        return new CameraActivitySubcomponentFactory();
      }
    };
    // DoubleCheck makes the first get() call the module and cache the result; every later get()
    // returns that cached object. Context comes first because the Picasso provider below is built
    // from it.
    this.contextProvider = DoubleCheck.provider(ContextModule_ContextFactory.create(contextModuleParam));
    // Retrofit takes nothing from this component except its module, so it can be set up ahead of
    // anything else in the network group.
    this.providesRetrofitProvider = DoubleCheck.provider(NetModule_ProvidesRetrofitFactory.create(netModuleParam));
    // Uses providesRetrofitProvider, which must already be assigned. The first API request
    // therefore also creates Retrofit once.
    this.providesApiInterfaceProvider = DoubleCheck.provider(NetModule_ProvidesApiInterfaceFactory.create(netModuleParam, providesRetrofitProvider));
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    // Depends on provideApplicationProvider from the line above. The database opens only when a
    // DAO or repository is first requested.
    this.providePublicationsAppDatabaseProvider = DoubleCheck.provider(AppModule_ProvidePublicationsAppDatabaseFactory.create(appModuleParam, provideApplicationProvider));
    // Like every DAO provider below, this one is built from the single database provider, so every
    // DAO shares one database object.
    this.provideAnnoouncementDaoProvider = DoubleCheck.provider(AppModule_ProvideAnnoouncementDaoFactory.create(appModuleParam, providePublicationsAppDatabaseProvider));
    this.provideUtilsProvider = DoubleCheck.provider(AppModule_ProvideUtilsFactory.create(appModuleParam));
    this.fileProvider = DoubleCheck.provider(OkHttpClientModule_FileFactory.create(okHttpClientModuleParam));
    // The chain runs lazily. The first picassoProvider.get() calls the downloader, which calls the
    // client, which calls the cache, which calls the file, each computed once. A second Picasso
    // request runs no module method at all.
    this.cacheProvider = DoubleCheck.provider(OkHttpClientModule_CacheFactory.create(okHttpClientModuleParam, fileProvider));
    this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientModule_OkHttpClientFactory.create(okHttpClientModuleParam, cacheProvider));
    this.okHttp3DownloaderProvider = DoubleCheck.provider(OkHttpClientModule_OkHttp3DownloaderFactory.create(okHttpClientModuleParam, okHttpClientProvider));
    // Uses contextProvider and okHttp3DownloaderProvider, so both must be assigned above this
    // line.
    this.picassoProvider = DoubleCheck.provider(PicassoModule_PicassoFactory.create(picassoModuleParam, contextProvider, okHttp3DownloaderProvider));
    // The DAO providers from here on depend only on the database provider. Their order among
    // themselves is free.
    this.provideFlashnewsDaoProvider = DoubleCheck.provider(AppModule_ProvideFlashnewsDaoFactory.create(appModuleParam, providePublicationsAppDatabaseProvider));
    this.provideMembersDaoProvider = DoubleCheck.provider(AppModule_ProvideMembersDaoFactory.create(appModuleParam, providePublicationsAppDatabaseProvider));
    this.provideFamilyDaoProvider = DoubleCheck.provider(AppModule_ProvideFamilyDaoFactory.create(appModuleParam, providePublicationsAppDatabaseProvider));
    this.provideCommitteeDaoProvider = DoubleCheck.provider(AppModule_ProvideCommitteeDaoFactory.create(appModuleParam, providePublicationsAppDatabaseProvider));
    this.provideAboutFamilyDaoProvider = DoubleCheck.provider(AppModule_ProvideAboutFamilyDaoFactory.create(appModuleParam, providePublicationsAppDatabaseProvider));
    // HistoryDao is read only by the Message subcomponent's repository.
    this.provideHistoryDaoProvider = DoubleCheck.provider(AppModule_ProvideHistoryDaoFactory.create(appModuleParam, providePublicationsAppDatabaseProvider));
  }

  // The single entry point on AppComponent. It is expected to run before any activity asks the App
  // for injection, since the dispatching injector is set here.
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  // Each call builds a new dispatching injector, including a new map, and stores it in the App's
  // field. It returns the same instance it received.
  private App injectApp(App instance) {
    App_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  // Builds the subcomponent for one Notification activity. A null activity throws a
  // NullPointerException before any object is created.
  private final class NotificationSubcomponentFactory implements BuildersModule_ContributeAnnouncement.NotificationSubcomponent.Factory {
    @Override
    public BuildersModule_ContributeAnnouncement.NotificationSubcomponent create(Notification notification) {
      Preconditions.checkNotNull(notification);
      return new NotificationSubcomponentImpl(notification);
    }
  }

  // Holds no fields. Every inject call rebuilds the repository, view model and factory chain from
  // scratch.
  private final class NotificationSubcomponentImpl implements BuildersModule_ContributeAnnouncement.NotificationSubcomponent {
    private NotificationSubcomponentImpl(Notification notificationParam) {

    }

    /**
     * A new repository on each call. Its four arguments come from the enclosing component's cached
     * providers, so the Context, API, AnnouncementDao and Utils are shared across all
     * repositories.
     */
    private AnnouncementRepository getAnnouncementRepository() {
      return new AnnouncementRepository(DaggerAppComponent.this.contextProvider.get(), DaggerAppComponent.this.providesApiInterfaceProvider.get(), DaggerAppComponent.this.provideAnnoouncementDaoProvider.get(), DaggerAppComponent.this.provideUtilsProvider.get());
    }

    /**
     * The view model is created here directly, not through a lifecycle store. Each injection gets
     * a distinct object that wraps a distinct repository.
     */
    private AnnouncementViewModel getAnnouncementViewModel() {
      return new AnnouncementViewModel(getAnnouncementRepository());
    }

    /**
     * The factory wraps the ready-made view model built one step earlier. Presumably the activity
     * obtains it through this factory.
     */
    private AnnouncementViewModelFactory getAnnouncementViewModelFactory() {
      return new AnnouncementViewModelFactory(getAnnouncementViewModel());
    }

    @Override
    public void inject(Notification notification) {
      injectNotification(notification);
    }

    /**
     * Sets two members on the activity: a new view model factory and the shared Picasso. The first
     * Picasso request here may trigger the whole file, cache and client chain.
     */
    private Notification injectNotification(Notification instance) {
      Notification_MembersInjector.injectAnnouncementViewModelFactory(instance, getAnnouncementViewModelFactory());
      Notification_MembersInjector.injectPicasso(instance, DaggerAppComponent.this.picassoProvider.get());
      return instance;
    }
  }

  private final class DashboardSubcomponentFactory implements BuildersModule_ContributeDashboard.DashboardSubcomponent.Factory {
    @Override
    public BuildersModule_ContributeDashboard.DashboardSubcomponent create(Dashboard dashboard) {
      Preconditions.checkNotNull(dashboard);
      return new DashboardSubcomponentImpl(dashboard);
    }
  }

  // Dashboard gets three view model factories. Two of them need a DirectoryRepository.
  private final class DashboardSubcomponentImpl implements BuildersModule_ContributeDashboard.DashboardSubcomponent {
    private DashboardSubcomponentImpl(Dashboard dashboardParam) {

    }

    /**
     * Reads FlashnewsDao from the shared provider. The repository itself is new on each call.
     */
    private FlashnewsRepository getFlashnewsRepository() {
      return new FlashnewsRepository(DaggerAppComponent.this.contextProvider.get(), DaggerAppComponent.this.providesApiInterfaceProvider.get(), DaggerAppComponent.this.provideFlashnewsDaoProvider.get(), DaggerAppComponent.this.provideUtilsProvider.get());
    }

    private FlashnewsViewModel getFlashnewsViewModel() {
      return new FlashnewsViewModel(getFlashnewsRepository());
    }

    private FlashnewsViewModelFactory getFlashnewsViewModelFactory() {
      return new FlashnewsViewModelFactory(getFlashnewsViewModel());
    }

    /**
     * Called once by getFamilyMemberViewModel and once by getDirectoryViewModel within the same
     * injection. Dashboard therefore holds two separate DirectoryRepository objects over the same
     * MembersDao and FamilyDao singletons.
     */
    private DirectoryRepository getDirectoryRepository() {
      return new DirectoryRepository(DaggerAppComponent.this.contextProvider.get(), DaggerAppComponent.this.providesApiInterfaceProvider.get(), DaggerAppComponent.this.provideMembersDaoProvider.get(), DaggerAppComponent.this.provideFamilyDaoProvider.get(), DaggerAppComponent.this.provideUtilsProvider.get());
    }

    /**
     * Wraps a new DirectoryRepository, distinct from the one used by the DirectoryViewModel.
     */
    private FamilyMemberViewModel getFamilyMemberViewModel() {
      return new FamilyMemberViewModel(getDirectoryRepository());
    }

    private FamilyMemberViewModelFactory getFamilyMemberViewModelFactory() {
      return new FamilyMemberViewModelFactory(getFamilyMemberViewModel());
    }

    /**
     * Gets its own DirectoryRepository through a second call to getDirectoryRepository.
     */
    private DirectoryViewModel getDirectoryViewModel() {
      return new DirectoryViewModel(getDirectoryRepository());
    }

    private DirectoryViewModelFactory getDirectoryViewModelFactory() {
      return new DirectoryViewModelFactory(getDirectoryViewModel());
    }

    @Override
    public void inject(Dashboard dashboard) {
      injectDashboard(dashboard);
    }

    /**
     * Each injector call sets one member from an object made on the spot or from a singleton. No
     * injected value depends on another, so their order does not matter. Picasso here is the same
     * object given to every other activity.
     */
    private Dashboard injectDashboard(Dashboard instance) {
      Dashboard_MembersInjector.injectFlashnewsViewModelFactory(instance, getFlashnewsViewModelFactory());
      Dashboard_MembersInjector.injectPicasso(instance, DaggerAppComponent.this.picassoProvider.get());
      Dashboard_MembersInjector.injectFamilyMemberViewModelFactory(instance, getFamilyMemberViewModelFactory());
      Dashboard_MembersInjector.injectDirectoryViewModelFactory(instance, getDirectoryViewModelFactory());
      return instance;
    }
  }

  private final class CommitteeSubcomponentFactory implements BuildersModule_ContributeCommittee.CommitteeSubcomponent.Factory {
    @Override
    public BuildersModule_ContributeCommittee.CommitteeSubcomponent create(Committee committee) {
      Preconditions.checkNotNull(committee);
      return new CommitteeSubcomponentImpl(committee);
    }
  }

  // The Committee chain uses only CommitteeDao plus the shared Context, API and Utils. No Picasso
  // is injected.
  private final class CommitteeSubcomponentImpl implements BuildersModule_ContributeCommittee.CommitteeSubcomponent {
    private CommitteeSubcomponentImpl(Committee committeeParam) {

    }

    /**
     * Same shape as the other repository getters: a new object over shared singletons.
     */
    private CommitteeRepository getCommitteeRepository() {
      return new CommitteeRepository(DaggerAppComponent.this.contextProvider.get(), DaggerAppComponent.this.providesApiInterfaceProvider.get(), DaggerAppComponent.this.provideCommitteeDaoProvider.get(), DaggerAppComponent.this.provideUtilsProvider.get());
    }

    private CommitteeViewModel getCommitteeViewModel() {
      return new CommitteeViewModel(getCommitteeRepository());
    }

    private CommitteeViewModelFactory getCommitteeViewModelFactory() {
      return new CommitteeViewModelFactory(getCommitteeViewModel());
    }

    @Override
    public void inject(Committee committee) {
      injectCommittee(committee);
    }

    /**
     * Only the view model factory is injected. Committee receives no Picasso and no Utils from
     * this component.
     */
    private Committee injectCommittee(Committee instance) {
      Committee_MembersInjector.injectCommitteeViewModelFactory(instance, getCommitteeViewModelFactory());
      return instance;
    }
  }

  private final class LocationsActivitySubcomponentFactory implements BuildersModule_ContributeLocationsActivity.LocationsActivitySubcomponent.Factory {
    @Override
    public BuildersModule_ContributeLocationsActivity.LocationsActivitySubcomponent create(LocationsActivity locationsActivity) {
      Preconditions.checkNotNull(locationsActivity);
      return new LocationsActivitySubcomponentImpl(locationsActivity);
    }
  }

  // Reuses the directory data: LocationsViewModel is built over a DirectoryRepository, like the
  // directory screens.
  private final class LocationsActivitySubcomponentImpl implements BuildersModule_ContributeLocationsActivity.LocationsActivitySubcomponent {
    private LocationsActivitySubcomponentImpl(LocationsActivity locationsActivityParam) {

    }

    /**
     * Builds its repository from the same MembersDao and FamilyDao as the Dashboard and Directory
     * subcomponents.
     */
    private DirectoryRepository getDirectoryRepository() {
      return new DirectoryRepository(DaggerAppComponent.this.contextProvider.get(), DaggerAppComponent.this.providesApiInterfaceProvider.get(), DaggerAppComponent.this.provideMembersDaoProvider.get(), DaggerAppComponent.this.provideFamilyDaoProvider.get(), DaggerAppComponent.this.provideUtilsProvider.get());
    }

    private LocationsViewModel getLocationsViewModel() {
      return new LocationsViewModel(getDirectoryRepository());
    }

    private LocationsViewModelFactory getLocationsViewModelFactory() {
      return new LocationsViewModelFactory(getLocationsViewModel());
    }

    @Override
    public void inject(LocationsActivity locationsActivity) {
      injectLocationsActivity(locationsActivity);
    }

    /**
     * Utils injected here is the very object passed into the repository a line earlier, since both
     * read provideUtilsProvider.
     */
    private LocationsActivity injectLocationsActivity(LocationsActivity instance) {
      LocationsActivity_MembersInjector.injectLocationsViewModelFactory(instance, getLocationsViewModelFactory());
      LocationsActivity_MembersInjector.injectPicasso(instance, DaggerAppComponent.this.picassoProvider.get());
      LocationsActivity_MembersInjector.injectUtils(instance, DaggerAppComponent.this.provideUtilsProvider.get());
      return instance;
    }
  }

  private final class DirectorySubcomponentFactory implements BuildersModule_ContributeDirectory.DirectorySubcomponent.Factory {
    @Override
    public BuildersModule_ContributeDirectory.DirectorySubcomponent create(Directory directory) {
      Preconditions.checkNotNull(directory);
      return new DirectorySubcomponentImpl(directory);
    }
  }

  // Directory's subcomponent builds one DirectoryRepository per injection, unlike Dashboard, which
  // builds two.
  private final class DirectorySubcomponentImpl implements BuildersModule_ContributeDirectory.DirectorySubcomponent {
    private DirectorySubcomponentImpl(Directory directoryParam) {

    }

    /**
     * Each getDirectoryRepository in the subcomponents builds an identical object graph. A change
     * to the DirectoryRepository constructor must be mirrored in all five.
     */
    private DirectoryRepository getDirectoryRepository() {
      return new DirectoryRepository(DaggerAppComponent.this.contextProvider.get(), DaggerAppComponent.this.providesApiInterfaceProvider.get(), DaggerAppComponent.this.provideMembersDaoProvider.get(), DaggerAppComponent.this.provideFamilyDaoProvider.get(), DaggerAppComponent.this.provideUtilsProvider.get());
    }

    private DirectoryViewModel getDirectoryViewModel() {
      return new DirectoryViewModel(getDirectoryRepository());
    }

    private DirectoryViewModelFactory getDirectoryViewModelFactory() {
      return new DirectoryViewModelFactory(getDirectoryViewModel());
    }

    @Override
    public void inject(Directory directory) {
      injectDirectory(directory);
    }

    /**
     * Three members set: the view model factory, the shared Picasso and the shared Utils.
     */
    private Directory injectDirectory(Directory instance) {
      Directory_MembersInjector.injectDirectoryViewModelFactory(instance, getDirectoryViewModelFactory());
      Directory_MembersInjector.injectPicasso(instance, DaggerAppComponent.this.picassoProvider.get());
      Directory_MembersInjector.injectUtils(instance, DaggerAppComponent.this.provideUtilsProvider.get());
      return instance;
    }
  }

  private final class FamilyDetailsSubcomponentFactory implements BuildersModule_ContributeFamilyDetails.FamilyDetailsSubcomponent.Factory {
    @Override
    public BuildersModule_ContributeFamilyDetails.FamilyDetailsSubcomponent create(FamilyDetails familyDetails) {
      Preconditions.checkNotNull(familyDetails);
      return new FamilyDetailsSubcomponentImpl(familyDetails);
    }
  }

  // FamilyDetails gets its own view model type over the same directory repository shape.
  private final class FamilyDetailsSubcomponentImpl implements BuildersModule_ContributeFamilyDetails.FamilyDetailsSubcomponent {
    private FamilyDetailsSubcomponentImpl(FamilyDetails familyDetailsParam) {

    }

    private DirectoryRepository getDirectoryRepository() {
      return new DirectoryRepository(DaggerAppComponent.this.contextProvider.get(), DaggerAppComponent.this.providesApiInterfaceProvider.get(), DaggerAppComponent.this.provideMembersDaoProvider.get(), DaggerAppComponent.this.provideFamilyDaoProvider.get(), DaggerAppComponent.this.provideUtilsProvider.get());
    }

    private FamilyDetailsViewModel getFamilyDetailsViewModel() {
      return new FamilyDetailsViewModel(getDirectoryRepository());
    }

    private FamilyDetailsViewModelFactory getFamilyDetailsViewModelFactory() {
      return new FamilyDetailsViewModelFactory(getFamilyDetailsViewModel());
    }

    @Override
    public void inject(FamilyDetails familyDetails) {
      injectFamilyDetails(familyDetails);
    }

    /**
     * Same three-member pattern as Directory and LocationsActivity. Only the view model factory is
     * new per injection.
     */
    private FamilyDetails injectFamilyDetails(FamilyDetails instance) {
      FamilyDetails_MembersInjector.injectFamilyDetailsViewModelFactory(instance, getFamilyDetailsViewModelFactory());
      FamilyDetails_MembersInjector.injectPicasso(instance, DaggerAppComponent.this.picassoProvider.get());
      FamilyDetails_MembersInjector.injectUtils(instance, DaggerAppComponent.this.provideUtilsProvider.get());
      return instance;
    }
  }

  private final class AboutfamilySubcomponentFactory implements BuildersModule_ContributeAboutFamily.AboutfamilySubcomponent.Factory {
    @Override
    public BuildersModule_ContributeAboutFamily.AboutfamilySubcomponent create(Aboutfamily aboutfamily) {
      Preconditions.checkNotNull(aboutfamily);
      return new AboutfamilySubcomponentImpl(aboutfamily);
    }
  }

  // Aboutfamily's chain is built over AboutFamilyDao and nothing from the directory tables.
  private final class AboutfamilySubcomponentImpl implements BuildersModule_ContributeAboutFamily.AboutfamilySubcomponent {
    private AboutfamilySubcomponentImpl(Aboutfamily aboutfamilyParam) {

    }

    private AboutFamilyRepository getAboutFamilyRepository() {
      return new AboutFamilyRepository(DaggerAppComponent.this.contextProvider.get(), DaggerAppComponent.this.providesApiInterfaceProvider.get(), DaggerAppComponent.this.provideAboutFamilyDaoProvider.get(), DaggerAppComponent.this.provideUtilsProvider.get());
    }

    private AboutFamilyViewModel getAboutFamilyViewModel() {
      return new AboutFamilyViewModel(getAboutFamilyRepository());
    }

    private AboutFamilyViewModelFactory getAboutFamilyViewModelFactory() {
      return new AboutFamilyViewModelFactory(getAboutFamilyViewModel());
    }

    @Override
    public void inject(Aboutfamily aboutfamily) {
      injectAboutfamily(aboutfamily);
    }

    /**
     * Only the view model factory is set. This activity receives no Picasso or Utils.
     */
    private Aboutfamily injectAboutfamily(Aboutfamily instance) {
      Aboutfamily_MembersInjector.injectAboutFamilyViewModelFactory(instance, getAboutFamilyViewModelFactory());
      return instance;
    }
  }

  private final class FamilyMemberDetailsSubcomponentFactory implements BuildersModule_ContributeFamilyMemberDetails.FamilyMemberDetailsSubcomponent.Factory {
    @Override
    public BuildersModule_ContributeFamilyMemberDetails.FamilyMemberDetailsSubcomponent create(FamilyMemberDetails familyMemberDetails) {
      Preconditions.checkNotNull(familyMemberDetails);
      return new FamilyMemberDetailsSubcomponentImpl(familyMemberDetails);
    }
  }

  // Shares FamilyMemberViewModel with Dashboard, yet builds its own instance over a new
  // DirectoryRepository.
  private final class FamilyMemberDetailsSubcomponentImpl implements BuildersModule_ContributeFamilyMemberDetails.FamilyMemberDetailsSubcomponent {
    private FamilyMemberDetailsSubcomponentImpl(FamilyMemberDetails familyMemberDetailsParam) {

    }

    private DirectoryRepository getDirectoryRepository() {
      return new DirectoryRepository(DaggerAppComponent.this.contextProvider.get(), DaggerAppComponent.this.providesApiInterfaceProvider.get(), DaggerAppComponent.this.provideMembersDaoProvider.get(), DaggerAppComponent.this.provideFamilyDaoProvider.get(), DaggerAppComponent.this.provideUtilsProvider.get());
    }

    private FamilyMemberViewModel getFamilyMemberViewModel() {
      return new FamilyMemberViewModel(getDirectoryRepository());
    }

    private FamilyMemberViewModelFactory getFamilyMemberViewModelFactory() {
      return new FamilyMemberViewModelFactory(getFamilyMemberViewModel());
    }

    @Override
    public void inject(FamilyMemberDetails familyMemberDetails) {
      injectFamilyMemberDetails(familyMemberDetails);
    }

    /**
     * The view model here is not the one Dashboard holds. Both are separate objects over the same
     * DAOs.
     */
    private FamilyMemberDetails injectFamilyMemberDetails(FamilyMemberDetails instance) {
      FamilyMemberDetails_MembersInjector.injectFamilyMemberViewModelFactory(instance, getFamilyMemberViewModelFactory());
      FamilyMemberDetails_MembersInjector.injectPicasso(instance, DaggerAppComponent.this.picassoProvider.get());
      FamilyMemberDetails_MembersInjector.injectUtils(instance, DaggerAppComponent.this.provideUtilsProvider.get());
      return instance;
    }
  }

  private final class MessageSubcomponentFactory implements BuildersModule_ContributeHistoryActivity.MessageSubcomponent.Factory {
    @Override
    public BuildersModule_ContributeHistoryActivity.MessageSubcomponent create(Message message) {
      Preconditions.checkNotNull(message);
      return new MessageSubcomponentImpl(message);
    }
  }

  // Serves the Message activity, with a chain built over HistoryDao.
  private final class MessageSubcomponentImpl implements BuildersModule_ContributeHistoryActivity.MessageSubcomponent {
    private MessageSubcomponentImpl(Message messageParam) {

    }

    /**
     * HistoryDao comes from the shared provider. The repository is new per injection.
     */
    private HistoryRepository getHistoryRepository() {
      return new HistoryRepository(DaggerAppComponent.this.contextProvider.get(), DaggerAppComponent.this.providesApiInterfaceProvider.get(), DaggerAppComponent.this.provideHistoryDaoProvider.get(), DaggerAppComponent.this.provideUtilsProvider.get());
    }

    private HistoryViewModel getHistoryViewModel() {
      return new HistoryViewModel(getHistoryRepository());
    }

    private HistoryViewModelFactory getHistoryViewModelFactory() {
      return new HistoryViewModelFactory(getHistoryViewModel());
    }

    @Override
    public void inject(Message message) {
      injectMessage(message);
    }

    /**
     * Only the history view model factory is injected.
     */
    private Message injectMessage(Message instance) {
      Message_MembersInjector.injectHistoryViewModelFactory(instance, getHistoryViewModelFactory());
      return instance;
    }
  }

  private final class CameraActivitySubcomponentFactory implements BuildersModule_ContributeCameraActivity.CameraActivitySubcomponent.Factory {
    @Override
    public BuildersModule_ContributeCameraActivity.CameraActivitySubcomponent create(CameraActivity cameraActivity) {
      Preconditions.checkNotNull(cameraActivity);
      return new CameraActivitySubcomponentImpl(cameraActivity);
    }
  }

  // The one subcomponent with no repository or view model. Injection only sets Picasso.
  private final class CameraActivitySubcomponentImpl implements BuildersModule_ContributeCameraActivity.CameraActivitySubcomponent {
    private CameraActivitySubcomponentImpl(CameraActivity cameraActivityParam) {

    }

    @Override
    public void inject(CameraActivity cameraActivity) {
      injectCameraActivity(cameraActivity);
    }

    /**
     * Sets the same Picasso singleton used by the other activities.
     */
    private CameraActivity injectCameraActivity(CameraActivity instance) {
      CameraActivity_MembersInjector.injectPicasso(instance, DaggerAppComponent.this.picassoProvider.get());
      return instance;
    }
  }

  // Holds the modules until build(). Every setter rejects null at once, so a null module fails at
  // the call site instead of inside build().
  public static final class Builder {
    private AppModule appModule;

    private NetModule netModule;

    private PicassoModule picassoModule;

    private ContextModule contextModule;

    private OkHttpClientModule okHttpClientModule;

    private Builder() {
    }

    /**
     * Required module: build() fails without it. A second call replaces the earlier value.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    /**
     * Optional. If it is never set, build() creates a default PicassoModule.
     */
    public Builder picassoModule(PicassoModule picassoModule) {
      this.picassoModule = Preconditions.checkNotNull(picassoModule);
      return this;
    }

    /**
     * Required, and the source of the Context used by Picasso and by every repository.
     */
    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    /**
     * Optional. If it is never set, build() creates a default OkHttpClientModule.
     */
    public Builder okHttpClientModule(OkHttpClientModule okHttpClientModule) {
      this.okHttpClientModule = Preconditions.checkNotNull(okHttpClientModule);
      return this;
    }

    /**
     * AppModule, NetModule and ContextModule must be set, or checkBuilderRequirement throws an
     * IllegalStateException. For example,
     * builder().appModule(a).netModule(n).contextModule(c).build() succeeds with default Picasso
     * and OkHttp modules, while leaving out contextModule fails on the ContextModule check.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(netModule, NetModule.class);
      // The default is written back into the Builder field. A second build() on the same Builder
      // reuses that same module object.
      if (picassoModule == null) {
        this.picassoModule = new PicassoModule();
      }
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      if (okHttpClientModule == null) {
        this.okHttpClientModule = new OkHttpClientModule();
      }
      // Each call makes a new component with its own singletons, even when the same module objects
      // are passed in again.
      return new DaggerAppComponent(appModule, netModule, picassoModule, contextModule, okHttpClientModule);
    }
  }
}
