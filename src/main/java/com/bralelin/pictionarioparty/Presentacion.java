/*
 * Runs a full-screen splash: onCreate loads the layout, schedules a quiet sound 700 ms later,
 * starts staggered slide_up animations on the four globo images, falling_points animations on the
 * five puntos images and a cycle animation on the two title texts, then starts a 3500 ms
 * MyCountDownTimer. Listeners make each image invisible once its animation ends. When the timer
 * finishes it opens Inicio and closes this screen. onDestroy cancels that timer, drops the pending
 * sound start and frees the player, so a splash that is left early never opens Inicio.
 */
package com.bralelin.pictionarioparty;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

public class Presentacion extends Activity{

	/**
	 * Kept as fields so the listeners attached at the end of onCreate are set on the same objects
	 * that were already started.
	 */
	Animation animGlobo1, animGlobo2, animGlobo3, animGlobo4;
	Animation animPuntos1, animPuntos2, animPuntos3, animPuntos4, animPuntos5;
	Animation animCycle, animCycle2, animCycle3;

	private MediaPlayer mediaPlayer;

	/**
	 * Created on the main thread, so the delayed sound start runs there; onDestroy clears its
	 * queue.
	 */
	private Handler mHandler = new Handler();

	private TextView pictionario, party, plus;
	private ImageView globo1, globo2, globo3, globo4;
	private ImageView puntos1, puntos2, puntos3, puntos4, puntos5;

	/**
	 * A field so onDestroy can cancel it; its onFinish is the only step forward to Inicio.
	 */
	private MyCountDownTimer countDownTimer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.presentacion);

		// Volume 0.1 on both channels keeps the sound quiet; playback itself waits for the handler
		// below.
		mediaPlayer = MediaPlayer.create(Presentacion.this,R.raw.ringtone_001);
		mediaPlayer.setVolume(0.1f, 0.1f);

		// Starts playback 700 ms after onCreate; the posted Runnable stays queued until then,
		// which is why onDestroy removes it.
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				mediaPlayer.start();
			}

		}, 700);

		pictionario = (TextView) findViewById(R.id.pictionario);
		party = (TextView) findViewById(R.id.party);
		Typeface tf = Typeface.createFromAsset(getAssets(), "Fonts/Comfortaa_Bold.ttf");
		pictionario.setTypeface(tf);
		party.setTypeface(tf);

		globo1 = (ImageView) findViewById(R.id.globo1);
		globo2 = (ImageView) findViewById(R.id.globo2);
		globo3 = (ImageView) findViewById(R.id.globo3);
		globo4 = (ImageView) findViewById(R.id.globo4);
		puntos1 = (ImageView) findViewById(R.id.puntos1);
		puntos2 = (ImageView) findViewById(R.id.puntos2);
		puntos3 = (ImageView) findViewById(R.id.puntos3);
		puntos4 = (ImageView) findViewById(R.id.puntos4);
		puntos5 = (ImageView) findViewById(R.id.puntos5);

		//Animamos globos
		animGlobo1 = AnimationUtils.loadAnimation(this, R.anim.slide_up);
		// globo1 keeps the offset and duration from the slide_up resource; the other three
		// override both so their rises are staggered.
		globo1.startAnimation(animGlobo1);

		animGlobo2 = AnimationUtils.loadAnimation(this, R.anim.slide_up);
		animGlobo2.setStartOffset(500); 
		// setDuration replaces the resource's duration: globo2 runs from 500 ms to 4000 ms, past
		// the 3500 ms timer, so the screen can switch before it ends.
		animGlobo2.setDuration(3500);
		globo2.startAnimation(animGlobo2);

		animGlobo3 = AnimationUtils.loadAnimation(this, R.anim.slide_up);
		animGlobo3.setStartOffset(800);
		animGlobo3.setDuration(2800);
		globo3.startAnimation(animGlobo3);

		animGlobo4 = AnimationUtils.loadAnimation(this, R.anim.slide_up);
		animGlobo4.setStartOffset(1000); 
		animGlobo4.setDuration(3100);
		globo4.startAnimation(animGlobo4);

		//Animamos puntos
		animPuntos1 = AnimationUtils.loadAnimation(this, R.anim.falling_points);
		animPuntos1.setStartOffset(1500); 
		animPuntos1.setDuration(1500);
		puntos1.startAnimation(animPuntos1);

		animPuntos2 = AnimationUtils.loadAnimation(this, R.anim.falling_points);
		animPuntos2.setStartOffset(1300); 
		animPuntos2.setDuration(1600);
		puntos2.startAnimation(animPuntos2);

		animPuntos3 = AnimationUtils.loadAnimation(this, R.anim.falling_points);
		animPuntos3.setStartOffset(600); 
		// Only puntos3 keeps the duration from falling_points; its start is just shifted by 600
		// ms.
		puntos3.startAnimation(animPuntos3);

		animPuntos4 = AnimationUtils.loadAnimation(this, R.anim.falling_points);
		animPuntos4.setStartOffset(700);
		animPuntos4.setDuration(1700);
		puntos4.startAnimation(animPuntos4);

		animPuntos5 = AnimationUtils.loadAnimation(this, R.anim.falling_points);
		animPuntos5.setStartOffset(900); 
		animPuntos5.setDuration(1900);
		puntos5.startAnimation(animPuntos5);

		//Animamos letras
		animCycle = AnimationUtils.loadAnimation(this, R.anim.cycle);
		pictionario.startAnimation(animCycle);

		animCycle2 = AnimationUtils.loadAnimation(this, R.anim.cycle);
		animCycle2.setStartOffset(300); 
		// party starts 300 ms after pictionario, so the two words do not move in step.
		party.startAnimation(animCycle2);

		// 3500 ms in total with 1000 ms ticks; onTick does nothing, so only onFinish has an
		// effect.
		countDownTimer = new MyCountDownTimer(3500, 1000);
		countDownTimer.start();

		//EventListeners Animation
		animGlobo1.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Hides globo1 once its animation is over, so it does not stay drawn at its layout
				// position.
				globo1.setVisibility(View.INVISIBLE);
			}
		});

		animGlobo2.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				globo2.setVisibility(View.INVISIBLE);
			}
		});

		animGlobo3.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				globo3.setVisibility(View.INVISIBLE);
			}
		});

		animGlobo4.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				globo4.setVisibility(View.INVISIBLE);
			}
		});

		animPuntos1.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				puntos1.setVisibility(View.INVISIBLE);
			}
		});

		animPuntos2.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				puntos2.setVisibility(View.INVISIBLE);
			}
		});

		animPuntos3.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				puntos3.setVisibility(View.INVISIBLE);
			}
		});

		animPuntos4.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				puntos4.setVisibility(View.INVISIBLE);
			}
		});

		animPuntos5.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				puntos5.setVisibility(View.INVISIBLE);
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving the splash (Back, turning the screen) stops its timer, so only the splash on
		// screen opens Inicio. The sound's pending start is dropped and the player freed.
		countDownTimer.cancel();
		mHandler.removeCallbacksAndMessages(null);
		// Runs after the handler queue is cleared, so the queued start() can no longer reach the
		// released player.
		mediaPlayer.release();
	}

	public class MyCountDownTimer extends CountDownTimer{

		public MyCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {

		}

		@Override
		public void onFinish() {
			// Opens Inicio and finishes this activity, so Back from Inicio does not return to the
			// splash.
			Intent mainIntent = new Intent(Presentacion.this, Inicio.class);
			Presentacion.this.startActivity(mainIntent);
			Presentacion.this.finish();
		}

	}

}
