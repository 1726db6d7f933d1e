// Stand-in for in.srain.cube.views.ptr.PtrDefaultHandler2 (ultra-pull-to-refresh, load-more fork;
// not served by any registry): the usual "content is at its end" check.
package in.srain.cube.views.ptr;

import android.view.View;

public abstract class PtrDefaultHandler2 extends PtrDefaultHandler implements PtrHandler2 {

    /** True when the content can still scroll towards its end. */
    private static boolean canChildScrollDown(View view) {
        return view.canScrollVertically(1);
    }

    /** A pull up may load more when the content cannot scroll further down. */
    public static boolean checkContentCanBePulledUp(PtrFrameLayout frame, View content, View footer) {
        return !canChildScrollDown(content);
    }

    @Override
    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        return checkContentCanBePulledUp(frame, content, footer);
    }
}
