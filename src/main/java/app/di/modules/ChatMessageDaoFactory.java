/*
 * Looks up the database in the Koin scope given as receiver and returns its chat message DAO,
 * building it on first use under a lock on that database. The definition parameters are only
 * checked for null.
 */
package app.di.modules;

import app.translate.sync.dao.ChatMessageDao;
import app.translate.sync.dao.ChatMessageDaoImpl;

import com.obmetra.all.language.translator.easy.Data.room.TranslationDb;
import com.obmetra.all.language.translator.easy.Data.room.TranslationDb_Impl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Yields the ChatMessageDao. It is created lazily once per
 * TranslationDb_Impl and cached in that object's chatMessageDao field.
 */
public final class ChatMessageDaoFactory extends Lambda<Object> implements Function2<Object, Object, Object> {
   public static final ChatMessageDaoFactory INSTANCE = new ChatMessageDaoFactory();

   @Override
   public Object invoke(Object receiverObject, Object parametersObject) {
      Scope receiver = (Scope)receiverObject;
      DefinitionParameters it = (DefinitionParameters)parametersObject;
      if (receiver == null) {
         Intrinsics.checkNotNullParameter(receiver, "$receiver");
         throw null;
      } else if (it == null) {
         Intrinsics.checkNotNullParameter(it, "it");
         throw null;
      } else {
         // The bound TranslationDb is cast to TranslationDb_Impl to reach its DAO field; a
         // different TranslationDb implementation in the scope would fail here with
         // ClassCastException.
         TranslationDb_Impl translationDb = (TranslationDb_Impl)receiver.get(Reflection.getOrCreateKotlinClass(TranslationDb.class), null, null);
         ChatMessageDao chatMessageDao;
         if (translationDb.chatMessageDao != null) {
            chatMessageDao = translationDb.chatMessageDao;
         } else {
            synchronized (translationDb) {
               // Checked again inside the lock: two threads that both saw null at the unlocked
               // read queue here, and only the first creates a ChatMessageDaoImpl, while the
               // second takes the one already stored.
               if (translationDb.chatMessageDao == null) {
                  translationDb.chatMessageDao = new ChatMessageDaoImpl(translationDb);
               }
               chatMessageDao = translationDb.chatMessageDao;
            }
         }
         return chatMessageDao;
      }
   }

   public ChatMessageDaoFactory() {
      super(2);
   }
}
