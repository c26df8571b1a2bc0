package app.translate.sync.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The statement that an insertion or deletion adapter binds, held as mDelegate: the bind methods
 * of the DAOs reach its bind calls through that name.
 */
final class StatementHolder {
    final SupportSQLiteStatement mDelegate;

    StatementHolder(SupportSQLiteStatement statement) {
        this.mDelegate = statement;
    }
}
