/*
 * Runs one timed drawing round. A five-second lead-in counter (MyCountDownTimer2) disables the
 * controls, counts down with sounds, then starts the game clock, whose length comes from the
 * "item" preference. The game clock (mTimer, built by initTimer) shows minutes and seconds and
 * beeps in its last seconds. When it runs out it marks the round over, vibrates and shows a short
 * message that MyCountDownTimer later hides. The buttons, dialogs and timers share mIsPaused,
 * empezo and finalizo; each dialog cancels the clock first and uses these flags on close to decide
 * whether to restart it. Drawing tools forward to DrawingView, and ending the round opens
 * Peliculas with the extra "desdedraw" set to 1.
 */
package com.bralelin.pictionarioparty;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.vungle.publisher.VunglePub;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the click listener for the draw, erase, new and undo buttons, which onClick tells apart
 * by view id; the other buttons get their own anonymous listeners.
 */
public class Draw extends Activity implements OnClickListener  {

	private DrawingView drawView;
	private ImageButton currPaint, drawBtn, eraseBtn, newBtn, saveBtn, undoBtn,
			redoBtn, btnEmpezar, btnColores, btnTerminar, btnCompartir, btnSeguir;
	private TextView cuentaRegresiva, tiempoFinalizado;
	private float smallBrush, mediumBrush, largeBrush, largeErase;
	String color;
	private LinearLayout paintLayout;
	LinearLayout paintLayout2, paintLayout3;
	private CountDownTimer mTimer;
	/**
	 * Starts true, but the lead-in timer's constructor flips it, so once the lead-in ends it is
	 * false and the clock counts as running; the start button and onFinish change it after that.
	 */
	private boolean mIsPaused = true;
	private boolean empezo, finalizo, verColores;
	private static final int TIMER_TIME = 60000;
	/**
	 * Game time left in milliseconds. It is first set from the preference, then overwritten on
	 * every tick, so a restart resumes from the last tick.
	 */
	private long mMillisUntilFinish;
	/**
	 * One field shared by all three dialogs; each dialog's buttons dismiss whatever dialog was
	 * built last.
	 */
	private Dialog customDialog = null;
	private MediaPlayer mediaPlayer;
	String hms;
	private int item;
	File picFile;
	/**
	 * The lead-in runs for five seconds and ticks once per second.
	 */
	private long startTime=5000;
	private final long interval=1000;
	SoundPool soundPool;
	private MyCountDownTimer countDownTimer;
	private MyCountDownTimer2 countDownTimer2;
	/**
	 * Sample ids returned by SoundPool.load; play calls use them to pick the sound.
	 */
	int idSonidoRegresiva, idSonidoTiempo, idSonidoRegresiva2;

