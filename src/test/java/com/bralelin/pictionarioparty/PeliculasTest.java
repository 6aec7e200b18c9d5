/*
 * Robolectric tests that walk whole rounds from screen to screen, building each next activity from
 * the intent the previous one started. The first plays a round drawn on the phone and checks the
 * score and the turn change. The second sets drawing on paper, checks that a recreated screen
 * keeps its round, and that a miss scores nothing.
 */
package com.bralelin.pictionarioparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PeliculasTest {

	/**
	 * Besides building the next screen, this asserts the previous one finished.
	 */
	private static <T extends Activity> T siguiente(Activity desde, Class<T> clase) {
		Intent intent = shadowOf(desde).getNextStartedActivity();
		assertEquals(clase.getName(), intent.getComponent().getClassName());
		assertTrue(desde.isFinishing());
		return Robolectric.buildActivity(clase, intent).setup().get();
	}

	private static String texto(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void phoneRoundScoresForTheTeamWhoseTurnItIsAndPassesTheTurn() {
		Inicio inicio = Robolectric.buildActivity(Inicio.class).setup().get();
		inicio.findViewById(R.id.btnNuevaPartida).performClick();
		Equipos equipos = Robolectric.buildActivity(Equipos.class, shadowOf(inicio).getNextStartedActivity()).setup().get();
		((EditText) equipos.findViewById(R.id.etEquipo1)).setText("Leones");
		((EditText) equipos.findViewById(R.id.etEquipo2)).setText("Tigres");
		equipos.findViewById(R.id.btnContinuar).performClick();

		Resultados resultados = siguiente(equipos, Resultados.class);
		resultados.findViewById(R.id.btnContinuar).performClick();

		Peliculas ronda = siguiente(resultados, Peliculas.class);
		// Fresh preferences read letoca as false, which Peliculas flips to true, so team 2,
		// Tigres, draws first.
		assertEquals(ronda.getString(R.string.le_toca) + " Tigres", texto(ronda, R.id.tvTurno));
		assertTrue(Arrays.asList(ronda.getResources().getStringArray(R.array.peliculas)).contains(texto(ronda, R.id.tvPelicula)));
		ronda.findViewById(R.id.btnDibujar).performClick();

		Draw draw = siguiente(ronda, Draw.class);
		// Six seconds pass the lead-in, so Terminar opens its confirm dialog and aceptar leaves
		// for the question.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		draw.findViewById(R.id.btnTerminar).performClick();
		DrawTest.quieto(ShadowDialog.getLatestDialog()).findViewById(R.id.aceptar).performClick();

		Peliculas pregunta = siguiente(draw, Peliculas.class);
		// desdedraw 1 made Peliculas show the question and hide the round.
		assertEquals(View.VISIBLE, pregunta.findViewById(R.id.pregunta).getVisibility());
		assertEquals(View.GONE, pregunta.findViewById(R.id.ronda).getVisibility());
		// btnSi sends button 1, so Tigres, team 2, gets the point.
		pregunta.findViewById(R.id.btnSi).performClick();

		Resultados puntos = siguiente(pregunta, Resultados.class);
		assertEquals("Leones", texto(puntos, R.id.tvEquipo1));
		assertEquals("0", texto(puntos, R.id.tvRdo1));
		assertEquals("1", texto(puntos, R.id.tvRdo2));
		puntos.findViewById(R.id.btnContinuar).performClick();
		// The next round flips letoca back, so Leones draw next.
		assertEquals(ronda.getString(R.string.le_toca) + " Leones", texto(siguiente(puntos, Peliculas.class), R.id.tvTurno));
	}

	@Test
	public void paperRoundAsksAtOnceAndAMissedTitleScoresNothing() {
		// dondeDibuja 1 makes btnDibujar show the question instead of opening Draw.
		RuntimeEnvironment.getApplication().getSharedPreferences("file_pref", Context.MODE_PRIVATE).edit().putInt("dondeDibuja", 1).commit();
		ActivityController<Peliculas> controller = Robolectric.buildActivity(Peliculas.class).setup();
		String turno = texto(controller.get(), R.id.tvTurno), pelicula = texto(controller.get(), R.id.tvPelicula);
		// Turning the screen keeps the turn and the film.
		controller.recreate();
		// recreate() passes saved state, so onCreate skips picking a new turn and film and the
		// views restore their text.
		Peliculas ronda = controller.get();
		assertEquals(turno, texto(ronda, R.id.tvTurno));
		assertEquals(pelicula, texto(ronda, R.id.tvPelicula));
		ronda.findViewById(R.id.btnDibujar).performClick();
		assertNull(shadowOf(ronda).getNextStartedActivity());
		assertEquals(View.VISIBLE, ronda.findViewById(R.id.pregunta).getVisibility());
		// btnNo sends button 2, so both scores stay 0.
		ronda.findViewById(R.id.btnNo).performClick();

		Resultados puntos = siguiente(ronda, Resultados.class);
		assertEquals("0", texto(puntos, R.id.tvRdo1));
		assertEquals("0", texto(puntos, R.id.tvRdo2));
	}
}
