/*
 * Checks the Presentacion splash under Robolectric: its balloons finish animating, its sound
 * starts, and after a few seconds it opens Inicio and finishes. Leaving or recreating it early
 * never launches Inicio more than once.
 */
package com.bralelin.pictionarioparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PresentacionTest {

	@Before
	public void sonido() {
		// Registers the ringtone's resource URI with ShadowMediaPlayer, 5000 ms long with no
		// preparation delay, so the activity's player can be prepared and started from it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.bralelin.pictionarioparty/" + R.raw.ringtone_001),
				new ShadowMediaPlayer.MediaInfo(5000, 0));
	}

	@Test
	public void splashPlaysAnimatesAndOpensInicio() {
		// setup() takes the activity through create, start, resume and making it visible, which
		// lets its animations run.
		ActivityController<Presentacion> controller = Robolectric.buildActivity(Presentacion.class).setup();
		Presentacion splash = controller.get();
		// Each balloon hides itself when its animation ends.
		assertEquals(View.INVISIBLE, splash.findViewById(R.id.globo1).getVisibility());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
		// The player is kept in a private field named mediaPlayer, read here by reflection.
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf((MediaPlayer) ReflectionHelpers.getField(splash, "mediaPlayer")).getState());

		// The clock is now at least 3.8 s past setup, beyond the point where Inicio is expected to
		// open.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(Inicio.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	/** Not made visible, so its animations don't run the clock on to the end of the splash. */
	@Test
	public void backOrTurningDuringTheSplashOpensInicioAtMostOnce() {
		ActivityController<Presentacion> atras = Robolectric.buildActivity(Presentacion.class).create().start().resume();
		atras.get().onBackPressed();
		atras.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		// Back followed by destroy drops the pending launch, so four seconds later nothing has
		// been started.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		ActivityController<Presentacion> girada = Robolectric.buildActivity(Presentacion.class).create().start().resume();
		girada.recreate();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals(Inicio.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		// Recreating yields exactly one launch of Inicio, because the second read finds nothing,
		// so the old and new instances do not both start it.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
