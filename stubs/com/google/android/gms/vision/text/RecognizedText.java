/*
 * Part of the stand-in for com.google.android.gms.vision.text (play-services-vision 19): what a
 * recognised block, line and word share - the text, its box in the frame's upright coordinates and
 * its parts.
 */
package com.google.android.gms.vision.text;

import android.graphics.Rect;

import java.util.List;

abstract class RecognizedText<C extends Text> implements Text {
    private final String value;
    private final Rect boundingBox;
    private final List<C> components;

    RecognizedText(String value, Rect boundingBox, List<C> components) {
        this.value = value;
        this.boundingBox = boundingBox;
        this.components = components;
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
    public List<C> getComponents() {
        return components;
    }
}
