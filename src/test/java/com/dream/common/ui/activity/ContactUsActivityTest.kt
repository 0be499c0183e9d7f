package com.dream.common.ui.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.jalrotia.yjkjsp.BackendTest
import com.jalrotia.yjkjsp.TestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ContactUsActivityTest : BackendTest() {
    @Before
    fun online() {
        // One backend serves the whole class, so failure settings left by an earlier test are
        // cleared.
        backend.failWith = null
        backend.refuseFeedback = false
        TestSupport.setOnline(true)
    }

    /** The submit button ignores repeated taps, so each submission gets a screen of its own. */
    private fun submit(feedback: String, phone: String): ContactUsActivity {
        val activity = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        activity.binding.feedbackEditText.setText(feedback)
        activity.binding.phoneEditText.setText(phone)
        activity.binding.btnSubmit.performClick()
        return activity
    }

    @Test
    fun validFeedbackIsPostedThenTheScreenClosesWithThanks() {
        // The feedback list keeps growing across tests. Only entries after this count belong to
        // this test.
        val before = backend.feedbacks.size
        val activity = submit("  应用很好用，建议增加夜间模式  ", "13800000000")

        TestSupport.waitFor("the feedback") { activity.isFinishing }
        assertEquals("反馈提交成功，我们会尽快处理！", ShadowToast.getTextOfLatestToast())
        val posted = backend.feedbacks.drop(before).single()
        // Leading and trailing spaces are trimmed before sending.
        assertEquals("应用很好用，建议增加夜间模式", posted["content"].asString)
        assertEquals("13800000000", posted["phone"].asString)
        assertTrue(posted["graph"].asBoolean)
    }

    @Test
    fun emptyOrShortFeedbackIsNotSent() {
        val before = backend.feedbacks.size
        submit("   ", "13800000000")
        assertEquals("请输入您的反馈内容", ShadowToast.getTextOfLatestToast())
        // "太慢了" has three characters, under the five required. The empty phone is not what stops
        // it.
        val short = submit("太慢了", "")
        assertEquals("至少输入五个字", ShadowToast.getTextOfLatestToast())

        // Runs pending work, so a request, if one had been started, would show up in the count.
        TestSupport.idle()
        assertFalse(short.isFinishing)
        assertEquals(before, backend.feedbacks.size)
    }

    @Test
    fun failedOrRefusedSubmissionIsToldAndStays() {
        backend.failWith = 500
        val activity = submit("应用很好用，建议增加夜间模式", "13800000000")

        TestSupport.waitFor("the error") { ShadowToast.getTextOfLatestToast()?.startsWith("提交失败") == true }
        // A failed request appends the error's message to "提交失败".
        assertEquals("提交失败: stand-in backend: HTTP 500", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        backend.failWith = null
        backend.refuseFeedback = true
        val refused = submit("应用很好用，建议增加夜间模式", "13800000000")
        // A refused submission shows "提交失败" alone, with no message after it.
        TestSupport.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "提交失败" }
        assertFalse(refused.isFinishing)
    }

    @Test
    fun submitButtonTurnsBlueOnceThePhoneHasSixCharacters() {
        val activity = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        fun color() = (activity.binding.btnSubmit.background as GradientDrawable).color!!.defaultColor

        // The button is grey below six phone characters. "138000" has six and turns it blue;
        // "13800" has five and turns it grey again.
        assertEquals(Color.parseColor("#C8C8C9"), color())
        activity.binding.phoneEditText.setText("138000")
        assertEquals(Color.parseColor("#4285F4"), color())
        activity.binding.phoneEditText.setText("13800")
        assertEquals(Color.parseColor("#C8C8C9"), color())
    }
}
