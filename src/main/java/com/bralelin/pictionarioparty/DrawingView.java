package com.bralelin.pictionarioparty;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Lienzo de Draw y DrawFree. Cada trazo del dedo se guarda con su pincel (color, tamaño y si
 * borra), así se puede deshacer uno a uno. Los trazos del borrador limpian el dibujo y dejan ver
 * el fondo de la vista.
 */
public class DrawingView extends View {

	private final List<Path> trazos = new ArrayList<Path>();
	private final List<Paint> pinceles = new ArrayList<Paint>();
	private int paintColor = Color.BLACK;
	private float brushSize, lastBrushSize;
	private boolean erase = false;

	public DrawingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Until a tool is chosen the brush is the medium one, also as the size to go back to.
		lastBrushSize = getResources().getInteger(R.integer.medium_size);
		setBrushSize(lastBrushSize);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The strokes go on a layer of their own, so the eraser clears them and not the background.
		int capa = canvas.saveLayer(null, null);
		for (int i = 0; i < trazos.size(); i++) {
			canvas.drawPath(trazos.get(i), pinceles.get(i));
		}
		canvas.restoreToCount(capa);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			Path trazo = new Path();
			trazo.moveTo(x, y);
			Paint pincel = new Paint(Paint.ANTI_ALIAS_FLAG);
			pincel.setColor(paintColor);
			pincel.setStrokeWidth(brushSize);
			pincel.setStyle(Paint.Style.STROKE);
			pincel.setStrokeJoin(Paint.Join.ROUND);
			pincel.setStrokeCap(Paint.Cap.ROUND);
			if (erase) {
				pincel.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
			}
			trazos.add(trazo);
			pinceles.add(pincel);
			break;
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_UP:
			trazos.get(trazos.size() - 1).lineTo(x, y);
			break;
		default:
			return false;
		}
		invalidate();
		return true;
	}

	public void setColor(String newColor) {
		paintColor = Color.parseColor(newColor);
	}

	/** The size is in dp, as the R.integer sizes are. */
	public void setBrushSize(float newSize) {
		brushSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, newSize,
				getResources().getDisplayMetrics());
	}

	public void setLastBrushSize(float lastSize) {
		lastBrushSize = lastSize;
	}

	public float getLastBrushSize() {
		return lastBrushSize;
	}

	public void setErasing(boolean isErase) {
		erase = isErase;
	}

	public void startNewDrawing() {
		trazos.clear();
		pinceles.clear();
		invalidate();
	}

	public void undo() {
		if (!trazos.isEmpty()) {
			trazos.remove(trazos.size() - 1);
			pinceles.remove(pinceles.size() - 1);
			invalidate();
		}
	}
}
