// Stand-in for in.srain.cube.views.ptr.PtrFrameLayout (ultra-pull-to-refresh, load-more fork; not
// served by any registry). A FrameLayout around one content view: pulling the content down (when
// the handler's checkCanDoRefresh agrees) past the trigger distance calls onRefreshBegin, pulling
// it up (checkCanDoLoadMore) calls onLoadMoreBegin of a PtrHandler2; autoRefresh()/autoLoadMore()
// start the same without a gesture. Mode decides which of the two are allowed.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PtrFrameLayout extends FrameLayout {

    public enum Mode {
        NONE, REFRESH, LOAD_MORE, BOTH
    }

    private static final int STATE_IDLE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING_MORE = 2;

    private Mode mode = Mode.BOTH;
    private PtrHandler ptrHandler;
    private int state = STATE_IDLE;
    private int durationToCloseHeader = 1000;
    private int durationToCloseFooter = 1000;
    private View headerView;
    private View footerView;

    private final int touchSlop;
    /** Distance the content must be pulled (after resistance) to start. */
    private final int triggerDistance;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pullDirection;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The trigger distance is a fixed 60 dp in this stub and does not depend on the header,
        // whereas the library derives it from the header height (1.2 times that height by
        // default).
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        this.ptrHandler = ptrHandler;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setDurationToCloseHeader(int duration) {
        durationToCloseHeader = duration;
    }

    public void setDurationToCloseFooter(int duration) {
        durationToCloseFooter = duration;
    }

    public void setHeaderView(View header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        addView(header, 0);
    }

    public void setFooterView(View footer) {
        if (footerView != null) {
            removeView(footerView);
        }
        footerView = footer;
        addView(footer, 0);
    }

    /** The last child that is neither header nor footer. */
    private View getContentView() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    public boolean isLoadingMore() {
        return state == STATE_LOADING_MORE;
    }

    /** Starts a refresh as if pulled down (when the mode allows refresh and nothing runs). */
    public void autoRefresh() {
        if (state == STATE_IDLE && ptrHandler != null && refreshAllowed()) {
            begin(true);
        }
    }

    /** Starts loading more as if pulled up (when the mode allows it and nothing runs). */
    public void autoLoadMore() {
        if (state == STATE_IDLE && ptrHandler instanceof PtrHandler2 && loadMoreAllowed()) {
            begin(false);
        }
    }

    /** Ends a running refresh or load-more and moves the content back. */
    public void refreshComplete() {
        if (state == STATE_IDLE) {
            return;
        }
        boolean wasRefresh = state == STATE_REFRESHING;
        state = STATE_IDLE;
        onWorkComplete(wasRefresh);
        settle(0, wasRefresh ? durationToCloseHeader : durationToCloseFooter);
    }

    private boolean refreshAllowed() {
        return mode == Mode.REFRESH || mode == Mode.BOTH;
    }

    private boolean loadMoreAllowed() {
        return mode == Mode.LOAD_MORE || mode == Mode.BOTH;
    }

    private void begin(boolean refresh) {
        state = refresh ? STATE_REFRESHING : STATE_LOADING_MORE;
        onWorkBegin(refresh);
        View indicator = refresh ? headerView : footerView;
        int height = indicator != null ? indicator.getHeight() : 0;
        settle(refresh ? height : -height, 200);
        if (refresh) {
            ptrHandler.onRefreshBegin(this);
        } else {
            ((PtrHandler2) ptrHandler).onLoadMoreBegin(this);
        }
    }

    private void settle(float translationY, int duration) {
        View content = getContentView();
        if (content != null) {
            content.animate().translationY(translationY).setDuration(duration);
        }
    }

    /** 1 when a pull down may start now, -1 for a pull up, 0 when neither. */
    private int pullFor(float dy) {
        View content = getContentView();
        if (state != STATE_IDLE || ptrHandler == null || content == null || !isEnabled()) {
            return 0;
        }
        if (dy > touchSlop && refreshAllowed()
                && ptrHandler.checkCanDoRefresh(this, content, headerView)) {
            return 1;
        }
        if (dy < -touchSlop && loadMoreAllowed() && ptrHandler instanceof PtrHandler2
                && ((PtrHandler2) ptrHandler).checkCanDoLoadMore(this, content, footerView)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                pullDirection = pullFor(ev.getY() - downY);
                return pullDirection != 0;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContentView();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullDirection = 0;
                return ptrHandler != null && state == STATE_IDLE;
            case MotionEvent.ACTION_MOVE:
                if (pullDirection == 0) {
                    pullDirection = pullFor(ev.getY() - downY);
                }
                if (pullDirection != 0 && content != null) {
                    // half the finger's way, and never past the start in the other direction
                    float offset = (ev.getY() - downY) / 2;
                    // Halving the finger's way stands in for resistance here; the library divides
                    // the finger's way by its resistance setting, which is 1.7 by default.
                    offset = pullDirection > 0 ? Math.max(offset, 0) : Math.min(offset, 0);
                    content.setTranslationY(offset);
                    onPull(pullDirection > 0, Math.abs(offset) >= triggerDistance);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pullDirection != 0 && content != null) {
                    boolean refresh = pullDirection > 0;
                    pullDirection = 0;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP
                            && Math.abs(content.getTranslationY()) >= triggerDistance) {
                        begin(refresh);
                    } else {
                        onPullCancel(refresh);
                        settle(0, 200);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** The content is being pulled (down or up); overTrigger: letting go now would start. */
    protected void onPull(boolean down, boolean overTrigger) {
    }

    /** A refresh (or load-more) has started. */
    protected void onWorkBegin(boolean refresh) {
    }

    /** A refresh (or load-more) has ended. */
    protected void onWorkComplete(boolean refresh) {
    }

    /** A pull was let go before the trigger distance; nothing starts. */
    protected void onPullCancel(boolean down) {
    }
}
