/*
 * Binds a fixed list position to a click listener, so the callback receives both that position and
 * the view that was tapped.
 */
package app.click;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final ItemClickCallback callback;
    public final int position;

    public interface ItemClickCallback {
        void _internalCallbackOnClick(int index, View itemView);
    }

    public ItemClickListener(ItemClickCallback list, int position) {
        this.callback = list;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position was captured at construction. If items move after binding, this still
        // reports the old index.
        callback._internalCallbackOnClick(position, view);
    }

}
