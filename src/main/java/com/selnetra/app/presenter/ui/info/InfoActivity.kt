/*
 * Shows an information screen: it inflates its layout, starts a banner ad in the ad container,
 * fills the version label and wires the privacy and terms buttons to listeners that each receive
 * this activity.
 */
package com.selnetra.app.presenter.ui.info

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.ui.bindings.ActivityInfoBinding
import app.di.ViewModelFactory
import app.ads.viewmodel.AdViewModel
import app.ui.info.listeners.PrivacyPolicyClickListener
import app.ui.info.listeners.TermsOfServiceClickListener
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

class InfoActivity: DaggerAppCompatActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Filled by Dagger inside super.onCreate, so it can only be used after that call.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory

    lateinit var binding: ActivityInfoBinding
    lateinit var adViewModel: AdViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        adViewModel = ViewModelProvider(this, viewModelFactory)[AdViewModel::class.java]
        adViewModel.loadBanner(this, binding.containerAd)

        // The version label is a fixed string and is not read from the package info.
        binding.tvVersionName.text = "2.1"
        binding.btnPrivacy.setOnClickListener(PrivacyPolicyClickListener(this))
        binding.btnTerms.setOnClickListener(TermsOfServiceClickListener(this))

    }

}
