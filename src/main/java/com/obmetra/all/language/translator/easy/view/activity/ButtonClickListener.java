/*
 * Routes clicks on the free-trial screen to its activity by a fixed action code: codes 0 and 1 log
 * the upgrade tap and start the subscription purchase, and code 2 closes the screen.
 */
package com.obmetra.all.language.translator.easy.view.activity;

import android.view.View;

import timber.log.Timber;

public final class ButtonClickListener implements View.OnClickListener {
   public final int action;
   public final FreeTrailActivity activity;

   @Override
   public final void onClick(View view) {
      switch(this.action) {
      case 0:
         Timber.tag("FreeTrial_upgrade_click").d("Free trial upgrade button clicked");
         this.activity.purchaseSubscription();
         break;
      case 1:
         Timber.tag("FreeTrial_upgrade_click").d("Free trial upgrade button clicked");
         this.activity.purchaseSubscription();
         break;
      case 2:
         this.activity.finish();
         break;
      default:
         // Any other code throws a NullPointerException, so only 0 to 2 are valid.
         throw null;
      }

   }

   public ButtonClickListener(int action, FreeTrailActivity activity) {
      this.action = action;
      this.activity = activity;
   }
}
