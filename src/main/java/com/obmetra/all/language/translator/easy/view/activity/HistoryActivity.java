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

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.snackbar.Snackbar;
import com.obmetra.all.language.translator.easy.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ads.ui.NativeAdLoader;
import callbacks.ItemClickListener;
import app.chat.adapter.TranslationHistoryAdapter;
import app.chat.saved.HistoryImageScaleListener;
import app.chat.saved.HistoryNativeAdListener;
import app.chat.saved.HistoryReloadAction;
import app.chat.saved.HistoryResultCallback;
import app.chat.saved.ShowHistoryAdRunnable;
import app.model.ListItem;
import app.sync.DeleteRecordsTask;
import app.sync.LoadRecordsTask;
import app.sync.TranslationRepository;
import app.translate.sync.dao.TranslationRecord;
import app.viewmodel.RecordListForwarder;
import app.viewmodel.TranslationViewModel;
import app.viewmodel.UnitActionWrapper;
import h.d.b.b.a.c;
import h.d.b.b.a.k_2;
import h.d.b.b.i.a.n2;
import h.d.b.b.i.a.o4;
import h.d.b.b.i.a.ul1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import k.b.k.j_2;
import k.q.r_2;

import p.d;
import p.e;
import p.m_2;
import p.r.c.i;

/**
 * History screen: lists saved translation records with ad rows mixed in, supports multi-select
 * deletion, and may show the ad held in interstitialAd before opening a record or going back.
 */
