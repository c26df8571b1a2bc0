/*
 * An immutable value holding four integer insets, with field-by-field equality. The factory
 * returns one shared zero instance for all-zero input. equals and hashCode both cover all four
 * sides, so equal margins hash alike.
 */
package com.obmetra.all.language.translator.easy.colors;

import com.obmetra.all.language.translator.easy.strings.StringLookup;

public final class Margins {

    public final int left;

    public final int top;

    public final int right;

    public final int bottom;

    public Margins(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static final Margins EMPTY = new Margins(0, 0, 0, 0);

    /**
     * Any all-zero request returns EMPTY, so of(0,0,0,0) == Margins.EMPTY holds by reference. The
     * public constructor still builds fresh instances, so reference checks against EMPTY only hold
     * for values made here.
     */
    public static Margins of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0)
            return EMPTY;
        return new Margins(left, top, right, bottom);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Margins margins = (Margins) o;

        if (bottom != margins.bottom) return false;
        if (left != margins.left) return false;
        if (right != margins.right) return false;
        return top == margins.top;

    }

    @Override
    public int hashCode() {
        // Sides are folded in left, top, right, bottom order with multiplier 31. For example,
        // (1,2,3,4) gives ((1*31+2)*31+3)*31+4 = 31810.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }

    @Override
    public String toString() {
        return StringLookup.resolve("") + left +
                StringLookup.resolve("") + top +
                StringLookup.resolve("") + right +
                StringLookup.resolve("") + bottom +
                '}';
    }
}
