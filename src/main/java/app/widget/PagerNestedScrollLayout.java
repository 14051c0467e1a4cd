/*
 * Vertical layout that collapses a header before scrolling the content below it. The first child
 * is the header and any children between the first and the last sit beneath it. The last child is
 * either a ViewPager, whose current page fragment supplies scrollTarget, or a ViewGroup that
 * contains it. Drags and flings go through scrollBy, which moves this layout up to maxScrollY
 * before scrolling scrollTarget. Scrolling back reverses the order: the target returns to its top
 * before the header expands. The layout is also a nested-scrolling child and offers each delta to
 * an enclosing parent before and after consuming its share.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import com.bs.chat.R;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import adapter.TabFragmentAdapter;

import androidx.core.view.ScrollingView;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

public class PagerNestedScrollLayout extends LinearLayout implements NestedScrollingChild {
    public static final int DEFAULT_INDEX = 0;

    /**
     * SETTLING marks a fling driven by computeScroll, and DRAGGING marks a touch move.
     */
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_DRAGGING = 1;
    private static final int SCROLL_STATE_SETTLING = 2;

    /**
     * These match the ViewCompat values for touch and non-touch nested scrolls and for the
     * vertical scroll axis.
     */
    private static final int TYPE_TOUCH = 0;
    private static final int TYPE_NON_TOUCH = 1;
    private static final int SCROLL_AXIS_VERTICAL = 2;

    /**
     * Space left at the top when the header is fully collapsed; it is subtracted both from the
     * header height to give maxScrollY and from the last child's height.
     */
    public int middleViewMarginTop;

    public final OverScroller scroller;
    public final VelocityTracker velocityTracker;
    public int activePointerId;
    public final int touchSlop;
    public final int minFlingVelocity;
    public final int maxFlingVelocity;
    public int maxScrollY;
    /**
     * Size from the incoming height spec; it is the visible area used to decide whether the
     * content overflows.
     */
    public int viewportHeight;
    /**
     * Measured height of the middle child (with several, the last one measured); onMeasure
     * subtracts it from the last child's height.
     */
    public int innerChildrenHeight;
    public int scrollState = SCROLL_STATE_IDLE;
    public int downTouchX;
    public int downTouchY;
    public int lastTouchY;
    public int lastFlingY;
    /**
     * Total window shift reported by the nested parent during the current gesture; onTouchEvent
     * offsets its copy of each event by this amount so velocity is measured in stable coordinates.
     */
    public final int[] scrollOffset = new int[2];
    public final int[] nestedOffset = new int[2];
    /**
     * Reused buffer that the parent fills during pre-scroll; it is then overwritten with what this
     * layout consumed before dispatchNestedScroll.
     */
    public final int[] nestedConsumed = new int[2];
    /**
     * View that takes over scrolling once the header is collapsed; it is cast to View wherever it
     * is used, and while it is null scrollBy moves nothing.
     */
    public ScrollingView scrollTarget;
    public final NestedScrollingChildHelper nestedScrollHelper;
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Nothing to do while the target list scrolls
        }
    };

    public PagerNestedScrollLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PagerNestedScrollLayout);
            // Reads only the first attribute of the styleable; without attrs the margin stays 0.
            middleViewMarginTop = array.getDimensionPixelSize(0,0);
            array.recycle();
        }
        setOrientation(VERTICAL);
        nestedScrollHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        velocityTracker = VelocityTracker.obtain();
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    /**
     * Returns the parent itself when it scrolls, otherwise its first direct child that does;
     * deeper descendants are not searched, and null means no match.
     */
    public static ScrollingView findScrollableChild(ViewGroup parent) {
        ScrollingView result = null;
        if (parent instanceof ScrollingView) {
            result = (ScrollingView) parent;
        } else {
            for (int i = 0, childCount = parent.getChildCount(); i < childCount; i++) {
                View child = parent.getChildAt(i);
                if (child instanceof ScrollingView) {
                    result = (ScrollingView) child;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Finds the current page's fragment and returns its root view when that view scrolls,
     * otherwise the first scrolling direct child of the root. Returns null when the pager is null,
     * its adapter is not a TabFragmentAdapter, or no fragment has that tag yet. The layout
     * parameter is not read.
     */
    public static ScrollingView findScrollTarget(PagerNestedScrollLayout layout, ViewPager pager){
        if (pager == null) return null;
        androidx.viewpager.widget.PagerAdapter adapter = pager.getAdapter();
        if (adapter instanceof TabFragmentAdapter) {
            final TabFragmentAdapter fragmentAdapter = (TabFragmentAdapter) adapter;
            int id = pager.getId();
            int currentItem = pager.getCurrentItem();
            // Tag under which the pager adapter registers the page fragment
            String tag = "android:switcher:" + id + ":" + (long) currentItem;
            Fragment fragment = fragmentAdapter.pageFragmentManager().findFragmentByTag(tag);
            if (fragment != null) {
                View child = fragment.getView();
                if (child instanceof ScrollingView) {
                    return (ScrollingView) child;
                }
                if (child instanceof ViewGroup) {
                    return findScrollableChild((ViewGroup) child);
                }
            }

        }
        return null;
    }

    /**
     * Makes the pointer that just went down the active one and restarts drag tracking from its
     * position; adding 0.5f rounds to the nearest pixel.
     */
    public void rememberTouchDown(MotionEvent e) {
        final int index = e.getActionIndex();
        activePointerId = e.getPointerId(index);
        downTouchX = (int) (e.getX(index) + 0.5f);
        lastTouchY = downTouchY = (int) (e.getY(index) + 0.5f);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Upward scrolling is possible while the header is partly collapsed or the target can
        // still scroll up. Downward scrolling is possible while the target can scroll down, or the
        // content overflows and the header can still collapse. scrollTarget must already be set.
        return direction < 0 ? getScrollY() > 0 || ((View) scrollTarget).canScrollVertically(direction)
                : (((View) scrollTarget).canScrollVertically(1) ||
                (getRealHeight() > viewportHeight && getScrollY() < maxScrollY));
    }

    @Override
    public void computeScroll() {

        // When the fling ends during settling, the non-touch nested scroll is closed and the state
        // returns to idle.
        if (!scroller.computeScrollOffset()) {
            if (scrollState == SCROLL_STATE_SETTLING) {
                nestedScrollHelper.stopNestedScroll(TYPE_NON_TOUCH);
                if (scrollState != SCROLL_STATE_IDLE) {
                    scrollState = SCROLL_STATE_IDLE;
                }
            }
            return;
        }

        // The fling starts at 0, so each frame's delta is the change since lastFlingY. The parent
        // may consume part of it first, and scrollBy splits the rest between the header and the
        // target.
        final int y = scroller.getCurrY();
        final int dy = y - lastFlingY;
        if (nestedScrollHelper.dispatchNestedPreScroll(0, dy, nestedConsumed, null, TYPE_NON_TOUCH)) {
            scrollBy(0, dy - nestedConsumed[1]);
        } else {
            scrollBy(0, dy);
        }
        lastFlingY = y;
        // invalidate keeps computeScroll being called on later frames until the scroller finishes.
        invalidate();
    }

    /**
     * When the active pointer lifts, tracking moves to index 1 if it was index 0 and to index 0
     * otherwise, restarting the down position there.
     */
    public void updateActivePointer(MotionEvent e) {
        final int index = e.getActionIndex();
        if (e.getPointerId(index) == activePointerId) {
            final int newIndex = index == 0 ? 1 : 0;
            activePointerId = e.getPointerId(newIndex);
            downTouchX = (int) (e.getX(newIndex) + 0.5f);
            lastTouchY = downTouchY = (int) (e.getY(newIndex) + 0.5f);
        }
    }


    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedScrollHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow) {
        return nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow) {
        return nestedScrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed,dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    /**
     * Sums padding plus each visible child's measured height and vertical margins; it is compared
     * with viewportHeight to decide whether the header may collapse.
     */
    public int getRealHeight() {
        int height = getPaddingTop() + getPaddingBottom();
        for (int i = 0, childCount = getChildCount(); i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
                height += child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            }
        }
        return height;
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return nestedScrollHelper.hasNestedScrollingParent(0);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedScrollHelper.isNestedScrollingEnabled();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        int childCount = getChildCount();
        // Needs at least a header and a bottom child; with fewer children scrollTarget stays
        // unset.
        if (childCount >= 2) {
            View child = getChildAt(childCount - 1);
            if (child instanceof ViewPager) {
                ViewPager pager = (ViewPager) child;
                // The scroll target belongs to the current page, so it is looked up again on every
                // page selection.
                pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int current) {
                        scrollTarget = findScrollTarget(PagerNestedScrollLayout.this,pager);
                        if (scrollTarget instanceof RecyclerView) {
                            RecyclerView view = (RecyclerView) scrollTarget;
                            // Removing before adding keeps the listener registered only once when
                            // the same list is selected again.
                            view.removeOnScrollListener(scrollListener);
                            view. addOnScrollListener(scrollListener);
                        }
                    }
                });
                // Page fragments have no views yet at inflation, so the first lookup waits for a
                // layout pass; the listener removes itself so it runs once.
                pager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        pager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        scrollTarget = findScrollTarget(PagerNestedScrollLayout.this,pager);
                        if (scrollTarget instanceof RecyclerView) {
                            RecyclerView view = (RecyclerView) scrollTarget;
                            view.addOnScrollListener(scrollListener);
                        }
                    }
                });
                return;
            } else if (child instanceof ViewGroup){
                scrollTarget = findScrollableChild(((ViewGroup) child));
            }
            if (scrollTarget instanceof RecyclerView) {
                RecyclerView view = (RecyclerView) scrollTarget;
                view.addOnScrollListener(scrollListener);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        boolean result = false;
        velocityTracker.addMovement(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture opens a touch nested scroll and aborts any running fling, so
                // touching the screen stops a fling.
                activePointerId = e.getPointerId(e.getActionIndex());
                downTouchX = (int) (e.getX() + 0.5f);
                downTouchY = lastTouchY = (int) (e.getY() + 0.5f);
                scrollOffset[0] = scrollOffset[1] = 0;
                nestedScrollHelper.startNestedScroll(SCROLL_AXIS_VERTICAL, TYPE_TOUCH);
                if (scroller != null && !scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                rememberTouchDown(e);
                break;

            case MotionEvent.ACTION_MOVE: {
                // Intercept only a mostly vertical drag beyond the touch slop
                final int index = e.findPointerIndex(activePointerId);
                if (index < 0) {
                    return false;
                }
                final int x = (int) (e.getX(index) + 0.5f);
                final int y = (int) (e.getY(index) + 0.5f);
                // Example: with a touch slop of 8, a move of 12 px down and 3 px across is
                // intercepted, while 12 down and 15 across is left to the children.
                if (Math.abs(downTouchY - y) >= touchSlop) {
                    if (Math.abs(y - downTouchY) > Math.abs(x - downTouchX)){
                        result = true;
                        // Resetting the down position makes later slop checks relative to the
                        // point where interception happened.
                        downTouchY = y;
                    }
                }
                lastTouchY = y;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                updateActivePointer(e);
                break;
            case MotionEvent.ACTION_UP:
                // Ending the gesture here closes the touch nested scroll that ACTION_DOWN opened.
                nestedScrollHelper.stopNestedScroll(TYPE_TOUCH);
                if (scrollState != SCROLL_STATE_IDLE) {
                    scrollState = SCROLL_STATE_IDLE;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.clear();
                nestedScrollHelper.stopNestedScroll(TYPE_TOUCH);
                if (scrollState != SCROLL_STATE_IDLE) {
                    scrollState = SCROLL_STATE_IDLE;
                }
                break;
        }
        return result;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthResult = 0;
        int heightResult = 0;
        int specModeW = MeasureSpec.getMode(widthMeasureSpec);
        int specModeH = MeasureSpec.getMode(heightMeasureSpec);
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
        viewportHeight = maxHeight;
        for (int i = 0, childCount = getChildCount(); i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The last child gets the viewport minus the middle child and the top margin, so it
            // exactly fills the rest once the header collapses. Example: viewport 1000, header
            // 300, middle child 100 and margin 50 give maxScrollY 250 and a bottom child of 850.
            heightMeasureSpec = i == childCount - 1 ?
                    MeasureSpec.makeMeasureSpec(maxHeight - innerChildrenHeight - middleViewMarginTop, specModeH)
                    : heightMeasureSpec;
            // The header is measured unspecified so it keeps its full height; because the spec
            // variable is reused, middle children after a visible header get that same unspecified
            // spec.
            heightMeasureSpec = i == DEFAULT_INDEX ? MeasureSpec.makeMeasureSpec(maxHeight, 0)
                    : heightMeasureSpec;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            // For a ScrollView child, the size and margins of its first inner child are used
            // instead of its own.
            final View measureChild = child instanceof ScrollView ? ((ScrollView) child).getChildAt(DEFAULT_INDEX) : child;
            MarginLayoutParams params = (MarginLayoutParams) measureChild.getLayoutParams();
            int childWidth = measureChild.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childHeight = measureChild.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            if (i == 0) {
                maxScrollY = childHeight - middleViewMarginTop;
            } else if (i < childCount - 1) {
                innerChildrenHeight = childHeight;

            }
            widthResult = Math.max(widthResult, childWidth);
            heightResult += childHeight;
        }
        if (specModeW != MeasureSpec.EXACTLY) {
            widthResult += getPaddingLeft() + getPaddingRight();
        } else {
            widthResult = maxWidth;
        }
        if (specModeH != MeasureSpec.EXACTLY) {
            heightResult += getPaddingTop() + getPaddingBottom();
        } else {
            heightResult = maxHeight;
        }
        // The layout is never measured shorter than the viewport.
        setMeasuredDimension(widthResult, heightResult < viewportHeight ? viewportHeight : heightResult);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        boolean handle = false;
        // A copy is offset for velocity tracking so the original event is left unchanged; the copy
        // is recycled at the end.
        MotionEvent motionEvent = MotionEvent.obtain(e);
        final int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            scrollOffset[0] = scrollOffset[1] = 0;
        }
        motionEvent.offsetLocation(scrollOffset[0], scrollOffset[1]);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = e.getPointerId(e.getActionIndex());
                downTouchX = (int) (e.getX() + 0.5f);
                lastTouchY = downTouchY = (int) (e.getY() + 0.5f);
                nestedScrollHelper.startNestedScroll(SCROLL_AXIS_VERTICAL, TYPE_TOUCH);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                rememberTouchDown(e);
                break;
            case MotionEvent.ACTION_MOVE: {
                // Scroll to follow the motion event
                final int index = e.findPointerIndex(activePointerId);
                if (index < 0) {
                    return false;
                }
                final int x = (int) (e.getX(index) + 0.5f);
                final int y = (int) (e.getY(index) + 0.5f);
                // A positive dy means the finger moved up, so the content scrolls toward its end.
                int dy = lastTouchY - y;
                int dxUnconsumed = 0;
                // The parent gets first claim on the delta; its share is subtracted and its window
                // shift is added to the copied event.
                if (nestedScrollHelper.dispatchNestedPreScroll(0,dy, nestedConsumed, nestedOffset, TYPE_TOUCH)) {
                    dxUnconsumed = 0 - nestedConsumed[0];
                    dy -= nestedConsumed[1];
                    motionEvent.offsetLocation(nestedOffset[0], nestedOffset[1]);
                    scrollOffset[0] += nestedOffset[0];
                    scrollOffset[1] += nestedOffset[1];
                }
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (scrollState != SCROLL_STATE_DRAGGING) {
                        scrollState = SCROLL_STATE_DRAGGING;
                    }
                }
                // Subtracting the parent's window shift keeps the next delta relative to the
                // view's new position on screen.
                downTouchY = lastTouchY = y - nestedOffset[1];
                final int oldScrollY = getScrollY();
                final int oldTargetY = scrollTarget != null ? scrollTarget.computeVerticalScrollOffset() : 0;
                scrollBy(0, dy);
                // What the header and the target took goes to the parent as consumed, the rest as unconsumed.
                nestedConsumed[0] = 0;
                // Consumption is measured rather than assumed. Example: dy is 40 and the parent
                // pre-consumes 10; the header has 20 left, so scrollBy moves it 20, consumed is 20
                // and 10 goes to the parent as unconsumed.
                nestedConsumed[1] = getScrollY() - oldScrollY
                        + (scrollTarget != null ? scrollTarget.computeVerticalScrollOffset() - oldTargetY : 0);
                dy -= nestedConsumed[1];
                if (dispatchNestedScroll(nestedConsumed[0], nestedConsumed[1], dxUnconsumed, dy, nestedOffset)) {
                    lastTouchY -= nestedOffset[1];
                    motionEvent.offsetLocation(nestedOffset[0],nestedOffset[1]);
                    scrollOffset[0] += nestedOffset[0];
                    scrollOffset[1] += nestedOffset[1];
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                updateActivePointer(e);
                break;
            case MotionEvent.ACTION_CANCEL:
                handle = true;
                velocityTracker.clear();
                nestedScrollHelper.stopNestedScroll(TYPE_TOUCH);
                if (scrollState != SCROLL_STATE_IDLE) {
                    scrollState = SCROLL_STATE_IDLE;
                }
                break;
            case MotionEvent.ACTION_UP: {
                velocityTracker.addMovement(motionEvent);
                handle = true;
                // Velocity is in pixels per second, capped at the system maximum, and negated so
                // its sign matches dy and scrollY.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float vel = -velocityTracker.getYVelocity(activePointerId);
                velocityTracker.clear();
                float velocity = vel;
                if (Math.abs(velocity) > minFlingVelocity) {
                    // If the parent declines the fling, it is reported as consumed and this layout
                    // runs it over an unbounded range, with computeScroll applying each step.
                    if (!dispatchNestedPreFling(0, velocity)) {
                        dispatchNestedFling(0, velocity, true);
                        nestedScrollHelper.startNestedScroll(SCROLL_AXIS_VERTICAL,TYPE_NON_TOUCH);
                        if (scrollState != SCROLL_STATE_SETTLING) {
                            scrollState = SCROLL_STATE_SETTLING;
                        }
                        final int velocityY = (int) velocity;
                        lastFlingY = 0;
                        scroller.fling(0, 0, 0, velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
                        invalidate();
                    }
                } else {
                    if (scrollState == SCROLL_STATE_DRAGGING) {
                        if (scrollState != SCROLL_STATE_IDLE) {
                            scrollState = SCROLL_STATE_IDLE;
                        }
                    }
                }
                nestedScrollHelper.stopNestedScroll(TYPE_TOUCH);
            }
        }

        // UP already added the event before computing velocity and CANCEL cleared the tracker, so
        // both skip this step.
        if (!handle) {
            velocityTracker.addMovement(motionEvent);
        }
        motionEvent.recycle();
        // Always returns true so the layout keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    public void scrollBy(int x, int y) {
        if (y == 0) {
            return;
        }
        if (scrollTarget != null) {
            View child = (View) scrollTarget;
            int scrollY = getScrollY();
            if (y > 0) {
                // The header collapses only when the content overflows, and its step is clamped at
                // maxY. Example: scrollY 240, maxY 250 and y 30 scroll by 10, and the remaining 20
                // is not passed to the target in this call.
                int maxY = getRealHeight() > viewportHeight ? maxScrollY : 0;
                if (scrollY < maxY) {
                    super.scrollBy(x, scrollY+y > maxY ? maxY - scrollY : y);
                } else if (child.canScrollVertically(1)) {
                    child.scrollBy(x,y);
                } else if (scrollState == SCROLL_STATE_SETTLING && scroller != null && !scroller.isFinished()) {
                    scroller.abortAnimation();
                }
            } else if (child.canScrollVertically(-1)) {
                child.scrollBy(x,y);
            } else if (scrollY > 0) {
                super.scrollBy(x,getScrollY()+y < 0? -getScrollY() : y);
            }else if (scrollState == SCROLL_STATE_SETTLING && scroller != null && !scroller.isFinished()) {
                scroller.abortAnimation();
            }
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamps the position to 0..maxScrollY and skips the call when it would not change.
        if (y < 0) {
            y = 0;
        }
        if (y > maxScrollY) {
            y = maxScrollY;
        }
        if (y == getScrollY()) {
            return;
        }
        super.scrollTo(x, y);
    }

    /**
     * Read by onMeasure, so the new value applies from the next measure pass.
     */
    public void setMiddleViewMarginTop(int middleViewMarginTop) {
        this.middleViewMarginTop = middleViewMarginTop;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedScrollHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return nestedScrollHelper.startNestedScroll(axes, TYPE_TOUCH);
    }

    @Override
    public void stopNestedScroll() {
        nestedScrollHelper.stopNestedScroll(TYPE_TOUCH);
    }
}
