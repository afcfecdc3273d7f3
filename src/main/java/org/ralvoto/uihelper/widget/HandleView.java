package org.ralvoto.uihelper.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The panel's drag handle: a flat bar while dragged, a chevron pointing down once the panel is
 * moving on its own.
 */
public class HandleView extends View {

	private final Paint paint = new Paint();
	private final Path path = new Path();
	private boolean down = false;

	public HandleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setAntiAlias(true);
	}

	public void setHandleColor(int color) {
		paint.setColor(color);
		invalidate();
	}

	public void toNormal() {
		down = false;
		invalidate();
	}

	public void toDown() {
		down = true;
		invalidate();
	}


	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float w = getWidth();
		float h = getHeight();
		// The stroke is a quarter of the height, and the ends sit one stroke in from the sides so
		// the round caps stay inside. For a 40 by 16 view the stroke is 4: flat from (4,8) to
		// (36,8), or the chevron (4,4), (20,12), (36,4).
		float stroke = h / 4f;
		paint.setStrokeWidth(stroke);
		// The path is reused, so it is reset before each draw.
		path.reset();
		path.moveTo(stroke, h / 2f - (down ? stroke : 0));
		path.lineTo(w / 2f, h / 2f + (down ? stroke : 0));
		path.lineTo(w - stroke, h / 2f - (down ? stroke : 0));
		canvas.drawPath(path, paint);
	}
}
