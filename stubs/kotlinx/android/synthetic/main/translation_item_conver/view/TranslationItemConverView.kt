// Stand-in for the Kotlin Android Extensions synthetic view properties of layout translation_item_conver
// (`import kotlinx.android.synthetic.main.translation_item_conver.view.*`). The compiler plugin that generated them
// does not exist for Kotlin 2.x, so each property here is the view lookup it stood for:
// findViewById of the view's id, typed as the layout declares the view.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.translation_item_conver.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obmetra.all.language.translator.easy.R

val View.itemHolder: LinearLayout
    get() = findViewById(R.id.itemHolder)

val View.inputlangTV: TextView
    get() = findViewById(R.id.inputlangTV)

val View.outputlangTV: TextView
    get() = findViewById(R.id.outputlangTV)

val View.fav: ImageView
    get() = findViewById(R.id.fav)
