/*
 * Two int constants for style names, with the consecutive values 0x7f090000 and 0x7f090001.
 */
package com.vellafen.tamagotchilife;

public final class StyleIds {
    public static final int com_facebook_loginview_default_style=0x7f090000;
    public static final int com_facebook_loginview_silver_style=0x7f090001;
}
