// Stand-in for androidx.viewbinding.ViewBinding (the viewbinding runtime library is not served).
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A generated binding: gives the root view of the layout it was inflated from. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
