package com.dream.common.ui.activity

import android.content.Intent
import com.jalrotia.yjkjsp.TestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InfoPagesTest {

    @Test
    fun webPageLoadsTheUrlUnderItsTitle() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("url", "https://p.example/privacy").putExtra("title", "隐私政策")
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()

        assertEquals("https://p.example/privacy", shadowOf(activity.binding.webView).lastLoadedUrl)
        // JavaScript is enabled for the loaded page.
        assertTrue(activity.binding.webView.settings.javaScriptEnabled)
        assertEquals("隐私政策", activity.binding.titleTextView.text)
        activity.binding.backImage.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun sdkListShowsTheBundledList() {
        val activity = Robolectric.buildActivity(SdkListActivity::class.java).setup().get()
        // The expected text is read straight from the raw resource, so the screen must show it
        // unchanged.
        val expected = activity.resources.openRawResource(com.jalrotia.yjkjsp.R.raw.privacy_list).bufferedReader().readText()

        // The text is filled in after setup returns, so the test waits for it.
        TestSupport.waitFor("the list") { activity.binding.titleTextView.text.isNotEmpty() }
        assertEquals(expected, activity.binding.titleTextView.text.toString())
        // A tap anywhere on the main layout closes the screen.
        activity.binding.mainLayout.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun collectedInformationPageShowsTheListAndCloses() {
        val activity = Robolectric.buildActivity(GatheInformationActivity::class.java).setup().get()

        assertTrue(activity.binding.titleTextView.text.startsWith("收集个人信息清单明示"))
        activity.binding.confirmButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
