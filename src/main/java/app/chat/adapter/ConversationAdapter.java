/*
 * RecyclerView adapter for a chat transcript that mixes message rows with native ad rows.
 * setMessages rebuilds the items list of ItemBinder rows, and getItemViewType asks each row's
 * binder for its view type. onCreateViewHolder uses that type to pick the holder and layout, and
 * onBindViewHolder hands each row to its binder. Ad holders get this adapter as their
 * ResultListener: onResult stores a loaded ad in adItems under its position, and the next bind
 * gives it to the NativeAdBinder at that position. onStart removes a failed ad row and moves the
 * stored ads up to match.
 */
package app.chat.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.all.language.translator.easy.R;

import app.chat.ui.ChatMessage;
import app.chat.ui.ChatMessageBinder;
import app.chat.ui.ItemBinder;
import app.chat.ui.NativeAdBinder;
import app.nativead.holder.ProgressAdViewHolder;
import app.nativead.holder.ChatMessageViewHolder;
import callbacks.ItemClickListener;
import callbacks.ResultListener;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ResultListener {



    @Override
    public void onResult(UnifiedNativeAd result, int position) {

        // Stored by adapter position, not by row object, so the ad goes to whatever ad row is
        // bound at that position.
        adItems.put(position, result);
    }

    @Override
    public void onError(int type) {

    }

    @Override
    public void onStart(int position) {

        // Drops the failed ad row, the one bound at position (rows may have moved since), and the
        // full refresh rebinds every row that follows it. The ads stored for the rows after it
        // move up with their rows.
        int removed = items.indexOf(boundAds.get(position));
        items.remove(boundAds.get(position));
        HashMap<Integer, UnifiedNativeAd> stored = new HashMap<>(adItems);
        adItems.clear();
        for (Integer key : stored.keySet()) {
            // Example: removed is 5 and the stored keys are 2, 5 and 8. Key 2 keeps its slot, key
            // 5 is dropped with its row, and key 8 moves to 7. When the row is not found, removed
            // is -1 and every key is kept as it was.
            if (removed < 0 || key < removed) {
                adItems.put(key, stored.get(key));
            } else if (key > removed) {
                adItems.put(key - 1, stored.get(key));
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Ads reported through onResult, keyed by the position passed with them; onBindViewHolder
     * reads them and onStart re-keys them.
     */
    public final HashMap<Integer, UnifiedNativeAd> adItems;

    /**
     * The ad row bound at each position, so a failure reported with that position finds its row.
     */
    public final HashMap<Integer, ItemBinder> boundAds = new HashMap<>();


    /**
     * Count of messages marked selected, kept in step by toggleSelection; setMessages does not
     * reset it.
     */
    public int selectedCount;

    public ItemClickListener listener;

    public ConversationAdapter(ItemClickListener listener) {
        this.listener = listener;
        this.items = new ArrayList();
        this.adItems = new HashMap<>();

    }

    /**
     * Rows in display order; a row's index here is its adapter position and also its key in
     * adItems and boundAds.
     */
    public ArrayList<ItemBinder> items;

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        // A null holder ends in a NullPointerException naming the parameter, so the throw after
        // the check is not reached.
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;

        }  else {

            Object value = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(value, "mList[position]");
            ItemBinder binder = (ItemBinder)value;
            // Only ad rows take an ad. It comes from adItems at this position and is null until
            // onResult has stored one there.
            if(binder instanceof NativeAdBinder){

                ((NativeAdBinder) binder).nativeAd = adItems.get(position);
                boundAds.put(position, binder);
            }
               binder.bind(holder,position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(  ViewGroup parent,  int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        } else {
            RecyclerView.ViewHolder viewHolder;
            // View types come from each binder's getItemViewType. Types 3 and 4 build ad holders
            // on the left and right ad layouts, type 2 uses the right message layout, and every
            // other value uses the left message layout.
            switch(viewType) {
                case 2:
                    viewHolder =
                            new ChatMessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_right_conversation, parent, false),this.listener);
                    break;
                case 3:
                   viewHolder =
                            (RecyclerView.ViewHolder)(new ProgressAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conv_left_native_ad, parent, false), this));
                    break;
                case 4:
                    viewHolder =
                            (RecyclerView.ViewHolder)(new ProgressAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conv_right_native_ad, parent, false), this));
                    break;
                default:
                    viewHolder =
                            new ChatMessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_left_conversation, parent, false), this.listener);


            }

            return viewHolder;
        }
    }

    @Override
    public int getItemViewType(int index) {
        return ((ItemBinder)this.items.get(index)).getItemViewType();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Rebuilds every row from list, and a null list leaves the adapter empty. index counts
     * messages only, not ad rows. Example with five messages, live false and showAd true: the rows
     * are m0, m1, ad, m2, m3, ad, m4, seven in all, and each ad takes the sent flag of the message
     * after it. adItems is not cleared, so an ad already stored under a position goes to whatever
     * ad row lands there.
     */
    public final void setMessages(@Nullable ArrayList<ChatMessage> list, boolean live, boolean showAd) {
        this.items.clear();
        ArrayList<ItemBinder> messages= this.items;


        if(list!=null){

            int index=0;

            for (Object item : list) {

                ChatMessage message = (ChatMessage) item;
                boolean isRight=  message.sent;
                // ads are only mixed in when not live and ads are enabled
                if(live||!showAd) {
                    messages.add(new ChatMessageBinder(message));
                    index++;
                    continue;
                }



                // an ad slot before every second message
                if(index>0&&index%2==0) {
                    if(isRight){
                        messages.add(new NativeAdBinder(null,true));
                    }else {
                        messages.add(new NativeAdBinder(null,false));

                    }
                }
                messages.add(new ChatMessageBinder(message));
                index++;
            }}



        notifyDataSetChanged();


    }

    public final void toggleSelection(int position) {
        // position must hold a ChatMessageBinder; an ad row there makes this cast throw
        // ClassCastException.
        ChatMessageBinder binder = (ChatMessageBinder)this.items.get(position);
        // A selected message is cleared and the count drops; otherwise the count rises and the
        // message, if present, is marked selected.
        if (binder != null && binder.chatTable != null && binder.chatTable.selected) {
            --this.selectedCount;
            binder.chatTable.selected = false;
        } else {
            ++this.selectedCount;
            if (binder != null) {
                ChatMessage chat = binder.chatTable;
                if (chat != null) {
                    chat.selected = true;
                }
            }
        }
        notifyDataSetChanged();
    }
}
