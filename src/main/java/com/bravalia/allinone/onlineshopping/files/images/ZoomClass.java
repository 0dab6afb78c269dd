/*
 * Image view that lets the user pinch-zoom and drag its drawable by editing one Matrix drawn with
 * ScaleType.MATRIX. onMeasure records the view size and, while the scale is 1, resetZoom fits the
 * drawable centred and stores its fitted size. onTouch feeds every event to a ScaleGestureDetector
 * and a GestureDetector and then pans on moves. ScaleListener multiplies currentScale within
 * minScale and maxScale, and both panning and zooming finish with clampTranslation to keep the
 * image placed within the view. A double tap refits the image.
 */
package com.bravalia.allinone.onlineshopping.files.images;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public final class ZoomClass extends AppCompatImageView implements View.OnTouchListener, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

	/**
	 * Registers this view as its own touch listener, which is how both detectors receive events.
	 */
	public ZoomClass(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
		this.scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
		this.imageMatrix = new Matrix();
		setImageMatrix(imageMatrix);
		setScaleType(ScaleType.MATRIX);
		gestureDetector = new GestureDetector(context, this);
		setOnTouchListener(this);
	}

	public ZoomClass(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		float dx;
		float dy;
		float deltaX;
		ZoomClass zoomClass = this;
		ScaleGestureDetector scaleGestureDetector = zoomClass.scaleDetector;
		// Both detectors see each event before the switch, so a pinch sets touchState to 2 through
		// onScaleBegin and the move case then stops panning.
		scaleGestureDetector.onTouchEvent(event);
		GestureDetector gestureDetector = zoomClass.gestureDetector;
		gestureDetector.onTouchEvent(event);
		PointF lastTouch = new PointF(event.getX(), event.getY());
		switch (event.getAction()) {
			// 2 is MotionEvent.ACTION_MOVE; on an axis where the scaled image fits the view the
			// delta is zeroed, e.g. baseWidth 300 at scale 1 in a 400-wide view keeps x fixed.
			case 2: {
				if (zoomClass.touchState == 1) {
					deltaX = lastTouch.x - zoomClass.lastTouch.x;
					dy = lastTouch.y - zoomClass.lastTouch.y;
					dx = zoomClass.baseWidth * zoomClass.currentScale <= ((float) zoomClass.viewWidth) ? 0.0f : deltaX;
					dy = zoomClass.baseHeight * zoomClass.currentScale <= ((float) zoomClass.viewHeight) ? 0.0f : dy;

					Matrix imageMatrix = zoomClass.imageMatrix;
					imageMatrix.postTranslate(dx, dy);
					zoomClass.clampTranslation();
					// Storing the point on each move makes the next delta incremental rather than
					// measured from the press.
					zoomClass.lastTouch.set(lastTouch.x, lastTouch.y);
				}
				break;
			}

			// 6 is ACTION_POINTER_UP for pointer index 0; returning to idle means the finger left
			// after a pinch cannot drag until a fresh press.
			case 6: {
				zoomClass.touchState = 0;
				break;
			}

			// 0 is ACTION_DOWN, which starts a drag from this point.
			case 0: {
				zoomClass.lastTouch.set(lastTouch);
				zoomClass.startTouch.set(zoomClass.lastTouch);
				zoomClass.touchState = 1;
				break;
			}
		}

		zoomClass.setImageMatrix(zoomClass.imageMatrix);
		// Returning false lets the view's own onTouchEvent also handle the event.
		return false;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		this.viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		this.viewHeight = MeasureSpec.getSize(heightMeasureSpec);
		// Refits only while unzoomed, so later layout passes keep the user's zoom.
		if (this.currentScale == 1.0f) {
			resetZoom();
		}
	}

	public final void resetZoom() {
		this.currentScale = 1.0f;
		Drawable image = getDrawable();
		// With no drawable or a zero intrinsic size, only currentScale is reset and the matrix is
		// left as it was.
		if (!(image == null || image.getIntrinsicWidth() == 0 || image.getIntrinsicHeight() == 0)) {
			int imageWidth = image.getIntrinsicWidth();
			int imageHeight = image.getIntrinsicHeight();
			float widthRatio = ((float) this.viewWidth) / ((float) imageWidth);
			float heightRatio = ((float) this.viewHeight) / ((float) imageHeight);
			// Uses the smaller ratio so the whole image fits: a 1000x800 view and 500x500 image
			// give 2 and 1.6, so 1.6 makes it 800x800, centred with 100 px on each side and no
			// vertical margin.
			if (widthRatio > heightRatio) {
				widthRatio = heightRatio;
			}

			Matrix matrix = this.imageMatrix;
			matrix.setScale(widthRatio, widthRatio);
			float redundantYSpace = ((float) this.viewHeight) - (((float) imageHeight) * widthRatio);
			float redundantXSpace = ((float) this.viewWidth) - (((float) imageWidth) * widthRatio);
			float redundantYSpace2 = 2.0f;
			redundantYSpace /= 2.0f;
			redundantXSpace /= 2.0f;
			matrix = this.imageMatrix;
			matrix.postTranslate(redundantXSpace, redundantYSpace);
			// Stores the fitted size, 800x800 in that example; scaled sizes elsewhere are this
			// times currentScale.
			this.baseWidth = ((float) this.viewWidth) - (2.0f * redundantXSpace);
			this.baseHeight = ((float) this.viewHeight) - (redundantYSpace2 * redundantYSpace);
			setImageMatrix(this.imageMatrix);
		}
	}

	public final void clampTranslation() {
		Matrix matrix = this.imageMatrix;
		// Matrix values 2 and 5 are the x and y translation.
		matrix.getValues(this.matrixValues);
		float[] fArr = this.matrixValues;
		float translationX = fArr[2];
		fArr = this.matrixValues;
		float translationY = fArr[5];
		translationX = computeClampDelta(translationX, (float) this.viewWidth, this.baseWidth * this.currentScale);
		translationY = computeClampDelta(translationY, (float) this.viewHeight, this.baseHeight * this.currentScale);
		if (translationX != 0.0f || translationY != 0.0f) {
			matrix = this.imageMatrix;
			matrix.postTranslate(translationX, translationY);
		}
	}

	/**
	 * Returns the shift that brings translation into an allowed range: a smaller image may sit
	 * anywhere from 0 to viewSize minus contentSize, a larger one from viewSize minus contentSize
	 * to 0. With a view of 1000 and content of 1600, a translation of 50 gives -50 and one of -700
	 * gives 100.
	 */
	public final float computeClampDelta(float translation, float viewSize, float contentSize) {
		float minTrans, maxTrans;
		if (contentSize <= viewSize) {
			maxTrans = 0.0f;
			minTrans = viewSize - contentSize;
		} else {
			maxTrans = viewSize - contentSize;
			minTrans = 0.0f;
		}

		if (translation < maxTrans) {
			return -translation + maxTrans;
		}

		if (translation > minTrans) {
			return -translation + minTrans;
		}

		return 0.0f;
	}

	public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

		public ScaleListener() {

		}

		@Override
		public boolean onScaleBegin(ScaleGestureDetector detector) {
			ZoomClass.this.touchState = 2;
			return true;
		}

		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			float scaleFactor = detector.getScaleFactor();
			float origScale = ZoomClass.this.currentScale;
			// With a scale of 3.5 and a factor of 1.5 the result 5.25 is capped at 4 and the
			// factor becomes 4/3.5, about 1.14, so the matrix lands exactly on the cap.
			ZoomClass.this.currentScale *= scaleFactor;

			if (ZoomClass.this.currentScale > ZoomClass.this.maxScale) {
				ZoomClass.this.currentScale = ZoomClass.this.maxScale;
				scaleFactor = ZoomClass.this.maxScale / origScale;
			} else if (ZoomClass.this.currentScale < ZoomClass.this.minScale) {
				ZoomClass.this.currentScale = ZoomClass.this.minScale;
				scaleFactor = ZoomClass.this.minScale / origScale;
			}

			// Zooms around the fingers only when the scaled image overflows the view on both axes;
			// otherwise it zooms about the view centre so a smaller image stays centred.
			if (!(ZoomClass.this.baseWidth * ZoomClass.this.currentScale <= ((float) ZoomClass.this.viewWidth)) &&
					!(ZoomClass.this.baseHeight * ZoomClass.this.currentScale <= ((float) ZoomClass.this.viewHeight))) {
				Matrix matrix = ZoomClass.this.imageMatrix;
				matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
			} else {
				Matrix matrix = ZoomClass.this.imageMatrix;
				matrix.postScale(scaleFactor, scaleFactor, ((float) ZoomClass.this.viewWidth) / 2.0f, ((float) ZoomClass.this.viewHeight) / 2.0f);
			}
			ZoomClass.this.clampTranslation();
			return true;
		}
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e, MotionEvent e1, float velocityX, float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e, MotionEvent e1, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		// Refits whatever the current scale is.
		resetZoom();
		return false;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		return false;
	}

	// 0: idle, 1: dragging, 2: zooming
	public int touchState;

	// Remember some things for zooming
	public PointF lastTouch = new PointF();
	public PointF startTouch = new PointF();

	public float currentScale = 1.0f;
	public float minScale = 1.0f;
	/**
	 * Scales are relative to the fitted size, so 4 means four times the fitted image.
	 */
	public float maxScale = 4.0f;

	public int viewWidth, viewHeight;
	public float baseWidth, baseHeight;

	public Matrix imageMatrix;
	/**
	 * Scratch buffer reused by clampTranslation for reading the matrix.
	 */
	public float[] matrixValues = new float[9];

	public ScaleGestureDetector scaleDetector;

	public GestureDetector gestureDetector;
}
