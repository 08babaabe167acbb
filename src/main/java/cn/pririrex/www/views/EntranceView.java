/*
 * An entrance tile with two modes chosen by the XML attribute type. When type is set, the tile
 * inflates one of four layouts and copies its image and texts into them. When type is absent, the
 * tile paints the image, title, subtitle or course count, and an optional badge itself in onDraw.
 * Attributes are read once in the two-argument constructor, and onMeasure records the size that
 * every drawing coordinate is based on. The setters only change fields and do not request a
 * redraw.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.vipc.R;

public class EntranceView extends RelativeLayout {

    /**
     * Spec sizes from the last onMeasure; every drawing coordinate in drawContent and
     * drawBackground derives from these two.
     */
    private int viewHeight;
    private int viewWidth;
    private String bigText;
    private String text;
    private Bitmap image;
    private Paint paint;
    private int bigTextSize;
    private int smallTextSize;
    /**
     * null selects self-drawing, and any value selects an inflated layout.
     */
    private String type;

    private TextView titleTextView;
    private TextView subTextView;
    private ImageView imageView;

    private String courseNumber;

    /**
     * The badge and friend count are drawn only when text is null.
     */
    private boolean showBadge = false;
    private int friendsCount = 0;
    private int badgeTextSize;
    private int badgeColor;

    /**
     * Reads no attributes and leaves will-not-draw set, so a tile built this way paints nothing of
     * its own.
     */
    public EntranceView(Context context) {
        super(context);
    }

    public EntranceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EntranceView);
        int n = ta.getIndexCount();
        // Iterates only the attributes present in XML, so absent ones keep their defaults: null
        // strings, zero sizes and no badge.
        for (int i = 0; i < n; i++) {
            int attr = ta.getIndex(i);
            // The cases compare raw styleable indices, so they stay correct only while the
            // attribute order in R.styleable.EntranceView matches these numbers.
            switch (attr) {
                case 1:
                    this.bigText = ta.getString(attr);
                    break;
                case 2:
                    this.text = ta.getString(attr);
                    break;
                case 0:
                    // drawContent reads this bitmap's width and height, so a self-drawn tile needs
                    // this attribute or a later setImage call.
                    this.image = BitmapFactory.decodeResource(getResources(), ta.getResourceId(attr, 0));
                    break;
                case 3:
                    this.bigTextSize = ta.getDimensionPixelSize(attr, 1);
                    break;
                case 4:
                    this.smallTextSize = ta.getDimensionPixelSize(attr, 1);
                    break;
                case 8:
                    this.type = ta.getString(attr);
                    break;
                case 7:
                    this.courseNumber = ta.getString(attr);
                    break;
                case 9:
                    this.showBadge = ta.getBoolean(attr, false);
                    break;
                case 10:
                    badgeTextSize = ta.getDimensionPixelSize(attr, 1);
                    break;
                case 11:
                    // Falls back to the UpdateHint colour when the attribute is not a colour.
                    badgeColor = ta.getColor(attr, getResources().getColor(R.color.UpdateHint));
                    break;
            }
        }
        ta.recycle();
        paint = new Paint();
        if (type != null) {
            setupLayout();
        } else {
            // Self-painting needs onDraw, which a view group skips unless will-not-draw is cleared.
            setWillNotDraw(false);
        }
    }

    /**
     * Public, but it calls type.equals, so it needs type to be non-null.
     */
    public void setupLayout() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // The comparisons are exact and case-sensitive; any value other than the first three falls
        // through to the option layout.
        if (type.equals("CircleBeauty")) {// 美图
            layoutInflater.inflate(R.layout.view_circle_entrance_beauty, this, true);
            imageView = (ImageView) findViewById(R.id.entrance_beauty_image);
            titleTextView = (TextView) findViewById(R.id.entrance_beauty_text_one);
            subTextView = (TextView) findViewById(R.id.entrance_beauty_text_two);
        } else if (type.equals("Recommend")) {// 推荐
            // The Recommend and circle layouts bind no subtitle view, so text is ignored for them.
            layoutInflater.inflate(R.layout.view_recommend_entrance, this, true);
            imageView = (ImageView) findViewById(R.id.entrance_image_dc_recommend);
            titleTextView = (TextView) findViewById(R.id.entrance_text_one);
        } else if (type.equals("circle")) {
            layoutInflater.inflate(R.layout.view_main_circle_entrance, this, true);
            imageView = (ImageView) findViewById(R.id.entrance_circle_image);
            titleTextView = (TextView) findViewById(R.id.entrance_text_one);
        } else {// 选项
            layoutInflater.inflate(R.layout.view_circle_entrance_option, this, true);
            imageView = (ImageView) findViewById(R.id.entrance_option_image);
            titleTextView = (TextView) findViewById(R.id.entrance_option_text_one);
            subTextView = (TextView) findViewById(R.id.entrance_option_text_two);
        }
        if (imageView != null) {
            imageView.setImageBitmap(image);
        }
        if(titleTextView != null){
            titleTextView.setText(bigText);
        }
        if (subTextView != null) {
            subTextView.setText(text);
        }
    }

    // 绘制图片和文字
    public void drawContent(Canvas canvas) {
        int imageWidth = image.getWidth();
        int imageHeight = image.getHeight();
        // A null subtitle centres the image at the top with the title beneath it; otherwise the
        // image sits around the left quarter and the texts start at the horizontal centre.
        if (text == null) {
            if (showBadge) {
                // Centres the image: with viewWidth 300 and imageWidth 100, the image starts at
                // 150 - 50 = 100.
                int imageStartX = viewWidth / 2 - imageWidth / 2;
                canvas.drawBitmap(image, imageStartX, 0, paint);
                if (friendsCount != 0) {
                    // The badge is centred on the image's right edge: 150 + 50 = 200 across, 300 /
                    // 6 = 50 down, with a fixed 15 px radius.
                    int circleStartX = imageWidth / 2 + viewWidth / 2;
                    int circleStartY = viewWidth / 6;
                    paint.setColor(badgeColor);
                    canvas.drawCircle(circleStartX, circleStartY, (float) 15, paint);
                    // Puts the number's baseline a third of the text size below the circle centre,
                    // e.g. 50 + 36 / 3 = 62.
                    int numberHeight = circleStartY + badgeTextSize / 3;
                    paint.setColor(getResources().getColor(R.color.TopBarBg));
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setTextSize(badgeTextSize);
                    canvas.drawText(friendsCount + "", circleStartX, numberHeight, paint);
                }
                // The title baseline is one text size below the image's bottom edge.
                int textStartY = imageHeight + bigTextSize;
                int textStartX = viewWidth / 2;
                paint.setColor(getResources().getColor(R.color.EntranceBlack));
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(bigTextSize);
                canvas.drawText(bigText, textStartX, textStartY, paint);
                // Leaves the shared paint in stroke style until the next onDraw sets it back to
                // fill.
                drawBackground(canvas);
            } else {
                int imageStartX = viewWidth / 2 - imageWidth / 2;
                canvas.drawBitmap(image, imageStartX, 0, paint);
                paint.setColor(getResources().getColor(R.color.EntranceBlack));
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(bigTextSize);
                int textStartX = viewWidth / 2;
                int textStartY = imageHeight + bigTextSize;
                canvas.drawText(bigText, textStartX, textStartY, paint);
                drawBackground(canvas);
            }
        } else {
            // Centres the image on the left quarter: 300 / 4 - 100 / 2 = 25.
            int imageStartX = viewWidth / 4 - imageWidth / 2;
            canvas.drawBitmap(image, imageStartX, 0, paint);
            paint.setColor(getResources().getColor(R.color.EntranceBlack));
            paint.setTextSize(bigTextSize);
            // Alignment is never set on this path, so the paint keeps its default left alignment
            // and the title starts at the horizontal centre.
            int topTextStartX = viewWidth / 2;
            int topTextStartY = viewHeight / 2;
            canvas.drawText(bigText, topTextStartX, topTextStartY, paint);
            if (courseNumber != null) {
                int bottomTextStartX = viewWidth / 2;
                // The second line's baseline is one small text size plus 8 px below the middle:
                // with height 120 and size 24, that is 60 + 24 + 8 = 92.
                int bottomTextStartY = viewHeight / 2 + smallTextSize + 8;
                paint.setTextSize(smallTextSize);
                paint.setColor(getResources().getColor(R.color.EntranceGrad));
                canvas.drawText("今日共", bottomTextStartX, bottomTextStartY, paint);
                // The three pieces are drawn one after another, each x advanced by the measured
                // width of the piece before it, at the small text size set above.
                int courseStartX = bottomTextStartX + (int) paint.measureText("今日共");
                String courseString = courseNumber;
                paint.setColor(getResources().getColor(R.color.EntranceRed));
                canvas.drawText(courseString, courseStartX, bottomTextStartY, paint);
                int placeStartX = courseStartX + (int) paint.measureText(courseString);
                String placeString = "场";
                paint.setColor(getResources().getColor(R.color.EntranceGrad));
                canvas.drawText(placeString, placeStartX, bottomTextStartY, paint);
            } else {
                int bottomTextStartX = viewWidth / 2;
                int bottomTextStartY = viewHeight / 2 + smallTextSize + 8;
                paint.setColor(getResources().getColor(R.color.EntranceGrad));
                paint.setTextSize(smallTextSize);
                canvas.drawText(text, bottomTextStartX, bottomTextStartY, paint);
            }
        }
    }

    // 白色背景框: an outline, so it can be drawn over the content; onDraw sets the fill back.
    public void drawBackground(Canvas canvas) {
        // The paint is shared with drawContent, so this stroke style persists until onDraw resets
        // it.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getResources().getColor(R.color.White));
        // Outlines the full measured area.
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reapplied on each draw because drawContent and drawBackground change the shared paint's
        // state.
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        // Resets the stroke style left by the previous drawBackground before any content is
        // painted.
        paint.setStyle(Paint.Style.FILL);
        if (type == null) {
            drawContent(canvas);
        }
        drawBackground(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stores the spec sizes rather than the measured result, which differ when the spec is not
        // EXACTLY.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    /**
     * Like the other setters, this does not invalidate, so the change shows on the next redraw.
     */
    public void setCustomBigText(String text) {
        bigText = text;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setEntranceCourseNumber(String courseNumber) {
        this.courseNumber = courseNumber;
    }

    /**
     * A count of 0 hides the badge circle and number.
     */
    public void setEntranceColorFirendsNumber(int friendsCount) {
        this.friendsCount = friendsCount;
    }
}
