/*
 * Wires the application's object graph by hand: the constructor chains `Provider` instances, each
 * built from the module objects and the providers it depends on, and most are wrapped so their
 * value is created on first use and then reused. Injecting the application installs a dispatching
 * injector that maps each of the four activity classes to a factory provider. When an activity is
 * injected, its nested injector sets that activity's `androidInjector` and `viewModelFactory`
 * fields, plus `backend` for `ConnectActivity`. The view model providers read the shared
 * component-level providers through the outer instance, so every activity sees the same cached
 * singletons.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import com.selnetra.app.framework.local.AppDatabase;
import com.selnetra.app.framework.remote.endpoint.ApiEndpoint;
import com.selnetra.app.presenter.ui.VpnMaskApplication;
import com.selnetra.app.presenter.ui.connect.ConnectActivity;
import com.selnetra.app.presenter.ui.info.InfoActivity;
import com.selnetra.app.presenter.ui.servers.ServersActivity;
import com.selnetra.app.presenter.ui.splash.SplashActivity;

import app.domain.country.CountryRepository;
import app.data.user.AuthRepository;
import app.data.user.UserRepository;
import app.data.remote.CountryApi;
import app.data.remote.UserApi;
import app.data.interactor.CountryInteractor;
import app.data.interactor.UserInteractor;
import app.data.local.servers.ServerDao;
import app.framework.local.tunnel.ServerApi;
import app.local.user.UserDao;
import app.di.providers.ApiDataSourceProvider;
import app.di.providers.ApiEndpointProvider;
import app.di.providers.AppDatabaseProvider;
import app.di.providers.AuthInterceptorProvider;
import app.di.providers.ContextModule;
import app.di.providers.ContextProvider;
import app.di.providers.DatabaseModule;
import app.di.providers.GoBackendProvider;
import app.di.providers.LocalDataSourceProvider;
import app.di.providers.MoshiConverterProvider;
import app.di.providers.MoshiProvider;
import app.di.providers.NetworkModule;
import app.di.providers.OkHttpClientProvider;
import app.di.providers.RepositoryModule;
import app.di.providers.ServerDaoDataSourceProvider;
import app.di.providers.ServerDaoProvider;
import app.di.providers.ServerDataSourceProvider;
import app.di.providers.ServerUseCaseProvider;
import app.di.providers.ServersRepositoryProvider;
import app.di.providers.ServiceModule;
import app.di.providers.SupportFactoryProvider;
import app.di.providers.UserDaoProvider;
import app.di.providers.UserLocalDataSourceProvider;
import app.di.providers.UserUseCaseProvider;
import app.di.providers.VpnModule;
import app.ads.viewmodel.AdViewModel;
import app.ads.viewmodel.AdViewModelFactory;
import app.presenter.connect.ConnectViewModel;
import app.presenter.connect.ConnectViewModelFactory;
import app.ui.servers.countries.ServersProviderFactory;
import app.ui.servers.countries.ServersViewModel;
import core.vpn.app.presenter.ui.splash.SplashViewModel;
import app.presenter.viewmodel.splash.SplashViewModelFactory;

import com.wireguard.android.backend.Backend;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerCollections;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import com.squareup.moshi.Moshi;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import net.sqlcipher.database.SupportFactory;

import retrofit2.converter.moshi.MoshiConverterFactory;

public final class AppComponentImpl implements AppComponent {
    /**
     * Providers of the per-activity injector factories, typed `Provider<?>` because
     * `activityInjector` stores them only as map values keyed by activity class; they are not
     * cached, so each `get()` returns a new factory bound to this component.
     */
    public Provider<?> splashSubcomponentFactoryProvider;
    public Provider<?> connectSubcomponentFactoryProvider;
    public Provider<?> serversSubcomponentFactoryProvider;
    public Provider<?> infoSubcomponentFactoryProvider;
    /**
     * Wraps the `Application` passed to the constructor; it is the root that `contextProvider`,
     * and through it the database, VPN backend and data sources, are built from.
     */
    public Provider<Application> applicationProvider;
    public Provider<Context> contextProvider;
    public Provider<SupportFactory> supportFactoryProvider;
    public Provider<AppDatabase> appDatabaseProvider;
    public Provider<ServerDao> serverDaoProvider;
    public Provider<CountryRepository> countryRepositoryProvider;
    public Provider<CountryApi> countryApiProvider;
    public Provider<UserDao> userDaoProvider;
    public Provider<UserRepository> userRepositoryProvider;
    public Provider<Interceptor> authInterceptorProvider;
    public Provider<OkHttpClient> okHttpClientProvider;
    public Provider<Moshi> moshiProvider;
    public Provider<MoshiConverterFactory> moshiConverterProvider;
    public Provider<ApiEndpoint> apiEndpointProvider;
    public Provider<AuthRepository> authRepositoryProvider;
    public Provider<UserApi> userApiProvider;
    public Provider<UserInteractor> userInteractorProvider;
    /**
     * Single cached `Backend` shared by `serverApiProvider` and by `ConnectActivity.backend`, so
     * both work against the same instance.
     */
    public Provider<Backend> vpnBackendProvider;
    public Provider<ServerApi> serverApiProvider;
    public Provider<CountryInteractor> countryInteractorProvider;

    /**
     * Each assignment passes earlier provider fields to the next provider, so the order is
     * required: moving a line above the one that assigns a provider it reads would pass `null`.
     * For example, `appDatabaseProvider` needs `contextProvider` and `supportFactoryProvider`,
     * which are assigned on the two lines before it. `DoubleCheck.provider` only wraps, so
     * building the graph here creates no database, client or backend; each is created on its first
     * `get()`.
     */
    public AppComponentImpl(ContextModule contextModuleParam, DatabaseModule databaseModuleParam, NetworkModule networkModuleParam, RepositoryModule repositoryModuleParam, ServiceModule serviceModuleParam, VpnModule vpnModuleParam, Application applicationParam, SplashSubcomponentFactoryProvider marker) {
        // These factory providers hold only a reference to this component, so they can be created
        // before any other provider is assigned.
        this.splashSubcomponentFactoryProvider = new SplashSubcomponentFactoryProvider(this);
        this.connectSubcomponentFactoryProvider = new ConnectSubcomponentFactoryProvider(this);
        this.serversSubcomponentFactoryProvider = new ServersSubcomponentFactoryProvider(this);
        this.infoSubcomponentFactoryProvider = new InfoSubcomponentFactoryProvider(this);
        // A null application fails here with a `NullPointerException`, before any provider that
        // would depend on it is built.
        Objects.requireNonNull(applicationParam, "instance cannot be null");
        // `InstanceFactory` returns the same given instance on every `get()`, so it needs no
        // caching wrapper.
        this.applicationProvider = InstanceFactory.create(applicationParam);
        // `DoubleCheck` makes the first `get()` compute the value and later calls return that same
        // object, so one `Context` serves the whole graph.
        this.contextProvider = DoubleCheck.provider(new ContextProvider(contextModuleParam, this.applicationProvider));
        this.supportFactoryProvider = DoubleCheck.provider(new SupportFactoryProvider(databaseModuleParam, this.contextProvider));
        this.appDatabaseProvider = DoubleCheck.provider(new AppDatabaseProvider(databaseModuleParam, this.contextProvider, this.supportFactoryProvider));
        // The server and user DAOs both come from the single cached `AppDatabase`, so they share
        // one database instance.
        this.serverDaoProvider = DoubleCheck.provider(new ServerDaoProvider(databaseModuleParam, this.appDatabaseProvider));
        // `countryRepositoryProvider` is built by `ServerDaoDataSourceProvider` from the
        // repository module and the server DAO, and `countryApiProvider` on the next line is built
        // from it.
        this.countryRepositoryProvider = DoubleCheck.provider(new ServerDaoDataSourceProvider(repositoryModuleParam, this.serverDaoProvider));
        this.countryApiProvider = DoubleCheck.provider(new LocalDataSourceProvider(repositoryModuleParam, this.countryRepositoryProvider));
        this.userDaoProvider = DoubleCheck.provider(new UserDaoProvider(databaseModuleParam, this.appDatabaseProvider));
        // The user repository combines the shared context with the user DAO.
        this.userRepositoryProvider = DoubleCheck.provider(new UserLocalDataSourceProvider(repositoryModuleParam, this.contextProvider, this.userDaoProvider));
        this.authInterceptorProvider = DoubleCheck.provider(new AuthInterceptorProvider(networkModuleParam));
        // The HTTP client is built with the auth interceptor provider, so the interceptor must be
        // assigned first.
        this.okHttpClientProvider = DoubleCheck.provider(new OkHttpClientProvider(networkModuleParam, this.authInterceptorProvider));
        this.moshiProvider = DoubleCheck.provider(new MoshiProvider(networkModuleParam));
        this.moshiConverterProvider = DoubleCheck.provider(new MoshiConverterProvider(networkModuleParam, this.moshiProvider));
        // The endpoint depends on both the HTTP client chain and the Moshi converter chain, so it
        // comes after both of them.
        this.apiEndpointProvider = DoubleCheck.provider(new ApiEndpointProvider(networkModuleParam, this.okHttpClientProvider, this.moshiConverterProvider));
        this.authRepositoryProvider = DoubleCheck.provider(new ApiDataSourceProvider(repositoryModuleParam, this.contextProvider, this.apiEndpointProvider));
        // `userApiProvider` joins the country, user and auth providers, so all three must already
        // be assigned.
        this.userApiProvider = DoubleCheck.provider(new ServersRepositoryProvider(repositoryModuleParam, this.countryApiProvider, this.userRepositoryProvider, this.authRepositoryProvider));
        this.userInteractorProvider = DoubleCheck.provider(new UserUseCaseProvider(serviceModuleParam, this.userApiProvider));
        this.vpnBackendProvider = DoubleCheck.provider(new GoBackendProvider(vpnModuleParam, this.contextProvider));
        // The server source receives the same cached backend and server DAO used elsewhere in the
        // graph.
        this.serverApiProvider = DoubleCheck.provider(new ServerDataSourceProvider(databaseModuleParam, this.contextProvider, this.vpnBackendProvider, this.serverDaoProvider));
        this.countryInteractorProvider = DoubleCheck.provider(new ServerUseCaseProvider(serviceModuleParam, this.countryApiProvider));
    }

    @Override
    public void inject(VpnMaskApplication instance) {
        // Delegates to the member-injection helper, which only sets the application's Android
        // injector.
        injectVpnMaskApplication(instance);
    }

    private VpnMaskApplication injectVpnMaskApplication(VpnMaskApplication app) {
        // Hands the application a newly built dispatching injector, which it uses later to inject
        // each activity that asks for injection.
        DaggerApplication_MembersInjector.injectAndroidInjector(app, this.activityInjector());
        return app;
    }

    /**
     * Builds a new dispatching injector on every call. It looks up the runtime class of the object
     * being injected among the four activity keys, gets a factory from the matching provider,
     * creates a subcomponent and injects through it.
     */
    public final DispatchingAndroidInjector<Object> activityInjector() {
        // Presized for the four activity entries added below.
        Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(4);
        map.put(SplashActivity.class, this.splashSubcomponentFactoryProvider);
        map.put(ConnectActivity.class, this.connectSubcomponentFactoryProvider);
        map.put(ServersActivity.class, this.serversSubcomponentFactoryProvider);
        map.put(InfoActivity.class, this.infoSubcomponentFactoryProvider);
        // The map always holds four entries at this point, so the unmodifiable branch is the one
        // taken.
        Map classKeyedFactories = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
        // No activity is registered by string key; class keys alone select the factory.
        Map stringKeyedFactories = Collections.emptyMap();
        return DispatchingAndroidInjector_Factory.newInstance(classKeyedFactories, stringKeyedFactories);
    }

    /**
     * Creates a `SplashActivity` injector; the three factories below follow the same pattern for
     * their own activity types.
     */
    public final class SplashSubcomponentFactory implements AndroidInjector.Factory {
        public SplashSubcomponentFactory(SplashSubcomponentFactoryProvider marker) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            // The cast matches the map key this factory is registered under, so the dispatching
            // injector passes only a `SplashActivity` here.
            return new AppComponentImpl.SplashSubcomponentImpl((SplashActivity)instance, null);
        }
    }

    public final class ConnectSubcomponentFactory implements AndroidInjector.Factory {
        public ConnectSubcomponentFactory(SplashSubcomponentFactoryProvider marker) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            return new AppComponentImpl.ConnectSubcomponentImpl((ConnectActivity)instance, null);
        }
    }

    public final class ServersSubcomponentFactory implements AndroidInjector.Factory {
        public ServersSubcomponentFactory(SplashSubcomponentFactoryProvider marker) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            return new AppComponentImpl.ServersSubcomponentImpl((ServersActivity)instance, null);
        }
    }

    public final class InfoSubcomponentFactory implements AndroidInjector.Factory {
        public InfoSubcomponentFactory(SplashSubcomponentFactoryProvider marker) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            return new AppComponentImpl.InfoSubcomponentImpl((InfoActivity)instance, null);
        }
    }

    /**
     * Injects a `SplashActivity`. Its view model providers are built from the outer component's
     * cached providers but are not cached themselves.
     */
    public final class SplashSubcomponentImpl implements AndroidInjector {
        public Provider<SplashViewModel> splashViewModelFactoryProvider;
        public Provider<ConnectViewModel> connectViewModelFactoryProvider;
        public Provider<ServersViewModel> serversViewModelFactoryProvider;

        public SplashSubcomponentImpl(SplashActivity splashActivityParam, SplashSubcomponentFactoryProvider marker) {
            // `SplashViewModelFactory` depends only on the user interactor, while the connect view
            // model factory also takes the context and the server source.
            this.splashViewModelFactoryProvider = new SplashViewModelFactory(AppComponentImpl.this.userInteractorProvider);
            this.connectViewModelFactoryProvider = new ConnectViewModelFactory(AppComponentImpl.this.contextProvider, AppComponentImpl.this.userInteractorProvider, AppComponentImpl.this.serverApiProvider);
            this.serversViewModelFactoryProvider = new ServersProviderFactory(AppComponentImpl.this.countryInteractorProvider);
        }

        @Override
        public void inject(Object instance) {
            this.splashActivityInjector((SplashActivity)instance);
        }

        private SplashActivity splashActivityInjector(SplashActivity instance) {
            // Gives the activity its own dispatching injector so that it can route later injection
            // requests through the same activity map.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.this.activityInjector());
            // The activity reads its view model factory from this field, which is set after the
            // Android injector.
            instance.viewModelFactory = this.getViewModelFactory();
            return instance;
        }

        private ViewModelFactory getViewModelFactory() {
            Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(4);
            // `AdViewModel` uses one shared static provider instance, unlike the three
            // per-subcomponent providers below.
            map.put(AdViewModel.class, AdViewModelFactory.InstanceHolder.INSTANCE);
            map.put(SplashViewModel.class, this.splashViewModelFactoryProvider);
            map.put(ConnectViewModel.class, this.connectViewModelFactoryProvider);
            map.put(ServersViewModel.class, this.serversViewModelFactoryProvider);
            // With four entries the map is never empty, so `ViewModelFactory` receives an
            // unmodifiable map keyed by view model class.
            Map viewModelProviders = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
            return new ViewModelFactory(viewModelProviders);
        }
    }

    /**
     * Injects a `ConnectActivity`; it differs from the splash injector only in that it also sets
     * the VPN backend.
     */
    public final class ConnectSubcomponentImpl implements AndroidInjector {
        public Provider<SplashViewModel> splashViewModelFactoryProvider;
        public Provider<ConnectViewModel> connectViewModelFactoryProvider;
        public Provider<ServersViewModel> serversViewModelFactoryProvider;

        public ConnectSubcomponentImpl(ConnectActivity connectActivityParam, SplashSubcomponentFactoryProvider marker) {
            this.splashViewModelFactoryProvider = new SplashViewModelFactory(AppComponentImpl.this.userInteractorProvider);
            this.connectViewModelFactoryProvider = new ConnectViewModelFactory(AppComponentImpl.this.contextProvider, AppComponentImpl.this.userInteractorProvider, AppComponentImpl.this.serverApiProvider);
            this.serversViewModelFactoryProvider = new ServersProviderFactory(AppComponentImpl.this.countryInteractorProvider);
        }

        @Override
        public void inject(Object instance) {
            this.connectActivityInjector((ConnectActivity)instance);
        }

        private ConnectActivity connectActivityInjector(ConnectActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.this.activityInjector());
            instance.viewModelFactory = this.getViewModelFactory();
            // Reads the cached backend, so the activity gets the same `Backend` object that
            // `serverApiProvider` was built with.
            instance.backend = AppComponentImpl.this.vpnBackendProvider.get();
            return instance;
        }

        /**
         * Builds a new `ViewModelFactory` on each injection, using the same four view model keys
         * as the other activity injectors.
         */
        private ViewModelFactory getViewModelFactory() {
            Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(4);
            map.put(AdViewModel.class, AdViewModelFactory.InstanceHolder.INSTANCE);
            map.put(SplashViewModel.class, this.splashViewModelFactoryProvider);
            map.put(ConnectViewModel.class, this.connectViewModelFactoryProvider);
            map.put(ServersViewModel.class, this.serversViewModelFactoryProvider);
            Map viewModelProviders = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
            return new ViewModelFactory(viewModelProviders);
        }
    }

    /**
     * Injects a `ServersActivity` with its Android injector and view model factory, and no other
     * fields.
     */
    public final class ServersSubcomponentImpl implements AndroidInjector {
        public Provider<SplashViewModel> splashViewModelFactoryProvider;
        public Provider<ConnectViewModel> connectViewModelFactoryProvider;
        public Provider<ServersViewModel> serversViewModelFactoryProvider;

        public ServersSubcomponentImpl(ServersActivity serversActivityParam, SplashSubcomponentFactoryProvider marker) {
            this.splashViewModelFactoryProvider = new SplashViewModelFactory(AppComponentImpl.this.userInteractorProvider);
            this.connectViewModelFactoryProvider = new ConnectViewModelFactory(AppComponentImpl.this.contextProvider, AppComponentImpl.this.userInteractorProvider, AppComponentImpl.this.serverApiProvider);
            this.serversViewModelFactoryProvider = new ServersProviderFactory(AppComponentImpl.this.countryInteractorProvider);
        }

        @Override
        public void inject(Object instance) {
            this.serversActivityInjector((ServersActivity)instance);
        }

        private ServersActivity serversActivityInjector(ServersActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.this.activityInjector());
            instance.viewModelFactory = this.getViewModelFactory();
            return instance;
        }

        /**
         * Supplies the same four class-to-provider entries as every activity injector, so any of
         * these view models can be requested here.
         */
        private ViewModelFactory getViewModelFactory() {
            Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(4);
            map.put(AdViewModel.class, AdViewModelFactory.InstanceHolder.INSTANCE);
            map.put(SplashViewModel.class, this.splashViewModelFactoryProvider);
            map.put(ConnectViewModel.class, this.connectViewModelFactoryProvider);
            map.put(ServersViewModel.class, this.serversViewModelFactoryProvider);
            Map viewModelProviders = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
            return new ViewModelFactory(viewModelProviders);
        }
    }

    /**
     * Injects an `InfoActivity`; the view model factory it receives has the same four entries as
     * in the other activities.
     */
    public final class InfoSubcomponentImpl implements AndroidInjector {
        public Provider<SplashViewModel> splashViewModelFactoryProvider;
        public Provider<ConnectViewModel> connectViewModelFactoryProvider;
        public Provider<ServersViewModel> serversViewModelFactoryProvider;

        public InfoSubcomponentImpl(InfoActivity infoActivityParam, SplashSubcomponentFactoryProvider marker) {
            this.splashViewModelFactoryProvider = new SplashViewModelFactory(AppComponentImpl.this.userInteractorProvider);
            this.connectViewModelFactoryProvider = new ConnectViewModelFactory(AppComponentImpl.this.contextProvider, AppComponentImpl.this.userInteractorProvider, AppComponentImpl.this.serverApiProvider);
            this.serversViewModelFactoryProvider = new ServersProviderFactory(AppComponentImpl.this.countryInteractorProvider);
        }

        @Override
        public void inject(Object instance) {
            this.infoActivityInjector((InfoActivity)instance);
        }

        private InfoActivity infoActivityInjector(InfoActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, AppComponentImpl.this.activityInjector());
            instance.viewModelFactory = this.getViewModelFactory();
            return instance;
        }

        /**
         * Wraps the four entries in an unmodifiable map and passes it to a new `ViewModelFactory`.
         */
        private ViewModelFactory getViewModelFactory() {
            Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(4);
            map.put(AdViewModel.class, AdViewModelFactory.InstanceHolder.INSTANCE);
            map.put(SplashViewModel.class, this.splashViewModelFactoryProvider);
            map.put(ConnectViewModel.class, this.connectViewModelFactoryProvider);
            map.put(ServersViewModel.class, this.serversViewModelFactoryProvider);
            Map viewModelProviders = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
            return new ViewModelFactory(viewModelProviders);
        }
    }
}
