package app.translate.ui.response;

import com.google.gson.annotations.SerializedName;

/** One translated text of the v2 translate response. */
public class TranslationResult {
    @SerializedName("translatedText")
    public String text;

    /** Set by the translate screen's repository when the text is a favourite; not part of the JSON. */
    public boolean isFavorite;
}
