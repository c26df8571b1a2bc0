package com.obmetra.all.language.translator.easy.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmetra.all.language.translator.easy.R;

import java.util.HashMap;

import androidx.appcompat.app.AppCompatActivity;

public final class FullscreenActivity extends AppCompatActivity {

   public HashMap<Integer, View> viewCache;

   public View findCachedViewById(int resId) {
      if(viewCache == null) {
         HashMap<Integer, View> viewCache = new HashMap<>();
         this.viewCache = viewCache;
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
      TextView tvFullScreenText = (TextView) this.findCachedViewById(com.obmetra.all.language.translator.easy.R.id.tvFullScreenText);
      tvFullScreenText.setText((CharSequence)this.getIntent().getStringExtra("textToEdit"));
      ((ImageView)this.findCachedViewById(com.obmetra.all.language.translator.easy.R.id.copy)).setOnClickListener((CopyBackListener)(new CopyBackListener(0, this)));
      ((ImageView)this.findCachedViewById(com.obmetra.all.language.translator.easy.R.id.back)).setOnClickListener((CopyBackListener)(new CopyBackListener(1, this)));
   }


}
