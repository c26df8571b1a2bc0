/*
 * Adapts a FavouriteActivity into a Kotlin Function0, so a caller that accepts no-argument
 * functions can trigger its loadRecords; the activity is fixed at construction.
 */
package app.chat.saved;

import com.obmetra.all.language.translator.easy.view.activity.FavouriteActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument callback that reloads the favourites list through loadRecords.
 */
public final class FavouriteReloadAction extends Lambda implements Function0 {
    public final FavouriteActivity activity;

    @Override
    public Object invoke() {
        this.activity.loadRecords();
        return Unit.INSTANCE;
    }

    public FavouriteReloadAction(FavouriteActivity favouriteActivity) {
        // Arity 0 records that invoke takes no arguments.
        super(0);
        this.activity = favouriteActivity;
    }
}
