/*
 * Stand-in for the GL of a surface, which Robolectric doesn't have: glGenTextures hands out
 * increasing ids, glReadPixels reads a frame whose bottom row is red (the bytes R, G, B, A), and
 * every other call does nothing.
 */
package com.vellafen.tamagotchilife;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class StubGL {
	public static GL10 create() {
		final int[] next = { 1 };
		return (GL10)Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> {
					if (method.getName().equals("glGenTextures")) {
						int[] ids = (int[])args[1];
						for (int i = 0; i < (Integer)args[0]; i++) {
							ids[(Integer)args[2] + i] = next[0]++;
						}
					} else if (method.getName().equals("glReadPixels")) {
						IntBuffer pixels = (IntBuffer)args[6];
						for (int x = 0; x < (Integer)args[2]; x++) {
							pixels.put(x, 0xff0000ff);
						}
					}
					return null;
				});
	}
}
