package com.jalrotia.yjkjsp.splash.ui

import android.content.ClipboardManager
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.dream.common.ui.activity.CommonPrivacyListActivity
import com.dream.common.ui.activity.ContactUsActivity
import com.jalrotia.yjkjsp.R
import com.jalrotia.yjkjsp.TestSupport
import com.jalrotia.yjkjsp.splash.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    private lateinit var activity: HomeActivity
    private lateinit var mine: MineFragment

    @Before
    fun openMineTab() {
        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Taps the bottom tab and runs the navigation, then takes the nav host's top fragment as
        // the Mine page.
        activity.findViewById<View>(R.id.navigation_mine).performClick()
        TestSupport.idle()
        mine = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
            .childFragmentManager.fragments.last() as MineFragment
    }

    @Test
    fun labelsShowStudioUserAndVersion() {
        assertEquals("星河工作室", mine.binding.couponText.text)
        // The user-id label is formatted with an empty id.
        assertEquals(activity.getString(R.string.user_id, ""), mine.binding.pointsText.text)
        assertEquals("v1.0.0", mine.binding.balanceText.text)
    }

    @Test
    fun rowsCopyTheAddressOpenTheScreensAndCheckTheVersion() {
        mine.binding.headerLayout.performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        // The header row copies the support address to the clipboard and confirms it in a toast.
        assertEquals("support@app.example", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("邮箱已复制: support@app.example", ShadowToast.getTextOfLatestToast())

        mine.binding.contactLayout.performClick()
        assertEquals(ContactUsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        mine.binding.settingsLayout.performClick()
        assertEquals(CommonPrivacyListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The version row reports in a toast that there is no newer version.
        mine.binding.walletLayout.performClick()
        assertEquals("暂无新版本", ShadowToast.getTextOfLatestToast())
    }
}
