/*
 * Shows the privacy policy layout and wires its back button to pop the parent fragment manager's
 * back stack, returning to the previous screen.
 */
package com.brasarel.app.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.brasarel.app.R

class PrivacyPolicyFragment : Fragment(R.layout.fragment_privacy_policy) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.backButton).setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }
}
