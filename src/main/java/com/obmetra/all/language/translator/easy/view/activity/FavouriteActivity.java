/*
 * Shows the saved favourite translations in a list, lets the user select rows and delete them, and
 * mixes native and interstitial ads into the screen. onCreate sets up the toolbar, the ads, the
 * LiveData observers and the RecyclerView, then calls loadRecords. The loadRecords callback fills
 * the adapter and refreshes both the native ad slot and the empty-state view. onItemClick enters
 * selection mode; after that, taps toggle rows and the delete icon calls deleteSelected. Outside
 * selection mode a tap opens the record, sometimes after an interstitial. FavouriteObserver sets
 * isAdsRemoved and isGroupingEnabled, which loadRecords and updateNativeAdView read.
 */
package com.obmetra.all.language.translator.easy.view.activity;

import android.app.Activity;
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
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.snackbar.Snackbar;
import com.obmetra.all.language.translator.easy.R;
import com.obmetra.all.language.translator.easy.resources.ViewIds;
import de.hdodenhof.circleimageview.CircleImageView;

import app.ads.ui.NativeAdLoader;
import callbacks.ItemClickListener;
import app.chat.adapter.FavoriteTranslationAdapter;
import app.chat.saved.CenterInsideImageListener;
import app.chat.saved.FavouriteReloadAction;
import app.chat.saved.FavouriteNativeAdListener;
import app.chat.saved.FavouriteResultAction;
import app.chat.saved.ShowFavouriteAdRunnable;
import app.chat.ui.ItemBinder;
import app.translate.sync.DeleteFavouritesTask;
import app.translate.sync.LanguageRepository;
import app.translate.sync.LoadFavouritesTask;
import app.translate.sync.dao.FavoriteEntity;
import app.translate.sync.dao.TranslationRecord;
import app.viewmodel.UnitActionWrapper;
import app.viewmodel.ListForwarder;
import app.viewmodel.TranslationViewModel;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AsyncKt;

public final class FavouriteActivity extends AppCompatActivity implements ItemClickListener {
    /**
     * Maps view ids to looked-up views for findCachedViewById; it is created on first use.
     */
    public HashMap viewCache;
    /**
     * Builds the view model on the first getViewModel call through ViewModelInitializer. NONE mode
     * does no locking, so that first read must come from a single thread.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, null, null));
    public UnifiedNativeAd nativeAd;
    public InterstitialAd interstitialAd;
    /**
     * Set from the adsRemoved LiveData; when true, loadRecords inserts no ad rows and
     * updateNativeAdView hides the native ad slot.
     */
    public boolean isAdsRemoved;
    /**
     * Set from the groupingEnabled LiveData; ad rows are inserted only when this is true and
     * isAdsRemoved is false.
     */
    public boolean isGroupingEnabled;
    /**
     * Null until the first load completes. openFavourite scans this list, and updateNativeAdView
     * treats null as a short list.
     */
    public ArrayList<FavoriteEntity> records;
    public FavoriteTranslationAdapter adapter;
    /**
     * True from onItemClick until deleteSelected or a back press clears it; while true,
     * onItemSelected toggles rows instead of opening them.
     */
    public boolean isSelectionMode;

    /**
     * Collects every favourite row whose entity is flagged selected, skipping ad rows, and hands
     * them all to the repository in one DeleteFavouritesTask. Selection mode and the count are
     * reset before the scan, so only the entities' own selected flags decide what is deleted.
     */
    public static final void deleteSelected(FavouriteActivity activity) {
        activity.adapter.selectedCount = 0;
        activity.isSelectionMode = false;
        TranslationViewModel viewModel = activity.getViewModel();
        ArrayList<FavoriteEntity> selected = new ArrayList<>();
        for (ItemBinder item : activity.adapter.items) {
            if (item instanceof FavoriteTranslationAdapter.FavoriteItem) {
                FavoriteEntity favorite = ((FavoriteTranslationAdapter.FavoriteItem) item).favoriteTable;
                if (favorite.isSelected()) {
                    selected.add(favorite);
                }
            }
        }

        FavouriteReloadAction reloadAction = new FavouriteReloadAction(activity);
        LanguageRepository repository = viewModel.repository;
        UnitActionWrapper wrapper = new UnitActionWrapper(reloadAction);
        // Without a repository, throw null raises a NullPointerException before the task is queued
        // and before the delete icon and count are hidden.
        if (repository == null) {
            throw null;
        }

        // The deletion runs as a repository task. FavouriteReloadAction, wrapped in UnitActionWrapper,
        // receives its result.
        AsyncKt.doAsync(repository, new DeleteFavouritesTask(repository, selected, wrapper));
        ((ImageView) activity.findCachedViewById(ViewIds.ivDelete)).setVisibility(View.GONE);
        ((TextView) activity.findCachedViewById(ViewIds.tvCount)).setVisibility(View.GONE);
        // May be null if the layout has no list view; the notice is then skipped.
        RecyclerView view = (RecyclerView) activity.findCachedViewById(ViewIds.rc);
        String message = activity.getString(R.string.item_deleted);

        try {
            if (view != null && message != null) {
                // The notice is attached to the list view, so it is only shown when that view was
                // found.
                Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
                snackbar.setAction("ok", null);
                snackbar.show();
            }
        } catch (Exception e) {
            // The notice is optional; the deletion has already been started
        }
    }

