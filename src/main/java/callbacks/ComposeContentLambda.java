/*
 * Holds the content of several fragments' composable slots in one Function2, with index choosing
 * the branch and argument supplying the fragment that branch casts to. Every branch follows the
 * same pattern: skip check, optional trace start, one call into the fragment, then the matching
 * trace end. Index 0 picks a bottom-sheet screen from a fragment argument. Index 1 collects the
 * view model's paging flow and gives it to a list view. Indices 2 to 5 and the default each call a
 * single content method on their fragment.
 */
package callbacks;

import android.os.BaseBundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.fragment.app.Fragment;
import androidx.paging.compose.LazyPagingItems;
import androidx.paging.compose.LazyPagingItemsKt;

import app.dejacinth.android.databinding.FragmentCustomPageListBinding;

import factory.BaseFragment;

import viewmodel.CustomPageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    /**
     * Index mapping: 0 is the bottom sheet, 1 the custom page list, 2 the home shimmer, 3 the
     * orders progress bar, 4 the review, 5 payment methods. Any other value, including negatives,
     * shows shipping methods.
     */
    public final int index;
    /**
     * Must be an instance of the fragment type the chosen index casts to. Otherwise invoke throws
     * ClassCastException the first time that branch runs.
     */
    public final Fragment argument;

    public ComposeContentLambda(Fragment fragment, int index) {
        this.index = index;
        this.argument = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (index) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The same skip rule applies in every branch. When the two low bits of the changed
                // flags equal 2 and the composer may skip, the previous output is kept. Otherwise
                // the body runs.
                if (((intValue & 3) ^ 2) != 0 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Tracing is optional. The start and end calls are both guarded by the
                        // same check, so they stay paired.
                        ComposerKt.traceEventStart(1113825349, intValue, -1, "app.dejacinth.android.ui.fragments.BottomSheetCommonFragment.onCreateView.<anonymous>.<anonymous> (BottomSheetCommonFragment.kt:86)");
                    }
                    BottomSheetCommonFragment bottomSheetCommonFragment = (BottomSheetCommonFragment) this.argument;
                    BaseBundle arguments = bottomSheetCommonFragment.getArguments();
                    // Missing arguments or a missing key both give null here.
                    String string = arguments != null ? arguments.getString("bottom_sheet_screen") : null;
                    // Switching on a null String throws NullPointerException. Mapping null to the
                    // empty string sends that case to the default branch instead.
                    if (string == null) {
                        string = "";
                    }
                    // Each screen is wrapped in a replaceable group with its own key. If the
                    // argument changes between compositions, Compose treats the old and new
                    // screens as different groups rather than reusing one for the other.
                    switch (string) {
                        case "delete":
                            composer.startReplaceableGroup(-1167230576);
                            bottomSheetCommonFragment.displayDeleteAccount(composer, 0);
                            composer.endReplaceableGroup();
                            break;
                        case "exit":
                            composer.startReplaceableGroup(-1167020396);
                            bottomSheetCommonFragment.displayExitPopup(composer, 0);
                            composer.endReplaceableGroup();
                            break;
                        case "language":
                            composer.startReplaceableGroup(-1167126230);
                            bottomSheetCommonFragment.displayLanguageChangePopup(composer, 0);
                            composer.endReplaceableGroup();
                            break;
                        case "logout":
                            composer.startReplaceableGroup(-1167326025);
                            bottomSheetCommonFragment.displayLogout(composer, 0);
                            composer.endReplaceableGroup();
                            break;
                        case "settings":
                            composer.startReplaceableGroup(-1166919956);
                            bottomSheetCommonFragment.displayNotificationPopup(composer, 0);
                            composer.endReplaceableGroup();
                            break;
                        // Unknown or empty screen names still open and close a group, so the group
                        // structure is the same shape as in the other branches, but nothing is
                        // drawn.
                        default:
                            composer.startReplaceableGroup(-1166830986);
                            composer.endReplaceableGroup();
                            break;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (((intValue2 & 3) ^ 2) != 0 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1680362426, intValue2, -1, "app.dejacinth.android.ui.fragments.CustomPageListFragment.getCustomData.<anonymous> (CustomPageListFragment.kt:237)");
                    }
                    BaseFragment customPageListFragment = (CustomPageListFragment) this.argument;
                    // The paging flow is collected into LazyPagingItems within this composition.
                    // The items are then handed to amsPageListView's createPagePagingList each
                    // time this body runs, not only the first time.
                    LazyPagingItems lazyPagingItems = LazyPagingItemsKt.collectAsLazyPagingItems(((CustomPageViewModel) customPageListFragment.getViewModel()).pagingFlow, null, composer2, 0, 1);
                    ((FragmentCustomPageListBinding) customPageListFragment.getBinding()).amsPageListView.createPagePagingList(lazyPagingItems);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Shows the home fragment's shimmer content.
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if (((intValue3 & 3) ^ 2) != 0 || !composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1701088518, intValue3, -1, "app.dejacinth.android.ui.fragments.HomeFragment.showShimmerView.<anonymous> (HomeFragment.kt:3314)");
                    }
                    ((HomeFragment) this.argument).shimmerContent(composer3, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Shows the orders fragment's progress bar content.
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                if (((intValue4 & 3) ^ 2) != 0 || !composer4.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1400878438, intValue4, -1, "app.dejacinth.android.ui.fragments.MyOrdersFragment.showProgressBar.<anonymous> (MyOrdersFragment.kt:286)");
                    }
                    ((MyOrdersFragment) this.argument).progressBarContent(composer4, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Shows the review fragment's content.
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Number) obj2).intValue();
                if (((intValue5 & 3) ^ 2) != 0 || !composer5.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(671679608, intValue5, -1, "app.dejacinth.android.ui.fragments.NewReviewFragmentNew.onViewCreated.<anonymous> (NewReviewFragmentNew.kt:129)");
                    }
                    ((NewReviewFragmentNew) this.argument).reviewContent(composer5, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Shows the payment methods content.
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Number) obj2).intValue();
                if (((intValue6 & 3) ^ 2) != 0 || !composer6.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-863398283, intValue6, -1, "app.dejacinth.android.ui.fragments.PaymentMethodFragment.onViewCreated.<anonymous>.<anonymous> (PaymentMethodFragment.kt:62)");
                    }
                    ((PaymentMethodFragment) this.argument).paymentMethodsContent(composer6, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached by index 6 and by every value that matches no case above.
            default:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Number) obj2).intValue();
                if (((intValue7 & 3) ^ 2) != 0 || !composer7.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2021097983, intValue7, -1, "app.dejacinth.android.ui.fragments.ShippingMethodFragment.onViewCreated.<anonymous>.<anonymous> (ShippingMethodFragment.kt:81)");
                    }
                    ((ShippingMethodFragment) this.argument).shippingMethodsContent(composer7, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping leaves the shipping methods content as it was last composed.
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
