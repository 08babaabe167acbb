/*
 * Tab strip kept in step with a ViewPager. setupWithViewPager rebuilds one TextView per adapter
 * page, with optional divider views between them, registers itself as the pager's page listener,
 * and selects the initial tab. The indicator is a rectangle drawn in dispatchDraw at indicatorX,
 * which onPageScrolled moves with the swipe offset and a ValueAnimator moves on tab clicks when
 * smooth paging is off. Tab clicks and page selections both go through setCurrentTab, which
 * restyles the old and new tab and moves the pager only if it is not already on that page. Page
 * events are forwarded to an optional outer listener after the strip updates itself.
 */
package cn.pririrex.www.views;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.vipc.R;

import java.util.List;

public class TabsIndicator extends LinearLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**Tab id的起始值*/
    private final int tabIdBase = 0x00ffff00;
    /** 指示器（游标）的路径 */
    private Path indicatorPath;
    /** 画笔 */
    private Paint paint;
    /** Tab间分隔线颜色，默认黑色 */
    private int dividerColor;
    /** Tab间分隔线宽度，默认3px */
    private int dividerWidth;
    /** Tab间分隔线上下间距，默认10px */
    private int dividerMargin;
    /** 是否显示Tab间分隔线，默认true */
    private boolean showDividers;
    /** tab菜单选中后指示器的颜色 */
    private int indicatorColor;
    /** 游标左右两边到边缘的距离 */
    private int indicatorInset;
    /** 游标的高度 */
    private int indicatorHeight;
    /** 游标Y坐标 */
    private float indicatorTop, indicatorBottom;
    /**游标位置*/
    private int indicatorGravity;
    /** Tab文本字体颜色，正常状态和选择状态 */
    private ColorStateList textColor;
    /**
     * Optional per-tab top icons matched by index; tabs beyond the list size get none.
     */
    private List<StateListDrawable> tabDrawables;
    /** Tab文本大小 */
    private int textSize;
    /** 选中Tab的文本大小 */
    private int selectedTextSize;
    /** Tab元素数量 */
    private int tabCount;
    /** ViewPager对象 */
    private ViewPager viewPager;
    /** 每个tab的宽度，根据TabLayout的宽度和tabCount计算得到 */
    private int tabWidth;
    /** 每个Tab的paddingTop */
    private int tabPaddingTop;
    /** 每个Tab的paddingBottom */
    private int tabPaddingBottom;
    /** 当前tab的index，可能值为0~tabCount-1 */
    private int currentTab;
    /** 底部分隔线颜色，默认灰色 */
    private int underlineColor;
    /** 底部分隔线的高度 */
    private float underlineHeight;
    /** ViewPager切换时是否平滑滚动，false时由游标动画过渡 */
    private boolean animateIndicator;
    /** 游标目标X坐标 */
    private int indicatorX;

    /**
     * Outer listener that receives every ViewPager callback after this strip has handled it; may
     * be null.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    private Context context;

    public TabsIndicator(Context context) {
        this(context, null);
    }

    /**
     * Defaults set here are replaced by readAttributes when the layout supplies the matching
     * attribute, and initPaint runs after it so the paint picks up the final indicator color.
     */
    public TabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        textColor = ColorStateList.valueOf(0xff888888);
        textSize = 13;
        tabPaddingTop = 0;
        tabPaddingBottom = 0;
        indicatorColor = 0xffffffff;
        indicatorHeight = 5;
        showDividers = true;
        dividerColor = 0xff000000;
        dividerWidth = 3;
        dividerMargin = 10;
        indicatorGravity = 1;
        underlineColor = 0xff888888;
        animateIndicator = false;
        tabCount = 0;
        currentTab = 0;
        indicatorX = 0;
        indicatorPath = new Path();
        this.context = context;
        readAttributes(context, attrs);
        initPaint();
    }

    /**
     * 设置游标的位置
     */
    private void updateIndicatorBounds() {
        // Other gravity values keep the previous bounds. Depends on getHeight, so it is recomputed
        // after measuring and when the size changes.
        switch (indicatorGravity) {
            // Gravity 0 pins the indicator to the top edge and gravity 1 to the bottom, e.g.
            // height 48 with indicatorHeight 5 gives top 43 and bottom 48.
            case 0:
                indicatorTop = 0;
                indicatorBottom = indicatorHeight;
                break;
            case 1:
                indicatorTop = getHeight() - indicatorHeight;
                indicatorBottom = getHeight();
                break;
        }
    }


    /**
     * Children alternate tab, divider, tab, so child indexes do not match tab indexes; tabs are
     * found by id (tabIdBase + index) instead, and dividers get no id.
     */
    private void addTabs(int initialTab) {
        for (int index = 0; index < tabCount; index++) {
            TextView tab = new TextView(context);
            tab.setId(tabIdBase + index);
            tab.setOnClickListener(this);
            tab.setGravity(Gravity.CENTER);
            // Text, color and size are applied only when the adapter gives a title, which allows
            // icon-only tabs.
            if(viewPager.getAdapter().getPageTitle(index) != null) {
                tab.setTextColor(textColor);
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                tab.setText(viewPager.getAdapter().getPageTitle(index));
            }
            if(tabDrawables != null && tabDrawables.size() >index) {
                StateListDrawable drawable = tabDrawables.get(index);
                // Bounds must be set because setCompoundDrawables draws the drawable at the bounds
                // it already has rather than its intrinsic size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tab.setCompoundDrawables(null, drawable, null, null);
                tab.setCompoundDrawablePadding(0);
                tab.setPadding(0,10,0,0);
            }
            // Zero width with weight 1 splits the width left after the fixed-width dividers
            // equally among tabs.
            LayoutParams layoutParams = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            layoutParams.gravity = Gravity.CENTER;
            tab.setLayoutParams(layoutParams);
            tab.setPadding(0, tabPaddingTop, 0, tabPaddingBottom);
            addView(tab);

            // Tab 0 is marked selected to match currentTab, which setupWithViewPager resets to 0;
            // setCurrentTab then moves the selection to initialTab, or keeps tab 0 when initialTab
            // is 0 or out of range.
            if (index == 0) {
                setTabSelected(tab, true);
            }

            //Tab间添加分隔线
            if (index != tabCount - 1 && showDividers) {
                LayoutParams dividerParams = new LayoutParams(dividerWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                dividerParams.setMargins(0, dividerMargin, 0, dividerMargin);
                View divider = new View(getContext());
                divider.setBackgroundColor(dividerColor);
                divider.setLayoutParams(dividerParams);
                addView(divider);
            }
        }
        setCurrentTab(initialTab);
    }


    /**
     * 动画处理，原理为估值器
     *
     * @param current 目标
     * @param pre     当前
     */
    private void animateIndicator(final int current, int pre) {
        // Works in tab units: clicking tab 2 from tab 0 with tabWidth 120 animates indicatorX from
        // 0 to 240.
        final int startX = tabWidth * pre;
        final IndicatorPoint startPoint = new IndicatorPoint(startX, indicatorTop);
        final int endX = startX + (current - pre) * tabWidth;
        final IndicatorPoint endPoint = new IndicatorPoint(endX, indicatorTop);
        final ValueAnimator valueAnimator = ValueAnimator.ofObject(new PointEvaluator(), startPoint, endPoint);
        // Each frame stores the interpolated x and schedules a redraw; y is carried along, but
        // dispatchDraw uses indicatorTop instead.
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                IndicatorPoint point = (IndicatorPoint) animation.getAnimatedValue();
                indicatorX = (int) point.getPosition();
                postInvalidate();
            }
        });
        valueAnimator.setDuration(200);
        valueAnimator.start();
    }


    /**
     * 属性加载
     * @param context 上下文环境
     * @param attrs 属性获取
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        // Each attribute missing from the layout falls back to the value the constructor set.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabsIndicator);
        tabPaddingTop = typedArray.getDimensionPixelOffset(R.styleable.TabsIndicator_tabsPaddingTop, 0);
        tabPaddingBottom = typedArray.getDimensionPixelOffset(R.styleable.TabsIndicator_tabsPaddingBottom, 0);
        indicatorColor = typedArray.getColor(R.styleable.TabsIndicator_tabsIndicatorColor, indicatorColor);
        indicatorInset = typedArray.getDimensionPixelOffset(R.styleable.TabsIndicator_tabsIndicatorInset, indicatorInset);
        indicatorHeight = typedArray.getDimensionPixelOffset(R.styleable.TabsIndicator_tabsIndicatorHeight, indicatorHeight);
        indicatorGravity = typedArray.getInt(R.styleable.TabsIndicator_tabsIndicatorGravity, 1);
        // A color state list lets the tab text change color with the selected and pressed states
        // set in setTabSelected.
        textColor = typedArray.hasValue(R.styleable.TabsIndicator_tabsTextColor) ? typedArray.getColorStateList(R.styleable.TabsIndicator_tabsTextColor) : textColor;
        textSize = typedArray.getDimensionPixelOffset(R.styleable.TabsIndicator_tabsTextSize, textSize);
        int selectedSize = typedArray.getDimensionPixelOffset(R.styleable.TabsIndicator_tabsSelectedTextSize, selectedTextSize);
        // selectedTextSize is still 0 here, so an absent or zero selected size falls back to the
        // normal text size, e.g. textSize 13 gives 13 for both.
        selectedTextSize = selectedSize > 0 ? selectedSize : textSize;
        showDividers = typedArray.getBoolean(R.styleable.TabsIndicator_tabsShowDividers, showDividers);
        dividerColor = typedArray.getColor(R.styleable.TabsIndicator_tabsDividerColor, dividerColor);
        dividerWidth = typedArray.getDimensionPixelOffset(R.styleable.TabsIndicator_tabsDividerWidth, dividerWidth);
        dividerMargin = typedArray.getDimensionPixelOffset(R.styleable.TabsIndicator_tabsDividerMargin, dividerMargin);
        underlineColor = typedArray.getColor(R.styleable.TabsIndicator_tabsUnderlineColor, underlineColor);
        underlineHeight = typedArray.getDimensionPixelOffset(R.styleable.TabsIndicator_tabsUnderlineHeight, (int) underlineHeight);

        typedArray.recycle();
    }


    /**
     * 设置TextView的状态
     * @param tab 需要改变状态的TextView
     * @param selected 是否选中
     */
    private void setTabSelected(TextView tab, boolean selected) {
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? selectedTextSize : textSize);
        tab.setSelected(selected);
        // Both selected and pressed follow the flag, so a state list keyed on either one reflects
        // the current tab.
        tab.setPressed(selected);
    }


    /**
     * 画笔初始设置
     */
    private void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(indicatorColor);
    }


    /**
     * 计算并设置Tab宽度
     */
    private void updateTabWidth() {
        // With no tabs the whole width is used; otherwise width 360 and 3 tabs give 120 per tab,
        // integer-divided.
        tabWidth = getWidth();
        if (tabCount != 0) {
            tabWidth = getWidth() / tabCount;
        }
    }


    /**
     * 设置当前tab，并将ViewPager切换到目标页
     * @param tab 当前选中tab的index
     */
    private void setCurrentTab(final int tab) {
        // Ignores the current tab and any index outside 0..tabCount-1, so a repeated click or page
        // event does nothing.
        if (currentTab != tab && tab > -1 && tab < tabCount) {
            TextView preTab = (TextView) findViewById(currentTab + tabIdBase);
            setTabSelected(preTab, false);

            currentTab = tab;
            TextView curTab = (TextView) findViewById(currentTab + tabIdBase);
            setTabSelected(curTab, true);

            // When the call came from onPageSelected the pager already shows this page, so only
            // tab clicks move it; animateIndicator decides between smooth paging and a jump.
            if (viewPager.getCurrentItem() != currentTab) {
                viewPager.setCurrentItem(currentTab, animateIndicator);
            }
        }
    }


    /**
     * 绑定ViewPager
     * @param initialTab 默认选中
     * @param pager ViewPager
     */
    public void setupWithViewPager(int initialTab, ViewPager pager) {
        // Drops the tabs and dividers of any previous pager, and the old pager loses this listener
        // so it cannot drive the new tabs.
        this.removeAllViews();
        currentTab = 0;
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = pager;
        // The pager must already have an adapter; its count fixes the number of tabs until the
        // next call.
        tabCount = viewPager.getAdapter().getCount();
        viewPager.addOnPageChangeListener(this);
        // Width may still be 0 before layout; onSizeChanged recomputes tab width and indicator
        // bounds once the size is known.
        updateTabWidth();
        updateIndicatorBounds();
        addTabs(initialTab);
        postInvalidate();
    }

    /**
     * 绘制底框、下划线、游标等
     * @param canvas 画布
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Nothing beyond the children is drawn before a pager is attached.
        if (tabCount == 0) {
            return;
        }

        Paint underlinePaint = new Paint();
        underlinePaint.setColor(underlineColor);

        // The underline spans the full width along the bottom edge; with the default height 0 it
        // has no area.
        RectF underLine = new RectF(0, getHeight() - underlineHeight, getWidth(), getHeight());

        canvas.drawRect(underLine, underlinePaint);

        indicatorPath.rewind();
        // The inset trims both sides: tabWidth 120, inset 10 and indicatorX 120 give a rectangle
        // from x 130 to 230.
        float left = indicatorInset + indicatorX;
        float right = left + tabWidth - 2 * indicatorInset;
        indicatorPath.moveTo(left, indicatorTop);
        indicatorPath.lineTo(right, indicatorTop);
        indicatorPath.lineTo(right, indicatorBottom);
        indicatorPath.lineTo(left, indicatorBottom);
        indicatorPath.close();

        canvas.drawPath(indicatorPath, paint);
    }


    /**
     * 当Tab被点击时触发
     * @param view 被点击的View
     */
    @Override
    public void onClick(View view) {
        // Ids map back to tab indexes, e.g. tabIdBase + 2 gives 2.
        int clickedTab = view.getId() - tabIdBase;
        // With smooth paging off the pager jumps, so the indicator is animated here instead; with
        // it on, onPageScrolled moves the indicator. This runs before setCurrentTab because it
        // needs the old currentTab as its start.
        if (!animateIndicator) {
            animateIndicator(clickedTab, currentTab);
        }


        setCurrentTab(clickedTab);
    }


    /** 测量后更新游标位置 */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateIndicatorBounds();
    }

    /**
     * 用于IndicatorPosition的动画计算
     */
    private class PointEvaluator implements TypeEvaluator {
        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            IndicatorPoint startPoint = (IndicatorPoint) startValue;
            IndicatorPoint endPoint = (IndicatorPoint) endValue;
            // Linear interpolation: fraction 0.25 between x 0 and 240 gives 60.
            float x = startPoint.getPosition() + (endPoint.getPosition() - startPoint.getPosition()) * fraction;
            float y = startPoint.getOffset() + (endPoint.getOffset() - startPoint.getOffset()) * fraction;
            IndicatorPoint point = new IndicatorPoint(x, y);
            return point;
        }
    }


    /**
     * 游标位置表示依据
     */
    private class IndicatorPoint {
        /** 坐标值 */
        private float position;
        /** 偏移量 */
        private float offset;

        /**
         * 构造函数
         * @param position 坐标值
         * @param offset 偏移量
         */
        public IndicatorPoint(float position, float offset) {
            this.position = position;
            this.offset = offset;
        }

        public float getPosition() {
            return position;
        }

        public float getOffset() {
            return offset;
        }
    }
    

    @Override
    public void onPageScrollStateChanged(int state) {
        if(pageChangeListener != null)
            pageChangeListener.onPageScrollStateChanged(state);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Follows the swipe: position 1 with offset 0.25 and tabWidth 120 puts the indicator at x
        // 150.
        indicatorX = (int) (tabWidth * (position + positionOffset));
        postInvalidate();

        if(pageChangeListener != null)
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }


    @Override
    public void onPageSelected(int position) {
        // Keeps tab styling in step with swipes; setCurrentTab leaves the pager alone because it
        // is already on this page.
        setCurrentTab(position);

        if(pageChangeListener != null)
            pageChangeListener.onPageSelected(position);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateTabWidth();
        updateIndicatorBounds();
    }

    /**
     * Only one outer listener is kept; a new call replaces the previous one, and null stops
     * forwarding.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }
}
