/*
 * Drives Main and the text editor together under Robolectric. Tapping Main's original-text view
 * starts the editor for a result, and the editor's own language-picker result sets the source
 * language. The editor's result is then handed back to Main, which translates through the
 * StandInServer rule. The test checks the shown result, the row saved in the history table, and
 * the toast Main gives when source and target match.
 */
package com.obmetra.all.language.translator.easy.view.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.translate.sync.dao.TranslationRecord
import com.obmetra.all.language.translator.easy.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 2: text typed in the editor comes back to Main, is translated (stand-in server), shown and kept in the history. */
@RunWith(RobolectricTestRunner::class)
class TextEditorActivityTest {
    /**
     * Each test gets a fresh server, and the rule's after() also stops Koin, so the next test's
     * activities start with a new container.
     */
    @get:Rule
    val server = StandInServer()

    @Test
    fun typedTextIsTranslated() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tvOrigionalText).performClick()
        // This is Main's request to the editor: its intent builds the editor here, and later
        // routes the editor's result back to Main.
        val toEditor = shadowOf(main).nextStartedActivityForResult
        val editor = Robolectric.buildActivity(TextEditorActivity::class.java, toEditor.intent).setup().get()
        // The source language picked in the editor is the one the translation on return uses.
        editor.findViewById<View>(R.id.tvLanguage).performClick()
        val toPicker = shadowOf(editor).nextStartedActivityForResult.intent
        // Plays the picker's answer, RESULT_OK with source code it, so the later translation must
        // use it as the source.
        shadowOf(editor).receiveResult(toPicker, Activity.RESULT_OK, Intent().putExtra("lnguage_code", "it"))
        editor.findViewById<EditText>(R.id.etEditor).setText("good morning")
        editor.findViewById<View>(R.id.btnTranslate).performClick()
        // The code and intent the editor set when its translate button was tapped reach Main's
        // result handler only here, so the waits below come after this call.
        shadowOf(main).receiveResult(toEditor.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)

        val result = main.findViewById<TextView>(R.id.tvResultText)
        // The result arrives asynchronously, so waitFor idles the main looper until text appears
        // or 30 seconds pass.
        waitFor { result.text.isNotEmpty() }
        // The expected text is the typed input tagged with target code es and ending in a newline,
        // while the source recorded below is the it chosen in the picker.
        assertEquals("[es] good morning\n", result.text.toString())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.clResultText).visibility)

        val dao = main.getViewModel().repository.translationDao
        var rows = listOf<TranslationRecord>()
        // Room rejects main-thread queries, so each poll reads on a worker thread through offMain
        // and keeps the last rows for the checks below.
        waitFor { rows = offMain { dao.getAll() }; rows.isNotEmpty() }
        assertEquals("good morning", rows[0].inputStr)
        assertEquals("it" to "es", rows[0].sourceLanCode to rows[0].destLanCode)

        // Setting the target to it, the same as the source picked above, makes the next tap end in
        // the same-language toast that the last assertion reads.
        main.targetLangCode = "it"
        main.findViewById<View>(R.id.btnTranslate).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Source and target languages should not be same", ShadowToast.getTextOfLatestToast())
    }
}
