package cn.pririrex.www.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import cn.pririrex.www.entities.CommentInfo;
import cn.pririrex.www.entities.SubComments;
import cn.pririrex.www.utils.SubFloorViewFactory;

/**
 * The replies quoted above a comment, stacked as floors: each floor is framed by the bound
 * drawable, nested in the frames of the floors after it. With more than MAX_FLOORS replies only
 * the first and last two show, with a row in between that opens the hidden ones (remembered in
 * the parent comment's showed flag).
 */
public class FloorView extends LinearLayout {

    private static final int MAX_FLOORS = 5;

    private SubComments comments;
    private SubFloorViewFactory factory;
    private Drawable boundDrawer;
    private CommentInfo parentComment;
    private int position;
    private RecyclerView.Adapter binder;
    private final int inset;

    public FloorView(Context context) {
        this(context, null);
    }

    public FloorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        inset = Math.round(3 * getResources().getDisplayMetrics().density);
    }

    public void setComments(SubComments comments) {
        this.comments = comments;
    }

    public void setFactory(SubFloorViewFactory factory) {
        this.factory = factory;
    }

    public void setBoundDrawer(Drawable boundDrawer) {
        this.boundDrawer = boundDrawer;
    }

    /**
     * The comment these replies belong to, and its position in the binder's list.
     */
    public void setParentComment(CommentInfo parentComment, int position) {
        this.parentComment = parentComment;
        this.position = position;
    }

    /**
     * The adapter that redraws the comment's row once hidden floors are opened.
     */
    public void setBinder(RecyclerView.Adapter binder) {
        this.binder = binder;
    }

    public void build() {
        removeAllViews();
        int count = comments.size();
        boolean collapse = count > MAX_FLOORS && !parentComment.isShowed();
        for (int i = 0; i < count; i++) {
            if (collapse && i == 2) {
                View collapsedView = factory.inflateCollapsedFloor(comments.get(i), this);
                collapsedView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        parentComment.setIsShowed(true);
                        binder.notifyItemChanged(position);
                    }
                });
                addView(collapsedView);
                i = count - 3;
                continue;
            }
            addView(factory.inflateSubFloor(comments.get(i), this));
        }
        // each floor sits inside the frames of the floors below it
        int floors = getChildCount();
        for (int i = 0; i < floors; i++) {
            int depth = (floors - 1 - i) * inset;
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(depth, i == 0 ? depth : 0, depth, 0);
            getChildAt(i).setLayoutParams(params);
            getChildAt(i).setPadding(inset * 2, inset, inset * 2, inset);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (boundDrawer == null) {
            return;
        }
        // outermost frame first: floor i's frame runs from the top down to the bottom of floor i
        int floors = getChildCount();
        for (int i = floors - 1; i >= 0; i--) {
            int depth = (floors - 1 - i) * inset;
            boundDrawer.setBounds(depth, depth, getWidth() - depth, getChildAt(i).getBottom());
            boundDrawer.draw(canvas);
        }
    }
}
