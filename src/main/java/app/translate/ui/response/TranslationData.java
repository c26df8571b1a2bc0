package app.translate.ui.response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** The "data" object of the v2 translate response. */
public class TranslationData {
    @SerializedName("translations")
    private List<TranslationResult> translations;

    public List<TranslationResult> getTranslations() {
        return translations;
    }
}
