/*
 * Shows the text passed in the textToEdit intent extra on a full-screen page whose copy and back
 * buttons both use CopyBackListener, which reads the text back through findCachedViewById.
 */
package com.obmetra.all.language.translator.easy.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obmetra.all.language.translator.easy.R;

import java.util.HashMap;

import androidx.appcompat.app.AppCompatActivity;

public final class FullscreenActivity extends AppCompatActivity {

   public HashMap<Integer, View> viewCache;

   /**
    * Looks views up once and keeps them by resource id; a lookup that finds nothing stores null,
    * which reads as a miss, so it is retried on every call.
    */
   public View findCachedViewById(int resId) {
      if(viewCache == null) {
         this.viewCache = new HashMap<>();
      }

      View result = this.viewCache.get(resId);
      if(result == null) {
         result = this.findViewById(resId);
         this.viewCache.put(resId, result);
      }

      return result;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_fullscreen);
      TextView tvFullScreenText = (TextView) this.findCachedViewById(R.id.tvFullScreenText);
      tvFullScreenText.setText(this.getIntent().getStringExtra("textToEdit"));
      this.findCachedViewById(R.id.copy).setOnClickListener(new CopyBackListener(0, this));
      this.findCachedViewById(R.id.back).setOnClickListener(new CopyBackListener(1, this));
   }


}
