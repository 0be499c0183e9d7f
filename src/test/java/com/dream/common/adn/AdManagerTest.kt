package com.dream.common.adn

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.MediationManager
import com.dream.baselib.manager.AppState
import com.dream.baselib.utils.MmkvUtils
import com.dream.common.adn.gromore.AdnFlags
import com.dream.common.adn.gromore.GromoreAdnManager
import com.dream.common.manager.NetDataManager
import com.jalrotia.yjkjsp.R
import com.jalrotia.yjkjsp.BackendTest
import com.jalrotia.yjkjsp.TestSupport
import com.jalrotia.yjkjsp.receiver.FloatingBallService
import com.jalrotia.yjkjsp.splash.HomeActivity
import com.jalrotia.yjkjsp.splash.ui.HomeFragment
import com.jalrotia.yjkjsp.splash.ui.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

/**
 * Each test drives the app against the test backend. It switches ad placements on by key and
 * switches them off again afterwards.
 */
@RunWith(RobolectricTestRunner::class)
class AdManagerTest : BackendTest() {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Records the keys switched on in a test, so the After hook turns off exactly those and the
     * next test starts with them off.
     */
    private val switchedOn = mutableListOf<String>()

    @Before
    fun setUp() {
        TestSupport.setOnline(true)
        // Privacy consent is stored before AdManager.init; SplashStarter's mode 0 opens nothing
        // without it.
        MmkvUtils.putValue(true, "privacy_agreed")
        AdManager.init(app, true)
    }

    /**
     * JUnit runs this even after a failed assertion, so a switch left on cannot leak into later
     * tests.
     */
    @org.junit.After
    fun switchOff() = switchedOn.forEach { backend.setAdSwitch(it, false) }

    private fun switchOn(vararg keys: String) {
        keys.forEach { backend.setAdSwitch(it, true) }
        switchedOn += keys
        // The config is fetched again at once so AdManager sees the new switches before the test
        // goes on.
        runBlocking { NetDataManager.getAdConfig() }
    }

