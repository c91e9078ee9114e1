package nl.valnovik;

public final class R {
    public static final class anim {
        public static final int abc_fade_in = 2131034112;
        public static final int abc_fade_out = 2131034113;
        public static final int abc_slide_in_bottom = 2131034114;
        public static final int abc_slide_in_top = 2131034115;
        public static final int abc_slide_out_bottom = 2131034116;
        public static final int abc_slide_out_top = 2131034117;
        public static final int dialog_main_hide_amination = 2131034118;
        public static final int dialog_main_show_amination = 2131034119;
        public static final int dialog_root_hide_amin = 2131034120;
        public static final int dialog_root_show_amin = 2131034121;
        public static final int progress_indeterminate_animation = 2131034122;
        public static final int snackbar_hide_animation = 2131034123;
        public static final int snackbar_show_animation = 2131034124;
    }

    public static final class array {
        public static final int new_pattern_standard_pattern_width = 2131165184;
        public static final int new_pattern_standard_pattern_width_estimate = 2131165185;
    }

    public static final class attr {
        public static final int actionBarDivider = 2130772086;
        public static final int actionBarItemBackground = 2130772087;
        public static final int actionBarPopupTheme = 2130772080;
        public static final int actionBarSize = 2130772085;
        public static final int actionBarSplitStyle = 2130772082;
        public static final int actionBarStyle = 2130772081;
        public static final int actionBarTabBarStyle = 2130772076;
        public static final int actionBarTabStyle = 2130772075;
        public static final int actionBarTabTextStyle = 2130772077;
        public static final int actionBarTheme = 2130772083;
        public static final int actionBarWidgetTheme = 2130772084;
        public static final int actionButtonStyle = 2130772110;
        public static final int actionDropDownStyle = 2130772105;
        public static final int actionLayout = 2130772040;
        public static final int actionMenuTextAppearance = 2130772088;
        public static final int actionMenuTextColor = 2130772089;
        public static final int actionModeBackground = 2130772092;
        public static final int actionModeCloseButtonStyle = 2130772091;
        public static final int actionModeCloseDrawable = 2130772094;
        public static final int actionModeCopyDrawable = 2130772096;
        public static final int actionModeCutDrawable = 2130772095;
        public static final int actionModeFindDrawable = 2130772100;
        public static final int actionModePasteDrawable = 2130772097;
        public static final int actionModePopupWindowStyle = 2130772102;
        public static final int actionModeSelectAllDrawable = 2130772098;
        public static final int actionModeShareDrawable = 2130772099;
        public static final int actionModeSplitBackground = 2130772093;
        public static final int actionModeStyle = 2130772090;
        public static final int actionModeWebSearchDrawable = 2130772101;
        public static final int actionOverflowButtonStyle = 2130772078;
        public static final int actionOverflowMenuStyle = 2130772079;
        public static final int actionProviderClass = 2130772042;
        public static final int actionViewClass = 2130772041;
        public static final int activityChooserViewStyle = 2130772117;
        public static final int animate = 2130772025;
        public static final int background = 2130771980;
        public static final int backgroundSplit = 2130771982;
        public static final int backgroundStacked = 2130771981;
        public static final int barSize = 2130772034;
        public static final int buttonBarButtonStyle = 2130772112;
        public static final int buttonBarStyle = 2130772111;
        public static final int cardBackgroundColor = 2130772000;
        public static final int cardCornerRadius = 2130772001;
        public static final int cardElevation = 2130772002;
        public static final int cardMaxElevation = 2130772003;
        public static final int cardPreventCornerOverlap = 2130772005;
        public static final int cardUseCompatPadding = 2130772004;
        public static final int checkBoxSize = 2130772021;
        public static final int checked = 2130772020;
        public static final int clickAfterRipple = 2130772027;
        public static final int closeIcon = 2130772049;
        public static final int closeItemLayout = 2130771996;
        public static final int collapseContentDescription = 2130772160;
        public static final int collapseIcon = 2130772159;
        public static final int color = 2130772028;
        public static final int colorAccent = 2130772144;
        public static final int colorButtonNormal = 2130772148;
        public static final int colorControlActivated = 2130772146;
        public static final int colorControlHighlight = 2130772147;
        public static final int colorControlNormal = 2130772145;
        public static final int colorPrimary = 2130772142;
        public static final int colorPrimaryDark = 2130772143;
        public static final int colorSwitchThumbNormal = 2130772149;
        public static final int commitIcon = 2130772053;
        public static final int contentInsetEnd = 2130771991;
        public static final int contentInsetLeft = 2130771992;
        public static final int contentInsetRight = 2130771993;
        public static final int contentInsetStart = 2130771990;
        public static final int contentPadding = 2130772006;
        public static final int contentPaddingBottom = 2130772010;
        public static final int contentPaddingLeft = 2130772007;
        public static final int contentPaddingRight = 2130772008;
        public static final int contentPaddingTop = 2130772009;
        public static final int customNavigationLayout = 2130771983;
        public static final int disableChildrenWhenDisabled = 2130772060;
        public static final int displayOptions = 2130771973;
        public static final int divider = 2130771979;
        public static final int dividerHorizontal = 2130772116;
        public static final int dividerPadding = 2130772038;
        public static final int dividerVertical = 2130772115;
        public static final int drawableSize = 2130772030;
        public static final int drawerArrowStyle = 2130771968;
        public static final int dropDownListViewStyle = 2130772134;
        public static final int dropdownListPreferredItemHeight = 2130772106;
        public static final int editTextBackground = 2130772123;
        public static final int editTextColor = 2130772122;
        public static final int elevation = 2130771994;
        public static final int expandActivityOverflowButtonDrawable = 2130771998;
        public static final int gapBetweenBars = 2130772031;
        public static final int goIcon = 2130772050;
        public static final int height = 2130771969;
        public static final int hideOnContentScroll = 2130771989;
        public static final int homeAsUpIndicator = 2130772109;
        public static final int homeLayout = 2130771984;
        public static final int icon = 2130771977;
        public static final int iconDrawable = 2130772023;
        public static final int iconSize = 2130772024;
        public static final int iconifiedByDefault = 2130772047;
        public static final int indeterminateProgressStyle = 2130771986;
        public static final int initialActivityCount = 2130771997;
        public static final int isLightTheme = 2130771970;
        public static final int itemPadding = 2130771988;
        public static final int layout = 2130772046;
        public static final int listChoiceBackgroundIndicator = 2130772141;
        public static final int listPopupWindowStyle = 2130772135;
        public static final int listPreferredItemHeight = 2130772129;
        public static final int listPreferredItemHeightLarge = 2130772131;
        public static final int listPreferredItemHeightSmall = 2130772130;
        public static final int listPreferredItemPaddingLeft = 2130772132;
        public static final int listPreferredItemPaddingRight = 2130772133;
        public static final int logo = 2130771978;
        public static final int max = 2130772015;
        public static final int maxButtonHeight = 2130772157;
        public static final int measureWithLargestChild = 2130772036;
        public static final int middleBarArrowSize = 2130772033;
        public static final int min = 2130772016;
        public static final int navigationContentDescription = 2130772162;
        public static final int navigationIcon = 2130772161;
        public static final int navigationMode = 2130771972;
        public static final int overlapAnchor = 2130772044;
        public static final int paddingEnd = 2130772164;
        public static final int paddingStart = 2130772163;
        public static final int panelBackground = 2130772138;
        public static final int panelMenuListTheme = 2130772140;
        public static final int panelMenuListWidth = 2130772139;
        public static final int popupMenuStyle = 2130772120;
        public static final int popupPromptView = 2130772059;
        public static final int popupTheme = 2130771995;
        public static final int popupWindowStyle = 2130772121;
        public static final int preserveIconSpacing = 2130772043;
        public static final int progress = 2130772018;
        public static final int progressBarPadding = 2130771987;
        public static final int progressBarStyle = 2130771985;
        public static final int prompt = 2130772057;
        public static final int queryBackground = 2130772055;
        public static final int queryHint = 2130772048;
        public static final int ringWidth = 2130772019;
        public static final int rippleBorderRadius = 2130772026;
        public static final int rippleColor = 2130772012;
        public static final int rippleSpeed = 2130772013;
        public static final int searchIcon = 2130772051;
        public static final int searchViewStyle = 2130772128;
        public static final int selectableItemBackground = 2130772113;
        public static final int selectableItemBackgroundBorderless = 2130772114;
        public static final int showAsAction = 2130772039;
        public static final int showDividers = 2130772037;
        public static final int showNumberIndicator = 2130772014;
        public static final int showText = 2130772067;
        public static final int spinBars = 2130772029;
        public static final int spinnerDropDownItemStyle = 2130772108;
        public static final int spinnerMode = 2130772058;
        public static final int spinnerStyle = 2130772107;
        public static final int splitTrack = 2130772066;
        public static final int state_above_anchor = 2130772045;
        public static final int submitBackground = 2130772056;
        public static final int subtitle = 2130771974;
        public static final int subtitleTextAppearance = 2130772151;
        public static final int subtitleTextStyle = 2130771976;
        public static final int suggestionRowLayout = 2130772054;
        public static final int supportsAlpha = 2130771999;
        public static final int switchMinWidth = 2130772064;
        public static final int switchPadding = 2130772065;
        public static final int switchStyle = 2130772124;
        public static final int switchTextAppearance = 2130772063;
        public static final int textAllCaps = 2130772011;
        public static final int textAppearanceLargePopupMenu = 2130772103;
        public static final int textAppearanceListItem = 2130772136;
        public static final int textAppearanceListItemSmall = 2130772137;
        public static final int textAppearanceSearchResultSubtitle = 2130772126;
        public static final int textAppearanceSearchResultTitle = 2130772125;
        public static final int textAppearanceSmallPopupMenu = 2130772104;
        public static final int textColorSearchUrl = 2130772127;
        public static final int theme = 2130772158;
        public static final int thickness = 2130772035;
        public static final int thumbSize = 2130772022;
        public static final int thumbTextPadding = 2130772062;
        public static final int title = 2130771971;
        public static final int titleMarginBottom = 2130772156;
        public static final int titleMarginEnd = 2130772154;
        public static final int titleMarginStart = 2130772153;
        public static final int titleMarginTop = 2130772155;
        public static final int titleMargins = 2130772152;
        public static final int titleTextAppearance = 2130772150;
        public static final int titleTextStyle = 2130771975;
        public static final int toolbarNavigationButtonStyle = 2130772119;
        public static final int toolbarStyle = 2130772118;
        public static final int topBottomBarArrowSize = 2130772032;
        public static final int track = 2130772061;
        public static final int value = 2130772017;
        public static final int voiceIcon = 2130772052;
        public static final int windowActionBar = 2130772068;
        public static final int windowActionBarOverlay = 2130772069;
        public static final int windowActionModeOverlay = 2130772070;
        public static final int windowFixedHeightMajor = 2130772074;
        public static final int windowFixedHeightMinor = 2130772072;
        public static final int windowFixedWidthMajor = 2130772071;
        public static final int windowFixedWidthMinor = 2130772073;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131230720;
        public static final int abc_action_bar_embed_tabs_pre_jb = 2131230721;
        public static final int abc_action_bar_expanded_action_views_exclusive = 2131230722;
        public static final int abc_config_actionMenuItemAllCaps = 2131230723;
        public static final int abc_config_allowActionMenuItemTextWithIcon = 2131230724;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131230725;
    }

