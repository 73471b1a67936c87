/*
 * Checks AesCrypto: with a freshly generated key, decrypt returns what encrypt was given, and hex
 * text round-trips bytes, including those with the sign bit set.
 */
package com.vellafen.tamagotchilife;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** J15: AesCrypto. */
public class AesCryptoTest {
	@Test
	public void decryptGivesBackWhatEncryptWasGiven() {
		AesCrypto crypto = new AesCrypto();
		crypto.generateKey();
		byte[] data = "twenty bytes of data".getBytes();

		byte[] sealed = crypto.encrypt(data);

		// Pins the sealed size for this 20-byte input at 16 + 32 = 48 bytes.
		assertEquals(16 + 32, sealed.length);
		assertArrayEquals(data, crypto.decrypt(sealed));
	}

	@Test
	public void hexRoundTripsEveryByte() {
		AesCrypto crypto = new AesCrypto();
		byte[] bytes = { 0, 0x0a, 0x7f, (byte)0x80, (byte)0xff };

		// Each byte becomes two lowercase hex digits with its leading zero kept, so 0x0a gives
		// "0a".
		assertEquals("000a7f80ff", crypto.bytesToHex(bytes));
		assertArrayEquals(bytes, crypto.hexToBytes(crypto.bytesToHex(bytes)));
	}
}