	SharedPreferences pref;
	final VunglePub vunglePub = VunglePub.getInstance();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.draw);
        
        cuentaRegresiva = (TextView) findViewById(R.id.cuentaRegresiva);
		btnEmpezar = (ImageButton) findViewById(R.id.btnEmpezar);
		btnTerminar = (ImageButton) findViewById(R.id.btnTerminar);
		tiempoFinalizado = (TextView) findViewById(R.id.tiempoFinalizado);
		btnColores = (ImageButton) findViewById(R.id.btnColores);
        		
		
        drawView = (DrawingView)findViewById(R.id.drawing);
		
        
        paintLayout = (LinearLayout) findViewById(R.id.paint_colors);
        
		// The first swatch in the colour row starts marked as the current colour, and paintClicked
		// later swaps this mark.
		currPaint = (ImageButton) paintLayout.getChildAt(0);
		currPaint.setImageDrawable(getResources().getDrawable(R.drawable.paint_pressed));
        
		smallBrush = getResources().getInteger(R.integer.small_size);
		
		mediumBrush = getResources().getInteger(R.integer.medium_size);

		largeBrush = getResources().getInteger(R.integer.large_size);

		largeErase = getResources().getInteger(R.integer.large_erase);
		
		
		drawBtn = (ImageButton) findViewById(R.id.draw_btn);
        drawBtn.setOnClickListener(this);
        
        // Medium is the starting brush size; the draw button also resets to it.
        drawView.setBrushSize(mediumBrush);
        
        eraseBtn = (ImageButton) findViewById(R.id.erase_btn);
        eraseBtn.setOnClickListener(this);

        newBtn = (ImageButton) findViewById(R.id.new_btn);
        newBtn.setOnClickListener(this);

        undoBtn = (ImageButton) findViewById(R.id.undo_btn);
        undoBtn.setOnClickListener(this);
     
        
        AdView mAdView = (AdView) findViewById(R.id.adView);
         AdRequest adRequest = new AdRequest.Builder().build();
         mAdView.loadAd(adRequest);
        
        // Makes the volume keys adjust the music stream, which SoundPool plays on.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
         // Inicializamos SoundPool con un máximo de 5 streams de audio
         soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        
        idSonidoRegresiva = soundPool.load(getBaseContext(), 
 				R.raw.reminder, 0);
        idSonidoTiempo = soundPool.load(getBaseContext(), 
 				R.raw.zap, 0);
        idSonidoRegresiva2 = soundPool.load(getBaseContext(), 
 				R.raw.alert_tone, 0);
        
        Typeface fontClock = Typeface.createFromAsset(getAssets(),
        		"Fonts/Comfortaa_Bold.ttf");
        
        cuentaRegresiva.setTypeface(fontClock);
        tiempoFinalizado.setTypeface(fontClock);

    	pref = getSharedPreferences("file_pref", MODE_PRIVATE);
    	// Index 2 is the default, giving 90 s. Each index n sets 30 × (n + 1) seconds; for
    	// example, 3 shows "2:00" and stores 120000 ms. Any other index leaves the label as set by
    	// the layout and mMillisUntilFinish at 0.
    	item = pref.getInt("item", 2);
    	
		switch(item){
		case 0:
			cuentaRegresiva.setText("0:30");
			mMillisUntilFinish=1000*30;
			break;	
		case 1:
			cuentaRegresiva.setText("1:00");
			mMillisUntilFinish=1000*60;
			break;	
		case 2:
			cuentaRegresiva.setText("1:30");
			mMillisUntilFinish=1000*90;
			break;	
		case 3:
			cuentaRegresiva.setText("2:00");
			mMillisUntilFinish=1000*120;
			break;	
		case 4:
			cuentaRegresiva.setText("2:30");
			mMillisUntilFinish=1000*150;
			break;	
		case 5:
			cuentaRegresiva.setText("3:00");
			mMillisUntilFinish=1000*180;
			break;	
		case 6:
			cuentaRegresiva.setText("3:30");
			mMillisUntilFinish=1000*210;
			break;	
		case 7:
			cuentaRegresiva.setText("4:00");
			mMillisUntilFinish=1000*240;
			break;		
			
		}
		
        
        // Shows the "more colours" dialog. The clock stops while it is open.
        btnColores.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				cancelTimer();
				
				customDialog = new Dialog(Draw.this,
						R.style.PauseDialog);

				// Quitamos el titulo por defecto
				customDialog
						.requestWindowFeature(Window.FEATURE_NO_TITLE);
				// Hacemos que el cuadro de dialogo no se pueda cancelar
				customDialog.setCancelable(false);

				// Mandamos la vista del XML al cuadro de dialogo
				customDialog.setContentView(R.layout.dialog);

				TextView titulo = (TextView) customDialog
						.findViewById(R.id.titulo);
				titulo.setText(R.string.mas_colores);
				TextView contenido = (TextView) customDialog
						.findViewById(R.id.contenido);
				contenido.setText(R.string.descargar_digalo);
				
				
				Button ok = (Button) customDialog
						.findViewById(R.id.aceptar);
				Button cancel = (Button) customDialog
						.findViewById(R.id.cancelar);
				
				TextView tvTocame = (TextView) customDialog.
						findViewById(R.id.tocame);
				TextView tvLanzamiento = (TextView) customDialog.
						findViewById(R.id.cuatroLinea);

				final ImageView ic = (ImageView) customDialog
						.findViewById(R.id.ivCarita);

				ok.setText(R.string.despues);
				cancel.setText(R.string.descargar);

				Typeface fontGlobal = Typeface.createFromAsset(getAssets(),
						"Fonts/Comfortaa_Bold.ttf");
				titulo.setTypeface(fontGlobal);
				contenido.setTypeface(fontGlobal);
				tvTocame.setTypeface(fontGlobal);
				tvLanzamiento.setTypeface(fontGlobal);
				ok.setTypeface(fontGlobal);
				cancel.setTypeface(fontGlobal);

				AnimationSet set = new AnimationSet(true);

				Animation Am = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0.0f, 
						TranslateAnimation.ABSOLUTE, 0.0f,    
						TranslateAnimation.ABSOLUTE, -20f,     
						TranslateAnimation.ABSOLUTE, 30f );

				Am.setDuration(400);
				Am.setRepeatCount(AnimationSet.INFINITE);
				Am.setRepeatMode(AnimationSet.REVERSE);

				set.addAnimation(Am);
				ic.startAnimation(set);
				tvTocame.startAnimation(set);
				tvLanzamiento.startAnimation(set);

				
				ic.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.bralelin.fourinaline"));
						startActivity(intent);
					}
				});
				
				ok.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						// "Later" restarts the clock only if it was running when the dialog opened
						// (mIsPaused false).
						if(mIsPaused){
							cancelTimer();
			   			 }else{
			   				empezo=true;
			  				initTimer();
			   				 }
						customDialog.dismiss();
					}
				});
				
				// "Download" opens the store listing and closes the dialog without restarting the
				// clock.
				cancel.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=com.bralelin.pictionariopartygold"));
						startActivity(intent);
						customDialog.dismiss();
					}
				});
			
				customDialog.show();
				
			}
		});
               
        // Toggles play and pause. The branch reads mIsPaused before the flip below, so a paused
        // clock starts and shows the pause icon, and a running one is cancelled and shows the play
        // icon.
        btnEmpezar.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mIsPaused){
					empezo=true;
	   			    btnEmpezar.setImageResource(R.drawable.pause);
	   			 	btnTerminar.setVisibility(View.VISIBLE);
	  				initTimer();
			   			 }else{
			   		    btnEmpezar.setImageResource(R.drawable.play);
			   		    cancelTimer();
	   				 }
	   			 mIsPaused = !mIsPaused;
				
			}
		});
        
      // After time is up (finalizo), this goes straight to Peliculas. Before that, it asks for
      // confirmation in a dialog, with the clock stopped.
      btnTerminar.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
						
					cancelTimer();
					
					if (finalizo) {

						Intent IniciarJuego = new Intent(Draw.this,
								com.bralelin.pictionarioparty.Peliculas.class);
						IniciarJuego.putExtra("desdedraw", 1);
						startActivity(IniciarJuego);
						finish();
						return;
					}
					
					
					
					customDialog = new Dialog(Draw.this,
							R.style.PauseDialog);

					// Quitamos el titulo por defecto
					customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					// Hacemos que el cuadro de dialogo no se pueda cancelar
					customDialog.setCancelable(false);

					// Mandamos la vista del XML al cuadro de dialogo
					customDialog.setContentView(R.layout.dialog_terminar_dibujo);

					TextView titulo = (TextView) customDialog
							.findViewById(R.id.titulo);
					TextView contenido = (TextView) customDialog
							.findViewById(R.id.contenido);
					TextView tocame = (TextView) customDialog
							.findViewById(R.id.tocame);
					Button ok = (Button) customDialog
							.findViewById(R.id.aceptar);
					Button cancel = (Button) customDialog
							.findViewById(R.id.cancelar);

					final ImageView ic = (ImageView) customDialog
							.findViewById(R.id.ivCarita);

					ic.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									Intent intent = new Intent(
											Intent.ACTION_VIEW,
											Uri.parse("market://details?id=com.bralelin.dibujarypintar"));
									startActivity(intent);
								}
							});

					Typeface fontGlobal = Typeface.createFromAsset(getAssets(),
							"Fonts/Comfortaa_Bold.ttf");
					titulo.setTypeface(fontGlobal);
					contenido.setTypeface(fontGlobal);
					tocame.setTypeface(fontGlobal);
					ok.setTypeface(fontGlobal);
					cancel.setTypeface(fontGlobal);

					AnimationSet set = new AnimationSet(true);

					Animation Al = new TranslateAnimation(
							TranslateAnimation.ABSOLUTE, -10f,
							TranslateAnimation.ABSOLUTE, 10f,
							TranslateAnimation.ABSOLUTE, 0f,
							TranslateAnimation.ABSOLUTE, 0f);

					Al.setDuration(600);
					Al.setRepeatCount(AnimationSet.INFINITE);
					Al.setRepeatMode(AnimationSet.REVERSE);

					set.addAnimation(Al);
					ic.startAnimation(set);
					tocame.startAnimation(set);

					ok.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View arg0) {
							Intent intent = new Intent(Draw.this,
									com.bralelin.pictionarioparty.Peliculas.class);
							intent.putExtra("desdedraw", 1);
							startActivity(intent);
							// finish() closes this activity so that going back from Peliculas does
							// not return to a used round.
							finish();
							customDialog.dismiss();
						}
					});

					cancel.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View arg0) {
							// Closing without finishing restores the clock to the state it was in
							// before the dialog opened.
							if(mIsPaused){
								cancelTimer();
				   			 }else{
				   				 initTimer();
				   				 }
							customDialog.dismiss();
						}
					});
					
					
					customDialog.show();
					
				}
			});
        // Build this only after the buttons are looked up, because the constructor disables them.
        countDownTimer2 = new MyCountDownTimer2(startTime, interval);
        // The label starts at 4. Each lead-in tick then shows one less than the whole seconds
        // left; for example, 3999 ms gives 3 - 1 = 2.
        tiempoFinalizado.setText(String.valueOf(4));
        countDownTimer2.start(); 
		
		
        
	} 
 
	   /**
	    * Setting the field to null makes later calls do nothing, so every dialog can call this
	    * even when no clock exists.
	    */
	   private void cancelTimer() {
	        if (mTimer != null) {
	            mTimer.cancel();
	            mTimer = null;
	        }
	    }
	    
	    /**
	     * Starts from mMillisUntilFinish, which every tick updates. A cancel followed by initTimer
	     * resumes from the last tick, so up to one second can be lost or repeated. If the value is
	     * 0, the timer finishes at once. A timer already running is replaced.
	     */
	    private void initTimer(){
	    	// Only one game timer may run, so a timer still running is stopped first.
	    	cancelTimer();
	    	// A new CountDownTimer is needed each time, because a cancelled one is not resumed; it
	    	// starts from the remaining time saved by the last tick.
	    	mTimer = new CountDownTimer(mMillisUntilFinish, 1000) {   
	            public void onTick(long millisUntilFinished) {   
	               mMillisUntilFinish = millisUntilFinished;
	               // Minutes are taken modulo one hour and seconds modulo one minute; for example,
	               // 75000 ms gives 1 - 0 = 1 and 75 - 60 = 15, so "1:15".
	               hms = String.format("%01d:%02d", TimeUnit.MILLISECONDS.toMinutes(mMillisUntilFinish) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(mMillisUntilFinish)),            		
	            		TimeUnit.MILLISECONDS.toSeconds(mMillisUntilFinish) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mMillisUntilFinish)));
	               cuentaRegresiva.setText(hms);
	               // Integer division truncates, so 4999 ms counts as tick 4. Ticks 5 down to 1
	               // each play the reminder sound once.
	               int tick = (int) (millisUntilFinished / 1000);
                   if (tick == 5) {
                	   soundPool.play(idSonidoRegresiva, 1, 1, 1,
                				0, 1);
                	 	      		
                   }
                   if (tick == 4) {
                	   soundPool.play(idSonidoRegresiva, 1, 1, 1,
                				0, 1);
                   }
                   if (tick == 3) { 
                	   soundPool.play(idSonidoRegresiva, 1, 1, 1,
                				0, 1);
                   }
                   if (tick == 2) {
                	   soundPool.play(idSonidoRegresiva, 1, 1, 1,
                				0, 1);
                   }
                   if (tick == 1) {
                	   soundPool.play(idSonidoRegresiva, 1, 1, 1,
                				0, 1);
                   }
               
	            }  
	            // Ends the round: shows the time-up text, resets the icon and label, vibrates for
	            // 800 ms and plays the zap sound.
	            public void onFinish() {   
	            	tiempoFinalizado.setVisibility(View.VISIBLE);
        			tiempoFinalizado.setText(R.string.tiempo);
        			btnEmpezar.setImageResource(R.drawable.play);
        			cuentaRegresiva.setText("0:00");
        			Vibrator vibrator = (Vibrator) Draw.this.getSystemService(Context.VIBRATOR_SERVICE);
        			vibrator.vibrate(800);
	        		// The start button stays disabled, so after time is up the round can only be
	        		// left through the finish button or back.
	        		btnEmpezar.setEnabled(false);
	        		soundPool.play(idSonidoTiempo, 1, 1, 1,
                 				0, 1);
	        		// Hides the time-up text after two seconds.
	        		countDownTimer = new MyCountDownTimer(2000, 1000);
                	countDownTimer.start();
	            	
	            	finalizo=true;
	            	// Paused from here on, so closing a dialog does not start the spent clock again.
	            	mIsPaused=true;
	            }  
	         }.start();
	    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
    //user clicked paint
    public void paintClicked(View view){

    	//use chosen color
    	if(view!=currPaint){ 
    		//update color 
    		ImageButton imgView = (ImageButton)view; 
    		// The swatch's tag holds the colour string. It is also kept in color so the draw
    		// button can reapply it after erasing.
    		color = view.getTag().toString();
    		drawView.setColor(color);
    		
    		imgView.setImageDrawable(getResources().getDrawable(R.drawable.paint_pressed));
			currPaint.setImageDrawable(getResources().getDrawable(R.drawable.paint)); 
    		currPaint=(ImageButton)view;
    	}
    	// Runs even when the current swatch is tapped again, so any swatch tap leaves erase mode
    	// and restores the last drawing size.
    	drawView.setErasing(false);
    	drawView.setBrushSize(drawView.getLastBrushSize());
      

    }

	@Override
	public void onClick(View v) {
		if(v.getId() ==R.id.draw_btn){
			//draw button clicked
			drawView.setBrushSize(mediumBrush);
			// Storing medium as the last size makes later swatch taps keep the medium brush.
			drawView.setLastBrushSize(mediumBrush);
			drawView.setErasing(false);
			// With no swatch chosen yet, it falls back to black.
			if(color!= null) drawView.setColor(color);
			else drawView.setColor("#000000");
		}
		else if(v.getId() ==R.id.erase_btn){
			//switch to erase - choose size
			drawView.setErasing(true);
			// The eraser size is set without touching the last brush size, so paintClicked can
			// restore the drawing size afterwards.
			drawView.setBrushSize(largeErase);
		}
		else if(v.getId() ==R.id.new_btn){
			drawView.startNewDrawing();
		}
		else if(v.getId() == R.id.undo_btn){
			drawView.undo();
		}

		
	}

	@Override
	public void onBackPressed() {
		
		 cancelTimer();
		
		// Back asks before leaving. Tapping the icon image opens a store listing.
		customDialog = new Dialog(Draw.this,
				R.style.PauseDialog);

		// Quitamos el titulo por defecto
		customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Hacemos que el cuadro de dialogo no se pueda cancelar
		customDialog.setCancelable(false);

		// Mandamos la vista del XML al cuadro de dialogo
		customDialog.setContentView(R.layout.dialog);

		TextView titulo = (TextView) customDialog.findViewById(R.id.titulo);
		titulo.setText(R.string.salir);
		
		TextView contenido = (TextView) customDialog.findViewById(R.id.contenido);
		contenido.setText(R.string.volver_menu);
		
		TextView tvTocame = (TextView) customDialog.
				findViewById(R.id.tocame);
		TextView tvLanzamiento = (TextView) customDialog.
				findViewById(R.id.cuatroLinea);
		
		Button ok = (Button) customDialog.findViewById(R.id.aceptar);
		Button cancel = (Button) customDialog.findViewById(R.id.cancelar);

		final ImageView ica = (ImageView) customDialog
				.findViewById(R.id.ivCarita);

		ica.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("market://details?id=com.bralelin.fourinaline"));
						startActivity(intent);
					}
				});

		Typeface fontGlobal = Typeface.createFromAsset(getAssets(),
				"Fonts/Comfortaa_Bold.ttf");
		titulo.setTypeface(fontGlobal);
		contenido.setTypeface(fontGlobal);
		tvTocame.setTypeface(fontGlobal);
		tvLanzamiento.setTypeface(fontGlobal);
		ok.setTypeface(fontGlobal);
		cancel.setTypeface(fontGlobal);
		
		AnimationSet set = new AnimationSet(true);

		Animation Am = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0.0f, 
				TranslateAnimation.ABSOLUTE, 0.0f,    
				TranslateAnimation.ABSOLUTE, -20f,     
				TranslateAnimation.ABSOLUTE, 30f );

		Am.setDuration(400);
		Am.setRepeatCount(AnimationSet.INFINITE);
		Am.setRepeatMode(AnimationSet.REVERSE);

		set.addAnimation(Am);
		ica.startAnimation(set);
		tvTocame.startAnimation(set);
		tvLanzamiento.startAnimation(set);
		
		ok.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// Closes the activity without opening another screen.
						finish();
						customDialog.dismiss();
					}
				});

				cancel.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// In the lead-in the clock waits for the lead-in to end.
						if(mIsPaused || !empezo){
							// During the lead-in, mTimer is still null, so this changes nothing
							// and the lead-in carries on to start the clock itself.
							cancelTimer();
			   			 }else{
			  				initTimer();
			   				 }
						customDialog.dismiss();
					}
				});

				customDialog.show();

	}

	protected void onDestroy() {
		super.onDestroy();
		// Stops the lead-in and the game timer so their onFinish cannot start the round, update
		// views or play sounds after the activity is gone.
		countDownTimer2.cancel();
		cancelTimer();
		// Released after both timers are cancelled, so no tick can play a sound on a released
		// pool.
		soundPool.release();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Passes pause and resume to the Vungle SDK instance.
		vunglePub.onPause();
		}

		@Override
		protected void onResume() {
			super.onResume();
			vunglePub.onResume();
		}
	
	/**
	 * Two-second timer with no tick work; it only hides the time-up text when it ends.
	 */
	public class MyCountDownTimer extends CountDownTimer {

		public MyCountDownTimer(long startTime, long interval) {
			super(startTime, interval);
		}

		@Override
		public void onFinish() {
			tiempoFinalizado.setVisibility(View.GONE);
		}

		@Override
		public void onTick(long millisUntilFinished) {
		
		}
	}

	/**
	 * The lead-in timer. Its constructor has side effects: it disables the start, colours and
	 * finish buttons and flips mIsPaused. Each new instance flips mIsPaused again.
	 */
	public class MyCountDownTimer2 extends CountDownTimer {
		public MyCountDownTimer2(long startTime, long interval) {
			super(startTime, interval);
			btnEmpezar.setEnabled(false);
			btnColores.setEnabled(false);
			btnTerminar.setEnabled(false);
			mIsPaused = !mIsPaused;

		}

		@Override
		public void onFinish() {
			tiempoFinalizado.setText("");
			tiempoFinalizado.setVisibility(View.GONE);
			// Setting empezo before initTimer marks the clock as started. Then the buttons come
			// back on and the icon shows pause, because the clock is running.
			empezo=true;
			initTimer();
			btnEmpezar.setImageResource(R.drawable.pause);
			btnEmpezar.setEnabled(true);
			btnColores.setEnabled(true);
			btnTerminar.setEnabled(true);
			}

		@Override
		public void onTick(long millisUntilFinished) {

			int tick = (int) (millisUntilFinished / 1000);

			// Ticks 3, 2 and 1 play the alert tone. Tick 0 plays the reminder, but only if a tick
			// arrives with under one second left.
			if (tick == 3) {
				soundPool.play(idSonidoRegresiva2, 1, 1, 1, 
						0, 1);
			}
			if (tick == 2) {
				soundPool.play(idSonidoRegresiva2, 1, 1, 1, 
						0, 1);
			}
			if (tick == 1) {
				soundPool.play(idSonidoRegresiva2, 1, 1, 1, 
						0, 1);
			}
			if (tick == 0) {
				soundPool.play(idSonidoRegresiva, 1, 1, 1, 
						0, 1);
			}
			// Above tick 1 the label shows seconds minus one; for example, tick 3 shows "2". Ticks
			// 1 and 0 show "Start".
			if (tick > 1) {
				tiempoFinalizado.setText(Long.toString(millisUntilFinished
						/ 1000 - 1));

			} else {

				tiempoFinalizado.setText("Start");
			}

			blink();


		}

		/**
		 * Restarts the fade-in on each tick. Four 900 ms runs (the first plus three reversed
		 * repeats) take about 3.6 s, so the next tick's call replaces it about a second later.
		 */
		private void blink() {
			Animation anim = new AlphaAnimation(0.0f, 1.0f);
			anim.setDuration(900); // You can manage the blinking time with this
									// parameter
			anim.setStartOffset(20);
			anim.setRepeatMode(Animation.REVERSE);
			anim.setRepeatCount(3);
			tiempoFinalizado.startAnimation(anim);

		}

	
		
		}
	
}