    public static final class color {
        public static final int abc_background_cache_hint_selector_material_dark = 2131296327;
        public static final int abc_background_cache_hint_selector_material_light = 2131296328;
        public static final int abc_input_method_navigation_guard = 2131296256;
        public static final int abc_primary_text_disable_only_material_dark = 2131296329;
        public static final int abc_primary_text_disable_only_material_light = 2131296330;
        public static final int abc_primary_text_material_dark = 2131296331;
        public static final int abc_primary_text_material_light = 2131296332;
        public static final int abc_search_url_text = 2131296333;
        public static final int abc_search_url_text_normal = 2131296257;
        public static final int abc_search_url_text_pressed = 2131296258;
        public static final int abc_search_url_text_selected = 2131296259;
        public static final int abc_secondary_text_material_dark = 2131296334;
        public static final int abc_secondary_text_material_light = 2131296335;
        public static final int accent_material_dark = 2131296260;
        public static final int accent_material_light = 2131296261;
        public static final int background_floating_material_dark = 2131296262;
        public static final int background_floating_material_light = 2131296263;
        public static final int background_material_dark = 2131296264;
        public static final int background_material_light = 2131296265;
        public static final int bitmap_line_row_seperator = 2131296266;
        public static final int bright_foreground_disabled_material_dark = 2131296267;
        public static final int bright_foreground_disabled_material_light = 2131296268;
        public static final int bright_foreground_inverse_material_dark = 2131296269;
        public static final int bright_foreground_inverse_material_light = 2131296270;
        public static final int bright_foreground_material_dark = 2131296271;
        public static final int bright_foreground_material_light = 2131296272;
        public static final int button_material_dark = 2131296273;
        public static final int button_material_light = 2131296274;
        public static final int cardview_dark_background = 2131296275;
        public static final int cardview_light_background = 2131296276;
        public static final int cardview_shadow_end_color = 2131296277;
        public static final int cardview_shadow_start_color = 2131296278;
        public static final int dim_foreground_disabled_material_dark = 2131296279;
        public static final int dim_foreground_disabled_material_light = 2131296280;
        public static final int dim_foreground_material_dark = 2131296281;
        public static final int dim_foreground_material_light = 2131296282;
        public static final int edit_pattern_copy_text_background = 2131296283;
        public static final int edit_pattern_copy_text_colour = 2131296284;
        public static final int edit_pattern_padding_background = 2131296285;
        public static final int valnovik_new_pink = 2131296286;
        public static final int green = 2131296287;
        public static final int grey_light = 2131296288;
        public static final int highlighted_text_material_dark = 2131296289;
        public static final int highlighted_text_material_light = 2131296290;
        public static final int hint_foreground_material_dark = 2131296291;
        public static final int hint_foreground_material_light = 2131296292;
        public static final int link_text_material_dark = 2131296293;
        public static final int link_text_material_light = 2131296294;
        public static final int material_blue_grey_800 = 2131296295;
        public static final int material_blue_grey_900 = 2131296296;
        public static final int material_blue_grey_950 = 2131296297;
        public static final int material_deep_teal_200 = 2131296298;
        public static final int material_deep_teal_500 = 2131296299;
        public static final int new_pattern_custom_dimensions_block_grey = 2131296300;
        public static final int preview_background = 2131296301;
        public static final int preview_pattern_background = 2131296302;
        public static final int primary_dark_material_dark = 2131296303;
        public static final int primary_dark_material_light = 2131296304;
        public static final int primary_material_dark = 2131296305;
        public static final int primary_material_light = 2131296306;
        public static final int primary_text_default_material_dark = 2131296307;
        public static final int primary_text_default_material_light = 2131296308;
        public static final int primary_text_disabled_material_dark = 2131296309;
        public static final int primary_text_disabled_material_light = 2131296310;
        public static final int ripple_material_dark = 2131296311;
        public static final int ripple_material_light = 2131296312;
        public static final int search_result_list_background = 2131296313;
        public static final int search_result_list_element_background = 2131296314;
        public static final int secondary_text_default_material_dark = 2131296315;
        public static final int secondary_text_default_material_light = 2131296316;
        public static final int secondary_text_disabled_material_dark = 2131296317;
        public static final int secondary_text_disabled_material_light = 2131296318;
        public static final int switch_thumb_normal_material_dark = 2131296319;
        public static final int switch_thumb_normal_material_light = 2131296320;
        public static final int text_generic_plain_black = 2131296321;
        public static final int text_no_description = 2131296322;
        public static final int text_pattern_search_failure = 2131296323;
        public static final int thumbColor = 2131296324;
        public static final int transparent = 2131296325;
        public static final int use_pattern_column_highlighter_colour = 2131296326;
    }

