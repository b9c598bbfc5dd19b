/*
 * Shows the server country list. The adapter is attached to the recycler view, then the view
 * model's countries LiveData is observed with an observer that holds this activity, and a banner
 * ad is loaded into the ad container. Both view models come from the same injected factory.
 */
package com.selnetra.app.presenter.ui.servers

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.ui.bindings.ServerListBinding
import app.di.ViewModelFactory
import app.ads.viewmodel.AdViewModel
import app.ui.servers.countries.CountriesObserver
import app.ui.servers.countries.CountryAdapter
import app.ui.servers.countries.ServersViewModel
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

class ServersActivity: DaggerAppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var binding: ServerListBinding
    lateinit var serversViewModel: ServersViewModel

    lateinit var countriesAdapter: CountryAdapter
    lateinit var adViewModel: AdViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ServerListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Created and attached before the observer is registered, since countriesAdapter is
        // lateinit and reading it before this line would throw.
        countriesAdapter = CountryAdapter()
        binding.recyclerView.adapter = countriesAdapter

        serversViewModel = ViewModelProvider(this, viewModelFactory)[ServersViewModel::class.java]
        serversViewModel.countries.observe(this, CountriesObserver(this))

        adViewModel = ViewModelProvider(this, viewModelFactory)[AdViewModel::class.java]
        adViewModel.loadBanner(this, binding.containerAd)
    }

}
