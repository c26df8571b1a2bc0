// Stand-in for the Kotlin Android Extensions synthetic view properties of layout activity_main2
// (`import kotlinx.android.synthetic.main.activity_main2.*`). The compiler plugin that generated them
// does not exist for Kotlin 2.x, so each property here is the view lookup it stood for:
// findViewById of the view's id, typed as the layout declares the view.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_main2

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayout
import com.obmetra.all.language.translator.easy.R

val Activity.tvOrigionalText: TextView
    get() = findViewById(R.id.tvOrigionalText)

val Activity.tvResultText: TextView
    get() = findViewById(R.id.tvResultText)

val Activity.tvSourceLanguage: TextView
    get() = findViewById(R.id.tvSourceLanguage)

val Activity.tvDestLanguage: TextView
    get() = findViewById(R.id.tvDestLanguage)

val Activity.pbTranslating: ProgressBar
    get() = findViewById(R.id.pbTranslating)

val Activity.clResultText: ConstraintLayout
    get() = findViewById(R.id.clResultText)

val Activity.clResultContainer: ConstraintLayout
    get() = findViewById(R.id.clResultContainer)

val Activity.ivClearText: ImageView
    get() = findViewById(R.id.ivClearText)

val Activity.ibInputPronunciate: ImageView
    get() = findViewById(R.id.ibInputPronunciate)

val Activity.ibMic: ImageView
    get() = findViewById(R.id.ibMic)

val Activity.ibCopy: ImageView
    get() = findViewById(R.id.ibCopy)

val Activity.ibFullScreen: ImageView
    get() = findViewById(R.id.ibFullScreen)

val Activity.btnSwitchLanguage: ImageView
    get() = findViewById(R.id.btnSwitchLanguage)

val Activity.btnTranslate: Button
    get() = findViewById(R.id.btnTranslate)

val Activity.tabLayout: TabLayout
    get() = findViewById(R.id.tabLayout)
