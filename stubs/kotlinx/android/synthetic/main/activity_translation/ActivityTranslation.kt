// Stand-in for the Kotlin Android Extensions synthetic view properties of layout activity_translation
// (`import kotlinx.android.synthetic.main.activity_translation.*`). The compiler plugin that generated them
// does not exist for Kotlin 2.x, so each property here is the view lookup it stood for:
// findViewById of the view's id, typed as the layout declares the view.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_translation

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.obmetra.all.language.translator.easy.R
import com.obmetra.all.language.translator.easy.util.ActionEditText

val Activity.etTranslate: ActionEditText
    get() = findViewById(R.id.etTranslate)

val Activity.tvTranslatedResult: TextView
    get() = findViewById(R.id.tvTranslatedResult)

val Activity.tvOrigionalText: TextView
    get() = findViewById(R.id.tvOrigionalText)

val Activity.tvSourceLanguage: TextView
    get() = findViewById(R.id.tvSourceLanguage)

val Activity.tvDestLanguage: TextView
    get() = findViewById(R.id.tvDestLanguage)

val Activity.tvAdBody: TextView
    get() = findViewById(R.id.tvAdBody)

val Activity.translateLoading: ProgressBar
    get() = findViewById(R.id.translateLoading)

val Activity.clResultContainer: ConstraintLayout
    get() = findViewById(R.id.clResultContainer)

val Activity.btnSearch: Button
    get() = findViewById(R.id.btnSearch)

val Activity.btnCancel: Button
    get() = findViewById(R.id.btnCancel)

val Activity.btnSwitchLanguage: ImageView
    get() = findViewById(R.id.btnSwitchLanguage)

val Activity.btnExit: Button
    get() = findViewById(R.id.btnExit)

val Activity.btnSpeak: Button
    get() = findViewById(R.id.btnSpeak)

val Activity.ibCopy: ImageView
    get() = findViewById(R.id.ibCopy)

val Activity.ibPronunciate: ImageView
    get() = findViewById(R.id.ibPronunciate)

val Activity.ibOTPronunciate: ImageView
    get() = findViewById(R.id.ibOTPronunciate)

val Activity.ibOTFavorite: ImageView
    get() = findViewById(R.id.ibOTFavorite)

val Activity.nativeAdviewBottom: UnifiedNativeAdView
    get() = findViewById(R.id.nativeAdviewBottom)
