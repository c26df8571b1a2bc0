package com.obmetra.all.language.translator.easy.ocrreader

import android.view.View
import android.widget.AdapterView

import app.translator.text.common.vision.TextGraphic

class SpinnerSelectionListener : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
        // Writes the position into the static TextGraphic.selectedPosition, shared by every
        // graphic.
        TextGraphic.selectedPosition = position
    }
    override fun onNothingSelected(p0: AdapterView<*>?) { }
}
