/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding, and converts bytes to
 * and from hex text. generateKey must run first: it builds a 128-bit key from keyBytes through
 * createKey and stores it in key, which both encrypt and decrypt read. encrypt returns the IV
 * followed by the ciphertext, and decrypt expects exactly that layout, so the output of one feeds
 * the other directly. Any failure inside either is rethrown as a RuntimeException.
 */
package com.vellafen.tamagotchilife;

import java.io.ByteArrayOutputStream;
import java.security.AlgorithmParameters;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {

	public static final String NAME = "CryptoCLASS";

	public static String getName(){
		return "CryptoCLASS";
	}

	Key key;
	// 128-bit AES key bytes
	int[] keyBytes = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

	private String keyString;
	private String ivString;

	public byte[] encrypt(byte[] data) {
        try {
             // Init without parameters makes the cipher create its own IV, which is written ahead
             // of the ciphertext so decrypt can recover it; for example, 5 input bytes pad to one
             // 16-byte block, giving 16 + 16 = 32 bytes out.
             Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
             cipher.init(Cipher.ENCRYPT_MODE, key);

             byte[] iv = cipher.getIV();
             byte[] enc = cipher.doFinal(data);
             byte[] enc2 = new byte[iv.length + enc.length];
		     System.arraycopy(iv,0,enc2,0,iv.length);
		     System.arraycopy(enc,0,enc2,iv.length,enc.length);
             return enc2;
        } catch (Exception e) {
             throw new RuntimeException(e);
        }
   }

	public byte[] hexToBytes(String hex)
	{
        try {
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			// Reads two hex digits per step in either case, so "0aFF" gives {10, -1}; an odd
			// length makes substring throw, and that is rethrown as a RuntimeException.
			for (int i = 0; i < hex.length(); i+=2){
				String code = hex.substring(i, i+2);
				int c = Integer.parseInt(code, 16);
		    	stream.write(c);
			}

			return stream.toByteArray();
        } catch (Exception e) {
             throw new RuntimeException(e);
        }
	}

	public byte[] decrypt(byte[] data) {
        try {
             Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			 int ivLen = cipher.getBlockSize();

             AlgorithmParameters params = AlgorithmParameters.getInstance("AES");
			 // AlgorithmParameters.init(byte[]) parses ASN.1 DER, so the IV is wrapped as an OCTET
			 // STRING: a tag, a length, then the first ivLen (16) bytes of data; data shorter than
			 // that fails the copy.
			 byte[] ivInfo = new byte[ivLen+2];
			 ivInfo[0] = 0x04;					// OCTET STRING type
			 ivInfo[1] = (byte)ivLen;			// iv block length
			 System.arraycopy(data,0,ivInfo,2,ivLen);

             params.init(ivInfo);
             cipher.init(Cipher.DECRYPT_MODE, key, params);
             // Only the bytes after the IV are decrypted.
             return cipher.doFinal(data, ivLen, data.length - ivLen);
        } catch (Exception e) {
             throw new RuntimeException(e);
        }
    }

	public String bytesToHex(byte[] list)
	{
		StringBuffer hexBuffer=new StringBuffer();
        try {
		    for (int i = 0; i < list.length; i++) {
			    	int b = list[i];
			    	// Maps the signed byte to 0..255 and zero-pads it to two lowercase digits, so
			    	// -1 becomes "ff" and 10 becomes "0a".
			    	if(b < 0){
			    		b = b + 256;
			    	}
			    	if(b < 16){
			    		hexBuffer.append("0");
			    	}
			    	hexBuffer.append(Integer.toString(b, 16));
		    	}
        } catch (Exception e) {
             throw new RuntimeException(e);
        }

        return hexBuffer.toString();
	}

	public void reset()
	{
	}

	public void generateKey()
	{
		try {
	        // A failure is only printed, and key keeps its previous value.
	        key = createKey(128);
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
        return ;
	}

	public Key createKey(int bits)
	{
        // bits / 8 bytes are copied from keyBytes, so any bits value above 128 runs past its 16
        // entries and throws.
        byte[] keyData = new byte[bits / 8];

        for (int i = 0; i < keyData.length; i++) {
            keyData[i] = (byte) keyBytes[i];
        }

        SecretKeySpec key = new SecretKeySpec(keyData, "AES");

        return key;
    }



}
