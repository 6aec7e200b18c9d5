/*
 * Robolectric tests of the free-drawing screen that drive it only through its views: clicks on its
 * buttons, touch events sent to its DrawingView, and pixels read from a bitmap the view draws
 * into. The static helpers dibujar and palabras accept any Activity, so DrawTest runs the same
 * checks on Draw. Both need an activity already taken through setup(), since they read laid-out
 * sizes and visible rectangles.
 */
package com.bralelin.pictionarioparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * NATIVE graphics makes Robolectric really rasterize, which the pixel reads in dibujar depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawFreeTest {

	@Test
	public void canvasDrawsErasesUndoesAndClears() {
		dibujar(Robolectric.buildActivity(DrawFree.class).setup().get());
	}

	@Test
	public void moreColoursAndPaintAppOpenTheirStoreLinks() {
		DrawFree drawFree = Robolectric.buildActivity(DrawFree.class).setup().get();
		drawFree.findViewById(R.id.btnPaintWhatsapp).performClick();
		// The paint-app button starts a view intent whose data is a store link, read back as the
		// next started activity.
		assertEquals("market://details?id=com.bralelin.dibujarypintar", shadowOf(drawFree).getNextStartedActivity().getDataString());

		drawFree.findViewById(R.id.btnColores).performClick();
		// In the colours dialog aceptar only closes it, while cancelar is the button that opens a
		// store link.
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.aceptar).performClick();
		assertEquals(false, dialog.isShowing());
		drawFree.findViewById(R.id.btnColores).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.cancelar).performClick();
		Intent tienda = shadowOf(drawFree).getNextStartedActivity();
		assertEquals("market://details?id=com.bralelin.pictionariopartygold", tienda.getDataString());
	}

	@Test
	public void toolButtonsShowTheirWordUnderTheirShape() {
		palabras(Robolectric.buildActivity(DrawFree.class).setup().get(),
				R.id.btnColores, R.string.mas_colores, R.id.btnPaintWhatsapp, R.string.app_pintar);
	}

	/** Checks that the tool buttons, and the given button and word pairs, show their word on screen right under their shape; Draw's test uses it too. */
	static void palabras(Activity activity, int... botonesYPalabras) {
		// Flat pairs: even index is a button id, the next odd index its word's string id.
		int[] herramientas = {R.id.draw_btn, R.string.pincel, R.id.erase_btn, R.string.borrador,
				R.id.new_btn, R.string.nuevo, R.id.undo_btn, R.string.deshacer};
		// The fixed tools are checked first, then the caller's pairs; an odd count of varargs
		// would push pares[i + 1] out of range.
		for (int[] pares : new int[][] {herramientas, botonesYPalabras}) {
			for (int i = 0; i < pares.length; i += 2) {
				ImageButton boton = (ImageButton) activity.findViewById(pares[i]);
				ViewGroup celda = (ViewGroup) boton.getParent();
				// The word must be the view right after the button in the same parent.
				TextView palabra = (TextView) celda.getChildAt(celda.indexOfChild(boton) + 1);
				assertEquals(activity.getString(pares[i + 1]), palabra.getText().toString());
				Rect forma = new Rect();
				Rect texto = new Rect();
				assertTrue(boton.getGlobalVisibleRect(forma));
				assertTrue(palabra.getGlobalVisibleRect(texto));
				// The text's visible width must cover its first line, so it isn't clipped, and its
				// top must sit on or below the button's bottom, less than 5 px lower.
				assertTrue(texto.width() >= palabra.getLayout().getLineWidth(0) && texto.top >= forma.bottom && texto.top - forma.bottom < 5);
				// Centres within 2 px means the word is horizontally centred under its button.
				assertTrue(Math.abs(texto.centerX() - forma.centerX()) < 2);
			}
		}
	}

	/** Runs the canvas tools through the activity's own buttons; Draw's test uses it too. */
	static void dibujar(Activity activity) {
		DrawingView lienzo = (DrawingView) activity.findViewById(R.id.drawing);
		// This is the colour the assertion expects after tapping palette child 1.
		int rojo = Color.parseColor("#E74C3C");

		// A drag leaves a black stroke of the medium size (20 dp, 20 px here).
		arrastrar(lienzo, 20, 50, 120, 50);
		// A 20 px stroke along y = 50 covers y 40 to 60, so y = 58 is black and y = 64 is still
		// background.
		assertEquals(Color.BLACK, pixel(lienzo, 70, 50));
		assertEquals(Color.BLACK, pixel(lienzo, 70, 58));
		assertEquals(Color.WHITE, pixel(lienzo, 70, 64));

		((LinearLayout) activity.findViewById(R.id.paint_colors)).getChildAt(1).performClick();
		arrastrar(lienzo, 20, 100, 120, 100);
		assertEquals(rojo, pixel(lienzo, 70, 100));

		// The eraser clears both strokes where it passes, down to the white background.
		activity.findViewById(R.id.erase_btn).performClick();
		// A vertical eraser drag at x = 70 from y = 20 to 130 crosses both strokes; with 20 px
		// width it clears x 60 to 80, which is why x = 30 stays black.
		arrastrar(lienzo, 70, 20, 70, 130);
		assertEquals(Color.WHITE, pixel(lienzo, 70, 50));
		assertEquals(Color.WHITE, pixel(lienzo, 70, 100));
		assertEquals(Color.BLACK, pixel(lienzo, 30, 50));

		// Undo takes away one stroke a call: the eraser's, then the red one.
		activity.findViewById(R.id.undo_btn).performClick();
		assertEquals(Color.BLACK, pixel(lienzo, 70, 50));
		assertEquals(rojo, pixel(lienzo, 70, 100));
		// After this the eraser stroke is already gone, so the black stroke shows whole again and
		// the red one is gone.
		activity.findViewById(R.id.undo_btn).performClick();
		assertEquals(Color.WHITE, pixel(lienzo, 70, 100));
		assertEquals(Color.BLACK, pixel(lienzo, 70, 50));

		// The draw button leaves the eraser and paints in the chosen colour again.
		activity.findViewById(R.id.erase_btn).performClick();
		// Tapping erase then draw checks that draw switches off erasing, so the new stroke is red,
		// not a clear.
		activity.findViewById(R.id.draw_btn).performClick();
		arrastrar(lienzo, 20, 150, 120, 150);
		assertEquals(rojo, pixel(lienzo, 70, 150));

		// New clears every stroke, and the following undo on an empty list must do nothing, as
		// DrawingView.undo checks for.
		activity.findViewById(R.id.new_btn).performClick();
		assertEquals(Color.WHITE, pixel(lienzo, 70, 50));
		assertEquals(Color.WHITE, pixel(lienzo, 70, 150));
		activity.findViewById(R.id.undo_btn).performClick();
	}

	/**
	 * Down, one move at the midpoint, then up, so DrawingView builds a path of two straight
	 * segments.
	 */
	private static void arrastrar(View lienzo, float x1, float y1, float x2, float y2) {
		lienzo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y1, 0));
		lienzo.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
		lienzo.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x2, y2, 0));
	}

	/**
	 * Each read renders the whole view into a fresh ARGB bitmap, so the stroke layer is composited
	 * over the background as on screen.
	 */
	private static int pixel(View lienzo, int x, int y) {
		Bitmap bitmap = Bitmap.createBitmap(lienzo.getWidth(), lienzo.getHeight(), Bitmap.Config.ARGB_8888);
		lienzo.draw(new Canvas(bitmap));
		return bitmap.getPixel(x, y);
	}
}
