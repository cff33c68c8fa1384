/*
 * Binds the keyboard and checks which page ime.content() shows after each toolbar tap, including
 * the keyboard icon that swaps in the typing keyboard and then restores the last page. A second
 * test binds the keyboard without AppRun.startToMain, so no user is loaded, and checks that only
 * the voice tab escapes the login prompt.
 */
package com.vellalix.hepaikbdjp.service

import android.view.View
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.ServerRule
import com.vellalix.hepaikbdjp.service.ImeRun.tap
import com.vellalix.hepaikbdjp.service.view.HelpPrologueView
import com.vellalix.hepaikbdjp.service.view.LoginPromptView
import com.vellalix.hepaikbdjp.service.view.ReplyKeyboardView
import com.vellalix.hepaikbdjp.service.view.ScreenshotReplayView
import com.vellalix.hepaikbdjp.service.view.VoicChangerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The system keyboard shows the module's view with the toolbar; its tabs switch pages. */
@RunWith(RobolectricTestRunner::class)
class KeyboardToolbarTest {
    @get:Rule val run = ServerRule()

    @Test
    fun toolbarTabsSwitchThePages() {
        AppRun.startToMain()
        val ime = ImeRun.bind()
        // With a user loaded, the reply page is the first one shown.
        assertTrue(ime.view<View>(R.id.ll_help_reply).isShown)
        assertTrue(ime.content() is ReplyKeyboardView)

        tap(ime.view(R.id.fl_tab_prologue))
        assertTrue(ime.content() is HelpPrologueView)
        tap(ime.view(R.id.fl_tab_screen_shot))
        assertTrue(ime.content() is ScreenshotReplayView)
        tap(ime.view(R.id.iv_voice_changer))
        assertTrue(ime.content() is VoicChangerView)
        // The keyboard icon shows the typing keyboard and toggles back to the last page.
        tap(ime.view(R.id.iv_show_input_method_view))
        // The typing keyboard hides the whole content container rather than switching to another
        // page view.
        assertEquals(View.GONE, ime.service.mInputView.flContentContainer.visibility)
        // The pinyin container's id comes from the input-method module's own R class, not the
        // app's.
        assertTrue(ime.view<View>(com.valmetia.imemodule.R.id.pin_yin_container).isShown)
        // A second tap on the same icon goes back to the voice changer, the last page shown
        // before.
        tap(ime.view(R.id.iv_show_input_method_view))
        assertTrue(ime.content() is VoicChangerView)
    }

    @Test
    fun beforeTheAppLoadedAUserEveryTabButVoiceShowsTheLoginPrompt() {
        // The keyboard is enabled in the system settings before the app was ever started.
        val ime = ImeRun.bind()
        // The default page is already the login prompt, because AppRun.startToMain was never
        // called.
        assertTrue(ime.content() is LoginPromptView)
        tap(ime.view(R.id.fl_tab_prologue))
        assertTrue(ime.content() is LoginPromptView)
        tap(ime.view(R.id.iv_voice_changer))
        assertTrue(ime.content() is VoicChangerView)
    }
}
