/*
 * Dismiss callback that does nothing, for ads shown with no follow-up.
 */
package com.obmetra.all.language.translator.easy.view.activity

import app.ads.ui.DismissCallback

internal object NoOpAdCallback : DismissCallback {
    override fun onDismiss() {
        /* no-op */
    }
}
