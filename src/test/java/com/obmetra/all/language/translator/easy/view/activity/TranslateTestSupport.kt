package com.obmetra.all.language.translator.easy.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.obmetra.all.language.translator.easy.R
import org.junit.Assert.assertEquals
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import translation.server.TranslationServer
import kotlin.concurrent.thread

/** Runs the main looper (and lets the app's background threads work) until the condition holds. */
internal fun waitFor(what: String = "the condition", condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Room refuses the main thread (the test's thread): reads for checks run on another one. */
internal fun <T> offMain(read: () -> T): T {
    var value: T? = null
    thread { value = read() }.join()
    @Suppress("UNCHECKED_CAST")
    return value as T
}

/** The stand-in translation server, with the app pointed at it; after each test it stops, and so does Koin. */
class StandInServer : ExternalResource() {
    private lateinit var server: TranslationServer

    override fun before() {
        server = TranslationServer(0)
        System.setProperty("translate.base.url", server.url())
    }

    override fun after() {
        stopKoin()
        server.stop()
        System.clearProperty("translate.base.url")
    }
}

/** Taps a Conversations mic and answers the recogniser it starts with the phrase; gives the language it was asked for. */
internal fun speak(activity: ConversationsActivity, mic: Int, phrase: String): String? {
    activity.findViewById<View>(mic).performClick()
    val request = shadowOf(activity).nextStartedActivityForResult
    assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.action)
    val result = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(phrase))
    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result)
    return request.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE)
}

/** Lays the list out so that its rows exist, and gives the row view at an adapter position. */
internal fun RecyclerView.row(position: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Main with the tab at this position tapped, and the list screen it starts for a result. */
internal fun <T : Activity> openFromMain(tab: Int, type: Class<T>): Pair<MainActivity, T> {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.select()
    val request = shadowOf(main).nextStartedActivityForResult.intent
    return main to Robolectric.buildActivity(type, request).setup().get()
}

/** Hands the list screen's result back to Main; gives both texts and both labels Main then shows. */
internal fun MainActivity.receive(list: Activity): List<String> {
    shadowOf(this).receiveResult(Intent(this, list.javaClass), shadowOf(list).resultCode, shadowOf(list).resultIntent)
    return listOf(R.id.tvOrigionalText, R.id.tvResultText, R.id.tvSourceLanguage, R.id.tvDestLanguage)
        .map { findViewById<TextView>(it).text.toString() }
}
