/*
 * A vertical LinearLayout that takes over vertical drags once they pass the touch slop and splits
 * each drag step between its first child, when that child is a RecyclerView, and an
 * ImeScrollHelper that can drive an IME animation. onInterceptTouchEvent and onTouchEvent share
 * activePointerId, lastTouchY and one VelocityTracker, so a drag that starts in a child continues
 * from the same baseline once intercepted. Each move goes through scrollBy, which asks
 * consumePreScroll how much the IME side absorbs and scrolls the list by a clamped remainder. On
 * release, velocity decides between flinging the list plus the IME helper and settling the helper;
 * layout stays suppressed from the start of a scroll-driven IME animation until an insets
 * animation prepares or a slow release.
 */
package app.map

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowInsetsAnimation
import android.widget.LinearLayout
import androidx.core.view.ScrollingView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import app.insets.ResetOnClickAction
import kotlin.math.abs
import transition.FloatValueAction
import transition.ImeScrollHelper
import transition.ViewGroupUtils

class NestedScrollContainer(context: Context, attrs: AttributeSet?): LinearLayout(context, attrs, 0) {

    /**
     * Fed by both touch handlers and cleared after each release, so one gesture's samples never
     * carry into the next.
     */
    private val velocityTracker = VelocityTracker.obtain()
    /**
     * The slop gates interception; the two fling bounds cap and threshold the release velocity.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private val maxFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity

    /**
     * Lets a negative delta or fling start an IME animation while the IME is visible.
     */
    var scrollImeOffScreenWhenVisible = true
    /**
     * Lets a positive delta or fling start an IME animation while the IME is not visible.
     */
    var scrollImeOnScreenWhenNotVisible = true

    private val imeHelper = ImeScrollHelper()
    /**
     * The pointer whose Y drives deltas; lastTouchY is rounded to the nearest pixel by adding 0.5
     * before truncating.
     */
    private var activePointerId = 0
    private var lastTouchY = 0

    /**
     * Stays null unless the first child is a RecyclerView, and then scrollBy does nothing.
     */
    private var scrollTarget: ScrollingView? = null

    init {
        orientation = VERTICAL
    }

    /**
     * Runs after the children are inflated, so child 0 exists if the layout declares any.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        val child = getChildAt(0)
        if (child is RecyclerView) {
            scrollTarget = child
        }
    }

    /**
     * Lifts the layout suppression set in consumePreScroll so the layout can update during the
     * insets animation.
     */
    override fun dispatchWindowInsetsAnimationPrepare(animation: WindowInsetsAnimation) {
        super.dispatchWindowInsetsAnimationPrepare(animation)
        suppressLayout(false)
    }

    private fun isImeVisible(): Boolean {
        // No root insets, as when the view is detached, counts as not visible.
        val insets = ViewCompat.getRootWindowInsets(this) ?: return false
        return insets.isVisible(WindowInsetsCompat.Type.ime())
    }

