/*
 * Shows a searchable list of languages, marks the one the caller passed in, and returns the picked
 * code as an activity result. onCreate reads the starting code from the intent, builds the
 * LanguageAdapter and fills it from the repository's language source. onCreateOptionsMenu then
 * wires the search view, whose text changes refill the same adapter with the matching languages. A
 * tap on any row puts that language's code under "lnguage_code", sets RESULT_OK and finishes, so
 * callers must start this activity for a result and read that key.
 */
package com.obmetra.all.language.translator.easy.view.activity

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.ui.LanguageItem
import app.chat.adapter.LanguageAdapter
import app.viewmodel.FavoritesViewModel
import com.obmetra.all.language.translator.easy.R
import kotlinx.android.synthetic.main.activity_language_selection.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class LanguageSelectionActivity : AppCompatActivity(), View.OnClickListener {

    val favoritesViewModel: FavoritesViewModel by viewModel()
    /**
     * Code to mark as selected; stays "en" when the intent carries neither a code nor the position
     * extras.
     */
    var selectedLanguageCode = "en"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language_selection)

        //Init/Receive the intent
        intent?.let { launchIntent ->
            selectedLanguageCode = launchIntent.getStringExtra("source_language_code") ?: "en"
            // TranslateActivity sends the list positions of both languages instead of a code.
            if (launchIntent.hasExtra("isIntnetForSourceLanguage"))
                // The boolean picks the position extra: true or absent reads "sPos", false reads
                // "dPos", and each defaults to 0. For example isIntnetForSourceLanguage=false with
                // dPos=3 selects the code of the fourth language. This replaces any
                // source_language_code read just above.
                selectedLanguageCode = favoritesViewModel.repository.languageSource.getLanguages()[launchIntent.getIntExtra(
                    if (launchIntent.getBooleanExtra("isIntnetForSourceLanguage", true)) "sPos" else "dPos", 0)].code
        }

        // Setup toolbar
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Load recycle view
        adapter = LanguageAdapter(
            { country, _ ->
                val retIntent = Intent()
                // The caller reads the result under this exact key; the lambda's second argument
                // is ignored.
                retIntent.putExtra("lnguage_code", country.code)
                setResult(Activity.RESULT_OK, retIntent)
                finish()

            },
            getString(R.string.native_ad_id)
        )

        rvLanguages.layoutManager = LinearLayoutManager(this, LinearLayout.VERTICAL, false)
        rvLanguages!!.adapter = adapter
        // Fill the list and mark the currently selected language
        adapter?.let { languageAdapter ->
            languageAdapter.items.clear()
            // Only entries whose code equals selectedLanguageCode are flagged; if none matches,
            // the list shows with nothing marked. A failure while wrapping one language skips just
            // that entry.
            for (language in favoritesViewModel.repository.languageSource.getLanguages()) {
                try {
                    if (language.code == selectedLanguageCode) {
                        language.isSelected = true
                    }
                    languageAdapter.items.add(LanguageAdapter.CountryItem(language))
                } catch (e: Exception) {
                }
            }
            // A full refresh is needed because the item list was cleared and rebuilt directly.
            languageAdapter.notifyDataSetChanged()
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        // Home finishes the activity, but the item still goes on to the default handling.
        return super.onOptionsItemSelected(item)
    }

    // we placed close button here
    override fun onClick(v: View?) {
        if (v?.id == android.R.id.home) {
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {

        menuInflater.inflate(R.menu.languages_menu, menu)
        val searchItem = menu?.findItem(R.id.action_search)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchView = searchItem?.actionView as SearchView

        val searchEditText = searchView.findViewById(
            R.id.search_src_text
        ) as EditText?

        searchEditText?.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )
        searchEditText?.setHintTextColor(
            ContextCompat.getColor(
                this,
                R.color.white_80
            )
        )
        searchEditText?.hint = getString(
            R.string.searh_here
        )


        // set cursor
        try {
            // Sets the cursor drawable through TextView's private mCursorDrawableRes field by
            // reflection. If the field is missing or can't be set, the exception is swallowed and
            // the default cursor stays.
            val mCursorDrawableRes =
                TextView::class.java.getDeclaredField("mCursorDrawableRes")
            mCursorDrawableRes.isAccessible = true
            mCursorDrawableRes.set(searchEditText, R.drawable.cursor)
        } catch (e: Exception) {
        }

        // change close button image
        val closeButton =
            searchView.findViewById<View>(R.id.search_close_btn) as ImageView?
        closeButton?.setImageResource(R.drawable.ic_searchview_cancel_white)

        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {

                // Submitting only collapses an expanded search view; returning false leaves the
                // rest of the submit to SearchView's default handling.
                if (!searchView.isIconified)
                    searchView.isIconified = true

                return false
            }

            override fun onQueryTextChange(s: String): Boolean {
                // Matches a case-insensitive substring of the name in the default locale, so "ger"
                // matches "German". An empty query matches every language and so restores the full
                // list.
                val languageItems = ArrayList<LanguageItem>()
                for (language in favoritesViewModel.repository.languageSource.getLanguages()) {
                    if (language.name.lowercase(Locale.getDefault())
                            .contains(s.lowercase(Locale.getDefault()))
                    ) {
                        languageItems.add(language)
                    }
                }
                // Does nothing if the adapter is null; onCreate assigns it before the options menu
                // is built.
                adapter?.let { languageAdapter ->
                    languageAdapter.items.clear()
                    for (language in languageItems) {
                        try {
                            languageAdapter.items.add(LanguageAdapter.CountryItem(language))
                        } catch (e: Exception) {
                        }
                    }
                    languageAdapter.notifyDataSetChanged()
                }
                return false
            }
        })

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Null until onCreate builds it; the search listener replaces its items in place.
     */
    var adapter: LanguageAdapter? = null

}
