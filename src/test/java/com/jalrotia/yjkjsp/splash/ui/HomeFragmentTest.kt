package com.jalrotia.yjkjsp.splash.ui

import android.app.KeyguardManager
import android.app.WallpaperManager
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import com.jalrotia.yjkjsp.R
import com.jalrotia.yjkjsp.receiver.DeviceAdminReceiver
import com.jalrotia.yjkjsp.receiver.FloatingBallService
import com.jalrotia.yjkjsp.receiver.MyWallpaperService
import com.jalrotia.yjkjsp.splash.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val admin = ComponentName(app, DeviceAdminReceiver::class.java)
    private val keyguard get() = app.getSystemService(KeyguardManager::class.java)

    private lateinit var controller: ActivityController<HomeActivity>
    private lateinit var home: HomeFragment

    private fun launch() {
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // The nav host's last child fragment is the one on screen.
        home = currentFragment() as HomeFragment
    }

    private fun currentFragment() = (controller.get().supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).childFragmentManager.fragments.last()

    private fun topFragment() = controller.get().supportFragmentManager.fragments.last()

    private fun grantAdmin() = shadowOf(app.getSystemService(DevicePolicyManager::class.java)).setActiveAdmin(admin)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun lockImageLocksTheScreenWithAnActiveAdmin() {
        grantAdmin()
        launch()
        // With an active admin, the favourite box starts ticked.
        assertTrue(home.binding.favoriteCheckBox.isChecked)

        home.binding.levitatedSphereLockScreenImgHomeFrag.performClick()

        assertTrue(keyguard.isDeviceLocked)
    }

    @Test
    fun lockImageWithoutAdminAsksForItAndTicksTheBoxOnceGranted() {
        launch()
        // Ticked by hand to show that a lock attempt without admin clears this box too.
        home.binding.clickDesktopCheckBoxHomeFrag.isChecked = true

        home.binding.levitatedSphereLockScreenImgHomeFrag.performClick()

        assertFalse(keyguard.isDeviceLocked)
        assertFalse(home.binding.favoriteCheckBox.isChecked)
        assertFalse(home.binding.clickDesktopCheckBoxHomeFrag.isChecked)
        val request = shadowOf(controller.get()).nextStartedActivity
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.action)
        // The request names this app's own admin receiver.
        assertEquals(admin, request.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, ComponentName::class.java))

        grantAdmin()
        // Pause and resume make the fragment check the admin state again, which ticks the box once
        // granted.
        controller.pause().resume()
        assertTrue(home.binding.favoriteCheckBox.isChecked)
    }

    @Test
    fun clickDesktopBoxOpensTheLiveWallpaperChooserAndFollowsTheWallpaper() {
        grantAdmin()
        launch()

        home.binding.clickDesktopCheckBoxHomeFrag.performClick()

        val chooser = shadowOf(controller.get()).nextStartedActivity
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.action)
        assertEquals(
            ComponentName(app, MyWallpaperService::class.java),
            chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName::class.java)
        )

        // The user picks it in the chooser; back on the home tab the box follows the wallpaper that is set.
        val wallpapers = WallpaperManager.getInstance(app)
        // setWallpaperComponent requires SET_WALLPAPER_COMPONENT, so the test grants it first.
        shadowOf(app).grantPermissions(android.Manifest.permission.SET_WALLPAPER_COMPONENT)
        wallpapers.setWallpaperComponent(ComponentName(app, MyWallpaperService::class.java))
        controller.pause().resume()
        assertTrue(home.binding.clickDesktopCheckBoxHomeFrag.isChecked)

        // A later start with the wallpaper already set only ticks the box; no chooser opens unasked.
        launch()
        assertTrue(home.binding.clickDesktopCheckBoxHomeFrag.isChecked)
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    @Test
    fun wallpaperTapLocksTheScreen() {
        grantAdmin()
        launch()
        val service = Robolectric.buildService(MyWallpaperService::class.java).create().get()
        val engine = service.onCreateEngine()

        // A tap on the live wallpaper reaches the engine as COMMAND_TAP at (10, 10).
        engine.onCommand(WallpaperManager.COMMAND_TAP, 10, 10, 0, null, false)
        // The lock is run through the main looper, so the looper must run before checking.
        idle()

        assertTrue(keyguard.isDeviceLocked)
    }

    @Test
    fun floatingBallStartsMovesLocksAndStops() {
        grantAdmin()
        // With overlay permission granted, the ball service starts without asking for it.
        ShadowSettings.setCanDrawOverlays(true)
        launch()

        home.binding.levitatedSphereCheckBoxHomeFrag.performClick()
        idle()
        assertEquals(FloatingBallService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        val ballService = Robolectric.buildService(FloatingBallService::class.java).create()
        val ball = ballService.get()
        assertTrue(ball.floatingView.isAttachedToWindow)
        // A drag from (100, 100) to (160, 140) moves x by 60, so the ball follows the finger, and
        // a drag does not lock.
        val x = ball.layoutParams.x
        touch(ball, MotionEvent.ACTION_DOWN, 100f, 100f)
        touch(ball, MotionEvent.ACTION_MOVE, 160f, 140f)
        touch(ball, MotionEvent.ACTION_UP, 160f, 140f)
        assertEquals(x + 60, ball.layoutParams.x)
        assertFalse(keyguard.isDeviceLocked)

        // From (100, 100) to (104, 98) is a shift of only 4 and 2 pixels, so it counts as a tap
        // and locks the screen.
        touch(ball, MotionEvent.ACTION_DOWN, 100f, 100f)
        touch(ball, MotionEvent.ACTION_UP, 104f, 98f)
        idle()
        assertTrue(keyguard.isDeviceLocked)

        Thread.sleep(600) // the box ignores a second click within 500 ms of wall-clock time
        home.binding.levitatedSphereCheckBoxHomeFrag.performClick()
        idle()
        assertEquals(FloatingBallService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        // Destroying the service removes the ball from the window.
        ballService.destroy()
        idle()
        assertFalse(ball.floatingView.isAttachedToWindow)
    }

    @Test
    fun floatingBallWithoutOverlayPermissionAsksForIt() {
        ShadowSettings.setCanDrawOverlays(false)
        launch()

        home.binding.levitatedSphereCheckBoxHomeFrag.performClick()
        idle()

        // Without overlay permission the box stays unticked, the permission settings page opens,
        // and no service starts.
        assertFalse(home.binding.levitatedSphereCheckBoxHomeFrag.isChecked)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(controller.get()).nextStartedActivity.action)
        assertEquals(null, shadowOf(app).nextStartedService)
    }

    @Test
    fun tabsChangeTheLabelsAndSurviveRecreation() {
        ShadowEnvironment.addExternalDir("sdcard")
        launch()
        assertEquals(app.getString(R.string.home_screen_lock_app), home.binding.nameText.text)

        home.binding.secondRadioButton.performClick()
        assertEquals(app.getString(R.string.system_control_app), home.binding.nameText.text)
        assertEquals(app.getString(R.string.system_control_description), home.binding.titleText.text)

        // Recreation makes a new fragment instance, so it is looked up again; the chosen tab must
        // survive.
        controller.recreate()
        idle()
        home = currentFragment() as HomeFragment
        assertTrue(home.binding.secondRadioButton.isChecked)
        assertEquals(app.getString(R.string.system_control_app), home.binding.nameText.text)

        home.binding.radioGroup.check(R.id.radio_file)
        assertEquals(app.getString(R.string.clean_description), home.binding.titleText.text)
        assertFalse(home.binding.favoriteCheckBox.isChecked)
    }

    @Test
    fun avatarAndCardOpenTheirPages() {
        launch()

        home.binding.avatarImage.performClick()
        idle()
        val mine = topFragment() as MineFragment
        assertEquals("星河工作室", mine.binding.couponText.text)

        // Back leaves the Mine page and returns to home.
        controller.get().onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(topFragment() !is MineFragment)
        home.binding.clickDesktopClHomeFrag.performClick()
        idle()
        assertTrue(topFragment() is ReplenishmentFragment)
    }

    private fun touch(service: FloatingBallService, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // Down, move and up each use the current uptime as both down time and event time.
        val event = MotionEvent.obtain(now, now, action, x, y, 0)
        service.floatingView.dispatchTouchEvent(event)
        event.recycle()
    }
}
