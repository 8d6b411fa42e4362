// Small replacement written for this project, not the original Android-PullToRefresh library:
// a vertical LinearLayout with a header, the refreshable view and a footer. Pulling down at the
// top (or up at the end) past the header height and letting go calls the OnRefreshListener2.
package com.handmark.pulltorefresh.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Unlike the library's Mode, there is no MANUAL_REFRESH_ONLY value, and the mode is set only
     * through setMode, never from the ptrMode XML attribute.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean allowsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean allowsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /** Only VERTICAL is supported by this replacement. */
    public enum Orientation {
        VERTICAL, HORIZONTAL
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Only the last-updated label can be set here; the library's ILoadingLayout also sets the
     * pull, release and refreshing labels and the loading drawable.
     */
    public interface ILoadingLayout {
        void setLastUpdatedLabel(CharSequence label);
    }

    private static final float FRICTION = 2.0f;

    private final T refreshableView;
    private final LoadingLayout header;
    private final LoadingLayout footer;
    private final int loadingHeight;
    private final int touchSlop;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    /** 1 while pulling from the start, -1 from the end, 0 when not dragging. */
    private int dragging;
    private float initialY;
    private float initialX;
    private ValueAnimator animator;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        loadingHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        // The state texts are fixed Chinese strings here, while the library takes its labels from
        // string resources.
        header = new LoadingLayout(context, "下拉刷新", "松开刷新");
        footer = new LoadingLayout(context, "上拉加载更多", "松开加载更多");
        refreshableView = createRefreshableView(context, attrs);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, loadingHeight));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, loadingHeight));
        // Header and footer sit just outside the visible area; scrolling reveals them.
        setPadding(0, -loadingHeight, 0, -loadingHeight);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public abstract Orientation getPullToRefreshScrollDirection();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public final ILoadingLayout getLoadingLayoutProxy() {
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                header.setLastUpdatedLabel(label);
                footer.setLastUpdatedLabel(label);
            }
        };
    }

    /** Ends the refresh: the header or footer slides away. */
    public final void onRefreshComplete() {
        // The library ignores this call when it is not refreshing; here it always animates the
        // scroll back to 0.
        refreshing = false;
        smoothScrollTo(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || mode == Mode.DISABLED) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = ev.getY();
                initialX = ev.getX();
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - initialY;
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - initialX)) {
                    if (dy > 0 && mode.allowsStart() && isReadyForPullStart()) {
                        dragging = 1;
                    } else if (dy < 0 && mode.allowsEnd() && isReadyForPullEnd()) {
                        dragging = -1;
                    }
                    if (dragging != 0) {
                        initialY = ev.getY();
                    }
                }
                break;
            default:
                break;
        }
        return dragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragging == 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float pulled = (ev.getY() - initialY) / FRICTION;
                int scroll = dragging > 0 ? -(int) Math.max(0, pulled) : (int) Math.max(0, -pulled);
                scrollTo(0, scroll);
                LoadingLayout shown = dragging > 0 ? header : footer;
                shown.setReleaseState(Math.abs(scroll) >= loadingHeight);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = dragging;
                dragging = 0;
                if (Math.abs(getScrollY()) >= loadingHeight && listener != null) {
                    refreshing = true;
                    (direction > 0 ? header : footer).setRefreshing();
                    smoothScrollTo(direction > 0 ? -loadingHeight : loadingHeight);
                    if (direction > 0) {
                        listener.onPullDownToRefresh(this);
                    } else {
                        listener.onPullUpToRefresh(this);
                    }
                } else {
                    smoothScrollTo(0);
                }
                return true;
            default:
                return true;
        }
    }

    private void smoothScrollTo(int y) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getScrollY(), y);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /** Header/footer: the state text and the last-updated label. */
    private static class LoadingLayout extends LinearLayout {
        private final TextView stateText;
        private final TextView labelText;
        private final String pullText;
        private final String releaseText;

        LoadingLayout(Context context, String pullText, String releaseText) {
            super(context);
            this.pullText = pullText;
            this.releaseText = releaseText;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            stateText = new TextView(context);
            stateText.setTextColor(Color.GRAY);
            stateText.setText(pullText);
            labelText = new TextView(context);
            labelText.setTextColor(Color.GRAY);
            labelText.setTextSize(12);
            labelText.setVisibility(GONE);
            addView(stateText);
            addView(labelText);
        }

        void setLastUpdatedLabel(CharSequence label) {
            labelText.setText(label);
            labelText.setVisibility(label == null ? GONE : VISIBLE);
        }

        void setReleaseState(boolean release) {
            stateText.setText(release ? releaseText : pullText);
        }

        void setRefreshing() {
            stateText.setText("正在加载...");
        }
    }
}