    /**
     * Opens the record. It is called from the interstitial's
     * listener in onItemSelected.
     */
    public static final void openRecordAfterAd(FavouriteActivity activity, int position, String recordId) {
        activity.openFavourite(recordId);
    }

    /**
     * Returns the listed favourite with this id (a FavoriteTable row) to the caller as a record;
     * the view model's loadDetail looks ids up in the history table instead.
     */
    public final void openFavourite(String recordId) {
        // Linear scan comparing the string form of each id with recordId, e.g. id 42 matches "42".
        // records must be non-null here, and an id with no match does nothing.
        for (FavoriteEntity favorite : records) {
            if (String.valueOf(favorite.id).equals(recordId)) {
                new FavouriteResultAction(this).invoke(new TranslationRecord(favorite.inputLanguage, favorite.outputLanguage,
                        favorite.inputStr, favorite.outputStr, favorite.sourceLanCode, favorite.destLanCode));
                return;
            }
        }
    }

    /**
     * Decides whether the native ad slot is filled or hidden. It is hidden when ads are removed or
     * the list has more than two records. With two or fewer records, or none loaded yet, it is
     * filled from nativeAd if one has arrived and left as it is otherwise. For example, 2 records
     * with an ad binds the ad, and 3 records hides the view.
     */
    public static final void updateNativeAdView(FavouriteActivity activity) {
        FrameLayout layout;
        if (!activity.isAdsRemoved) {
            ArrayList<FavoriteEntity> records = activity.records;
            // The native ad is only shown while the list is short
            if (records == null || records.size() <= 2) {
                UnifiedNativeAd ad = activity.nativeAd;
                if (ad != null) {
                    ((TextView) ((UnifiedNativeAdView) activity.findCachedViewById(ViewIds.nativeAdview))
                            .findViewById(ViewIds.tvAdTitle)).setText(ad.getHeadline());
                    ((UnifiedNativeAdView) activity.findCachedViewById(ViewIds.nativeAdview))
                            .setMediaView((MediaView) ((UnifiedNativeAdView) activity.findCachedViewById(ViewIds.nativeAdview))
                                    .findViewById(ViewIds.ad_media));
                    ((UnifiedNativeAdView) activity.findCachedViewById(ViewIds.nativeAdview)).getMediaView()
                            .setOnHierarchyChangeListener(new CenterInsideImageListener());
                    // An ad without an icon hides the round icon view; otherwise the icon's
                    // drawable is bound into it.
                    if (ad.getIcon() == null) {
                        ((UnifiedNativeAdView) activity.findCachedViewById(ViewIds.nativeAdview))
                                .findViewById(ViewIds.ivAdIcon).setVisibility(View.GONE);
                    } else {
                        ((UnifiedNativeAdView) activity.findCachedViewById(ViewIds.nativeAdview))
                                .findViewById(ViewIds.ivAdIcon).setVisibility(View.VISIBLE);
                        NativeAd.Image icon = ad.getIcon();
                        ((CircleImageView) ((UnifiedNativeAdView) activity.findCachedViewById(ViewIds.nativeAdview))
                                .findViewById(ViewIds.ivAdIcon)).setImageDrawable(icon.getDrawable());
                    }

                    if (ad.getBody() != null) {
                        ((TextView) activity.findCachedViewById(ViewIds.tvAdBody)).setText(ad.getBody());
                    } else {
                        ((TextView) activity.findCachedViewById(ViewIds.tvAdBody)).setVisibility(View.GONE);
                    }

                    // The button gets its text and is registered as the call-to-action view only
                    // when the ad supplies that text.
                    if (ad.getCallToAction() == null) {
                        ((UnifiedNativeAdView) activity.findCachedViewById(ViewIds.nativeAdview))
                                .findViewById(ViewIds.btnAdCallToAction).setVisibility(View.GONE);
                    } else {
                        ((UnifiedNativeAdView) activity.findCachedViewById(ViewIds.nativeAdview))
                                .findViewById(ViewIds.btnAdCallToAction).setVisibility(View.VISIBLE);
                        ((Button) ((UnifiedNativeAdView) activity.findCachedViewById(ViewIds.nativeAdview))
                                .findViewById(ViewIds.btnAdCallToAction)).setText(ad.getCallToAction());
                        ((UnifiedNativeAdView) activity.findCachedViewById(ViewIds.nativeAdview))
                                .setCallToActionView((Button) ((UnifiedNativeAdView) activity.findCachedViewById(ViewIds.nativeAdview))
                                        .findViewById(ViewIds.btnAdCallToAction));
                    }

                    ((UnifiedNativeAdView) activity.findCachedViewById(ViewIds.nativeAdview)).setNativeAd(ad);
                    // The runnable is posted 300 ms later to the looper of the calling thread,
                    // after all ad views have been bound.
                    new Handler().postDelayed(new ShowFavouriteAdRunnable(activity), 300L);
                }
                // With no ad yet, the slot keeps its current visibility.
                return;
            }
            // Reached when ads are allowed and the list has three or more records.
            layout = (UnifiedNativeAdView) activity.findCachedViewById(ViewIds.nativeAdview);
            if (layout == null) {
                return;
            }
        } else {
            // Ads removed: the slot is hidden whatever the list size.
            layout = (UnifiedNativeAdView) activity.findCachedViewById(ViewIds.nativeAdview);
            if (layout == null) {
                return;
            }
        }
        layout.setVisibility(View.GONE);
    }

