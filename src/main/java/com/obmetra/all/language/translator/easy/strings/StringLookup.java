package com.obmetra.all.language.translator.easy.strings;

/**
 * Plain stand-in for the project's missing string lookup. The code keeps some of its own strings
 * hidden behind resolve(String); nothing here decodes them: resolve returns its argument unchanged.
 */
public final class StringLookup {
    public static String resolve(String value) {
        return value;
    }
}
