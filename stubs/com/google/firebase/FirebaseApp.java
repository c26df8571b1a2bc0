// Stand-in for Firebase core (com.google.firebase.FirebaseApp): the process's default Firebase app.
// No Firebase project is reached here, so the default app needs no options and exists from the
// first call on (the real one is set up at start by its content provider).
package com.google.firebase;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp();
        }
        return defaultApp;
    }
}
