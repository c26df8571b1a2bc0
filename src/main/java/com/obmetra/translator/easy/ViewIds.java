package com.obmetra.translator.easy;

/**
 * The app's view ids under the name this package's files import them by; the ids themselves stand
 * in com.obmetra.all.language.translator.easy.resources.ViewIds.
 */
public final class ViewIds extends com.obmetra.all.language.translator.easy.resources.ViewIds {
}
