// Stands in for androidx.databinding:viewbinding, which Maven Central doesn't serve: the interface
// the hand-written bindings of app.dejacinth.android.databinding implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
