/*
 * Composable content block that draws a ReviewRatingSection's rating content for one
 * ReviewRatingData, reading the section's reviews and loading flag at composition time. kind picks
 * the variant: 0 uses the section's own expanded flag, and any other value always passes false. In
 * both variants, a ReviewsActionLambda bound to the section is remembered inside a replaceable
 * group and passed as the action.
 */
package callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.dejacinth.android.network.models.reviewRating.ReviewRatingData;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReviewsContentLambda implements Function2 {
    public final ReviewRatingSection fragment;

    public final ReviewRatingData rating;

    public final int kind;

    public ReviewsContentLambda(ReviewRatingSection fragment, ReviewRatingData rating, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.rating = rating;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();
        // Only 0 selects the first branch. Every other value falls to default.
        switch (kind) {

            case 0:

                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1524322899, i, -1, "app.dejacinth.android.ui.fragments.ReviewsFragmentNew.onViewCreated.<anonymous>.<anonymous> (ReviewsFragmentNew.kt:187)");
                    }
                    ReviewRatingSection reviewsFragment = fragment;
                    boolean expanded = reviewsFragment.expanded;
                    List reviews = reviewsFragment.reviews;
                    boolean loading = reviewsFragment.loading;
                    // The group key keeps this remembered slot apart from other groups. The action
                    // is created on first composition, when the slot is empty, or when the section
                    // instance changes. Otherwise the stored lambda is reused, so
                    // ReviewRatingContent gets the same action across recompositions.
                    composer.startReplaceableGroup(1340119996);
                    boolean changedInstance = composer.changedInstance(reviewsFragment);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ReviewsActionLambda(reviewsFragment, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 action = (Function0) rememberedValue;
                    composer.endReplaceableGroup();
                    // expanded, reviews and loading are read just before this call, so each
                    // recomposition passes their current values. The rating is the one given at
                    // construction.
                    reviewsFragment.ReviewRatingContent(rating, expanded, reviews, loading, action, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            default:
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1079830490, i, -1, "app.dejacinth.android.ui.fragments.ReviewsFragmentNew.onViewCreated.<anonymous>.<anonymous>.<anonymous> (ReviewsFragmentNew.kt:211)");
                    }
                    ReviewRatingSection section = fragment;
                    List sectionReviews = section.reviews;
                    boolean sectionLoading = section.loading;
                    composer.startReplaceableGroup(645388739);
                    boolean sectionChanged = composer.changedInstance(section);
                    Object sectionRemembered = composer.rememberedValue();
                    if (sectionChanged || sectionRemembered == Composer.Companion.getEmpty()) {
                        // Built with mode 2 here, against 1 in the first branch, and remembered
                        // under its own group key.
                        sectionRemembered = new ReviewsActionLambda(section, 2);
                        composer.updateRememberedValue(sectionRemembered);
                    }
                    Function0 sectionAction = (Function0) sectionRemembered;
                    composer.endReplaceableGroup();
                    // expanded is fixed to false here, and the change flags passed differ from the
                    // first branch.
                    section.ReviewRatingContent(rating, false, sectionReviews, sectionLoading, sectionAction, composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
        }
        return kotlin.Unit.INSTANCE;

    }
}
