/*
 * Holds remotely configured switches that turn individual ad placements on or off, plus whether a
 * free API is used and whether a subscription screen is shown. Every property has a default, so
 * the class can be built with no arguments.
 */
package com.obmetra.all.language.translator.easy.util

import androidx.annotation.Keep

@Keep
data class RemoteAdValues(
    val is_use_free_api: Boolean = true,
    val is_show_subscription_screen: Boolean = false,
    val splash_screen_native: Boolean = true,
    val inside_drawer_menu_native: Boolean = true,
    val home_scree_bottom_native: Boolean = true,
    val home_scree_inside_trans_native: Boolean = true,
    val conversation_screen_top_native: Boolean = true,
    val conversation_screen_inside_conv_native: Boolean = false,
    val saved_conversation_bottom_native: Boolean = true,
    val saved_conversation_inside_list_native: Boolean = false,
    val history_click_interstitial: Boolean = true,
    val history_screen_bottom_native: Boolean = true,
    val history_screen_inside_list_native: Boolean = false,
    val favorite_screen_bottom_native: Boolean = true,
    val favorite_screen_inside_list_native: Boolean = false,
    val splash_close_interstitial: Boolean = true,
    val home_screen_translate_btn_interstitial: Boolean = true,
    val saved_conv_click_interstitial: Boolean = true
)
