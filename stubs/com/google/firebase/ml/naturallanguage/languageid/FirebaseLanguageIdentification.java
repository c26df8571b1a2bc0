// Stand-in for Firebase ML Kit language identification
// (com.google.firebase.ml.naturallanguage.languageid.FirebaseLanguageIdentification, not served):
// identifies the language of a text on a background thread with the Optimaize language detector
// (com.optimaize.languagedetector:language-detector, its built-in profiles). Like ML Kit it answers
// a BCP-47 language code ("en", "fr", "zh") when the most likely language has a confidence of at
// least 0.5 (ML Kit's default threshold), and "und" when it can't tell.
package com.google.firebase.ml.naturallanguage.languageid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.base.Optional;
import com.optimaize.langdetect.LanguageDetector;
import com.optimaize.langdetect.LanguageDetectorBuilder;
import com.optimaize.langdetect.i18n.LdLocale;
import com.optimaize.langdetect.ngram.NgramExtractors;
import com.optimaize.langdetect.profiles.LanguageProfileReader;
import com.optimaize.langdetect.text.CommonTextObjectFactories;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseLanguageIdentification {
    public static final String UNDETERMINED_LANGUAGE_CODE = "und";

    private static final double CONFIDENCE_THRESHOLD = 0.5;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private LanguageDetector detector;

    public FirebaseLanguageIdentification() {
    }

    public Task<String> identifyLanguage(String text) {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            String code;
            try {
                Optional<LdLocale> locale = detector().detect(
                        CommonTextObjectFactories.forDetectingShortCleanText().forText(text));
                code = locale.isPresent() ? locale.get().getLanguage() : UNDETERMINED_LANGUAGE_CODE;
            } catch (Exception e) {
                source.setException(e);
                return;
            }
            source.setResult(code);
        });
        return source.getTask();
    }

    /** Built on the identification thread at the first call: reading the profiles takes a while. */
    private LanguageDetector detector() throws IOException {
        if (detector == null) {
            detector = LanguageDetectorBuilder.create(NgramExtractors.standard())
                    .minimalConfidence(CONFIDENCE_THRESHOLD)
                    .withProfiles(new LanguageProfileReader().readAllBuiltIn())
                    .build();
        }
        return detector;
    }
}
