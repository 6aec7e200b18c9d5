/*
 * Shows the two teams' scores between rounds and lets players adjust them. onCreate restores the
 * scores from the your_prefs file, counts visits to offer a rating dialog, reads names, colors and
 * letoca from the default preferences and quienDibuja from file_pref. It then applies the intent
 * extras: button 3 supplies scores, names and colors and hides the score buttons, button or boton
 * 4 shows the stored names, and button 1 adds a round point. Names, colors and scores are saved
 * back. The plus and minus buttons change a score and save it at once, and Continuar opens
 * Peliculas.
 */
package com.bralelin.pictionarioparty;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ShareActionProvider;
import android.widget.TextView;

import com.vungle.publisher.VunglePub;

public class Resultados extends Activity{

	/**
	 * Read from the default preferences with the field's current value, 0, as the fallback, so a
	 * team without a stored color matches none of the five color checks below.
	 */
	private int color1, color2;
	private String equipo1, equipo2;
	int count = 0;
	private TextView titulo;
	private TextView tvEquipo1, tvEquipo2, tvRdo1, tvRdo2;
	private Button btnContinuar;
	private Button bMas, bMas2, bMenos, bMenos2;
	private ShareActionProvider mShareActionProvider;

	private ImageButton centro1, centro2;

	/**
	 * Scores for team 1 and team 2; the minus buttons keep both at or above 0, and they are
	 * mirrored to your_prefs under your_int_key1 and your_int_key2.
	 */
	private int rdo1 = 0;
	private int rdo2 = 0;
	
	/**
	 * Read from file_pref; together with letoca it decides which team gets the point for button 1.
	 */
	private boolean quienDibuja;
	boolean letoca;

	SoundPool soundPool;
	int idSonido1, idSonidoBoton;

	//Dialog to rater	
	private int calificar;
	/**
	 * Built anew by each dialogCalificar call; the dialog's button listeners dismiss whatever this
	 * field holds.
	 */
	private Dialog customDialog = null;
	SharedPreferences.Editor editorCalificar;