    /**
     * Loads all favourites in an async repository task. The list reaches RecordsCallback through
     * ListForwarder, and the callback then updates this screen.
     */
    public final void loadRecords() {
        TranslationViewModel viewModel = getViewModel();
        final class RecordsCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                ArrayList<FavoriteEntity> list = (ArrayList<FavoriteEntity>) o;
                FavouriteActivity activity = FavouriteActivity.this;
                // records is replaced before the adapter is rebuilt, so updateNativeAdView and
                // later openFavourite calls see the new list.
                activity.records = list;
                FavoriteTranslationAdapter current = activity.adapter;
                if (current != null) {
                    // The flags are read once per load, so a later change to either one does not
                    // rearrange the rows until the next loadRecords.
                    boolean adsRemoved = activity.isAdsRemoved;
                    boolean groupingEnabled = activity.isGroupingEnabled;
                    // Rows are rebuilt from scratch on every load.
                    current.items.clear();
                    if (list != null) {
                        int index = 0;
                        for (FavoriteEntity entity : list) {
                            try {
                                if (!adsRemoved && groupingEnabled) {
                                    // Ad rows go before the third record and then before every fourth one
                                    if (index == 2) {
                                        current.items.add(new FavoriteTranslationAdapter.FavoriteAdItem(null));
                                    } else if (index > 4 && (index - 2) % 4 == 0) {
                                        current.items.add(new FavoriteTranslationAdapter.FavoriteAdItem(null));
                                    }
                                }
                                current.items.add(new FavoriteTranslationAdapter.FavoriteItem(entity));
                            } catch (Exception e) {
                                // A row that cannot be added is skipped
                            }
                            // index counts records, not rows, and still advances when an add
                            // throws, so ad positions stay tied to record numbers.
                            index++;
                        }
                    }
                    // A single full refresh after all rows are added, which also runs when list is
                    // null and the adapter is left empty.
                    current.notifyDataSetChanged();
                }

                // Runs after records is set, so the short-list check uses the new count.
                updateNativeAdView(FavouriteActivity.this);
                ArrayList<FavoriteEntity> records = FavouriteActivity.this.records;
                // The empty-state container shows for a null or empty list and is hidden
                // otherwise.
                if (records != null && records.size() > 0) {
                    RelativeLayout container = (RelativeLayout) FavouriteActivity.this.findCachedViewById(ViewIds.noRecordContainer);
                    if (container != null) {
                        container.setVisibility(View.GONE);
                    }
                } else {
                    RelativeLayout container = (RelativeLayout) FavouriteActivity.this.findCachedViewById(ViewIds.noRecordContainer);
                    if (container != null) {
                        container.setVisibility(View.VISIBLE);
                    }
                }

                return Unit.INSTANCE;
            }

