/*
 * Assigns a fixed int id to each layout name as a public static final int literal. javac treats
 * these as compile-time constants and copies them into every reader, so a change here reaches a
 * reader only once that reader is recompiled. The fields come in two runs: the first rises from
 * 2131361792 to 2131361831, and the second, from abc_action_menu_item_layout down, fills holes
 * left inside that range rather than extending it.
 */
package com.obmetra.all.language.translator.easy.resources;

// Layout resource ids.
public final class LayoutIds {
    public static final int abc_action_bar_title_item = 2131361792;
    public static final int abc_action_bar_up_container = 2131361793;
    public static final int abc_action_mode_bar = 2131361796;
    public static final int abc_action_mode_close_item_material = 2131361797;
    public static final int abc_activity_chooser_view = 2131361798;
    public static final int abc_activity_chooser_view_list_item = 2131361799;
    public static final int abc_alert_dialog_button_bar_material = 2131361800;
    public static final int abc_alert_dialog_material = 2131361801;
    public static final int abc_alert_dialog_title_material = 2131361802;
    public static final int abc_list_menu_item_checkbox = 2131361806;
    public static final int abc_list_menu_item_icon = 2131361807;
    public static final int abc_list_menu_item_radio = 2131361809;
    public static final int abc_screen_content_include = 2131361812;
    public static final int abc_search_dropdown_item_icons_2line = 2131361816;
    public static final int abc_search_view = 2131361817;
    public static final int abc_select_dialog_material = 2131361818;

    /**
     * No field in the class holds 2131361820. Of the 40 values from 2131361792 to 2131361831, the
     * 39 constants use every other one exactly once.
     */
    public static final int custom_dialog = 2131361821;
    public static final int notification_action = 2131361822;
    public static final int notification_action_tombstone = 2131361823;
    public static final int notification_template_custom_big = 2131361824;
    public static final int notification_template_icon_group = 2131361825;
    public static final int notification_template_part_chronometer = 2131361826;
    public static final int notification_template_part_time = 2131361827;
    public static final int select_dialog_item_material = 2131361828;
    public static final int select_dialog_multichoice_material = 2131361829;
    public static final int select_dialog_singlechoice_material = 2131361830;
    public static final int support_simple_spinner_dropdown_item = 2131361831;
    /**
     * This run is out of value order with the one above. Its first two values, 2131361794 and
     * 2131361795, sit between abc_action_bar_up_container (2131361793) and abc_action_mode_bar
     * (2131361796). The rest fill the holes at 2131361803–2131361805, 2131361808,
     * 2131361810–2131361811, 2131361813–2131361815 and 2131361819.
     */
    public static final int abc_action_menu_item_layout = 2131361794;
    public static final int abc_action_menu_layout = 2131361795;
    public static final int abc_cascading_menu_item_layout = 2131361803;
    public static final int abc_dialog_title_material = 2131361804;
    public static final int abc_expanded_menu_layout = 2131361805;
    public static final int abc_list_menu_item_layout = 2131361808;
    public static final int abc_popup_menu_header_item_layout = 2131361810;
    public static final int abc_popup_menu_item_layout = 2131361811;
    public static final int abc_screen_simple = 2131361813;
    public static final int abc_screen_simple_overlay_action_mode = 2131361814;
    public static final int abc_screen_toolbar = 2131361815;
    public static final int abc_tooltip = 2131361819;
}
