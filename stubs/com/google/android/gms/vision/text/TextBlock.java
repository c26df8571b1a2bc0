/*
 * Stand-in for com.google.android.gms.vision.text.TextBlock (play-services-vision 19): one block of
 * recognised text, its lines joined by "\n", with its bounding box in the frame's upright
 * coordinates; its components are its lines.
 */
package com.google.android.gms.vision.text;

import android.graphics.Rect;

import java.util.List;

public class TextBlock implements Text {
    private final String value;
    private final Rect boundingBox;
    private final List<Line> lines;

    TextBlock(String value, Rect boundingBox, List<Line> lines) {
        this.value = value;
        this.boundingBox = boundingBox;
        this.lines = lines;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public Rect getBoundingBox() {
        return boundingBox;
    }

    @Override
    public List<Line> getComponents() {
        return lines;
    }
}
