/*
 * Swaps the wishlist icon on imageView when it receives true, choosing the filled or empty
 * drawable from index alone. The drawable is loaded through the fragment's context each time, and
 * a false argument leaves the icon unchanged.
 */
package callbacks;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.dejacinth.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawableSetter implements Function1 {
    /**
     * Indices 0, 2, 4 and 6 set wishlist_added. Indices 1, 3 and 5, and any other value through
     * the default branch, set wishlist_empty. So index 8 gives the empty icon even though it is
     * even.
     */
    public final int index;
    public final ImageView imageView;
    public final HomeFragment fragment;

    public DrawableSetter(ImageView imageView, HomeFragment homeFragment, int index) {
        this.index = index;
        this.imageView = imageView;
        this.fragment = homeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Every branch unboxes obj as a Boolean. A null argument throws NullPointerException, and
        // a non-Boolean throws ClassCastException.
        switch (this.index) {
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    // requireContext throws IllegalStateException if fragment is not attached to a
                    // context at the time of the call.
                    this.imageView.setImageDrawable(ContextCompat.getDrawable(this.fragment.requireContext(), R.drawable.wishlist_added));
                }
                return Unit.INSTANCE;
            case 1:
                if (((Boolean) obj).booleanValue()) {
                    this.imageView.setImageDrawable(ContextCompat.getDrawable(this.fragment.requireContext(), R.drawable.wishlist_empty));
                }
                return Unit.INSTANCE;
            case 2:
                if (((Boolean) obj).booleanValue()) {
                    this.imageView.setImageDrawable(ContextCompat.getDrawable(this.fragment.requireContext(), R.drawable.wishlist_added));
                }
                return Unit.INSTANCE;
            case 3:
                if (((Boolean) obj).booleanValue()) {
                    this.imageView.setImageDrawable(ContextCompat.getDrawable(this.fragment.requireContext(), R.drawable.wishlist_empty));
                }
                return Unit.INSTANCE;
            case 4:
                if (((Boolean) obj).booleanValue()) {
                    this.imageView.setImageDrawable(ContextCompat.getDrawable(this.fragment.requireContext(), R.drawable.wishlist_added));
                }
                return Unit.INSTANCE;
            case 5:
                if (((Boolean) obj).booleanValue()) {
                    this.imageView.setImageDrawable(ContextCompat.getDrawable(this.fragment.requireContext(), R.drawable.wishlist_empty));
                }
                return Unit.INSTANCE;
            case 6:
                if (((Boolean) obj).booleanValue()) {
                    this.imageView.setImageDrawable(ContextCompat.getDrawable(this.fragment.requireContext(), R.drawable.wishlist_added));
                }
                return Unit.INSTANCE;
            // Catches every index outside 0 to 6, including negatives.
            default:
                if (((Boolean) obj).booleanValue()) {
                    // Only a true argument changes the icon. A false one returns without touching
                    // imageView.
                    this.imageView.setImageDrawable(ContextCompat.getDrawable(this.fragment.requireContext(), R.drawable.wishlist_empty));
                }
                return Unit.INSTANCE;
        }
    }
}
