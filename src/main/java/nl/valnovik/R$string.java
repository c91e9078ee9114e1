package nl.valnovik;

/**
 * Each value packs three fields as 0xPPTTEEEE: 0x7f is the application package, 0x0d the string
 * type and the low sixteen bits the entry index. Because these are static final int constants,
 * Java inlines them into every class that reads them. A class compiled against older numbers keeps
 * its old IDs until it is rebuilt, and those IDs may then resolve to a different string.
 */
public final class R$string {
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
