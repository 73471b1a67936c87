package com.vellafen.tamagotchilife;

/**
 * Declares no fields or methods; only the type itself exists.
 */
public class Stub {
}
