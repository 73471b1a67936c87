/*
 * Declares an empty public class with no fields or methods.
 */
package com.vellafen.tamagotchilife;

public class SampleGameSettings {
}
