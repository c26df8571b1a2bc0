package callbacks;

import app.translator.core.main.ui.model.TranslationResult;

import java.util.List;

public interface SearchCallback {
    void onQueryChanged(String query);
    /**
     * The wildcard accepts lists of any TranslationResult subtype but blocks adding items.
     */
    void onResultsLoaded(List<? extends TranslationResult> results);
}
