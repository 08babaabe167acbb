package cn.pririrex.www.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Image that fits the view and can be zoomed (pinch, or double tap for 2x and back) up to 4x, and
 * dragged while zoomed. While a zoomed image is being dragged or pinched it tells the moving
 * listener, so a pager around it keeps out; once the image is dragged against its left or right
 * edge the gesture is handed back. A single tap goes to the single-tap listener.
 */
public class MatrixImageView extends ImageView {

    public interface OnMovingListener {
        void onMovingStart();

        void onMovingEnd();
    }

    public interface OnSingleTapListener {
        void onSingleTap();
    }

    private static final float MAX_ZOOM = 4f;
    private static final float DOUBLE_TAP_ZOOM = 2f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF imageRect = new RectF();
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;
    private OnMovingListener movingListener;
    private OnSingleTapListener singleTapListener;
    private boolean moving = false;

    public MatrixImageView(Context context) {
        this(context, null);
    }

    public MatrixImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (singleTapListener != null) {
                    singleTapListener.onSingleTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float factor = getZoom() > 1.01f ? 1f / getZoom() : DOUBLE_TAP_ZOOM;
                zoomMatrix.postScale(factor, factor, e.getX(), e.getY());
                applyMatrix();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getZoom() <= 1.01f) {
                    return false;
                }
                RectF rect = getImageRect();
                // dragged against a side edge: the pager may turn the page
                boolean atEdge = (distanceX < 0 && rect.left >= 0) || (distanceX > 0 && rect.right <= getWidth());
                if (atEdge && Math.abs(distanceX) > Math.abs(distanceY)) {
                    setMoving(false);
                    return false;
                }
                setMoving(true);
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float zoom = getZoom();
                float factor = detector.getScaleFactor();
                // keeps the zoom between 1x and MAX_ZOOM
                factor = Math.max(1f / zoom, Math.min(factor, MAX_ZOOM / zoom));
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    public void setOnMovingListener(OnMovingListener movingListener) {
        this.movingListener = movingListener;
    }

    public void setOnSingleTapListener(OnSingleTapListener singleTapListener) {
        this.singleTapListener = singleTapListener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // the superclass constructor sets the layout's image before the fields exist
        if (zoomMatrix != null) {
            resetMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && getZoom() > 1.01f) {
            // a zoomed image keeps the drag until it reaches an edge
            setMoving(true);
        }
        if (event.getPointerCount() > 1) {
            // a pinch belongs to the image
            setMoving(true);
        } else {
            gestureDetector.onTouchEvent(event);
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setMoving(false);
        }
        return true;
    }

    private void setMoving(boolean moving) {
        if (this.moving == moving) {
            return;
        }
        this.moving = moving;
        if (movingListener != null) {
            if (moving) {
                movingListener.onMovingStart();
            } else {
                movingListener.onMovingEnd();
            }
        }
    }

    /**
     * Fits the whole image in the view, centred, with no zoom.
     */
    private void resetMatrix() {
        Drawable drawable = getDrawable();
        zoomMatrix.reset();
        baseMatrix.reset();
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            applyMatrix();
            return;
        }
        RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF target = new RectF(0, 0, getWidth(), getHeight());
        baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
        applyMatrix();
    }

    private float getZoom() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private RectF getImageRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            imageRect.setEmpty();
        } else {
            imageRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(zoomMatrix);
            drawMatrix.mapRect(imageRect);
        }
        return imageRect;
    }

    /**
     * Keeps the image over the view (centred on an axis where it is smaller) and shows it.
     */
    private void applyMatrix() {
        RectF rect = getImageRect();
        float dx = 0, dy = 0;
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        zoomMatrix.postTranslate(dx, dy);
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }
}
