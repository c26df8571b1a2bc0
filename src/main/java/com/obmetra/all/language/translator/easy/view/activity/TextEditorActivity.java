/*
 * A text-editing screen that receives text and a source language code through its launching intent
 * and returns the edited text to its caller. The caller gets "textToTranslate" with RESULT_OK from
 * the translate button, or RESULT_CANCELED on back. From here the user can dictate through the
 * system speech recognizer, hear the text spoken through the view model, or pick another language
 * in LanguageSelectionActivity. Both launched activities report back through onActivityResult,
 * told apart by request code. Views are looked up through a per-activity cache, and the view model
 * is created lazily on first use.
 */
package com.obmetra.all.language.translator.easy.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obmetra.all.language.translator.easy.R;

import app.storage.local.prefs.TinyDB;
import app.viewmodel.TranslationViewModel;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

public final class TextEditorActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each request code is compared in onActivityResult to tell speech results from
     * language-picker results.
     */
    public final int speechRequestCode = 100;

    public final int languageRequestCode = 101;

    /**
     * Replaced in onCreate from the intent extra and later by the picker's result.
     */
    public String sourceLanguageCode = "en";

    // View model resolved lazily through the owner's ViewModelStore
    public final Lazy<TranslationViewModel> translatorLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            () -> (TranslationViewModel) ViewModelStoreOwnerExtKt.getViewModel(this, Reflection.getOrCreateKotlinClass(TranslationViewModel.class), null, null));

    public TextEditorActivity() {
        super();
    }

    @Override
    public void onClick(View view) {
        // A null view yields a null id, so none of the branches below run.
        Integer id = view != null ? Integer.valueOf(view.getId()) : null;
        if (id == null || id.intValue() != R.id.tvLanguage) {
            if (id == null || id.intValue() != R.id.ibMic) {
                if (id == null || id.intValue() != R.id.ibInputPronunciate) {
                    if (id != null && id.intValue() == R.id.btnTranslate) {
                        // The launching intent is reused as the result, so the caller's original
                        // extras travel back along with the edited text.
                        Intent intent = getIntent();
                        intent.putExtra("textToTranslate", ((EditText) findCachedView(R.id.etEditor)).getText().toString());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    getTranslator().speakText(sourceLanguageCode, ((EditText) findCachedView(R.id.etEditor)).getText().toString());
                }
            } else {
                // The inner catch covers a device with no recognizer activity. The outer catch
                // covers any other failure while building or starting the request.
                String language = sourceLanguageCode;
                try {
                    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
                    intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
                    try {
                        startActivityForResult(intent, speechRequestCode);
                    } catch (ActivityNotFoundException ex) {
                        Toast toast = Toast.makeText(this, "" + getString(R.string.language_is_not_supported), Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } catch (Exception e) {
                    String message = getString(R.string.speech_not_supported);
                    Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        } else {
            Intent languageIntent = new Intent(this, LanguageSelectionActivity.class);
            // The current code is passed so the picker can use it; its answer arrives under
            // languageRequestCode.
            languageIntent.putExtra("source_language_code", sourceLanguageCode);
            startActivityForResult(languageIntent, languageRequestCode);
        }
    }

    /**
     * Maps view ids to views; it is created on the first lookup.
     */
    public HashMap viewCache;


    /**
     * Returns the cached view, or calls findViewById and stores its result. A stored null reads
     * back as a miss, so that id is looked up again next time.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        HashMap cache = this.viewCache;
        View view = (View) cache.get(id);
        if (view != null) {
            return view;
        }
        View found = findViewById(id);
        this.viewCache.put(id, found);
        return found;
    }

    /**
     * The lazy uses LazyThreadSafetyMode.NONE, so the first call should come from a single thread,
     * such as the main thread.
     */
    public final TranslationViewModel getTranslator() {
        return translatorLazy.getValue();
    }

    @Override
    public void onBackPressed() {
        // Back still hands the current text to the caller, but marked RESULT_CANCELED.
        Intent intent = getIntent();
        intent.putExtra("textToTranslate", ((EditText) findCachedView(R.id.etEditor)).getText().toString());
        setResult(RESULT_CANCELED, intent);
        super.onBackPressed();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Speech results are used only for the speech request code, with RESULT_OK and non-null
        // data; anything else returns here.
        if (requestCode != languageRequestCode) {
            if (requestCode != speechRequestCode || resultCode != RESULT_OK || data == null) {

                return;
            }

            // The top-ranked recognition result is appended, and then the cursor is moved to the
            // end.
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            ((EditText) findCachedView(R.id.etEditor)).append(results.get(0));
            ((EditText) findCachedView(R.id.etEditor)).setSelection(((EditText) findCachedView(R.id.etEditor)).length());
        } else if (resultCode == RESULT_OK && data != null) {
            // Only the extra under the key "lnguage_code" is read; if it is absent, the language
            // stays unchanged.
            String languageCode = data.getStringExtra("lnguage_code");
            if (languageCode != null) {
                sourceLanguageCode = languageCode;
                TextView textView = (TextView) findCachedView(R.id.tvLanguage);
                textView.setText(getTranslator().getLanguageName(sourceLanguageCode));
                // The choice is persisted under "source_language_code" in TinyDB.
                TinyDB.getInstance(this).putString("source_language_code", languageCode);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before any cached lookup, so that findViewById can find the
        // views.
        setContentView(R.layout.activity_text_editor);
        ((EditText) findCachedView(R.id.etEditor)).requestFocus();
        Intent intent = getIntent();
        if (intent != null) {
            String languageCode = intent.getStringExtra("source_language_code");
            // A missing extra falls back to "en".
            if (languageCode == null) {
                languageCode = "en";
            }
            sourceLanguageCode = languageCode;
            ((EditText) findCachedView(R.id.etEditor)).setText(intent.getStringExtra("textToEdit"));
            EditText editText = (EditText) findCachedView(R.id.etEditor);
            editText.setSelection(((EditText) findCachedView(R.id.etEditor)).length());
            TextView textView = (TextView) findCachedView(R.id.tvLanguage);
            textView.setText(getTranslator().getLanguageName(sourceLanguageCode));
        }
        ((Button) findCachedView(R.id.btnTranslate)).setOnClickListener(this);
        ((ImageView) findCachedView(R.id.ibMic)).setOnClickListener(this);
        ((ImageView) findCachedView(R.id.ibInputPronunciate)).setOnClickListener(this);
        ((TextView) findCachedView(R.id.tvLanguage)).setOnClickListener(this);
    }
}
