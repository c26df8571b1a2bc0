/*
 * Builds the fixed table of languages offered for translation, one LanguageItem per entry with a
 * display name, a short language code and a longer locale tag. The three accessors return the same
 * content by building it anew, so each call yields an independent list of 89 items in which no
 * entry is selected. The list holds the entries in the order of the add calls: English first, then
 * the rest in alphabetical order of their English names, from Afrikaans to Xhosa.
 */
package app.chat.ui;

import com.obmetra.all.language.translator.easy.R;

import java.util.ArrayList;

public final class LanguageList {
    /**
     * None of the accessors caches, so every call allocates a new list and new items, and a change
     * one caller makes, such as setting isSelected, never reaches another caller's list.
     */
    public final ArrayList<LanguageItem> get() {
        return getLanguages();
    }

    /**
     * Delegates exactly as get does; the two differ only in name.
     */
    public final ArrayList<LanguageItem> getAll() {
        return getLanguages();
    }

    /**
     * The size is fixed at 89, one add call per language below; adding or removing a line changes
     * the size and shifts every later index.
     */
    public final ArrayList<LanguageItem> getLanguages() {
        // A plain ArrayList filled in call order, so index 0 is English and index 88 is Xhosa; a
        // stored position stays meaningful only while the order of the calls below is unchanged.
        ArrayList<LanguageItem> languages = new ArrayList<>();

        // The arguments are display name, flag drawable, code and locale; LanguageItem's
        // constructor discards the drawable, so the R.drawable value has no effect on the item,
        // while the third argument lands in code and the fourth in locale.
        languages.add(new LanguageItem("English (En)", R.drawable.english, "en", "en-GB")); //    English
        languages.add(new LanguageItem("Afrikaans (Afrikaans)", R.drawable.afrikaans, "af", "af-ZA")); //    Afrikaans
        languages.add(new LanguageItem("Albanian (shqiptar)", R.drawable.albanian, "sq", "sq-AL")); //    Albanian
        languages.add(new LanguageItem("Amharic (አማርኛ)", R.drawable.amharic, "am", "am-ET")); //    Amharic
        languages.add(new LanguageItem("Arabic (عربى)", R.drawable.arabic, "ar", "ar-SA")); //    Arabic
        languages.add(new LanguageItem("Armenian (հայերեն)", R.drawable.armenian, "hy", "hy-AM")); //    Armenian
        languages.add(new LanguageItem("Azeerbaijani (Azərbaycan)", R.drawable.azeerbaijani, "az", "az-AZ")); //    Azeerbaijani
        languages.add(new LanguageItem("Basque (Euskara)", R.drawable.basque, "eu", "eu-ES")); //    Basque
        languages.add(new LanguageItem("Bengali (বাংলা)", R.drawable.bengali, "bn", "bn-BD")); //    Bengali
        // The locale strings do not share one form: most are a language plus a two-letter region
        // such as en-GB, this one is the bare language, zh-Hans below adds a script, and others
        // such as ceb-PHL use a three-letter suffix, so code that splits a locale must not assume
        // a two-letter region after the dash.
        languages.add(new LanguageItem("Bosnian (Bosanski)", R.drawable.bosnian, "bs", "bs")); //    Bosnian
        languages.add(new LanguageItem("Bulgarian (български)", R.drawable.belarusian, "bg", "bg-BG")); //    Bulgarian
        languages.add(new LanguageItem("Catalan (Català)", R.drawable.catalan, "ca", "ca-ES")); //    Catalan
        languages.add(new LanguageItem("Cebuano (Cebuano)", R.drawable.catalan, "ceb", "ceb-PHL")); //    Cebuano
        // The Chinese entry carries the script-tagged locale zh-Hans while its code stays plain
        // zh, so the two fields are not interchangeable when looking an entry up.
        languages.add(new LanguageItem("Chinese (中文)", R.drawable.chinese, "zh", "zh-Hans")); //    Chinese (Simplified)
        languages.add(new LanguageItem("Croatian (Croatian)", R.drawable.croatian, "hr", "hr-HR")); //    Croatian
        languages.add(new LanguageItem("Czech (češki)", R.drawable.czech, "cs", "cs-CZ")); //    Czech
        languages.add(new LanguageItem("Danish (Danish)", R.drawable.danish, "da", "da-DK")); //    Danish
        languages.add(new LanguageItem("Dutch (Nederlands)", R.drawable.dutch, "nl", "nl-NL")); //    Dutch
        languages.add(new LanguageItem("Esperanto (Esperanto)", R.drawable.esperanto, "eo", "eo-DZ")); //    Esperanto
        languages.add(new LanguageItem("Estonian (Estonian)", R.drawable.estonian, "et", "et-EST")); //    Estonian
        languages.add(new LanguageItem("Finnish (Finnish)", R.drawable.finnish, "fi", "fi-FI")); //    Finnish
        languages.add(new LanguageItem("French (français)", R.drawable.french, "fr", "fr-FR")); //    French
        languages.add(new LanguageItem("Frisian (Frisian)", R.drawable.frisian, "fy", "fy-DEU")); //    Frisian
        languages.add(new LanguageItem("Galician (Galician)", R.drawable.galician, "gl", "gl-ES")); //    Galician
        languages.add(new LanguageItem("Georgian (ქართული)", R.drawable.georgian, "ka", "ka-GE")); //    Georgian
        languages.add(new LanguageItem("German (Deutsch)", R.drawable.dutch, "de", "de-DE")); //    German
        languages.add(new LanguageItem("Greek (Ελληνικά)", R.drawable.greek, "el", "el-GR")); //    Greek
        // Some names are written with Unicode escapes rather than literal characters; Java
        // resolves both to the same String, so the displayed name does not depend on which form is
        // used.
        languages.add(new LanguageItem("Gujarati (\u0917\u0941\u091c\u0930\u093e\u0924\u0940)", R.drawable.gujarati, "gu", "gu-IN")); //    Gujarati
        languages.add(new LanguageItem("Haitian (Ayisyen)", R.drawable.haitiancreole, "ht", "ht-HTI")); //    Haitian Creole
        languages.add(new LanguageItem("Hausa (Hausa)", R.drawable.hausa, "ha", "ha-HUA")); //    Hausa
        // Codes are mostly two letters, but haw, hmn and ceb have three, so a lookup or column
        // that holds the code must not assume a fixed length.
        languages.add(new LanguageItem("Hawaiian (Ōlelo Hawaiʻi)", R.drawable.hawaiian, "haw", "haw-US")); //    Hawaiian
        languages.add(new LanguageItem("Hebrew (Hepela)", R.drawable.hebrew, "he", "he-HEB")); //    Hebrew
        languages.add(new LanguageItem("Hindi (हिंदी)", R.drawable.hindi, "hi", "hi-IN")); //    Hindi
        languages.add(new LanguageItem("Hmong (Hmoob)", R.drawable.hmong, "hmn", "hmn-Hm")); //    Hmong
        languages.add(new LanguageItem("Hungarian (Magyar)", R.drawable.hungarian, "hu", "hu-HU")); //    Hungarian
        languages.add(new LanguageItem("Icelandic (izlandi)", R.drawable.icelandic, "is", "is-IS")); //    Icelandic
        languages.add(new LanguageItem("Indonesian (Indonesian)", R.drawable.indonesian, "id", "id-ID")); //    Indonesian
        languages.add(new LanguageItem("Italian (italiano)", R.drawable.itallian, "it", "it-IT")); //    Italian
        languages.add(new LanguageItem("Japanese (日本人)", R.drawable.japanese, "ja", "ja-JP")); //    Japanese
        languages.add(new LanguageItem("Kannada (Kannada)", R.drawable.kannada, "kn", "kn-IN")); //    Kannada
        languages.add(new LanguageItem("Khmer (ភាសាខ្មែរ)", R.drawable.khmer, "km", "km-KH")); //    Khmer
        languages.add(new LanguageItem("Korean (한국어)", R.drawable.korean, "ko", "ko-KR")); //    Korean
        languages.add(new LanguageItem("Kurdish (Kurdî)", R.drawable.kurdish, "ku", "ku-KUR")); //    Kurdish (Kurmanji)
        languages.add(new LanguageItem("Kyrgyz (Кыргызча)", R.drawable.kyrgyz, "ky", "ky-KGZ")); //    Kyrgyz
        languages.add(new LanguageItem("Lao (ລາວ)", R.drawable.lao, "lo", "lo-LA")); //    Lao
        languages.add(new LanguageItem("Latvian (Latviešu valoda)", R.drawable.latin, "lv", "lv-LV")); //    Latvian
        languages.add(new LanguageItem("Lithuanian (Lietuvių)", R.drawable.lithuanian, "lt", "lt-LT")); //    Lithuanian
        languages.add(new LanguageItem("Macedonian (Македонски)", R.drawable.macedonian, "mk", "mk-MDK")); //    Macedonian
        languages.add(new LanguageItem("Malagasy (\u041c\u0430\u043b\u0433\u0430\u0448\u043a\u0438)", R.drawable.malagasy, "mg", "mg-MGD")); //    Malagasy
        languages.add(new LanguageItem("Malay (Melayu)", R.drawable.malay, "ms", "ms-MY")); //    Malay
        languages.add(new LanguageItem("Malayalam (മലയാളം)", R.drawable.malayalam, "ml", "ml-IN")); //    Malayalam
        languages.add(new LanguageItem("Maltese (Malti)", R.drawable.maltese, "mt", "mt-MLT")); //    Maltese
        languages.add(new LanguageItem("Maori (Maori)", R.drawable.maori, "mi", "mi-MIO")); //    Maori
        languages.add(new LanguageItem("Marathi (Marathi)", R.drawable.marathi, "mr", "mr-IN")); //    Marathi
        languages.add(new LanguageItem("Mongolian (Монгол хэл дээр)", R.drawable.mongolian, "mn", "mn-MNG")); //    Mongolian
        languages.add(new LanguageItem("Myanmar (Myanmar)", R.drawable.myanmar, "my", "my-MMR")); //    Myanmar (Burmese)
        languages.add(new LanguageItem("Nepali (\u0928\u0947\u092a\u093e\u0932\u0940,", R.drawable.nepali, "ne", "ne-NP")); //    Nepali
        languages.add(new LanguageItem("Pashto (پښتو)", R.drawable.xhosa, "ps", "ps-PK")); //    Pashto
        languages.add(new LanguageItem("Persian (فارسي)", R.drawable.persian, "fa", "fa-IR")); //    Persian
        languages.add(new LanguageItem("Polish (Polskie)", R.drawable.polish, "pl", "pl-POL")); //    Polish
        languages.add(new LanguageItem("Portuguese (Português)", R.drawable.portuguese, "pt", "pt-PT")); //    Portuguese
        languages.add(new LanguageItem("Punjabi (پنجابی)", R.drawable.punjabi, "pa", "pa-IN")); //    Punjabi
        languages.add(new LanguageItem("Romanian (Română)", R.drawable.romanian, "ro", "ro-RO")); //    Romanian
        languages.add(new LanguageItem("Russian (русский)", R.drawable.russian, "ru", "ru-BG")); //    Russian
        languages.add(new LanguageItem("Samoan (Samoa)", R.drawable.samoan, "sm", "sm-WSM")); //    Samoan
        languages.add(new LanguageItem("Scots (Scots)", R.drawable.scotsgaelic, "gd", "gd-GBR")); //    Scots Gaelic
        languages.add(new LanguageItem("Serbian (Српски)", R.drawable.serbian, "sr", "sr-RS")); //    Serbian
        languages.add(new LanguageItem("Shona (Shona)", R.drawable.shona, "sn", "sn-SNA")); //    Shona
        languages.add(new LanguageItem("Sindhi (سنڌي)", R.drawable.sindhi, "sd", "sd-Pk")); //    Sindhi
        languages.add(new LanguageItem("Sinhala (සිංහල)", R.drawable.sinhala, "si", "si-LK")); //    Sinhala
        languages.add(new LanguageItem("Slovak (slovenský)", R.drawable.slovak, "sk", "sk-SK")); //    Slovak
        languages.add(new LanguageItem("Slovenian (Slovenščina)", R.drawable.slovak, "sl", "sl-SI")); //    Slovenian
        languages.add(new LanguageItem("Somali (Somali)", R.drawable.somali, "so-SOM", "so-SOM")); //    Somali
        languages.add(new LanguageItem("Spanish (Español)", R.drawable.spanish, "es", "es-ES")); //    Spanish
        languages.add(new LanguageItem("Sundanese (Sunda)", R.drawable.ic_sudan_flag, "su", "su-ID")); //    Sundanese
        languages.add(new LanguageItem("Swahili (Swahili)", R.drawable.swahili, "sw", "sw-TZ")); //    Swahili
        languages.add(new LanguageItem("Swedish (svenska)", R.drawable.swedish, "sv", "sv-SE")); //    Swedish
        languages.add(new LanguageItem("Tagalog (Tagalog)", R.drawable.tagalog, "tl", "tl-TGL")); //    Tagalog (Filipino)
        languages.add(new LanguageItem("Tajik (Тоҷикӣ)", R.drawable.ic_tajikistan_flag, "tg", "tg-TJK")); //    Tajik
        languages.add(new LanguageItem("Tamil (தமிழ்)", R.drawable.tamil, "ta", "ta-IN")); //    Tamil
        languages.add(new LanguageItem("Telugu (తెలుగు)", R.drawable.telugu, "te", "te-IN")); //    Telugu
        languages.add(new LanguageItem("Thai (ภาษาไทย)", R.drawable.thai, "th", "th-TH")); //    Thai
        languages.add(new LanguageItem("Turkish (Türk)", R.drawable.turkish, "tr", "tr-TR")); //    Turkish
        languages.add(new LanguageItem("Ukrainian (Українська)", R.drawable.ukrainian, "uk", "uk-UA")); //    Ukrainian
        languages.add(new LanguageItem("Urdu (اردو)", R.drawable.urdu, "ur", "ur-PK")); //    Urdu
        // Display names are plain literals, not string resources, so they read the same whatever
        // language the device is set to.
        languages.add(new LanguageItem("Uzbek (O zbek)", R.drawable.uzbek, "uz", "uz-UZB")); //    Uzbek
        languages.add(new LanguageItem("Vietnamese (Tiếng Việt)", R.drawable.vietnamese, "vi", "vi-VN")); //    Vietnamese
        languages.add(new LanguageItem("Welsh (Welsh)", R.drawable.welsh, "cy", "cy-GBR")); //    Welsh
        languages.add(new LanguageItem("Xhosa (Xhosa)", R.drawable.xhosa, "xh", "xh-XHO")); //    Xhosa

        // The list is returned without copying or wrapping, so the caller owns it and may sort,
        // filter or change it freely.
        return languages;
    }
}
