/*
 * Shows the saved translation records in a list, with ad rows placed among them, and lets the user
 * select records and delete them. onCreate wires the toolbar, loads an interstitial, observes
 * three repository states and then starts loadRecords. loadRecords fetches the records on a
 * background task and rebuilds the adapter items in its callback. The fields adsRemoved and
 * adsEnabled are written by HistoryObserver and read during that rebuild and by
 * updateNativeAdView, so ad rows follow the values current at the last load. selectionMode is
 * shared by onItemClick, onItemSelected, onBackPressed and deleteSelectedRecords, and changes what
 * a tap and the back key do.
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

import de.hdodenhof.circleimageview.CircleImageView;

import app.ads.ui.NativeAdLoader;
import callbacks.ItemClickListener;
import app.chat.adapter.TranslationHistoryAdapter;
import app.chat.saved.CenterInsideImageListener;
import app.chat.saved.HistoryNativeAdListener;
import app.chat.saved.HistoryReloadAction;
import app.chat.saved.HistoryResultCallback;
import app.chat.saved.ShowHistoryAdRunnable;
import app.chat.ui.ItemBinder;
import app.sync.DeleteRecordsTask;
import app.sync.LoadRecordsTask;
import app.translate.sync.LanguageRepository;
import app.translate.sync.dao.TranslationRecord;
import app.viewmodel.ListForwarder;
import app.viewmodel.TranslationViewModel;
import app.viewmodel.UnitActionWrapper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AsyncKt;

public final class HistoryActivity extends AppCompatActivity implements ItemClickListener {
    /**
     * LazyThreadSafetyMode.NONE does no locking, so this value is meant to be read from one
     * thread; getViewModel is its only reader in this class.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, null, null));
    public TranslationHistoryAdapter recordAdapter;
    /**
     * Null until the first load callback runs, then the loaded list in reversed order;
     * updateNativeAdView treats null the same as a short list.
     */
    public ArrayList<TranslationRecord> records;
    /**
     * Set by onItemClick and cleared by onBackPressed and deleteSelectedRecords; while true, taps
     * toggle selection instead of opening a record.
     */
    public boolean selectionMode;
    /**
     * Defaults to false and is written by the HistoryObserver with index 1; when true, no native
     * ad is requested or shown.
     */
    public boolean adsRemoved;
    public InterstitialAd interstitialAd;
    /**
     * Created on first use by findCachedView and maps a view id to the view found for it.
     */
    public HashMap viewCache;
    public UnifiedNativeAd nativeAd;
    /**
     * Defaults to true until the HistoryObserver with index 0 writes it; it is only read when ad
     * rows are built in loadRecords.
     */
    public boolean adsEnabled = true;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.frg_history);
        setSupportActionBar((Toolbar) findCachedView(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
        supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(getString(R.string.history));
        }
        // The interstitial is stored in the static NativeAdLoader.interstitialAd and also kept
        // here; if creating or loading it throws, this field stays null, and the rest of the class
        // then takes the paths for "no ad".
        String adUnitId = getString(R.string.interstitial_ad_id);
        InterstitialAd loadedAd = null;
        try {
            NativeAdLoader.interstitialAd = new InterstitialAd(this);
            NativeAdLoader.interstitialAd.setAdUnitId(adUnitId);
            InterstitialAd sharedAd = NativeAdLoader.interstitialAd;
            if (sharedAd != null) {
                sharedAd.loadAd(new AdRequest.Builder().build());
            }
            loadedAd = NativeAdLoader.interstitialAd;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        interstitialAd = loadedAd;
        // Each observer is tied to this activity's lifecycle, so it only gets values while the
        // activity is active.
        getViewModel().repository.nativeAdLoadState.observe(this, new AdHolder());
        getViewModel().repository.adsEnabledState.observe(this, new HistoryObserver<>(0, this));
        getViewModel().repository.adsRemovedState.observe(this, new HistoryObserver<>(1, this));
        String nativeAdId = getString(R.string.native_ad_id);
        // The adapter is built before loadRecords so the callback has items to fill.
        recordAdapter = new TranslationHistoryAdapter(this, nativeAdId);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rc);
        if (recyclerView != null) {
            recyclerView.setAdapter(recordAdapter);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        }
        loadRecords();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow goes through onBackPressed, so it also leaves selection mode or shows the
        // interstitial first.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, including items other than home.
        return true;
    }

    public final TranslationViewModel getViewModel() {
        return (TranslationViewModel) viewModelLazy.getValue();
    }

    /**
     * Runs LoadRecordsTask through doAsync with the callback wrapped in a ListForwarder; the list
     * reaches RecordsLoadedCallback.invoke, which rebuilds the rows and then updates the native ad
     * and the empty-state view.
     */
    public final void loadRecords() {
        TranslationViewModel viewModel = getViewModel();
        final class RecordsLoadedCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                ArrayList list = (ArrayList) o;
                // The list is stored before it is reversed, so records and the adapter rows share
                // the reversed order.
                HistoryActivity.this.records = list;
                if (list != null) {
                    Collections.reverse(list);
                }
                TranslationHistoryAdapter adapter = recordAdapter;
                if (adapter != null) {
                    ArrayList<TranslationRecord> loaded = records;
                    boolean removed = adsRemoved;
                    boolean enabled = adsEnabled;
                    // Every reload rebuilds all rows, so ad rows from the previous load never
                    // remain.
                    adapter.items.clear();
                    if (loaded != null) {
                        int index = 0;
                        for (Object element : loaded) {
                            int next = index + 1;
                            TranslationRecord record = (TranslationRecord) element;
                            try {
                                // Ad rows go before the third record and then before every fourth one after that.
                                if (!removed && enabled) {
                                    // Example: with 7 records and ads allowed, the rows are r0,
                                    // r1, ad, r2, r3, r4, r5, ad, r6, which is 9 rows; ad rows
                                    // shift the adapter positions of the records that follow them.
                                    if (index == 2 || (index > 4 && (index - 2) % 4 == 0)) {
                                        adapter.items.add(new TranslationHistoryAdapter.TranslationAdItem(null));
                                    }
                                }
                                adapter.items.add(new TranslationHistoryAdapter.TranslationItem(record));
                            } catch (Exception ex) {
                                // A row that cannot be added is skipped.
                            }
                            // The index advances even when a row was skipped, so ad spacing counts
                            // records, not rows actually added.
                            index = next;
                        }
                    }
                    // The whole list is replaced, so a full refresh is used instead of item-level
                    // notifications.
                    adapter.notifyDataSetChanged();
                }
                // Called after records is set, because the choice to show the native ad depends on
                // the record count.
                updateNativeAdView(HistoryActivity.this);
                ArrayList<TranslationRecord> current = records;
                RelativeLayout noRecordContainer = (RelativeLayout) findCachedView(R.id.noRecordContainer);
                // A null or empty list shows the no-record view; any record hides it.
                if (current != null && current.size() > 0) {
                    if (noRecordContainer != null) {
                        noRecordContainer.setVisibility(View.GONE);
                    }
                } else {
                    if (noRecordContainer != null) {
                        noRecordContainer.setVisibility(View.VISIBLE);
                    }
                }
                return Unit.INSTANCE;
            }

            RecordsLoadedCallback() {
                // The arity 1 passed to Lambda matches the one-argument Function1.invoke.
                super(1);
            }
        }
        RecordsLoadedCallback callback = new RecordsLoadedCallback();
        LanguageRepository repository = viewModel.repository;
        ListForwarder forwarder = new ListForwarder(callback);
        AsyncKt.doAsync(repository, new LoadRecordsTask(repository, forwarder));
    }

    @Override
    public void onItemClick(View view, int position) {
        TranslationHistoryAdapter translationHistoryAdapter = recordAdapter;
        // Only the first tap that enters selection mode resets the count; later taps keep adding
        // to it.
        if (translationHistoryAdapter != null && !selectionMode) {
            translationHistoryAdapter.selectedCount = 0;
        }
        ImageView imageView = (ImageView) findCachedView(R.id.ivDelete);
        imageView.setVisibility(View.VISIBLE);
        TextView textView = (TextView) findCachedView(R.id.tvCount);
        textView.setVisibility(View.VISIBLE);
        selectionMode = true;
        translationHistoryAdapter = recordAdapter;
        if (translationHistoryAdapter != null) {
            // The count shown below is read from the adapter after the toggle.
            translationHistoryAdapter.toggleSelection(position);
        }
        textView = (TextView) findCachedView(R.id.tvCount);
        StringBuilder countText = new StringBuilder();
        countText.append('(');
        translationHistoryAdapter = recordAdapter;
        // Example: 3 selected shows "(3)"; if there is no adapter, StringBuilder appends "null"
        // and the text is "(null)".
        countText.append(translationHistoryAdapter != null ? Integer.valueOf(translationHistoryAdapter.selectedCount) : null);
        countText.append(')');
        textView.setText(countText.toString());
        ((ImageView) findCachedView(R.id.ivDelete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                try {
                    // Any exception raised while deleting is printed and the tap is otherwise
                    // ignored.
                    HistoryActivity.deleteSelectedRecords(HistoryActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onItemSelected(int position, String recordId) {
        // In selection mode a tap only toggles the row and refreshes the "(n)" count; no record is
        // opened.
        if (selectionMode) {
            TranslationHistoryAdapter translationHistoryAdapter = recordAdapter;
            if (translationHistoryAdapter != null) {
                translationHistoryAdapter.toggleSelection(position);
            }
            TextView textView = (TextView) findCachedView(R.id.tvCount);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append('(');
            translationHistoryAdapter = recordAdapter;
            stringBuilder.append(translationHistoryAdapter != null ? Integer.valueOf(translationHistoryAdapter.selectedCount) : null);
            stringBuilder.append(')');
            textView.setText(stringBuilder.toString());
        } else if ((position % 2) != 0) {
            getViewModel().loadDetail(recordId, new HistoryResultCallback(this));
        } else if (interstitialAd == null || !interstitialAd.isLoaded()) {
            getViewModel().loadDetail(recordId, new HistoryResultCallback(this));
        } else {
            // The record is opened once the interstitial is closed.
            if (interstitialAd != null) {
                interstitialAd.show();
            }
            if (interstitialAd != null) {
                // This listener replaces any earlier one on the shared interstitial, including the
                // one set by onBackPressed.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        openRecordAfterAd(HistoryActivity.this, position, recordId);
                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving selection mode unchecks every record row, skips ad rows, resets the count and
        // hides the delete and count views; the activity stays open.
        if (selectionMode) {
            selectionMode = false;
            TranslationHistoryAdapter translationHistoryAdapter = recordAdapter;
            if (translationHistoryAdapter != null) {
                for (ItemBinder anItem : translationHistoryAdapter.items) {
                    if (anItem instanceof TranslationHistoryAdapter.TranslationItem) {
                        ((TranslationHistoryAdapter.TranslationItem) anItem).translationTable.isChecked = false;
                    }
                }
                translationHistoryAdapter.notifyDataSetChanged();
            }
            translationHistoryAdapter = recordAdapter;
            if (translationHistoryAdapter != null) {
                translationHistoryAdapter.selectedCount = 0;
            }
            ImageView imageView = (ImageView) findCachedView(R.id.ivDelete);
            imageView.setVisibility(View.GONE);
            TextView textView = (TextView) findCachedView(R.id.tvCount);
            textView.setVisibility(View.GONE);
        } else if (interstitialAd != null && interstitialAd.isLoaded()) {
            if (interstitialAd != null) {
                interstitialAd.show();
            }
            if (interstitialAd != null) {
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        HistoryActivity.this.onBackPressed();
                    }
                });
            }
        } else {
            // Only reached when not in selection mode and no loaded interstitial is held.
            super.onBackPressed();
        }
    }

    public static final void deleteSelectedRecords(HistoryActivity activity) {
        // Mode and count are reset before the checked rows are collected; the rows keep their
        // isChecked flags until the list is rebuilt.
        activity.recordAdapter.selectedCount = 0;
        activity.selectionMode = false;
        TranslationViewModel viewModel = activity.getViewModel();
        ArrayList<TranslationRecord> selected = new ArrayList<>();
        // Only TranslationItem rows carry records; ad rows are skipped by the instanceof check.
        for (ItemBinder item : activity.recordAdapter.items) {
            if (item instanceof TranslationHistoryAdapter.TranslationItem) {
                TranslationRecord record = ((TranslationHistoryAdapter.TranslationItem) item).translationTable;
                if (record.isChecked) {
                    selected.add(record);
                }
            }
        }
        HistoryReloadAction reloadAction = new HistoryReloadAction(activity);
        LanguageRepository repository = viewModel.repository;
        UnitActionWrapper callback = new UnitActionWrapper(reloadAction);
        // The delete runs on a background task with HistoryReloadAction, wrapped in a
        // UnitActionWrapper, passed as its callback. The lines below run without waiting for it.
        AsyncKt.doAsync(repository, new DeleteRecordsTask(repository, selected, callback));
        // The views are hidden at once even if nothing was selected; an empty selection still
        // starts the task with an empty list and shows the message.
        activity.findCachedView(R.id.ivDelete).setVisibility(View.GONE);
        activity.findCachedView(R.id.tvCount).setVisibility(View.GONE);
        RecyclerView recyclerView = (RecyclerView) activity.findCachedView(R.id.rc);
        String message = activity.getString(R.string.item_deleted);
        try {
            if (recyclerView != null && message != null) {
                Snackbar snackbar = Snackbar.make(recyclerView, message, Snackbar.LENGTH_LONG);
                snackbar.setAction("ok", null);
                snackbar.show();
            }
        } catch (Exception ex) {
            // The confirmation is optional; the records are deleted either way.
        }
    }

    /**
     * Only looks up the record by recordId and hands it to HistoryResultCallback, the same path used
     * when no ad is shown. Nothing is deleted here.
     */
    public static final void openRecordAfterAd(HistoryActivity activity, int position, String recordId) {
        activity.getViewModel().loadDetail(recordId, new HistoryResultCallback(activity));
    }

    public static final void updateNativeAdView(HistoryActivity activity) {
        // The native ad is only shown while ads are allowed and the list is short.
        if (!activity.adsRemoved) {
            ArrayList<TranslationRecord> records = activity.records;
            if (records == null || records.size() <= 2) {
                UnifiedNativeAd nativeAd = activity.nativeAd;
                if (nativeAd != null) {
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.findCachedView(R.id.nativeAdview);
                    TextView titleView = (TextView) adView.findViewById(R.id.tvAdTitle);
                    titleView.setText(nativeAd.getHeadline());
                    adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                    // CenterInsideImageListener is told about changes to the media view's
                    // children.
                    adView.getMediaView().setOnHierarchyChangeListener(new CenterInsideImageListener());
                    ImageView iconView = (CircleImageView) adView.findViewById(R.id.ivAdIcon);
                    if (nativeAd.getIcon() == null) {
                        iconView.setVisibility(View.GONE);
                    } else {
                        iconView.setVisibility(View.VISIBLE);
                        NativeAd.Image icon = nativeAd.getIcon();
                        iconView.setImageDrawable(icon.getDrawable());
                    }
                    // The body view is looked up through the activity's cache, not through adView.
                    TextView bodyView = (TextView) activity.findCachedView(R.id.tvAdBody);
                    if (nativeAd.getBody() != null) {
                        bodyView.setText(nativeAd.getBody());
                    } else {
                        // A missing body hides its view; a body that is present sets only the text
                        // and does not change the visibility.
                        bodyView.setVisibility(View.GONE);
                    }
                    Button callToActionButton = (Button) adView.findViewById(R.id.btnAdCallToAction);
                    if (nativeAd.getCallToAction() == null) {
                        callToActionButton.setVisibility(View.GONE);
                    } else {
                        callToActionButton.setVisibility(View.VISIBLE);
                        callToActionButton.setText(nativeAd.getCallToAction());
                        adView.setCallToActionView(callToActionButton);
                    }
                    ((UnifiedNativeAdView) activity.findCachedView(R.id.nativeAdview)).setNativeAd(nativeAd);
                    // new Handler() uses the looper of the calling thread; ShowHistoryAdRunnable
                    // runs 300 ms later.
                    new Handler().postDelayed(new ShowHistoryAdRunnable(activity), 300L);
                }
                return;
            }
        }
        // Reached when ads are removed or the list has more than 2 records; UnifiedNativeAdView is
        // a FrameLayout, so the cast fits the variable.
        FrameLayout layout = (UnifiedNativeAdView) activity.findCachedView(R.id.nativeAdview);
        if (layout != null) {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Observes nativeAdLoadState and requests the native ad; HistoryNativeAdListener reaches the
     * activity through its activity field.
     */
    public final class AdHolder implements Observer {
        public final HistoryActivity activity = HistoryActivity.this;

        @Override
        public void onChanged(Object t) {
            Boolean bool = (Boolean) t;
            if (!adsRemoved) {
                // A false value or removed ads leave this call doing nothing; only a true value
                // while ads are allowed starts a request.
                if (bool) {
                    Activity historyActivity = HistoryActivity.this;
                    String string = historyActivity.getString(R.string.native_ad_id);
                    // The request reuses the same native ad id that was given to the adapter; the
                    // listener receives this holder.
                    NativeAdLoader.loadNativeAd(historyActivity, 1, string, 0, new HistoryNativeAdListener(this));
                }
            }
        }
    }

    public View findCachedView(int id) {
        // Example: the first call for R.id.rc runs findViewById and stores the result, and later
        // calls return the stored view. A null result is stored too, so a missing view is looked
        // up again on each call.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            // Cached views stay valid because setContentView is called only once, in onCreate.
            viewCache.put(id, view);
        }
        return view;
    }
}
