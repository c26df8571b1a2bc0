/*
 * View model backed by a LanguageRepository, whose chat list lives in repository.chats. loadChats
 * replaces that list with the result of LoadChatsTask, addItem appends to it, and getItems reads
 * it. loadItems, loadChats and loadDetail hand repository tasks to Anko's doAsync and pass each
 * result on through a local Lambda callback. translate stores the request in the repository, then
 * runs it either as a TranslateTask coroutine or as a direct Retrofit call.
 */
package app.viewmodel;

import app.chat.ui.ChatMessage;
import app.chat.ui.LanguageItem;
import app.chat.ui.api.request.TranslationRequest;
import app.translate.sync.ApiService;
import app.translate.sync.LanguageRepository;
import app.translate.sync.LoadChatsTask;
import app.translate.sync.LoadListTask;
import app.translate.sync.RecordLookup;
import app.translate.sync.TranslateCallback;
import app.translate.sync.TranslateTask;
import app.translate.sync.dao.TranslationRecord;
import app.translate.ui.response.TranslationResponse;
import callbacks.SearchCallback;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import org.jetbrains.anko.AsyncKt;
import retrofit2.Call;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TranslationViewModel  extends ViewModel
{


    public UnifiedNativeAd nativeAd;

    public UnifiedNativeAd getNativeAd() {
        return nativeAd;
    }
    public TranslationViewModel(LanguageRepository dataRepositry) {

        if (dataRepositry == null) {
            Intrinsics.checkNotNullParameter(dataRepositry, "dataRepositry");
            throw null;
        }
        this.repository = dataRepositry;
    }

    public LanguageRepository repository;


    public final void addItem(ChatMessage chat) {
        // A null value means there is no list yet, so the first message starts a new one-element
        // list.
        boolean isFirst= repository.chats.getValue() == null;

        if (isFirst) {
             ArrayList<ChatMessage> newList = new ArrayList<>();
            newList.add(chat);
            repository.chats.setValue(newList);
        }else{
            Object value = repository.chats.getValue();

            if (value != null) {
                ((ArrayList<ChatMessage>) value).add(chat);
                // The add changes the list in place without going through a setter, so the same
                // list is set again.
                repository.chats.setValue(repository.chats.getValue());
            } else {
                Intrinsics.throwNpe();
            }

        }


    }

    public final void loadItems( Function1<? super ArrayList<ChatMessage>, Unit> callback) {

        final class ItemsCallback extends Lambda<Object> implements Function1<Object,Object>  {

            ItemsCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object result) {
                callback.invoke((ArrayList<ChatMessage>) result);
                return Unit.INSTANCE;
            }
        }
        // Runs LoadListTask through doAsync with repository as receiver; ItemsCallback casts the
        // result to a chat list before calling callback.
        AsyncKt.doAsync(repository, null, new LoadListTask(repository, new ItemsCallback()));
    }

    /**
     * The name SavedChatActivity calls loadChats under; the conversation it opens next shows this
     * one (LoadListTask).
     */
    public final void loadListById(String id) {
        // Recorded before loading, so a null id is stored here even though loadChats then rejects
        // it.
        repository.openedConversationId = id;
        loadChats(id);
    }

    public final void loadChats(String id) {
        if (id == null) {
            Intrinsics.checkNotNullParameter(id, "id");
            throw null;
        }

        // stores the loaded chats in the repository's live list
        final class ChatsCallback extends Lambda<Object> implements Function1<Object,Object>  {

            ChatsCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object result) {
                ArrayList list = (ArrayList) result;
                // Replaces the list rather than merging into it, so getItems and addItem then work
                // on the loaded list.
                repository.chats.setValue(list);
                return Unit.INSTANCE;
            }
        }

        AsyncKt.doAsync(repository, null, new LoadChatsTask(repository, id, new ChatsCallback()));
    }

    public final ArrayList<ChatMessage> getItems() {
        // Null until loadChats or addItem has set a list.
        return (ArrayList<ChatMessage>) repository.chats.getValue();
    }

    public final java.lang.CharSequence getLanguageName(String string) {
        // Stays the empty string when no language has the code; for code fr among en and fr, the
        // name of the second item is returned.
        String name ="";
        if (string == null) {
            Intrinsics.checkNotNullParameter(string, "string");
            throw null;
        }
        int count=  repository.languages.getAll().size();
        for(int i=0 ;i< count;i++) {

            if (Intrinsics.areEqual(string, ((LanguageItem) repository.languages.getAll().get(i)).code)){
                name= ((LanguageItem) repository.languages.getAll().get(i)).name;
                break;
            }
        }
        return name;
    }

    public final void loadDetail(String id,  Function1<? super TranslationRecord, Unit> callback) {
        if (id == null) {
            Intrinsics.checkNotNullParameter(id, "id");
            throw null;
        }

        final class RecordCallback extends Lambda<Object> implements Function1<Object,Object>  {

            RecordCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object result) {
                TranslationRecord record = (TranslationRecord) result;
                // A null record ends in a NullPointerException, and callback is not called.
                if (record != null) {
                    callback.invoke(record);
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(record, "it");

                throw null;
            }
        }

          AsyncKt.doAsync(repository, null, new RecordLookup(repository, id, new RecordCallback()));
    }

    public final void speakText(String lang, String text) {
        if (lang == null) {
            Intrinsics.checkNotNullParameter(lang, "lang");
            throw null;
        } else if (text == null) {
            Intrinsics.checkNotNullParameter(text, "text");
            throw null;
        } else {
            repository.tts.stopTTS();
            repository.speak(lang, text);
        }
    }

    public final void translate(TranslationRequest body,   boolean	viaTask, SearchCallback listener) {


        // Stored before either path, so the repository holds the latest request even when no call
        // is made.
        repository.request = body;
        Call<TranslationResponse> call = null;
        // When viaTask is true the request goes through TranslateTask; otherwise the API is called
        // directly.
        if (viaTask) {
            // Launched in GlobalScope on the main dispatcher, so it is not cancelled when this
            // view model is cleared.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new TranslateTask(body, listener));
        } else {
            ApiService api = repository.apiService;
            // With no apiService, no call is made and listener is never called.
            if (api != null) {
                call = api.translate(body.getQuery());
            }
            if (call != null) {
                call.enqueue(new TranslateCallback(listener));
            }
        }

    }
}
