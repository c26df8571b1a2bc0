package com.obmetra.all.language.translator.easy.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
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

    public final int speechRequestCode = 100;

    public final int languageRequestCode = 101;

    public String sourceLanguageCode = "en";

    // View model resolved lazily through the owner's ViewModelStore
    public final Lazy<TranslationViewModel> translatorLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            () -> (TranslationViewModel) ViewModelStoreOwnerExtKt.getViewModel(this, Reflection.getOrCreateKotlinClass(TranslationViewModel.class), null, null));

    public TextEditorActivity() {
        super();
    }

    @Override
    public void onClick(View view) {
        Integer id = view != null ? Integer.valueOf(view.getId()) : null;
        if (id == null || id.intValue() != R.id.tvLanguage) {
            if (id == null || id.intValue() != R.id.ibMic) {
                if (id == null || id.intValue() != R.id.ibInputPronunciate) {
                    if (id != null && id.intValue() == R.id.btnTranslate) {
                        Intent intent = getIntent();
                        intent.putExtra("textToTranslate", ((EditText) findCachedView(R.id.etEditor)).getText().toString());
                        setResult(-1, intent);
                        finish();
                    }
                } else {
                    getTranslator().speakText(sourceLanguageCode, ((EditText) findCachedView(R.id.etEditor)).getText().toString());
                }
            } else {
                String language = sourceLanguageCode;
                try {
                    Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                    intent.putExtra("android.speech.extra.LANGUAGE", language);
                    intent.putExtra("android.speech.extra.PROMPT", getString(R.string.speech_prompt));
                    try {
                        startActivityForResult(intent, speechRequestCode);
                    } catch (ActivityNotFoundException ex) {
                        Toast toast = Toast.makeText(this, "" + getString(R.string.language_is_not_supported), 0);
                        toast.show();
                    }
                } catch (Exception e) {
                    String string = getString(R.string.speech_not_supported);
                    Toast toast2 = Toast.makeText(this, string, 0);
                    toast2.show();
                }
            }
        } else {
            Intent intent2 = new Intent(this, LanguageSelectionActivity.class);
            intent2.putExtra("source_language_code", sourceLanguageCode);
            startActivityForResult(intent2, languageRequestCode);
        }
    }

    public HashMap viewCache;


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

    public final TranslationViewModel getTranslator() {
        return translatorLazy.getValue();
    }

    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        intent.putExtra("textToTranslate", ((EditText) findCachedView(R.id.etEditor)).getText().toString());
        setResult(0, intent);
        super.onBackPressed();
    }


    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i != languageRequestCode) {
            if (i != speechRequestCode || i2 != -1 || intent == null) {

                return;
            }

            ArrayList<String> results = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
            ((EditText) findCachedView(R.id.etEditor)).append(results.get(0));
            ((EditText) findCachedView(R.id.etEditor)).setSelection(((EditText) findCachedView(R.id.etEditor)).length());
        } else if (i2 == -1 && intent != null) {
            String stringExtra = intent.getStringExtra("lnguage_code");
            if (stringExtra != null) {
                sourceLanguageCode = stringExtra;
                TextView textView = (TextView) findCachedView(R.id.tvLanguage);
                textView.setText(getTranslator().getLanguageName(sourceLanguageCode));
                TinyDB.getInstance(this).putString("source_language_code", stringExtra);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setContentView(R.layout.activity_text_editor);
        ((EditText) findCachedView(R.id.etEditor)).requestFocus();
        Intent intent = getIntent();
        if (intent != null) {
            String stringExtra = intent.getStringExtra("source_language_code");
            if (stringExtra == null) {
                stringExtra = "en";
            }
            sourceLanguageCode = stringExtra;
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
