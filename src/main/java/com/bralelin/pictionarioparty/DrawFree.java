package com.bralelin.pictionarioparty;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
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

/**
 * Clase encargada de dibujar de manera libre.
 *
 */
public class DrawFree extends Activity implements OnClickListener
{
	// Bien identificados los botones
		private DrawingView drawView;
		private ImageButton currPaint, drawBtn, eraseBtn, newBtn, saveBtn,
				undoBtn, redoBtn, btnColores, btnPaintWhatsapp, btnCompartir, btnSeguir;
		private float smallBrush, mediumBrush, largeBrush, largeErase;
		LinearLayout paintLayout, paintLayout2, paintLayout3;
		File picFile;
		SoundPool soundPool;
		int idSonidoRegresiva;
		int idSonidoTiempo;

		int idSonidoRegresiva2;
		String color;

		SharedPreferences pref;
		String hms;
		private boolean empezo, finalizo;
		
		private boolean verColores;

	/**
	 * Método principal de la clase que se encarga directamente de los componentes clickeables
	 * de la interfaz 
	 */	
@Override
protected void onCreate(Bundle savedInstanceState) {
	// Resources and view lookups below need the layout set by this call, so it must stay first.
	super.onCreate(savedInstanceState);
	
	setContentView(R.layout.draw_free);

	btnColores = (ImageButton) findViewById(R.id.btnColores);
	btnPaintWhatsapp = (ImageButton) findViewById(R.id.btnPaintWhatsapp);
	drawView = (DrawingView) findViewById(R.id.drawing);

	paintLayout = (LinearLayout) findViewById(R.id.paint_colors);
	// The first swatch of the palette starts as the selected one. paintClicked compares against
	// currPaint to swap the pressed and normal images.
	currPaint = (ImageButton) paintLayout.getChildAt(0);
	currPaint.setImageDrawable(getResources().getDrawable(
			R.drawable.paint_pressed));

	// Sizes come from integer resources and are stored as floats because the drawing view takes
	// float sizes.
	smallBrush = getResources().getInteger(R.integer.small_size);
	mediumBrush = getResources().getInteger(R.integer.medium_size);
	largeBrush = getResources().getInteger(R.integer.large_size);
	largeErase = getResources().getInteger(R.integer.large_erase);

	drawBtn = (ImageButton) findViewById(R.id.draw_btn);
	drawBtn.setOnClickListener(this);
	// The brush starts at medium size before any swatch or tool is chosen.
	drawView.setBrushSize(mediumBrush);

	eraseBtn = (ImageButton) findViewById(R.id.erase_btn);
	eraseBtn.setOnClickListener(this);

	newBtn = (ImageButton) findViewById(R.id.new_btn);
	newBtn.setOnClickListener(this);
	undoBtn = (ImageButton) findViewById(R.id.undo_btn);
	undoBtn.setOnClickListener(this);

	// Declaracion de la publicidad
	AdView mAdView = (AdView) findViewById(R.id.adView);
	AdRequest adRequest = new AdRequest.Builder().build();
	mAdView.loadAd(adRequest);

	setVolumeControlStream(AudioManager.STREAM_MUSIC);
	// Up to 5 sounds at once on the music stream. This matches setVolumeControlStream, so the
	// volume keys adjust these sounds.
	soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
	idSonidoRegresiva = soundPool.load(getBaseContext(), R.raw.reminder, 0);
	idSonidoTiempo = soundPool.load(getBaseContext(), R.raw.zap, 0);
	idSonidoRegresiva2 = soundPool
			.load(getBaseContext(), R.raw.alert_tone, 0);

	btnPaintWhatsapp.setOnClickListener(new OnClickListener() {
		public void onClick(View v){

			Intent intent = new Intent(Intent.ACTION_VIEW,

			Uri.parse("market://details?id=com.bralelin.dibujarypintar"));
			startActivity(intent);
		}
	});

	
	btnColores.setOnClickListener(new OnClickListener() 
	{		
		@Override
		public void onClick(View v) 
		{
			// A new dialog is built on every tap. It is kept in a field so the inner listeners can
			// dismiss it.
			customDialog = new Dialog(DrawFree.this, R.style.PauseDialog);

			// Con este código se pone sin título al diálogo
			customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// The back key does not close the dialog. Only the two buttons below dismiss it.
			customDialog.setCancelable(false);

			// Indicamos el layout que vamos a utilizar en nuestro cuadro de dialogo
			customDialog.setContentView(R.layout.dialog);
			// Asociamos las variables con los componentes del layout
			
			
			TextView titulo = (TextView) customDialog.findViewById(R.id.titulo);
			titulo.setText(R.string.mas_colores);
			TextView contenido = (TextView) customDialog.findViewById(R.id.contenido);
			contenido.setText(R.string.descargar_digalo);
			Button aceptar = (Button) customDialog.findViewById(R.id.aceptar);
			Button cancelar = (Button) customDialog.findViewById(R.id.cancelar);
			TextView tocame = (TextView) customDialog.findViewById(R.id.tocame);
			TextView cuatroLinea = (TextView) customDialog.findViewById(R.id.cuatroLinea);
			ImageView cara = (ImageView) customDialog.findViewById(R.id.ivCarita);
			
			// The accept button shows the "later" text and only closes the dialog. The cancel
			// button shows "download" and opens the store.
			aceptar.setText(R.string.despues);
			cancelar.setText(R.string.descargar);
			
			Typeface fuente = Typeface.createFromAsset(getAssets(),
					"Fonts/Comfortaa_Bold.ttf");
			// le cambio la fuente a los botones del dialogo
			titulo.setTypeface(fuente);
			contenido.setTypeface(fuente);
			tocame.setTypeface(fuente);
			cuatroLinea.setTypeface(fuente);
			aceptar.setTypeface(fuente);
			cancelar.setTypeface(fuente);
			
			AnimationSet mSet = new AnimationSet(true);
			// Moves from y = -20 to y = 30 absolute pixels over 400 ms, forever, and REVERSE makes
			// it bounce back and forth.
			TranslateAnimation mAnimation = new TranslateAnimation(

			Animation.ABSOLUTE,0f,Animation.ABSOLUTE,0f,Animation.ABSOLUTE,-20f,Animation.ABSOLUTE, 30f);
 
			mAnimation.setDuration(400);
			mAnimation.setRepeatCount(Animation.INFINITE);
			mAnimation.setRepeatMode(Animation.REVERSE);
			
			mSet.addAnimation(mAnimation);
			
			// One shared animation set keeps all three views moving in step.
			cara.startAnimation(mSet);
			tocame.startAnimation(mSet);
			cuatroLinea.startAnimation(mSet);
			
			cara.setOnClickListener(new OnClickListener()
			{	
				@Override
				public void onClick(View v) 
				{
					Intent intent = new Intent(Intent.ACTION_VIEW,

					Uri.parse("market://details?id=com.bralelin.fourinaline"));
					startActivity(intent);
				}
			});

			//Aqui no hago nada porque sólo quiero que regrese al juego que es lo mismo que con "continuar"
			aceptar.setOnClickListener(new OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					// empezo is only set while the timer is not paused.
					if (!mIsPaused)
						empezo=true;
						
					customDialog.dismiss();
				}
			});

			//Con esta opción se abre la versión gold en la tienda
			cancelar.setOnClickListener(new View.OnClickListener() 
			{
				
				@Override
				public void onClick(View v) 
				{
					Intent intent = new Intent(Intent.ACTION_VIEW,

					Uri.parse("market://details?id=com.bralelin.pictionariopartygold"));
					startActivity(intent);
					customDialog.dismiss();
				}
			});

			// Mostramos el cuadro de dialogo
			customDialog.show();

		}
	});
}