    /**
     * Advances the paused main looper by exactly this much time, running what falls due in that
     * window; the splash timing checks depend on it.
     */
    private fun idleFor(millis: Long) = shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** The stand-in ad views on screen, by the kind written on them. */
    private fun adView(activity: Activity, kind: String): View? {
        // Depth-first search for the first TextView whose text starts with the label; returns null
        // when none is on screen.
        fun find(v: View): View? = when {
            v is TextView && v.text.startsWith(kind) -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(activity.window.decorView)
    }

    /** Each shown ad reports its income: the stand-in's price (1000) in yuan, under the backend's name "csj". */
    private fun assertIncomeReported(type: String, before: Int) {
        // Incomes recorded before the given index are skipped, so reports from earlier tests or
        // steps cannot match.
        TestSupport.waitFor("the $type income") { backend.incomes.drop(before).any { it["type"].asString == type } }
        val income = backend.incomes.drop(before).first { it["type"].asString == type }
        assertEquals("csj", income["adPlatform"].asString)
        // The scale is 1000 / 100000 = 0.01, the same one that turns 500000 into 5.0 in
        // NetDataManagerTest.
        assertEquals(0.01, income["amount"].asDouble, 1e-9)
    }

    @Test
    fun setUpReadsTheManifestIdsAndStartsTheSdk() {
        assertTrue(AdnRegistry.delegate is GromoreAdnManager)
        assertEquals("ad_app_id", GromoreAdnManager.adAppId)
        assertEquals("ad_splash_slot", GromoreAdnManager.adFullScreenId)
        assertEquals("ad_feed_slot", GromoreAdnManager.adInforStreamId)
        assertTrue(GromoreAdnManager.getInstance().isInit)
        assertTrue(TTAdSdk.isSdkReady())
    }

    @Test
    fun firstLaunchShowsTheSplashAdAfterThreeSecondsThenGoesHome() {
        // FirstLaunch true selects SplashStarter's coroutine path instead of the immediate ad.
        MmkvUtils.putValue(true, "FirstLaunch")
        switchOn("splash_ad")
        val before = backend.incomes.size
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // At 2900 ms the ad must not show yet; the next 200 ms take it past three seconds (3100
        // ms).
        idleFor(2900)
        assertNull(adView(splash, "开屏广告"))
        idleFor(200)
        val ad = adView(splash, "开屏广告")!!
        // Once the ad is up, the progress job is cancelled and FirstLaunch is cleared, so the next
        // start takes the immediate path.
        assertTrue(splash.progressJob.isCancelled)
        assertFalse(MmkvUtils.getBoolean("FirstLaunch", true))
        assertTrue(AdnFlags.enabled.not())
        assertTrue(MediationManager.INSTANCE.preloaded.any { GromoreAdnManager.adHalfScreenId in it.primeRitList })
        assertIncomeReported("Splash", before)

        // Clicking the ad ends the splash and opens HomeActivity.
        ad.performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun laterLaunchesShowTheSplashAdAtOnceAndItsCountDownEndsIt() {
        MmkvUtils.putValue(false, "FirstLaunch")
        switchOn("splash_ad")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        TestSupport.idle()
        // Checked before any clock advance, so on later launches the ad must show at once.
        assertTrue(adView(splash, "开屏广告") != null)

        // 5000 ms lets the ad's count-down run out, which goes home without a click.
        idleFor(5000)
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun returningFromTheBackgroundShowsTheSplashOverTheApp() {
        MmkvUtils.putValue(false, "FirstLaunch")
        // Both switches are needed: bg_splash_ad lets the App open the splash, and splash_ad lets
        // the splash show the ad.
        switchOn("bg_splash_ad", "splash_ad")
        // A fresh process counts no started activity (earlier tests' activities are never stopped).
        AppState.startedCount = 0
        AppState.inBackground = false
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Pausing and stopping the only activity sends the app to the background; starting it
        // again is the return that opens the splash.
        home.pause().stop()
        home.start()
        TestSupport.idle()

        // The splash is started from the App context, so its intent is read from the application's
        // shadow rather than the activity's.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        assertEquals("Foreground", intent.getStringExtra("type"))
        // Robolectric does not launch started intents, so the splash is built by hand from the
        // recorded one.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        TestSupport.idle()
        adView(splash, "开屏广告")!!.performClick()
        assertTrue(splash.isFinishing)
        // Shown over the app, the splash finishes without starting another activity.
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun homeFeedAdShowsInItsContainer() {
        switchOn("Interstitial_Ad_Home_Advertising_Space")
        val before = backend.incomes.size
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        TestSupport.idle()
        // The current destination is the last fragment in the nav host's child fragment manager.
        val home = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
            .childFragmentManager.fragments.last() as HomeFragment

        assertEquals("信息流广告", (home.binding.frameContainer.getChildAt(0) as TextView).text)
        assertIncomeReported("InforStream", before)
    }

    @Test
    fun halfScreenAdCoversTheScreenAndItsCloseContinuesTheAction() {
        switchOn("Interstitial_Ad_Home_Floating_Ball")
        // Overlay permission is granted so the floating ball service is able to start once the ad
        // closes.
        ShadowSettings.setCanDrawOverlays(true)
        val before = backend.incomes.size
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.levitated_sphere_check_box_home_frag).performClick()
        TestSupport.idle()

        val ad = adView(activity, "插屏广告")!!
        // The service must not start while the ad is on screen; only closing the ad continues the
        // action.
        assertNull(shadowOf(app).nextStartedService)
        assertIncomeReported("Half", before)
        ad.performClick()
        assertEquals(FloatingBallService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertNull(adView(activity, "插屏广告"))
    }

    @Test
    fun bannerShowsInTheGivenContainer() {
        switchOn("banner_ad")
        val before = backend.incomes.size
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The container is attached to the content view so the banner renders into a view that is
        // in the window.
        val container = FrameLayout(activity).also { activity.findViewById<ViewGroup>(android.R.id.content).addView(it) }
        var rendered: Boolean? = null

        // The call returns true when the ad is requested; the render callback fires later, so
        // rendered is checked after idling.
        assertTrue(AdManager.showBannerAd("banner_ad", activity, container) { rendered = it })
        TestSupport.idle()

        assertEquals("横幅广告", (container.getChildAt(0) as TextView).text)
        assertEquals(true, rendered)
        assertIncomeReported("Banner", before)
    }

    @Test
    fun rewardedVideoShowsWhenSwitchedOnAndOtherwiseGrantsAtOnce() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        var granted = false
        // With the switch off, the call returns false and grants the reward at once.
        assertFalse(AdManager.showMotivationalVideoAd("reward_ad", activity) { granted = true })
        assertTrue(granted)

        switchOn("reward_ad")
        val before = backend.incomes.size
        granted = false
        assertTrue(AdManager.showMotivationalVideoAd("reward_ad", activity) { granted = true })
        TestSupport.idle()
        // With the switch on, the reward waits until the video is closed.
        assertFalse(granted)
        adView(activity, "激励视频")!!.performClick()
        assertNull(adView(activity, "激励视频"))
        assertTrue(granted)
        assertIncomeReported("Video", before)
    }
}
