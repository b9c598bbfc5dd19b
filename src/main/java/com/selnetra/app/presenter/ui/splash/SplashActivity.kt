/*
 * Shows the splash screen and hands its reactions to three observers, one each for the status,
 * error and loading LiveData of SplashViewModel, each holding this activity. The observers are
 * bound to this activity's lifecycle, so they only receive values while it is started.
 */
package com.selnetra.app.presenter.ui.splash

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.ui.bindings.ActivitySplashBinding
import app.di.ViewModelFactory
import core.vpn.app.presenter.ui.splash.ErrorObserver
import core.vpn.app.presenter.ui.splash.LoadingObserver
import core.vpn.app.presenter.ui.splash.SplashViewModel
import core.vpn.app.presenter.ui.splash.StatusObserver
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

class SplashActivity: DaggerAppCompatActivity() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var splashViewModel: SplashViewModel
    lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // ViewModelProvider keyed on this activity returns the same view model after a
        // configuration change, so observers registered again here get its latest values.
        splashViewModel = ViewModelProvider(this, viewModelFactory)[SplashViewModel::class.java]
        splashViewModel.status.observe(this, StatusObserver(this))
        splashViewModel.error.observe(this, ErrorObserver(this))
        splashViewModel.isLoading.observe(this, LoadingObserver(this))
    }

}
