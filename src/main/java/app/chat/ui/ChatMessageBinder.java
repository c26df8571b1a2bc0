package app.chat.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.all.language.translator.easy.R;

import app.nativead.holder.DefaultClickListener;
import app.nativead.holder.SavedIdClickListener;
import app.nativead.holder.SavedIdLongClickListener;
import app.nativead.holder.SavedIdViewHolder;

/**
 * A class to bind {@link SavedIdViewHolder} to {@link ChatMessage} data, to populate the list items
 */
public final class ChatMessageBinder extends ItemBinder {
    /**
     * The chat message data item to bind
     */
    public ChatMessage chatTable;

    /**
     * The item is held by reference, so later changes to its fields, such as selected, show up on
     * the next bind.
     */
    public ChatMessageBinder(ChatMessage chatTable){
        this.chatTable = chatTable;
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, int position) {

        // holder must be a SavedIdViewHolder; any other holder type throws ClassCastException
        // here.
        SavedIdViewHolder viewHolder = (SavedIdViewHolder) holder;
        ChatMessage data = chatTable;
        {
            TextView txtMessage = viewHolder.containerView.findViewById(R.id.txtMessage);
            TextView targetTxtMessage = viewHolder.containerView.findViewById(R.id.targetTrans);
            ImageView speak = viewHolder.containerView.findViewById(R.id.speak);

            txtMessage.setText(data.inputStr);
            targetTxtMessage.setText(data.outputStr);

            if (data.selected) {
                viewHolder.containerView.setBackgroundColor(ContextCompat.getColor(viewHolder.containerView.getContext(), R.color.colorSelection));
            } else {
                // Unselected rows are reset explicitly, because a recycled view would otherwise
                // keep the selection color of the item it showed before.
                viewHolder.containerView.setBackgroundColor(0);
            }
            speak.setOnClickListener(DefaultClickListener.INSTANCE);
            // Listeners are rebuilt on every bind so they capture this row's current position and
            // data, not those of the view's previous item.
            viewHolder.containerView.setOnClickListener(new SavedIdClickListener(viewHolder,position,data));
            viewHolder.containerView.setOnLongClickListener(new SavedIdLongClickListener(viewHolder,position));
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
