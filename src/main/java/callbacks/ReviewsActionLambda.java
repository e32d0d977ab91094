package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The action of the reviews section: kind 1 loads the next page of reviews, kind 2 opens the page
 * that writes a new one.
 */
public final class ReviewsActionLambda implements Function0 {
    public final ReviewRatingSection section;
    public final int kind;

    public ReviewsActionLambda(ReviewRatingSection section, int kind) {
        this.section = section;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 1) {
            this.section.loadMore();
        } else {
            this.section.writeReview();
        }
        return Unit.INSTANCE;
    }
}
