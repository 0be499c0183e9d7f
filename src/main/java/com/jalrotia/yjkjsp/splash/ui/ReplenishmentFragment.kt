package com.jalrotia.yjkjsp.splash.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.jalrotia.yjkjsp.R

/**
 * Opened from the home tab's "click desktop" card: tells how the live wallpaper locks the screen.
 */
class ReplenishmentFragment : Fragment() {
    /**
     * A TextView is built in code, so no layout is inflated and the inflater and container go
     * unused.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            text = getString(R.string.wallpaper_description)
            gravity = Gravity.CENTER
            textSize = 18f
            // A clickable view with an opaque background takes taps and hides whatever lies
            // beneath the page.
            isClickable = true
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.page))
        }
}
