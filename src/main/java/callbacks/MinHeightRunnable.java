/*
 * Runs on demand, such as when posted to a view's queue, reading layout's height at that moment
 * rather than when the object was built. Before layout has been measured and laid out its height
 * is 0, so running too early sets a minimum of 0.
 */
package callbacks;

import android.widget.RelativeLayout;

import com.appmysite.baselibrary.composeview.AmsComposeView;

/**
 * Copies the current height of layout onto view as its minimum height. Every index does the same
 * thing.
 */
public final class MinHeightRunnable implements Runnable {
    /**
     * Selects a switch branch only; it does not change the result.
     */
    public final int index;
    public final RelativeLayout layout;
    /**
     * The height is written to this view; layout itself is never modified.
     */
    public final AmsComposeView view;

    public MinHeightRunnable(AmsComposeView amsComposeView, RelativeLayout relativeLayout, int index) {
        this.index = index;
        this.view = amsComposeView;
        this.layout = relativeLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (index) {
            case 0:
                // setMinimumHeight only sets a floor, so view can still grow taller than layout.
                AmsComposeView amsComposeView = this.view;
                // The current height in pixels, which changes after each layout pass. If layout
                // grows later, this runnable must run again to raise the floor.
                int height = this.layout.getHeight();
                amsComposeView.setMinimumHeight(height);
                break;
            case 1:
                AmsComposeView amsComposeView2 = this.view;
                int height2 = this.layout.getHeight();
                amsComposeView2.setMinimumHeight(height2);
                break;
            case 2:
                AmsComposeView amsComposeView3 = this.view;
                int height3 = this.layout.getHeight();
                amsComposeView3.setMinimumHeight(height3);
                break;
            case 3:
                AmsComposeView amsComposeView4 = this.view;
                int height4 = this.layout.getHeight();
                amsComposeView4.setMinimumHeight(height4);
                break;
            case 4:
                AmsComposeView amsComposeView5 = this.view;
                int height5 = this.layout.getHeight();
                amsComposeView5.setMinimumHeight(height5);
                break;
            case 5:
                AmsComposeView amsComposeView6 = this.view;
                int height6 = this.layout.getHeight();
                amsComposeView6.setMinimumHeight(height6);
                break;
            case 6:
                AmsComposeView amsComposeView7 = this.view;
                int height7 = this.layout.getHeight();
                amsComposeView7.setMinimumHeight(height7);
                break;
            // Any index above 6 or below 0 still copies the height.
            default:
                AmsComposeView amsComposeView8 = this.view;
                int height8 = this.layout.getHeight();
                amsComposeView8.setMinimumHeight(height8);
                break;
        }
    }
}
