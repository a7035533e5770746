/*
 * Forwards each scroll callback of a RecyclerView to a PageChangeListener and adds onPageSelected,
 * which is worked out only when scrolling comes to rest. At that point the SnapHelper's snap view
 * gives the adapter position. oldPosition holds the last reported page, so settling again on the
 * same item reports nothing.
 */
package com.bratetix.commonapp.module.fate;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

/**
 * Turns the scrolling of a snapping RecyclerView into page changes: when a scroll settles on
 * another item than before, onPageSelected gets its position.
 */
public class RecyclerViewPageChangeListenerHelper extends RecyclerView.OnScrollListener {

    private final SnapHelper snapHelper;
    private final PageChangeListener listener;
    /**
     * Starts as NO_POSITION, so the first settle on any item is reported, item 0 included.
     */
    private int oldPosition = RecyclerView.NO_POSITION;

    public RecyclerViewPageChangeListenerHelper(SnapHelper snapHelper, PageChangeListener listener) {
        this.snapHelper = snapHelper;
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The raw state is forwarded for every state, before the idle check.
        listener.onScrollStateChanged(recyclerView, newState);
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View snapView = snapHelper.findSnapView(layoutManager);
        // When there is no snap view, for example in an empty list, the position is NO_POSITION,
        // which is never reported.
        int position = snapView == null ? RecyclerView.NO_POSITION : layoutManager.getPosition(snapView);
        // Example: settling on 2, then on 2 again, then on 3 reports 2 and 3 only.
        if (position != RecyclerView.NO_POSITION && position != oldPosition) {
            oldPosition = position;
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        listener.onScrolled(recyclerView, dx, dy);
    }

    public interface PageChangeListener {
        void onScrollStateChanged(RecyclerView recyclerView, int newState);

        void onScrolled(RecyclerView recyclerView, int dx, int dy);

        void onPageSelected(int position);
    }
}
