// Stand-in for anko-commons' Intents.kt (org.jetbrains.anko, not served): browse() opens a URL in
// the browser, as anko 0.10.8 does.
@file:JvmName("IntentsKt")

package org.jetbrains.anko

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens [url] with ACTION_VIEW; false when no app can open it. From Java: IntentsKt.browse(context, url, false). */
@JvmOverloads
fun Context.browse(url: String, newTask: Boolean = false): Boolean {
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
        return true
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
        return false
    }
}
