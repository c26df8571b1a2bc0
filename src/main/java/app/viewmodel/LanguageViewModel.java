/*
 * View model giving screens the repository's language list, looked up by index or by code, plus
 * text-to-speech. Every lookup reads repository.languages.getAll() again rather than keeping a
 * copy.
 */
package app.viewmodel;

import app.chat.ui.LanguageItem;
import app.translate.sync.LanguageRepository;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageViewModel extends ViewModel {

    public LanguageRepository repository;

    public LanguageViewModel(LanguageRepository dataRepositry) {

        if (dataRepositry == null) {
            Intrinsics.checkNotNullParameter(dataRepositry, "dataRepositry");
            throw null;
        }
        this.repository = dataRepositry;
    }

    /**
     * index must lie within the language list; no range check is done here.
     */
    public final String getCode(int index) {
        return ((LanguageItem) repository.languages.getAll().get(index)).code;
    }

    public final String getName(int index) {
        return ((LanguageItem) repository.languages.getAll().get(index)).name;
    }

    public final void speakText(String lang, String text) {
        if (lang == null) {
            Intrinsics.checkNotNullParameter(lang, "lang");
            throw null;
        } else if (text == null) {
            Intrinsics.checkNotNullParameter(text, "text");
            throw null;
        } else {
            // Any speech in progress is stopped before the new text is spoken.
            repository.tts.stopTTS();
            repository.speak(lang, text);
        }
    }

    // falls back to the first language when the code is not found
    public final int indexOfCode(String languageCode) {

        // Example: with codes en, fr and de, fr gives 1, while an unknown code gives 0, the same
        // result as en.
        int length = repository.languages.getAll().size();
        int index=0;

        for(int i=0;i<length;i++){
            if(Intrinsics.areEqual(languageCode, ((LanguageItem) repository.languages.getAll().get(i)).code)){
                index=i;
                break;
            }
        }

        return      index;

    }
}
