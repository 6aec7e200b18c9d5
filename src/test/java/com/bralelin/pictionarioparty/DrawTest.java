/*
 * Robolectric tests of Draw's timed round: the lead-in, the clock, the dialogs that pause it, and
 * the way out to Peliculas. Time moves only when esperar idles the main looper for whole seconds,
 * which runs the timer's posted callbacks without real waiting. Each dialog is taken as the latest
 * shown and passed through quieto before its buttons are clicked. The canvas and button-word
 * checks reuse DrawFreeTest's helpers.
 */
package com.bralelin.pictionarioparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * No graphics mode here; only the canvas test opts into native rendering, because the others read
 * text, not pixels.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawTest {

	/**
	 * idleFor advances the paused main looper's clock and runs every task due in that span.
	 */
	private static void esperar(int segundos) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(segundos));
	}

	private static String reloj(Draw draw) {
		return ((TextView) draw.findViewById(R.id.cuentaRegresiva)).getText().toString();
	}

	/** Stops the dialog's forever-bobbing face, which keeps Robolectric's looper from ever idling. */
	static Dialog quieto(Dialog dialogo) {
		// Ids missing from a given dialog layout are skipped, so one helper serves every dialog
		// Draw shows.
		for (int id : new int[] {R.id.ivCarita, R.id.tocame, R.id.cuatroLinea}) {
			if (dialogo.findViewById(id) != null) {
				dialogo.findViewById(id).clearAnimation();
			}
		}
		return dialogo;
	}

	@Test
	public void leadInThenClockPausesResumesAndRunsOut() {
		Draw draw = Robolectric.buildActivity(Draw.class).setup().get();
		View empezar = draw.findViewById(R.id.btnEmpezar);
		// Default time: the clock reads 1:30 and the start button stays disabled during the
		// lead-in.
		assertEquals("1:30", reloj(draw));
		assertFalse(empezar.isEnabled());

		esperar(5);
		assertTrue(empezar.isEnabled());
		esperar(10);
		// Five seconds of lead-in plus ten of running leave 1:19.
		assertEquals("1:19", reloj(draw));

		// The first click pauses: 30 seconds pass and the reading doesn't move; the second click
		// resumes.
		empezar.performClick();
		esperar(30);
		assertEquals("1:19", reloj(draw));
		empezar.performClick();
		// 85 seconds outlast the 79 left, so the clock must stop at 0:00 rather than go negative.
		esperar(85);

		assertEquals("0:00", reloj(draw));
		assertEquals(draw.getString(R.string.tiempo), ((TextView) draw.findViewById(R.id.tiempoFinalizado)).getText().toString());
		// The end sets the time-up text, an 800 ms vibration, and disables the start button again.
		assertEquals(800, shadowOf((Vibrator) draw.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		assertFalse(empezar.isEnabled());

		// Back and Cancelar after time is up leave the clock at its end.
		draw.onBackPressed();
		quieto(ShadowDialog.getLatestDialog()).findViewById(R.id.cancelar).performClick();
		esperar(3);
		// R.raw.zap is played exactly once across the end, back, cancel and three more seconds.
		assertEquals(1, shadowOf(draw.soundPool).getResourcePlaybacks(R.raw.zap).size());

		// Once time is up, Terminar goes straight on to the question.
		draw.findViewById(R.id.btnTerminar).performClick();
		Intent siguiente = shadowOf(draw).getNextStartedActivity();
		assertEquals(Peliculas.class.getName(), siguiente.getComponent().getClassName());
		// desdedraw 1 is what makes Peliculas open straight on its question.
		assertEquals(1, siguiente.getIntExtra("desdedraw", 0));
		assertTrue(draw.isFinishing());
	}

	@Test
	public void dialogsPauseTheClockAndResumeIt() {
		Draw draw = Robolectric.buildActivity(Draw.class).setup().get();
		esperar(5);
		// 0 stands for the back key, which has no view; each of the three dialogs must freeze the
		// clock for three seconds.
		int[] botones = {R.id.btnTerminar, 0, R.id.btnColores};
		for (int boton : botones) {
			if (boton == 0) {
				draw.onBackPressed();
			} else {
				draw.findViewById(boton).performClick();
			}
			Dialog dialogo = quieto(ShadowDialog.getLatestDialog());
			String parado = reloj(draw);
			esperar(3);
			assertEquals(parado, reloj(draw));
			// Cancelar (Después in the colours dialog) closes it and the clock goes on.
			dialogo.findViewById(boton == R.id.btnColores ? R.id.aceptar : R.id.cancelar).performClick();
			esperar(3);
			// A changed reading proves the clock resumed after the dialog closed.
			assertFalse(parado.equals(reloj(draw)));
			assertFalse(draw.isFinishing());
		}

		draw.findViewById(R.id.btnColores).performClick();
		quieto(ShadowDialog.getLatestDialog()).findViewById(R.id.cancelar).performClick();
		// The colours dialog's cancelar opens a store link, as in DrawFree.
		assertEquals("market://details?id=com.bralelin.pictionariopartygold", shadowOf(draw).getNextStartedActivity().getDataString());

		draw.findViewById(R.id.btnTerminar).performClick();
		// Before time is up Terminar asks first, and its aceptar goes on to the question.
		quieto(ShadowDialog.getLatestDialog()).findViewById(R.id.aceptar).performClick();
		Intent siguiente = shadowOf(draw).getNextStartedActivity();
		assertEquals(Peliculas.class.getName(), siguiente.getComponent().getClassName());
		assertEquals(1, siguiente.getIntExtra("desdedraw", 0));

		Draw otro = Robolectric.buildActivity(Draw.class).setup().get();
		otro.onBackPressed();
		quieto(ShadowDialog.getLatestDialog()).findViewById(R.id.aceptar).performClick();
		// Back then aceptar leaves the round.
		assertTrue(otro.isFinishing());
	}

	@Test
	public void backDuringTheLeadInKeepsOneClockAndLeavingStopsTheRound() {
		// Cancelar before the lead-in ends: the clock still starts with the lead-in's end.
		Draw draw = Robolectric.buildActivity(Draw.class).setup().get();
		esperar(1);
		draw.onBackPressed();
		quieto(ShadowDialog.getLatestDialog()).findViewById(R.id.cancelar).performClick();
		esperar(14);
		// Cancelling during the lead-in changes nothing: 1 + 14 seconds reads 1:19, as in the
		// first test.
		assertEquals("1:19", reloj(draw));

		// Cancelar after the lead-in ends: one clock runs, so pausing stops it.
		Draw otro = Robolectric.buildActivity(Draw.class).setup().get();
		esperar(1);
		otro.onBackPressed();
		Dialog salir = quieto(ShadowDialog.getLatestDialog());
		// The dialog stays open across the end of the lead-in at five seconds.
		esperar(5);
		salir.findViewById(R.id.cancelar).performClick();
		esperar(2);
		otro.findViewById(R.id.btnEmpezar).performClick();
		String parado = reloj(otro);
		esperar(5);
		// One pause leaving the clock still proves no second timer was started.
		assertEquals(parado, reloj(otro));

		// Leaving in the lead-in: the round does not start behind the closed screen.
		ActivityController<Draw> fuera = Robolectric.buildActivity(Draw.class).setup();
		esperar(1);
		fuera.get().onBackPressed();
		quieto(ShadowDialog.getLatestDialog()).findViewById(R.id.aceptar).performClick();
		// The activity is destroyed mid lead-in; ten more seconds must leave 1:30.
		fuera.pause().stop().destroy();
		esperar(10);
		assertEquals("1:30", reloj(fuera.get()));
	}

	@Test
	public void toolButtonsShowTheirWordUnderTheirShape() {
		// Draw's own three buttons are added to the shared tool pairs.
		DrawFreeTest.palabras(Robolectric.buildActivity(Draw.class).setup().get(), R.id.btnEmpezar, R.string.empezar_pausa,
				R.id.btnColores, R.string.mas_colores, R.id.btnTerminar, R.string.terminar);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void canvasDrawsErasesUndoesAndClears() {
		DrawFreeTest.dibujar(Robolectric.buildActivity(Draw.class).setup().get());
	}
}
