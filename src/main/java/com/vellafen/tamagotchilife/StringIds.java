/*
 * Forty-three int constants, one per string name, sorted by name in ASCII order, so the
 * capitalised GochCall names come first. Their values fill 0x7f060000 to 0x7f06002a, each value
 * used once, so field order and value order differ.
 */
package com.vellafen.tamagotchilife;

public final class StringIds {
    /**
     * The three GochCall values run from 0x7f06001e to 0x7f060020, in the reverse of their field
     * order.
     */
    public static final int GochCall_ContentText=0x7f060020;
    public static final int GochCall_ContentTitle=0x7f06001f;
    public static final int GochCall_TitleBarText=0x7f06001e;
    public static final int app_id=0x7f060019;
    public static final int app_name=0x7f060013;
    /**
     * The eighteen com_facebook names take exactly the low block of values, 0x7f060000 to
     * 0x7f060011.
     */
    public static final int com_facebook_choose_friends=0x7f06000f;
    public static final int com_facebook_dialogloginactivity_ok_button=0x7f060000;
    public static final int com_facebook_loading=0x7f060011;
    public static final int com_facebook_loginfragment_log_in_button=0x7f060008;
    public static final int com_facebook_loginfragment_logged_in=0x7f060009;
    public static final int com_facebook_loginfragment_not_logged_in=0x7f06000a;
    public static final int com_facebook_loginview_cancel_action=0x7f060006;
    public static final int com_facebook_loginview_log_in_button=0x7f060002;
    public static final int com_facebook_loginview_log_out_action=0x7f060005;
    public static final int com_facebook_loginview_log_out_button=0x7f060001;
    public static final int com_facebook_loginview_logged_in_as=0x7f060003;
    public static final int com_facebook_loginview_logged_in_using_facebook=0x7f060004;
    public static final int com_facebook_logo_content_description=0x7f060007;
    public static final int com_facebook_nearby=0x7f060010;
    public static final int com_facebook_picker_done_button_text=0x7f06000e;
    public static final int com_facebook_placepicker_subtitle_catetory_only_format=0x7f06000c;
    public static final int com_facebook_placepicker_subtitle_format=0x7f06000b;
    public static final int com_facebook_placepicker_subtitle_were_here_only_format=0x7f06000d;
    public static final int confirm_facebook=0x7f060016;
    public static final int confirm_storage=0x7f060017;
    /**
     * The dialog values are not contiguous: YES, NO, Back_Title and End_App take 0x7f06001a to
     * 0x7f06001d, while CLOSE and CANCEL sit at 0x7f060021 and 0x7f06002a.
     */
    public static final int dialog_Back_Title=0x7f06001c;
    public static final int dialog_CANCEL=0x7f06002a;
    public static final int dialog_CLOSE=0x7f060021;
    public static final int dialog_End_App=0x7f06001d;
    public static final int dialog_NO=0x7f06001b;
    public static final int dialog_YES=0x7f06001a;
    public static final int facebook=0x7f060014;
    public static final int facebook_caption1=0x7f060024;
    public static final int facebook_caption2=0x7f060025;
    public static final int facebook_input_title=0x7f060029;
    public static final int hello=0x7f060012;
    /**
     * PurchaseFinishedListener reads a string with this same name through R.string.network_error.
     */
    public static final int network_error=0x7f060028;
    public static final int report_facebook=0x7f060027;
    public static final int report_storage=0x7f060022;
    public static final int report_storage_NG=0x7f060023;
    /**
     * SnsSelectorRunnable reads its dialog title through R.string.sns_selector, a name that
     * matches this field.
     */
    public static final int sns_selector=0x7f060018;
    public static final int storage=0x7f060015;
    public static final int thankyou_for_upgrade=0x7f060026;
}
