/*
 * Composable content block that collects the view model's paging flow of pages into
 * LazyPagingItems and hands them to the page list view in the fragment's binding. One class serves
 * two uses, chosen by kind. A kind of 0 rebuilds the list without a page type. Any other value
 * also passes the fragment's pageType.
 */
package callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.paging.compose.LazyPagingItems;
import androidx.paging.compose.LazyPagingItemsKt;

import app.dejacinth.android.databinding.FragmentPageListComposeBinding;

import factory.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import viewmodel.PageListViewModel;

public final class PageListContentLambda implements Function2 {
    public final PageListComposeFragment fragment;
    public final int kind;

    public PageListContentLambda(PageListComposeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;

        int i = ((Number) changedArg).intValue();
        // kind is fixed at construction. Only 0 selects the first branch, so any other value, such
        // as 1 or -1, takes the default branch.
        switch (kind) {

            case 0:
                // Skips when the low two change bits equal 2 and the composer allows it. Otherwise
                // the paging items are collected again during this composition.
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-151603976, i, -1, "app.dejacinth.android.ui.fragments.PageListComposeFragment.onRefreshButtonClick.<anonymous> (PageListComposeFragment.kt:346)");
                    }
                    BaseFragment baseFragment = fragment;
                    // collectAsLazyPagingItems is itself composable, so it must run with this
                    // composer inside the group. Its result goes straight to createPagePagingList.
                    LazyPagingItems collectAsLazyPagingItems = LazyPagingItemsKt.collectAsLazyPagingItems(((PageListViewModel) baseFragment.getViewModel()).pages, null, composer, 0, 1);
                    ((FragmentPageListComposeBinding) baseFragment.getBinding()).amsPageListView.createPagePagingList(collectAsLazyPagingItems);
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
                        ComposerKt.traceEventStart(-1264901818, i, -1, "app.dejacinth.android.ui.fragments.PageListComposeFragment.onViewCreated.<anonymous> (PageListComposeFragment.kt:165)");
                    }
                    PageListComposeFragment pageListComposeFragment = fragment;
                    // Same collection as in the first branch. The extra pageType argument is read
                    // from the fragment each time this branch composes.
                    LazyPagingItems pagingItems = LazyPagingItemsKt.collectAsLazyPagingItems(((PageListViewModel) pageListComposeFragment.getViewModel()).pages, null, composer, 0, 1);
                    ((FragmentPageListComposeBinding) pageListComposeFragment.getBinding()).amsPageListView.createPagePagingList(pagingItems, fragment.pageType);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }


                break;
        }

        return Unit.INSTANCE;
    }
}
