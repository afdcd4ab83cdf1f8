/*
 * Hosts the app's screens in one fragment container driven by a bottom navigation bar. On creation
 * it starts a config fetch that only updates the donation link, asks for notification permission
 * on Android 13 and later, and subscribes to a push topic. Tabs replace the container without back
 * stack entries, while showPrivacyPolicy, showMas and showNoticias push entries that Back pops.
 */
package com.brasarel.app

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.firebase.messaging.FirebaseMessaging
import com.brasarel.app.databinding.ActivityMainBinding
import com.brasarel.app.fragments.HomeFragment
import com.brasarel.app.fragments.MasFragment
import com.brasarel.app.fragments.NoticiasFragment
import com.brasarel.app.fragments.PrivacyPolicyFragment
import com.brasarel.app.fragments.ProgramacionFragment
import com.brasarel.app.fragments.VideoFragment

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    /**
     * Used until the config fetch delivers a non-empty donation URL; a tap before then opens this
     * default.
     */
    private var donationUrl = "https://station.example/ofrendar/"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ConfigRepository.fetchConfig { config ->
            if (config?.donationUrl?.isNotEmpty() == true) donationUrl = config.donationUrl
        }

        // Skipped on recreation because the fragment manager restores the previous fragment, and
        // replacing it would reset the screen.
        if (savedInstanceState == null) showFragment(HomeFragment())

        binding.bottomNav.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.nav_donacion -> {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(donationUrl)))
                    // Returning false keeps the donation item from becoming the selected tab while
                    // the link opens.
                    false
                }
                R.id.nav_inicio       -> { showFragment(HomeFragment());         true }
                R.id.nav_programacion -> { showFragment(ProgramacionFragment()); true }
                R.id.nav_video        -> { showFragment(VideoFragment());        true }
                else                  -> { showFragment(HomeFragment());         true }
            }
        }

        requestNotificationPermissionIfNeeded()

        // Suscribirse al topic para recibir notificaciones masivas
        try {
            // Runs on every creation, including recreation; exceptions are swallowed so a
            // messaging failure does not stop the activity starting.
            FirebaseMessaging.getInstance().subscribeToTopic("all_users")
        } catch (_: Exception) {}
    }

    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commit()
    }

    /** Seleccionar una pestaña del bottom nav desde fuera */
    fun selectTab(itemId: Int) {
        // Setting selectedItemId fires the listener above, so this also swaps the fragment or, for
        // the donation item, opens the link.
        binding.bottomNav.selectedItemId = itemId
    }

    /** Navegar a la pantalla de privacidad */
    fun showPrivacyPolicy() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, PrivacyPolicyFragment())
            .addToBackStack("privacy")
            .commit()
    }

    /** Navegar a la pantalla de Más */
    fun showMas() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, MasFragment())
            .addToBackStack("mas")
            .commit()
    }

    /** Navegar a la pantalla de noticias */
    fun showNoticias() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, NoticiasFragment())
            .addToBackStack("noticias")
            .commit()
    }

    /**
     * Pops one pushed screen at a time; tab changes never add entries, so from a tab Back falls
     * through to the default behaviour.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    private fun requestNotificationPermissionIfNeeded() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && ContextCompat.checkSelfPermission(
                this, android.Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(android.Manifest.permission.POST_NOTIFICATIONS),
                100
            )
        }
    }
}
