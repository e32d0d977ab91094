/*
 * Each value the flow emits goes straight into postView through a suspending update call. Each
 * emission is handled before emit returns or resumes, so updates reach the view in emission order.
 */
package callbacks;

import androidx.paging.PagingData;

import app.dejacinth.android.databinding.FragmentCustomPostComposeListBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Forwards each emitted PagingData to the postView of the binding held by fragment. index picks the
 * grid view (0) or the list view (any other value).
 */
public final class PagingDataCollector implements FlowCollector {
    /**
     * 0 calls updateGridView; any other value calls updateListView.
     */
    public final int index;
    /**
     * getBinding is read on every emission, so the binding must still be available while the flow
     * is collected.
     */
    public final ViewBindingHolder fragment;

    public PagingDataCollector(ViewBindingHolder fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (index) {
            case 0:
                PagingData pagingData = (PagingData) obj;
                Object updateGridView = ((FragmentCustomPostComposeListBinding) this.fragment.getBinding()).postView.updateGridView(pagingData, continuation);
                // If the update suspended, its marker is passed through so the coroutine resumes
                // later. Otherwise Unit completes the emission immediately.
                return updateGridView == CoroutineSingletons.COROUTINE_SUSPENDED ? updateGridView : Unit.INSTANCE;
            default:
                Object updateListView = ((FragmentCustomPostComposeListBinding) this.fragment.getBinding()).postView.updateListView((PagingData) obj, continuation);
                return updateListView == CoroutineSingletons.COROUTINE_SUSPENDED ? updateListView : Unit.INSTANCE;
        }
    }
}
