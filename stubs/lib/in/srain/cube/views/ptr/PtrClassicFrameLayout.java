// Stand-in for in.srain.cube.views.ptr.PtrClassicFrameLayout (ultra-pull-to-refresh, load-more
// fork; not served by any registry): PtrFrameLayout with a text header and footer that show the
// pull state and the last update time.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class PtrClassicFrameLayout extends PtrFrameLayout {

    /** Last completed refresh per relate-object class, shared by all frames of the process. */
    private static final Map<String, Long> lastUpdateTimes = new HashMap<>();

    private final TextView header;
    private final TextView footer;
    private String lastUpdateKey;

    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        header = indicator(context, Gravity.TOP);
        footer = indicator(context, Gravity.BOTTOM);
        setHeaderView(header);
        setFooterView(footer);
    }

    private static TextView indicator(Context context, int gravity) {
        TextView view = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(View.INVISIBLE);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public View getHeader() {
        return header;
    }

    /** Refreshes of frames related to objects of the same class share one "last update" time. */
    public void setLastUpdateTimeRelateObject(Object object) {
        lastUpdateKey = object.getClass().getName();
    }

    private String headerText(String state) {
        Long last = lastUpdateKey == null ? null : lastUpdateTimes.get(lastUpdateKey);
        if (last == null) {
            return state;
        }
        return state + "\n上次更新: " + new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date(last));
    }

    @Override
    protected void onPull(boolean down, boolean overTrigger) {
        if (down) {
            header.setText(headerText(overTrigger ? "释放刷新" : "下拉刷新"));
            header.setVisibility(View.VISIBLE);
        } else {
            footer.setText(overTrigger ? "释放加载" : "上拉加载更多");
            footer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onWorkBegin(boolean refresh) {
        if (refresh) {
            header.setText(headerText("正在刷新..."));
            header.setVisibility(View.VISIBLE);
        } else {
            footer.setText("正在加载...");
            footer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onWorkComplete(boolean refresh) {
        if (refresh) {
            if (lastUpdateKey != null) {
                // The time is held only in this in-memory map, so it is lost when the process
                // ends, while the library's classic header stores it in SharedPreferences.
                lastUpdateTimes.put(lastUpdateKey, System.currentTimeMillis());
            }
            header.setVisibility(View.INVISIBLE);
        } else {
            footer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onPullCancel(boolean down) {
        (down ? header : footer).setVisibility(View.INVISIBLE);
    }
}
