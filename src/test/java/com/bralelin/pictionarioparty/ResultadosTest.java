/*
 * Exercises the Resultados screen: the plus and minus buttons, scores kept across new instances,
 * the continue button, the rating dialog on the seventh opening, and how a round's result is
 * scored from two stored settings. Shared preferences carry state from one instance to the next
 * within a test, so the order of openings in each test matters.
 */
package com.bralelin.pictionarioparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ResultadosTest {

	static ActivityController<Resultados> abrir(int button) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Resultados.class);
		// Sends the round result as "button" and a fixed "boton" of 4, and runs the activity
		// through setup() to a resumed, visible state.
		return Robolectric.buildActivity(Resultados.class, intent.putExtra("button", button).putExtra("boton", 4)).setup();
	}

	static Resultados resultados(int button) {
		return abrir(button).get();
	}

	static String puntos(Resultados resultados, int id) {
		return ((TextView) resultados.findViewById(id)).getText().toString();
	}

	@Test
	public void plusAndMinusChangeAndKeepEachScoreNeverBelowZero() {
		Resultados resultados = resultados(0);
		// Minus on a score of 0 leaves it at 0.
		resultados.findViewById(R.id.bMenos).performClick();
		assertEquals("0", puntos(resultados, R.id.tvRdo1));
		resultados.findViewById(R.id.bMas).performClick();
		resultados.findViewById(R.id.bMas).performClick();
		resultados.findViewById(R.id.bMas2).performClick();
		// Team 2 goes 0, 1, 0, and the second minus is held at 0, while team 1 has reached 2.
		resultados.findViewById(R.id.bMenos2).performClick();
		resultados.findViewById(R.id.bMenos2).performClick();
		assertEquals("2", puntos(resultados, R.id.tvRdo1));
		assertEquals("0", puntos(resultados, R.id.tvRdo2));

		// A fresh instance still shows 2, so the scores outlive the activity.
		Resultados otraVez = resultados(0);
		assertEquals("2", puntos(otraVez, R.id.tvRdo1));
		otraVez.findViewById(R.id.btnContinuar).performClick();
		assertEquals(Peliculas.class.getName(), shadowOf(otraVez).getNextStartedActivity().getComponent().getClassName());
		assertTrue(otraVez.isFinishing());
	}

	@Test
	public void ratingDialogOnTheSeventhVisit() {
		// Six openings show no dialog, and the seventh shows one whose b1 button opens the app's
		// Play Store page and closes the dialog.
		for (int i = 0; i < 6; i++) {
			resultados(0);
		}
		assertNull(ShadowDialog.getLatestDialog());
		Resultados septima = resultados(0);
		Dialog calificar = ShadowDialog.getLatestDialog();
		calificar.findViewById(R.id.b1).performClick();
		assertEquals("market://details?id=com.bralelin.pictionarioparty", shadowOf(septima).getNextStartedActivity().getDataString());
		assertFalse(calificar.isShowing());
	}

	/** A guessed title ("button" 1) scores by quienDibuja and whose turn it is; a missed one (2) scores nothing. */
	@Test
	public void scoringFollowsTheSettingAndTheTurn() {
		Context app = RuntimeEnvironment.getApplication();
		boolean[] valores = {false, true};
		for (boolean quienDibuja : valores) {
			for (boolean letoca : valores) {
				for (int button = 1; button <= 2; button++) {
					// Each of the eight cases stores quienDibuja and letoca, then clears
					// your_prefs so both scores start at 0. For example, letoca false, quienDibuja
					// false and button 1 give team 1 the point.
					app.getSharedPreferences("file_pref", Context.MODE_PRIVATE).edit().putBoolean("quienDibuja", quienDibuja).commit();
					PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("letoca", letoca).commit();
					app.getSharedPreferences("your_prefs", Context.MODE_PRIVATE).edit().clear().commit();
					Resultados resultados = resultados(button);
					// letoca true is team 2's turn; quienDibuja true gives the point to the other team.
					String esperado1 = button == 1 && (letoca == quienDibuja) ? "1" : "0";
					String esperado2 = button == 1 && (letoca != quienDibuja) ? "1" : "0";
					assertEquals(esperado1, puntos(resultados, R.id.tvRdo1));
					assertEquals(esperado2, puntos(resultados, R.id.tvRdo2));
				}
			}
		}

		// Turning the screen does not count the point again (team 1's, as in the last guessed case).
		app.getSharedPreferences("your_prefs", Context.MODE_PRIVATE).edit().clear().commit();
		// The stored settings are still quienDibuja true and letoca true from the last loop case,
		// so the point goes to team 1.
		ActivityController<Resultados> girada = abrir(1);
		girada.recreate();
		// After recreate the score is still 1, not 2.
		assertEquals("1", puntos(girada.get(), R.id.tvRdo1));
	}
}
