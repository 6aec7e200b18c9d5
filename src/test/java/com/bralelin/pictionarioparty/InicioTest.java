/*
 * Robolectric tests of the start screen Inicio: where each button leads, the settings dialog and
 * what it stores, the rules and exit dialogs, and the rating prompt. Several tests build Inicio
 * more than once and rely on preferences kept between those instances within a test. The rating
 * tests count each build as one launch.
 */
package com.bralelin.pictionarioparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InicioTest {

	/**
	 * setup() takes the activity through create, start and resume, which is when a launch counts.
	 */
	private static Inicio inicio() {
		return Robolectric.buildActivity(Inicio.class).setup().get();
	}

	private static String siguiente(Inicio inicio) {
		Intent intent = shadowOf(inicio).getNextStartedActivity();
		// Null when nothing started; the data string for intents with no component, such as store
		// links; otherwise the target class name.
		return intent == null ? null : intent.getComponent() == null ? intent.getDataString() : intent.getComponent().getClassName();
	}

	private static int fondo(View view) {
		// The drawable's source resource id shows which highlight a settings button was given.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void newGameOpensEquiposAndThenContinueShowsTheSavedGame() {
		Inicio inicio = inicio();
		inicio.findViewById(R.id.btnContinuarPartida).performClick();
		// With no saved game, Continuar starts nothing.
		assertNull(siguiente(inicio));

		inicio.findViewById(R.id.btnNuevaPartida).performClick();
		assertEquals(Equipos.class.getName(), siguiente(inicio));
		Context app = RuntimeEnvironment.getApplication();
		// A new game stores "habilitar" in the default preferences.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("habilitar", false));

		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("equipo1", "Leones").commit();
		app.getSharedPreferences("your_prefs", Context.MODE_PRIVATE).edit().putInt("your_int_key2", 3).commit();
		Inicio otraVez = inicio();
		otraVez.findViewById(R.id.btnContinuarPartida).performClick();
		Intent continuar = shadowOf(otraVez).getNextStartedActivity();
		// Continuar passes boton 4, which Peliculas's note says makes Resultados show the saved
		// names; the seeded name and score must appear.
		assertEquals(4, continuar.getIntExtra("boton", 0));
		Resultados resultados = Robolectric.buildActivity(Resultados.class, continuar).setup().get();
		assertEquals("Leones", ((TextView) resultados.findViewById(R.id.tvEquipo1)).getText().toString());
		assertEquals("3", ((TextView) resultados.findViewById(R.id.tvRdo2)).getText().toString());
	}

	@Test
	public void settingsShowTheStoredChoicesSaveNewOnesAndSetDrawsClock() {
		Inicio inicio = inicio();
		inicio.findViewById(R.id.btnTiempoConfig).performClick();
		Dialog ajustes = ShadowDialog.getLatestDialog();
		// Defaults on first open: rb2 highlighted blue and the first drawing place checked.
		assertEquals(R.drawable.button_pressed_azul, fondo(ajustes.findViewById(R.id.rb2)));
		assertTrue(((RadioButton) ajustes.findViewById(R.id.rbDondeDibujan1)).isChecked());
		ajustes.findViewById(R.id.rb0).performClick();
		ajustes.findViewById(R.id.rb1Dibuja).performClick();
		ajustes.findViewById(R.id.rbDondeDibujan2).performClick();
		ajustes.findViewById(R.id.btnAceptar).performClick();
		assertFalse(ajustes.isShowing());

		// Reopened, it shows every stored choice, and Aceptar keeps them.
		inicio.findViewById(R.id.btnTiempoConfig).performClick();
		ajustes = ShadowDialog.getLatestDialog();
		assertEquals(R.drawable.button_pressed_azul, fondo(ajustes.findViewById(R.id.rb0)));
		assertEquals(R.drawable.button_pressed_rojo, fondo(ajustes.findViewById(R.id.rb1Dibuja)));
		assertTrue(((RadioButton) ajustes.findViewById(R.id.rbDondeDibujan2)).isChecked());
		ajustes.findViewById(R.id.btnAceptar).performClick();
		SharedPreferences pref = inicio.getSharedPreferences("file_pref", Context.MODE_PRIVATE);
		// rb0 is stored as item 0, rb1Dibuja as quienDibuja true, and rbDondeDibujan2 as
		// dondeDibuja 1, which Peliculas reads as drawing on paper.
		assertEquals(0, pref.getInt("item", -1));
		assertTrue(pref.getBoolean("quienDibuja", false));
		assertEquals(1, pref.getInt("dondeDibuja", -1));

		Draw draw = Robolectric.buildActivity(Draw.class).setup().get();
		TextView reloj = (TextView) draw.findViewById(R.id.cuentaRegresiva);
		assertEquals("0:30", reloj.getText().toString());
		// Item 0 gives a 0:30 clock; 36 seconds cover the five-second lead-in DrawTest waits for
		// plus the 30.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(36));
		assertEquals("0:00", reloj.getText().toString());
	}

	@Test
	public void howToPlayShowsTheRulesUntilAceptar() {
		Inicio inicio = inicio();
		inicio.findViewById(R.id.btnComoJuego).performClick();
		Dialog reglas = ShadowDialog.getLatestDialog();
		assertEquals(inicio.getString(R.string.como_jugar), ((TextView) reglas.findViewById(R.id.contenido)).getText().toString());
		// b1 closes the rules dialog.
		reglas.findViewById(R.id.b1).performClick();
		assertFalse(reglas.isShowing());
	}

	@Test
	public void backAsksBeforeLeaving() {
		Inicio inicio = inicio();
		inicio.onBackPressed();
		Dialog salir = ShadowDialog.getLatestDialog();
		// The face in the exit dialog opens a store link; cancelar then closes the dialog without
		// finishing.
		salir.findViewById(R.id.ivCarita).performClick();
		assertEquals("market://details?id=com.bralelin.fourinaline", siguiente(inicio));
		salir.findViewById(R.id.cancelar).performClick();
		assertFalse(salir.isShowing());
		assertFalse(inicio.isFinishing());

		inicio.onBackPressed();
		// aceptar in the exit dialog finishes Inicio.
		ShadowDialog.getLatestDialog().findViewById(R.id.aceptar).performClick();
		assertTrue(inicio.isFinishing());
	}

	@Test
	public void freeDrawingOpensDrawFree() {
		Inicio inicio = inicio();
		inicio.findViewById(R.id.btnDibujoLibre).performClick();
		assertEquals(DrawFree.class.getName(), siguiente(inicio));
	}

	/** Starts Inicio as often as given; returns the rating dialog if one was shown. */
	private static Dialog arrancar(int veces) {
		// Only dialogs shown during this call are counted; more than one would fail.
		int antes = ShadowDialog.getShownDialogs().size();
		for (int i = 0; i < veces; i++) {
			inicio();
		}
		int mostrados = ShadowDialog.getShownDialogs().size() - antes;
		assertTrue(mostrados <= 1);
		return mostrados == 1 ? ShadowDialog.getLatestDialog() : null;
	}

	@Test
	public void ratingPromptEveryFifthLaunchUntilRefused() {
		// Launches 1 to 4 show nothing and the fifth shows the prompt; b2 resets the count, so
		// four more are silent and the fifth prompts again; b3 stops it for the next ten.
		assertNull(arrancar(4));
		Dialog calificar = arrancar(1);
		assertNotNull(calificar.findViewById(R.id.b2));
		calificar.findViewById(R.id.b2).performClick();
		assertFalse(calificar.isShowing());

		assertNull(arrancar(4));
		arrancar(1).findViewById(R.id.b3).performClick();
		assertNull(arrancar(10));
	}

	@Test
	public void ratingPromptRateOpensTheStoreAndAsksNoMore() {
		arrancar(5).findViewById(R.id.b1).performClick();
		// The store intent is read from the application's started activities.
		Intent tienda = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("market://details?id=com.bralelin.pictionarioparty", tienda.getDataString());
		// After rating, ten more launches show nothing.
		assertNull(arrancar(10));
	}
}
