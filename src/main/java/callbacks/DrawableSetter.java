package callbacks;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sets one of two drawables on imageView when invoked with true. Even indices use one resource and
 * odd indices the other, and the default branch acts like an odd index.
 */
public final class DrawableSetter implements Function1 {
    public final int index;
    public final ImageView imageView;
    public final HomeFragment value;

    public DrawableSetter(ImageView imageView, HomeFragment homeFragment, int index) {
        this.index = index;
        this.imageView = imageView;
        this.value = homeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    // requireContext throws IllegalStateException if value is not attached to a
                    // context at the time of the call.
                    Drawable drawable = ContextCompat.getDrawable(this.value.requireContext(), 2131231012);
                    this.imageView.setImageDrawable(drawable);
                }
                return Unit.INSTANCE;
            case 1:
                if (((Boolean) obj).booleanValue()) {
                    Drawable drawable2 = ContextCompat.getDrawable(this.value.requireContext(), 2131231015);
                    this.imageView.setImageDrawable(drawable2);
                }
                return Unit.INSTANCE;
            case 2:
                if (((Boolean) obj).booleanValue()) {
                    Drawable drawable3 = ContextCompat.getDrawable(this.value.requireContext(), 2131231012);
                    this.imageView.setImageDrawable(drawable3);
                }
                return Unit.INSTANCE;
            case 3:
                if (((Boolean) obj).booleanValue()) {
                    Drawable drawable4 = ContextCompat.getDrawable(this.value.requireContext(), 2131231015);
                    this.imageView.setImageDrawable(drawable4);
                }
                return Unit.INSTANCE;
            case 4:
                if (((Boolean) obj).booleanValue()) {
                    Drawable drawable5 = ContextCompat.getDrawable(this.value.requireContext(), 2131231012);
                    this.imageView.setImageDrawable(drawable5);
                }
                return Unit.INSTANCE;
            case 5:
                if (((Boolean) obj).booleanValue()) {
                    Drawable drawable6 = ContextCompat.getDrawable(this.value.requireContext(), 2131231015);
                    this.imageView.setImageDrawable(drawable6);
                }
                return Unit.INSTANCE;
            case 6:
                if (((Boolean) obj).booleanValue()) {
                    Drawable drawable7 = ContextCompat.getDrawable(this.value.requireContext(), 2131231012);
                    this.imageView.setImageDrawable(drawable7);
                }
                return Unit.INSTANCE;
            default:
                if (((Boolean) obj).booleanValue()) {
                    Drawable drawable8 = ContextCompat.getDrawable(this.value.requireContext(), 2131231015);
                    this.imageView.setImageDrawable(drawable8);
                }
                return Unit.INSTANCE;
        }
    }
}
