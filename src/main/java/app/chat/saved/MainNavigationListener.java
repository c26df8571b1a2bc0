/*
 * Handles taps in the main screen's navigation drawer: a feedback email, the app's store page, the
 * privacy policy page and a share sheet carrying the store link. Each branch builds an intent from
 * the held activity and fires it. After any item, including unknown ids, the drawer is closed and
 * true is returned so the item counts as handled.
 */
package app.chat.saved;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;
import com.obmetra.all.language.translator.easy.R;
import com.obmetra.all.language.translator.easy.view.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.IntentsKt;

public final class MainNavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public MainNavigationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        MainActivity mainActivity;
        // A null menu item skips all handling and ends in the Kotlin null check, which throws.
        if (menuItem != null) {
            switch (menuItem.getItemId()) {
                case R.id.nav_email:
                    if (this.activity == null) {
                        Intrinsics.checkNotNullParameter(this.activity, "receiver$0");
                        throw null;
                    } else if ("" == null) {
                        Intrinsics.checkNotNullParameter(null, "text");
                        throw null;
                    } else {
                        // SENDTO with a bare mailto: URI limits the choice to email apps. The
                        // recipient goes in as a one-element array because EXTRA_EMAIL expects a
                        // String[].
                        Intent intent = new Intent("android.intent.action.SENDTO");
                        intent.setData(Uri.parse("mailto:"));
                        intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@app.example"});
                        // The subject is never empty, so it is always added. The body is empty, so
                        // EXTRA_TEXT is left out.
                        if ("Feedback".length() > 0) {
                            intent.putExtra("android.intent.extra.SUBJECT", "Feedback");
                        }
                        if ("".length() > 0) {
                            intent.putExtra("android.intent.extra.TEXT", "");
                        }
                        // Checking for a handler first avoids ActivityNotFoundException. With no
                        // email app the tap does nothing and shows no message.
                        if (intent.resolveActivity(this.activity.getPackageManager()) != null) {
                            this.activity.startActivity(intent);
                        }
                    }
                    break;
                case R.id.nav_feedBack:
                    MainActivity mainActivity2 = this.activity;
                    // The store URL ends with this app's package name, so it follows whatever
                    // package the build is installed as.
                    StringBuilder storeLink = new StringBuilder("https://play.google.com/store/apps/details?id=");
                    storeLink.append(this.activity.getPackageName());
                    // The false argument to Anko's browse is its newTask flag, so the page opens
                    // without a new task flag.
                    IntentsKt.browse(mainActivity2, storeLink.toString(), false);
                    break;
                case R.id.nav_privacy_policy:
                    mainActivity = this.activity;
                    IntentsKt.browse(mainActivity, "https://policy.example/privacy", false);
                    break;
                case R.id.nav_share:
                    // Builds the same store URL as the rate item, this time to send as shared
                    // text.
                    StringBuilder shareLink = new StringBuilder("https://play.google.com/store/apps/details?id=");
                    shareLink.append(this.activity.getPackageName());
                    String shareText = shareLink.toString();
                    if (this.activity == null) {
                        Intrinsics.checkNotNullParameter(this.activity, "receiver$0");
                        throw null;
                    } else if (shareText == null) {
                        Intrinsics.checkNotNullParameter(null, "text");
                        throw null;
                    } else if ("" == null) {
                        Intrinsics.checkNotNullParameter(null, "subject");
                        throw null;
                    } else {
                        try {
                            // A plain-text SEND wrapped in createChooser with no title shows the
                            // system picker. The subject extra is empty.
                            Intent shareIntent = new Intent("android.intent.action.SEND");
                            shareIntent.setType("text/plain");
                            shareIntent.putExtra("android.intent.extra.SUBJECT", "");
                            shareIntent.putExtra("android.intent.extra.TEXT", shareText);
                            mainActivity = this.activity;
                            mainActivity.startActivity(Intent.createChooser(shareIntent, null));
                            break;
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                // Unknown ids do nothing here but still reach the drawer close below.
                default:
                    break;
            }
            mainActivity = this.activity;
            // This runs after every item, whether it was handled or not.
            MainActivity.closeDrawer(mainActivity);
            return true;
        }
        Intrinsics.checkNotNullParameter(menuItem, "it");
        throw null;
    }
}
