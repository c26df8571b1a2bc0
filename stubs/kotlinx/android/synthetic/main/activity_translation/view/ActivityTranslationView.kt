// Stand-in for the Kotlin Android Extensions synthetic view properties of layout activity_translation
// (`import kotlinx.android.synthetic.main.activity_translation.view.*`). The compiler plugin that generated them
// does not exist for Kotlin 2.x, so each property here is the view lookup it stood for:
// findViewById of the view's id, typed as the layout declares the view.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_translation.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.android.gms.ads.formats.MediaView
import com.obmetra.all.language.translator.easy.R
import de.hdodenhof.circleimageview.CircleImageView

val View.tvAdTitle: TextView
    get() = findViewById(R.id.tvAdTitle)

val View.ad_media: MediaView
    get() = findViewById(R.id.ad_media)

val View.ivAdIcon: CircleImageView
    get() = findViewById(R.id.ivAdIcon)

val View.btnAdCallToAction: Button
    get() = findViewById(R.id.btnAdCallToAction)
