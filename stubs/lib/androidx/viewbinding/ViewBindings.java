// Stand-in for androidx.viewbinding.ViewBindings (the viewbinding runtime library is not served).
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/** Lookup used by the generated bind() methods. */
public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Looks for a view with the given id below rootView (rootView itself is not a match).
     * Each child is searched in turn with its own findViewById; null when rootView is no
     * ViewGroup or nothing matches.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
