/*
 * Shows the game's start menu: it sets up a full-screen layout, a custom font, click sounds and
 * the incentivized video-ad settings, then wires each menu button. New game opens the team screen
 * and saves the "habilitar" flag in the default preferences, and continue acts only once that flag
 * is true. The settings dialog reads and writes "item", "quienDibuja" and "dondeDibuja" in the
 * private "file_pref" file. It keeps the picks in activity fields, shared by its listeners, until
 * Aceptar commits them. Back opens an exit dialog, and the lifecycle callbacks forward pause and
 * resume to the ad library and release the sound pool.
 */
package com.bralelin.pictionarioparty;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.vungle.publisher.AdConfig;
import com.vungle.publisher.VunglePub;

/**
 * Every dialog built here is stored in the same customDialog field, so a button listener that
 * calls customDialog.dismiss() acts on whichever dialog was built most recently.
 */
public class Inicio extends Activity {

	private Button btnContinuarPartida, btnNuevaPartida, btnDibujoLibre, btnTiempoConfig, btnComoJuego;
	private TextView titulo;
	/**
	 * Loaded from "habilitar" in onCreate with a default of false, set to true by the new-game
	 * button, and checked by the continue button.
	 */
	private boolean habilitarNp;
	/**
	 * Stays null until the first dialog is built, and is reassigned each time a dialog opens.
	 */
	private Dialog customDialog = null;
	SharedPreferences sharedPreferences;
	SoundPool soundPool;
	/**
	 * These IDs come from SoundPool.load and only stay valid until soundPool.release() in
	 * onDestroy.
	 */
	int idSonidoBoton, idSonidoRadioBtn;
	AlertDialog alertDialog;
	AlertDialog.Builder builder, builder1, builder2;
	SharedPreferences pref;
	/**
	 * Index 0 to 7 of the chosen round length, where each step adds 30 seconds from rb0 = 30 s.
	 * For example, the default 2 is 1 1/2 minutes and 7 is 4 minutes.
	 */
	int item;
	/**
	 * false when rb0Dibuja is checked and true when rb1Dibuja is checked, as set by the
	 * radiogroupDibuja listener.
	 */
	boolean quienDibuja;
	/**
	 * 0 for rbDondeDibujan1 and 1 for rbDondeDibujan2, as worked out in the Aceptar listener.
	 */
	int dondeDibuja;
	