	//Vungle
	final VunglePub vunglePub = VunglePub.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.resultados);

		tvEquipo1 = (TextView) findViewById(R.id.tvEquipo1);
		tvEquipo2 = (TextView) findViewById(R.id.tvEquipo2);
		titulo = (TextView) findViewById(R.id.titulo);
		btnContinuar = (Button) findViewById(R.id.btnContinuar);
		tvRdo1 = (TextView) findViewById(R.id.tvRdo1);
		tvRdo2 = (TextView) findViewById(R.id.tvRdo2);
		bMas = (Button) findViewById(R.id.bMas);
		bMas2 = (Button) findViewById(R.id.bMas2);
		bMenos = (Button) findViewById(R.id.bMenos);
		bMenos2 = (Button) findViewById(R.id.bMenos2);
		centro1 = (ImageButton) findViewById(R.id.centro1);
		centro2 = (ImageButton) findViewById(R.id.centro2);

		//Actionbar font
		int actionBarTitleId = Resources.getSystem().getIdentifier("action_bar_title", "id", "android");
		TextView title = (TextView) getWindow().findViewById(actionBarTitleId);
		Typeface tf= Typeface.createFromAsset(getAssets(), "Fonts/Comfortaa_Bold.ttf");
		if (title != null) {
			title.setTypeface(tf);
		}

		//Set Fonts
		tvEquipo1.setTypeface(tf);
		tvEquipo2.setTypeface(tf);
		btnContinuar.setTypeface(tf);
		tvRdo1.setTypeface(tf);
		tvRdo2.setTypeface(tf);
		bMas.setTypeface(tf);
		bMenos.setTypeface(tf);
		bMas2.setTypeface(tf);
		bMenos2.setTypeface(tf);
		titulo.setTypeface(tf);

		//SOUND                                
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Up to five sounds can play at once on the music stream, the same stream the volume keys
		// control after setVolumeControlStream.
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		// load returns the sample IDs that the click listeners later pass to play.
		idSonido1 = soundPool.load(getBaseContext(), R.raw.ambient, 0);
		idSonidoBoton = soundPool.load(getBaseContext(), R.raw.popup, 0);

		//GUARDAR DATOS, counter1 y counter2
		SharedPreferences prefs = getSharedPreferences("your_prefs", Activity.MODE_PRIVATE);
		// Scores carry over between rounds in your_prefs; both default to 0 on a first game.
		rdo1 = prefs.getInt("your_int_key1", 0);
		rdo2 = prefs.getInt("your_int_key2", 0);
		

		//Dialog to rater
        calificar = prefs.getInt("calificar", 0);
	    // Counts every creation of this screen, rotations included; the dialog opens when the
	    // count reaches 7, 18 or 500, so a stored 6 becomes 7 and opens it. The new count is
	    // committed right after.
	    calificar++;
	    if (calificar==7 || calificar==18 || calificar==500){
	    	dialogCalificar();
	    }
	    editorCalificar = prefs.edit();
	    editorCalificar.putInt("calificar", calificar);
	    editorCalificar.commit();
		
		
		SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		//Check if letoca
		letoca = SP.getBoolean("letoca", false);
		
		quienDibuja = getSharedPreferences("file_pref", MODE_PRIVATE).getBoolean("quienDibuja", false);

		//Check Name and Color Equipos
		equipo1 = SP.getString("equipo1", "Equipo 1");
		equipo2 = SP.getString("equipo2", "Equipo 2");
		color1 = SP.getInt("color1", color1);
		color2 = SP.getInt("color2", color2);

		//Obtain extras
		Bundle extras = getIntent().getExtras();
		if(extras!=null){
			// Two keys are checked because callers use either button or boton, each -1 when
			// absent; only button drives cases 3 and 1.
			int boton = extras.getInt("button",-1);
			int boton2 = extras.getInt("boton",-1);
			
			//Scores, names and colors passed in the extras; score buttons hidden
			if(boton == 3){
				String nombreEquipo1 = extras.getString("nameEquipo1");
				String nombreEquipo2 = extras.getString("nameEquipo2");
				rdo1 = extras.getInt("resultado1");
				rdo2 = extras.getInt("resultado2");
				color1 = extras.getInt("colorEquipo1");
				color2 = extras.getInt("colorEquipo2");

				if (nombreEquipo1.length() > 0) {
					tvEquipo1.setText(nombreEquipo1);
				}
				if (nombreEquipo2.length() > 0) {
					tvEquipo2.setText(nombreEquipo2);
				}	
				bMas.setVisibility(View.INVISIBLE);
				bMas2.setVisibility(View.INVISIBLE);
				bMenos.setVisibility(View.INVISIBLE);
				bMenos2.setVisibility(View.INVISIBLE);

			}

			//Logic for change name equipos
			if (boton == 4 || boton2 == 4){
				tvEquipo1.setText(equipo1);
				tvEquipo2.setText(equipo2);
			}
			
			// A recreated screen (turned) already holds this round's point in the saved scores.
			if (savedInstanceState != null) boton = -1;
			//Point for the team that guessed, depending on who draws and whose turn it is
			if(!quienDibuja){
				// Team 1 scores when quienDibuja equals letoca and team 2 when they differ: false
				// with true gives rdo2++, true with true gives rdo1++. Nothing changes unless
				// boton is 1.
				if (letoca == true){
					if (boton == 1){
						rdo2++;
					}
				}else{
					if (boton == 1){
						rdo1++;
					}
				}
			}else{
				if (letoca == true){
					if (boton == 1){
						rdo1++;
					}
				}else{
					if (boton == 1){
						rdo2++;
					}
				}
			}
			count++;

			//Set color text equipos & adjust background touch color
			tvEquipo1.setTextColor(color1);
			tvEquipo2.setTextColor(color2);
			if (color1 == Color.parseColor("#3498DB")){
				bMas.setBackgroundResource(R.drawable.button_states_azul);
				bMenos.setBackgroundResource(R.drawable.button_states_azul);
				centro1.setBackgroundResource(R.drawable.selector_circular_azul);
			}

			if (color1 == Color.parseColor("#27AE60")){
				bMas.setBackgroundResource(R.drawable.button_states_verde);
				bMenos.setBackgroundResource(R.drawable.button_states_verde);
				centro1.setBackgroundResource(R.drawable.selector_circular_verde);
			}

			if (color1 == Color.parseColor("#9B59B6")){
				bMas.setBackgroundResource(R.drawable.button_states_violeta);
				bMenos.setBackgroundResource(R.drawable.button_states_violeta);
				centro1.setBackgroundResource(R.drawable.selector_circular_violeta);
			}

			if (color1 == Color.parseColor("#E67E22")){
				bMas.setBackgroundResource(R.drawable.button_states_naranja);
				bMenos.setBackgroundResource(R.drawable.button_states_naranja);
				centro1.setBackgroundResource(R.drawable.selector_circular_naranja);
			}

			if (color1 == Color.parseColor("#E74C3C")){
				bMas.setBackgroundResource(R.drawable.button_states_rojo);
				bMenos.setBackgroundResource(R.drawable.button_states_rojo);
				centro1.setBackgroundResource(R.drawable.selector_circular_rojo);
			}

			if (color2 == Color.parseColor("#3498DB")){
				bMas2.setBackgroundResource(R.drawable.button_states_azul);
				bMenos2.setBackgroundResource(R.drawable.button_states_azul);
				centro2.setBackgroundResource(R.drawable.selector_circular_azul);
			}

			if (color2 == Color.parseColor("#27AE60")){
				bMas2.setBackgroundResource(R.drawable.button_states_verde);
				bMenos2.setBackgroundResource(R.drawable.button_states_verde);
				centro2.setBackgroundResource(R.drawable.selector_circular_verde);
			}

			if (color2 == Color.parseColor("#9B59B6")){
				bMas2.setBackgroundResource(R.drawable.button_states_violeta);
				bMenos2.setBackgroundResource(R.drawable.button_states_violeta);
				centro2.setBackgroundResource(R.drawable.selector_circular_violeta);
			}

			if (color2 == Color.parseColor("#E67E22")){
				bMas2.setBackgroundResource(R.drawable.button_states_naranja);
				bMenos2.setBackgroundResource(R.drawable.button_states_naranja);
				centro2.setBackgroundResource(R.drawable.selector_circular_naranja);
			}

			if (color2 == Color.parseColor("#E74C3C")){
				bMas2.setBackgroundResource(R.drawable.button_states_rojo);
				bMenos2.setBackgroundResource(R.drawable.button_states_rojo);
				centro2.setBackgroundResource(R.drawable.selector_circular_rojo);
			}

			SharedPreferences prefsCounter = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			// guardar datos
			SharedPreferences.Editor editor = prefsCounter.edit();
			// Stores whatever the labels now show: the passed names for case 3, the stored ones
			// for case 4, otherwise the layout's text.
			editor.putString("equipo1", tvEquipo1.getText().toString());                 
			editor.putString("equipo2", tvEquipo2.getText().toString());
			editor.putBoolean("letoca", letoca);
			editor.putInt("color1", color1);
			editor.putInt("color2", color2);
			editor.commit();
		}

		btnContinuar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Plays the popup sample at full volume, priority 1, no loop and normal rate, then
				// replaces this screen with Peliculas.
				soundPool.play(idSonidoBoton, 1, 1, 1, 0, 1);
				Intent intent = new Intent(Resultados.this, Peliculas.class);
				startActivity(intent);
				finish();
			}
		});

		bMas.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				soundPool.play(idSonido1, 1, 1, 1, 0, 1);
				// Each tap commits the new score at once, so it is already saved if the screen is
				// left without Continuar.
				rdo1++;
				tvRdo1.setText(""+ rdo1);

				//GUARDAR DATOS, counter1
				SharedPreferences mPrefs = getSharedPreferences("your_prefs", Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = mPrefs.edit();
				editor.putInt("your_int_key1", rdo1);
				editor.commit();
			}   
		});

		bMenos.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				soundPool.play(idSonido1, 1, 1, 1, 0, 1);
				rdo1--;
				// Clamps at 0, so pressing minus at 0 keeps 0 and still rewrites it.
				if (rdo1 <0){
					rdo1 = 0;
				}
				tvRdo1.setText(""+ rdo1);

				//GUARDAR DATOS, counter1
				SharedPreferences mPrefs = getSharedPreferences("your_prefs", Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = mPrefs.edit();
				editor.putInt("your_int_key1", rdo1);
				editor.commit();
			}   
		});

		bMas2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				soundPool.play(idSonido1, 1, 1, 1, 0, 1);
				rdo2++;
				tvRdo2.setText(""+ rdo2);

				//GUARDAR DATOS, counter2
				SharedPreferences mPrefs = getSharedPreferences("your_prefs", Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = mPrefs.edit();
				editor.putInt("your_int_key2", rdo2);
				editor.commit();
			}   
		});

		bMenos2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				soundPool.play(idSonido1, 1, 1, 1, 0, 1);
				rdo2--;
				if (rdo2 <0){
					rdo2 = 0;
				}
				tvRdo2.setText(""+ rdo2);

				//GUARDAR DATOS, counter2
				SharedPreferences mPrefs = getSharedPreferences("your_prefs", Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = mPrefs.edit();
				editor.putInt("your_int_key2", rdo2);
				editor.commit();
			}   
		});


		//GUARDAR DATOS, counter1 y counter2
		SharedPreferences mPrefs = getSharedPreferences("your_prefs", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putInt("your_int_key1", rdo1);
		editor.putInt("your_int_key2", rdo2);
		editor.commit();

		// Fills the score labels once; after this the plus and minus listeners keep them current.
		tvRdo1.setText(""+ rdo1);
		tvRdo2.setText(""+ rdo2);

	}

	//Dialog to rater	
	public void dialogCalificar(){
		// Not cancelable, so Back or a touch outside does not close it; only the three buttons
		// dismiss it.
		customDialog = new Dialog(Resultados.this, R.style.PauseDialog);
		customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		customDialog.setCancelable(false);
		customDialog.setContentView(R.layout.dialog_rater);

		TextView tvContenido = (TextView) customDialog.findViewById(R.id.contenido);
		String calificar1 = getString(R.string.calificar1);
		String calificar2 = getString(R.string.calificar2);
		// The shown text is calificar1, the app's name and calificar2 joined in that order.
		tvContenido.setText(calificar1+"Pictionario Party"+calificar2);

		Button b1 = (Button) customDialog.findViewById(R.id.b1);
		Button b2 = (Button) customDialog.findViewById(R.id.b2);
		Button b3 = (Button) customDialog.findViewById(R.id.b3);

		Typeface tf= Typeface.createFromAsset(getAssets(), "Fonts/Comfortaa_Bold.ttf");
		tvContenido.setTypeface(tf);
		b1.setTypeface(tf);
		b2.setTypeface(tf);
		b3.setTypeface(tf);

		b1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
		        
		        String appURL = "market://details?id=com.bralelin.pictionarioparty";
			    // Opens the app's store page with an ACTION_VIEW intent, then closes the dialog.
			    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appURL));
			    startActivity(intent);
				customDialog.dismiss();
			}
		});

		// b2 and b3 only close the dialog; the visit counter has already been saved either way.
		b2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				customDialog.dismiss();
			}
		});

		b3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				customDialog.dismiss();
			}
		});

		customDialog.show();

	}

	//CODIGO VUNGLE
	@Override
	protected void onPause() {
		super.onPause();
		// Forwards the pause to vunglePub; onResume forwards the matching resume.
		vunglePub.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();
		vunglePub.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the loaded samples; no sound from this pool can play after this.
		soundPool.release();
	}
	
}
