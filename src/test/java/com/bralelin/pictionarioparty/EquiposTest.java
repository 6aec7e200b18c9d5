/*
 * A Robolectric test that takes Equipos through to Resultados by building Resultados from the
 * intent Equipos started. It checks that the chosen names and colours arrive and that scores start
 * at zero.
 */
package com.bralelin.pictionarioparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EquiposTest {

	@Test
	public void namesAndColoursReachResultadosWithScoresAtZero() {
		Equipos equipos = Robolectric.buildActivity(Equipos.class).setup().get();
		// A stale score of 5 is seeded; the later asserts of "0" require that a new game from
		// Equipos resets it.
		equipos.getSharedPreferences("your_prefs", Context.MODE_PRIVATE).edit().putInt("your_int_key1", 5).commit();
		((EditText) equipos.findViewById(R.id.etEquipo1)).setText("Leones");
		((LinearLayout) equipos.findViewById(R.id.paint_colors1)).getChildAt(2).performClick();
		((LinearLayout) equipos.findViewById(R.id.paint_colors2)).getChildAt(1).performClick();
		// Continuar must also finish Equipos, asserted below.
		equipos.findViewById(R.id.btnContinuar).performClick();
		Intent intent = shadowOf(equipos).getNextStartedActivity();
		assertTrue(equipos.isFinishing());

		Resultados resultados = Robolectric.buildActivity(Resultados.class, intent).setup().get();
		TextView equipo1 = (TextView) resultados.findViewById(R.id.tvEquipo1);
		TextView equipo2 = (TextView) resultados.findViewById(R.id.tvEquipo2);
		assertEquals("Leones", equipo1.getText().toString());
		// Team 2's name was left empty, so its default string shows.
		assertEquals(resultados.getString(R.string.equipo2), equipo2.getText().toString());
		// The palette picks are checked through text colours and the drawables of the matching
		// buttons.
		assertEquals(Color.parseColor("#9B59B6"), equipo1.getCurrentTextColor());
		assertEquals(Color.parseColor("#E67E22"), equipo2.getCurrentTextColor());
		assertEquals(R.drawable.button_states_violeta, shadowOf(resultados.findViewById(R.id.bMas).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.selector_circular_naranja, shadowOf(resultados.findViewById(R.id.centro2).getBackground()).getCreatedFromResId());
		assertEquals("0", ((TextView) resultados.findViewById(R.id.tvRdo1)).getText().toString());
		assertEquals("0", ((TextView) resultados.findViewById(R.id.tvRdo2)).getText().toString());
		// At score 0 team 2's minus button is invisible.
		assertEquals(View.INVISIBLE, resultados.findViewById(R.id.bMenos2).getVisibility());
	}
}
