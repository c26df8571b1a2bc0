/*
 * Gives view names int ids from two sources: literal values, and, for the app's own names at the
 * end, the matching fields of the imported R.id. The literal fields are compile-time constants
 * that javac copies into readers. Each R.id-based field names its R.id field directly, so this
 * class fails to compile if that field disappears. The literals form a rising run from 2131165196
 * to 2131165434, followed by a block whose values slot into gaps in that run rather than after it.
 * The class has no methods and no mutable state.
 */
package com.obmetra.all.language.translator.easy.resources;

import com.obmetra.all.language.translator.easy.R;

// View resource ids.
public class ViewIds {
    /**
     * From here, values follow the character order of the names, not their numeric suffix, and
     * suffixes 10 through 19 sort before 2. So accessibility_custom_action_10 is 2131165198 while
     * accessibility_custom_action_2 is 2131165208, and adding a suffix to this field's 2131165196
     * does not give that constant's value.
     */
    public static final int accessibility_custom_action_0 = 2131165196;
    public static final int accessibility_custom_action_1 = 2131165197;
    public static final int accessibility_custom_action_10 = 2131165198;
    public static final int accessibility_custom_action_11 = 2131165199;
    public static final int accessibility_custom_action_12 = 2131165200;
    public static final int accessibility_custom_action_13 = 2131165201;
    public static final int accessibility_custom_action_14 = 2131165202;
    public static final int accessibility_custom_action_15 = 2131165203;
    public static final int accessibility_custom_action_16 = 2131165204;
    public static final int accessibility_custom_action_17 = 2131165205;
    public static final int accessibility_custom_action_18 = 2131165206;
    public static final int accessibility_custom_action_19 = 2131165207;
    public static final int accessibility_custom_action_2 = 2131165208;
    public static final int accessibility_custom_action_20 = 2131165209;
    public static final int accessibility_custom_action_21 = 2131165210;
    public static final int accessibility_custom_action_22 = 2131165211;
    public static final int accessibility_custom_action_23 = 2131165212;
    public static final int accessibility_custom_action_24 = 2131165213;
    public static final int accessibility_custom_action_25 = 2131165214;
    public static final int accessibility_custom_action_26 = 2131165215;
    public static final int accessibility_custom_action_27 = 2131165216;
    public static final int accessibility_custom_action_28 = 2131165217;
    public static final int accessibility_custom_action_29 = 2131165218;
    public static final int accessibility_custom_action_3 = 2131165219;
    public static final int accessibility_custom_action_30 = 2131165220;
    /**
     * The 32 suffixes from 0 to 31 together take every value from 2131165196 to 2131165227, with
     * this one at 2131165221.
     */
    public static final int accessibility_custom_action_31 = 2131165221;
    public static final int accessibility_custom_action_4 = 2131165222;
    public static final int accessibility_custom_action_5 = 2131165223;
    public static final int accessibility_custom_action_6 = 2131165224;
    public static final int accessibility_custom_action_7 = 2131165225;
    public static final int accessibility_custom_action_8 = 2131165226;
    public static final int accessibility_custom_action_9 = 2131165227;
    /**
     * The run skips 2131165228 to 2131165230 here. Those values belong to action_bar,
     * action_bar_activity_content and action_bar_container in the later block.
     */
    public static final int action_bar_root = 2131165231;
    public static final int action_bar_spinner = 2131165232;
    public static final int action_bar_subtitle = 2131165233;
    public static final int action_bar_title = 2131165234;
    public static final int action_container = 2131165235;
    /**
     * 2131165236, which lies between action_container (2131165235) and this field, is held by
     * action_context_bar in the later block.
     */
    public static final int action_divider = 2131165237;
    public static final int action_image = 2131165238;
    public static final int action_menu_divider = 2131165239;
    public static final int action_menu_presenter = 2131165240;
    public static final int action_mode_bar = 2131165241;
    /**
     * 2131165242, which lies between action_mode_bar (2131165241) and this field, is held by
     * action_mode_bar_stub in the later block.
     */
    public static final int action_mode_close_button = 2131165243;
    public static final int action_text = 2131165244;
    public static final int actions = 2131165245;
    public static final int activity_chooser_view_content = 2131165246;
    public static final int add = 2131165247;
    /**
     * Between add (2131165247) and this field, only 2131165248 is used, by alertTitle below. No
     * field holds 2131165249 through 2131165253.
     */
    public static final int async = 2131165254;
    public static final int blocking = 2131165262;
    public static final int checkbox = 2131165271;
    public static final int checked = 2131165272;
    public static final int chronometer = 2131165273;
    public static final int content = 2131165275;
    public static final int default_activity_button = 2131165283;
    public static final int dialog_button = 2131165286;
    public static final int expand_activities_button = 2131165303;
    public static final int expanded_menu = 2131165304;
    public static final int forever = 2131165306;
    public static final int group_divider = 2131165310;
    public static final int home = 2131165313;
    public static final int icon = 2131165316;
    public static final int icon_group = 2131165317;
    public static final int image = 2131165321;
    public static final int info = 2131165322;
    public static final int italic = 2131165324;
    public static final int line1 = 2131165329;
    public static final int line3 = 2131165330;
    public static final int listMode = 2131165332;
    public static final int list_item = 2131165333;
    public static final int multiply = 2131165337;
    public static final int none = 2131165339;
    public static final int normal = 2131165340;
    public static final int notification_background = 2131165341;
    public static final int notification_main_column = 2131165342;
    public static final int notification_main_column_container = 2131165343;
    public static final int off = 2131165344;
    public static final int on = 2131165345;
    public static final int progress_circular = 2131165355;
    public static final int progress_horizontal = 2131165356;
    public static final int radio = 2131165357;
    public static final int right_icon = 2131165362;
    public static final int right_side = 2131165363;
    public static final int screen = 2131165366;
    public static final int search_badge = 2131165370;
    public static final int search_bar = 2131165371;
    public static final int search_button = 2131165372;
    public static final int search_close_btn = 2131165373;
    public static final int search_edit_frame = 2131165374;
    public static final int search_go_btn = 2131165375;
    public static final int search_mag_icon = 2131165376;
    public static final int search_plate = 2131165377;
    public static final int search_src_text = 2131165378;
    public static final int search_voice_btn = 2131165379;
    public static final int select_dialog_listview = 2131165380;
    public static final int shortcut = 2131165381;
    public static final int spacer = 2131165386;
    public static final int split_action_bar = 2131165388;
    public static final int src_atop = 2131165392;
    public static final int src_in = 2131165393;
    public static final int src_over = 2131165394;
    public static final int submenuarrow = 2131165402;
    public static final int submit_area = 2131165403;
    public static final int tabMode = 2131165404;
    public static final int tag_accessibility_actions = 2131165405;
    public static final int tag_accessibility_clickable_spans = 2131165406;
    public static final int tag_accessibility_heading = 2131165407;
    public static final int tag_accessibility_pane_title = 2131165408;
    public static final int tag_screen_reader_focusable = 2131165409;
    public static final int tag_transition_group = 2131165410;
    public static final int tag_unhandled_key_event_manager = 2131165411;
    public static final int tag_unhandled_key_listeners = 2131165412;
    public static final int text = 2131165413;
    public static final int text2 = 2131165414;
    public static final int time = 2131165417;
    public static final int title_template = 2131165420;
    public static final int unchecked = 2131165427;
    public static final int uniform = 2131165428;
    public static final int up = 2131165429;
    /**
     * Highest value in the class. Every literal from accessibility_custom_action_0 down to this
     * field rises strictly, line by line.
     */
    public static final int wrap_content = 2131165434;

