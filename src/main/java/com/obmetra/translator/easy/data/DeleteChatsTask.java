package com.obmetra.translator.easy.data;

import app.chat.ui.ChatMessage;
import app.translate.sync.LanguageRepository;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

/**
 * Deletes the saved conversations the given chats stand for (all messages under each savedID);
 * the callback learns on the main thread whether any row went.
 */
public final class DeleteChatsTask extends Lambda<Unit> implements Function1<AnkoAsyncContext<LanguageRepository>, Unit> {
  public final LanguageRepository repository;
  public final List<? extends ChatMessage> chats;
  public final Function1 callback;

  public DeleteChatsTask(LanguageRepository repository, List<? extends ChatMessage> chats, Function1 callback) {
    super(1);
    this.repository = repository;
    this.chats = chats;
    this.callback = callback;
  }

  @Override
  public Unit invoke(AnkoAsyncContext<LanguageRepository> receiver) {
    int deleted = 0;
    for (ChatMessage chat : chats) {
      deleted += repository.chatMessageDao.deleteBySavedId(chat.key);
    }
    Boolean any = deleted > 0;
    AsyncKt.uiThread(receiver, repository -> {
      callback.invoke(any);
      return Unit.INSTANCE;
    });
    return Unit.INSTANCE;
  }
}
