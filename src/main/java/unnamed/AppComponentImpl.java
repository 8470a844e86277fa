/*
 * Builds the app's object graph by hand: initialize() creates one memoized provider per app-wide
 * object, in dependency order from the Application down to the repositories, and registers a
 * factory per injectable activity and service class. When dagger.android injects an activity, its
 * factory constructs a fresh inner subcomponent that creates that screen's presenters and members
 * injectors from the outer providers, so presenters live per activity while the outer providers
 * live as long as the component. Fragments are reached through each subcomponent's own
 * class-to-injector map, and most screens also get their first fragment from a factory built on
 * the same members injector. The component is obtained only through builder(), which insists on an
 * Application.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.ralvalix.pegasus.BaseApplication;
import com.ralvalix.pegasus.ui.about.AboutActivity;
import com.ralvalix.pegasus.ui.book.cancel.CancelActivity;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity;
import com.ralvalix.pegasus.ui.book.list.MyBookingActivity;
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
  // A plain instance rather than a provider: each of its methods is called only from one
  // DoubleCheck lambda below, so each runs at most once per component.
  private final AppModule appModule = new AppModule();

  // Returns the Application given to the builder; contextProvider is this same provider under
  // another type.
  private Provider<Application> applicationProvider;

  private Provider<Context> contextProvider;

  // Holds the single AnalyticsTracker; connectionManagerProvider is the same DoubleCheck object,
  // so screens fed either field get one instance.
  private Provider<AnalyticsTracker> provideSessionManagerProvider;

  private Provider<ConnectionManager> connectionManagerProvider;

  // One Bus for the app: the notification manager, the booking socket and the screens below all
  // receive this provider, so they post to and listen on the same bus.
  private Provider<Bus> provideBusProvider;

  // Typed SchedulerProvider; AppRepository and most screen presenters receive it.
  private Provider<SchedulerProvider> provideLocalStoreProvider;

  // Bound to an AppRepository built from the Application context and the SchedulerProvider;
  // Retrofit, the booking socket, DataRepository and NotificationService all receive it.
  private Provider<UserPrefs> userPrefsProvider;

  // One OkHttpClient for Retrofit and the booking socket, so both share its connection pool and
  // settings.
  private Provider<OkHttpClient> provideHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  // AppApi is made once from Retrofit, which itself needs UserPrefs and the client; the first
  // request for AppApi therefore creates those three first if they do not yet exist.
  private Provider<AppApi> provideAppApiProvider;

  private Provider<Gson> provideGsonProvider;

  // Notifier needs the Application and the Bus; the booking socket and NotificationService receive
  // this same instance.
  private Provider<Notifier> provideNotificationManagerProvider;

  // The booking socket; socketClientProvider is the same provider, so ApiServiceImpl talks through
  // this very socket.
  private Provider<BookingSocket> provideSyncManagerProvider;

  private Provider<SocketClient> socketClientProvider;

  // ApiServiceImpl joins the REST interface, Gson and the socket; DataRepository is built on it.
  private Provider<ApiService> apiServiceProvider;

  private Provider<DataRepository> dataRepositoryProvider;

  // The same memoized provider as dataRepositoryProvider, so presenters fed either one share a
  // single repository.
  private Provider<BookRepository> bookRepositoryProvider;

  // Maps each activity class to a factory of its subcomponent; dagger.android looks an activity up
  // by its exact class, so an activity missing from the map, or a subclass of a listed one, fails
  // to inject with an exception.
  private Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider;

  private Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjectorProvider;

  // Only two services are injectable; see the service map in initialize.
  private Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  private Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider;

  // Fed every dispatching injector and the tracker provider; inject(BaseApplication) runs it.
  private MembersInjector<BaseApplication> baseApplicationMembersInjector;

  // All providers are created here at once, but each DoubleCheck delays its object until the first
  // get().
  private AppComponentImpl(Builder builder) {
    initialize(builder);
  }

  // The constructor is private, so this builder is the only way to obtain the component.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Order matters only where a provider field is read directly: a cast alias, or a provider passed
  // as an object to a factory such as DataRepositoryFactory. The lambdas read fields when get()
  // runs, after initialize has finished, so their order is free. Moving an alias above its source
  // would store null.
  private void initialize(final Builder builder) {
    // Wraps the Application the builder already checked for null, as a provider that always
    // returns that object.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // A raw cast of the same provider, valid because an Application is a Context; it must follow
    // the line above or it would copy null.
    this.contextProvider = (Provider) applicationProvider;
    // The lambda defers applicationProvider.get() until the tracker is first wanted; DoubleCheck
    // then keeps the tracker for the component's whole life.
    this.provideSessionManagerProvider =
        DoubleCheck.provider(() -> appModule.provideSessionManager(applicationProvider.get()));
    // The cast makes AnalyticsTracker and ConnectionManager one and the same instance.
    this.connectionManagerProvider = (Provider) provideSessionManagerProvider;
    this.provideBusProvider = DoubleCheck.provider(appModule::provideBus);
    this.provideLocalStoreProvider = DoubleCheck.provider(appModule::provideLocalStore);
    // Builds AppRepository straight from its two dependencies and exposes it only as UserPrefs;
    // nothing here hands out the AppRepository type itself.
    this.userPrefsProvider = (Provider) DoubleCheck.provider(
        () -> new AppRepository(contextProvider.get(), provideLocalStoreProvider.get()));
    this.provideHttpClientProvider = DoubleCheck.provider(appModule::provideHttpClient);
    // The first get() creates UserPrefs and the client if needed, then Retrofit once.
    this.provideRetrofitProvider = DoubleCheck.provider(
        () -> appModule.provideRetrofit(userPrefsProvider.get(), provideHttpClientProvider.get()));
    this.provideAppApiProvider =
        DoubleCheck.provider(() -> appModule.provideAppApi(provideRetrofitProvider.get()));
    // A static module method, so no AppBindingModule instance is needed.
    this.provideGsonProvider =
        DoubleCheck.provider(AppBindingModule::provideGson);
    this.provideNotificationManagerProvider = DoubleCheck.provider(
        () -> appModule.provideNotificationManager(applicationProvider.get(), provideBusProvider.get()));
    // The socket's first get() may create UserPrefs, the Bus, the Notifier and the client on the
    // way, since it takes all of them plus the Application.
    this.provideSyncManagerProvider = DoubleCheck.provider(() -> appModule.provideSyncManager(
        applicationProvider.get(), userPrefsProvider.get(), provideBusProvider.get(),
        provideNotificationManagerProvider.get(), provideHttpClientProvider.get()));
    this.socketClientProvider = (Provider) provideSyncManagerProvider;
    // ApiServiceImpl takes the socket in its constructor, so creating it also creates the booking
    // socket before any socket message is sent.
    this.apiServiceProvider = (Provider) DoubleCheck.provider(() -> new ApiServiceImpl(
        provideAppApiProvider.get(), provideGsonProvider.get(), socketClientProvider.get()));
    // DataRepositoryFactory receives the two provider objects themselves, so userPrefsProvider and
    // apiServiceProvider must be assigned above this line or it would hold null; DoubleCheck then
    // keeps one repository.
    this.dataRepositoryProvider =
        DoubleCheck.provider(DataRepositoryFactory.create(userPrefsProvider, apiServiceProvider));
    // An alias of the line above; both types give the same DataRepository.
    this.bookRepositoryProvider = (Provider) dataRepositoryProvider;
    // Each value is a provider of a factory, and each factory is a subcomponent constructor; every
    // activity injected therefore gets a new subcomponent with its own presenters, while the
    // singletons above stay shared. An activity recreated by the system gets fresh presenters too.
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
            .put(com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedActivity.class, () -> (AndroidInjector.Factory<com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedActivity>) PaymentCompletedActivitySubcomponentImpl::new)
            .put(com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag.RateDetailActivity.class, () -> (AndroidInjector.Factory<com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag.RateDetailActivity>) RateDetailActivitySubcomponentImpl::new)
            .put(com.ralvalix.pegasus.ui.receipt.ReceiptActivity.class, () -> (AndroidInjector.Factory<com.ralvalix.pegasus.ui.receipt.ReceiptActivity>) ReceiptActivitySubcomponentImpl::new)
            .put(com.ralvalix.pegasus.ui.home.HomeActivity.class, () -> (AndroidInjector.Factory<com.ralvalix.pegasus.ui.home.HomeActivity>) HomeActivitySubcomponentImpl::new)
            .put(com.ralvalix.pegasus.ui.trip.option.act.OptionActivity.class, () -> (AndroidInjector.Factory<com.ralvalix.pegasus.ui.trip.option.act.OptionActivity>) OptionActivitySubcomponentImpl::new)
            .put(com.ralvalix.pegasus.ui.location.LocationActivity.class, () -> (AndroidInjector.Factory<com.ralvalix.pegasus.ui.location.LocationActivity>) LocationActivitySubcomponentImpl::new)
            .put(com.ralvalix.pegasus.ui.location.place.AddPlaceActivity.class, () -> (AndroidInjector.Factory<com.ralvalix.pegasus.ui.location.place.AddPlaceActivity>) AddPlaceActivitySubcomponentImpl::new)
            .put(MyBookingActivity.class,
                () -> (AndroidInjector.Factory<MyBookingActivity>) MyBookingActivitySubcomponentImpl::new)
            .put(MyBookDetailActivity.class,
                () -> (AndroidInjector.Factory<MyBookDetailActivity>) MyBookDetailActivitySubcomponentImpl::new)
            .build());
    // No receivers, framework fragments or content providers are injectable: their maps are empty,
    // so inject() on any of them throws.
    this.broadcastReceiverInjectorProvider = noInjectors();
    this.fragmentInjectorProvider = noInjectors();
    // Services get no subcomponent class: each factory builds a members injector from the
    // singletons when called and hands back its injectMembers as the AndroidInjector.
    this.serviceInjectorProvider = DispatchingAndroidInjector_Factory.create(
        MapProviderFactory.<Class<? extends Service>, AndroidInjector.Factory<? extends Service>>builder(2)
            .put(QUpService.class, () -> (AndroidInjector.Factory<QUpService>) seedInstance ->
                QUpServiceMembersInjector.create(dataRepositoryProvider, provideSessionManagerProvider)::injectMembers)
            .put(com.ralvalix.pegasus.data.source.NotificationService.class,
                () -> (AndroidInjector.Factory<com.ralvalix.pegasus.data.source.NotificationService>) seedInstance ->
                NotificationServiceMembersInjector.create((Provider) provideNotificationManagerProvider, userPrefsProvider)::injectMembers)
            .build());
    this.contentProviderInjectorProvider = noInjectors();
    // Must come last: it receives the five dispatching providers and the tracker provider as
    // objects, so any still unassigned here would stay null inside it.
    this.baseApplicationMembersInjector = BaseApplicationMembersInjector.create(
        activityInjectorProvider, broadcastReceiverInjectorProvider, fragmentInjectorProvider,
        serviceInjectorProvider, contentProviderInjectorProvider, provideSessionManagerProvider);
  }

  @Override
  public void inject(BaseApplication instance) {
    // Fills BaseApplication's fields with the dispatching injectors and the tracker; activities
    // and services are injected later through them.
    baseApplicationMembersInjector.injectMembers(instance);
  }

  /** The dispatching injector of an empty map. */
  private static <T> Provider<DispatchingAndroidInjector<T>> noInjectors() {
    // DispatchingAndroidInjector finds no factory in an empty map and throws on inject(); it
    // serves as the child injector of fragments whose own children are not injected. Each call
    // makes a new provider.
    return DispatchingAndroidInjector_Factory.create(
        MapProviderFactory.<Class<? extends T>, AndroidInjector.Factory<? extends T>>empty());
  }

  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // checkNotNull throws NullPointerException at once on a null Application, so build() sees
      // null only when application() was never called.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // The message names the full class, android.app.Application.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }
  }

  // ---- profile, personal info, profile edit ----
  // The activity and its fragment share one presenter per activity (the activity asks it for back
  // (isAvailable) and for the editor (onDetach), which only the fragment's view can answer).

  /** ProfileActivityModule's subcomponent: ProfileModule, and ProfileFragmentModule2's fragment. */
  private final class ProfileActivitySubcomponentImpl implements ProfileActivityModule.ProfileActivitySubcomponent {
    /**
     * A field because injectFragment, reached later through the fragment map, reads it at
     * injection time.
     */
    private final MembersInjector<ProfileFragment> profileFragmentMembersInjector;

    private final MembersInjector<ProfileActivity> profileActivityMembersInjector;

    private ProfileActivitySubcomponentImpl(ProfileActivity seedInstance) {
      // The factory ignores the fragment it is given and returns this::injectFragment; the cast to
      // the subcomponent interface gives the method reference its target type, which compiles only
      // while that interface keeps a single abstract inject method.
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider =
          DispatchingAndroidInjector_Factory.create(
              MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(1)
                  .put(ProfileFragment.class, () -> (AndroidInjector.Factory<ProfileFragment>)
                      instance -> (ProfileFragmentModule2.ProfileFragmentSubcomponent) this::injectFragment)
                  .build());
      // MembersInjectors.noOp() gives the presenter no field injection; its dependencies,
      // DataRepository and the SchedulerProvider, come through the factory. The DoubleCheck is
      // local to this subcomponent, so it yields one presenter per activity instance.
      Provider<ProfileContract.Presenter> presenterProvider = (Provider) DoubleCheck.provider(
          ProfilePresenterMembersInjector.create(
              MembersInjectors.<ProfilePresenter>noOp(), dataRepositoryProvider, provideLocalStoreProvider));
      // With noInjectors() as its child injector, a child fragment of ProfileFragment cannot be
      // injected.
      this.profileFragmentMembersInjector =
          ProfileFragmentMembersInjector.create(noInjectors(), provideBusProvider, presenterProvider);
      // The fragment factory at the end wraps profileFragmentMembersInjector, which is why that
      // field is assigned first; the activity also gets the same presenterProvider as the
      // fragment.
      this.profileActivityMembersInjector = ProfileActivityMembersInjector.create(
          supportFragmentInjectorProvider, noInjectors(), provideSessionManagerProvider, provideBusProvider,
          presenterProvider, ProfilePresenterFactory.create(profileFragmentMembersInjector));
    }

    /**
     * Runs when dagger.android injects a ProfileFragment attached to this activity; the bound
     * method reference lets the map be built before the field is set.
     */
    private void injectFragment(ProfileFragment instance) {
      profileFragmentMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(ProfileActivity instance) {
      // dagger.android calls this once, right after building this subcomponent for the activity.
      profileActivityMembersInjector.injectMembers(instance);
    }
  }

  /** PersonalInfoActivityModule's subcomponent: PersonalInfoModule, and ProfilePersonalFragmentModule's fragment. */
  private final class PersonalInfoActivitySubcomponentImpl
      implements PersonalInfoActivityModule.PersonalInfoActivitySubcomponent {
    private final MembersInjector<ProfilePersonalFragment> fragmentMembersInjector;

    private final MembersInjector<PersonalInfoActivity> activityMembersInjector;

    /**
     * The profile screen's pattern again: one per-activity presenter provider for both injectors,
     * and a fragment factory built on the fragment's injector.
     */
    private PersonalInfoActivitySubcomponentImpl(PersonalInfoActivity seedInstance) {
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider =
          DispatchingAndroidInjector_Factory.create(
              MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(1)
                  .put(ProfilePersonalFragment.class, () -> (AndroidInjector.Factory<ProfilePersonalFragment>)
                      instance -> (ProfilePersonalFragmentModule.ProfilePersonalFragmentSubcomponent) this::injectFragment)
                  .build());
      // Built on bookRepositoryProvider, which gives the same DataRepository other screens receive
      // under that type.
      Provider<PersonalInfoContract.Presenter> presenterProvider = (Provider) DoubleCheck.provider(
          ProfilePersonalPresenterFactory.create(
              MembersInjectors.<ProfilePersonalPresenter>noOp(), bookRepositoryProvider, provideLocalStoreProvider));
      this.fragmentMembersInjector =
          ProfilePersonalFragmentMembersInjector.create(noInjectors(), provideBusProvider, presenterProvider);
      // The fragment factory wraps fragmentMembersInjector, so this line must stay after the one
      // above.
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

    /**
     * Like the profile screens, plus a value read from the activity itself that both injectors
     * receive.
     */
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
      // Not memoized: each get() asks FromSourceFactory again, reading from this activity
      // instance; the fragment and the activity share the provider, not a cached value.
      Provider<Integer> fromSourceProvider = FromSourceFactory.create(InstanceFactory.create(seedInstance));
      this.fragmentMembersInjector = ProfileEditFragmentMembersInjector.create(
          noInjectors(), provideBusProvider, presenterProvider, fromSourceProvider);
      // The activity receives the fragment factory and the same fromSourceProvider as its
      // fragment.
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
  // ---- end ----

  // ---- a finished trip (rating, fare breakdown, receipt) ----
  /** PaymentCompletedActivityModule's subcomponent: PaymentCompletedModule ("BookId"), and RatingFragmentModule's fragment. */
  private final class PaymentCompletedActivitySubcomponentImpl
      implements PaymentCompletedActivityModule.PaymentCompletedActivitySubcomponent {
    private final MembersInjector<RatingFragment> fragmentMembersInjector;

    private final MembersInjector<com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedActivity> activityMembersInjector;

    /**
     * The presenter is shared by the activity and RatingFragment; only the fragment gets the
     * booking id.
     */
    private PaymentCompletedActivitySubcomponentImpl(com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedActivity seedInstance) {
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider =
          DispatchingAndroidInjector_Factory.create(
              MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(1)
                  .put(RatingFragment.class, () -> (AndroidInjector.Factory<RatingFragment>)
                      instance -> (RatingFragmentModule.RatingFragmentSubcomponent) this::injectFragment)
                  .build());
      // One RatingPresenter per activity, typed as PaymentCompletedPresenter and given to both
      // injectors.
      Provider<PaymentCompletedContract.PaymentCompletedPresenter> presenterProvider = (Provider) DoubleCheck.provider(
          RatingPresenterFactory.create(
              MembersInjectors.<RatingPresenter>noOp(), bookRepositoryProvider, provideLocalStoreProvider));
      // The booking id is read from the activity through BookIdFactory3 on each get(); the
      // activity's injector does not receive it.
      this.fragmentMembersInjector = RatingFragmentMembersInjector.create(noInjectors(), provideBusProvider,
          presenterProvider, BookIdFactory3.create(InstanceFactory.create(seedInstance)));
      // Assigned after the fragment injector, since RatingFragmentFactory takes that field's
      // value.
      this.activityMembersInjector = PaymentCompletedMembersInjector.create(
          supportFragmentInjectorProvider, noInjectors(), provideSessionManagerProvider, provideBusProvider,
          presenterProvider, RatingFragmentFactory.create(fragmentMembersInjector));
    }

    private void injectFragment(RatingFragment instance) {
      fragmentMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedActivity instance) {
      activityMembersInjector.injectMembers(instance);
    }
  }

  /** RateDetailActivityModule's subcomponent: RateDetailModule ("BookId"), and RateDetailFragmentModule's fragment. */
  private final class RateDetailActivitySubcomponentImpl
      implements RateDetailActivityModule.RateDetailActivitySubcomponent {
    private final MembersInjector<RateDetailFragment> fragmentMembersInjector;

    private final MembersInjector<com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag.RateDetailActivity> activityMembersInjector;

    private RateDetailActivitySubcomponentImpl(com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag.RateDetailActivity seedInstance) {
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider =
          DispatchingAndroidInjector_Factory.create(
              MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(1)
                  .put(RateDetailFragment.class, () -> (AndroidInjector.Factory<RateDetailFragment>)
                      instance -> (RateDetailFragmentModule.RateDetailFragmentSubcomponent) this::injectFragment)
                  .build());
      // The presenter gets DataRepository and the SchedulerProvider; it is typed
      // RatingContract.Presenter and goes to both injectors.
      Provider<RatingContract.Presenter> presenterProvider = (Provider) DoubleCheck.provider(
          PaymentPresenterFactory.create(
              MembersInjectors.<RateDetailPresenter>noOp(), dataRepositoryProvider, provideLocalStoreProvider));
      // Unlike the rating screen, this id provider is shared: both the fragment and the activity
      // receive it.
      Provider<String> bookIdProvider = RateDetailBookIdFactory.create(InstanceFactory.create(seedInstance));
      this.fragmentMembersInjector = RateDetailFragmentMembersInjector.create(
          noInjectors(), provideBusProvider, presenterProvider, bookIdProvider);
      // connectionManagerProvider is the same object as provideSessionManagerProvider, so this
      // activity gets the app's single AnalyticsTracker.
      this.activityMembersInjector = RateDetailActivityMembersInjector.create(
          supportFragmentInjectorProvider, noInjectors(), connectionManagerProvider, provideBusProvider,
          presenterProvider, bookIdProvider, RateDetailFragmentFactory.create(fragmentMembersInjector));
    }

    private void injectFragment(RateDetailFragment instance) {
      fragmentMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag.RateDetailActivity instance) {
      activityMembersInjector.injectMembers(instance);
    }
  }

  /** ReceiptActivityModule's subcomponent: ReceiptModule ("model"), and ReceiptFragmentModule's fragment. */
  private final class ReceiptActivitySubcomponentImpl implements ReceiptActivityModule.ReceiptActivitySubcomponent {
    private final MembersInjector<ReceiptDetailFragment> fragmentMembersInjector;

    private final MembersInjector<com.ralvalix.pegasus.ui.receipt.ReceiptActivity> activityMembersInjector;

    private ReceiptActivitySubcomponentImpl(com.ralvalix.pegasus.ui.receipt.ReceiptActivity seedInstance) {
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider =
          DispatchingAndroidInjector_Factory.create(
              MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(1)
                  .put(ReceiptDetailFragment.class, () -> (AndroidInjector.Factory<ReceiptDetailFragment>)
                      instance -> (ReceiptFragmentModule.ReceiptFragmentSubcomponent) this::injectFragment)
                  .build());
      // One receipt presenter per activity, built on the shared BookRepository and given to both
      // injectors.
      Provider<ReceiptDetailContract.ReceiptDetailPresenter> presenterProvider = (Provider) DoubleCheck.provider(
          ReceiptDetailPresenterImplFactory.create(
              MembersInjectors.<ReceiptDetailPresenterImpl>noOp(), bookRepositoryProvider, provideLocalStoreProvider));
      // The Booking is read from the activity seed through an unmemoized provider that both the
      // fragment and the activity receive.
      Provider<Booking> receiptProvider = ReceiptDetailProviderFactory.create(InstanceFactory.create(seedInstance));
      this.fragmentMembersInjector = ReceiptFragmentMembersInjector.create(
          noInjectors(), provideBusProvider, presenterProvider, receiptProvider);
      // Takes both the receipt provider and the fragment factory, so it is assigned after the
      // fragment injector.
      this.activityMembersInjector = ReceiptActivityMembersInjector.create(
          supportFragmentInjectorProvider, noInjectors(), provideSessionManagerProvider, provideBusProvider,
          presenterProvider, receiptProvider, ReceiptFragmentFactory.create(fragmentMembersInjector));
    }

    private void injectFragment(ReceiptDetailFragment instance) {
      fragmentMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(com.ralvalix.pegasus.ui.receipt.ReceiptActivity instance) {
      activityMembersInjector.injectMembers(instance);
    }
  }
  // ---- end ----

  // ---- fleet code, sign in, update ----
  /** FleetActivityModule's subcomponent: FleetModule, and FleetCodeSubcomponentModule's fragment. */
  private final class FleetActivitySubcomponentImpl implements FleetActivityModule.FleetActivitySubcomponent {
    private final MembersInjector<FleetCodeFragment> fragmentMembersInjector;

    private final MembersInjector<FleetActivity> activityMembersInjector;

    /**
     * Same pattern as the profile screen: one presenter per activity from the shared
     * BookRepository for FleetCodeFragment and FleetActivity.
     */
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
      // The raw cast passes the tracker provider without a generic check; the object delivered is
      // still the one AnalyticsTracker.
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

    /**
     * One presenter per activity, from DataRepository and the SchedulerProvider, for
     * SignInFragment and SignInActivity.
     */
    private SignInActivitySubcomponentImpl(SignInActivity seedInstance) {
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider =
          DispatchingAndroidInjector_Factory.create(
              MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(1)
                  .put(SignInFragment.class, () -> (AndroidInjector.Factory<SignInFragment>)
                      instance -> (SignInFragmentModule.SignInFragmentSubcomponent) this::injectFragment)
                  .build());
      // The noOp type parameter and the presenter interface differ from the factory's name; the
      // factory's result is what both injectors receive.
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

    /**
     * Adds a value read from the activity, which only the fragment receives.
     */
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
      // Reads from the activity seed on each get(); the activity's own injector below does not
      // take it.
      Provider<Integer> sourceProvider =
          UpdateModule_ProvideSourceFactory.create(InstanceFactory.create(seedInstance));
      this.fragmentMembersInjector = UpdateFragment_MembersInjector.create(
          noInjectors(), provideBusProvider, presenterProvider, sourceProvider);
      // The raw cast passes the tracker provider without a generic check; the fragment factory
      // wraps the injector assigned above.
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
  // ---- end ----

  /** LauncherActivityModule's subcomponent: LauncherModule, and LauncherFragmentModule's fragment. */
  private final class LauncherActivitySubcomponentImpl
      implements LauncherActivityModule.LauncherActivitySubcomponent {
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    /**
     * A field because the inner LauncherSubcomponentImpl reads it from this object when it is
     * built, after this constructor has run.
     */
    private final Provider<LauncherContract.Presenter> presenterProvider;

    private final MembersInjector<LauncherActivity> launcherActivityMembersInjector;

    private LauncherActivitySubcomponentImpl(LauncherActivity seedInstance) {
      // The factory is LauncherSubcomponentImpl's constructor, so each LauncherFragment injected
      // through this map gets a new inner subcomponent and members injector, all sharing this
      // activity's presenter.
      this.supportFragmentInjectorProvider = DispatchingAndroidInjector_Factory.create(
          MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(1)
              .put(LauncherFragment.class,
                  () -> (AndroidInjector.Factory<LauncherFragment>) LauncherSubcomponentImpl::new)
              .build());
      // Assigned after the map; safe because the map's factory runs only at injection time, when
      // this field is set.
      this.presenterProvider = (Provider) DoubleCheck.provider(LauncherPresenterFactory.create(
          MembersInjectors.<LauncherPresenter>noOp(), bookRepositoryProvider, provideLocalStoreProvider));
      // The fragment factory's injector takes this activity's map as child injector, so fragments
      // nested in a LauncherFragment it supplies can be injected from the map.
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
      /**
       * A field initializer: it runs when the inner subcomponent is constructed, after the outer
       * constructor has set presenterProvider.
       */
      private final MembersInjector<LauncherFragment> launcherFragmentMembersInjector =
          LauncherFragmentMembersInjector.create(noInjectors(), provideBusProvider, presenterProvider);

      /**
       * The seed is not kept: dagger.android passes the same fragment to inject.
       */
      private LauncherSubcomponentImpl(LauncherFragment seedInstance) {}

      @Override
      public void inject(LauncherFragment instance) {
        launcherFragmentMembersInjector.injectMembers(instance);
      }
    }
  }

  // ---- notifications inbox, promo codes, refer a friend, about, terms ----

  /** NotificationActivityModule's subcomponent: NotificationPresenterModule's binding, and NotificationFragmentModule's fragment. */
  private final class NotificationActivitySubcomponentImpl
      implements NotificationActivityModule.NotificationActivitySubcomponent {
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    private final Provider<NotificationContract.NotificationPresenter> presenterProvider;

    private final MembersInjector<NotificationFragment> notificationFragmentMembersInjector;

    private final MembersInjector<NotificationActivity> notificationActivityMembersInjector;

    /**
     * One notification presenter per activity, from DataRepository and the SchedulerProvider, for
     * the fragment and the activity.
     */
    private NotificationActivitySubcomponentImpl(NotificationActivity seedInstance) {
      this.supportFragmentInjectorProvider = DispatchingAndroidInjector_Factory.create(
          MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(1)
              .put(NotificationFragment.class, () -> (AndroidInjector.Factory<NotificationFragment>)
                  instance -> (NotificationFragmentModule.NotificationFragmentSubcomponent) this::injectFragment)
              .build());
      this.presenterProvider = (Provider) DoubleCheck.provider(NotificationPresenterFactory.create(
          MembersInjectors.<NotificationPresenterImpl>noOp(), dataRepositoryProvider, provideLocalStoreProvider));
      this.notificationFragmentMembersInjector =
          NotificationFragmentMembersInjector.create(noInjectors(), provideBusProvider, presenterProvider);
      // Assigned after the fragment injector, since NotificationFragmentFactory takes that value.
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
    /**
     * Fields are written directly in injectFragment and inject below, so a new injected field on
     * CancelFragment or CancelActivity must be added here as well.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    private final Provider<ReportBookPresenter> presenterProvider;

    private CancelActivitySubcomponentImpl(CancelActivity seedInstance) {
      // A plain AndroidInjector cast is enough to give the method reference a target type.
      this.supportFragmentInjectorProvider = DispatchingAndroidInjector_Factory.create(
          MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(1)
              .put(CancelFragment.class, () -> (AndroidInjector.Factory<CancelFragment>)
                  instance -> (AndroidInjector<CancelFragment>) this::injectFragment)
              .build());
      // Typed as the concrete ReportBookPresenter, and assigned to both the fragment's and the
      // activity's presenter fields, so they hold one object.
      this.presenterProvider = DoubleCheck.provider(ReportBookPresenterFactory.create(
          MembersInjectors.<ReportBookPresenter>noOp(), bookRepositoryProvider, provideLocalStoreProvider));
    }

    /**
     * Sets the child fragment injector to an empty map, then the bus and this activity's
     * presenter.
     */
    private void injectFragment(CancelFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, noInjectors());
      instance.eventBus = provideBusProvider.get();
      instance.presenter = presenterProvider.get();
    }

    /**
     * The lazy in inject calls this; the fragment is injected here, before it is attached, rather
     * than through the map.
     */
    private CancelFragment newFragment() {
      CancelFragment fragment = new CancelFragment();
      injectFragment(fragment);
      return fragment;
    }

    @Override
    public void inject(CancelActivity instance) {
      // Fragments attached to this activity are injected through the map whose only entry is
      // CancelFragment.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider);
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, noInjectors());
      instance.presenter = presenterProvider.get();
      instance.eventBus = provideBusProvider.get();
      // The alias provider, so this is the same AnalyticsTracker every screen gets.
      instance.sessionManager = connectionManagerProvider.get();
      // DoubleCheck.lazy builds on the first get() and returns that same CancelFragment on every
      // later get().
      instance.fragmentProvider = DoubleCheck.lazy(this::newFragment);
    }
  }

  /** BookUpdateActivityModule's subcomponent: BookUpdateModule, and AddServicesFragmentModule's fragment. */
  private final class BookUpdateActivitySubcomponentImpl implements BookUpdateActivityModule.BookUpdateActivitySubcomponent {
    private final MembersInjector<AddServicesFragment> addServicesFragmentMembersInjector;

    private final MembersInjector<BookUpdateActivity> bookUpdateActivityMembersInjector;

    /**
     * The booking id and book type are both read from the activity seed; the activity gets no
     * fragment factory.
     */
    private BookUpdateActivitySubcomponentImpl(BookUpdateActivity seedInstance) {
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider =
          DispatchingAndroidInjector_Factory.create(
              MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(1)
                  .put(AddServicesFragment.class, () -> (AndroidInjector.Factory<AddServicesFragment>)
                      instance -> (AddServicesFragmentModule.AddServicesFragmentSubcomponent) this::injectFragment)
                  .build());
      // Wrapped once and shared by the two providers below that read from the activity.
      Provider<BookUpdateActivity> activityProvider = InstanceFactory.create(seedInstance);
      // Read from the activity on each get(); the fragment and the activity both receive this
      // provider.
      Provider<String> bookIdProvider = BookIdFactory2.create(activityProvider);
      Provider<AddServicesContract.Presenter> presenterProvider = (Provider) DoubleCheck.provider(AddServicesPresenterFactory.create(
          MembersInjectors.<AddServicesPresenter>noOp(), bookRepositoryProvider, provideLocalStoreProvider));
      this.addServicesFragmentMembersInjector = AddServicesFragmentInjector.create(
          noInjectors(), provideBusProvider, presenterProvider, bookIdProvider);
      // The last argument reads the book type from the activity rather than supplying a fragment.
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

    /**
     * One presenter per activity, from the shared BookRepository, for PromoFragment and
     * PromoActivity.
     */
    private PromoActivitySubcomponentImpl(PromoActivity seedInstance) {
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider =
          DispatchingAndroidInjector_Factory.create(
              MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(1)
                  .put(PromoFragment.class, () -> (AndroidInjector.Factory<PromoFragment>)
                      instance -> (PromoFragmentModule2.PromoFragmentSubcomponent) this::injectFragment)
                  .build());
      Provider<PromoContract.Presenter> presenterProvider = (Provider) DoubleCheck.provider(ReceiptListPresenterImplFactory.create(
          MembersInjectors.<ReceiptListPresenterImpl>noOp(), bookRepositoryProvider, provideLocalStoreProvider));
      this.promoFragmentMembersInjector =
          PromoFragmentMembersInjector.create(noInjectors(), provideBusProvider, presenterProvider);
      // Uses the alias connectionManagerProvider, which yields the same tracker as
      // provideSessionManagerProvider.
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

    /**
     * One presenter per activity, from DataRepository and the SchedulerProvider, for ReferFragment
     * and ReferActivity.
     */
    private ReferActivitySubcomponentImpl(ReferActivity seedInstance) {
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider =
          DispatchingAndroidInjector_Factory.create(
              MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(1)
                  .put(ReferFragment.class, () -> (AndroidInjector.Factory<ReferFragment>)
                      instance -> (FragmentSubcomponentModule.FragmentSubcomponent) this::injectFragment)
                  .build());
      Provider<ReferContract.ReferPresenter> presenterProvider = (Provider) DoubleCheck.provider(DataPresenterFactory.create(
          MembersInjectors.<DataPresenter>noOp(), dataRepositoryProvider, provideLocalStoreProvider));
      this.referFragmentMembersInjector =
          FragmentPresenterInjector.create(noInjectors(), provideBusProvider, presenterProvider);
      // Assigned after the fragment injector, since ReferFragmentFactory wraps it.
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
      // No cast needed: the method reference takes its target type from
      // Factory<AboutFragment>.create's AndroidInjector result, and injectFragment's return value
      // is discarded there.
      this.supportFragmentInjectorProvider = DispatchingAndroidInjector_Factory.create(
          MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(1)
              .put(AboutFragment.class,
                  () -> (AndroidInjector.Factory<AboutFragment>) instance -> this::injectFragment)
              .build());
      // Built directly on the shared BookRepository; DoubleCheck keeps one AboutPresenter per
      // activity.
      this.presenterProvider = DoubleCheck.provider(() -> new AboutPresenter(bookRepositoryProvider.get()));
    }

    /**
     * Returns the instance so the lazy below can create and inject in one expression.
     */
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
      // The same presenter object as the fragment's, so the fragment's loadAboutSetting runs on
      // what the activity holds.
      instance.presenter = presenterProvider.get();
      // Built and injected on the first get(), then returned on every later get().
      instance.fragmentProvider = DoubleCheck.lazy(() -> injectFragment(new AboutFragment()));
    }
  }

  /** TermActivityModule's subcomponent: TermPresenterModule, and FragmentBindingModule's fragment. */
  private final class TermActivitySubcomponentImpl implements TermActivityModule.TermActivitySubcomponent {
    private final MembersInjector<TermFragment> termFragmentMembersInjector;

    private final MembersInjector<TermActivity> termActivityMembersInjector;

    /**
     * One presenter per activity, typed TermPresenter, for TermFragment and TermActivity.
     */
    private TermActivitySubcomponentImpl(TermActivity seedInstance) {
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider =
          DispatchingAndroidInjector_Factory.create(
              MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(1)
                  .put(TermFragment.class, () -> (AndroidInjector.Factory<TermFragment>)
                      instance -> (FragmentBindingModule.FragmentSubcomponent) this::injectFragment)
                  .build());
      Provider<TermPresenter> presenterProvider = (Provider) DoubleCheck.provider(RepositoryPresenterFactory.create(
          MembersInjectors.<RepositoryPresenter>noOp(), dataRepositoryProvider, provideLocalStoreProvider));
      this.termFragmentMembersInjector =
          TermFragmentInjector.create(noInjectors(), provideBusProvider, presenterProvider);
      // Assigned after the fragment injector, since TermFragmentFactory wraps it.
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
  // ---- end ----
  // ---- payment cards ----
  /** CardActivityModule's subcomponent: PresenterModule2 (its CardModule), with CardFragment and ListCardFragment. */
  private final class CardActivitySubcomponentImpl implements CardActivityModule.CardActivitySubcomponent {
    private final MembersInjector<CardActivity> cardActivityMembersInjector;

    private CardActivitySubcomponentImpl(CardActivity seedInstance) {
      // Two presenters per activity: this one for the activity and CardFragment, the next only for
      // ListCardFragment.
      Provider<CardContract.CardContractPresenter> cardPresenterProvider = (Provider) DoubleCheck.provider(CardPresenterFactory.create(
          MembersInjectors.<CardPresenter>noOp(), dataRepositoryProvider, provideLocalStoreProvider));
      Provider<ListCardContract.ListCardContractPresenter> listCardPresenterProvider = (Provider) DoubleCheck.provider(ListCardPresenterFactory.create(
          MembersInjectors.<ListCardPresenter>noOp(), dataRepositoryProvider, provideLocalStoreProvider));
      // CardFragment's injector needs the dispatching map as its child injector and the map needs
      // CardFragment's injector; a one-slot array lets the lambda below capture a final reference
      // and have the map stored into it later.
      Provider<DispatchingAndroidInjector<Fragment>>[] fragmentInjector = new Provider[1];
      // The lambda reads slot 0 only at injection time, after the map is stored; injecting a
      // CardFragment earlier would throw NullPointerException.
      MembersInjector<CardFragment> cardFragmentMembersInjector = CardFragmentMembersInjector.create(
          () -> fragmentInjector[0].get(), provideBusProvider, cardPresenterProvider);
      // Its child injector is empty, so ListCardFragment's own children are not injected.
      MembersInjector<ListCardFragment> listCardFragmentMembersInjector = ListCardFragmentMembersInjector.create(
          noInjectors(), provideBusProvider, listCardPresenterProvider);
      // Fills the slot; from here the lambda above resolves to this provider.
      fragmentInjector[0] = DispatchingAndroidInjector_Factory.create(
          MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(2)
              .put(CardFragment.class, () -> (AndroidInjector.Factory<CardFragment>) instance ->
                  (CardFragmentModule.CardFragmentSubcomponent) cardFragmentMembersInjector::injectMembers)
              .put(ListCardFragment.class, () -> (AndroidInjector.Factory<ListCardFragment>) instance ->
                  (CardListFragmentModule.CardListFragmentSubcomponent) listCardFragmentMembersInjector::injectMembers)
              .build());
      // Reads the slot directly, which works because it was filled just above.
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
      // One presenter per activity on the shared BookRepository, for the activity and
      // AddCardFragment.
      Provider<AddCardContract.Presenter> presenterProvider = (Provider) DoubleCheck.provider(AddCardPresenterFactory.create(
          MembersInjectors.<AddCardPresenter>noOp(), bookRepositoryProvider, provideLocalStoreProvider));
      // The card data is read from the activity seed; only the fragment receives it.
      MembersInjector<AddCardFragment> addCardFragmentMembersInjector = AddCardFragmentInjector.create(
          noInjectors(), provideBusProvider, presenterProvider,
          CardDataFactory.create(InstanceFactory.create(seedInstance)));
      // No cycle here: AddCardFragment's child injector is empty, so its injector can be a local
      // assigned before the map.
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider =
          DispatchingAndroidInjector_Factory.create(
              MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(1)
                  .put(AddCardFragment.class, () -> (AndroidInjector.Factory<AddCardFragment>) instance ->
                      (AddCardFragmentModule.AddCardFragmentSubcomponent) addCardFragmentMembersInjector::injectMembers)
                  .build());
      // Uses connectionManagerProvider, the alias of the tracker provider.
      this.addCardActivityMembersInjector = AddCardActivityInjector.create(
          supportFragmentInjectorProvider, noInjectors(), connectionManagerProvider, provideBusProvider,
          presenterProvider, AddCardFragmentFactory.create(addCardFragmentMembersInjector));
    }

    @Override
    public void inject(AddCardActivity instance) {
      addCardActivityMembersInjector.injectMembers(instance);
    }
  }
  // ---- end ----

  // ---- place search ----
  /** The place search's state, shared by its presenters and pages: @Singleton. */
  private final Provider<LocationViewModel> locationViewModelProvider =
      DoubleCheck.provider(LocationViewModelFactory.create());

  /**
   * LocationActivityModule's subcomponent: LocationModule (search type and case from the intent,
   * the three presenters), and the pages (LocationTabsFragmentModule, PlacesSearchFragmentModule,
   * Place3rdFragmentModule), whose child injectors are this map too. The activity and its tabs
   * share one LocationPresenter: the activity searches, the tabs fragment is its view.
   */
  private final class LocationActivitySubcomponentImpl implements LocationActivityModule.LocationActivitySubcomponent {
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    private final MembersInjector<com.ralvalix.pegasus.ui.location.LocationActivity> locationActivityMembersInjector;

    /**
     * Non-final because the map refers to them and is built first. The bound method references in
     * the map evaluate the field when the inner lambda runs, at injection time, so they see the
     * values assigned below; a field still null there would throw NullPointerException.
     */
    private MembersInjector<LocationTabsFragment> locationTabsFragmentMembersInjector;

    private MembersInjector<PlacesSearchFragment> placesSearchFragmentMembersInjector;

    private MembersInjector<Place3rdFragment> place3rdFragmentMembersInjector;

    private LocationActivitySubcomponentImpl(com.ralvalix.pegasus.ui.location.LocationActivity seedInstance) {
      this.supportFragmentInjectorProvider = DispatchingAndroidInjector_Factory.create(
          MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(3)
              .put(LocationTabsFragment.class, () -> (AndroidInjector.Factory<LocationTabsFragment>)
                  instance -> (LocationTabsFragmentModule.LocationTabsFragmentSubcomponent) locationTabsFragmentMembersInjector::injectMembers)
              .put(PlacesSearchFragment.class, () -> (AndroidInjector.Factory<PlacesSearchFragment>)
                  instance -> (PlacesSearchFragmentModule.PlacesSearchFragmentSubcomponent) placesSearchFragmentMembersInjector::injectMembers)
              .put(Place3rdFragment.class, () -> (AndroidInjector.Factory<Place3rdFragment>)
                  instance -> (Place3rdFragmentModule.Place3rdFragmentSubcomponent) place3rdFragmentMembersInjector::injectMembers)
              .build());
      // Read for the search type and search case on each get() by the activity's injector.
      Provider<com.ralvalix.pegasus.ui.location.LocationActivity> activityProvider = InstanceFactory.create(seedInstance);
      // Built on the component-wide BookingStateHolder and LocationViewModel, so what it changes
      // outlives this activity and is seen by other screens fed the same providers.
      Provider<LocationPresenter> locationPresenterProvider = DoubleCheck.provider(LocationPresenterFactory.create(
          MembersInjectors.<LocationPresenter>noOp(), bookRepositoryProvider, provideLocalStoreProvider,
          bookingStateHolderProvider, locationViewModelProvider));
      // Gets only the shared LocationViewModel; Place3rdFragment receives it.
      Provider<PlacesContract.Presenter> placesPresenterProvider = (Provider) DoubleCheck.provider(PlacesPresenterFactory.create(
          MembersInjectors.<PlacesPresenter>noOp(), locationViewModelProvider));
      // Typed RouteContract.Presenter and given to PlacesSearchFragment.
      Provider<RouteContract.Presenter> routePresenterProvider = (Provider) DoubleCheck.provider(LocationPresenter2Factory.create(
          MembersInjectors.<LocationPresenter2>noOp(), bookRepositoryProvider, provideLocalStoreProvider,
          locationViewModelProvider));
      // The raw cast lets the concrete LocationPresenter provider serve the tabs fragment; the
      // activity gets the same provider below, which is how they share one presenter.
      this.locationTabsFragmentMembersInjector = LocationFragmentMembersInjector.create(
          supportFragmentInjectorProvider, provideBusProvider, (Provider) locationPresenterProvider);
      this.placesSearchFragmentMembersInjector = PlacesSearchFragmentMembersInjector.create(
          supportFragmentInjectorProvider, provideBusProvider, routePresenterProvider);
      this.place3rdFragmentMembersInjector = Place3rdFragmentMembersInjector.create(
          supportFragmentInjectorProvider, provideBusProvider, placesPresenterProvider);
      // The activity's fragment factory wraps only the tabs injector; the other pages are reached
      // through the map.
      this.locationActivityMembersInjector = LocationActivityMembersInjector.create(supportFragmentInjectorProvider,
          noInjectors(), connectionManagerProvider, provideBusProvider, locationPresenterProvider,
          LocationFragmentFactory.create(locationTabsFragmentMembersInjector),
          ProvideSearchTypeFactory.create(activityProvider), ProvideSearchCaseFactory.create(activityProvider));
    }

    @Override
    public void inject(com.ralvalix.pegasus.ui.location.LocationActivity instance) {
      locationActivityMembersInjector.injectMembers(instance);
    }
  }

  // ---- add a saved place (nothing starts it) ----
  /**
   * AddPlaceActivityModule's subcomponent: AddPlaceModule (AddPlacePresenter is InboxPresenter);
   * AddPlaceFragment, which has no fragment module, is injected from this map.
   */
  private final class AddPlaceActivitySubcomponentImpl implements AddPlaceActivityModule.AddPlaceActivitySubcomponent {
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    private final MembersInjector<com.ralvalix.pegasus.ui.location.place.AddPlaceActivity> addPlaceActivityMembersInjector;

    /**
     * Non-final for the same reason as on the place search screen: the map built first refers to
     * it.
     */
    private MembersInjector<AddPlaceFragment> addPlaceFragmentMembersInjector;

    private AddPlaceActivitySubcomponentImpl(com.ralvalix.pegasus.ui.location.place.AddPlaceActivity seedInstance) {
      this.supportFragmentInjectorProvider = DispatchingAndroidInjector_Factory.create(
          MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(1)
              .put(AddPlaceFragment.class, () -> (AndroidInjector.Factory<AddPlaceFragment>)
                  instance -> (AndroidInjector<AddPlaceFragment>) addPlaceFragmentMembersInjector::injectMembers)
              .build());
      // The factory takes no repository or scheduler, only a no-op members injector.
      Provider<AddPlacePresenter> presenterProvider =
          (Provider) DoubleCheck.provider(InboxPresenterFactory.create(MembersInjectors.<InboxPresenter>noOp()));
      this.addPlaceFragmentMembersInjector =
          AddPlaceFragmentMembersInjector.create(supportFragmentInjectorProvider, provideBusProvider, presenterProvider);
      // The activity gets no fragment factory, so AddPlaceFragment is injected only through the
      // map.
      this.addPlaceActivityMembersInjector = AddPlaceActivityMembersInjector.create(supportFragmentInjectorProvider,
          noInjectors(), provideSessionManagerProvider, provideBusProvider, presenterProvider);
    }

    @Override
    public void inject(com.ralvalix.pegasus.ui.location.place.AddPlaceActivity instance) {
      addPlaceActivityMembersInjector.injectMembers(instance);
    }
  }
  // ---- end ----

  // ---- my bookings, booking detail ----

  /**
   * MyBookingActivityModule's subcomponent: MyBookingBindingModule (MyBookingModule's bindings), and
   * the list's fragments (MyBookingFragmentModule, BookNowModule, BookingHistoryModule), whose child
   * injectors are this map too; BookingSearchFragment injects its pages through the activity's map.
   */
  private final class MyBookingActivitySubcomponentImpl
      implements MyBookingActivityModule.MyBookingActivitySubcomponent {
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    /**
     * Non-final because the map built first refers to these; the bound method references read them
     * at injection time.
     */
    private MembersInjector<BookingSearchFragment> searchFragmentMembersInjector;

    private MembersInjector<BookNowFragment> bookNowFragmentMembersInjector;

    private MembersInjector<BookingHistoryFragment> historyFragmentMembersInjector;

    private final MembersInjector<MyBookingActivity> myBookingActivityMembersInjector;

    private MyBookingActivitySubcomponentImpl(MyBookingActivity seedInstance) {
      this.supportFragmentInjectorProvider = DispatchingAndroidInjector_Factory.create(
          MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(3)
              .put(BookingSearchFragment.class, () -> (AndroidInjector.Factory<BookingSearchFragment>)
                  instance -> (MyBookingFragmentModule.MyBookingFragmentSubcomponent) searchFragmentMembersInjector::injectMembers)
              .put(BookNowFragment.class, () -> (AndroidInjector.Factory<BookNowFragment>)
                  instance -> (BookNowModule.BookNowSubcomponent) bookNowFragmentMembersInjector::injectMembers)
              .put(BookingHistoryFragment.class, () -> (AndroidInjector.Factory<BookingHistoryFragment>)
                  instance -> (BookingHistoryModule.BookingHistorySubcomponent) historyFragmentMembersInjector::injectMembers)
              .build());
      // Shared by the activity and BookingSearchFragment.
      Provider<BookingListPresenter> listPresenterProvider = (Provider) DoubleCheck.provider(
          MyBookingPresenterFactory.create(MembersInjectors.<MyBookingPresenter>noOp(), dataRepositoryProvider,
              provideLocalStoreProvider));
      Provider<BookNowContract.BookNowPresenter> bookNowPresenterProvider = (Provider) DoubleCheck.provider(
          BookNowPresenterFactory.create(MembersInjectors.<BookNowPresenterImpl>noOp(), dataRepositoryProvider,
              provideLocalStoreProvider));
      Provider<BookingHistoryContract.BookingHistoryPresenter> historyPresenterProvider = (Provider) DoubleCheck.provider(
          BookingHistoryPresenterFactory.create(MembersInjectors.<BookingHistoryPresenterImpl>noOp(),
              dataRepositoryProvider, provideLocalStoreProvider));
      // Reached only through the map; no factory takes it.
      this.bookNowFragmentMembersInjector = BookNowFragmentInjector.create(
          supportFragmentInjectorProvider, provideBusProvider, bookNowPresenterProvider);
      // Must come before the search fragment's injector, whose BookingHistoryFragmentFactory takes
      // this field's value at that moment; reordering would hand it null.
      this.historyFragmentMembersInjector = BookingHistoryFragmentInjector.create(
          supportFragmentInjectorProvider, provideBusProvider, historyPresenterProvider);
      this.searchFragmentMembersInjector = MyBookingFragmentInjector.create(supportFragmentInjectorProvider,
          provideBusProvider, listPresenterProvider, BookingHistoryFragmentFactory.create(historyFragmentMembersInjector));
      // Last, since BookingSearchFragmentFactory takes the search injector's current value.
      this.myBookingActivityMembersInjector = BookingActivityMembersInjector.create(supportFragmentInjectorProvider,
          noInjectors(), provideSessionManagerProvider, provideBusProvider, listPresenterProvider,
          BookingSearchFragmentFactory.create(searchFragmentMembersInjector));
    }

    @Override
    public void inject(MyBookingActivity instance) {
      myBookingActivityMembersInjector.injectMembers(instance);
    }
  }

  /**
   * MyBookDetailActivityModule's subcomponent: MyBookDetailModule ("BookId"; one BookingPresenter,
   * which the sheets' presenters forward to), MyBookDetailFragmentModule's fragment and the sheets it
   * shows (ContentFragmentModule, NoteFragmentModule, ReviewFragmentModule, ShareFragmentModule,
   * BookDetailPobFragment), whose child injectors are this map too.
   */
  private final class MyBookDetailActivitySubcomponentImpl
      implements MyBookDetailActivityModule.MyBookDetailActivitySubcomponent {
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    private MembersInjector<BookDetailFragment> bookDetailFragmentMembersInjector;

    private MembersInjector<BookDetailConfirmFragment> confirmFragmentMembersInjector;

    private MembersInjector<BookDetailWtfFragment> wtfFragmentMembersInjector;

    private MembersInjector<BookDetailDowFragment> dowFragmentMembersInjector;

    private MembersInjector<BookDetailDroppedFragment> droppedFragmentMembersInjector;

    private MembersInjector<BookDetailPobFragment> pobFragmentMembersInjector;

    private final MembersInjector<MyBookDetailActivity> myBookDetailActivityMembersInjector;

    private MyBookDetailActivitySubcomponentImpl(MyBookDetailActivity seedInstance) {
      this.supportFragmentInjectorProvider = DispatchingAndroidInjector_Factory.create(
          MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(6)
              .put(BookDetailFragment.class, () -> (AndroidInjector.Factory<BookDetailFragment>)
                  instance -> (MyBookDetailFragmentModule.MyBookDetailFragmentSubcomponent) bookDetailFragmentMembersInjector::injectMembers)
              .put(BookDetailConfirmFragment.class, () -> (AndroidInjector.Factory<BookDetailConfirmFragment>)
                  instance -> (ContentFragmentModule.ContentFragmentSubcomponent) confirmFragmentMembersInjector::injectMembers)
              .put(BookDetailWtfFragment.class, () -> (AndroidInjector.Factory<BookDetailWtfFragment>)
                  instance -> (NoteFragmentModule.NoteFragmentSubcomponent) wtfFragmentMembersInjector::injectMembers)
              .put(BookDetailDowFragment.class, () -> (AndroidInjector.Factory<BookDetailDowFragment>)
                  instance -> (ReviewFragmentModule.ReviewFragmentSubcomponent) dowFragmentMembersInjector::injectMembers)
              .put(BookDetailDroppedFragment.class, () -> (AndroidInjector.Factory<BookDetailDroppedFragment>)
                  instance -> (ShareFragmentModule.ShareFragmentSubcomponent) droppedFragmentMembersInjector::injectMembers)
              .put(BookDetailPobFragment.class, () -> (AndroidInjector.Factory<BookDetailPobFragment>)
                  instance -> (AndroidInjector<BookDetailPobFragment>) pobFragmentMembersInjector::injectMembers)
              .build());
      // Read from the activity seed; BookDetailFragment and the confirm and wtf sheets receive it,
      // the other three sheets do not.
      Provider<String> bookIdProvider = BookIdFactory.create(InstanceFactory.create(seedInstance));
      // One BookingPresenter per activity; the activity and BookDetailFragment receive it, and the
      // confirm and wtf presenters are built with this provider.
      Provider<MyBookDetailContract.Presenter> bookingPresenterProvider = (Provider) DoubleCheck.provider(
          BookingPresenterFactory.create(MembersInjectors.<BookingPresenter>noOp(), bookRepositoryProvider,
              provideLocalStoreProvider));
      // Takes bookingPresenterProvider as its fourth dependency, so it reaches the activity's
      // BookingPresenter.
      Provider<BookDetailContract.Presenter> detailPresenterProvider = (Provider) DoubleCheck.provider(
          BookDetailPresenterFactory.create(MembersInjectors.<BookDetailPresenter>noOp(), bookRepositoryProvider,
              provideLocalStoreProvider, bookingPresenterProvider));
      Provider<BookDetailContract2.BookDetailPresenter> wtfPresenterProvider = (Provider) DoubleCheck.provider(
          BookDetailWtfPresenterFactory.create(MembersInjectors.<BookDetailWtfPresenter>noOp(), dataRepositoryProvider,
              provideLocalStoreProvider, bookingPresenterProvider));
      // The dow, dropped and pob presenters are built without the BookingPresenter.
      Provider<BookDetailDowContract.Presenter> dowPresenterProvider = (Provider) DoubleCheck.provider(
          BookDetailDowPresenterFactory.create(MembersInjectors.<BookDetailDowPresenter>noOp(), bookRepositoryProvider,
              provideLocalStoreProvider));
      Provider<BookDetailDroppedContract.Presenter> droppedPresenterProvider = (Provider) DoubleCheck.provider(
          BookDetailDroppedPresenterFactory.create(MembersInjectors.<BookDetailDroppedPresenter>noOp(),
              dataRepositoryProvider, provideLocalStoreProvider));
      Provider<BookDetailPobContract.Presenter> pobPresenterProvider = (Provider) DoubleCheck.provider(
          BookDetailPobPresenterFactory.create(MembersInjectors.<BookDetailPobPresenter>noOp(), dataRepositoryProvider,
              provideLocalStoreProvider));
      // The five sheet injectors may go in any order among themselves: none is passed to a
      // factory, each is reached through the map.
      this.confirmFragmentMembersInjector = BookDetailFragment_MembersInjector.create(
          supportFragmentInjectorProvider, provideBusProvider, detailPresenterProvider, bookIdProvider);
      this.wtfFragmentMembersInjector = BookDetailWtfFragmentMembersInjector.create(
          supportFragmentInjectorProvider, provideBusProvider, wtfPresenterProvider, bookIdProvider);
      this.dowFragmentMembersInjector = BookDetailDowFragment_MembersInjector.create(
          supportFragmentInjectorProvider, provideBusProvider, dowPresenterProvider);
      this.droppedFragmentMembersInjector = BookDetailDroppedFragment_MembersInjector.create(
          supportFragmentInjectorProvider, provideBusProvider, droppedPresenterProvider);
      this.pobFragmentMembersInjector = BookDetailPobFragmentMembersInjector.create(
          supportFragmentInjectorProvider, provideBusProvider, pobPresenterProvider);
      // Assigned before the activity injector, whose MyBookDetailFragmentFactory takes this value.
      this.bookDetailFragmentMembersInjector = MyBookDetailFragmentMembersInjector.create(
          supportFragmentInjectorProvider, provideBusProvider, bookingPresenterProvider, bookIdProvider);
      this.myBookDetailActivityMembersInjector = MyBookDetailActivityMembersInjector.create(
          supportFragmentInjectorProvider, noInjectors(), provideSessionManagerProvider, provideBusProvider,
          bookingPresenterProvider, MyBookDetailFragmentFactory.create(bookDetailFragmentMembersInjector));
    }

    @Override
    public void inject(MyBookDetailActivity instance) {
      myBookDetailActivityMembersInjector.injectMembers(instance);
    }
  }
  // ---- end ----

  // ---- the home screen and its trip options ----
  /** The trip being booked (BookingStateHolder) and the options being chosen: @Singleton. */
  private final Provider<BookingStateHolder> bookingStateHolderProvider =
      DoubleCheck.provider(BookingStateHolderFactory.create());

  // Component-wide like the trip state: the home screen's OptionPresenter and OptionActivity's
  // presenter get this same OptionViewModel. Instance field initializers run before the
  // constructor calls initialize, so these late fields are set before any subcomponent reads them.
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

    /**
     * Non-final because the map built first refers to these; the bound method references read them
     * at injection time.
     */
    private MembersInjector<BookFragment> bookFragmentMembersInjector;

    private MembersInjector<MenuFragment> menuFragmentMembersInjector;

    private MembersInjector<DetailsFragment> detailsFragmentMembersInjector;

    private MembersInjector<VehicleListFragment> vehicleListFragmentMembersInjector;

    private MembersInjector<VehicleDetailFragment> vehicleDetailFragmentMembersInjector;

    private MembersInjector<ConfirmFragment> confirmFragmentMembersInjector;

    private MembersInjector<PaymentFragment> paymentFragmentMembersInjector;

    private MembersInjector<PaymentListFragment> paymentListFragmentMembersInjector;

    private MembersInjector<OptionFragment> optionFragmentMembersInjector;

    private HomeActivitySubcomponentImpl(com.ralvalix.pegasus.ui.home.HomeActivity seedInstance) {
      // Nine fragments share this map as both the activity's fragment injector and their own child
      // injector.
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
      // Built on the shared trip state; BookFragment receives it, and SessionPresenter below is
      // built with it.
      Provider<BookingContract.BookingPresenter> bookingPresenterProvider = (Provider) DoubleCheck.provider(
          StatefulPresenterFactory.create(MembersInjectors.<BookingPresenterImpl>noOp(), dataRepositoryProvider,
              provideLocalStoreProvider, bookingStateHolderProvider));
      // The activity's presenter; through bookingPresenterProvider it reaches the same
      // BookingPresenterImpl as BookFragment.
      Provider<SessionPresenter> sessionPresenterProvider = DoubleCheck.provider(SessionPresenterFactory.create(
          MembersInjectors.<SessionPresenter>noOp(), dataRepositoryProvider, provideLocalStoreProvider,
          bookingPresenterProvider));
      // Needs only DataRepository.
      Provider<MenuContract.Presenter> menuPresenterProvider = (Provider) DoubleCheck.provider(
          MenuPresenterFactory.create(MembersInjectors.<MenuPresenter>noOp(), dataRepositoryProvider));
      Provider<DetailsContract.Presenter> detailsPresenterProvider = (Provider) DoubleCheck.provider(
          DetailsPresenterFactory.create(MembersInjectors.<DetailsPresenter>noOp(), dataRepositoryProvider,
              provideLocalStoreProvider, bookingStateHolderProvider));
      // Goes to VehicleListFragment and also to DetailsFragment, so both work with one
      // ListVehiclePresenter.
      Provider<VehicleDetailContract.DetailPresenter> vehicleListPresenterProvider = (Provider) DoubleCheck.provider(
          PresenterFactory.create(MembersInjectors.<ListVehiclePresenter>noOp(), bookRepositoryProvider,
              provideLocalStoreProvider, bookingStateHolderProvider));
      // For VehicleDetailFragment; reads the shared trip state and BookRepository.
      Provider<ReceiptContract.Presenter> fareInfoPresenterProvider = (Provider) DoubleCheck.provider(
          FareInfoPresenter_Factory.create(MembersInjectors.<FareInfoPresenter>noOp(), bookingStateHolderProvider,
              bookRepositoryProvider));
      Provider<SummaryContract.Presenter> summaryPresenterProvider = (Provider) DoubleCheck.provider(
          SummaryPresenterFactory.create(MembersInjectors.<SummaryPresenter>noOp(), bookingStateHolderProvider));
      // Goes to PaymentFragment and is a dependency of the payment list presenter below.
      Provider<PaymentContract.Presenter> paymentPresenterProvider = (Provider) DoubleCheck.provider(
          PaymentPresenterFactory2.create(MembersInjectors.<PaymentPresenter>noOp(), dataRepositoryProvider,
              bookingStateHolderProvider));
      // Built with paymentPresenterProvider, so PaymentListFragment's presenter reaches the same
      // PaymentPresenter as PaymentFragment.
      Provider<PaymentListContract.Presenter> paymentListPresenterProvider = (Provider) DoubleCheck.provider(
          PaymentListPresenterFactory.create(MembersInjectors.<PaymentListPresenter>noOp(), bookingStateHolderProvider,
              dataRepositoryProvider, paymentPresenterProvider));
      // On the shared trip state and OptionViewModel; goes to OptionFragment.
      Provider<ConfirmContract.ConfirmPresenter> optionPresenterProvider = (Provider) DoubleCheck.provider(
          OptionPresenterFactory.create(MembersInjectors.<OptionPresenter>noOp(), bookingStateHolderProvider,
              optionViewModelProvider));
      // The menu, vehicle list, vehicle detail and payment list injectors are reached only through
      // the map; the details, confirm, payment and option ones are also passed to factories below,
      // so they are assigned before BookFragment's injector.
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
      // Gets factories for four child fragments, each built on an injector assigned above, plus
      // the booking presenter.
      this.bookFragmentMembersInjector = BookingFragmentMembersInjector.create(supportFragmentInjectorProvider,
          provideBusProvider, bookingPresenterProvider,
          DetailsFragmentFactory.create(detailsFragmentMembersInjector),
          SummaryFragmentFactory.create(confirmFragmentMembersInjector),
          PaymentFragmentFactory.create(paymentFragmentMembersInjector),
          OptionFragmentFactory.create(optionFragmentMembersInjector));
      // Last, because BookFragmentFactory takes bookFragmentMembersInjector's current value.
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

    private MembersInjector<RateFragment> rateFragmentMembersInjector;

    private MembersInjector<FlightInfoFragment> flightInfoFragmentMembersInjector;

    private MembersInjector<AddServicesFragment2> addServicesFragmentMembersInjector;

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
      // One presenter for the activity and all three pages, built on the component-wide
      // BookingStateHolder and OptionViewModel, so choices made here are visible to the home
      // screen's presenters that use those objects.
      Provider<RateContract.RatePresenter> presenterProvider = (Provider) DoubleCheck.provider(
          OptionPresenterImplFactory.create(MembersInjectors.<OptionPresenterImpl>noOp(), bookingStateHolderProvider,
              bookRepositoryProvider, optionViewModelProvider));
      this.rateFragmentMembersInjector =
          BusFragmentMembersInjector.create(supportFragmentInjectorProvider, provideBusProvider, presenterProvider);
      this.flightInfoFragmentMembersInjector =
          FlightInfoFragmentMembersInjector.create(supportFragmentInjectorProvider, provideBusProvider, presenterProvider);
      this.addServicesFragmentMembersInjector =
          TripFragmentMembersInjector.create(supportFragmentInjectorProvider, provideBusProvider, presenterProvider);
      // The activity gets OptionTypeFactory's value read from its own seed and a factory for each
      // of the three pages.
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
  // ---- end ----
}
