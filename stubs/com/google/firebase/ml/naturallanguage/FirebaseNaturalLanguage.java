// Stand-in for Firebase ML Kit natural language (com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage,
// firebase-ml-natural-language, not served): the entry point to on-device language identification,
// which here is done by the Optimaize language detector (see FirebaseLanguageIdentification).
package com.google.firebase.ml.naturallanguage;

import com.google.firebase.ml.naturallanguage.languageid.FirebaseLanguageIdentification;

public class FirebaseNaturalLanguage {
    private static FirebaseNaturalLanguage instance;

    private FirebaseLanguageIdentification languageIdentification;

    private FirebaseNaturalLanguage() {
    }

    public static synchronized FirebaseNaturalLanguage getInstance() {
        if (instance == null) {
            instance = new FirebaseNaturalLanguage();
        }
        return instance;
    }

    public synchronized FirebaseLanguageIdentification getLanguageIdentification() {
        if (languageIdentification == null) {
            languageIdentification = new FirebaseLanguageIdentification();
        }
        return languageIdentification;
    }
}
