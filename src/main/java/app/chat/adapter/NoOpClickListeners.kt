package app.chat.adapter

import android.view.View

/** NoOpClickListener.INSTANCE under the name the Kotlin adapters use it by (fav.setOnClickListener(NoOpClickListener)). */
internal val NoOpClickListener: View.OnClickListener
    get() = app.nativead.holder.NoOpClickListener.INSTANCE