            /**
             * Arity 1 matches the one-argument Function1 contract.
             */
            RecordsCallback() {
                super(1);
            }
        }

        RecordsCallback callback = new RecordsCallback();
        LanguageRepository repository = viewModel.repository;
        ListForwarder forwarder = new ListForwarder(callback);
        if (repository == null) {
            throw null;
        }

        AsyncKt.doAsync(repository, new LoadFavouritesTask(repository, forwarder));
    }

    @Override
    public void onItemClick(View view, int pos) {
        FavoriteTranslationAdapter current = adapter;
        // Entering selection mode afresh resets the count so the toggle below starts from zero; a
        // click while already selecting keeps the count.
        if (current != null && !isSelectionMode) {
            current.selectedCount = 0;
        }

        ((ImageView) findCachedViewById(ViewIds.ivDelete)).setVisibility(View.VISIBLE);
        ((TextView) findCachedViewById(ViewIds.tvCount)).setVisibility(View.VISIBLE);
        isSelectionMode = true;
        current = adapter;
        if (current != null) {
            current.toggleSelection(pos);
        }

        TextView countView = (TextView) findCachedViewById(ViewIds.tvCount);
        StringBuilder builder = new StringBuilder().append('(');
        current = adapter;
        // Shows selectedCount in parentheses, such as "(3)", using the value toggleSelection left.
        countView.setText(builder.append(current != null ? Integer.valueOf(current.selectedCount) : null).append(')').toString());
        ((ImageView) findCachedViewById(ViewIds.ivDelete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                try {
                    FavouriteActivity.deleteSelected(FavouriteActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onItemSelected(final int position, final String recordId) {
        // In selection mode a tap toggles the row and refreshes the count text the same way
        // onItemClick does.
        if (this.isSelectionMode) {
            FavoriteTranslationAdapter current = this.adapter;
            if (current != null) {
                current.toggleSelection(position);
            }

            TextView countView = (TextView) this.findCachedViewById(ViewIds.tvCount);
            StringBuilder builder = new StringBuilder().append('(');
            current = this.adapter;
            countView.setText(builder.append(current != null ? Integer.valueOf(current.selectedCount) : null).append(')').toString());
        } else if (position % 2 == 0) {
            // Every other opened record is preceded by the interstitial ad when one is ready
            InterstitialAd ad = this.interstitialAd;
            // Without an interstitial, or when its isLoaded() check fails, the record opens directly.
            if (ad == null || !ad.isLoaded()) {
                this.openFavourite(recordId);
                return;
            }

            // Even positions such as 0, 2 and 4 reach this point when an interstitial is loaded.
            ad = this.interstitialAd;
            if (ad != null) {
                ad.show();
            }

            ad = this.interstitialAd;
            if (ad != null) {
                // On the ad path the record opens only through this listener's onAdClosed() callback, not
                // directly.
                ad.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        FavouriteActivity.openRecordAfterAd(FavouriteActivity.this, position, recordId);
                    }
                });
            }
        } else {
            // Odd positions such as 1 or 3 open directly, without any ad check.
            this.openFavourite(recordId);
        }
    }

    @Override
    public void onBackPressed() {
        // In selection mode a back press only leaves that mode. It clears every favourite row's
        // flag, redraws the list, resets the count and hides the delete controls, and the activity
        // stays open.
        if (this.isSelectionMode) {
            this.isSelectionMode = false;
            FavoriteTranslationAdapter current = this.adapter;
            if (current != null) {
                for (ItemBinder item : current.items) {
                    if (item instanceof FavoriteTranslationAdapter.FavoriteItem) {
                        ((FavoriteTranslationAdapter.FavoriteItem) item).favoriteTable.setSelected(false);
                    }
                }

                current.notifyDataSetChanged();
            }

            current = this.adapter;
            if (current != null) {
                current.selectedCount = 0;
            }

            ((ImageView) this.findCachedViewById(ViewIds.ivDelete)).setVisibility(View.GONE);
            ((TextView) this.findCachedViewById(ViewIds.tvCount)).setVisibility(View.GONE);
        } else {
            // Outside selection mode a loaded interstitial is shown instead of leaving. When it
            // closes, this method runs again and leaves through super.onBackPressed only if
            // isLoaded() then reports false.
            InterstitialAd ad = this.interstitialAd;
            if (ad != null && ad.isLoaded()) {
                ad = this.interstitialAd;
                if (ad != null) {
                    ad.show();
                }
                ad = this.interstitialAd;
                if (ad != null) {
                    ad.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            FavouriteActivity.this.onBackPressed();
                        }
                    });
                }
            } else {
                // No ad is ready, so the activity closes at once.
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findCachedViewById lookups below depend on the views inflated from this layout.
        this.setContentView(R.layout.frg_history);
        this.setSupportActionBar((Toolbar) this.findCachedViewById(ViewIds.toolbar));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(this.getString(R.string.favorite));
        }

        String interstitialId = this.getString(R.string.interstitial_ad_id);
        InterstitialAd interstitial = null;
        // The new interstitial is also stored in NativeAdLoader's static field, and a load is
        // requested at once. If construction throws, interstitialAd stays null and taps and back
        // presses skip ads.
        try {
            (NativeAdLoader.interstitialAd = new InterstitialAd(this)).setAdUnitId(interstitialId);
            InterstitialAd loaderAd = NativeAdLoader.interstitialAd;
            if (loaderAd != null) {
                loaderAd.loadAd(new AdRequest.Builder().build());
            }
            interstitial = NativeAdLoader.interstitialAd;
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.interstitialAd = interstitial;
        // LiveData delivers values only once the activity is started, so these observers first run
        // after onCreate has finished.
        this.getViewModel().repository.nativeAdEnabled.observe(this, new AdHolder());
        // Flag 0 sets isGroupingEnabled and flag 1 sets isAdsRemoved; see FavouriteObserver.
        this.getViewModel().repository.groupingEnabled.observe(this, new FavouriteObserver<>(0, this));
        this.getViewModel().repository.adsRemoved.observe(this, new FavouriteObserver<>(1, this));
        String nativeAdId = this.getString(R.string.native_ad_id);
        // The adapter is created before loadRecords so the records callback has an adapter to
        // fill.
        this.adapter = new FavoriteTranslationAdapter(this, nativeAdId);
        RecyclerView recycler = (RecyclerView) this.findCachedViewById(ViewIds.rc);
        if (recycler != null) {
            recycler.setItemAnimator(new DefaultItemAnimator());
        }

        recycler = (RecyclerView) this.findCachedViewById(ViewIds.rc);
        if (recycler != null) {
            recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        }

        recycler = (RecyclerView) this.findCachedViewById(ViewIds.rc);
        if (recycler != null) {
            recycler.setAdapter(this.adapter);
        }

        recycler = (RecyclerView) this.findCachedViewById(ViewIds.rc);
        if (recycler != null) {
            recycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        }

        // The list is requested last, only after the RecyclerView is wired to the adapter.
        this.loadRecords();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like the back key, including selection-mode and ad
        // handling; true is returned for every item.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }
        return true;
    }

    /**
     * Observes nativeAdEnabled and requests the native ad; FavouriteNativeAdListener reaches the
     * activity through its activity field.
     */
    public final class AdHolder implements Observer {
        public final FavouriteActivity activity = FavouriteActivity.this;

        @Override
        public void onChanged(Object o) {
            Boolean enabled = (Boolean) o;
            // A request is made only when ads are not removed and the value is true; a false value
            // leaves the slot untouched.
            if (!FavouriteActivity.this.isAdsRemoved) {
                if (enabled) {
                    Activity activity = FavouriteActivity.this;
                    String nativeAdId = activity.getString(R.string.native_ad_id);
                    NativeAdLoader.loadNativeAd(activity, 1, nativeAdId, 0, new FavouriteNativeAdListener(this));
                }
            }
        }
    }

    // Looks views up once and keeps them by id
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            // A null result is stored too, but the lookup above still yields null, so missing
            // views are searched for on every call.
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final TranslationViewModel getViewModel() {
        // The first call builds the view model; later calls return the same instance.
        return (TranslationViewModel) this.viewModelLazy.getValue();
    }
}
