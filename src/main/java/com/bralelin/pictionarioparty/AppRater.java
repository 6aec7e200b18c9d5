/*
 * Counts app launches in the private preferences file "apprater" and, once the count reaches
 * LANZAMIENTOS, shows a rating dialog. Callers just call app_launched on each start. The three
 * buttons share the one editor made before the dialog and commit through it, so their choices
 * persist for the next call. A stored dontshowagain ends both the counting and the prompting for
 * good.
 */
package com.bralelin.pictionarioparty;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/**
 * Cuenta los arranques de la aplicación y, cada LANZAMIENTOS arranques, pide que la califiquen,
 * hasta que el jugador califica o dice que no.
 */
public class AppRater {

	/**
	 * The threshold is inclusive: launches 1 to 4 return early and the fifth shows the dialog;
	 * until a button resets or stops it, every later launch shows it again.
	 */
	private static final int LANZAMIENTOS = 5;

	public static void app_launched(final Context mContext) {
		final SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		// This check comes before counting, so once the flag is set launch_count never changes
		// again.
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}
		final SharedPreferences.Editor editor = prefs.edit();
		// A missing key reads as 0, so the first launch stores 1.
		int lanzamientos = prefs.getInt("launch_count", 0) + 1;
		editor.putInt("launch_count", lanzamientos);
		// The count is committed before the dialog is built, so this launch is counted whatever
		// button is pressed later.
		editor.commit();
		if (lanzamientos < LANZAMIENTOS) {
			return;
		}

		final Dialog customDialog = new Dialog(mContext, R.style.PauseDialog);
		customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The dialog can't be dismissed with back or an outside touch, so it closes only through
		// one of its buttons.
		customDialog.setCancelable(false);
		customDialog.setContentView(R.layout.dialog_rater);

		TextView tvContenido = (TextView) customDialog.findViewById(R.id.contenido);
		tvContenido.setText(mContext.getString(R.string.calificar1) + mContext.getString(R.string.app_name)
				+ mContext.getString(R.string.calificar2));

		Button b1 = (Button) customDialog.findViewById(R.id.b1);
		Button b2 = (Button) customDialog.findViewById(R.id.b2);
		Button b3 = (Button) customDialog.findViewById(R.id.b3);

		Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "Fonts/Comfortaa_Bold.ttf");
		tvContenido.setTypeface(tf);
		b1.setTypeface(tf);
		b2.setTypeface(tf);
		b3.setTypeface(tf);

		// Rate: the flag is committed before the store link starts, so the prompt never returns.
		b1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				editor.putBoolean("dontshowagain", true);
				editor.commit();
				mContext.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=com.bralelin.pictionarioparty")));
				customDialog.dismiss();
			}
		});

		// Later: the count starts again, so it asks after LANZAMIENTOS more launches.
		b2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				editor.putInt("launch_count", 0);
				editor.commit();
				customDialog.dismiss();
			}
		});

		// Refuse: same flag as rating but no store link.
		b3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				editor.putBoolean("dontshowagain", true);
				editor.commit();
				customDialog.dismiss();
			}
		});

		customDialog.show();
	}
}
