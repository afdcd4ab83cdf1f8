/*
 * Shows a menu whose entries either hand navigation to the hosting MainActivity or end the radio
 * session. Restart and exit both stop RadioPlaybackService first, so playback does not outlive the
 * activity stack they tear down or rebuild.
 */
package com.brasarel.app.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.brasarel.app.MainActivity
import com.brasarel.app.R
import com.brasarel.app.RadioPlaybackService

class MasFragment : Fragment(R.layout.fragment_mas) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe cast makes the entry do nothing when the host is some other activity.
        view.findViewById<View>(R.id.menuNoticias).setOnClickListener {
            (activity as? MainActivity)?.showNoticias()
        }

        view.findViewById<View>(R.id.menuPrivacidad).setOnClickListener {
            (activity as? MainActivity)?.showPrivacyPolicy()
        }

        view.findViewById<View>(R.id.menuReiniciar).setOnClickListener {
            restartApp()
        }

        view.findViewById<View>(R.id.menuSalir).setOnClickListener {
            exitApp()
        }
    }

    private fun restartApp() {
        val ctx = requireContext()
        ctx.stopService(Intent(ctx, RadioPlaybackService::class.java))
        val intent = Intent(ctx, MainActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK drops every activity in the current task before
            // the new MainActivity starts.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
    }

    private fun exitApp() {
        val ctx = requireContext()
        ctx.stopService(Intent(ctx, RadioPlaybackService::class.java))
        activity?.finishAffinity()
    }
}
