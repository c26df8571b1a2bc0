/*
 * Declares inserting, listing and deleting ChatMessage rows, with lookup and delete keyed by
 * savedID.
 */
package app.translate.sync.dao;

import app.chat.ui.ChatMessage;
import java.util.List;

public interface ChatMessageDao {

  public void insert(ChatMessage message);

  public List<ChatMessage> findBySavedId(String savedId);

  public int deleteBySavedId(String savedId);
  
  public List<ChatMessage> getAll();

}
