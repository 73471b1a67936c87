/*
 * Declares the callbacks that a host class implements: file and saved-game reads and writes,
 * stream handles, sound and volume, alarms, textures and text measurement, web and alert views,
 * ads, and Facebook login. Only signatures are declared here, so what a false, negative or null
 * result signals is decided by each implementation.
 */
package com.vellafen.tamagotchilife;

public interface GameCallbacks {

	abstract public byte[] OnReadFile(String fileName, int begin, int size);

	abstract public byte[] OnReadGameData(String game_code, int slot_no);

	abstract public boolean OnWriteGameData(String game_code, byte[] data);

	/**
	 * This method is written without modifiers, but interface methods are implicitly public and
	 * abstract like the others, so implementations must declare it public.
	 */
	void onUpgradeAppButtonClicked();

	abstract public boolean OnSelectSNS();

	abstract public boolean OnSendFacebook();

	abstract public void SetAdnetVisible(int i);

	abstract public void OnSetVibrator(int duration);

	abstract public boolean OnTestSound(int i);

	abstract public void OnSetVolume(float f);

	abstract public void OnSetSeVolume(float f);

	abstract public void OnSetBgmVolume(float f);

	abstract public void OnStartAlarm(int msec);

	abstract public void OnStopAlarm();

	abstract public void OnMessage(String message);

	abstract public void OnSysError(String message);

	abstract public void OnPlaySound(int i);

	abstract public void OnStopSound(int i);

	abstract public void OnStartCapture(int typeForCapture);

	/**
	 * Stream calls are linked through int values: both open methods return an int, and read, skip,
	 * write and close take an int back as fpointer.
	 */
	abstract public int OnInputStreamOpenResourceFile(String filename);

	abstract public int OnInputStreamOpenLocalFile(String filename);

	abstract public int OnInputStreamClose(int fpointer);

	abstract public byte[] OnInputStreamRead(int fpointer, int readSize);

	abstract public int OnInputStreamSkip(int fpointer, int skipSize);

	abstract public int OnOutputStreamOpenLocalFile(String filename);

	abstract public int OnOutputStreamClose(int fpointer);

	abstract public int OnOutputStreamWrite(int fpointer, byte[] data);

	abstract public int OnLoadTexture(String filename);

	abstract public boolean OnDrawTextTexture(int textureID, String text, int x, int y, int color, int size);

	abstract public int OnGetReloadCounter();

	abstract public boolean OnRemoveTexture(int textureID);

	abstract public int OnLoadTextTexture(String text);

	abstract public int OnMeasureString(String text);

	abstract public int OnThreadCreate(int threadFunc, int data);

	abstract public int OnGetTextureID(int iTextureIndex);

	abstract public int OnGetTextureWidth(int iTextureIndex);

	abstract public int OnGetTextureHeight(int iTextureIndex);

	abstract public int OnSetWebView(String pageName, float x, float y, float w, float h);

	abstract public void OnClearWebView();

	abstract public int OnSetAlertView(String title, String message, String positive, String negative);

	abstract public int OnUpdateAlertView();

	abstract public void OnClearAlertView();

	/**
	 * The return type is int, so an implementation must fit its time value into 32 bits.
	 */
	abstract public int OnGetSystemTime();

	abstract public boolean IsFirst();

	abstract public void ClearFirst();

	abstract public boolean IsShowAdnet();

	abstract public void ShowAdnet();

	abstract public void HideAdnet();

	abstract public int GetFacebookStatus();

	abstract public void OnFacebookLogin();

	abstract public void OnFacebookLogout();

}
