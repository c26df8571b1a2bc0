/*
 * Stand-in for com.google.android.gms.vision.text.Line (play-services-vision 19): one recognised
 * line, its words joined by spaces; its components are its words.
 */
package com.google.android.gms.vision.text;

import android.graphics.Rect;

import java.util.List;

public class Line extends RecognizedText<Element> {
    Line(String value, Rect boundingBox, List<Element> elements) {
        super(value, boundingBox, elements);
    }
}