    public static final class dimen {
        public static final int abc_action_bar_default_height_material = 2131361792;
        public static final int abc_action_bar_default_padding_material = 2131361793;
        public static final int abc_action_bar_icon_vertical_padding_material = 2131361794;
        public static final int abc_action_bar_progress_bar_size = 2131361795;
        public static final int abc_action_bar_stacked_max_height = 2131361796;
        public static final int abc_action_bar_stacked_tab_max_width = 2131361797;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131361798;
        public static final int abc_action_bar_subtitle_top_margin_material = 2131361799;
        public static final int abc_action_button_min_height_material = 2131361800;
        public static final int abc_action_button_min_width_material = 2131361801;
        public static final int abc_action_button_min_width_overflow_material = 2131361802;
        public static final int abc_config_prefDialogWidth = 2131361803;
        public static final int abc_control_inset_material = 2131361804;
        public static final int abc_control_padding_material = 2131361805;
        public static final int abc_dropdownitem_icon_width = 2131361806;
        public static final int abc_dropdownitem_text_padding_left = 2131361807;
        public static final int abc_dropdownitem_text_padding_right = 2131361808;
        public static final int abc_panel_menu_list_width = 2131361809;
        public static final int abc_search_view_preferred_width = 2131361810;
        public static final int abc_search_view_text_min_width = 2131361811;
        public static final int abc_text_size_body_1_material = 2131361812;
        public static final int abc_text_size_body_2_material = 2131361813;
        public static final int abc_text_size_button_material = 2131361814;
        public static final int abc_text_size_caption_material = 2131361815;
        public static final int abc_text_size_display_1_material = 2131361816;
        public static final int abc_text_size_display_2_material = 2131361817;
        public static final int abc_text_size_display_3_material = 2131361818;
        public static final int abc_text_size_display_4_material = 2131361819;
        public static final int abc_text_size_headline_material = 2131361820;
        public static final int abc_text_size_large_material = 2131361821;
        public static final int abc_text_size_medium_material = 2131361822;
        public static final int abc_text_size_menu_material = 2131361823;
        public static final int abc_text_size_small_material = 2131361824;
        public static final int abc_text_size_subhead_material = 2131361825;
        public static final int abc_text_size_subtitle_material_toolbar = 2131361826;
        public static final int abc_text_size_title_material = 2131361827;
        public static final int abc_text_size_title_material_toolbar = 2131361828;
        public static final int activity_horizontal_margin = 2131361880;
        public static final int ambilwarna_hsvHeight = 2131361829;
        public static final int ambilwarna_hsvWidth = 2131361830;
        public static final int ambilwarna_hueWidth = 2131361831;
        public static final int ambilwarna_spacer = 2131361832;
        public static final int cardview_compat_inset_shadow = 2131361833;
        public static final int cardview_default_elevation = 2131361834;
        public static final int cardview_default_radius = 2131361835;
        public static final int config_text_select_button_colour_dimensions = 2131361836;
        public static final int dialog_fixed_height_major = 2131361837;
        public static final int dialog_fixed_height_minor = 2131361838;
        public static final int dialog_fixed_width_major = 2131361839;
        public static final int dialog_fixed_width_minor = 2131361840;
        public static final int disabled_alpha_material_dark = 2131361841;
        public static final int disabled_alpha_material_light = 2131361842;
        public static final int edit_pattern_button_dimensions = 2131361843;
        public static final int edit_pattern_button_margin = 2131361844;
        public static final int edit_pattern_copy_description_textsize = 2131361845;
        public static final int edit_pattern_padding_border_height = 2131361846;
        public static final int edit_pattern_padding_copy_description_field = 2131361847;
        public static final int edit_pattern_resize_button_size = 2131361848;
        public static final int main_menu_element_text_margin = 2131361849;
        public static final int main_menu_element_text_size = 2131361850;
        public static final int new_pattern_content_padding = 2131361851;
        public static final int new_pattern_element_title_textSize = 2131361852;
        public static final int new_pattern_view_elements_margin = 2131361853;
        public static final int pattern_details_button_dimensions = 2131361854;
        public static final int pattern_details_button_margin = 2131361855;
        public static final int pattern_details_element_margin = 2131361856;
        public static final int pattern_details_element_text_margin = 2131361857;
        public static final int pattern_details_element_title_text_size = 2131361858;
        public static final int pattern_details_valnovik_icon_dimensions = 2131361859;
        public static final int pattern_details_image_top_bottom_margin = 2131361860;
        public static final int pattern_details_requirement_elements_margin = 2131361861;
        public static final int pattern_details_requirement_elements_text_image_margin = 2131361862;
        public static final int pattern_details_title_margin = 2131361863;
        public static final int position_pattern_button_margin = 2131361864;
        public static final int position_pattern_button_size = 2131361865;
        public static final int search_result_description_text_margin = 2131361866;
        public static final int splash_title_text_size = 2131361867;
        public static final int store_pattern_divider_margin = 2131361868;
        public static final int store_pattern_element_title_marginBottom = 2131361869;
        public static final int store_pattern_element_title_marginTop = 2131361870;
        public static final int store_pattern_save_button_margin = 2131361871;
        public static final int use_pattern_beads_grid_height = 2131361872;
        public static final int use_pattern_beads_selector_bar_height = 2131361873;
        public static final int use_pattern_left_right_button_dimension = 2131361874;
        public static final int use_pattern_left_right_button_padding = 2131361875;
        public static final int video_element_description_text_size = 2131361876;
        public static final int video_element_thumbnail_height = 2131361877;
        public static final int video_step_text_size = 2131361878;
        public static final int video_step_title_text_size = 2131361879;
    }

