/*
 * Shows a free-trial offer and drives the purchase of the freetrgail subscription through an
 * anjlab BillingProcessor created in onCreate. Once billing is ready, the listener fetches the
 * product details and shows their description as the title. The upgrade button or the title then
 * calls purchaseSubscription, which starts the store's buy flow under request code 32459.
 * onActivityResult matches that code, checks the signed purchase data, caches it and hands it to
 * the processor's event handler, while billingListener, the handler given to the processor,
 * records a freetrgail purchase and closes the screen.
 */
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

import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingCache;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.Security;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.obmetra.all.language.translator.easy.R;

import app.viewmodel.ConversationViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.json.JSONObject;

import timber.log.Timber;

public final class FreeTrailActivity extends AppCompatActivity {

	/**
	 * Cached product details; they stay null until a lookup returns at least one entry.
	 */
	public SkuDetails skuDetails;
	public BillingProcessor billingProcessor;
	public HashMap<Integer, View> viewCache;

	/**
	 * Created without synchronization (LazyThreadSafetyMode.NONE), so it must be read from one
	 * thread only.
	 */
	public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, null, null));

	public final BillingProcessor.IBillingHandler billingListener = new BillingProcessor.IBillingHandler() {
		@Override
		public void onBillingInitialized() {
			// Any failure in the lookup or the title update is only printed, which leaves the
			// title as it was.
			try {
				skuDetails = getSubscriptionDetails();
				updateTitle(skuDetails);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onProductPurchased(String productId, TransactionDetails details) {
			// Only a non-null purchase of freetrgail counts; other product ids are ignored and the
			// screen stays open.
			if (details != null && "freetrgail".equals(productId)) {
				((ConversationViewModel) viewModel.getValue()).repository.isPurchased.setValue(Boolean.TRUE);
				((ConversationViewModel) viewModel.getValue()).repository.preferences.putBoolean("spKeyHsPurchasedAutoDetect", true);
				finish();
			}
		}

		@Override
		public void onPurchaseHistoryRestored() {
		}

		@Override
		public void onBillingError(int errorCode, Throwable error) {
		}
	};

	// Loads the trial subscription details once and caches them
	public final SkuDetails getSubscriptionDetails() {
		// Only a non-null result is cached, so a missing service, a non-zero response, an
		// exception or an empty DETAILS_LIST returns null and the next call queries again.
		if (skuDetails == null) {
			BillingProcessor processor = billingProcessor;
			ArrayList<String> productIds = new ArrayList<>();
			productIds.add("freetrgail");
			ArrayList<SkuDetails> skuDetailsList;
			if (processor.billingService != null && productIds.size() > 0) {
				try {
					Bundle query = new Bundle();
					query.putStringArrayList("ITEM_ID_LIST", productIds);
					Bundle result = processor.billingService.getSkuDetails(3, processor.contextPackageName, "subs", query);
					int responseCode = result.getInt("RESPONSE_CODE");
					if (responseCode == 0) {
						skuDetailsList = new ArrayList<>();
						List<String> detailsList = result.getStringArrayList("DETAILS_LIST");
						if (detailsList != null) {
							for (String details : detailsList) {
								JSONObject object = new JSONObject(details);
								skuDetailsList.add(new SkuDetails(object));
							}
						}
					} else {
						// A non-zero response code goes to the processor's error reporting and is
						// logged with the number of ids asked for, which here is always 1.
						processor.reportBillingError(responseCode, null);
						Log.e("iabv3",
								String.format("Failed to retrieve info for %d products, %d",
										Integer.valueOf(productIds.size()), Integer.valueOf(responseCode)));
						skuDetailsList = null;
					}
				} catch (Exception e) {
					Log.e("iabv3", "Failed to call getSkuDetails", e);
					processor.reportBillingError(112, e);
					skuDetailsList = null;
				}
			} else {
				skuDetailsList = null;
			}
			// With several entries only the first is kept; a DETAILS_LIST of two products, for
			// example, keeps index 0.
			skuDetails = skuDetailsList != null && skuDetailsList.size() > 0 ? skuDetailsList.get(0) : null;
		}
		return skuDetails;
	}

	public final void purchaseSubscription() {
		BillingProcessor processor = billingProcessor;
		// Does nothing until onCreate has built the processor and its billing service is present.
		if (processor != null && processor.billingService != null && !TextUtils.isEmpty("freetrgail") && !TextUtils.isEmpty("subs")) {
			try {
				// The same "subs:freetrgail" string is saved locally and sent as the payload of
				// the buy request.
				processor.savePurchasePayload("subs:freetrgail");
				Bundle bundle = processor.billingService.getBuyIntent(3, processor.contextPackageName, "freetrgail", "subs", "subs:freetrgail");
				if (bundle != null) {
					int responseCode = bundle.getInt("RESPONSE_CODE");
					if (responseCode == 0) {
						PendingIntent buyIntent = (PendingIntent) bundle.getParcelable("BUY_INTENT");
						if (buyIntent != null) {
							// Request code 32459 ties the result back to onActivityResult, which
							// handles only that code.
							startIntentSenderForResult(buyIntent.getIntentSender(), 32459, new Intent(), 0, 0, 0);
						} else {
							processor.reportBillingError(103, null);
						}
					} else if (responseCode == 7) {
						// Already owned: make sure the cached purchases are up to date
						BillingCache productsCache = processor.cachedProducts;
						productsCache.reloadDataIfNeeded();
						if (!productsCache.data.containsKey("freetrgail")) {
							BillingCache subscriptionsCache = processor.cachedSubscriptions;
							subscriptionsCache.reloadDataIfNeeded();
							if (!subscriptionsCache.data.containsKey("freetrgail")) {
								// Asks the store only when neither the products cache nor the
								// subscriptions cache has the id.
								processor.loadOwnedPurchasesFromGoogle();
							}
						}
						TransactionDetails details = processor.getPurchaseTransactionDetails("freetrgail", processor.cachedProducts);
						if (!processor.checkMerchant(details)) {
							Log.i("iabv3", "Invalid or tampered merchant id!");
							processor.reportBillingError(104, null);
						} else if (processor.eventHandler != null) {
							// Falls back to the subscriptions cache when the products cache has no
							// details.
							TransactionDetails purchaseDetails = details == null ? processor.getPurchaseTransactionDetails("freetrgail", processor.cachedSubscriptions) : details;
							processor.eventHandler.onProductPurchased("freetrgail", purchaseDetails);
						}
					} else {
						// Any other response code is replaced by one fixed error code when
						// reported.
						processor.reportBillingError(101, null);
					}
				}
			} catch (Exception e) {
				Log.e("iabv3", "Error in purchase", e);
				processor.reportBillingError(110, e);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		BillingProcessor processor = billingProcessor;
		if (processor != null) {
			boolean handled = false;
			// Only results for request code 32459 with non-null data are handled here, and
			// everything else reaches super. If the processor was never built, the result is
			// dropped without calling super.
			if (requestCode == 32459) {
				if (data == null) {
					Log.e("iabv3", "handleActivityResult: data is null!");
				} else {
					int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
					Log.d("iabv3",
							String.format("resultCode = %d, responseCode = %d", Integer.valueOf(resultCode),
									Integer.valueOf(responseCode)));
					// -1 is Activity.RESULT_OK; a cancelled or failed flow passes the store's
					// response code to error reporting instead.
					if (resultCode == -1 && responseCode == 0) {
						String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
						String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
						try {
							JSONObject purchase = new JSONObject(purchaseData);
							String productId = purchase.getString("productId");
							boolean signatureValid = false;
							try {
								// With no key set, the signature check is skipped and the purchase
								// is accepted; an exception from verification leaves it rejected.
								if (TextUtils.isEmpty(processor.signatureBase64) || Security.verifyPurchase(productId, processor.signatureBase64, purchaseData, dataSignature)) {
									signatureValid = true;
								}
							} catch (Exception ignored) {
							}
							if (signatureValid) {
								String lastPurchase = processor.loadString(processor.getPreferencesBaseKey() + ".purchase.last.v2_6", null);
								// The purchase counts as a subscription when the string stored
								// under the last-purchase key starts with "subs" or the JSON has
								// autoRenewing.
								String purchaseType = (!TextUtils.isEmpty(lastPurchase) && lastPurchase.startsWith("subs")) || purchase.has("autoRenewing")
										? "subs" : "inapp";
								(purchaseType.equals("subs") ? processor.cachedSubscriptions : processor.cachedProducts).put(productId, purchaseData, dataSignature);
								if (processor.eventHandler != null) {
									processor.eventHandler.onProductPurchased(productId, new TransactionDetails(new PurchaseInfo(purchaseData, dataSignature)));
								}
							} else {
								Log.e("iabv3", "Public key signature doesn't match!");
								processor.reportBillingError(102, null);
							}
						} catch (Exception e) {
							Log.e("iabv3", "Error in handleActivityResult", e);
							processor.reportBillingError(110, e);
						}
						// Clears the saved payload after every successful-response result, whether
						// or not parsing and the signature check passed.
						processor.savePurchasePayload(null);
					} else {
						processor.reportBillingError(responseCode, null);
					}
					handled = true;
				}
			}
			if (!handled) {
				super.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	/**
	 * Looks each view up once and keeps it by resource id; a miss stores null, which is looked up
	 * again on the next call.
	 */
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

	/**
	 * Only the upgrade button is null-checked; the title and close image are assumed present in
	 * the layout.
	 */
	public final void setupClickListeners() {

		Button btnUpgradeNow = (Button) findCachedViewById(R.id.btnUpgradeNow);
		if (btnUpgradeNow != null) {
			btnUpgradeNow.setOnClickListener(new ButtonClickListener(0, this));
		}

		((TextView) findCachedViewById(R.id.tvTitle)).setOnClickListener(new ButtonClickListener(1, this));

		((ImageView) findCachedViewById(R.id.closeImg)).setOnClickListener(new ButtonClickListener(2, this));

	}

	public final void updateTitle(SkuDetails subscriptionDetails) {
		try {
			// Without details the title falls back to "TRY 3 DAYS".
			String description = subscriptionDetails != null ? subscriptionDetails.description : "TRY 3 DAYS";
			TextView tvTitle = (TextView) findCachedViewById(R.id.tvTitle);
			tvTitle.setText("" + description);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Timber.tag("Free_trial_onCreate").d("Free trial onCreate");
		try {
			setContentView(R.layout.activity_free_trail);
			setupClickListeners();
			// Built after the layout and listeners, so an exception in those steps is caught below
			// and leaves billingProcessor null; purchases and activity results are then ignored.
			billingProcessor = new BillingProcessor(getApplicationContext(), getResources().getString(R.string.in_app_purchases_key), billingListener);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
