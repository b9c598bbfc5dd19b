/*
 * Collects the component's inputs and builds the application component. Each setter stores its
 * argument and returns the same builder, so calls can be chained in any order. A setter called
 * twice keeps the last value. build passes every field to AppComponentImpl, along with a trailing
 * null argument. A field that was never set goes in as null, because nothing here checks it.
 */
package com.vpnmask.app.presenter.di;

import android.app.Application;

import app.di.AppComponent;
import app.di.AppComponentImpl;
import app.di.providers.ContextModule;
import app.di.providers.DatabaseModule;
import app.di.providers.NetworkModule;
import app.di.providers.RepositoryModule;
import app.di.providers.ServiceModule;
import app.di.providers.VpnModule;

/**
 * Entry point of the application component: the builder collects the six modules and the
 * Application and hands them to AppComponentImpl.
 */
public final class DaggerAppComponent {
    private DaggerAppComponent() {
    }

    /**
     * Each call returns a new builder, so separate builds share no stored modules.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ContextModule contextModule;
        private DatabaseModule databaseModule;
        private NetworkModule networkModule;
        private RepositoryModule repositoryModule;
        private ServiceModule serviceModule;
        private VpnModule vpnModule;
        private Application application;

        private Builder() {
        }

        public Builder contextModule(ContextModule contextModule) {
            this.contextModule = contextModule;
            return this;
        }

        public Builder databaseModule(DatabaseModule databaseModule) {
            this.databaseModule = databaseModule;
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = networkModule;
            return this;
        }

        public Builder repositoryModule(RepositoryModule repositoryModule) {
            this.repositoryModule = repositoryModule;
            return this;
        }

        public Builder serviceModule(ServiceModule serviceModule) {
            this.serviceModule = serviceModule;
            return this;
        }

        public Builder vpnModule(VpnModule vpnModule) {
            this.vpnModule = vpnModule;
            return this;
        }

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public AppComponent build() {
            // Each build creates a new AppComponentImpl, so building twice gives two separate
            // graphs, not one shared instance.
            return new AppComponentImpl(contextModule, databaseModule, networkModule, repositoryModule, serviceModule, vpnModule, application, null);
        }
    }
}
