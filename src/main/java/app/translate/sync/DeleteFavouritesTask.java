/*
 * Used as a doAsync body. Each favourite is deleted with its own DAO call, in list order, before
 * the callback is posted to the main thread through uiThread.
 */
package app.translate.sync;

import app.translate.sync.dao.FavoriteEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

/**
 * Deletes the given favourites, then runs the callback on the main thread.
 */
public final class DeleteFavouritesTask extends Lambda<Unit> implements Function1<AnkoAsyncContext<LanguageRepository>, Unit> {
  public final LanguageRepository $repository;
  public final List<FavoriteEntity> $favorites;
  public final Function0 $callback;

  public DeleteFavouritesTask(LanguageRepository repository, List<FavoriteEntity> favorites, Function0 callback) {
    super(1);
    this.$repository = repository;
    this.$favorites = favorites;
    this.$callback = callback;
  }

  @Override
  public Unit invoke(AnkoAsyncContext<LanguageRepository> receiver) {
    // One delete per entity. If one throws, earlier ones stay deleted, later ones are skipped and
    // the callback never runs. An empty list only posts the callback.
    for (FavoriteEntity favorite : $favorites) {
      $repository.favoriteDao.delete(favorite);
    }
    AsyncKt.uiThread(receiver, repository -> {
      $callback.invoke();
      return Unit.INSTANCE;
    });
    return Unit.INSTANCE;
  }
}
