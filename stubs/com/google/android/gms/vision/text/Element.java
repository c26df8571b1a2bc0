/*
 * Stand-in for com.google.android.gms.vision.text.Element (play-services-vision 19): one recognised
 * word.
 */
package com.google.android.gms.vision.text;

import android.graphics.Rect;

import java.util.Collections;

/**
 * Unlike the library's Element, this one gives no language or corner points.
 */
public class Element extends RecognizedText<Text> {
    Element(String value, Rect boundingBox) {
        super(value, boundingBox, Collections.emptyList());
    }
}
