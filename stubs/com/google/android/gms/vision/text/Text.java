/*
 * Stand-in for com.google.android.gms.vision.text.Text (play-services-vision 19): a piece of
 * recognised text (block, line or word) with its box in the frame's upright coordinates.
 */
package com.google.android.gms.vision.text;

import android.graphics.Rect;

import java.util.List;

public interface Text {
    String getValue();

    Rect getBoundingBox();

    List<? extends Text> getComponents();
}
