/*
 * Declares bulk and single insert, delete, and isfav-filtered listing of FavoriteEntity rows.
 */
package app.translate.sync.dao;

import java.util.List;

public interface FavoriteDao {

  void insertAll(List<FavoriteEntity> favoriteList);

  void insert(FavoriteEntity favorite);

  void delete(FavoriteEntity favorite);

  public List<FavoriteEntity> getFavorites(boolean isFavorite);

}
