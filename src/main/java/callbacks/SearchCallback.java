/*
 * Delivers a search's error message or its list of translation results.
 */
package callbacks;

import app.translate.ui.response.TranslationResult;

import java.util.List;

public interface SearchCallback {
    void onError(String error);
    void onResultsLoaded(List<? extends TranslationResult> results);
}
