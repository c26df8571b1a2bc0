/*
 * Fills one chat row from the single ChatMessage it holds: bind writes that record's texts,
 * highlight and listeners into the holder's views, and getItemViewType picks the row layout from
 * the record's sent flag.
 */
package app.chat.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.all.language.translator.easy.R;

import app.nativead.holder.NoOpClickListener;
import app.nativead.holder.ChatMessageClickListener;
import app.nativead.holder.ChatMessageLongClickListener;
import app.nativead.holder.ChatMessageViewHolder;

/**
 * A class to bind {@link ChatMessageViewHolder} to {@link ChatMessage} data, to populate the list items
 */
public final class ChatMessageBinder extends ItemBinder {
    /**
     * The chat message data item to bind
     */
    public ChatMessage chatTable;

    public ChatMessageBinder(ChatMessage chatTable){
        this.chatTable = chatTable;
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, int position) {

        // holder must be a ChatMessageViewHolder; any other holder type throws ClassCastException
        // here.
        ChatMessageViewHolder viewHolder = (ChatMessageViewHolder) holder;
        ChatMessage data = chatTable;
        {
            TextView txtMessage = viewHolder.itemView.findViewById(R.id.txtMessage);
            TextView targetTxtMessage = viewHolder.itemView.findViewById(R.id.targetTrans);
            ImageView speak = viewHolder.itemView.findViewById(R.id.speak);

            // The texts come from inputStr and outputStr, which are inherited from
            // TranslationRecord, not from sourceText or targetText.
            txtMessage.setText(data.inputStr);
            targetTxtMessage.setText(data.outputStr);

            if (data.selected) {
                viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.colorSelection));
            } else {
                // Rows are recycled, so an unselected row must be reset to 0, a fully transparent
                // color, or it would keep the highlight of whichever message was bound to it
                // before.
                viewHolder.itemView.setBackgroundColor(0);
            }
            speak.setOnClickListener(NoOpClickListener.INSTANCE);
            // New listeners are set on every bind so that the position and data they capture
            // belong to this message, not to the row's earlier one.
            viewHolder.itemView.setOnClickListener(new ChatMessageClickListener(viewHolder,position,data));
            viewHolder.itemView.setOnLongClickListener(new ChatMessageLongClickListener(viewHolder,position));
        }

    }

    @Override
    public int getItemViewType() {
        // 1 for sent messages, 2 for received ones
        if (chatTable.sent){
            return 1;
        } else {
            return 2;
        }
    }
}