    /**
     * Type byte 0x03 marks mipmaps; app_icon is entry zero.
     */
    public static final class mipmap {
        public static final int app_icon = 0x7f030000;
    }

    /**
     * Type byte 0x06 marks raw files; entries are numbered by name.
     */
    public static final class raw {
        public static final int characters_normal = 0x7f060000;
        public static final int static_patterns = 0x7f060001;
        public static final int videos = 0x7f060002;
    }

    /**
     * Each value packs three fields as 0xPPTTEEEE: 0x7f is the application package, 0x0d the string
     * type and the low sixteen bits the entry index. Because these are static final int constants,
     * Java inlines them into every class that reads them. A class compiled against older numbers keeps
     * its old IDs until it is rebuilt, and those IDs may then resolve to a different string.
     */
    public static final class string {
        /**
         * Entries are numbered contiguously from 0x0000 in ascending name order, so inserting or
         * removing one name shifts the ID of every name sorted after it. The abc_ entries carry the
         * same 0x7f package and 0x0d type as the app's own strings and take part in that single
         * sequence.
         */
        public static final int abc_action_bar_home_description = 0x7f0d0000;
        public static final int abc_action_bar_home_description_format = 0x7f0d0001;
        public static final int abc_action_bar_home_subtitle_description_format = 0x7f0d0002;
        public static final int abc_action_bar_up_description = 0x7f0d0003;
        public static final int abc_action_menu_overflow_description = 0x7f0d0004;
        public static final int abc_action_mode_done = 0x7f0d0005;
        public static final int abc_activity_chooser_view_see_all = 0x7f0d0006;
        public static final int abc_activitychooserview_choose_application = 0x7f0d0007;
        public static final int abc_searchview_description_clear = 0x7f0d0008;
        public static final int abc_searchview_description_query = 0x7f0d0009;
        public static final int abc_searchview_description_search = 0x7f0d000a;
        public static final int abc_searchview_description_submit = 0x7f0d000b;
        public static final int abc_searchview_description_voice = 0x7f0d000c;
        public static final int abc_shareactionprovider_share_with = 0x7f0d000d;
        public static final int abc_shareactionprovider_share_with_application = 0x7f0d000e;
        public static final int abc_toolbar_collapse_description = 0x7f0d000f;
        /**
         * app_name takes index 0x10 (16), right after the last abc_ entry, because "app" sorts after
         * "abc" at the second letter.
         */
        public static final int app_name = 0x7f0d0010;
        public static final int config_text_current_max_characters_descritption = 0x7f0d0011;
        public static final int config_text_enter_text_hint = 0x7f0d0012;
        public static final int config_text_enter_text_title = 0x7f0d0013;
        public static final int config_text_error_character_size = 0x7f0d0014;
        public static final int config_text_error_dialog_title = 0x7f0d0015;
        public static final int config_text_error_no_text = 0x7f0d0016;
        public static final int config_text_error_to_low = 0x7f0d0017;
        public static final int config_text_place_button_description = 0x7f0d0018;
        public static final int config_text_prerequisite_description = 0x7f0d0019;
        public static final int config_text_select_colour_title = 0x7f0d001a;
        public static final int config_text_selected_description = 0x7f0d001b;
        public static final int edit_pattern_ask_save = 0x7f0d001c;
        public static final int edit_pattern_bead_tag_colour = 0x7f0d001d;
        public static final int edit_pattern_bead_tag_position = 0x7f0d001e;
        public static final int edit_pattern_copy_incorrect_selection_height = 0x7f0d001f;
        public static final int edit_pattern_copy_incorrect_selection_width = 0x7f0d0020;
        public static final int edit_pattern_copy_step1_description = 0x7f0d0021;
        public static final int edit_pattern_copy_step2_description = 0x7f0d0022;
        public static final int edit_pattern_copy_step3_description = 0x7f0d0023;
        public static final int valnovik_website = 0x7f0d0024;
        public static final int new_pattern_custom_bead_dimensions_warning = 0x7f0d0025;
        public static final int new_pattern_custom_bead_length_description = 0x7f0d0026;
        public static final int new_pattern_custom_bead_width_description = 0x7f0d0027;
        public static final int new_pattern_custom_dimension_button_description = 0x7f0d0028;
        public static final int new_pattern_custom_dimensions_element_title = 0x7f0d0029;
        public static final int new_pattern_default_name = 0x7f0d002a;
        public static final int new_pattern_estimate_length = 0x7f0d002b;
        public static final int new_pattern_estimate_length_prefix = 0x7f0d002c;
        public static final int new_pattern_estimate_width = 0x7f0d002d;
        public static final int new_pattern_invalid_input_dialog_title = 0x7f0d002e;
        public static final int new_pattern_invalid_length_error_description = 0x7f0d002f;
        public static final int new_pattern_invalid_width_error_description = 0x7f0d0030;
        public static final int new_pattern_length_element_title = 0x7f0d0031;
        public static final int new_pattern_length_option_adult_title = 0x7f0d0032;
        public static final int new_pattern_length_option_child_title = 0x7f0d0033;
        public static final int new_pattern_long_length_description = 0x7f0d0034;
        public static final int new_pattern_short_length_description = 0x7f0d0035;
        public static final int new_pattern_standard_custom_dimensions_description = 0x7f0d0036;
        public static final int new_pattern_standard_custom_selection = 0x7f0d0037;
        public static final int new_pattern_standard_description = 0x7f0d0038;
        public static final int new_pattern_standard_dimensions_button_description = 0x7f0d0039;
        public static final int new_pattern_standard_dimensions_element_title = 0x7f0d003a;
        public static final int new_pattern_standard_length_element_title = 0x7f0d003b;
        public static final int new_pattern_standard_lengths_disclaimer = 0x7f0d003c;
        public static final int new_pattern_standard_width_element_title = 0x7f0d003d;
        public static final int new_pattern_width_element_title = 0x7f0d003e;
        /**
         * Names are compared as text, not as numbers, so width_option_10 takes 0x3f ahead of
         * width_option_6 at 0x40 and width_option_8 at 0x41, since the character '1' sorts before '6'
         * and '8'. The ID order of these three options therefore does not match their numeric order 6,
         * 8, 10.
         */
        public static final int new_pattern_width_option_10 = 0x7f0d003f;
        public static final int new_pattern_width_option_6 = 0x7f0d0040;
        public static final int new_pattern_width_option_8 = 0x7f0d0041;
        /**
         * Short generic labels such as no and ok sit between the new_pattern_ and pattern_details_
         * groups only because of alphabetical order, not because of any grouping by meaning.
         */
        public static final int no = 0x7f0d0042;
        public static final int ok = 0x7f0d0043;
        public static final int pattern_details_ask_for_share_description = 0x7f0d0044;
        public static final int pattern_details_ask_for_share_title = 0x7f0d0045;
        public static final int pattern_details_beads_requirement_description = 0x7f0d0046;
        public static final int pattern_details_delete_pattern = 0x7f0d0047;
        public static final int pattern_details_description_title = 0x7f0d0048;
        public static final int pattern_details_dimensions_height_description = 0x7f0d0049;
        public static final int pattern_details_dimensions_title = 0x7f0d004a;
        public static final int pattern_details_dimensions_width_description = 0x7f0d004b;
        public static final int pattern_details_no_description_given_placeholder = 0x7f0d004c;
        public static final int pattern_details_no_name_given = 0x7f0d004d;
        public static final int pattern_details_order_description = 0x7f0d004e;
        public static final int pattern_details_other_requirements_description = 0x7f0d004f;
        public static final int pattern_details_other_requirements_title = 0x7f0d0050;
        public static final int pattern_details_progress_description = 0x7f0d0051;
        public static final int pattern_details_progress_title = 0x7f0d0052;
        public static final int pattern_details_required_beads_title = 0x7f0d0053;
        public static final int pattern_details_share_dialog_title = 0x7f0d0054;
        public static final int pattern_details_share_no = 0x7f0d0055;
        public static final int pattern_details_share_yes = 0x7f0d0056;
        public static final int pattern_details_total_beads_count_description = 0x7f0d0057;
        public static final int position_text_ask_for_apply_description = 0x7f0d0058;
        public static final int search = 0x7f0d0059;
        public static final int search_pattern_list_position_tag = 0x7f0d005a;
        public static final int search_patterns_create_new_pattern = 0x7f0d005b;
        public static final int search_patterns_no_items_available = 0x7f0d005c;
        public static final int search_patterns_no_items_found = 0x7f0d005d;
        public static final int store_pattern_ask_override = 0x7f0d005e;
        public static final int store_pattern_ask_save_or_cancel_description = 0x7f0d005f;
        public static final int store_pattern_description_hint = 0x7f0d0060;
        public static final int store_pattern_description_title = 0x7f0d0061;
        public static final int store_pattern_dimensions_title = 0x7f0d0062;
        public static final int store_pattern_incorrect_description = 0x7f0d0063;
        public static final int store_pattern_incorrect_message_title = 0x7f0d0064;
        public static final int store_pattern_incorrect_name = 0x7f0d0065;
        public static final int store_pattern_length = 0x7f0d0066;
        public static final int store_pattern_name_hint = 0x7f0d0067;
        public static final int store_pattern_name_title = 0x7f0d0068;
        public static final int store_pattern_now_saved_description = 0x7f0d0069;
        public static final int store_pattern_now_saved_title = 0x7f0d006a;
        public static final int store_pattern_save_button_text = 0x7f0d006b;
        public static final int store_pattern_width = 0x7f0d006c;
        public static final int use_pattern_current_column_description = 0x7f0d006d;
        public static final int use_pattern_default_pattern_name = 0x7f0d006e;
        public static final int use_pattern_save_progress_message = 0x7f0d006f;
        public static final int use_pattern_save_progress_successful_description = 0x7f0d0070;
        public static final int use_pattern_save_progress_successful_title = 0x7f0d0071;
        public static final int use_pattern_save_progress_title = 0x7f0d0072;
        public static final int use_pattern_selected_bead_position_description = 0x7f0d0073;
        public static final int use_pattern_selected_column = 0x7f0d0074;
        public static final int use_pattern_selected_row = 0x7f0d0075;
        /**
         * yes is the final entry at index 0x76, so this type holds 119 strings with indices 0 through
         * 118. A name that sorts after it would receive 0x7f0d0077.
         */
        public static final int yes = 0x7f0d0076;
    }
}
