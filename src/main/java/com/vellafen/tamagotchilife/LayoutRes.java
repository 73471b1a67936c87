/*
 * Sixteen int constants, one per layout name, listed in alphabetical order of name. Their values
 * rise by one from 2130903040 to 2130903055, so no two names share a value.
 */
package com.vellafen.tamagotchilife;

public final class LayoutRes {
    public static final int com_facebook_friendpickerfragment=2130903040;
    public static final int com_facebook_loginfragment=2130903041;
    public static final int com_facebook_picker_activity_circle_row=2130903042;
    public static final int com_facebook_picker_checkbox=2130903043;
    public static final int com_facebook_picker_image=2130903044;
    public static final int com_facebook_picker_list_row=2130903045;
    public static final int com_facebook_picker_list_section_header=2130903046;
    public static final int com_facebook_picker_search_box=2130903047;
    public static final int com_facebook_picker_title_bar=2130903048;
    public static final int com_facebook_picker_title_bar_stub=2130903049;
    public static final int com_facebook_placepickerfragment=2130903050;
    public static final int com_facebook_placepickerfragment_list_row=2130903051;
    public static final int sample_game=2130903052;
    public static final int sample_game_landscape=2130903053;
    public static final int sample_game_portrait=2130903054;
    public static final int sns_selector=2130903055;
}
