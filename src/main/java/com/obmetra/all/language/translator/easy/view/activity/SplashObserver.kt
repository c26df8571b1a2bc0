/*
 * Kind 0 stores each Boolean change in the activity's isPremium; every other kind ignores the
 * value.
 */
package com.obmetra.all.language.translator.easy.view.activity

import androidx.lifecycle.Observer

class SplashObserver<T>(val kind: Int, val activity: SplashActivity): Observer<T> {

    override fun onChanged(newValue: T) {
        when (kind) {
            0 -> activity.isPremium = newValue as Boolean
        }
    }
}
