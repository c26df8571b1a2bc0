package com.obmetra.all.language.translator.easy.util

import android.content.Context
import android.speech.tts.TextToSpeech
import java.util.Locale

/** Speaks texts through the platform TextToSpeech engine, in the language given by its code. */
class TextToSpeechHelper(context: Context) : TextToSpeech.OnInitListener {

    private val tts = TextToSpeech(context.applicationContext, this)
    private var ready = false

    override fun onInit(status: Int) {
        ready = status == TextToSpeech.SUCCESS
    }

    /** Says nothing while the engine is starting or when it has no voice for the language. */
    fun speak(langCode: String, text: String) {
        if (!ready) return
        val result = tts.setLanguage(Locale.forLanguageTag(langCode))
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) return
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, text.hashCode().toString())
    }

    fun stopTTS() {
        if (ready) tts.stop()
    }
}