    /**
     * This block does not continue the run above. Its 2131165195 is one below
     * accessibility_custom_action_0 and is the smallest value in the class. The remaining fields
     * fill gaps inside the run, each with a value no other field holds.
     */
    public static final int accessibility_action_clickable_span = 2131165195;

    public static final int action_bar_activity_content = 2131165229;

    public static final int action_bar_container = 2131165230;
    /**
     * At 2131165228, action_bar is lower than action_bar_container just above it, the only place
     * in this block where a value falls below the previous field's. All three values from
     * 2131165228 to 2131165230 sit between accessibility_custom_action_9 (2131165227) and
     * action_bar_root (2131165231).
     */
    public static final int action_bar = 2131165228;

    public static final int action_context_bar = 2131165236;

    public static final int action_mode_bar_stub = 2131165242;

    public static final int alertTitle = 2131165248;

    public static final int buttonPanel = 2131165265;

    public static final int contentPanel = 2131165276;

    public static final int custom = 2131165278;

    public static final int customPanel = 2131165279;

    public static final int decor_content_parent = 2131165282;

    public static final int edit_query = 2131165301;

    /**
     * At 2131165334, message sits between list_item (2131165333) and multiply (2131165337) in the
     * run above.
     */
    public static final int message = 2131165334;

    public static final int parentPanel = 2131165348;

