package com.brasarel.app

import android.content.Intent
import com.google.firebase.provider.FirebaseInitProvider
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.android.controller.ServiceController

/** Does the Android system's part that Robolectric leaves to the test: the manifest's providers. */
object TestHost {

    fun createProviders() {
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.brasarel.app.com.squareup.picasso")
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.brasarel.app.firebaseinitprovider")
    }

    private val services = mutableListOf<ServiceController<RadioPlaybackService>>()

    /** Creates the playback service and hands it an intent, as the system does for startForegroundService. */
    fun startService(intent: Intent): ServiceController<RadioPlaybackService> =
        Robolectric.buildService(RadioPlaybackService::class.java, intent).create().startCommand(0, 1)
            .also { services.add(it) }

    /** Destroys the services the test started, as stopService does. */
    fun destroyServices() {
        services.forEach { it.destroy() }
        services.clear()
    }

    fun startMain(intent: Intent = Intent()): MainActivity {
        createProviders()
        intent.setClassName("com.brasarel.app", MainActivity::class.java.name)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }
}
