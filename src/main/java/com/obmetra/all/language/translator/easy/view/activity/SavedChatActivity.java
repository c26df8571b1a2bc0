/*
 * Shows the saved conversations in a list, lets the user select and delete them, and opens one in
 * ConversationsActivity, with native and interstitial ads for non-premium users. onCreate
 * registers observers on the repository's premium, ads-enabled and interstitial LiveData, builds
 * the RecyclerView adapter and starts loadHistory, which asks the view model for the chats and
 * hands them to an asynchronous numbering step. Adapter clicks arrive through ItemClickListener:
 * onItemClick enters selection mode, onItemSelected either toggles a row or opens it, and
 * deleteSelected sends the checked rows to a background task whose callback reloads the list. The
 * isSelectionMode and isPremium fields and the adapter's selectedCount are state that these paths
 * read and reset.
 */
package com.obmetra.all.language.translator.easy.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.snackbar.Snackbar;
import com.obmetra.all.language.translator.easy.R;
import com.obmetra.all.language.translator.easy.resources.ViewIds;
import app.ads.ui.NativeAdLoader;
import app.translate.sync.LanguageRepository;
import com.obmetra.translator.easy.data.DeleteChatsTask;
import app.chat.ui.ChatMessage;
import callbacks.ItemClickListener;
import app.chat.ui.ItemBinder;
import app.chat.adapter.ConversationHistoryAdapter;
import app.chat.saved.CenterInsideImageListener;
import app.chat.saved.ConversationNumberingLambda;
import app.chat.saved.NativeAdShowRunnable;
import app.chat.saved.SavedChatAdLoadListener;
import app.viewmodel.BooleanForwarder;
import app.viewmodel.TranslationViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AsyncKt;

public final class SavedChatActivity extends AppCompatActivity implements ItemClickListener {
    /**
     * True from the first item click until a deletion or a back press; while true, row taps toggle
     * selection instead of opening a conversation.
     */
    public boolean isSelectionMode;
    /**
     * Written by the premium observer (SavedChatObserver type 0); when true, the native ad view is
     * hidden and conversations open without an interstitial.
     */
    public boolean isPremium;
    public final List<ChatMessage> items = new ArrayList<>();
    public ConversationHistoryAdapter adapter;
    /**
     * Read by updateNativeAd, which leaves the ad view untouched on the short-list path while this
     * is null.
     */
    public UnifiedNativeAd nativeAd;
    /**
     * Stays null unless the interstitial observer created one for a non-premium user with ads
     * enabled.
     */
    public InterstitialAd interstitialAd;
    public boolean nativeAdEnabled = true;
    /**
     * Built on first getValue with no locking (LazyThreadSafetyMode.NONE), so it must only be
     * reached from one thread, here the main thread of the lifecycle callbacks.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, null, null));
    /**
     * View lookups keyed by id, filled lazily by findCachedView.
     */
    public HashMap viewCache;

