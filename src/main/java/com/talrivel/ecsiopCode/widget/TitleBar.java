/*
 * Builds a title bar entirely in code: a left TextView for the back image and text, a centred
 * single-line title, and a horizontal LinearLayout of right-hand actions, each as tall as the bar
 * and pinned to its top. Callers reach the left and centre views directly or through setters, and
 * append actions with addAction, which turns each Action into an ImageView or a TextView and
 * routes its clicks back to performAction. Pixel sizes are computed by dip2px once, in the
 * constructor. setImmersive only changes the top padding, so the children keep their height and
 * move below the status bar.
 */
package com.talrivel.ecsiopCode.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

/**
 * 统一标题栏：左边返回按钮（图片+文字）、居中标题、右边按钮组，全部在代码中创建
 */
public class TitleBar extends RelativeLayout {

    /**
     * The dp sizes become pixels once, in the constructor. The sp sizes go to setTextSize with
     * COMPLEX_UNIT_SP, so they follow the user's font scale.
     */
    private static final int DEFAULT_BAR_HEIGHT_DP = 48;
    private static final int DEFAULT_TEXT_SIZE_SP = 15;
    private static final int DEFAULT_TITLE_SIZE_SP = 18;
    private static final int DEFAULT_PADDING_DP = 8;

    private final TextView leftText;
    private final TextView centerText;
    private final LinearLayout rightLayout;
    /**
     * Pixel sizes derived from the display density; every child and every action uses barHeight as
     * its height.
     */
    private final int barHeight;
    private final int actionPadding;

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both sizes are computed before any child is made, because the layout params and paddings
        // below need them. getResources can be used only after super has run.
        barHeight = dip2px(DEFAULT_BAR_HEIGHT_DP);
        actionPadding = dip2px(DEFAULT_PADDING_DP);

        leftText = new TextView(context);
        leftText.setGravity(Gravity.CENTER_VERTICAL);
        leftText.setSingleLine();
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP);
        // The back button gets twice the action padding on each side, which is 16dp at the
        // defaults.
        leftText.setPadding(actionPadding * 2, 0, actionPadding * 2, 0);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(ALIGN_PARENT_TOP);
        addView(leftText, leftParams);

        centerText = new TextView(context);
        centerText.setGravity(Gravity.CENTER);
        centerText.setSingleLine();
        // A long title stays on one line and is cut at the end with an ellipsis.
        centerText.setEllipsize(TextUtils.TruncateAt.END);
        centerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TITLE_SIZE_SP);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight);
        centerParams.addRule(CENTER_HORIZONTAL);
        centerParams.addRule(ALIGN_PARENT_TOP);
        addView(centerText, centerParams);

        rightLayout = new LinearLayout(context);
        rightLayout.setOrientation(LinearLayout.HORIZONTAL);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(ALIGN_PARENT_TOP);
        addView(rightLayout, rightParams);
    }

    public TextView getLeftText() {
        return leftText;
    }

    public TextView getCenterText() {
        return centerText;
    }

    /**
     * 沉浸式状态栏时标题栏顶部留出状态栏的高度
     */
    public void setImmersive(boolean immersive) {
        // Replaces only the top padding and looks up the status bar height on each call; passing
        // false sets the top padding to 0.
        setPadding(getPaddingLeft(), immersive ? getStatusBarHeight() : 0, getPaddingRight(), getPaddingBottom());
    }

    public void setTitle(CharSequence title) {
        centerText.setText(title);
    }

    public void setTitleColor(int color) {
        centerText.setTextColor(color);
    }

    public void setLeftImageResource(@DrawableRes int resId) {
        // Shows the drawable at its intrinsic size to the left of any back text; a resource id of
        // 0 removes it.
        leftText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setLeftClickListener(OnClickListener listener) {
        leftText.setOnClickListener(listener);
    }

    /**
     * 在右边按钮组末尾添加一个按钮
     */
    public View addAction(final Action action) {
        View view;
        // A nonzero drawable id decides the branch, so an action shows either an image or text,
        // never both. An ImageAction built with id 0 falls into the text branch, and its text is
        // null.
        if (action.getDrawable() != 0) {
            ImageView img = new ImageView(getContext());
            img.setImageResource(action.getDrawable());
            view = img;
        } else {
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setText(action.getText());
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP);
            // A text action copies the title colour it finds when it is added. A later
            // setTitleColor does not recolour it, so set the title colour first.
            text.setTextColor(centerText.getCurrentTextColor());
            view = text;
        }
        view.setPadding(actionPadding, 0, actionPadding, 0);
        // The Action is stored as the view's tag, so code holding the returned view can get the
        // Action back.
        view.setTag(action);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        // Each action is appended at the end, so actions run left to right in the order they were
        // added, and the last one sits nearest the right edge.
        rightLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, barHeight));
        return view;
    }

    private int getStatusBarHeight() {
        // Looks up the platform dimen by name. getIdentifier returns 0 when the resource is
        // absent, and the height then falls back to 0.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
    }

    private int dip2px(int dp) {
        // Rounds to the nearest pixel by adding 0.5 before truncating. At density 1.33125, 48dp is
        // 63.9; adding 0.5 gives 64.4, which truncates to 64px.
        return (int) (getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    /**
     * 标题栏按钮
     */
    public interface Action {
        /**
         * Read by addAction only when getDrawable returns 0; it may be null.
         */
        String getText();

        /**
         * A nonzero value makes an image action; 0 makes a text action.
         */
        int getDrawable();

        /**
         * Called from the view's click listener, with the clicked view as the argument.
         */
        void performAction(View view);
    }

    /**
     * 图片按钮
     */
    public static abstract class ImageAction implements Action {
        private final int mDrawable;

        public ImageAction(@DrawableRes int drawable) {
            mDrawable = drawable;
        }

        @Override
        public int getDrawable() {
            return mDrawable;
        }

        @Override
        public String getText() {
            return null;
        }
    }

    /**
     * 文字按钮
     */
    public static abstract class TextAction implements Action {
        private final String mText;

        public TextAction(String text) {
            mText = text;
        }

        @Override
        public int getDrawable() {
            return 0;
        }

        @Override
        public String getText() {
            return mText;
        }
    }
}
