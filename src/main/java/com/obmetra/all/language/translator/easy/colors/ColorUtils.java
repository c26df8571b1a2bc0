/*
 * Static helpers for packed ARGB colour ints. One replaces a colour's alpha byte. The other
 * composites one translucent colour over another, channel by channel, using Android's Color
 * accessors.
 */
package com.obmetra.all.language.translator.easy.colors;

import android.graphics.Color;

import com.obmetra.all.language.translator.easy.strings.StringLookup;

public final class ColorUtils {

    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException(StringLookup.resolve(""));
        }
        return (color & 0x00ffffff) | (alpha << 24);
    }

    // Composites color1 over color2
    public static int blend(int color1, int color2) {
        int color1A = color1 >>> 24;
        int color2A = color2 >>> 24;
        // The combined alpha is 255 minus the product of both transparencies. For example, 128
        // over 128 gives 255 - 127*127/255 = 255 - 63 = 192.
        int outA = 255 - (255 - color1A) * (255 - color2A) / 255;
        int outR = blendChannel(Color.red(color1),   color1A, Color.red(color2),   color2A, outA);
        int outG = blendChannel(Color.green(color1), color1A, Color.green(color2), color2A, outA);
        int outB = blendChannel(Color.blue(color1),  color1A, Color.blue(color2),  color2A, outA);
        return Color.argb(outA, outR, outG, outB);
    }

    public static int blendChannel(int c1, int a1, int c2, int a2, int outA) {
        // When both inputs are fully transparent, outA is 0, so this returns 0 instead of dividing
        // by zero.
        if (outA == 0) return 0;
        return (c1 * 255 * a1 + c2 * a2 * (255 - a1)) / (outA * 255);
    }
}
