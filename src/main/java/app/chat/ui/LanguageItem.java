package app.chat.ui;

/**
 * {@code LanguageItem} is a data class to store the information about a language
 * @param name The name of the language
 * @param languageCode The code associated with the Language
 * @param locale The locale associated with the Language
 */
public final class LanguageItem {
    /**
     * The name of the language
     */
    public String name;
    /**
     * The code associated with the Language
     */
    public String code;
    /**
     * The locale associated with the Language
     */
    public String locale;
    /**
     * The constructor does not set this, so every new item starts unselected (false); callers
     * toggle it directly.
     */
    public boolean isSelected;

    // the drawable argument is not stored
    public LanguageItem(String name, int drawable, String languageCode, String locale) {
        this.name = name;
        this.code = languageCode;
        this.locale = locale;
    }
}
