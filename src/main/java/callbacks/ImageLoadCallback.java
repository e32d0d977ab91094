/*
 * Shows a bitmap in an image view as a one-argument Kotlin function. HomeFragment.loadImage
 * invokes it with the decoded bitmap, and it returns Unit as a Kotlin function with no result
 * must.
 */
package callbacks;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows a loaded product image (variant 1) in imageView; layout is the product's container.
 */
public final class ImageLoadCallback implements Function1 {
    public final ImageView imageView;
    public final RelativeLayout layout;
    public final int variant;

    public ImageLoadCallback(ImageView imageView, RelativeLayout layout, int variant) {
        this.imageView = imageView;
        this.layout = layout;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object bitmap) {
        // The cast accepts a Bitmap or null; any other type throws ClassCastException.
        this.imageView.setImageBitmap((Bitmap) bitmap);
        return Unit.INSTANCE;
    }
}
