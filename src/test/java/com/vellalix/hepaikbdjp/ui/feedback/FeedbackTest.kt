/*
 * Tests the feedback screen, opened from the mine screen once its type options have loaded. The
 * submit helper waits past the button guard, taps and returns the latest toast. The first test
 * picks a type, fills the content and contact, and checks the JSON that the server received. The
 * second walks through the refused cases: no type, a payment type without an order number, and
 * blank content. It checks that nothing was sent, then submits once the order number is given.
 */
package com.vellalix.hepaikbdjp.ui.feedback

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.ServerRule
import com.vellalix.hepaikbdjp.ui.mine.MineRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The feedback screen sends what the user wrote, with a type its config offers, to the server. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    @get:Rule val run = ServerRule()
    private val server get() = run.server

    /**
     * Waits for the "支付问题" option, because the type options are built from config loaded after the
     * screen opens.
     */
    private fun openFeedback(): FeedbackActivity {
        val (_, mine) = MineRun.toMine()
        val feedback = MineRun.open(mine, R.id.fl_feedback, FeedbackActivity::class.java)
        check(AppRun.idleUntil { AppRun.findText(feedback.window.decorView, "支付问题") != null })
        return feedback
    }

    private fun type(feedback: FeedbackActivity, id: Int, text: String) =
        feedback.findViewById<EditText>(id).setText(text)

    /** Taps submit, past the button's double-tap guard, and returns the toast it gave. */
    private fun submit(feedback: FeedbackActivity): String? {
        // Every call idles first, so consecutive submits in one test are each accepted rather than
        // dropped as a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        AppRun.click(feedback.findViewById(R.id.tv_btn))
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun feedbackReachesTheServerWithTheChosenType() {
        val feedback = openFeedback()
        assertTrue(AppRun.texts(feedback).containsAll(listOf("功能建议", "回复质量", "其他")))
        AppRun.clickText(feedback.window.decorView, "回复质量")
        type(feedback, R.id.et_feedback_content, "回复有点短")
        type(feedback, R.id.et_contact, "qq 12345")
        // The counter counts content characters against a limit of 200: "回复有点短" is five
        // characters, which gives "5/200".
        assertTrue(AppRun.texts(feedback).contains("5/200"))
        submit(feedback)
        // On success the screen finishes itself, and only then is the sent record checked.
        assertTrue(AppRun.idleUntil { feedback.isFinishing })
        val sent = server.feedback().single()
        assertEquals("回复质量", sent.get("type").asString)
        assertEquals("回复有点短", sent.get("content").asString)
        assertEquals("qq 12345", sent.get("contact").asString)
        assertEquals("提交成功，感谢你的反馈", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun submittingNeedsATypeTheTextAndForPaymentsTheOrder() {
        val feedback = openFeedback()
        type(feedback, R.id.et_feedback_content, "扣款了没开通")
        assertEquals("请选择反馈类型", submit(feedback))

        val order = feedback.findViewById<View>(R.id.et_order)
        // The order field stays hidden until a payment-type option is chosen.
        assertFalse(order.isShown)
        AppRun.clickText(feedback.window.decorView, "支付问题")
        assertTrue(order.isShown)
        assertEquals("请输入订单号", submit(feedback))
        // Content of two spaces counts as empty, even with an order number filled in.
        type(feedback, R.id.et_feedback_content, "  ")
        type(feedback, R.id.et_order, "P20261216001")
        assertEquals("请输入反馈内容", submit(feedback))
        // None of the three refused submits reached the server.
        assertTrue(server.feedback().isEmpty())

        type(feedback, R.id.et_feedback_content, "扣款了没开通")
        submit(feedback)
        assertTrue(AppRun.idleUntil { feedback.isFinishing })
        assertEquals("P20261216001", server.feedback().single().get("order_no").asString)
    }
}
