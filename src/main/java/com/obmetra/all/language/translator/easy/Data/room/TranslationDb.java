package com.obmetra.all.language.translator.easy.Data.room;

import androidx.room.RoomDatabase;

import app.translate.sync.dao.ChatMessageDao;
import app.translate.sync.dao.FavoriteDao;
import app.translate.sync.dao.TranslationDao;

/**
 * The app's Room database (file "myTranslationTable", version 2) with the tables TranslationTable,
 * ChatMessage and FavoriteTable; TranslationDb_Impl is its implementation.
 */
public abstract class TranslationDb extends RoomDatabase {

    public abstract TranslationDao translationDao();

    public abstract ChatMessageDao chatMessageDao();

    public abstract FavoriteDao favoriteDao();
}
