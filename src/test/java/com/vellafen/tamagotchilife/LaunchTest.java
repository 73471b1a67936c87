/*
 * Launches the activity through Robolectric and checks what it sets up. The tests cover the layout
 * chosen by orientation, the game view and ad banner, the native listener and the share text. They
 * also check that the task moves to the back when a call is ringing at launch.
 */
package com.vellafen.tamagotchilife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J1: the program starts as the activity that Robolectric launches. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Before
	public void setUp() {
		ShadowSampleGameNatives.reset();
	}

	@Test
	public void launchShowsGameViewAndAdInPortraitLayout() {
		// setup() runs the lifecycle through resume, so the banner must already be shown.
		SampleGameActivity activity = Robolectric.buildActivity(SampleGameActivity.class).setup().get();

		RelativeLayout main = activity.findViewById(R.id.MainLayout);
		assertEquals("portrait", main.getTag());
		assertTrue(main.getChildAt(0) instanceof GameView);
		// The activity registers itself as the listener that the engine's callbacks go to, as
		// ShadowSampleGameNatives uses for alarm data.
		assertSame(activity, SampleGameNatives.listener);
		assertTrue(activity.m_adnetView.isShown());
		assertEquals(activity.getString(R.string.facebook_caption1) + "\n"
				+ activity.getString(R.string.facebook_caption2), activity.m_shareText);
		assertFalse(shadowOf(activity).isTaskMovedToBack());
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeLaunchTakesLandscapeLayout() {
		SampleGameActivity activity = Robolectric.buildActivity(SampleGameActivity.class).setup().get();

		assertEquals("landscape", activity.findViewById(R.id.MainLayout).getTag());
	}

	@Test
	public void ringingPhoneMovesTaskToBack() {
		TelephonyManager tm = (TelephonyManager)RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		// The call state is set on the application's TelephonyManager before the launch, because
		// the activity reads it while starting.
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING);

		SampleGameActivity activity = Robolectric.buildActivity(SampleGameActivity.class).setup().get();

		assertTrue(shadowOf(activity).isTaskMovedToBack());
	}
}
