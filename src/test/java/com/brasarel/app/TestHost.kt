package com.brasarel.app

import android.content.Intent
import com.google.firebase.provider.FirebaseInitProvider
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric

/** Does the Android system's part that Robolectric leaves to the test: the manifest's providers. */
object TestHost {

    fun createProviders() {
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.brasarel.app.com.squareup.picasso")
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.brasarel.app.firebaseinitprovider")
    }

    fun startMain(intent: Intent = Intent()): MainActivity {
        createProviders()
        intent.setClassName("com.brasarel.app", MainActivity::class.java.name)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }
}
