package app.chat.adapter;

import android.view.View;
import android.widget.ImageView;

import com.obmetra.all.language.translator.easy.R;

import app.nativead.holder.TranslationHistoryViewHolder;
import app.translate.sync.LanguageRepository;
import app.translate.sync.dao.TranslationDao;
import app.translate.sync.dao.TranslationRecord;

import kotlin.jvm.internal.Reflection;

/**
 * History row clicks (TranslationHistoryAdapter). Kind 0, the row: reports the bound position and
 * the record's id turned into text, like FavoriteClickListener. Kind 1, the star: flips the record's
 * favourite flag, redraws the star as the adapter does and stores the flag (isfav of its
 * TranslationTable row) in the background.
 */
public final class TranslationClickListener implements View.OnClickListener {
    public final int kind;
    public final int position;
    public final TranslationHistoryViewHolder holder;
    public final TranslationRecord record;

    @Override
    public void onClick(View view) {
        if (this.kind == 0) {
            this.holder.clickListener.onItemSelected(this.position, String.valueOf(this.record.id));
        } else if (this.kind == 1) {
            TranslationRecord record = this.record;
            record.isFavorite = !record.isFavorite;
            ((ImageView) view).setImageResource(record.isChecked ? R.drawable.ic_select
                    : record.isFavorite ? R.drawable.ic_star_black_24dp : R.drawable.ic_star_gray_24dp);
            LanguageRepository repository = this.holder.getKoin().get(Reflection.getOrCreateKotlinClass(LanguageRepository.class), null, null);
            TranslationDao translationDao = repository.translationDao;
            boolean isFavorite = record.isFavorite;
            int id = record.id;
            new Thread(() -> translationDao.updateFavorite(isFavorite, id)).start();
        }
    }

    public TranslationClickListener(int kind, int position, TranslationHistoryViewHolder holder, TranslationRecord record) {
        this.kind = kind;
        this.position = position;
        this.holder = holder;
        this.record = record;
    }
}
