/*
 * Builds the app's Dagger component from six modules plus the application itself, and keeps it in
 * adComponent. At startup it hands StartupAdsInitializer.instance to the object returned by
 * p1.a(), which is named mobileAdsSettingManager here, and does so under that object's lock c. If
 * flag e is set, the initializer is only added to list b. If flag f_4 is set, it is called at once
 * with c(). Otherwise e is set, the initializer is queued, and a fixed sequence of setup calls
 * runs, with a RemoteException logged rather than rethrown.
 */
package com.selnetra.app.presenter.ui

import android.os.RemoteException
import app.di.AppComponent
import com.vpnmask.app.presenter.di.DaggerAppComponent
import app.di.providers.ContextModule
import app.di.providers.DatabaseModule
import app.di.providers.NetworkModule
import app.di.providers.RepositoryModule
import app.di.providers.ServiceModule
import app.di.providers.VpnModule
import app.ads.startup.StartupAdsInitializer
import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication
import g.c.b.a.e.a.d3
import g.c.b.a.e.a.dd
import g.c.b.a.e.a.m1
import g.c.b.a.e.a.n1
import g.c.b.a.e.a.o1
import g.c.b.a.e.a.p1
import g.c.b.a.e.a.um
import g.c.b.a.e.a.ut2
import g.c.b.a.e.a.zc
import java.util.Objects

class VpnMaskApplication : DaggerApplication() {

    /**
     * Set only in applicationInjector, which also returns it as the injector.
     */
    private lateinit var adComponent: AppComponent

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        adComponent =
            DaggerAppComponent.builder()
                .contextModule(ContextModule())
                .databaseModule(DatabaseModule())
                .networkModule(NetworkModule())
                .repositoryModule(RepositoryModule())
                .serviceModule(ServiceModule())
                .vpnModule(VpnModule())
                .application(this)
                .build()
        return adComponent
    }

    override fun onCreate() {
        super.onCreate()

        val startupAdsInitializer = StartupAdsInitializer.instance

        val mobileAdsSettingManager = p1.a()
        // Every flag read and write below happens while holding the lock on field c, so concurrent
        // callers each take one consistent branch.
        synchronized(mobileAdsSettingManager.c) {
            if (mobileAdsSettingManager.e) {
                p1.a().b.add(startupAdsInitializer)
            } else {
                if (mobileAdsSettingManager.f_4) {
                    startupAdsInitializer.a(p1.a().c())
                } else {
                    // Setting e before the setup calls sends any later caller into the first
                    // branch, where it is only queued in b and does not repeat the setup.
                    mobileAdsSettingManager.e = true
                    p1.a().b.add(startupAdsInitializer)
                    try {
                        // zc.a is created on first use and then reused.
                        if (zc.a == null) {
                            zc.a = zc()
                        }
                        zc.a.a(this, null)
                        mobileAdsSettingManager.d(this)
                        mobileAdsSettingManager.d.q2(o1(p1.a()))
                        mobileAdsSettingManager.d.h1(dd())
                        mobileAdsSettingManager.d.b()
                        mobileAdsSettingManager.d.i2(
                            null,
                            g.c.b.a.c.b_2(null)
                        )
                        Objects.requireNonNull(mobileAdsSettingManager.g_3)
                        Objects.requireNonNull(mobileAdsSettingManager.g_3)
                        d3.a(this)
                        // The log message, the assignment to h and the posted m1 happen only when
                        // ut2.a.g.a(d3.Y2) is false and the string from p1.a().b() does not end in
                        // "0".
                        if (!ut2.a.g.a(d3.Y2) && !p1.a().b().endsWith("0")) {
                            f.v.a_2.m1("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.")
                            mobileAdsSettingManager.h = n1(mobileAdsSettingManager)
                            um.a.post(
                                m1(
                                    mobileAdsSettingManager,
                                    startupAdsInitializer
                                )
                            )
                        }
                    } catch (e: RemoteException) {
                        // After a RemoteException, e stays true and the initializer stays in b, so
                        // later runs of onCreate queue it instead of retrying the setup.
                        f.v.a_2.v1(
                            "MobileAdsSettingManager initialization failed",
                            e
                        )
                    }
                }
            }
        }
    }
}
