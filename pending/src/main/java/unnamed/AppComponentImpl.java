package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralvalix.pegasus.BaseApplication;
import com.ralvalix.pegasus.ui.about.AboutActivity;
import com.ralvalix.pegasus.ui.book.cancel.CancelActivity;
import com.ralvalix.pegasus.ui.book.update.BookUpdateActivity;
import com.ralvalix.pegasus.ui.launch.LauncherActivity;
import com.ralvalix.pegasus.ui.card.AddCardActivity;
import com.ralvalix.pegasus.ui.payment_method.CardActivity;
import com.ralvalix.pegasus.data.source.QUpService;
import com.ralvalix.pegasus.ui.fleet.FleetActivity;
import com.ralvalix.pegasus.ui.sign.SignInActivity;
import com.ralvalix.pegasus.ui.update.UpdateActivity;
import com.ralvalix.pegasus.ui.notification.NotificationActivity;
import com.ralvalix.pegasus.ui.promo.PromoActivity;
import com.ralvalix.pegasus.ui.profile.ProfileActivity;
import com.ralvalix.pegasus.ui.profile.edit.ProfileEditActivity;
import com.ralvalix.pegasus.ui.profile.personal_info.PersonalInfoActivity;
import com.ralvalix.pegasus.ui.refer.ReferActivity;
import com.ralvalix.pegasus.ui.term.TermActivity;
import com.squareup.otto.Bus;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * AppComponent as Dagger would generate it (no annotation processor runs here), built on the
 * first commit's factories and members injectors. The singletons of AppModule and AppBindingModule
 * are held in DoubleCheck providers; @Binds are casts of the bound provider.
 *
 * <p>A screen joins with one private class per subcomponent of its modules, which creates the
 * screen's MembersInjector from the providers it sees, and one map entry: an activity's in
 * initialize(), its fragments' in its activity subcomponent's support fragment map.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppComponentImpl implements AppComponent {
  private final AppModule appModule = new AppModule();

  private Provider<Application> applicationProvider;

  private Provider<Context> contextProvider;

  private Provider<AnalyticsTracker> provideSessionManagerProvider;

  private Provider<ConnectionManager> connectionManagerProvider;

  private Provider<Bus> provideBusProvider;

  private Provider<SchedulerProvider> provideLocalStoreProvider;

  private Provider<UserPrefs> userPrefsProvider;

  private Provider<OkHttpClient> provideHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<AppApi> provideAppApiProvider;

  private Provider<GsonBuilder> provideGsonBuilderProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Notifier> provideNotificationManagerProvider;

  private Provider<BookingSocket> provideSyncManagerProvider;

  private Provider<SocketClient> socketClientProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<DataRepository> dataRepositoryProvider;

  private Provider<BookRepository> bookRepositoryProvider;

  private Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider;

  private Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjectorProvider;

  private Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  private Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider;

  private MembersInjector<BaseApplication> baseApplicationMembersInjector;

  private AppComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.applicationProvider = InstanceFactory.create(builder.application);
    this.contextProvider = (Provider) applicationProvider;
    this.provideSessionManagerProvider =
        DoubleCheck.provider(() -> appModule.provideSessionManager(applicationProvider.get()));
    this.connectionManagerProvider = (Provider) provideSessionManagerProvider;
    this.provideBusProvider = DoubleCheck.provider(appModule::provideBus);
    this.provideLocalStoreProvider = DoubleCheck.provider(appModule::provideLocalStore);
    this.userPrefsProvider = (Provider) DoubleCheck.provider(
        () -> new AppRepository(contextProvider.get(), provideLocalStoreProvider.get()));
    this.provideHttpClientProvider = DoubleCheck.provider(appModule::provideHttpClient);
    this.provideRetrofitProvider = DoubleCheck.provider(
        () -> appModule.provideRetrofit(userPrefsProvider.get(), provideHttpClientProvider.get()));
    this.provideAppApiProvider =
        DoubleCheck.provider(() -> appModule.provideAppApi(provideRetrofitProvider.get()));
    this.provideGsonBuilderProvider = DoubleCheck.provider(appModule::provideGson);
    this.provideGsonProvider =
        DoubleCheck.provider(() -> AppBindingModule.provideGson(provideGsonBuilderProvider.get()));
    this.provideNotificationManagerProvider = DoubleCheck.provider(
        () -> appModule.provideNotificationManager(applicationProvider.get(), provideBusProvider.get()));
    this.provideSyncManagerProvider = DoubleCheck.provider(() -> appModule.provideSyncManager(
        applicationProvider.get(), userPrefsProvider.get(), provideBusProvider.get(),
        provideNotificationManagerProvider.get(), provideHttpClientProvider.get()));
    this.socketClientProvider = (Provider) provideSyncManagerProvider;
    this.apiServiceProvider = (Provider) DoubleCheck.provider(() -> new ApiServiceImpl(
        provideAppApiProvider.get(), provideGsonProvider.get(), socketClientProvider.get()));
    this.dataRepositoryProvider =
        DoubleCheck.provider(DataRepositoryFactory.create(userPrefsProvider, apiServiceProvider));
    this.bookRepositoryProvider = (Provider) dataRepositoryProvider;
    this.activityInjectorProvider = DispatchingAndroidInjector_Factory.create(
        MapProviderFactory.<Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>>builder(1)
            .put(LauncherActivity.class,
                () -> (AndroidInjector.Factory<LauncherActivity>) LauncherActivitySubcomponentImpl::new)
            .put(CancelActivity.class,
                () -> (AndroidInjector.Factory<CancelActivity>) CancelActivitySubcomponentImpl::new)
            .put(BookUpdateActivity.class,
                () -> (AndroidInjector.Factory<BookUpdateActivity>) BookUpdateActivitySubcomponentImpl::new)
            .put(CardActivity.class,
                () -> (AndroidInjector.Factory<CardActivity>) CardActivitySubcomponentImpl::new)
            .put(AddCardActivity.class,
                () -> (AndroidInjector.Factory<AddCardActivity>) AddCardActivitySubcomponentImpl::new)
            .put(FleetActivity.class,
                () -> (AndroidInjector.Factory<FleetActivity>) FleetActivitySubcomponentImpl::new)
            .put(SignInActivity.class,
                () -> (AndroidInjector.Factory<SignInActivity>) SignInActivitySubcomponentImpl::new)
            .put(UpdateActivity.class,
                () -> (AndroidInjector.Factory<UpdateActivity>) UpdateActivitySubcomponentImpl::new)
            .put(ProfileActivity.class,
                () -> (AndroidInjector.Factory<ProfileActivity>) ProfileActivitySubcomponentImpl::new)
            .put(PersonalInfoActivity.class,
                () -> (AndroidInjector.Factory<PersonalInfoActivity>) PersonalInfoActivitySubcomponentImpl::new)
            .put(ProfileEditActivity.class,
                () -> (AndroidInjector.Factory<ProfileEditActivity>) ProfileEditActivitySubcomponentImpl::new)
            .put(NotificationActivity.class,
                () -> (AndroidInjector.Factory<NotificationActivity>) NotificationActivitySubcomponentImpl::new)
            .put(PromoActivity.class,
                () -> (AndroidInjector.Factory<PromoActivity>) PromoActivitySubcomponentImpl::new)
            .put(ReferActivity.class,
                () -> (AndroidInjector.Factory<ReferActivity>) ReferActivitySubcomponentImpl::new)
            .put(AboutActivity.class,
                () -> (AndroidInjector.Factory<AboutActivity>) AboutActivitySubcomponentImpl::new)
            .put(TermActivity.class,
                () -> (AndroidInjector.Factory<TermActivity>) TermActivitySubcomponentImpl::new)
            .put(com.ralvalix.pegasus.ui.home.HomeActivity.class, () -> (AndroidInjector.Factory<com.ralvalix.pegasus.ui.home.HomeActivity>) HomeActivitySubcomponentImpl::new)
            .put(com.ralvalix.pegasus.ui.trip.option.act.OptionActivity.class, () -> (AndroidInjector.Factory<com.ralvalix.pegasus.ui.trip.option.act.OptionActivity>) OptionActivitySubcomponentImpl::new)
            .build());
    this.broadcastReceiverInjectorProvider = noInjectors();
    this.fragmentInjectorProvider = noInjectors();
    this.serviceInjectorProvider = DispatchingAndroidInjector_Factory.create(
        MapProviderFactory.<Class<? extends Service>, AndroidInjector.Factory<? extends Service>>builder(1)
            .put(QUpService.class, () -> (AndroidInjector.Factory<QUpService>) seedInstance ->
                QUpServiceMembersInjector.create(dataRepositoryProvider, provideSessionManagerProvider)::injectMembers)
            .build());
    this.contentProviderInjectorProvider = noInjectors();
    this.baseApplicationMembersInjector = BaseApplicationMembersInjector.create(
        activityInjectorProvider, broadcastReceiverInjectorProvider, fragmentInjectorProvider,
        serviceInjectorProvider, contentProviderInjectorProvider, provideSessionManagerProvider);
  }

  @Override
  public void inject(BaseApplication instance) {
    baseApplicationMembersInjector.injectMembers(instance);
  }

  /** The dispatching injector of an empty map. */
  private static <T> Provider<DispatchingAndroidInjector<T>> noInjectors() {
    return DispatchingAndroidInjector_Factory.create(
        MapProviderFactory.<Class<? extends T>, AndroidInjector.Factory<? extends T>>empty());
  }

  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }
  }

  // ---- issue 14: profile, personal info, profile edit ----
  // The activity and its fragment share one presenter per activity (the activity asks it for back
  // (isAvailable) and for the editor (onDetach), which only the fragment's view can answer).

  /** ProfileActivityModule's subcomponent: ProfileModule, and ProfileFragmentModule2's fragment. */
  private final class ProfileActivitySubcomponentImpl implements ProfileActivityModule.ProfileActivitySubcomponent {
    private final MembersInjector<ProfileFragment> profileFragmentMembersInjector;

    private final MembersInjector<ProfileActivity> profileActivityMembersInjector;

    private ProfileActivitySubcomponentImpl(ProfileActivity seedInstance) {
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider =
          DispatchingAndroidInjector_Factory.create(
              MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(1)
                  .put(ProfileFragment.class, () -> (AndroidInjector.Factory<ProfileFragment>)
                      instance -> (ProfileFragmentModule2.ProfileFragmentSubcomponent) this::injectFragment)
                  .build());
      Provider<ProfileContract.Presenter> presenterProvider = (Provider) DoubleCheck.provider(
          ProfilePresenterMembersInjector.create(
              MembersInjectors.<ProfilePresenter>noOp(), dataRepositoryProvider, provideLocalStoreProvider));
      this.profileFragmentMembersInjector =
          ProfileFragmentMembersInjector.create(noInjectors(), provideBusProvider, presenterProvider);
      this.profileActivityMembersInjector = ProfileActivityMembersInjector.create(
          supportFragmentInjectorProvider, noInjectors(), provideSessionManagerProvider, provideBusProvider,
          presenterProvider, ProfilePresenterFactory.create(profileFragmentMembersInjector));
    }

    private void injectFragment(ProfileFragment instance) {
      profileFragmentMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(ProfileActivity instance) {
      profileActivityMembersInjector.injectMembers(instance);
    }
  }

  /** PersonalInfoActivityModule's subcomponent: PersonalInfoModule, and ProfilePersonalFragmentModule's fragment. */
  private final class PersonalInfoActivitySubcomponentImpl
      implements PersonalInfoActivityModule.PersonalInfoActivitySubcomponent {
    private final MembersInjector<ProfilePersonalFragment> fragmentMembersInjector;

    private final MembersInjector<PersonalInfoActivity> activityMembersInjector;

    private PersonalInfoActivitySubcomponentImpl(PersonalInfoActivity seedInstance) {
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider =
          DispatchingAndroidInjector_Factory.create(
              MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(1)
                  .put(ProfilePersonalFragment.class, () -> (AndroidInjector.Factory<ProfilePersonalFragment>)
                      instance -> (ProfilePersonalFragmentModule.ProfilePersonalFragmentSubcomponent) this::injectFragment)
                  .build());
      Provider<PersonalInfoContract.Presenter> presenterProvider = (Provider) DoubleCheck.provider(
          ProfilePersonalPresenterFactory.create(
              MembersInjectors.<ProfilePersonalPresenter>noOp(), bookRepositoryProvider, provideLocalStoreProvider));
      this.fragmentMembersInjector =
          ProfilePersonalFragmentMembersInjector.create(noInjectors(), provideBusProvider, presenterProvider);
      this.activityMembersInjector = PersonalInfoActivityMembersInjector.create(
          supportFragmentInjectorProvider, noInjectors(), provideSessionManagerProvider, provideBusProvider,
          presenterProvider, ProfilePersonalFragmentFactory.create(fragmentMembersInjector));
    }

    private void injectFragment(ProfilePersonalFragment instance) {
      fragmentMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(PersonalInfoActivity instance) {
      activityMembersInjector.injectMembers(instance);
    }
  }

  /** ProfileEditActivityModule's subcomponent: ProfileEditModule ("from"), and ProfileEditFragmentModule's fragment. */
  private final class ProfileEditActivitySubcomponentImpl
      implements ProfileEditActivityModule.ProfileEditActivitySubcomponent {
    private final MembersInjector<ProfileEditFragment> fragmentMembersInjector;

    private final MembersInjector<ProfileEditActivity> activityMembersInjector;

    private ProfileEditActivitySubcomponentImpl(ProfileEditActivity seedInstance) {
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider =
          DispatchingAndroidInjector_Factory.create(
              MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(1)
                  .put(ProfileEditFragment.class, () -> (AndroidInjector.Factory<ProfileEditFragment>)
                      instance -> (ProfileEditFragmentModule.ProfileEditFragmentSubcomponent) this::injectFragment)
                  .build());
      Provider<ProfileEditContract.Presenter> presenterProvider = (Provider) DoubleCheck.provider(
          ProfileEditPresenterFactory.create(
              MembersInjectors.<ProfileEditPresenter>noOp(), dataRepositoryProvider, provideLocalStoreProvider));
      Provider<Integer> fromSourceProvider = FromSourceFactory.create(InstanceFactory.create(seedInstance));
      this.fragmentMembersInjector = ProfileEditFragmentMembersInjector.create(
          noInjectors(), provideBusProvider, presenterProvider, fromSourceProvider);
      this.activityMembersInjector = ProfileEditActivityMembersInjector.create(
          supportFragmentInjectorProvider, noInjectors(), provideSessionManagerProvider, provideBusProvider,
          presenterProvider, ProfileEditFragmentFactory.create(fragmentMembersInjector), fromSourceProvider);
    }

    private void injectFragment(ProfileEditFragment instance) {
      fragmentMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(ProfileEditActivity instance) {
      activityMembersInjector.injectMembers(instance);
    }
  }
  // ---- end of issue 14 ----

  // ---- issue 8: fleet code, sign in, update ----
  /** FleetActivityModule's subcomponent: FleetModule, and FleetCodeSubcomponentModule's fragment. */
  private final class FleetActivitySubcomponentImpl implements FleetActivityModule.FleetActivitySubcomponent {
    private final MembersInjector<FleetCodeFragment> fragmentMembersInjector;

    private final MembersInjector<FleetActivity> activityMembersInjector;

    private FleetActivitySubcomponentImpl(FleetActivity seedInstance) {
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider =
          DispatchingAndroidInjector_Factory.create(
              MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(1)
                  .put(FleetCodeFragment.class, () -> (AndroidInjector.Factory<FleetCodeFragment>)
                      instance -> (FleetCodeSubcomponentModule.FleetCodeSubcomponent) this::injectFragment)
                  .build());
      Provider<FleetContract.Presenter> presenterProvider = (Provider) DoubleCheck.provider(
          FleetCodePresenterFactory.create(
              MembersInjectors.<FleetCodePresenter>noOp(), bookRepositoryProvider, provideLocalStoreProvider));
      this.fragmentMembersInjector =
          FleetCodeFragmentMembersInjector.create(noInjectors(), provideBusProvider, presenterProvider);
      this.activityMembersInjector = FleetActivityInjector.create(
          supportFragmentInjectorProvider, noInjectors(), (Provider) provideSessionManagerProvider,
          provideBusProvider, presenterProvider, FleetCodeFragmentFactory.create(fragmentMembersInjector));
    }

    private void injectFragment(FleetCodeFragment instance) {
      fragmentMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(FleetActivity instance) {
      activityMembersInjector.injectMembers(instance);
    }
  }

  /** SignInActivityModule's subcomponent: SignInPresenterModule, and SignInFragmentModule's fragment. */
  private final class SignInActivitySubcomponentImpl implements SignInActivityModule.SignInActivitySubcomponent {
    private final MembersInjector<SignInFragment> fragmentMembersInjector;

    private final MembersInjector<SignInActivity> activityMembersInjector;

    private SignInActivitySubcomponentImpl(SignInActivity seedInstance) {
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider =
          DispatchingAndroidInjector_Factory.create(
              MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(1)
                  .put(SignInFragment.class, () -> (AndroidInjector.Factory<SignInFragment>)
                      instance -> (SignInFragmentModule.SignInFragmentSubcomponent) this::injectFragment)
                  .build());
      Provider<SignInContract.Presenter> presenterProvider = (Provider) DoubleCheck.provider(
          SignInPresenterFactory.create(
              MembersInjectors.<CountryPresenter>noOp(), dataRepositoryProvider, provideLocalStoreProvider));
      this.fragmentMembersInjector =
          SignInFragmentInjector.create(noInjectors(), provideBusProvider, presenterProvider);
      this.activityMembersInjector = SignInActivityInjector.create(
          supportFragmentInjectorProvider, noInjectors(), provideSessionManagerProvider,
          provideBusProvider, presenterProvider, SignInFragmentFactory.create(fragmentMembersInjector));
    }

    private void injectFragment(SignInFragment instance) {
      fragmentMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(SignInActivity instance) {
      activityMembersInjector.injectMembers(instance);
    }
  }

  /** UpdateActivityModule's subcomponent: UpdateModule, and UpdateFragmentModule's fragment. */
  private final class UpdateActivitySubcomponentImpl implements UpdateActivityModule.UpdateActivitySubcomponent {
    private final MembersInjector<UpdateFragment> fragmentMembersInjector;

    private final MembersInjector<UpdateActivity> activityMembersInjector;

    private UpdateActivitySubcomponentImpl(UpdateActivity seedInstance) {
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider =
          DispatchingAndroidInjector_Factory.create(
              MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(1)
                  .put(UpdateFragment.class, () -> (AndroidInjector.Factory<UpdateFragment>)
                      instance -> (UpdateFragmentModule.UpdateFragmentSubcomponent) this::injectFragment)
                  .build());
      Provider<TripContract.Presenter> presenterProvider = (Provider) DoubleCheck.provider(
          UpdatePresenter_Factory.create(
              MembersInjectors.<UpdatePresenter>noOp(), bookRepositoryProvider, provideLocalStoreProvider));
      Provider<Integer> sourceProvider =
          UpdateModule_ProvideSourceFactory.create(InstanceFactory.create(seedInstance));
      this.fragmentMembersInjector = UpdateFragment_MembersInjector.create(
          noInjectors(), provideBusProvider, presenterProvider, sourceProvider);
      this.activityMembersInjector = UpdateActivity_MembersInjector.create(
          supportFragmentInjectorProvider, noInjectors(), (Provider) provideSessionManagerProvider,
          provideBusProvider, presenterProvider, UpdateFragment_Factory.create(fragmentMembersInjector));
    }

    private void injectFragment(UpdateFragment instance) {
      fragmentMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(UpdateActivity instance) {
      activityMembersInjector.injectMembers(instance);
    }
  }
  // ---- end of issue 8 ----

  /** LauncherActivityModule's subcomponent: LauncherModule, and LauncherFragmentModule's fragment. */
  private final class LauncherActivitySubcomponentImpl
      implements LauncherActivityModule.LauncherActivitySubcomponent {
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    private final Provider<LauncherContract.Presenter> presenterProvider;

    private final MembersInjector<LauncherActivity> launcherActivityMembersInjector;

    private LauncherActivitySubcomponentImpl(LauncherActivity seedInstance) {
      this.supportFragmentInjectorProvider = DispatchingAndroidInjector_Factory.create(
          MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(1)
              .put(LauncherFragment.class,
                  () -> (AndroidInjector.Factory<LauncherFragment>) LauncherSubcomponentImpl::new)
              .build());
      this.presenterProvider = (Provider) LauncherPresenterFactory.create(
          MembersInjectors.<LauncherPresenter>noOp(), bookRepositoryProvider, provideLocalStoreProvider);
      this.launcherActivityMembersInjector = LauncherActivityMembersInjector.create(
          supportFragmentInjectorProvider, noInjectors(), provideSessionManagerProvider,
          provideBusProvider, presenterProvider,
          LauncherFragmentFactory.create(LauncherFragmentMembersInjector.create(
              supportFragmentInjectorProvider, provideBusProvider, presenterProvider)));
    }

    @Override
    public void inject(LauncherActivity instance) {
      launcherActivityMembersInjector.injectMembers(instance);
    }

    /** LauncherFragmentModule's subcomponent. */
    private final class LauncherSubcomponentImpl implements LauncherFragmentModule.LauncherSubcomponent {
      private final MembersInjector<LauncherFragment> launcherFragmentMembersInjector =
          LauncherFragmentMembersInjector.create(noInjectors(), provideBusProvider, presenterProvider);

      private LauncherSubcomponentImpl(LauncherFragment seedInstance) {}

      @Override
      public void inject(LauncherFragment instance) {
        launcherFragmentMembersInjector.injectMembers(instance);
      }
    }
  }

  // ---- issue 15: notifications inbox, promo codes, refer a friend, about, terms ----

  /** NotificationActivityModule's subcomponent: NotificationPresenterModule's binding, and NotificationFragmentModule's fragment. */
  private final class NotificationActivitySubcomponentImpl
      implements NotificationActivityModule.NotificationActivitySubcomponent {
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    private final Provider<NotificationContract.NotificationPresenter> presenterProvider;

    private final MembersInjector<NotificationFragment> notificationFragmentMembersInjector;

    private final MembersInjector<NotificationActivity> notificationActivityMembersInjector;

    private NotificationActivitySubcomponentImpl(NotificationActivity seedInstance) {
      this.supportFragmentInjectorProvider = DispatchingAndroidInjector_Factory.create(
          MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(1)
              .put(NotificationFragment.class, () -> (AndroidInjector.Factory<NotificationFragment>)
                  instance -> (NotificationFragmentModule.NotificationFragmentSubcomponent) this::injectFragment)
              .build());
      this.presenterProvider = (Provider) NotificationPresenterFactory.create(
          MembersInjectors.<NotificationPresenterImpl>noOp(), dataRepositoryProvider, provideLocalStoreProvider);
      this.notificationFragmentMembersInjector =
          NotificationFragmentMembersInjector.create(noInjectors(), provideBusProvider, presenterProvider);
      this.notificationActivityMembersInjector = NotificationActivityMembersInjector.create(
          supportFragmentInjectorProvider, noInjectors(), provideSessionManagerProvider,
          provideBusProvider, presenterProvider,
          NotificationFragmentFactory.create(notificationFragmentMembersInjector));
    }

    private void injectFragment(NotificationFragment instance) {
      notificationFragmentMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(NotificationActivity instance) {
      notificationActivityMembersInjector.injectMembers(instance);
    }
  }

  /** CancelActivityModule's subcomponent: CancelModule, and the cancel screen's CancelFragment. */
  private final class CancelActivitySubcomponentImpl implements CancelActivityModule.CancelActivitySubcomponent {
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    private final Provider<ReportBookPresenter> presenterProvider;

    private CancelActivitySubcomponentImpl(CancelActivity seedInstance) {
      this.supportFragmentInjectorProvider = DispatchingAndroidInjector_Factory.create(
          MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(1)
              .put(CancelFragment.class, () -> (AndroidInjector.Factory<CancelFragment>)
                  instance -> (AndroidInjector<CancelFragment>) this::injectFragment)
              .build());
      this.presenterProvider = ReportBookPresenterFactory.create(
          MembersInjectors.<ReportBookPresenter>noOp(), bookRepositoryProvider, provideLocalStoreProvider);
    }

    private void injectFragment(CancelFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, noInjectors());
      instance.eventBus = provideBusProvider.get();
      instance.presenter = presenterProvider.get();
    }

    private CancelFragment newFragment() {
      CancelFragment fragment = new CancelFragment();
      injectFragment(fragment);
      return fragment;
    }

    @Override
    public void inject(CancelActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider);
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, noInjectors());
      instance.presenter = presenterProvider.get();
      instance.eventBus = provideBusProvider.get();
      instance.sessionManager = connectionManagerProvider.get();
      instance.fragmentProvider = DoubleCheck.lazy(this::newFragment);
    }
  }

  /** BookUpdateActivityModule's subcomponent: BookUpdateModule, and AddServicesFragmentModule's fragment. */
  private final class BookUpdateActivitySubcomponentImpl implements BookUpdateActivityModule.BookUpdateActivitySubcomponent {
    private final MembersInjector<AddServicesFragment> addServicesFragmentMembersInjector;

    private final MembersInjector<BookUpdateActivity> bookUpdateActivityMembersInjector;

    private BookUpdateActivitySubcomponentImpl(BookUpdateActivity seedInstance) {
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider =
          DispatchingAndroidInjector_Factory.create(
              MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(1)
                  .put(AddServicesFragment.class, () -> (AndroidInjector.Factory<AddServicesFragment>)
                      instance -> (AddServicesFragmentModule.AddServicesFragmentSubcomponent) this::injectFragment)
                  .build());
      Provider<BookUpdateActivity> activityProvider = InstanceFactory.create(seedInstance);
      Provider<String> bookIdProvider = BookIdFactory2.create(activityProvider);
      Provider<AddServicesContract.Presenter> presenterProvider = (Provider) AddServicesPresenterFactory.create(
          MembersInjectors.<AddServicesPresenter>noOp(), bookRepositoryProvider, provideLocalStoreProvider);
      this.addServicesFragmentMembersInjector = AddServicesFragmentInjector.create(
          noInjectors(), provideBusProvider, presenterProvider, bookIdProvider);
      this.bookUpdateActivityMembersInjector = BookUpdateActivityInjector.create(
          supportFragmentInjectorProvider, noInjectors(), connectionManagerProvider, provideBusProvider,
          presenterProvider, bookIdProvider, BookTypeFactory.create(activityProvider));
    }

    private void injectFragment(AddServicesFragment instance) {
      addServicesFragmentMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(BookUpdateActivity instance) {
      bookUpdateActivityMembersInjector.injectMembers(instance);
    }
  }

  /** PromoActivityModule's subcomponent: PromoModule, and PromoFragmentModule2's fragment. */
  private final class PromoActivitySubcomponentImpl implements PromoActivityModule.PromoActivitySubcomponent {
    private final MembersInjector<PromoFragment> promoFragmentMembersInjector;

    private final MembersInjector<PromoActivity> promoActivityMembersInjector;

    private PromoActivitySubcomponentImpl(PromoActivity seedInstance) {
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider =
          DispatchingAndroidInjector_Factory.create(
              MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(1)
                  .put(PromoFragment.class, () -> (AndroidInjector.Factory<PromoFragment>)
                      instance -> (PromoFragmentModule2.PromoFragmentSubcomponent) this::injectFragment)
                  .build());
      Provider<PromoContract.Presenter> presenterProvider = (Provider) ReceiptListPresenterImplFactory.create(
          MembersInjectors.<ReceiptListPresenterImpl>noOp(), bookRepositoryProvider, provideLocalStoreProvider);
      this.promoFragmentMembersInjector =
          PromoFragmentMembersInjector.create(noInjectors(), provideBusProvider, presenterProvider);
      this.promoActivityMembersInjector = PromoActivityMembersInjector.create(
          supportFragmentInjectorProvider, noInjectors(), connectionManagerProvider, provideBusProvider,
          presenterProvider, PromoFragmentFactory.create(promoFragmentMembersInjector));
    }

    private void injectFragment(PromoFragment instance) {
      promoFragmentMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(PromoActivity instance) {
      promoActivityMembersInjector.injectMembers(instance);
    }
  }

  /** ReferActivityModule's subcomponent: PresenterBindingModule, and FragmentSubcomponentModule's fragment. */
  private final class ReferActivitySubcomponentImpl implements ReferActivityModule.ReferActivitySubcomponent {
    private final MembersInjector<ReferFragment> referFragmentMembersInjector;

    private final MembersInjector<ReferActivity> referActivityMembersInjector;

    private ReferActivitySubcomponentImpl(ReferActivity seedInstance) {
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider =
          DispatchingAndroidInjector_Factory.create(
              MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(1)
                  .put(ReferFragment.class, () -> (AndroidInjector.Factory<ReferFragment>)
                      instance -> (FragmentSubcomponentModule.FragmentSubcomponent) this::injectFragment)
                  .build());
      Provider<ReferContract.ReferPresenter> presenterProvider = (Provider) DataPresenterFactory.create(
          MembersInjectors.<DataPresenter>noOp(), dataRepositoryProvider, provideLocalStoreProvider);
      this.referFragmentMembersInjector =
          FragmentPresenterInjector.create(noInjectors(), provideBusProvider, presenterProvider);
      this.referActivityMembersInjector = ReferActivityMembersInjector.create(
          supportFragmentInjectorProvider, noInjectors(), provideSessionManagerProvider, provideBusProvider,
          presenterProvider, ReferFragmentFactory.create(referFragmentMembersInjector));
    }

    private void injectFragment(ReferFragment instance) {
      referFragmentMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(ReferActivity instance) {
      referActivityMembersInjector.injectMembers(instance);
    }
  }

  /**
   * AboutActivityModule's subcomponent: AboutModule. The first commit has no members injectors for
   * AboutActivity and AboutFragment: their fields are set here as Dagger's would set them.
   */
  private final class AboutActivitySubcomponentImpl implements AboutActivityModule.AboutActivitySubcomponent {
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    private final Provider<AboutContract.Presenter> presenterProvider;

    private AboutActivitySubcomponentImpl(AboutActivity seedInstance) {
      this.supportFragmentInjectorProvider = DispatchingAndroidInjector_Factory.create(
          MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(1)
              .put(AboutFragment.class,
                  () -> (AndroidInjector.Factory<AboutFragment>) instance -> this::injectFragment)
              .build());
      this.presenterProvider = () -> new AboutPresenter(bookRepositoryProvider.get());
    }

    private AboutFragment injectFragment(AboutFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, noInjectors());
      instance.eventBus = provideBusProvider.get();
      instance.presenter = presenterProvider.get();
      return instance;
    }

    @Override
    public void inject(AboutActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider);
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, noInjectors());
      instance.sessionManager = connectionManagerProvider.get();
      instance.eventBus = provideBusProvider.get();
      instance.presenter = presenterProvider.get();
      instance.fragmentProvider = DoubleCheck.lazy(() -> injectFragment(new AboutFragment()));
    }
  }

  /** TermActivityModule's subcomponent: TermPresenterModule, and FragmentBindingModule's fragment. */
  private final class TermActivitySubcomponentImpl implements TermActivityModule.TermActivitySubcomponent {
    private final MembersInjector<TermFragment> termFragmentMembersInjector;

    private final MembersInjector<TermActivity> termActivityMembersInjector;

    private TermActivitySubcomponentImpl(TermActivity seedInstance) {
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider =
          DispatchingAndroidInjector_Factory.create(
              MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(1)
                  .put(TermFragment.class, () -> (AndroidInjector.Factory<TermFragment>)
                      instance -> (FragmentBindingModule.FragmentSubcomponent) this::injectFragment)
                  .build());
      Provider<TermPresenter> presenterProvider = (Provider) RepositoryPresenterFactory.create(
          MembersInjectors.<RepositoryPresenter>noOp(), dataRepositoryProvider, provideLocalStoreProvider);
      this.termFragmentMembersInjector =
          TermFragmentInjector.create(noInjectors(), provideBusProvider, presenterProvider);
      this.termActivityMembersInjector = TermActivityInjector.create(
          supportFragmentInjectorProvider, noInjectors(), provideSessionManagerProvider, provideBusProvider,
          presenterProvider, TermFragmentFactory.create(termFragmentMembersInjector));
    }

    private void injectFragment(TermFragment instance) {
      termFragmentMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(TermActivity instance) {
      termActivityMembersInjector.injectMembers(instance);
    }
  }
  // ---- end of issue 15 ----
  // ---- issue 13: payment cards ----
  /** CardActivityModule's subcomponent: PresenterModule2 (its CardModule), with CardFragment and ListCardFragment. */
  private final class CardActivitySubcomponentImpl implements CardActivityModule.CardActivitySubcomponent {
    private final MembersInjector<CardActivity> cardActivityMembersInjector;

    private CardActivitySubcomponentImpl(CardActivity seedInstance) {
      Provider<CardContract.CardContractPresenter> cardPresenterProvider = (Provider) CardPresenterFactory.create(
          MembersInjectors.<CardPresenter>noOp(), dataRepositoryProvider, provideLocalStoreProvider);
      Provider<ListCardContract.ListCardContractPresenter> listCardPresenterProvider = (Provider) ListCardPresenterFactory.create(
          MembersInjectors.<ListCardPresenter>noOp(), dataRepositoryProvider, provideLocalStoreProvider);
      Provider<DispatchingAndroidInjector<Fragment>>[] fragmentInjector = new Provider[1];
      MembersInjector<CardFragment> cardFragmentMembersInjector = CardFragmentMembersInjector.create(
          () -> fragmentInjector[0].get(), provideBusProvider, cardPresenterProvider);
      MembersInjector<ListCardFragment> listCardFragmentMembersInjector = ListCardFragmentMembersInjector.create(
          noInjectors(), provideBusProvider, listCardPresenterProvider);
      fragmentInjector[0] = DispatchingAndroidInjector_Factory.create(
          MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(2)
              .put(CardFragment.class, () -> (AndroidInjector.Factory<CardFragment>) instance ->
                  (CardFragmentModule.CardFragmentSubcomponent) cardFragmentMembersInjector::injectMembers)
              .put(ListCardFragment.class, () -> (AndroidInjector.Factory<ListCardFragment>) instance ->
                  (CardListFragmentModule.CardListFragmentSubcomponent) listCardFragmentMembersInjector::injectMembers)
              .build());
      this.cardActivityMembersInjector = CardActivityMembersInjector.create(
          fragmentInjector[0], noInjectors(), provideSessionManagerProvider, provideBusProvider,
          cardPresenterProvider, CardFragmentFactory.create(cardFragmentMembersInjector));
    }

    @Override
    public void inject(CardActivity instance) {
      cardActivityMembersInjector.injectMembers(instance);
    }
  }

  /** AddCardActivityModule's subcomponent: AddCardModule ("cardData" extra), with AddCardFragment. */
  private final class AddCardActivitySubcomponentImpl implements AddCardActivityModule.AddCardActivitySubcomponent {
    private final MembersInjector<AddCardActivity> addCardActivityMembersInjector;

    private AddCardActivitySubcomponentImpl(AddCardActivity seedInstance) {
      Provider<AddCardContract.Presenter> presenterProvider = (Provider) AddCardPresenterFactory.create(
          MembersInjectors.<AddCardPresenter>noOp(), bookRepositoryProvider, provideLocalStoreProvider);
      MembersInjector<AddCardFragment> addCardFragmentMembersInjector = AddCardFragmentInjector.create(
          noInjectors(), provideBusProvider, presenterProvider,
          CardDataFactory.create(InstanceFactory.create(seedInstance)));
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider =
          DispatchingAndroidInjector_Factory.create(
              MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(1)
                  .put(AddCardFragment.class, () -> (AndroidInjector.Factory<AddCardFragment>) instance ->
                      (AddCardFragmentModule.AddCardFragmentSubcomponent) addCardFragmentMembersInjector::injectMembers)
                  .build());
      this.addCardActivityMembersInjector = AddCardActivityInjector.create(
          supportFragmentInjectorProvider, noInjectors(), connectionManagerProvider, provideBusProvider,
          presenterProvider, AddCardFragmentFactory.create(addCardFragmentMembersInjector));
    }

    @Override
    public void inject(AddCardActivity instance) {
      addCardActivityMembersInjector.injectMembers(instance);
    }
  }
  // ---- end of issue 13 ----

  // ---- issue 9: the home screen and its trip options ----
  /** The trip being booked (BookingStateHolder) and the options being chosen: @Singleton. */
  private final Provider<BookingStateHolder> bookingStateHolderProvider =
      DoubleCheck.provider(BookingStateHolderFactory.create());

  private final Provider<OptionViewModel> optionViewModelProvider =
      DoubleCheck.provider(OptionViewModelFactory.getFactory());

  /**
   * HomeActivityModule's subcomponent: HomeModule, and the fragments of the home screen (its
   * sheets and their pages: ListFragmentModule, DetailFragmentModule, AddressFragmentModule,
   * ContentFragmentModule2, PromoFragmentModule, PaymentFragmentModule, HistoryFragmentModule,
   * ProfileFragmentModule, SettingsFragmentModule), whose child injectors are this map too.
   */
  private final class HomeActivitySubcomponentImpl implements HomeActivityModule.HomeActivitySubcomponent {
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    private final MembersInjector<com.ralvalix.pegasus.ui.home.HomeActivity> homeActivityMembersInjector;

    private final MembersInjector<BookFragment> bookFragmentMembersInjector;

    private final MembersInjector<MenuFragment> menuFragmentMembersInjector;

    private final MembersInjector<DetailsFragment> detailsFragmentMembersInjector;

    private final MembersInjector<VehicleListFragment> vehicleListFragmentMembersInjector;

    private final MembersInjector<VehicleDetailFragment> vehicleDetailFragmentMembersInjector;

    private final MembersInjector<ConfirmFragment> confirmFragmentMembersInjector;

    private final MembersInjector<PaymentFragment> paymentFragmentMembersInjector;

    private final MembersInjector<PaymentListFragment> paymentListFragmentMembersInjector;

    private final MembersInjector<OptionFragment> optionFragmentMembersInjector;

    private HomeActivitySubcomponentImpl(com.ralvalix.pegasus.ui.home.HomeActivity seedInstance) {
      this.supportFragmentInjectorProvider = DispatchingAndroidInjector_Factory.create(
          MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(9)
              .put(BookFragment.class, () -> (AndroidInjector.Factory<BookFragment>)
                  instance -> (ListFragmentModule.ListFragmentSubcomponent) bookFragmentMembersInjector::injectMembers)
              .put(MenuFragment.class, () -> (AndroidInjector.Factory<MenuFragment>)
                  instance -> (DetailFragmentModule.DetailFragmentSubcomponent) menuFragmentMembersInjector::injectMembers)
              .put(DetailsFragment.class, () -> (AndroidInjector.Factory<DetailsFragment>)
                  instance -> (AddressFragmentModule.AddressFragmentSubcomponent) detailsFragmentMembersInjector::injectMembers)
              .put(VehicleListFragment.class, () -> (AndroidInjector.Factory<VehicleListFragment>)
                  instance -> (ContentFragmentModule2.ContentFragmentSubcomponent) vehicleListFragmentMembersInjector::injectMembers)
              .put(VehicleDetailFragment.class, () -> (AndroidInjector.Factory<VehicleDetailFragment>)
                  instance -> (PromoFragmentModule.PromoFragmentSubcomponent) vehicleDetailFragmentMembersInjector::injectMembers)
              .put(ConfirmFragment.class, () -> (AndroidInjector.Factory<ConfirmFragment>)
                  instance -> (PaymentFragmentModule.PaymentFragmentSubcomponent) confirmFragmentMembersInjector::injectMembers)
              .put(PaymentFragment.class, () -> (AndroidInjector.Factory<PaymentFragment>)
                  instance -> (HistoryFragmentModule.HistoryFragmentSubcomponent) paymentFragmentMembersInjector::injectMembers)
              .put(PaymentListFragment.class, () -> (AndroidInjector.Factory<PaymentListFragment>)
                  instance -> (ProfileFragmentModule.ProfileFragmentSubcomponent) paymentListFragmentMembersInjector::injectMembers)
              .put(OptionFragment.class, () -> (AndroidInjector.Factory<OptionFragment>)
                  instance -> (SettingsFragmentModule.SettingsFragmentSubcomponent) optionFragmentMembersInjector::injectMembers)
              .build());
      Provider<BookingContract.BookingPresenter> bookingPresenterProvider = (Provider) DoubleCheck.provider(
          StatefulPresenterFactory.create(MembersInjectors.<BookingPresenterImpl>noOp(), dataRepositoryProvider,
              provideLocalStoreProvider, bookingStateHolderProvider));
      Provider<SessionPresenter> sessionPresenterProvider = DoubleCheck.provider(SessionPresenterFactory.create(
          MembersInjectors.<SessionPresenter>noOp(), dataRepositoryProvider, provideLocalStoreProvider,
          bookingPresenterProvider));
      Provider<MenuContract.Presenter> menuPresenterProvider = (Provider) DoubleCheck.provider(
          MenuPresenterFactory.create(MembersInjectors.<MenuPresenter>noOp(), dataRepositoryProvider));
      Provider<DetailsContract.Presenter> detailsPresenterProvider = (Provider) DoubleCheck.provider(
          DetailsPresenterFactory.create(MembersInjectors.<DetailsPresenter>noOp(), dataRepositoryProvider,
              provideLocalStoreProvider, bookingStateHolderProvider));
      Provider<VehicleDetailContract.DetailPresenter> vehicleListPresenterProvider = (Provider) DoubleCheck.provider(
          PresenterFactory.create(MembersInjectors.<ListVehiclePresenter>noOp(), bookRepositoryProvider,
              provideLocalStoreProvider, bookingStateHolderProvider));
      Provider<ReceiptContract.Presenter> fareInfoPresenterProvider = (Provider) DoubleCheck.provider(
          FareInfoPresenter_Factory.create(MembersInjectors.<FareInfoPresenter>noOp(), bookingStateHolderProvider,
              bookRepositoryProvider));
      Provider<SummaryContract.Presenter> summaryPresenterProvider = (Provider) DoubleCheck.provider(
          SummaryPresenterFactory.create(MembersInjectors.<SummaryPresenter>noOp(), bookingStateHolderProvider));
      Provider<PaymentContract.Presenter> paymentPresenterProvider = (Provider) DoubleCheck.provider(
          PaymentPresenterFactory2.create(MembersInjectors.<PaymentPresenter>noOp(), dataRepositoryProvider,
              bookingStateHolderProvider));
      Provider<PaymentListContract.Presenter> paymentListPresenterProvider = (Provider) DoubleCheck.provider(
          PaymentListPresenterFactory.create(MembersInjectors.<PaymentListPresenter>noOp(), bookingStateHolderProvider,
              dataRepositoryProvider, paymentPresenterProvider));
      Provider<ConfirmContract.ConfirmPresenter> optionPresenterProvider = (Provider) DoubleCheck.provider(
          OptionPresenterFactory.create(MembersInjectors.<OptionPresenter>noOp(), bookingStateHolderProvider,
              optionViewModelProvider));
      this.menuFragmentMembersInjector =
          MenuFragmentMembersInjector.create(supportFragmentInjectorProvider, provideBusProvider, menuPresenterProvider);
      this.vehicleListFragmentMembersInjector = VehicleFragmentMembersInjector.create(
          supportFragmentInjectorProvider, provideBusProvider, vehicleListPresenterProvider);
      this.vehicleDetailFragmentMembersInjector = VehicleDetailMembersInjector.create(
          supportFragmentInjectorProvider, provideBusProvider, fareInfoPresenterProvider);
      this.detailsFragmentMembersInjector = DetailsFragmentMembersInjector.create(supportFragmentInjectorProvider,
          provideBusProvider, detailsPresenterProvider, vehicleListPresenterProvider);
      this.confirmFragmentMembersInjector = SummaryFragmentMembersInjector.create(
          supportFragmentInjectorProvider, provideBusProvider, summaryPresenterProvider);
      this.paymentFragmentMembersInjector = PaymentFragmentMembersInjector.create(
          supportFragmentInjectorProvider, provideBusProvider, paymentPresenterProvider);
      this.paymentListFragmentMembersInjector = PaymentListFragmentMembersInjector.create(
          supportFragmentInjectorProvider, provideBusProvider, paymentListPresenterProvider);
      this.optionFragmentMembersInjector = OptionFragmentInjector.create(
          supportFragmentInjectorProvider, provideBusProvider, optionPresenterProvider);
      this.bookFragmentMembersInjector = BookingFragmentMembersInjector.create(supportFragmentInjectorProvider,
          provideBusProvider, bookingPresenterProvider,
          DetailsFragmentFactory.create(detailsFragmentMembersInjector),
          SummaryFragmentFactory.create(confirmFragmentMembersInjector),
          PaymentFragmentFactory.create(paymentFragmentMembersInjector),
          OptionFragmentFactory.create(optionFragmentMembersInjector));
      this.homeActivityMembersInjector = HomeActivityMembersInjector.create(supportFragmentInjectorProvider,
          noInjectors(), connectionManagerProvider, provideBusProvider, sessionPresenterProvider,
          BookFragmentFactory.create(bookFragmentMembersInjector));
    }

    @Override
    public void inject(com.ralvalix.pegasus.ui.home.HomeActivity instance) {
      homeActivityMembersInjector.injectMembers(instance);
    }
  }

  /**
   * OptionActivityModule's subcomponent: OptionModule, and the pages it shows
   * (OptionListFragmentModule, FlightInfoFragmentModule, TripFragmentModule).
   */
  private final class OptionActivitySubcomponentImpl implements OptionActivityModule.OptionActivitySubcomponent {
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    private final MembersInjector<com.ralvalix.pegasus.ui.trip.option.act.OptionActivity> optionActivityMembersInjector;

    private final MembersInjector<RateFragment> rateFragmentMembersInjector;

    private final MembersInjector<FlightInfoFragment> flightInfoFragmentMembersInjector;

    private final MembersInjector<AddServicesFragment2> addServicesFragmentMembersInjector;

    private OptionActivitySubcomponentImpl(com.ralvalix.pegasus.ui.trip.option.act.OptionActivity seedInstance) {
      this.supportFragmentInjectorProvider = DispatchingAndroidInjector_Factory.create(
          MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(3)
              .put(RateFragment.class, () -> (AndroidInjector.Factory<RateFragment>)
                  instance -> (OptionListFragmentModule.OptionListFragmentSubcomponent) rateFragmentMembersInjector::injectMembers)
              .put(FlightInfoFragment.class, () -> (AndroidInjector.Factory<FlightInfoFragment>)
                  instance -> (FlightInfoFragmentModule.FlightInfoFragmentSubcomponent) flightInfoFragmentMembersInjector::injectMembers)
              .put(AddServicesFragment2.class, () -> (AndroidInjector.Factory<AddServicesFragment2>)
                  instance -> (TripFragmentModule.TripFragmentSubcomponent) addServicesFragmentMembersInjector::injectMembers)
              .build());
      Provider<RateContract.RatePresenter> presenterProvider = (Provider) DoubleCheck.provider(
          OptionPresenterImplFactory.create(MembersInjectors.<OptionPresenterImpl>noOp(), bookingStateHolderProvider,
              bookRepositoryProvider, optionViewModelProvider));
      this.rateFragmentMembersInjector =
          BusFragmentMembersInjector.create(supportFragmentInjectorProvider, provideBusProvider, presenterProvider);
      this.flightInfoFragmentMembersInjector =
          FlightInfoFragmentMembersInjector.create(supportFragmentInjectorProvider, provideBusProvider, presenterProvider);
      this.addServicesFragmentMembersInjector =
          TripFragmentMembersInjector.create(supportFragmentInjectorProvider, provideBusProvider, presenterProvider);
      this.optionActivityMembersInjector = OptionActivityMembersInjector.create(supportFragmentInjectorProvider,
          noInjectors(), connectionManagerProvider, provideBusProvider, presenterProvider,
          OptionTypeFactory.create(InstanceFactory.create(seedInstance)),
          OptionListFragmentFactory.create(rateFragmentMembersInjector),
          AddServicesFragment2Factory.create(addServicesFragmentMembersInjector),
          FlightInfoFragmentFactory.create(flightInfoFragmentMembersInjector));
    }

    @Override
    public void inject(com.ralvalix.pegasus.ui.trip.option.act.OptionActivity instance) {
      optionActivityMembersInjector.injectMembers(instance);
    }
  }
  // ---- end of issue 9 ----
}
