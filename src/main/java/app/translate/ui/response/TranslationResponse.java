package app.translate.ui.response;

import com.google.gson.annotations.SerializedName;

/** The v2 translate response: {"data": {"translations": [...]}}. */
public class TranslationResponse {
    @SerializedName("data")
    private TranslationData data;

    public TranslationData getData() {
        return data;
    }
}
