package app.chat.ui;

import android.text.TextUtils;

import app.translate.sync.dao.TranslationRecord;

/**
 * A chat list item: selected drives the row highlight in ChatMessageBinder, and sent picks view
 * type 1 or 2.
 * Row of the ChatMessage table: the column fields below are read and written by
 * ChatMessageDaoImpl (key is stored in savedID, the inherited isChecked in isChecked).
 */
public class ChatMessage extends TranslationRecord {
    public boolean selected;
    public boolean sent;
    public String sender;
    public String messageId;
    public String sourceText = "";
    public String targetText = "";
    public String translation;
    public String phonetic = "";
    public String key = "";
    public int startIndex, endIndex;
    public int version;
    public long timestamp;
    public int state;

    public boolean isfav;
    public boolean isChek;
    public String conversation;
    public int total;
    public String conversationName;
    // Language code the translated text is spoken in
    public String lanToSpeak;
    public int flagId;
    public int flagIdFrom;
    // Primary key of the row; 0 lets the table assign one on insert
    public int pmKey;
    // Id of the message (the screens call it uuid)
    public String chatId;
    public boolean isMe;
    public String message;
    public long userId;
    public String dateTime;

    public ChatMessage() {
        super("", "", "", "");
    }

    public ChatMessage(String id, String userId, String textMsg, String timestamp) {
        super(id, userId, textMsg, timestamp);
    }


    // The side that spoke: true for the source side (sent)
    public boolean isInSync() {
        return sent;
    }

    public void setInSync(boolean inSync) {
        sent = inSync;
    }

    public String getUuid() {
        return chatId;
    }

    public void setUuid(String uuid) {
        chatId = uuid;
    }

    public String getCreatedAt() {
        return dateTime;
    }

    public void setCreatedAt(String createdAt) {
        dateTime = createdAt;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean isSelected) {
        selected = isSelected;
    }

    // The conversation's name in the saved-conversation list
    public String getInputText() {
        return sourceText;
    }

    // The number of messages saved under this conversation's key
    public int getOrigin() {
        return state;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }
        // A null argument is never equal to this message.
        if (null == o) {
            return false;
        }
        // Nor is one that is no ChatMessage.
        if (!(o instanceof ChatMessage)) {
            return false;
        }
        ChatMessage chatMessage = (ChatMessage) o;
        // Messages saved under one key (savedID) belong to one conversation. A message without a
        // key equals only another one without a key and with the same chatId; null ids match
        // nothing.
        if (!TextUtils.isEmpty(key) || !TextUtils.isEmpty(chatMessage.key)) {
            return TextUtils.equals(key, chatMessage.key);
        }
        return chatId != null && chatId.equals(chatMessage.chatId);

    }

    @Override
    public int hashCode() {
        if (!TextUtils.isEmpty(key)) {
            return key.hashCode();
        }
        return chatId != null ? chatId.hashCode() : 0;
    }
}