    override fun scrollBy(dx: Int, dy: Int) {
        if (scrollTarget == null) return
        var unConsumedY = dy
        // Negative deltas are offered to the IME side first; the list only scrolls by what is
        // left.
        if (unConsumedY < 0) {
            unConsumedY = consumePreScroll(unConsumedY)
        }
        if (unConsumedY != 0) {
            try {
                scrollTarget?.let {
                    if (it is View) {
                        if (unConsumedY > 0) {
                            if (it.canScrollVertically(1)) {
                                val offset = it.computeVerticalScrollOffset()
                                val range = it.computeVerticalScrollRange()
                                val extent = it.computeVerticalScrollExtent()
                                // Clamps to the scrollable end: with offset 900, extent 1000 and
                                // range 2000, at most 100 px remain, so dy 150 scrolls 100 and
                                // leaves 50.
                                val remainder = offset + unConsumedY + extent
                                val consumeReally = when {
                                    remainder > range -> range - offset - extent
                                    else -> unConsumedY
                                }
                                it.scrollBy(0, consumeReally)
                                unConsumedY -= consumeReally
                            }
                        } else {
                            if (it.canScrollVertically(-1)) {
                                val offset = it.computeVerticalScrollOffset()
                                val consumeReally = when {
                                    // Clamps to the top: offset 30 with dy -50 scrolls -30 and
                                    // leaves -20.
                                    unConsumedY + offset < 0 -> -offset
                                    else -> unConsumedY
                                }
                                it.scrollBy(0, consumeReally)
                                unConsumedY -= consumeReally
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                // Rethrows with the deltas and adapter item count (-1 when there is no adapter)
                // attached to the message.
                throw IllegalArgumentException("dy=$dy unConsumedY=$unConsumedY itemCount=${(scrollTarget as? RecyclerView)?.adapter?.itemCount ?: -1}", e)
            }
        }
        // A positive leftover means the list hit its end; the whole original dy, not the leftover,
        // is then passed to consumePreScroll.
        if (unConsumedY > 0) {
            consumePreScroll(dy)
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!isEnabled) return false
        val actionMasked = ev.actionMasked
        val vtev = velocityTracker
        when (actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = ev.getPointerId(ev.actionIndex)
                // Records the baseline so the first move measures from the touch point.
                lastTouchY = (ev.y + 0.5f).toInt()
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                val actionIndex = ev.actionIndex
                activePointerId = ev.getPointerId(actionIndex)
                lastTouchY = (ev.getY(actionIndex) + 0.5f).toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val index = ev.findPointerIndex(activePointerId)
                // The tracked pointer is not in this event, so the move is ignored.
                if (index < 0) return false
                val y = (ev.getY(index) + 0.5f).toInt()
                // Positive when the finger moves up, which scrolls the list toward its end.
                var dy = lastTouchY - y
                lastTouchY = y
                scrollBy(0, dy)
            }
            MotionEvent.ACTION_POINTER_UP -> handlePointerUp(ev)
            MotionEvent.ACTION_UP -> {
                // The UP sample is added before computing velocity so the final motion counts, and
                // is skipped at the end to avoid adding it twice.
                vtev.addMovement(ev)
                vtev.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                // Negated so a positive velocity points the same way as a positive dy.
                val velocity = -vtev.getYVelocity(activePointerId)
                vtev.clear()
                when {
                    // A fast release flings the list, then either continues a running IME
                    // animation with the same velocity or, under the same visibility rules as
                    // consumePreScroll, starts one.
                    abs(velocity) > minFlingVelocity -> {
                        val velocityInt = velocity.toInt()
                        (scrollTarget as? RecyclerView)?.run {
                            fling(0, velocityInt)
                            val flingVelocity = velocityInt.toFloat()
                            if (imeHelper.imeAnimator != null) {
                                imeHelper.fling(flingVelocity)
                            } else {
                                // Compared with false below, so a null result (target not a View)
                                // never starts an animation.
                                val canScrollDown = (scrollTarget as? View)?.canScrollVertically(1)
                                val imeVisible = isImeVisible()
                                if (flingVelocity > 0F && scrollImeOnScreenWhenNotVisible && canScrollDown == false && !imeVisible) {
                                    imeHelper.apply {
                                        startAnimation(this@NestedScrollContainer, FloatValueAction(this, flingVelocity))
                                    }
                                } else if (flingVelocity < 0F && scrollImeOffScreenWhenVisible && imeVisible) {
                                    imeHelper.apply {
                                        startAnimation(this@NestedScrollContainer, FloatValueAction(this, flingVelocity))
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                        // A slow release settles a running IME animation unless it is already
                        // settling, and always lifts layout suppression.
                        if (imeHelper.imeAnimator != null && imeHelper.settleAnimator == null) {
                            imeHelper.fling(null)
                        }
                        suppressLayout(false)
                    }
                }
            }
        }
        // ACTION_UP has already been added before computing the velocity
        if (actionMasked != MotionEvent.ACTION_UP) {
            vtev.addMovement(ev)
        }
        // Consumes every event while enabled so the whole gesture keeps arriving here.
        return true
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (!isEnabled) return false
        velocityTracker.addMovement(e)
        val actionMasked = e.actionMasked
        when (actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = e.getPointerId(e.actionIndex)
                lastTouchY = (e.y + 0.5f).toInt()
                // DOWN is never intercepted so children still receive taps; only the baseline is
                // recorded.
                return false
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                val actionIndex = e.actionIndex
                activePointerId = e.getPointerId(actionIndex)
                lastTouchY = (e.getY(actionIndex) + 0.5f).toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val index = e.findPointerIndex(activePointerId)
                if (index < 0) return false
                val y = (e.getY(index) + 0.5f).toInt()
                val dy = lastTouchY - y
                // Below the slop the baseline is kept, so small moves accumulate; once exceeded,
                // the baseline is reset and the gesture is stolen from the child.
                if (abs(dy) < touchSlop) {
                } else {
                    lastTouchY = y
                    return true
                }
            }
            MotionEvent.ACTION_POINTER_UP -> handlePointerUp(e)
        }
        return false
    }

    private fun handlePointerUp(e: MotionEvent) {
        val actionIndex = e.actionIndex
        // Only when the tracked pointer lifts does tracking move, to index 1 if index 0 is
        // lifting, else to index 0.
        if (e.getPointerId(actionIndex) == activePointerId) {
            val newIndex = if (actionIndex == 0) 1 else 0
            activePointerId = e.getPointerId(newIndex)
            lastTouchY = (e.getY(newIndex) + 0.5f).toInt()
        }
    }

    /**
     * Hands [dy] to the IME animation first and returns the part left to scroll.
     */
    private fun consumePreScroll(dy: Int): Int {
        // With an IME animation running, the helper receives the negated delta and its return
        // value is added back to the remainder; with none running and the visibility rule met, an
        // animation starts and absorbs the whole delta.
        var unConsumedY = dy
        if (unConsumedY < 0) {
            val imeAnimator = imeHelper.imeAnimator
            if (imeAnimator != null) {
                val newDy = imeHelper.consumeScroll(-unConsumedY)
                unConsumedY += newDy
            } else if (scrollImeOffScreenWhenVisible && imeHelper.flingAnimator == null && isImeVisible()) {
                // Layout is held while the animation runs; dispatchWindowInsetsAnimationPrepare or
                // a slow release lifts it.
                suppressLayout(true)
                imeHelper.apply {
                    startAnimation(this@NestedScrollContainer, ResetOnClickAction(this@NestedScrollContainer))
                }
                unConsumedY = 0
            }
        } else if (unConsumedY > 0) {
            val imeAnimator = imeHelper.imeAnimator
            val view = this
            if (imeAnimator != null) {
                val newDy = imeHelper.consumeScroll(-unConsumedY)
                unConsumedY += newDy
            } else if (scrollImeOnScreenWhenNotVisible && imeHelper.flingAnimator == null && !isImeVisible()) {
                suppressLayout(true)
                imeHelper.apply {
                    startAnimation(view, ResetOnClickAction(view))
                }
                unConsumedY = 0
            }
        }
        return unConsumedY
    }

    override fun suppressLayout(suppress: Boolean) {
        super.suppressLayout(suppress)
    }
}
