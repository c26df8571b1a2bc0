/*
 * Turns a language code into a display name for the UI. A switch over the code picks a string
 * resource, and the Context resolves it, so the result follows the language of the Context's
 * resources. The two Chinese codes instead yield a Java Locale's string form, unlisted codes pass
 * through, and a null code comes back as null.
 */
package languages;

import android.content.Context;

import com.obmetra.all.language.translator.easy.R;

import java.util.Locale;

public final class LanguageNameResolver {
   // Maps a language code to its localized name; unknown codes are returned unchanged.
   public static final String getLocalizedLanguageName(Context context, String code) {
      // A null code skips the lookup entirely and reaches the final return as null, so the Context
      // is never used for it.
      if (code != null) {
         // Used only by the two Chinese cases, which return before any resource lookup.
         Locale locale;
         // Set by each case that breaks; the cases that return early and the default never reach
         // getString, so nameRes is always assigned when it is read.
         int nameRes;
         // Matching is exact and case-sensitive: "EN", "en-US" or "zh-cn" match no case, take the
         // default branch and come back as given. Keys are mostly two letters; ceb, cst, haw and
         // hmn use three, and the Chinese ones keep a region suffix after a hyphen.
         switch (code) {
            case "af":
               // Each case that breaks only records a resource id; the text is fetched once after
               // the switch.
               nameRes = R.string.af;
               break;
            // The key here, sq, maps to the resource R.string.al rather than one spelled like the
            // code.
            case "sq":
               nameRes = R.string.al;
               break;
            case "am":
               nameRes = R.string.am;
               break;
            case "ar":
               nameRes = R.string.ar;
               break;
            case "az":
               nameRes = R.string.az;
               break;
            case "bg":
               nameRes = R.string.bg;
               break;
            case "bn":
               nameRes = R.string.bn;
               break;
            case "ca":
               nameRes = R.string.ca;
               break;
            case "cs":
               nameRes = R.string.cs;
               break;
            case "cy":
               nameRes = R.string.cy;
               break;
            case "da":
               nameRes = R.string.da;
               break;
            case "de":
               nameRes = R.string.de;
               break;
            case "el":
               nameRes = R.string.el;
               break;
            // The plain code en is shown through R.string.en_gb; no other English variant is
            // matched.
            case "en":
               nameRes = R.string.en_gb;
               break;
            case "eo":
               nameRes = R.string.eo;
               break;
            case "es":
               nameRes = R.string.es;
               break;
            case "et":
               nameRes = R.string.et;
               break;
            case "eu":
               nameRes = R.string.eu;
               break;
            case "fa":
               nameRes = R.string.fa;
               break;
            case "fi":
               nameRes = R.string.fi;
               break;
            case "fr":
               nameRes = R.string.fr;
               break;
            case "fy":
               nameRes = R.string.fy;
               break;
            case "gd":
               nameRes = R.string.gd;
               break;
            case "gl":
               nameRes = R.string.gl;
               break;
            case "gu":
               nameRes = R.string.gu;
               break;
            case "ha":
               nameRes = R.string.ha;
               break;
            case "he":
               nameRes = R.string.he;
               break;
            case "hi":
               nameRes = R.string.hi;
               break;
            case "hr":
               nameRes = R.string.hr;
               break;
            case "ht":
               nameRes = R.string.ht;
               break;
            case "hu":
               nameRes = R.string.hu;
               break;
            case "hy":
               nameRes = R.string.hy;
               break;
            case "id":
               nameRes = R.string.id;
               break;
            case "is":
               nameRes = R.string.is;
               break;
            case "it":
               nameRes = R.string.it;
               break;
            case "ja":
               nameRes = R.string.ja;
               break;
            case "jv":
               nameRes = R.string.jv;
               break;
            case "ka":
               nameRes = R.string.ka;
               break;
            case "km":
               nameRes = R.string.km;
               break;
            case "kn":
               nameRes = R.string.kn;
               break;
            case "ko":
               nameRes = R.string.ko;
               break;
            case "ku":
               nameRes = R.string.ku;
               break;
            case "ky":
               nameRes = R.string.ky;
               break;
            case "lo":
               nameRes = R.string.lo;
               break;
            case "lt":
               nameRes = R.string.lt;
               break;
            case "lv":
               nameRes = R.string.lv;
               break;
            case "mg":
               nameRes = R.string.mg;
               break;
            case "mi":
               nameRes = R.string.mi;
               break;
            case "mk":
               nameRes = R.string.mk;
               break;
            case "ml":
               nameRes = R.string.ml;
               break;
            case "mn":
               nameRes = R.string.mn;
               break;
            case "mr":
               nameRes = R.string.mr;
               break;
            case "ms":
               nameRes = R.string.ms;
               break;
            case "mt":
               nameRes = R.string.mt;
               break;
            case "my":
               nameRes = R.string.my;
               break;
            case "nb":
               nameRes = R.string.nb;
               break;
            case "ne":
               nameRes = R.string.ne;
               break;
            case "nl":
               nameRes = R.string.nl;
               break;
            case "pa":
               nameRes = R.string.pa;
               break;
            case "pl":
               nameRes = R.string.pl;
               break;
            case "ps":
               nameRes = R.string.ps;
               break;
            case "pt":
               nameRes = R.string.pt;
               break;
            case "ro":
               nameRes = R.string.ro;
               break;
            case "ru":
               nameRes = R.string.ru;
               break;
            case "sd":
               nameRes = R.string.sd;
               break;
            case "si":
               nameRes = R.string.si;
               break;
            case "sk":
               nameRes = R.string.sk;
               break;
            case "sl":
               nameRes = R.string.sl;
               break;
            case "sm":
               nameRes = R.string.sm;
               break;
            case "sn":
               nameRes = R.string.sn;
               break;
            case "so":
               nameRes = R.string.so;
               break;
            case "sr":
               nameRes = R.string.sr;
               break;
            case "su":
               nameRes = R.string.su;
               break;
            case "sv":
               nameRes = R.string.sv;
               break;
            case "sw":
               nameRes = R.string.sw;
               break;
            case "ta":
               nameRes = R.string.ta;
               break;
            case "te":
               nameRes = R.string.te;
               break;
            case "tg":
               nameRes = R.string.tg;
               break;
            case "th":
               nameRes = R.string.th;
               break;
            // The key tl maps to R.string.t1, a name that does not follow the code.
            case "tl":
               nameRes = R.string.t1;
               break;
            case "tr":
               nameRes = R.string.tr;
               break;
            case "uk":
               nameRes = R.string.uk;
               break;
            case "ur":
               nameRes = R.string.ur;
               break;
            case "uz":
               nameRes = R.string.uz;
               break;
            case "vi":
               nameRes = R.string.vi;
               break;
            case "xh":
               nameRes = R.string.xh;
               break;
            // Three-letter keys start here; they sit in the same switch and resolve through
            // getString like the others.
            case "ceb":
               nameRes = R.string.ceb;
               break;
            case "cst":
               nameRes = R.string.cst;
               break;
            case "haw":
               nameRes = R.string.haw;
               break;
            case "hmn":
               nameRes = R.string.hmn;
               break;
            // Returns Locale.SIMPLIFIED_CHINESE.toString(), which is zh_CN, not a localized name;
            // no resource is read and the result does not change with the app's language.
            case "zh-CN":
               locale = Locale.SIMPLIFIED_CHINESE;
               code = locale.toString();
               return code;
            // Same pattern with Locale.TRADITIONAL_CHINESE, so zh-TW comes back as zh_TW.
            case "zh-TW":
               locale = Locale.TRADITIONAL_CHINESE;
               code = locale.toString();
               return code;
            // Any unlisted code is returned as given, and the Context is not touched.
            default:
               return code;
         }
         // Resolves the chosen resource through the Context, so the returned name is in the
         // language of that Context's resources; the code variable is reused to hold it.
         code = context.getString(nameRes);
      }

      // Reached with a resource string or, when code was null, with null.
      return code;
   }
}
