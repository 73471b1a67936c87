/*
 * SoundTable refers to these same names through R.raw and uses all fifteen of them. gameend backs
 * rows 4 and 16, and imadokiminigame backs rows 2 and 3.
 */
package com.vellafen.tamagotchilife;

/**
 * Raw resource IDs, consecutive from 2130968576 (0x7F040000): the sounds that SoundTable uses.
 */
public final class RawRes {
    /**
     * Fields are in alphabetical order of name, and each value is one more than the one before,
     * ending at 2130968590.
     */
    public static final int gameend = 2130968576;
    public static final int gameopen = 2130968577;
    public static final int gameplay = 2130968578;
    public static final int gameplay_se = 2130968579;
    public static final int henshin = 2130968580;
    public static final int imadokiminigame = 2130968581;
    public static final int okori = 2130968582;
    public static final int reset = 2130968583;
    public static final int shibou = 2130968584;
    public static final int sousa = 2130968585;
    public static final int tanjou = 2130968586;
    public static final int title = 2130968587;
    public static final int wagamama_shitsuke = 2130968588;
    public static final int yobidashi = 2130968589;
    public static final int yorokobi = 2130968590;
}
