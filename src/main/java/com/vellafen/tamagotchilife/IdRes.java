/*
 * View ID resources as compile-time int constants, listed alphabetically rather than by value. The
 * 28 values are distinct and together fill a consecutive run with no gaps. A new entry avoids a
 * collision only if it takes a value outside that run.
 */
package com.vellafen.tamagotchilife;

public final class IdRes {
    public static final int com_facebook_loginfragment_login_button=0x7f050007;
    public static final int com_facebook_loginfragment_logo_image=0x7f050005;
    public static final int com_facebook_loginfragment_profile_name=0x7f050006;
    public static final int com_facebook_picker_activity_circle=0x7f050004;
    public static final int com_facebook_picker_checkbox=0x7f050009;
    public static final int com_facebook_picker_checkbox_stub=0x7f05000d;
    public static final int com_facebook_picker_divider=0x7f050011;
    public static final int com_facebook_picker_done_button=0x7f050010;
    public static final int com_facebook_picker_image=0x7f05000a;
    public static final int com_facebook_picker_list_section_header=0x7f05000e;
    public static final int com_facebook_picker_list_view=0x7f050003;
    public static final int com_facebook_picker_profile_pic_stub=0x7f05000b;
    public static final int com_facebook_picker_row_activity_circle=0x7f050008;
    public static final int com_facebook_picker_title=0x7f05000c;
    public static final int com_facebook_picker_title_bar=0x7f050013;
    public static final int com_facebook_picker_title_bar_stub=0x7f050012;
    public static final int com_facebook_picker_top_bar=0x7f05000f;
    public static final int com_facebook_placepickerfragment_search_box_stub=0x7f050014;
    /**
     * facebook and storage share their names with the two view ids that AlertDialogHelper reacts
     * to, but that class reads them from R.id, not from here.
     */
    public static final int facebook=0x7f05001a;
    public static final int large=0x7f050002;
    public static final int linear01=0x7f050017;
    public static final int linear_sns=0x7f050019;
    public static final int normal=0x7f050001;
    public static final int picker_subtitle=0x7f050016;
    public static final int relativeLayout1=0x7f050018;
    public static final int search_box=0x7f050015;
    /**
     * small, normal and large hold the three lowest values, in that order.
     */
    public static final int small=0x7f050000;
    public static final int storage=0x7f05001b;
}
