// Stand-in for the Kotlin Android Extensions synthetic view properties of layout activity_language_selection
// (`import kotlinx.android.synthetic.main.activity_language_selection.*`). The compiler plugin that generated them
// does not exist for Kotlin 2.x, so each property here is the view lookup it stood for:
// findViewById of the view's id, typed as the layout declares the view.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_language_selection

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.obmetra.all.language.translator.easy.R

val Activity.rvLanguages: RecyclerView
    get() = findViewById(R.id.rvLanguages)
