/*
 * A wheel picker that keeps one float, position, as the item index under the centre line and draws
 * every row relative to it. Drags go through GestureDetector and move position directly. A fling
 * runs an OverScroller, whose offsets become item steps frame by frame. When the fling ends or the
 * finger lifts, settle animates to the nearest whole index and finishScroll reports that index.
 * scrollMode records which of these phases is running, with 0 meaning idle. With loop on, indices
 * wrap around the list; with it off, position is held between the first and last item.
 */
package com.melbetix.dicooker.view.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker. The items scroll vertically under two divider lines; dragging or flinging moves
 * them, and when the wheel comes to rest on an item the listener gets that item's index.
 * Positions set from code (setCurrentPosition, setInitPosition) do not call the listener.
 */
public class LoopView extends View {
    /**
     * Values of scrollMode; 0 means no animation is running.
     */
    private static final int MODE_FLING = 1;
    private static final int MODE_SETTLE = 2;

    private List<String> items = new ArrayList<>();
    private boolean loop = true;
    /**
     * The number of rows the measured height allows for; setItemsVisibleCount keeps it odd so that
     * one row sits in the middle.
     */
    private int visibleCount = 7;
    /**
     * Row height is the larger text size times this factor; for example, 18 sp x 2.0 = 36 sp.
     */
    private float lineSpacingMultiplier = 2.0f;
    private float centerTextSize;
    private float outTextSize;
    private int centerTextColor = 0xff313131;
    private int outerTextColor = 0xffafafaf;
    private int dividerColor = 0xffd5d5d5;
    /** Item index at the centre line; fractional while the wheel moves. */
    private float position;
    /**
     * setItems falls back to this when the current position does not fit the new list.
     */
    private int initPosition;
    private OnItemSelectedListener listener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final OverScroller scroller;
    private int scrollMode;
    /**
     * The last scroller offset read, so that each frame moves only by the change since the
     * previous frame.
     */
    private int lastScrollerY;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float sp = context.getResources().getDisplayMetrics().scaledDensity;
        centerTextSize = 18 * sp;
        outTextSize = 16 * sp;
        paint.setTextAlign(Paint.Align.CENTER);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops any running fling or settle at once. The pending frame then sees
                // mode 0 and stops.
                scroller.forceFinished(true);
                scrollMode = 0;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the old touch y minus the new one, so dragging up gives a positive
                // delta and brings later items to the centre.
                moveBy(distanceY / itemHeight());
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollerY = 0;
                scrollMode = MODE_FLING;
                // The scroller starts at 0, with velocity negated to match onScroll's sign. The
                // wide limits mean that in practice only the list ends (when not looping) stop a
                // fling early.
                scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -100000, 100000);
                startScrollSteps();
                return true;
            }
        });
    }

    public void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<String>() : items;
        scroller.forceFinished(true);
        scrollMode = 0;
        // The current position is kept if it still names an item; otherwise it falls back to
        // initPosition, or to 0 if initPosition is past the end.
        if (position < 0 || Math.round(position) >= this.items.size()) {
            position = initPosition < this.items.size() ? initPosition : 0;
        }
        // A new layout is requested because the measured width depends on the widest item.
        requestLayout();
        invalidate();
    }

    public void setNotLoop() {
        loop = false;
        invalidate();
    }

    /**
     * Moves the wheel to the given item without calling the listener. Out of range is ignored.
     */
    public void setCurrentPosition(int position) {
        if (position >= 0 && position < items.size()) {
            scroller.forceFinished(true);
            scrollMode = 0;
            this.position = position;
            invalidate();
        }
    }

    /**
     * The item shown when items are set; with items already set it moves the wheel there.
     */
    public void setInitPosition(int initPosition) {
        this.initPosition = initPosition;
        setCurrentPosition(initPosition);
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItemsVisibleCount(int count) {
        // Even counts are rounded up; for example, 4 becomes 5.
        visibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setOutTextSize(int size) {
        // The size is given in sp and stored in pixels. A larger value here can also make every
        // row taller, since the row height uses the larger text size.
        outTextSize = size * getResources().getDisplayMetrics().scaledDensity;
        invalidate();
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
        invalidate();
    }

    public void setOuterTextColor(int color) {
        outerTextColor = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
        invalidate();
    }

    private float itemHeight() {
        return Math.max(centerTextSize, outTextSize) * lineSpacingMultiplier;
    }

    private String itemAt(int index) {
        int size = items.size();
        if (loop) {
            // The double modulo keeps negative indices in range; with 5 items, -1 gives ((-1 % 5)
            // + 5) % 5 = 4.
            return items.get(((index % size) + size) % size);
        }
        // When not looping, indices past either end give null, so onDraw leaves that row blank.
        return index >= 0 && index < size ? items.get(index) : null;
    }

    private void moveBy(float delta) {
        if (items.isEmpty()) {
            return;
        }
        position += delta;
        if (!loop) {
            float max = items.size() - 1;
            // At an end, position is pinned. A fling that hits an end is stopped and settles right
            // away instead of pushing on.
            if (position < 0 || position > max) {
                position = Math.max(0, Math.min(max, position));
                if (scrollMode == MODE_FLING) {
                    scroller.forceFinished(true);
                    settle();
                }
            }
        }
        invalidate();
    }

    /** Scrolls to the nearest whole item; the listener is called when it gets there. */
    private void settle() {
        // For example, at position 2.6 with 36 px rows, the target is 3 and dy = round(0.4 x 36) =
        // 14 px, animated over 200 ms.
        float target = Math.round(position);
        int dy = Math.round((target - position) * itemHeight());
        // Already within half a pixel of an item, so the item is reported at once; a plain tap
        // takes this path too.
        if (dy == 0) {
            finishScroll();
            return;
        }
        lastScrollerY = 0;
        scrollMode = MODE_SETTLE;
        scroller.startScroll(0, 0, 0, dy, 200);
        startScrollSteps();
    }

    private void finishScroll() {
        scrollMode = 0;
        if (items.isEmpty()) {
            return;
        }
        int size = items.size();
        int index = Math.round(position);
        // Wraps when looping and clamps otherwise, since a looping position can drift past the
        // list; for example, with 5 items and loop on, 7 becomes 2.
        index = loop ? ((index % size) + size) % size : Math.max(0, Math.min(size - 1, index));
        position = index;
        invalidate();
        // The listener is called on every rest, even when the item did not change.
        if (listener != null) {
            listener.onItemSelected(index);
        }
    }

    /** One animation frame of a fling or settle. */
    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            if (scrollMode == 0) {
                return;
            }
            if (scroller.computeScrollOffset()) {
                int y = scroller.getCurrY();
                // moveBy can end a fling at a list end and start a settle, which changes
                // scrollMode and posts its own frames. In that case this frame does not repost, so
                // two frame loops never run at once.
                int mode = scrollMode;
                moveBy((y - lastScrollerY) / itemHeight());
                lastScrollerY = y;
                if (scrollMode == mode) {
                    postOnAnimation(this);
                }
            } else if (scrollMode == MODE_FLING) {
                settle();
            } else {
                finishScroll();
            }
        }
    };

    private void startScrollSteps() {
        // Removing any pending frame first leaves only one frame queued.
        removeCallbacks(scrollStep);
        postOnAnimation(scrollStep);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        // Stops a parent scroll container from taking over the vertical drags meant for the wheel.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // A lift with no fling running settles the drag. After a fling, the frame loop settles
        // later.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scrollMode == 0) {
            settle();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(centerTextSize);
        float textWidth = 0;
        for (String item : items) {
            textWidth = Math.max(textWidth, paint.measureText(item));
        }
        // The width fits the widest item at the centre text size, and the height fits visibleCount
        // rows. resolveSize lets an exact or at-most size from the parent take precedence.
        int width = (int) textWidth + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * visibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setColor(dividerColor);
        // The divider lines are 1 dp wide, but never thinner than 1 px.
        paint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        // The two dividers frame the centre row, half a row above and below the middle.
        canvas.drawLine(0, cy - itemHeight / 2f, getWidth(), cy - itemHeight / 2f, paint);
        canvas.drawLine(0, cy + itemHeight / 2f, getWidth(), cy + itemHeight / 2f, paint);
        if (items.isEmpty()) {
            return;
        }
        // For example, at position 3.25 the base is 3 and the fraction is 0.25, so item 3 is drawn
        // a quarter row above centre and item 4 three quarters of a row below.
        int base = (int) Math.floor(position);
        float fraction = position - base;
        // Draws enough rows to reach each edge from the middle, plus one extra below for the
        // partly shifted row.
        int half = (int) (cy / itemHeight) + 1;
        for (int i = -half; i <= half + 1; i++) {
            String text = itemAt(base + i);
            if (text == null) {
                continue;
            }
            float distance = i - fraction;
            float y = cy + distance * itemHeight;
            // Only the row within half a row of the centre gets the centre size and colour.
            boolean centre = Math.abs(distance) < 0.5f;
            paint.setTextSize(centre ? centerTextSize : outTextSize);
            paint.setColor(centre ? centerTextColor : outerTextColor);
            if (!centre) {
                // Outer rows fade linearly with distance, down to zero half+1 rows from the
                // centre.
                float fade = 1f - Math.abs(distance) / (half + 1);
                // setColor above resets the alpha on every row, so one row's fade never carries
                // over to the next row.
                paint.setAlpha((int) (Math.max(0f, fade) * Color.alpha(outerTextColor)));
            }
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Shifts the baseline by half the font's ascent and descent so that the text is
            // centred vertically on y.
            canvas.drawText(text, cx, y - (fm.ascent + fm.descent) / 2f, paint);
        }
    }
}
