/*
 * Kept by the Compose runtime as a restart block. When the scope must recompose, invoke hands the
 * stored values back to ReviewRatingContent on section.
 */
package callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dejacinth.android.network.models.reviewRating.ReviewRatingData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that reruns ReviewRatingContent with the exact arguments captured at
 * construction.
 */
public final class ReviewRatingComposable implements Function2 {
    public final ReviewRatingSection section;
    public final ReviewRatingData reviewRatingData;
    public final boolean expanded;
    public final List reviews;
    public final boolean loading;
    public final Function0 onClick;
    /**
     * The changed flags from the call that created this lambda.
     */
    public final int changed;

    public ReviewRatingComposable(ReviewRatingSection reviewRatingSection, ReviewRatingData reviewRatingData, boolean expanded, List reviews, boolean loading, Function0 onClick, int changed) {
        this.section = reviewRatingSection;
        this.reviewRatingData = reviewRatingData;
        this.expanded = expanded;
        this.reviews = reviews;
        this.loading = loading;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets the lowest flag bit, which Compose treats as a forced recomposition.
        // updateChangedFlags then adjusts the stored flags for a restart, so the content is not
        // skipped on the stored arguments.
        this.section.ReviewRatingContent(this.reviewRatingData, this.expanded, this.reviews, this.loading, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
