/*
 * Stand-in for com.google.android.gms.vision.text.Line (play-services-vision 19): one recognised
 * line, its words joined by spaces; its components are its words.
 */
package com.google.android.gms.vision.text;

import android.graphics.Rect;

import java.util.List;

public class Line implements Text {
    private final String value;
    private final Rect boundingBox;
    private final List<Element> elements;

    Line(String value, Rect boundingBox, List<Element> elements) {
        this.value = value;
        this.boundingBox = boundingBox;
        this.elements = elements;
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
    public List<Element> getComponents() {
        return elements;
    }
}