@Override
protected void onDestroy() {
	super.onDestroy();
	soundPool.release();
}

/**
 *  Método propio de la aplicación para crear el menú de opciones de Android
 * add options items to the action bar if it's present
 */
@Override
public boolean onCreateOptionsMenu(Menu menu) {
	getMenuInflater().inflate(R.menu.main, menu);
	return true;
}

/**
 *  Se le carga el color a la paleta de colores
 * @param view
 */
public void paintClicked(View view) {

	// use choosen color
	if (view != currPaint) {
		// update color
		ImageButton imgView = (ImageButton) view;

		// Each swatch's tag must hold a color string. A swatch without a tag would throw here.
		color = view.getTag().toString();

		drawView.setColor(color);

		imgView.setImageDrawable(getResources().getDrawable(
				R.drawable.paint_pressed));
		// The old swatch is switched back to the normal image before currPaint is replaced, so
		// only one swatch looks pressed.
		currPaint.setImageDrawable(getResources().getDrawable(R.drawable.paint));
		currPaint = (ImageButton) view;
	}

	// establecer erase false, no estoy borrando
	drawView.setErasing(false);
	drawView.setBrushSize(drawView.getLastBrushSize());

}

/**
 *  Método que lista a cada botón y le da la funcionalidad necesaria
 */
@Override
public void onClick(View view) {
	if (view.getId() == R.id.draw_btn) {
		drawView.setBrushSize(mediumBrush);
		// The draw size is recorded as the last size. The eraser never records its size, so
		// paintClicked goes back to this size and not to largeErase.
		drawView.setLastBrushSize(mediumBrush);
		drawView.setErasing(false);
		if (color != null) {
			drawView.setColor(color);
		} else {
			// With no swatch chosen yet, drawing falls back to black.
			drawView.setColor("#000000");
		}

	} else if (view.getId() == R.id.erase_btn) {
		drawView.setErasing(true);
		drawView.setBrushSize(largeErase);

	} else if (view.getId() == R.id.new_btn) {

		drawView.startNewDrawing();

	} else if (view.getId() == R.id.undo_btn) {
		drawView.undo();
	}

}

private Dialog customDialog = null;
// Booleano que indica si se ha pausado el temporizador
private boolean mIsPaused = true;

/**
 * 60000 ms is 60 seconds.
 */
private static final int TIMER_TIME = 60000;

// Tiempo transcurrido desde que se lanzó el temporizador
private long startTime = 5000;

// Período (en milisegundos) durante el cual cuenta el temporizador
private final long interval = 1000;
// Milisegundos que quedan hasta que el temporizador termine
private long mMillisUntilFinish;
private int item;

	final VunglePub vunglePub = VunglePub.getInstance();

	private CountDownTimer mTimer;
//Objeto que implementa MediaPlayer para acceder al Sonido
private MediaPlayer mediaPlayer;
}
