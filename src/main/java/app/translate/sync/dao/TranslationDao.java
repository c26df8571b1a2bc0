package app.translate.sync.dao;

import java.util.List;

public interface TranslationDao {

    List<TranslationRecord> getAll();

    /**
     * Returns null when no row matches; a null id matches no row.
     */
    TranslationRecord getById(String id);

    // Deletes the given rows by id
    void deleteAll(List<TranslationRecord> all);

    void insert(TranslationRecord item);

    //update favorite status in table
    void updateFavorite(boolean isFav, int id);
}
