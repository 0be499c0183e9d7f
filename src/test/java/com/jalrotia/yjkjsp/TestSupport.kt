package com.jalrotia.yjkjsp

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import backend.StandInBackend
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Helpers shared by the Robolectric tests. */
object TestSupport {
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds, waiting for work on other threads (HTTP calls). */
    fun waitFor(what: String, condition: () -> Boolean) {
        // The limit is ten seconds of wall-clock time. When it passes, check throws and names what
        // was awaited.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            idle()
            // Sleeping 10 ms between looper runs lets HTTP threads finish and post their results.
            Thread.sleep(10)
        }
    }

    /** The device's network, with or without (validated) internet; the app's network callback hears of it. */
    fun setOnline(online: Boolean) {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // Offline means a network with no capabilities at all, not the absence of a network.
        if (online) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // Runs the looper so registered network callbacks hear of the change before this returns.
        idle()
    }
}

/** Base of the tests that talk to the stand-in backend: one per test class, which the apps it creates use. */
abstract class BackendTest {
    companion object {
        lateinit var backend: StandInBackend

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = StandInBackend().start()
            // The base URL goes into a system property, so apps created after this point talk to
            // this backend.
            System.setProperty(StandInBackend.BASE_URL_SETTING, backend.baseUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.close()
    }
}