public final class HistoryActivity extends j_2 implements ItemClickListener {
    public final d viewModel$delegate = ul1.W0(e.NONE, new ViewModelInitializer(this, null, null));
    public TranslationHistoryAdapter recordAdapter;
    public ArrayList<TranslationRecord> records;
    public boolean selectionMode;
    public boolean adsRemoved;
    public k_2 interstitialAd;
    public HashMap _$_findViewCache;
    public h.d.b.b.a.t.j_2 nativeAd;
    public boolean adsEnabled = true;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.frg_history);
        z((Toolbar) _$_findCachedViewById(R.id.toolbar));
        k.b.k.a supportActionBar = w();
        if (supportActionBar != null) {
            supportActionBar.m(true);
        }
        k.b.k.a supportActionBar2 = w();
        if (supportActionBar2 != null) {
            supportActionBar2.q(true);
        }
        k.b.k.a supportActionBar3 = w();
        if (supportActionBar3 != null) {
            supportActionBar3.s(getString(R.string.history));
        }
        // Every onCreate replaces the static NativeAdLoader.interstitialAd. If anything here
        // throws, the field stays null, and the screen then opens records and goes back without
        // showing it.
        String string = getString(R.string.interstitial_ad_id);
        k_2 loadedAd = null;
        try {
            NativeAdLoader.interstitialAd = new k_2(this);
            NativeAdLoader.interstitialAd.d(string);
            k_2 sharedAd = NativeAdLoader.interstitialAd;
            if (sharedAd != null) {
                sharedAd.b(new h.d.b.b.a.e.a().a());
            }
            loadedAd = NativeAdLoader.interstitialAd;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        interstitialAd = loadedAd;
        // A native ad is requested only when the state reports true and ads are not removed. A
        // later false does not clear an ad that is already loaded.
        getViewModel().repository.nativeAdLoadState.e(this, new r_2() {
            @Override
            public void a(Object t) {
                Boolean bool = (Boolean) t;
                if (!adsRemoved) {
                    if (bool) {
                        Activity historyActivity = HistoryActivity.this;
                        String string = historyActivity.getString(R.string.native_ad_id);
                        NativeAdLoader.loadNativeAd(historyActivity, 1, string, 0, new HistoryNativeAdListener(this));
                    }
                }
            }
        });
        // loadRecords reads these flags when it rebuilds the rows, so a change only affects ad
        // rows on the next load.
        getViewModel().repository.adsEnabledState.e(this, new IndexedObserver<>(0, this));
        getViewModel().repository.adsRemovedState.e(this, new IndexedObserver<>(1, this));
        String string2 = getString(R.string.native_ad_id);
        recordAdapter = new TranslationHistoryAdapter(this, string2);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rc);
        if (recyclerView != null) {
            recyclerView.setAdapter(recordAdapter);
            recyclerView.setItemAnimator(new k.t.d.k_2());
            // Vertical and not reversed. The display order comes from the in-place reversal in
            // loadRecords.
            recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
            recyclerView.addItemDecoration(new k.t.d.l_2(this, 1));
        }
        loadRecords();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Every menu item is consumed. The home button goes through onBackPressed, so it also
        // leaves selection mode first.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    public final TranslationViewModel getViewModel() {
        return (TranslationViewModel) viewModel$delegate.getValue();
    }

    /**
     * Asks the repository for all records and rebuilds the adapter rows in the callback. Each run
     * clears and refills items.
     */
    public final void loadRecords() {
        TranslationViewModel viewModel = getViewModel();
        final class RecordsLoadedCallback extends i implements p.r.b.l_2 {
            @Override
            public Object n(Object o) {
                ArrayList list = (ArrayList) o;
                // records holds the same list object, reversed in place. A null list leaves the
                // adapter empty and shows noRecordContainer.
                HistoryActivity.this.records = list;
                if (list != null) {
                    Collections.reverse(list);
                }
                TranslationHistoryAdapter adapter = recordAdapter;
                if (adapter != null) {
                    ArrayList<TranslationRecord> loaded = records;
                    // Both flags are read once, so every row of one load uses the same ad
                    // settings.
                    boolean removed = adsRemoved;
                    boolean enabled = adsEnabled;
                    adapter.items.clear();
                    if (loaded != null) {
                        int index = 0;
                        for (Object element : loaded) {
                            int next = index + 1;
                            TranslationRecord record = (TranslationRecord) element;
                            try {
                                // Ad rows go before the third record and then before every fourth one after that.
                                if (!removed && enabled) {
                                    // For 7 records the rows are r0 r1 ad r2 r3 r4 r5 ad r6, nine
                                    // rows in all. Adapter positions run ahead of record indices
                                    // once an ad row is inserted.
                                    if (index == 2 || (index > 4 && (index - 2) % 4 == 0)) {
                                        adapter.items.add(new TranslationHistoryAdapter.TranslationAdItem(null));
                                    }
                                }
                                adapter.items.add(new TranslationHistoryAdapter.TranslationItem(record));
                            } catch (Exception ex) {
                                // A row that cannot be added is skipped.
                            }
                            index = next;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                // Runs after the rows are set, so the top native ad check sees the final size of
                // records.
                updateNativeAdView(HistoryActivity.this);
                ArrayList<TranslationRecord> current = records;
                RelativeLayout noRecordContainer = (RelativeLayout) _$_findCachedViewById(R.id.noRecordContainer);
                if (current != null && current.size() > 0) {
                    if (noRecordContainer != null) {
                        noRecordContainer.setVisibility(View.GONE);
                    }
                } else {
                    if (noRecordContainer != null) {
                        noRecordContainer.setVisibility(View.VISIBLE);
                    }
                }
                return m_2.a;
            }

            RecordsLoadedCallback() {
                super(1);
            }
        }
        RecordsLoadedCallback callback = new RecordsLoadedCallback();
        TranslationRepository repository = viewModel.repository;
        RecordListForwarder forwarder = new RecordListForwarder(callback);
        s.a.a.b.a(repository, null, new LoadRecordsTask(repository, forwarder), 1);
    }

    @Override
    public void onItemClick(View view, int i) {
        TranslationHistoryAdapter translationHistoryAdapter = recordAdapter;
        if (translationHistoryAdapter != null) {
            translationHistoryAdapter.selectedCount = 0;
        }
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.ivDelete);
        imageView.setVisibility(View.VISIBLE);
        TextView textView = (TextView) _$_findCachedViewById(R.id.tvCount);
        textView.setVisibility(View.VISIBLE);
        selectionMode = true;
        TranslationHistoryAdapter translationHistoryAdapter2 = recordAdapter;
        if (translationHistoryAdapter2 != null) {
            translationHistoryAdapter2.toggleSelection(i);
        }
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.tvCount);
        StringBuilder countText = new StringBuilder();
        countText.append('(');
        TranslationHistoryAdapter translationHistoryAdapter3 = recordAdapter;
        // Three selected shows as "(3)". With no adapter the label reads "(null)".
        countText.append(translationHistoryAdapter3 != null ? Integer.valueOf(translationHistoryAdapter3.selectedCount) : null);
        countText.append(')');
        textView2.setText(countText.toString());
        ((ImageView) _$_findCachedViewById(R.id.ivDelete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                try {
                    HistoryActivity.deleteSelectedRecords(HistoryActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onItemSelected(int i, String str) {
        if (selectionMode) {
            TranslationHistoryAdapter translationHistoryAdapter = recordAdapter;
            if (translationHistoryAdapter != null) {
                translationHistoryAdapter.toggleSelection(i);
            }
            TextView textView = (TextView) _$_findCachedViewById(R.id.tvCount);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append('(');
            TranslationHistoryAdapter translationHistoryAdapter2 = recordAdapter;
            stringBuilder.append(translationHistoryAdapter2 != null ? Integer.valueOf(translationHistoryAdapter2.selectedCount) : null);
            stringBuilder.append(')');
            textView.setText(stringBuilder.toString());
        } else if ((i % 2) != 0) {
            getViewModel().getTranslationRecordById(str, new HistoryResultCallback(this));
        } else if (interstitialAd == null || !interstitialAd.a()) {
            getViewModel().getTranslationRecordById(str, new HistoryResultCallback(this));
        } else {
            // The record is opened once the interstitial is closed.
            if (interstitialAd != null) {
                interstitialAd.f();
            }
            if (interstitialAd != null) {
                interstitialAd.c(new c() {
                    @Override
                    public void b() {
                        deleteRecordAfterAd(HistoryActivity.this, i, str);
                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only leaves selection mode. It clears the checked flag on every
        // record row, skips ad rows, resets the count and hides the delete and count views.
        if (selectionMode) {
            selectionMode = false;
            TranslationHistoryAdapter translationHistoryAdapter = recordAdapter;
            if (translationHistoryAdapter != null) {
                for (ListItem anItem : translationHistoryAdapter.items) {
                    if (anItem instanceof TranslationHistoryAdapter.TranslationItem) {
                        ((TranslationHistoryAdapter.TranslationItem) anItem).translation.checked = false;
                    }
                }
                translationHistoryAdapter.notifyDataSetChanged();
            }
            TranslationHistoryAdapter translationHistoryAdapter2 = recordAdapter;
            if (translationHistoryAdapter2 != null) {
                translationHistoryAdapter2.selectedCount = 0;
            }
            ImageView imageView = (ImageView) _$_findCachedViewById(R.id.ivDelete);
            imageView.setVisibility(View.GONE);
            TextView textView = (TextView) _$_findCachedViewById(R.id.tvCount);
            textView.setVisibility(View.GONE);
        } else if (interstitialAd != null && interstitialAd.a()) {
            if (interstitialAd != null) {
                interstitialAd.f();
            }
            if (interstitialAd != null) {
                interstitialAd.c(new c() {
                    @Override
                    public void b() {
                        HistoryActivity.this.onBackPressed();
                    }
                });
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Collects checked records from record rows only and deletes them through the repository. It
     * also runs when nothing is checked, passing an empty list.
     */
    public static final void deleteSelectedRecords(HistoryActivity activity) {
        activity.recordAdapter.selectedCount = 0;
        activity.selectionMode = false;
        TranslationViewModel viewModel = activity.getViewModel();
        ArrayList<TranslationRecord> selected = new ArrayList<>();
        for (ListItem item : activity.recordAdapter.items) {
            if (item instanceof TranslationHistoryAdapter.TranslationItem) {
                TranslationRecord record = ((TranslationHistoryAdapter.TranslationItem) item).translation;
                if (record.checked) {
                    selected.add(record);
                }
            }
        }
        HistoryReloadAction reloadAction = new HistoryReloadAction(activity);
        TranslationRepository repository = viewModel.repository;
        UnitActionWrapper callback = new UnitActionWrapper(reloadAction);
        // The snackbar below appears right after the task is scheduled, not after the delete
        // finishes. HistoryReloadAction reaches the task only through UnitActionWrapper.
        s.a.a.b.a(repository, null, new DeleteRecordsTask(repository, selected, callback), 1);
        RecyclerView recyclerView = (RecyclerView) activity._$_findCachedViewById(R.id.rc);
        String message = activity.getString(R.string.item_deleted);
        try {
            if (recyclerView != null && message != null) {
                // Duration 0 is Snackbar.LENGTH_LONG.
                Snackbar snackbar = Snackbar.make(recyclerView, message, 0);
                snackbar.setAction("ok", null);
                snackbar.show();
            }
        } catch (Exception ex) {
            // The confirmation is optional; the records are deleted either way.
        }
    }

    /**
     * Only looks up the record by str and hands it to HistoryResultCallback, the same path used
     * when no ad is shown. Nothing is deleted here.
     */
    public static final void deleteRecordAfterAd(HistoryActivity activity, int i, String str) {
        activity.getViewModel().getTranslationRecordById(str, new HistoryResultCallback(activity));
    }

    public static final void updateNativeAdView(HistoryActivity activity) {
        // The native ad is only shown while ads are allowed and the list is short.
        if (!activity.adsRemoved) {
            ArrayList<TranslationRecord> records = activity.records;
            // Short means records is null or holds at most 2 entries. From 3 records on, the first
            // inline ad row exists at index 2, and this view is hidden instead.
            if (records == null || records.size() <= 2) {
                h.d.b.b.a.t.j_2 nativeAd = activity.nativeAd;
                // With no native ad loaded yet, the view's visibility is left unchanged.
                if (nativeAd != null) {
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) activity._$_findCachedViewById(R.id.nativeAdview);
                    TextView titleView = (TextView) adView.findViewById(R.id.tvAdTitle);
                    titleView.setText(nativeAd.c());
                    adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                    adView.getMediaView().setOnHierarchyChangeListener(new HistoryImageScaleListener());
                    o4 adDetails = (o4) nativeAd;
                    ImageView iconView = (CircleImageView) adView.findViewById(R.id.ivAdIcon);
                    if (adDetails.c == null) {
                        iconView.setVisibility(View.GONE);
                    } else {
                        iconView.setVisibility(View.VISIBLE);
                        n2 icon = adDetails.c;
                        iconView.setImageDrawable(icon.b_3);
                    }
                    TextView bodyView = (TextView) activity._$_findCachedViewById(R.id.tvAdBody);
                    if (nativeAd.a() != null) {
                        bodyView.setText(nativeAd.a());
                    } else {
                        bodyView.setVisibility(View.GONE);
                    }
                    Button callToActionButton = (Button) adView.findViewById(R.id.btnAdCallToAction);
                    if (nativeAd.b() == null) {
                        callToActionButton.setVisibility(View.GONE);
                    } else {
                        callToActionButton.setVisibility(View.VISIBLE);
                        callToActionButton.setText(nativeAd.b());
                        adView.setCallToActionView(callToActionButton);
                    }
                    ((UnifiedNativeAdView) activity._$_findCachedViewById(R.id.nativeAdview)).setNativeAd(nativeAd);
                    // Posted 300 ms later on a Handler bound to the calling thread's Looper.
                    new Handler().postDelayed(new ShowHistoryAdRunnable(activity), 300L);
                }
                return;
            }
        }
        FrameLayout layout = (UnifiedNativeAdView) activity._$_findCachedViewById(R.id.nativeAdview);
        if (layout != null) {
            layout.setVisibility(View.GONE);
        }
    }

    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        // A miss is stored as null and reads back as null, so views that are absent are searched
        // again on every call.
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
}
