/*
 * Collects the names of two teams and lets each team pick its text color, then opens the results
 * screen with both teams at zero points. Each palette keeps its own selected swatch: paintClicked
 * changes only the first team's field and paintClicked2 only the second's. When Continue is
 * pressed, the handler reads each field's current text color, so the color that travels on is
 * whatever the last swatch click left there. The sound pool is created in onCreate and released in
 * onDestroy.
 */
package com.bralelin.pictionarioparty;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vungle.publisher.VunglePub;

/**
 * Clase encargada de recibir los nombres de los equipos e iniciar el juego 
 *
 */
public class Equipos extends Activity{

	private TextView tvEquipo1, tvEquipo2, titulo;
	private EditText etEquipo1, etEquipo2;
	private Button btnContinuar;
	SoundPool soundPool;
	int idSonidoBoton;
	/**
	 * The selected swatch in each palette; both start as the first child of their layout, and that
	 * swatch is never shown as pressed.
	 */
	ImageButton currPaint, currPaint2;

	final VunglePub vunglePub = VunglePub.getInstance();
			
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
 
		setContentView(R.layout.equipos);

		// Enlazo los botones
		tvEquipo1 = (TextView) findViewById(R.id.tvEquipo1);
		tvEquipo2 = (TextView) findViewById(R.id.tvEquipo2);
		titulo = (TextView) findViewById(R.id.titulo);

		etEquipo1 = (EditText) findViewById(R.id.etEquipo1);
		etEquipo2 = (EditText) findViewById(R.id.etEquipo2);

		btnContinuar = (Button) findViewById(R.id.btnContinuar);
		
		LinearLayout paintLayout1 = (LinearLayout)findViewById(R.id.paint_colors1);
		LinearLayout paintLayout2 = (LinearLayout)findViewById(R.id.paint_colors2);

		currPaint = (ImageButton)paintLayout1.getChildAt(0);
		currPaint2 = (ImageButton)paintLayout2.getChildAt(0);
		
		Typeface fuente = Typeface.createFromAsset(getAssets(),
				"Fonts/Comfortaa_Bold.ttf");
		
		etEquipo1.setTypeface(fuente);
		etEquipo2.setTypeface(fuente);
		btnContinuar.setTypeface(fuente);
		tvEquipo1.setTypeface(fuente);
		tvEquipo2.setTypeface(fuente);
		titulo.setTypeface(fuente);
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		// SoundPool loads sounds in the background, so a tap right after the screen opens may play
		// nothing.
		idSonidoBoton = soundPool.load(getBaseContext(), R.raw.popup, 0);

		btnContinuar.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View view) 
			{
				soundPool.play(idSonidoBoton, 1, 1, 1, 0, 1f);

				// If no swatch was clicked, this is the field's default text color from the
				// layout.
				int colorEquipo1 = etEquipo1.getCurrentTextColor();
				int colorEquipo2 = etEquipo2.getCurrentTextColor();

				Intent intent = new Intent(Equipos.this, Resultados.class);

				intent.putExtra("button",3);
				
				String nombreEquipo1 = etEquipo1.getText().toString();
				String nombreEquipo2 = etEquipo2.getText().toString();

				intent.putExtra("nameEquipo1",nombreEquipo1);
				intent.putExtra("nameEquipo2",nombreEquipo2);

				// Both scores start at zero for a new game.
				intent.putExtra("resultado1",0);
				intent.putExtra("resultado2",0);

				intent.putExtra("colorEquipo1", colorEquipo1);
				intent.putExtra("colorEquipo2", colorEquipo2);
				startActivity(intent);
				// Finishing here takes this screen off the back stack, so going back from the
				// results screen does not reopen the name form.
				finish();
			}
		});
		
		// The platform title view is found by resource name; getIdentifier returns 0 when the name
		// is not found, and with FEATURE_NO_TITLE there may be no such view, hence the null check.
		int actionBarTitleId = Resources.getSystem().getIdentifier(
	            "action_bar_title", "id", "android");
	       TextView actionBarTitle = (TextView) getWindow().findViewById(actionBarTitleId);
	       if (actionBarTitle != null)
	    	   actionBarTitle.setTypeface(fuente);

	}


	// Cambia el color del edittext
		public void paintClicked(View view){
			
			//use chosen color
			if(view!=currPaint){
				//update color
				ImageButton imgView = (ImageButton)view;
				
				// The tag must be a color that Color.parseColor accepts, such as "#FF0000"; any
				// other value throws IllegalArgumentException.
				String color=view.getTag().toString();
				etEquipo1.setTextColor(Color.parseColor(color));

				imgView.setImageDrawable(getResources().getDrawable(R.drawable.paint_pressed));
				// The old swatch goes back to the normal image and the new one becomes the current
				// selection; clicking the current swatch again changes nothing.
				currPaint.setImageDrawable(getResources().getDrawable(R.drawable.paint2));
				currPaint = (ImageButton)view;
			}
			
		}
		
		public void paintClicked2(View view){
			
			//use chosen color
			if(view!=currPaint2){
				//update color
				ImageButton imgView = (ImageButton)view;
				
				String color=view.getTag().toString();
				etEquipo2.setTextColor(Color.parseColor(color));

				imgView.setImageDrawable(getResources().getDrawable(R.drawable.paint_pressed));
				currPaint2.setImageDrawable(getResources().getDrawable(R.drawable.paint2));
				currPaint2 = (ImageButton)view;
			}
			
		}
	
		@Override
		protected void onPause() 
		{
			super.onPause();
			// Forwards the activity's pause and resume to the ad SDK.
			vunglePub.onPause();
		}
		
		@Override
		protected void onResume() 
		{
			super.onResume();
			vunglePub.onResume();
		}

		@Override
		protected void onDestroy() 
		{
			super.onDestroy();
			// Frees the loaded sounds; idSonidoBoton cannot be played after this.
			soundPool.release();
		}
}
