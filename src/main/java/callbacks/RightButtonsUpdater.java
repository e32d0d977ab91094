package callbacks;

import app.dejacinth.android.databinding.FragmentCartBinding;

import com.appmysite.baselibrary.titlebar.AMSTitleBar;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Rebuilds the right-hand buttons of the cart title bar. The invoke argument is ignored.
 */
public final class RightButtonsUpdater implements Function1 {
    public final CartFragment path;
    public final boolean value;

    public RightButtonsUpdater(CartFragment cartFragment, boolean value) {
        this.path = cartFragment;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        AMSTitleBar amsAmsTitleBar = ((FragmentCartBinding) this.path.getBinding()).amsTitleBar;
        ArrayList rightButton = new ArrayList();
        // Order matters: WISH is always added before PROFILE_ICON. If the wishlist is off and
        // value is true, the list is empty.
        if (config.AppConfig.wishlistEnabled) {
            rightButton.add(AMSTitleBar.RightButtonType.WISH);
        }
        if (!this.value) {
            rightButton.add(AMSTitleBar.RightButtonType.PROFILE_ICON);
        }
        // A new list is built each call, so earlier buttons never carry over.
        amsAmsTitleBar.setRightButton(rightButton);
        return Unit.INSTANCE;
    }
}
