package com.bralelin.pictionarioparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PresentacionTest {

	@Test
	public void splashPlaysAnimatesAndOpensInicio() {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.bralelin.pictionarioparty/" + R.raw.ringtone_001),
				new ShadowMediaPlayer.MediaInfo(5000, 0));
		ActivityController<Presentacion> controller = Robolectric.buildActivity(Presentacion.class).setup();
		Presentacion splash = controller.get();
		// Each balloon hides itself when its animation ends.
		assertEquals(View.INVISIBLE, splash.findViewById(R.id.globo1).getVisibility());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf((MediaPlayer) ReflectionHelpers.getField(splash, "mediaPlayer")).getState());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(Inicio.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
