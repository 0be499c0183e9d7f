package com.jalrotia.yjkjsp

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.dream.baselib.utils.MmkvUtils
import com.dream.common.privacy.PrivacyXPopup
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrotia.yjkjsp.splash.HomeActivity
import com.jalrotia.yjkjsp.splash.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun acceptingThePrivacyPopupLeadsToHome() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash runs under the app's own Application class, so the app's startup code has
        // run.
        assertTrue(splash.application is App)

        val popup = (splash.window.decorView as ViewGroup).children.filterIsInstance<PrivacyXPopup>().single()
        popup.findViewById<View>(R.id.btn_accept).performClick()
        assertTrue(MmkvUtils.getBoolean("privacy_agreed", false))

        // The splash waits before moving on. Four seconds of looper time lets that wait pass
        // without real sleeping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        val nav = home.findViewById<BottomNavigationView>(R.id.nav_view)
        // Home has three bottom tabs and opens on the home tab.
        assertEquals(3, nav.menu.size())
        assertEquals(R.id.navigation_home, nav.selectedItemId)
    }
}
