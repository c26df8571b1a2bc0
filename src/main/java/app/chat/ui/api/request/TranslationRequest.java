package app.chat.ui.api.request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One text to translate from source into target. encodedTxt starts as the text; the screens clean
 * it before sending, and it is what getQuery() sends as q.
 */
public class TranslationRequest {
    public final String text;
    public final boolean autoDetect;
    public final String source;
    public final String target;
    public String encodedTxt;

    public TranslationRequest(String text, boolean autoDetect, String source, String target) {
        this.text = text;
        this.autoDetect = autoDetect;
        this.source = source;
        this.target = target;
        this.encodedTxt = text;
    }

    /** The v2 translate parameters; without source (autoDetect) the service detects the language. */
    public Map<String, String> getQuery() {
        Map<String, String> query = new LinkedHashMap<>();
        query.put("q", encodedTxt);
        if (!autoDetect) {
            query.put("source", source);
        }
        query.put("target", target);
        query.put("format", "text");
        return query;
    }
}
