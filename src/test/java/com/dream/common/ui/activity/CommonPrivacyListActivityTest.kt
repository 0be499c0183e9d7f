package com.dream.common.ui.activity

import android.view.View
import com.dream.baselib.utils.MmkvUtils
import com.dream.common.adn.AdManager
import com.dream.common.api.model.AdConfigResponse
import com.dream.common.api.model.AdOpVo
import com.dream.common.api.model.PolicyLinksResponse
import com.dream.common.privacy.PrivacyManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.dream.common.manager.PolicyLinksStore

@RunWith(RobolectricTestRunner::class)
class CommonPrivacyListActivityTest {

    private fun open(personalizedSwitch: String): CommonPrivacyListActivity {
        // The personalisation row follows the "personalized_switch" entry of the ad config: "1"
        // shows it and "0" hides it.
        AdManager.adConfig = AdConfigResponse(listOf(AdOpVo("personalized_switch", personalizedSwitch, 0)), emptyList())
        return Robolectric.buildActivity(CommonPrivacyListActivity::class.java).setup().get()
    }

    @Test
    fun rowsOpenTheAgreementsAndLists() {
        // Stored too: the app's start fetches the links, and offline falls back to the stored ones.
        PrivacyManager.policyLinks = PolicyLinksResponse(null, "https://p.example/privacy", "https://p.example/user", null)
            .also(PolicyLinksStore::save)
        val activity = open("1")
        // Returns the activity the click started, or null if it started none.
        fun opened(row: View) = row.performClick().let { shadowOf(activity).nextStartedActivity }

        val user = opened(activity.binding.itemLayout5)
        assertEquals(WebActivity::class.java.name, user.component!!.className)
        assertEquals("https://p.example/user", user.getStringExtra("url"))
        assertEquals("https://p.example/privacy", opened(activity.binding.itemLayout3).getStringExtra("url"))
        assertEquals(GatheInformationActivity::class.java.name, opened(activity.binding.itemLayout1).component!!.className)
        assertEquals(SdkListActivity::class.java.name, opened(activity.binding.itemLayout4).component!!.className)
        // Only the rows open pages; clicking the root starts nothing.
        assertNull(opened(activity.binding.root))

        activity.binding.backButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun personalisationRowFollowsTheServerSwitchAndStoresTheChoice() {
        assertEquals(View.GONE, open("0").binding.layoutPersonalization.visibility)

        val activity = open("1")
        assertEquals(View.VISIBLE, activity.binding.layoutPersonalization.visibility)
        assertTrue(activity.binding.personalizedSwitch.isChecked)

        activity.binding.personalizedSwitch.performClick()
        // The default of true makes this fail unless false was actually stored.
        assertFalse(MmkvUtils.getBoolean("PERSONALIZATION_ENABLED", true))
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast())
        // A new screen reads the stored choice, so the switch stays off even though the server
        // switch is still "1".
        assertFalse(open("1").binding.personalizedSwitch.isChecked)
    }
}
