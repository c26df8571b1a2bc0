package app.chat.saved;

import android.content.Intent;

import com.google.android.material.tabs.TabLayout;
import com.obmetra.all.language.translator.easy.ocrreader.OcrCaptureActivity;
import com.obmetra.all.language.translator.easy.view.activity.ConversationsActivity;
import com.obmetra.all.language.translator.easy.view.activity.FavouriteActivity;
import com.obmetra.all.language.translator.easy.view.activity.HistoryActivity;
import com.obmetra.all.language.translator.easy.view.activity.MainActivity;

/**
 * Maps tab values to screens. Values 1–4 open a screen, while 0, other values, a null tab or a
 * null value do nothing.
 */
public final class MainTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final MainActivity activity;

    public MainTabSelectedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // com.google.android.material.tabs.TabLayout.d
    public void onTabSelected(TabLayout.Tab tabVar) {
        MainActivity mainActivity;
        Integer num = null;
        if (tabVar != null) {
            num = tabVar.getPosition();
        }
        // Values 1, 3 and 4 start OCR capture, history and favourites for a result, each matched
        // by its own request code. Value 2 opens conversations with no result expected.
        if (num != null && num.intValue() == 1) {
            mainActivity = this.activity;
            mainActivity.startActivityForResult(new Intent(mainActivity, OcrCaptureActivity.class), mainActivity.ocrRequestCode);
        } else if (num != null && num.intValue() == 2) {
            mainActivity = this.activity;
            mainActivity.startActivity(new Intent(mainActivity, ConversationsActivity.class));
        } else if (num != null && num.intValue() == 3) {
            mainActivity = this.activity;
            mainActivity.startActivityForResult(new Intent(mainActivity, HistoryActivity.class), mainActivity.historyRequestCode);
        } else if (num != null && num.intValue() == 4) {
            mainActivity = this.activity;
            mainActivity.startActivityForResult(new Intent(mainActivity, FavouriteActivity.class), mainActivity.favoriteRequestCode);
        }
    }

    @Override // com.google.android.material.tabs.TabLayout.d
    public void onTabUnselected(TabLayout.Tab tabVar) {
    }

    /**
     * Same routing as a, so both callbacks open the same screen for a given value. Change them
     * together.
     */
    @Override // com.google.android.material.tabs.TabLayout.d
    public void onTabReselected(TabLayout.Tab tabVar) {
        MainActivity mainActivity;
        Integer num = null;
        if (tabVar != null) {
            num = tabVar.getPosition();
        }
        if (num != null && num.intValue() == 1) {
            mainActivity = this.activity;
            mainActivity.startActivityForResult(new Intent(mainActivity, OcrCaptureActivity.class), mainActivity.ocrRequestCode);
        } else if (num != null && num.intValue() == 2) {
            mainActivity = this.activity;
            mainActivity.startActivity(new Intent(mainActivity, ConversationsActivity.class));
        } else if (num != null && num.intValue() == 3) {
            mainActivity = this.activity;
            mainActivity.startActivityForResult(new Intent(mainActivity, HistoryActivity.class), mainActivity.historyRequestCode);
        } else if (num != null && num.intValue() == 4) {
            mainActivity = this.activity;
            mainActivity.startActivityForResult(new Intent(mainActivity, FavouriteActivity.class), mainActivity.favoriteRequestCode);
        }
    }
}
