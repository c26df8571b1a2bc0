package com.obmetra.all.language.translator.easy.view.activity;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmetra.all.language.translator.easy.R;

import app.viewmodel.ConversationViewModel;

import h.c.a.a.a.c;
import h.c.a.a.a.g_2;
import h.c.a.a.a.h_2;
import h.d.b.b.i.a.ul1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import k.b.k.j_2;
import k.x.w;

import org.json.JSONObject;

import p.d;
import p.e;

public final class FreeTrailActivity extends j_2 {

	public g_2 skuDetails;
	public c billingProcessor;
	public HashMap<Integer, View> viewCache;

	public final d viewModel = ul1.W0(e.NONE, new ViewModelInitializer(this, null, null));

	public final c.c_2 billingListener = new c.c_2() {
		@Override
		public void c() {
			try {
				skuDetails = getSubscriptionDetails();
				updateTitle(skuDetails);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void d(String productId, h_2 details) {
			if (details != null && "freetrgail".equals(productId)) {
				((ConversationViewModel) viewModel.getValue()).repository.isPurchased.j(Boolean.TRUE);
				((ConversationViewModel) viewModel.getValue()).repository.preferences.putBoolean("spKeyHsPurchasedAutoDetect", true);
				finish();
			}
		}

		@Override
		public void a() {
		}

		@Override
		public void b(int errorCode, Throwable error) {
		}
	};

	// Loads the trial subscription details once and caches them
	public final g_2 getSubscriptionDetails() {
		if (skuDetails == null) {
			c processor = billingProcessor;
			ArrayList<String> productIds = new ArrayList<>();
			productIds.add("freetrgail");
			ArrayList<g_2> skuDetailsList;
			if (processor.b != null && productIds.size() > 0) {
				try {
					Bundle query = new Bundle();
					query.putStringArrayList("ITEM_ID_LIST", productIds);
					Bundle result = processor.b.c7(3, processor.c_3, "subs", query);
					int responseCode = result.getInt("RESPONSE_CODE");
					if (responseCode == 0) {
						skuDetailsList = new ArrayList<>();
						List<String> detailsList = result.getStringArrayList("DETAILS_LIST");
						if (detailsList != null) {
							for (String details : detailsList) {
								JSONObject object = new JSONObject(details);
								skuDetailsList.add(new g_2(object));
							}
						}
					} else {
						processor.k(responseCode, null);
						Log.e("iabv3",
								String.format("Failed to retrieve info for %d products, %d",
										Integer.valueOf(productIds.size()), Integer.valueOf(responseCode)));
						skuDetailsList = null;
					}
				} catch (Exception e) {
					Log.e("iabv3", "Failed to call getSkuDetails", e);
					processor.k(112, e);
					skuDetailsList = null;
				}
			} else {
				skuDetailsList = null;
			}
			skuDetails = skuDetailsList != null && skuDetailsList.size() > 0 ? skuDetailsList.get(0) : null;
		}
		return skuDetails;
	}

	public final void purchaseSubscription() {
		c processor = billingProcessor;
		if (processor != null && processor.b != null && !TextUtils.isEmpty("freetrgail") && !TextUtils.isEmpty("subs")) {
			try {
				processor.l("subs:freetrgail");
				Bundle bundle = processor.b.n5(3, processor.c_3, "freetrgail", "subs", "subs:freetrgail");
				if (bundle != null) {
					int responseCode = bundle.getInt("RESPONSE_CODE");
					if (responseCode == 0) {
						PendingIntent buyIntent = (PendingIntent) bundle.getParcelable("BUY_INTENT");
						if (buyIntent != null) {
							startIntentSenderForResult(buyIntent.getIntentSender(), 32459, new Intent(), 0, 0, 0);
						} else {
							processor.k(103, null);
						}
					} else if (responseCode == 7) {
						// Already owned: make sure the cached purchases are up to date
						h.c.a.a.a.b productsCache = processor.e;
						productsCache.j();
						if (!productsCache.b.containsKey("freetrgail")) {
							h.c.a.a.a.b subscriptionsCache = processor.f;
							subscriptionsCache.j();
							if (!subscriptionsCache.b.containsKey("freetrgail")) {
								processor.i();
							}
						}
						h_2 details = processor.h("freetrgail", processor.e);
						if (!processor.g(details)) {
							Log.i("iabv3", "Invalid or tampered merchant id!");
							processor.k(104, null);
						} else if (processor.g != null) {
							h_2 purchaseDetails = details == null ? processor.h("freetrgail", processor.f) : details;
							processor.g.d("freetrgail", purchaseDetails);
						}
					} else {
						processor.k(101, null);
					}
				}
			} catch (Exception e) {
				Log.e("iabv3", "Error in purchase", e);
				processor.k(110, e);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		c processor = billingProcessor;
		if (processor != null) {
			boolean handled = false;
			if (requestCode == 32459) {
				if (data == null) {
					Log.e("iabv3", "handleActivityResult: data is null!");
				} else {
					int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
					Log.d("iabv3",
							String.format("resultCode = %d, responseCode = %d", Integer.valueOf(resultCode),
									Integer.valueOf(responseCode)));
					if (resultCode == -1 && responseCode == 0) {
						String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
						String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
						try {
							JSONObject purchase = new JSONObject(purchaseData);
							String productId = purchase.getString("productId");
							boolean signatureValid = false;
							try {
								if (TextUtils.isEmpty(processor.d) || w.c0(productId, processor.d, purchaseData, dataSignature)) {
									signatureValid = true;
								}
							} catch (Exception ignored) {
							}
							if (signatureValid) {
								String lastPurchase = processor.c(processor.b() + ".purchase.last.v2_6", null);
								String purchaseType = (!TextUtils.isEmpty(lastPurchase) && lastPurchase.startsWith("subs")) || purchase.has("autoRenewing")
										? "subs" : "inapp";
								(purchaseType.equals("subs") ? processor.f : processor.e).i(productId, purchaseData, dataSignature);
								if (processor.g != null) {
									processor.g.d(productId, new h_2(new h.c.a.a.a.e(purchaseData, dataSignature)));
								}
							} else {
								Log.e("iabv3", "Public key signature doesn't match!");
								processor.k(102, null);
							}
						} catch (Exception e) {
							Log.e("iabv3", "Error in handleActivityResult", e);
							processor.k(110, e);
						}
						processor.l(null);
					} else {
						processor.k(responseCode, null);
					}
					handled = true;
				}
			}
			if (!handled) {
				super.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	public View findCachedViewById(int resId) {
		if (viewCache == null)
			viewCache = new HashMap<>();
		View view = viewCache.get(resId);
		if (view == null) {
			view = findViewById(resId);
			viewCache.put(resId, view);
		}
		return view;
	}

	public final void setupClickListeners() {

		Button btnUpgradeNow = (Button) findCachedViewById(R.id.btnUpgradeNow);
		if (btnUpgradeNow != null) {
			btnUpgradeNow.setOnClickListener(new ButtonClickListener(0, this));
		}

		((TextView) findCachedViewById(R.id.tvTitle)).setOnClickListener(new ButtonClickListener(1, this));

		((ImageView) findCachedViewById(R.id.closeImg)).setOnClickListener(new ButtonClickListener(2, this));

	}

	public final void updateTitle(g_2 subscriptionDetails) {
		try {
			String description = subscriptionDetails != null ? subscriptionDetails.g : "TRY 3 DAYS";
			TextView tvTitle = (TextView) findCachedViewById(R.id.tvTitle);
			tvTitle.setText("" + description);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		u.a.a.b("Free_trial_onCreate").d("Free trial onCreate");
		try {
			setContentView(R.layout.activity_free_trail);
			setupClickListeners();
			billingProcessor = new c(getApplicationContext(), getResources().getString(R.string.in_app_purchases_key), billingListener);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
