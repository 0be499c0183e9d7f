package com.dream.common.privacy

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.dream.baselib.utils.MmkvUtils
import com.dream.common.adn.AdManager
import com.dream.common.api.model.PolicyLinksResponse
import com.dream.common.ui.activity.WebActivity
import com.jalrotia.yjkjsp.R
import com.jalrotia.yjkjsp.BackendTest
import com.jalrotia.yjkjsp.TestSupport
import com.jalrotia.yjkjsp.splash.ui.SplashActivity
import com.umeng.commonsdk.UMConfigure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyManagerTest : BackendTest() {
    private lateinit var splash: SplashActivity
    private lateinit var popup: PrivacyXPopup

    @Before
    fun showPopup() {
        // PrivacyManager and AdManager keep their state for the whole JVM, so each test resets it
        // and starts with no SDK setup, no fetched links and no ad config.
        PrivacyManager.initialized = false
        PrivacyManager.policyLinks = null
        AdManager.adConfig = null
        TestSupport.setOnline(true)
        splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The popup is added straight to the splash window's decor view; single() fails unless
        // exactly one popup is showing.
        popup = (splash.window.decorView as ViewGroup).children.filterIsInstance<PrivacyXPopup>().single()
    }

    @Test
    fun acceptStoresConsentSetsUpTheSdksAndContinuesTheSplash() {
        popup.findViewById<View>(R.id.btn_accept).performClick()

        assertTrue(MmkvUtils.getBoolean("privacy_agreed", false))
        assertFalse(popup.isShow)
        assertTrue(splash.progressJob.isActive)
        TestSupport.waitFor("the ad config") { AdManager.adConfig != null }
        assertTrue(UMConfigure.isInit())
        val oaid = MmkvUtils.getString("OAID")
        assertTrue(oaid.isNotEmpty())
        // The ad-config request sends the stored OAID as Base64 with no line breaks. For example,
        // an OAID of "ab" is sent as "YWI=".
        assertEquals(Base64.encodeToString(oaid.toByteArray(), Base64.NO_WRAP), backend.adConfigGuids.last())
    }

    @Test
    fun rejectStoresRefusalAndClosesTheApp() {
        popup.findViewById<View>(R.id.btn_reject).performClick()

        assertFalse(MmkvUtils.getBoolean("privacy_agreed", true))
        assertTrue(splash.isFinishing)
        // Refusing consent must not set up the SDKs.
        assertFalse(PrivacyManager.initialized)
    }

    @Test
    fun popupStaysOnBackAndOutsideTouch() {
        splash.onBackPressedDispatcher.onBackPressed()
        popup.performClick()

        assertTrue(popup.isShow)
        assertFalse(splash.isFinishing)
    }

    /** Taps the link in the popup's text and returns the page it opens. */
    private fun open(link: String): Intent {
        val content = popup.findViewById<TextView>(R.id.tv_privacy_content)
        val text = content.text as Spanned
        // The span is looked up at the link's first character, and single() requires exactly one
        // clickable span there.
        val start = text.indexOf(link)
        text.getSpans(start, start + 1, ClickableSpan::class.java).single().onClick(content)
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun linksFetchedAtStartOpenTheStandInsPages() {
        // Waits for the fetch that starts with the app. The page URL is the backend's base URL
        // plus the page path.
        TestSupport.waitFor("the policy links") { PrivacyManager.policyLinks != null }

        assertEquals(backend.baseUrl + "pages/privacy_policy.html", open("《隐私政策》").getStringExtra("url"))
    }

    @Test
    fun linksInTheTextOpenThePolicyPages() {
        // The popup is already showing, so the spans must read the links when tapped, not when the
        // text was built.
        PrivacyManager.policyLinks = PolicyLinksResponse(null, "https://p.example/privacy", "https://p.example/user", null)

        val privacy = open("《隐私政策》")
        assertEquals(WebActivity::class.java.name, privacy.component!!.className)
        assertEquals("https://p.example/privacy", privacy.getStringExtra("url"))
        assertEquals("隐私政策", privacy.getStringExtra("title"))
        val user = open("《用户协议》")
        assertEquals("https://p.example/user", user.getStringExtra("url"))
        assertEquals("用户协议", user.getStringExtra("title"))
    }
}
