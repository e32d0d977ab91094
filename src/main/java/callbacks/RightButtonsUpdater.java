/*
 * Rebuilds the cart title bar's right-side buttons each time it is invoked, from the wishlist
 * setting and the hideProfile flag. With the wishlist on and hideProfile false, the bar gets WISH
 * then PROFILE_ICON.
 */
package callbacks;

import app.dejacinth.android.databinding.FragmentCartBinding;

import com.appmysite.baselibrary.titlebar.AMSTitleBar;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RightButtonsUpdater implements Function1 {
    public final CartFragment fragment;
    /**
     * Fixed when the object is built; invoking again cannot change it.
     */
    public final boolean hideProfile;

    public RightButtonsUpdater(CartFragment cartFragment, boolean hideProfile) {
        this.fragment = cartFragment;
        this.hideProfile = hideProfile;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is ignored, and the binding is looked up on every call.
        AMSTitleBar titleBar = ((FragmentCartBinding) this.fragment.getBinding()).amsTitleBar;
        ArrayList rightButton = new ArrayList();
        // Order matters: WISH is always added before PROFILE_ICON. If the wishlist is off and
        // hideProfile is true, the list is empty.
        if (config.AppConfig.wishlistEnabled) {
            rightButton.add(AMSTitleBar.RightButtonType.WISH);
        }
        if (!this.hideProfile) {
            rightButton.add(AMSTitleBar.RightButtonType.PROFILE_ICON);
        }
        // A new list is built and passed on each call.
        titleBar.setRightButton(rightButton);
        return Unit.INSTANCE;
    }
}
