package app.chat.ui;

import app.translate.sync.dao.TranslationRecord;

/**
 * A chat list item: selected drives the row highlight in ChatMessageBinder, and sent picks view
 * type 1 or 2.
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

    public ChatMessage() {
        super("", "", "", "");
    }

    public ChatMessage(String id, String userId, String textMsg, String timestamp) {
        super(id, userId, textMsg, timestamp);
    }


    @Override
    public boolean equals(Object o) {

        // A null argument is never equal to this message.
        if (null == o) {
            return false;
        }
        ChatMessage chatMessage = (ChatMessage) o;
        try {
            return messageId.equals(chatMessage.messageId) || key.equals(chatMessage.key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;

    }
}