    /**
     * Chooses between filling and hiding the native ad view. Non-premium with at most two items:
     * if an ad is loaded, copy its headline, icon, body and call-to-action into the views, hiding
     * the icon or button when the ad lacks them, bind the ad and post NativeAdShowRunnable 300 ms
     * later; with no ad, nothing changes. Premium, or more than two items: hide the ad view if it
     * exists. Example: three items and not premium takes the hide path.
     */
    public static final void updateNativeAd(SavedChatActivity activity) {
        FrameLayout layout;
        if (!activity.isPremium) {
            // The native ad is only filled in while the list is short
            if (activity.items.size() <= 2) {
                UnifiedNativeAd ad = activity.nativeAd;
                if (ad != null) {
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.findCachedView(ViewIds.nativeAdview);
                    TextView title = (TextView) adView.findViewById(ViewIds.tvAdTitle);
                    title.setText(ad.getHeadline());
                    // The media view is registered on adView before setNativeAd so the ad's media
                    // can be placed in it; CenterInsideImageListener watches the children added to
                    // it.
                    adView.setMediaView((MediaView) adView.findViewById(ViewIds.ad_media));
                    adView.getMediaView().setOnHierarchyChangeListener(new CenterInsideImageListener());
                    if (ad.getIcon() == null) {
                        ImageView icon = (CircleImageView) adView.findViewById(ViewIds.ivAdIcon);
                        icon.setVisibility(View.GONE);
                    } else {
                        ImageView icon = (CircleImageView) adView.findViewById(ViewIds.ivAdIcon);
                        icon.setVisibility(View.VISIBLE);
                        CircleImageView iconView = (CircleImageView) adView.findViewById(ViewIds.ivAdIcon);
                        iconView.setImageDrawable(ad.getIcon().getDrawable());
                    }

                    if (ad.getBody() != null) {
                        // The body text is found through the activity's view cache, not inside
                        // adView like the other fields.
                        TextView body = (TextView) activity.findCachedView(ViewIds.tvAdBody);
                        body.setText(ad.getBody());
                    } else {
                        TextView body = (TextView) activity.findCachedView(ViewIds.tvAdBody);
                        body.setVisibility(View.GONE);
                    }

                    if (ad.getCallToAction() == null) {
                        Button button = (Button) adView.findViewById(ViewIds.btnAdCallToAction);
                        button.setVisibility(View.GONE);
                    } else {
                        Button button = (Button) adView.findViewById(ViewIds.btnAdCallToAction);
                        button.setVisibility(View.VISIBLE);
                        ((Button) adView.findViewById(ViewIds.btnAdCallToAction)).setText(ad.getCallToAction());
                        // Registering the button as the call-to-action view lets clicks on it
                        // reach the ad.
                        adView.setCallToActionView((Button) adView.findViewById(ViewIds.btnAdCallToAction));
                    }

                    ((UnifiedNativeAdView) activity.findCachedView(ViewIds.nativeAdview)).setNativeAd(ad);
                    // Handler() binds to the calling thread's looper, so the runnable runs on this
                    // same thread after the delay.
                    new Handler().postDelayed(new NativeAdShowRunnable(activity), 300L);
                }
                return;
            }

            layout = (UnifiedNativeAdView) activity.findCachedView(ViewIds.nativeAdview);
            if (layout == null) {
                return;
            }
        } else {
            layout = (UnifiedNativeAdView) activity.findCachedView(ViewIds.nativeAdview);
            if (layout == null) {
                return;
            }
        }
        layout.setVisibility(View.GONE);
    }

    /**
     * Leaves selection mode first. The isSelected flags on each ChatEntity still decide what is
     * deleted. Only ChatEntry rows are considered. An empty selection still submits a task with an
     * empty list.
     * (A ChatEntity is the ChatMessage of a ConversationHistoryAdapter.ChatItem row; its flag is isChecked.)
     */
    public final void deleteSelected() {
        // Count and mode are reset first, so the next item click starts a fresh selection from
        // zero.
        this.adapter.selectedCount = 0;
        this.isSelectionMode = false;
        TranslationViewModel model = this.getViewModel();
        ArrayList<ChatMessage> selected = new ArrayList<>();
        // Only ChatItem rows carry a ChatMessage; every other binder in the adapter is skipped.
        for (ItemBinder item : this.adapter.items) {
            if (item instanceof ConversationHistoryAdapter.ChatItem) {
                ChatMessage chat = ((ConversationHistoryAdapter.ChatItem) item).getChatTable();
                if (chat.isChecked) {
                    selected.add(chat);
                }
            }
        }

        // Runs once the delete task reports back through BooleanForwarder: it reloads the list
        // from the repository and confirms with a snackbar anchored on the RecyclerView; its
        // argument is ignored.
        final class DeletedCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                try {
                    SavedChatActivity.this.loadHistory();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                RecyclerView view = (RecyclerView) SavedChatActivity.this.findCachedView(ViewIds.rc);
                String message = SavedChatActivity.this.getString(R.string.item_deleted);
                try {
                    Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
                    // An action with a null listener simply dismisses the snackbar when tapped.
                    snackbar.setAction("ok", null);
                    snackbar.show();
                } catch (Exception e) {
                    // a confirmation that cannot be shown is skipped
                }
                return Unit.INSTANCE;
            }

            public DeletedCallback() {
                super(1);
            }
        }

