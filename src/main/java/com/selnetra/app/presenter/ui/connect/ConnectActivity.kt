/*
 * Main screen that inflates activity_connect, binds its views by hand, loads banner and
 * interstitial ads through AdViewModel, and observes ConnectViewModel's tunnel with
 * TunnelStateObserver. Connecting starts in onTunnelAction. With a GoBackend, it asks for VPN
 * consent using request code 100 or 101, where 101 means a random server. connectToServer then
 * either shows an interstitial and connects with no server name, or opens ServersActivity with
 * code 102. The server name that comes back is connected after another interstitial.
 */
package com.selnetra.app.presenter.ui.connect

import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import app.ui.bindings.MainScreenBinding
import app.di.ViewModelFactory
import app.ads.viewmodel.AdViewModel
import app.presenter.connect.ConnectClickListener
import app.presenter.connect.ConnectViewModel
import app.presenter.connect.DisconnectClickListener
import app.presenter.connect.TunnelStateObserver
import com.selnetra.app.R
import com.selnetra.app.presenter.ui.info.InfoActivity
import com.selnetra.app.presenter.ui.servers.ServersActivity
import com.wireguard.android.backend.Backend
import com.wireguard.android.backend.GoBackend
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import kotlinx.coroutines.launch

class ConnectActivity : DaggerAppCompatActivity() {

    /**
     * onTunnelAction does anything only when this injected backend is a GoBackend.
     */
    @Inject
    lateinit var backend: Backend

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var binding: MainScreenBinding

    lateinit var adViewModel: AdViewModel
    lateinit var connectViewModel: ConnectViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_connect, null, false)
        // Look up every required view; the first missing one is reported by its resource name
        var id = R.id.appBarLayout
        // id is updated before each lookup, so when a findViewById returns null and return@run
        // null exits, the thrown message names that exact view; for example, a missing
        // btnServerSelect is reported by its own resource name.
        binding = run {
            val appBarLayout = view.findViewById<AppBarLayout>(id) ?: return@run null
            id = R.id.btnDisconnect
            val btnDisconnect = view.findViewById<MaterialButton>(id) ?: return@run null
            id = R.id.btnServerRandom
            val btnServerRandom = view.findViewById<MaterialButton>(id) ?: return@run null
            id = R.id.btnServerSelect
            val btnServerSelect = view.findViewById<MaterialButton>(id) ?: return@run null
            id = R.id.containerAd
            val containerAd = view.findViewById<LinearLayoutCompat>(id) ?: return@run null
            id = R.id.containerServer
            val containerServer = view.findViewById<ConstraintLayout>(id) ?: return@run null
            id = R.id.containerServerActive
            val containerServerActive = view.findViewById<ConstraintLayout>(id) ?: return@run null
            id = R.id.ivLogo
            val ivLogo = view.findViewById<ShapeableImageView>(id) ?: return@run null
            id = R.id.toolbar
            val toolbar = view.findViewById<MaterialToolbar>(id) ?: return@run null
            id = R.id.tvMessage
            val tvMessage = view.findViewById<MaterialTextView>(id) ?: return@run null
            // The root view is cast to ConstraintLayout, so a layout whose root has another type
            // throws ClassCastException here.
            MainScreenBinding(
                view as ConstraintLayout, appBarLayout, btnDisconnect, btnServerRandom, btnServerSelect,
                containerAd, containerServer, containerServerActive, ivLogo, toolbar, tvMessage
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        // Sync ad
        adViewModel = ViewModelProvider(this, viewModelFactory).get(AdViewModel::class.java)

        // The banner is placed inside containerAd, which must already be bound, so this call comes
        // after setContentView.
        adViewModel.loadBanner(this, binding.containerAd)

        // preload interstitial for future use
        adViewModel.loadInterstitial(this)

        // Sync connection state
        connectViewModel = ViewModelProvider(this, viewModelFactory).get(ConnectViewModel::class.java)

        // Observing with the activity as lifecycle owner means tunnel updates reach
        // TunnelStateObserver only while the activity is at least started.
        connectViewModel.tunnel.observe(this, TunnelStateObserver(this))

        binding.secondButton.setOnClickListener(DisconnectClickListener(this))
        binding.thirdButton.setOnClickListener(ConnectClickListener(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_connect, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuAbout -> {
                val intent = Intent(this, InfoActivity::class.java)
                startActivity(intent)
            }
        }
        // The super result is returned even after handling menuAbout, so the selection is not
        // reported as consumed here.
        return super.onOptionsItemSelected(item)
    }

    private fun connectToServer(isRandom: Boolean) {
        if (isRandom) {
            // The tunnel is only requested inside the interstitial callback, and it is passed null
            // instead of a server name.
            adViewModel.showInterstitial(this) {
                connectViewModel.connectTunnel(null)
            }
        } else if (!isRandom) {
            val intent = Intent(this, ServersActivity::class.java)
            // Request code 102 is matched in onActivityResult, which reads the chosen server name
            // back from the result.
            startActivityForResult(intent, 102)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Codes 100 and 101 return from the VPN consent dialog started by onTunnelAction. On
            // RESULT_OK, 101 continues with a random server and 100 opens the server list. Any
            // other result shows the permission_denied toast.
            100, 101 -> {
                if (resultCode == RESULT_OK) {
                    val connectRandomServer = requestCode == 101
                    connectToServer(connectRandomServer)
                } else {
                    Toast.makeText(this, getString(R.string.permission_denied), Toast.LENGTH_SHORT).show()
                }
            }
            102 -> {
                if (resultCode == RESULT_OK) {
                    // A missing keyServerName extra becomes an empty string through orEmpty, and
                    // that empty name is still passed to connectTunnel. A non-OK result from
                    // ServersActivity does nothing.
                    val serverName = data?.getStringExtra("keyServerName").orEmpty()
                    adViewModel.showInterstitial(this) {
                        connectViewModel.connectTunnel(serverName)
                    }
                }
            }
        }
    }

    fun onTunnelAction(requestCode: Int) {
        // Prompt user for VPN service
        lifecycleScope.launch {
            // With any other Backend type, the launched coroutine ends without prompting or
            // connecting.
            if (backend is GoBackend) {
                val intent: Intent? = VpnService.prepare(this@ConnectActivity)

                // VpnService.prepare returns null when consent is already granted. In that case
                // the dialog is skipped and connectToServer gets the same random flag, requestCode
                // == 101, that onActivityResult would derive.
                if (intent != null) {
                    startActivityForResult(intent, requestCode)
                } else {
                    connectToServer(requestCode == 101)
                }
            }
        }
    }

}
