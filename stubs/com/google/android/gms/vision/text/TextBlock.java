/*
 * Stand-in for com.google.android.gms.vision.text.TextBlock (play-services-vision 19): one block of
 * recognised text, its lines joined by "\n", with its bounding box in the frame's upright
 * coordinates; its components are its lines.
 */
package com.google.android.gms.vision.text;

import android.graphics.Rect;

import java.util.List;

public class TextBlock extends RecognizedText<Line> {
    TextBlock(String value, Rect boundingBox, List<Line> lines) {
        super(value, boundingBox, lines);
    }
}