        DeletedCallback callback = new DeletedCallback();
        LanguageRepository repository = model.repository;
        BooleanForwarder resultCallback = new BooleanForwarder(callback);
        // The deletion runs off the main thread through Anko's doAsync; the controls below are
        // hidden at once, before the task finishes.
        AsyncKt.doAsync(repository, new DeleteChatsTask(repository, selected, resultCallback));
        this.findCachedView(ViewIds.ivDelete).setVisibility(View.GONE);
        this.findCachedView(ViewIds.tvCount).setVisibility(View.GONE);
    }

    /**
     * Returns a view by id, memoised in viewCache. A missing view is stored as null, and a null
     * entry counts as a miss, so that id is looked up again on the next call; lookups made before
     * setContentView therefore retry later instead of sticking. Found views stay cached for the
     * activity's life.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * The ads-enabled observer of onCreate. It carries the activity for SavedChatAdLoadListener.
     */
    public abstract static class AdsEnabledObserver implements Observer {
        public final SavedChatActivity activity;

        public AdsEnabledObserver(SavedChatActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The first call builds the view model through ViewModelInitializer; later calls return the
     * same instance.
     */
    public final TranslationViewModel getViewModel() {
        return (TranslationViewModel) this.viewModel.getValue();
    }

    /**
     * Asks the view model for the saved chats; the callback clears items and passes the list to
     * ConversationNumberingLambda on a background thread. Errors are printed, not thrown, so if
     * loadItems fails the current rows stay as they are.
     */
    public final void loadHistory() {
        try {
            List<? extends ChatMessage> records = this.getViewModel().repository.chats.getValue();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            final class ChatsLoadedCallback extends Lambda implements Function1 {
                @Override
                public Object invoke(Object o) {
                    ArrayList list = (ArrayList) o;
                    SavedChatActivity activity = SavedChatActivity.this;
                    // A null list is rejected here with a NullPointerException, before items is
                    // cleared.
                    if (list == null) {
                        throw new NullPointerException();
                    }
                    activity.items.clear();
                    AsyncKt.doAsync(activity, new ConversationNumberingLambda(activity, list));
                    return Unit.INSTANCE;
                }

                public ChatsLoadedCallback() {
                    super(1);
                }
            }
            this.getViewModel().loadItems(new ChatsLoadedCallback());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a new adapter with the native ad unit id on each call and attaches it to the
     * RecyclerView with a vertical layout, default animator and divider. The empty-state view is
     * shown first and stays until hideNoRecord is called. If the RecyclerView is missing, the
     * adapter is still created but nothing displays it.
     */
    public final void setupRecycler(List<? extends ChatMessage> messages) {
        this.showNoRecord();
        String adId = this.getString(R.string.native_ad_id);
        this.adapter = new ConversationHistoryAdapter(this, adId);
        RecyclerView recycler = (RecyclerView) this.findCachedView(ViewIds.rc);
        if (recycler != null) {
            recycler.setItemAnimator(new DefaultItemAnimator());
            recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recycler.setAdapter(this.adapter);
            recycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        }
    }

    public final void showNoRecord() {
        RelativeLayout container = (RelativeLayout) this.findCachedView(ViewIds.noRecordContainer);
        container.setVisibility(View.VISIBLE);
    }

    public final void hideNoRecord() {
        RelativeLayout container = (RelativeLayout) this.findCachedView(ViewIds.noRecordContainer);
        container.setVisibility(View.GONE);
    }

    /**
     * Starts or extends selection mode. When not yet in selection mode, the adapter's count is
     * reset so it starts from zero; then the delete icon and counter appear, the row is toggled
     * and the counter reads, for example, "(1)" after the first row. setOnClickListener keeps only
     * the last listener, so setting it again on each click leaves one delete handler.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (this.adapter != null && !this.isSelectionMode) {
            this.adapter.selectedCount = 0;
        }

        ImageView deleteIcon = (ImageView) this.findCachedView(ViewIds.ivDelete);
        deleteIcon.setVisibility(View.VISIBLE);
        TextView countView = (TextView) this.findCachedView(ViewIds.tvCount);
        countView.setVisibility(View.VISIBLE);
        this.isSelectionMode = true;
        if (this.adapter != null) {
            this.adapter.toggleSelection(position);
        }

        TextView countText = (TextView) this.findCachedView(ViewIds.tvCount);
        StringBuilder builder = new StringBuilder().append('(');
        ConversationHistoryAdapter current = this.adapter;
        countText.setText(builder.append(current != null ? Integer.valueOf(current.selectedCount) : null).append(')').toString());
        ((ImageView) this.findCachedView(ViewIds.ivDelete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                try {
                    SavedChatActivity.this.deleteSelected();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * In selection mode a tap toggles the row and updates the counter, for example from "(1)" to
     * "(2)". Otherwise the conversation id is loaded into the view model, ConversationsActivity
     * starts and this activity finishes, either at once or after an interstitial closes.
     */
    @Override
    public void onItemSelected(int position, String convID) {
        if (this.isSelectionMode) {
            if (this.adapter != null) {
                this.adapter.toggleSelection(position);
            }

            TextView countText = (TextView) this.findCachedView(ViewIds.tvCount);
            StringBuilder builder = new StringBuilder().append('(');
            ConversationHistoryAdapter current = this.adapter;
            countText.setText(builder.append(current != null ? Integer.valueOf(current.selectedCount) : null).append(')').toString());
        } else {
            try {
                InterstitialAd it = this.interstitialAd;
                // Opens directly for premium users, when no interstitial exists, or when its isLoaded()
                // check is false.
                if (this.isPremium || it == null || !it.isLoaded()) {
                    this.getViewModel().loadListById(convID);
                    this.startActivity(new Intent(this, ConversationsActivity.class));
                    this.finish();
                } else {
                    // Open the conversation once the interstitial has been closed
                    if (this.interstitialAd != null) {
                        // On close, the same interstitial is given a new request for later use,
                        // then the conversation is opened.
                        this.interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                InterstitialAd ad = SavedChatActivity.this.interstitialAd;
                                if (ad != null) {
                                    ad.loadAd(new AdRequest.Builder().build());
                                }

                                SavedChatActivity.this.getViewModel().loadListById(convID);
                                SavedChatActivity.this.startActivity(new Intent(SavedChatActivity.this, ConversationsActivity.class));
                                SavedChatActivity.this.finish();
                            }
                        });
                    }

                    if (this.interstitialAd != null) {
                        this.interstitialAd.show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * In selection mode, back clears every row's isChecked flag, redraws the list, zeroes the
     * count and hides the delete controls, keeping the user on this screen; otherwise the activity
     * closes as usual.
     */
    @Override
    public void onBackPressed() {
        if (this.isSelectionMode) {
            this.isSelectionMode = false;
            ConversationHistoryAdapter current = this.adapter;
            if (current != null) {
                for (ItemBinder item : current.items) {
                    if (item instanceof ConversationHistoryAdapter.ChatItem) {
                        ((ConversationHistoryAdapter.ChatItem) item).getChatTable().isChecked = false;
                    }
                }
                current.notifyDataSetChanged();
            }

            if (this.adapter != null) {
                this.adapter.selectedCount = 0;
            }

            ImageView deleteIcon = (ImageView) this.findCachedView(ViewIds.ivDelete);
            deleteIcon.setVisibility(View.GONE);
            TextView countView = (TextView) this.findCachedView(ViewIds.tvCount);
            countView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The layout is set before findCachedView looks up the toolbar. Observers are registered
     * before the list is built, and LiveData delivers their values once the activity is started.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.frg_history);
        this.setSupportActionBar((Toolbar) this.findCachedView(ViewIds.toolbar));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(this.getString(R.string.saved_chat));
        }

        try {
            // Type 0 stores isPremium and refreshes the native ad view.
            this.getViewModel().repository.premiumLiveData.observe(this, new SavedChatObserver<>(0, this));
            this.getViewModel().repository.adsEnabledLiveData.observe(this, new AdsEnabledObserver(this) {
                @Override
                public void onChanged(Object o) {
                    Boolean enabled = (Boolean) o;
                    SavedChatActivity activity = SavedChatActivity.this;
                    // A null Boolean would fail on unboxing here; the premium check below uses
                    // whatever isPremium holds when this value arrives.
                    activity.nativeAdEnabled = enabled;
                    if (!SavedChatActivity.this.isPremium && enabled) {
                        Activity host = SavedChatActivity.this;
                        String adId = host.getString(R.string.native_ad_id);
                        // Requests one native ad; SavedChatAdLoadListener receives the result
                        // together with this observer, which carries the activity.
                        NativeAdLoader.loadNativeAd(host, 1, adId, 0, new SavedChatAdLoadListener(this));
                    }
                }
            });
            // Type 1 builds and loads the interstitial when ads are enabled for a non-premium
            // user.
            this.getViewModel().repository.interstitialLiveData.observe(this, new SavedChatObserver<>(1, this));
            // The adapter and empty-state view are in place before loading starts.
            this.setupRecycler(null);
            this.loadHistory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true for every menu item, handled or not; the home button goes through
     * onBackPressed, so it first leaves selection mode instead of closing.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }

        return true;
    }
}
