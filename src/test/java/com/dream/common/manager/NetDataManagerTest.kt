package com.dream.common.manager

import android.util.Base64
import com.dream.baselib.network.ApiResult
import com.dream.baselib.network.safeApiCall
import com.dream.baselib.utils.AppGlobals
import com.dream.baselib.utils.MmkvUtils
import com.dream.common.adn.AdManager
import com.dream.common.api.model.EarningsInfoRequest
import com.dream.common.privacy.PrivacyManager
import com.jalrotia.yjkjsp.BackendTest
import com.jalrotia.yjkjsp.TestSupport
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NetDataManagerTest : BackendTest() {
    @Before
    fun online() {
        // Each test starts from a working backend with no cached ad config or policy links, so
        // results left by earlier tests cannot satisfy the checks.
        backend.failWith = null
        AdManager.adConfig = null
        PrivacyManager.policyLinks = null
        TestSupport.setOnline(true)
    }

    @Test
    fun adSwitchesAreFetchedWithTheOaidCachedAndKeptWhenTheBackendFails() {
        MmkvUtils.putValue("oaid-1", "OAID")
        runBlocking { NetDataManager.getAdConfig() }

        // The OAID is sent as Base64 without line breaks: "oaid-1" goes out as "b2FpZC0x".
        assertEquals(Base64.encodeToString("oaid-1".toByteArray(), Base64.NO_WRAP), backend.adConfigGuids.last())
        assertTrue(AdManager.queryKeyState("personalized_switch"))
        assertFalse(AdManager.queryKeyState("splash_ad"))
        // An unknown key reads as off.
        assertFalse(AdManager.queryKeyState("no_such_placement"))

        backend.setAdSwitch("splash_ad", true)
        runBlocking { NetDataManager.getAdConfig() }
        assertTrue(AdManager.queryKeyState("splash_ad"))
        // The fetched config is also saved under SERVER_AD_CONFIG, and that saved copy is what
        // survives the failure below.
        assertTrue(ServerConfig.sharedPreferences.getString("SERVER_AD_CONFIG", "")!!.contains("splash_ad"))

        backend.failWith = 500
        AdManager.adConfig = null
        runBlocking { NetDataManager.getAdConfig() }
        // With the backend failing and the in-memory config cleared, the switch still reads on, so
        // the saved copy was used.
        assertTrue(AdManager.queryKeyState("splash_ad"))
        // This test switched the backend directly, not through a helper with cleanup, so it turns
        // the switch off itself.
        backend.setAdSwitch("splash_ad", false)
    }

    @Test
    fun withoutAnOaidThePlaceholderIsSent() {
        MmkvUtils.putValue("", "OAID")
        runBlocking { NetDataManager.getAdConfig() }

        // With no OAID stored, the fixed placeholder is sent unencoded.
        assertEquals("0000-0000-0000-0000", backend.adConfigGuids.last())
    }

    @Test
    fun policyLinksLoadWhileNoConfigIsKnownAndAreStored() {
        // Waiting for the start-up fetch first keeps it from refilling the field after it is
        // cleared below.
        TestSupport.waitFor("the policy links fetched at start") { PrivacyManager.policyLinks != null }
        PrivacyManager.policyLinks = null
        // Querying a switch while no config is known also triggers the policy-link fetch.
        assertFalse(AdManager.queryKeyState("splash_ad"))
        TestSupport.waitFor("the policy links") { PrivacyManager.policyLinks != null }

        val links = PrivacyManager.policyLinks!!
        assertEquals(backend.baseUrl + "pages/privacy_policy.html", links.privacyPolicy)
        assertEquals(links, PolicyLinksStore.load())

        backend.failWith = 503
        PrivacyManager.policyLinks = null
        // With the backend failing, the stored links are loaded instead.
        runBlocking { NetDataManager.getPolicyLinks() }
        assertEquals(links, PrivacyManager.policyLinks)
    }

    @Test
    fun adIncomeIsReportedInYuanUnderTheBackendPlatformName() {
        val before = backend.incomes.size
        // 500000 becomes 5.0 yuan: amounts are divided by 100000, and pangle is reported as csj.
        runBlocking { NetDataManager.uploadEarningsInfo(EarningsInfoRequest("pangle", 500_000.0, "Splash", "", "slot-9")) }
        // -1.0 becomes -0.00001: negative amounts pass through on the same scale, and gdt keeps
        // its name.
        runBlocking { NetDataManager.uploadEarningsInfo(EarningsInfoRequest("gdt", -1.0, "Banner", "", "")) }

        val (csj, gdt) = backend.incomes.drop(before)
        assertEquals("csj", csj["adPlatform"].asString)
        assertEquals(5.0, csj["amount"].asDouble, 0.0)
        assertEquals("slot-9", csj["adShowId"].asString)
        assertEquals("gdt", gdt["adPlatform"].asString)
        assertEquals(-0.00001, gdt["amount"].asDouble, 1e-12)
    }

    @Test
    fun withoutNetworkCallsFailAtOnceAndSaySo() {
        TestSupport.setOnline(false)
        val asked = backend.adConfigGuids.size
        var result: ApiResult<*>? = null
        // The call goes through safeApiCall, which must fail before reaching the backend while
        // offline.
        AppGlobals.launch { result = safeApiCall { NetDataManager.apiService.getAdConfig("x") } }

        TestSupport.waitFor("the result") { result != null }
        assertEquals("网络不可用，请检查网络连接", (result as ApiResult.Error).message)
        assertEquals("网络不可用，请检查网络连接", ShadowToast.getTextOfLatestToast())
        // The backend's request count is unchanged, so no request was sent.
        assertEquals(asked, backend.adConfigGuids.size)

        TestSupport.setOnline(true)
        result = null
        // Back online, the same call returns data.
        AppGlobals.launch { result = safeApiCall { NetDataManager.apiService.getAdConfig("x") } }
        TestSupport.waitFor("the result") { result != null }
        assertNotNull(result!!.dataOrNull)
    }
}
