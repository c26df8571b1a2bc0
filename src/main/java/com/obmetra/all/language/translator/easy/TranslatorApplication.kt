package com.obmetra.all.language.translator.easy

import android.app.Application
import app.ads.ui.FirebaseLogTree
import app.di.modules.AppModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

/** The app's start: Koin with the app module, and the analytics log tree. */
class TranslatorApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@TranslatorApplication)
            modules(AppModule.module)
        }
        Timber.plant(FirebaseLogTree())
    }
}
