package com.vellafen.tamagotchilife;

/**
 * Attribute resource IDs, beside the other lists of resource IDs: the app declares no attribute,
 * so it is empty.
 */
public class AttrRes {
}
