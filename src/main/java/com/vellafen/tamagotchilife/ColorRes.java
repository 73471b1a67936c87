/*
 * Color resource IDs as compile-time int constants, which callers inline; the five values are
 * distinct and consecutive, and they are listed by name rather than by value.
 */
package com.vellafen.tamagotchilife;

public final class ColorRes {
    public static final int com_facebook_blue=0x7f070000;
    public static final int com_facebook_loginfragment_connected_shadow_color=0x7f070002;
    public static final int com_facebook_loginfragment_connected_text_color=0x7f070001;
    public static final int com_facebook_loginfragment_not_connected_text_color=0x7f070003;
    public static final int com_facebook_loginview_text_color=0x7f070004;
}