    public static final int scrollIndicatorDown = 2131165367;

    public static final int scrollIndicatorUp = 2131165368;

    public static final int scrollView = 2131165369;

    public static final int textSpacerNoButtons = 2131165415;

    public static final int textSpacerNoTitle = 2131165416;

    /**
     * At 2131165418, title sits just below titleDividerNoCustom (2131165419) and title_template
     * (2131165420). That gives three consecutive values whose order matches the names' character
     * order, since uppercase D sorts before underscore.
     */
    public static final int title = 2131165418;

    public static final int titleDividerNoCustom = 2131165419;

    /**
     * At 2131165423, topPanel is the highest value in this block and still below unchecked
     * (2131165427). So every value in the block except 2131165195 lies inside the range of the run
     * above.
     */
    public static final int topPanel = 2131165423;

    // The app's own view ids, as the layouts in src/main/res define them.
    public static final int ad_app_icon_bottom = R.id.ad_app_icon_bottom;
    /**
     * These fields take their values from R.id rather than from literals, so no number here needs
     * editing when R.id changes. Each field repeats its R.id name exactly, and removing or
     * renaming that R.id field stops this class compiling until the matching line changes.
     */
    public static final int ad_body_bottom = R.id.ad_body_bottom;
    public static final int ad_call_to_action_bottom = R.id.ad_call_to_action_bottom;
    public static final int ad_headline_bottom = R.id.ad_headline_bottom;
    public static final int ad_media = R.id.ad_media;
    public static final int ad_media_bottom = R.id.ad_media_bottom;
    public static final int btnAdCallToAction = R.id.btnAdCallToAction;
    public static final int btnBack = R.id.btnBack;
    public static final int btnClearAllChat = R.id.btnClearAllChat;
    public static final int btnExit = R.id.btnExit;
    public static final int btnMicSource = R.id.btnMicSource;
    public static final int btnMicTarget = R.id.btnMicTarget;
    public static final int clResultContainer = R.id.clResultContainer;
    public static final int clResultText = R.id.clResultText;
    public static final int clTranslationResult = R.id.clTranslationResult;
    public static final int drawer_layout = R.id.drawer_layout;
    public static final int emptyholder = R.id.emptyholder;
    public static final int etTranslate = R.id.etTranslate;
    public static final int ivAdIcon = R.id.ivAdIcon;
    public static final int ivDelete = R.id.ivDelete;
    public static final int ivSelection = R.id.ivSelection;
    public static final int llTop = R.id.llTop;
    public static final int media = R.id.media;
    public static final int nativeAdview = R.id.nativeAdview;
    public static final int nativeAdviewBottom = R.id.nativeAdviewBottom;
    public static final int nativeAdviewTop = R.id.nativeAdviewTop;
    public static final int nav_view = R.id.nav_view;
    public static final int noRecordContainer = R.id.noRecordContainer;
    /**
     * Fields in this block are ordered by name in plain character order, with uppercase before
     * lowercase, which is why pSelectionSpinner comes before pbTranslating.
     */
    public static final int pSelectionSpinner = R.id.pSelectionSpinner;
    public static final int pbTranslating = R.id.pbTranslating;
    public static final int preview = R.id.preview;
    public static final int rc = R.id.rc;
    public static final int rvMessages = R.id.rvMessages;
    public static final int tabLayout = R.id.tabLayout;
    public static final int toolbar = R.id.toolbar;
    public static final int translateLoading = R.id.translateLoading;
    public static final int tvAdBody = R.id.tvAdBody;
    public static final int tvAdTitle = R.id.tvAdTitle;
    public static final int tvCount = R.id.tvCount;
    public static final int tvDestLanguage = R.id.tvDestLanguage;
    public static final int tvName = R.id.tvName;
    public static final int tvOrigionalText = R.id.tvOrigionalText;
    public static final int tvResultText = R.id.tvResultText;
    public static final int tvSourceLanguage = R.id.tvSourceLanguage;
    /**
     * Last field; together with ad_app_icon_bottom at the head of the block, the R.id-based block
     * holds 45 fields.
     */
    public static final int tvTranslatedResult = R.id.tvTranslatedResult;
}
