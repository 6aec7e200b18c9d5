package com.bralelin.pictionarioparty;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * Una ronda: pasa el turno al otro equipo, muestra a quién le toca y la película que hay que
 * dibujar; al acabar el dibujo pregunta si la adivinaron y lleva la respuesta a Resultados.
 */
public class Peliculas extends Activity {

	private LinearLayout ronda, pregunta;
	SoundPool soundPool;
	int idSonidoBoton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.peliculas);

		ronda = (LinearLayout) findViewById(R.id.ronda);
		pregunta = (LinearLayout) findViewById(R.id.pregunta);
		TextView tvTurno = (TextView) findViewById(R.id.tvTurno);
		TextView tvPelicula = (TextView) findViewById(R.id.tvPelicula);
		TextView tvPregunta = (TextView) findViewById(R.id.tvPregunta);
		Button btnDibujar = (Button) findViewById(R.id.btnDibujar);
		Button btnSi = (Button) findViewById(R.id.btnSi);
		Button btnNo = (Button) findViewById(R.id.btnNo);

		Typeface fuente = Typeface.createFromAsset(getAssets(), "Fonts/Comfortaa_Bold.ttf");
		tvTurno.setTypeface(fuente);
		tvPelicula.setTypeface(fuente);
		tvPregunta.setTypeface(fuente);
		btnDibujar.setTypeface(fuente);
		btnSi.setTypeface(fuente);
		btnNo.setTypeface(fuente);

		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		idSonidoBoton = soundPool.load(getBaseContext(), R.raw.popup, 0);

		if (getIntent().getIntExtra("desdedraw", 0) == 1) {
			mostrarPregunta();
		} else if (savedInstanceState == null) {
			// Nueva ronda: le toca al otro equipo (letoca true es el equipo 2). Al girar la
			// pantalla la ronda sigue: el turno y la película se quedan en sus vistas.
			SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			boolean letoca = !SP.getBoolean("letoca", false);
			SP.edit().putBoolean("letoca", letoca).commit();
			String equipo = letoca ? SP.getString("equipo2", getString(R.string.equipo2))
					: SP.getString("equipo1", getString(R.string.equipo1));
			tvTurno.setText(getString(R.string.le_toca) + " " + equipo);

			String[] peliculas = getResources().getStringArray(R.array.peliculas);
			tvPelicula.setText(peliculas[new Random().nextInt(peliculas.length)]);
		}

		btnDibujar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				soundPool.play(idSonidoBoton, 1, 1, 1, 0, 1);
				// dondeDibuja 0: on the phone, in Draw; 1: on paper, so the question comes next.
				if (getSharedPreferences("file_pref", MODE_PRIVATE).getInt("dondeDibuja", 0) == 0) {
					startActivity(new Intent(Peliculas.this, Draw.class));
					finish();
				} else {
					mostrarPregunta();
				}
			}
		});

		btnSi.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				responder(1);
			}
		});

		btnNo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				responder(2);
			}
		});
	}

	private void mostrarPregunta() {
		ronda.setVisibility(View.GONE);
		pregunta.setVisibility(View.VISIBLE);
	}

	/** "button" 1 gives Resultados the point, 2 gives none; "boton" 4 shows the saved names. */
	private void responder(int button) {
		soundPool.play(idSonidoBoton, 1, 1, 1, 0, 1);
		Intent intent = new Intent(Peliculas.this, Resultados.class);
		intent.putExtra("button", button);
		intent.putExtra("boton", 4);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		soundPool.release();
	}
}
