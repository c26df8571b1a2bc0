/*
 * Writes the spinner's selected position into the static TextGraphic.selectedPosition.
 */
package com.obmetra.all.language.translator.easy.ocrreader

import android.view.View
import android.widget.AdapterView

import app.translator.text.common.vision.TextGraphic

class SpinnerSelectionListener : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position indexes spinner_list_item_array; clearing selection changes nothing.
        TextGraphic.selectedPosition = position
    }
    override fun onNothingSelected(parent: AdapterView<*>?) { }
}