	/**
	 * Process-wide ad publisher instance, used for init, the global ad config, playing ads and
	 * lifecycle forwarding.
	 */
	final VunglePub vunglePub = VunglePub.getInstance();

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.inicio);
		
		// The publisher is initialised with this activity before its global config is read and
		// changed below.
		vunglePub.init(this,"YOUR_VUNGLE_APP_ID");
		
		AdConfig globalAdConfig = vunglePub.getGlobalAdConfig();
		// Incentivized ads show a confirmation when the user tries to close them early, and the
		// next four calls give that prompt its localized title, body and button texts.
		globalAdConfig.setIncentivized(true);
		globalAdConfig.setIncentivizedCancelDialogTitle(getString(R.string.cerrar_video));
		globalAdConfig.setIncentivizedCancelDialogBodyText(getString(R.string.cerrar_video_2));
		globalAdConfig.setIncentivizedCancelDialogCloseButtonText(getString(R.string.cerrar_video_3));
		globalAdConfig.setIncentivizedCancelDialogKeepWatchingButtonText(getString(R.string.cerrar_video_4));

		btnContinuarPartida = (Button) findViewById(R.id.btnContinuarPartida);
		btnNuevaPartida = (Button) findViewById(R.id.btnNuevaPartida);
		btnDibujoLibre = (Button) findViewById(R.id.btnDibujoLibre);
		btnTiempoConfig = (Button) findViewById(R.id.btnTiempoConfig);
		btnComoJuego = (Button) findViewById(R.id.btnComoJuego);

		titulo = (TextView) findViewById(R.id.titulo);

		// Up to 5 sounds can play at once on the music stream; the last argument is the
		// sample-rate quality, which the platform ignores.
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		idSonidoBoton = soundPool.load(getBaseContext(), R.raw.popup, 0);
		idSonidoRadioBtn = soundPool.load(getBaseContext(), R.raw.pop, 0);

		// Looks up the platform action-bar title view by its resource name. That lookup can find
		// no view, for example when there is no action bar, which is why tv is null-checked before
		// the font is applied.
		int titleId = Resources.getSystem().getIdentifier("action_bar_title", "id", "android");
		TextView tv = (TextView)getWindow().findViewById(titleId);
		Typeface font = Typeface.createFromAsset(getAssets(), "Fonts/Comfortaa_Bold.ttf");

		if (tv != null) {
			tv.setTypeface(font);
		}
		
		AppRater.app_launched(this);
		
		btnContinuarPartida.setTypeface(font);
		btnNuevaPartida.setTypeface(font);
		btnDibujoLibre.setTypeface(font);
		titulo.setTypeface(font);
		btnTiempoConfig.setTypeface(font);
		btnComoJuego.setTypeface(font);

		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// The flag is read from preferences only here; after that the in-memory value is what the
		// continue button checks.
		habilitarNp = sharedPreferences.getBoolean("habilitar", false);

		btnNuevaPartida.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Arguments are sound ID, left and right volume 1, priority 1, loop 0 (play once)
				// and rate 1 (normal speed), and every click sound in this class uses the same
				// pattern.
				soundPool.play(idSonidoBoton, 1, 1, 1, 0, 1);
				Intent i = new Intent(Inicio.this, Equipos.class);
				startActivity(i);

				// commit() writes the flag synchronously, so continue is enabled both for the rest
				// of this session and after the app restarts.
				habilitarNp = true; 
				sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putBoolean("habilitar", habilitarNp);
				editor.commit();

			}
		});

		btnContinuarPartida.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				soundPool.play(idSonidoBoton, 1, 1, 1, 0, 1);

				// While the flag is false, a click only plays the button sound.
				if (habilitarNp == true) {
					Intent intent = new Intent(Inicio.this,
							Resultados.class);
					intent.putExtra("boton", 4);
					startActivity(intent);
				}
			}
		});
		
		btnComoJuego.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				soundPool.play(idSonidoBoton, 1, 1, 1, 0, 1);
				// A new dialog is built on every click. Because setCancelable(false) stops back
				// and outside touches from closing it, the aceptar button is the only way out.
				customDialog = new Dialog(Inicio.this, R.style.PauseDialog);
				customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				customDialog.setCancelable(false);
				customDialog.setContentView(R.layout.dialog_como_juego);
				customDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
				TextView contenido = (TextView) customDialog.findViewById(R.id.contenido);
				contenido.setText(R.string.como_jugar); 

				Button aceptar = (Button) customDialog.findViewById(R.id.b1);
				aceptar.setText(R.string.aceptar);

				Typeface typeface = Typeface.createFromAsset(getAssets(), "Fonts/Comfortaa_Bold.ttf");
				contenido.setTypeface(typeface);
				aceptar.setTypeface(typeface);

				aceptar.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						soundPool.play(idSonidoBoton, 1, 1, 1, 0, 1);
						customDialog.dismiss();
					}
				});
				customDialog.show();
				
			}
		});
		
		btnTiempoConfig.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				soundPool.play(idSonidoBoton, 1, 1, 1, 0, 1);

				// Settings dialog for round length, who draws and where they draw. Nothing is
				// saved until btnAceptar is pressed.
				customDialog = new Dialog(Inicio.this, R.style.PauseDialog);
				customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				customDialog.setCancelable(false);
				customDialog.setContentView(R.layout.dialog_ajustes);
				customDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);

				// This local titulo hides the activity field of the same name, so these calls act
				// on the dialog's own title view.
				final TextView titulo, tituloQuienDibuja, tituloDondeDibuja;
				final RadioButton rb0, rb1, rb0Dibuja, rb1Dibuja, rbDondeDibujan1Button, rbDondeDibujan2Button;
				final Button btnAceptar;

				titulo = (TextView) customDialog.findViewById(R.id.titulo);
				tituloQuienDibuja = (TextView) customDialog.findViewById(R.id.tituloQuienDibuja);
				tituloDondeDibuja = (TextView) customDialog.findViewById(R.id.tituloDondeDibuja);
				final RadioGroup radioGroup =  (RadioGroup) customDialog.findViewById(R.id.radioGroup);
				rbDondeDibujan1Button = (RadioButton) customDialog.findViewById(R.id.rbDondeDibujan1);
				rbDondeDibujan2Button = (RadioButton) customDialog.findViewById(R.id.rbDondeDibujan2);

				rbDondeDibujan1Button.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						soundPool.play(idSonidoRadioBtn, 1, 1, 1, 0, 1);
					}
				});

				rbDondeDibujan2Button.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						soundPool.play(idSonidoRadioBtn, 1, 1, 1, 0, 1);
					}
				});

				rb0Dibuja = (RadioButton) customDialog.findViewById(R.id.rb0Dibuja);
				rb1Dibuja = (RadioButton) customDialog.findViewById(R.id.rb1Dibuja);
				rb0 = (RadioButton) customDialog.findViewById(R.id.rb0);
				rb1 = (RadioButton) customDialog.findViewById(R.id.rb1);
				final RadioButton rb2 = (RadioButton) customDialog.findViewById(R.id.rb2);
				final RadioButton rb3 = (RadioButton) customDialog.findViewById(R.id.rb3);
				final RadioButton rb4 = (RadioButton) customDialog.findViewById(R.id.rb4);
				final RadioButton rb5 = (RadioButton) customDialog.findViewById(R.id.rb5);
				final RadioButton rb6 = (RadioButton) customDialog.findViewById(R.id.rb6);
				final RadioButton rb7 = (RadioButton) customDialog.findViewById(R.id.rb7);
				btnAceptar = (Button) customDialog.findViewById(R.id.btnAceptar);

				// Each label is a number plus a localized unit string, with " & 1/2" added for the
				// half steps. For example, rb2 reads "1 " + minuto + " & 1/2".
				rb0.setText("30 " + getResources().getString(R.string.segundos));
				rb1.setText("1 " + getResources().getString(R.string.minuto));
				rb2.setText("1 " + getResources().getString(R.string.minuto)+" & 1/2");
				rb3.setText("2 " + getResources().getString(R.string.minutos));
				rb4.setText("2 " + getResources().getString(R.string.minutos)+" & 1/2");
				rb5.setText("3 " + getResources().getString(R.string.minutos));
				rb6.setText("3 " + getResources().getString(R.string.minutos)+" & 1/2");
				rb7.setText("4 " + getResources().getString(R.string.minutos));

				Typeface typeface = Typeface.createFromAsset(getAssets(), "Fonts/Comfortaa_Bold.ttf");
				titulo.setTypeface(typeface);
				rb0.setTypeface(typeface);
				rb1.setTypeface(typeface);
				rb2.setTypeface(typeface);
				rb3.setTypeface(typeface);
				rb4.setTypeface(typeface);
				rb5.setTypeface(typeface);
				rb6.setTypeface(typeface);
				rb7.setTypeface(typeface);
				btnAceptar.setTypeface(typeface);
				tituloQuienDibuja.setTypeface(typeface);
				tituloDondeDibuja.setTypeface(typeface);
				rb0Dibuja.setTypeface(typeface);
				rb1Dibuja.setTypeface(typeface);
				rbDondeDibujan1Button.setTypeface(typeface);
				rbDondeDibujan2Button.setTypeface(typeface);



				// The values are read again from "file_pref" each time the dialog opens, replacing
				// the fields with what was last saved; the defaults are item 2 and quienDibuja
				// false.
				pref = getSharedPreferences("file_pref", MODE_PRIVATE);
				item = pref.getInt("item", 2);
				quienDibuja = pref.getBoolean("quienDibuja", false);
				
				// The saved "dondeDibuja" is restored and its option checked, so Aceptar keeps it.
				dondeDibuja = pref.getInt("dondeDibuja", 0);
				radioGroup.check(dondeDibuja == 0 ? R.id.rbDondeDibujan1 : R.id.rbDondeDibujan2);
				
				// The checked option gets the "pressed" drawable and the other gets the plain
				// selector, so the highlight matches the saved choice before any click.
				if (dondeDibuja == 0) {
					rbDondeDibujan1Button.setBackgroundResource(R.drawable.button_pressed_azul);
					rbDondeDibujan2Button.setBackgroundResource(R.drawable.button_selector_verde);
				} else {
					rbDondeDibujan1Button.setBackgroundResource(R.drawable.button_selector_azul);
					rbDondeDibujan2Button.setBackgroundResource(R.drawable.button_pressed_verde);
				}

				// Same highlight rule for who draws, using red drawables for both options.
				if (quienDibuja == false) {
					rb0Dibuja.setBackgroundResource(R.drawable.button_pressed_rojo);
					rb1Dibuja.setBackgroundResource(R.drawable.button_selector_rojo);
				} else {
					rb1Dibuja.setBackgroundResource(R.drawable.button_pressed_rojo);
					rb0Dibuja.setBackgroundResource(R.drawable.button_selector_rojo);
				}

				RadioGroup radiogroupDibuja = (RadioGroup) customDialog
						.findViewById(R.id.radiogroupDibuja);
				// Changes the backgrounds and sets quienDibuja right away, but the value only
				// reaches preferences through Aceptar.
				radiogroupDibuja
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup arg0,
							int checkId) {
						if (rb0Dibuja.isChecked()) {
							rb0Dibuja.setBackgroundResource(R.drawable.button_pressed_rojo);
							rb1Dibuja.setBackgroundResource(R.drawable.button_selector_rojo);
							quienDibuja = false;
						} else if (rb1Dibuja.isChecked()) {
							rb1Dibuja.setBackgroundResource(R.drawable.button_pressed_rojo);
							rb0Dibuja.setBackgroundResource(R.drawable.button_selector_rojo);
							quienDibuja = true;
						}
					}
				});


				// This listener only swaps backgrounds; dondeDibuja is derived later from
				// whichever button is checked when Aceptar is pressed.
				radioGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup arg0,
							int checkId) {
						if (rbDondeDibujan1Button.isChecked()) {
							rbDondeDibujan1Button.setBackgroundResource(R.drawable.button_pressed_azul);
							rbDondeDibujan2Button.setBackgroundResource(R.drawable.button_selector_verde);
						} else if (rbDondeDibujan2Button.isChecked()) {
							rbDondeDibujan1Button.setBackgroundResource(R.drawable.button_selector_azul);
							rbDondeDibujan2Button.setBackgroundResource(R.drawable.button_pressed_verde);
						}
					}
				});

				rb0Dibuja.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						soundPool.play(idSonidoRadioBtn, 1, 1, 1, 0, 1);

					}
				});

				rb1Dibuja.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						soundPool.play(idSonidoRadioBtn, 1, 1, 1, 0, 1);

					}
				});
				
				// Only the saved index gets the pressed background. There is no default branch, so
				// a stored value outside 0 to 7 highlights nothing.
				switch (item) {
				case 0:
					rb0.setBackgroundResource(R.drawable.button_pressed_azul);
					break;
				case 1:
					rb1.setBackgroundResource(R.drawable.button_pressed_azul);
					break;
				case 2:
					rb2.setBackgroundResource(R.drawable.button_pressed_azul);
					break;
				case 3:
					rb3.setBackgroundResource(R.drawable.button_pressed_azul);
					break;
				case 4:
					rb4.setBackgroundResource(R.drawable.button_pressed_azul);
					break;
				case 5:
					rb5.setBackgroundResource(R.drawable.button_pressed_azul);
					break;
				case 6:
					rb6.setBackgroundResource(R.drawable.button_pressed_azul);
					break;
				case 7:
					rb7.setBackgroundResource(R.drawable.button_pressed_azul);
					break;
				}

				// The rb0 to rb7 click listeners only record their index in item, which Aceptar
				// later saves.
				rb0.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						item = 0;
					}
				});

				rb1.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						item = 1;
					}
				});

				rb2.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						item = 2;
					}
				});

				rb3.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						item = 3;
					}
				});

				rb4.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						item = 4;
					}
				});

				rb5.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						item = 5;
					}
				});

				rb6.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						item = 6;
					}
				});

				rb7.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						item = 7;
					}
				});

				btnAceptar.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						soundPool.play(idSonidoBoton, 1, 1, 1, 0, 1);

						if (rbDondeDibujan1Button.isChecked() == true) {
							dondeDibuja = 0; 
						} else if (rbDondeDibujan2Button.isChecked() == true) {
							dondeDibuja = 1;
						} else { 
							dondeDibuja = 0;
						}

						// All three settings are written in one commit before the dialog closes,
						// so they are saved together.
						pref = getSharedPreferences("file_pref", MODE_PRIVATE);
						SharedPreferences.Editor editor = pref.edit();
						editor.putInt("item", item);
						editor.putBoolean("quienDibuja", quienDibuja);
						editor.putInt("dondeDibuja",dondeDibuja);
						editor.commit();
						customDialog.dismiss();
					}
				});

				customDialog.show();


			}
		});
		
		// Opens the free-drawing screen straight away, with no click sound.
		btnDibujoLibre.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(Inicio.this, DrawFree.class);
				startActivity(intent);
				
			}
		});
		
	}
	
	@Override
	public void onBackPressed() {

		// The exit dialog is also stored in customDialog, so the aceptar and cancelar listeners
		// below dismiss this dialog.
		customDialog = new Dialog(Inicio.this, R.style.PauseDialog);
		customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		customDialog.setCancelable(false);
		customDialog.setContentView(R.layout.dialog);
		TextView tituloDialog = (TextView) customDialog.findViewById(R.id.titulo);
		tituloDialog.setText(R.string.salir); 
		TextView contenido = (TextView) customDialog.findViewById(R.id.contenido);
		contenido.setText(R.string.desea_salir);

		Button aceptar = (Button) customDialog.findViewById(R.id.aceptar);
		Button cancelar = (Button) customDialog.findViewById(R.id.cancelar);

		TextView tocame = (TextView) customDialog.findViewById(R.id.tocame);
		TextView cuatroLinea = (TextView) customDialog.findViewById(R.id.cuatroLinea);
		final ImageView ivCarita = (ImageView) customDialog.findViewById(R.id.ivCarita);

		Typeface typeface = Typeface.createFromAsset(getAssets(), "Fonts/Comfortaa_Bold.ttf");
		tituloDialog.setTypeface(typeface);
		contenido.setTypeface(typeface);
		aceptar.setTypeface(typeface);
		cancelar.setTypeface(typeface);
		tocame.setTypeface(typeface);
		cuatroLinea.setTypeface(typeface);

		AnimationSet as = new AnimationSet(true);

		// ABSOLUTE deltas keep x at 0 and move y from -20 to 30 pixels over 400 ms, reversing
		// forever. The views therefore bob up and down over 50 pixels.
		TranslateAnimation translate = new TranslateAnimation(
				TranslateAnimation.ABSOLUTE, 0f, TranslateAnimation.ABSOLUTE,
				0f, TranslateAnimation.ABSOLUTE, -20.0f,
				TranslateAnimation.ABSOLUTE, 30.0f);
		translate.setDuration(400);
		translate.setRepeatCount(Animation.INFINITE);
		translate.setRepeatMode(Animation.REVERSE);
		as.addAnimation(translate);
		// One AnimationSet is shared by three views, so the face image and both texts move in
		// step.
		ivCarita.startAnimation(as);
		tocame.startAnimation(as);
		cuatroLinea.startAnimation(as);

		ivCarita.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Opens a store listing through a market: URI with an ACTION_VIEW intent.
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("market://details?id=com.bralelin.fourinaline")));
			}
		});

		aceptar.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				soundPool.play(idSonidoBoton, 1, 1, 1, 0, 1);
				// finish() ends the activity, and the dialog is then dismissed so it does not stay
				// attached to the finishing window.
				finish();
				customDialog.dismiss();
			}
		});

		cancelar.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {

				soundPool.play(idSonidoBoton, 1, 1, 1, 0, 1);
				customDialog.dismiss();


			}
		});

		customDialog.show();


	}
	
	private void onLevelComplete() {
	    // A one-off config that overrides the global one for this playAd call only: incentivized,
	    // with sound turned off.
	    AdConfig overrideConfig = new AdConfig();
	    overrideConfig.setIncentivized(true); // set to false to play only "non-incentivized" ads
	    overrideConfig.setSoundEnabled(false);
	    vunglePub.playAd(overrideConfig);
	}
	
	@Override
	protected void onPause() {
	    super.onPause();
	    // The ad library needs the activity's pause and resume events, which are forwarded here
	    // and in onResume.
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
	    // Frees the loaded sounds; soundPool cannot be played after this call.
	    soundPool.release();
	}
	
}
