/*
 * Receives the parent, the tapped view and the item's position.
 */
package ui.widget.adapter.listener;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemViewClickListener {
    void onItemViewClick(ViewGroup parent, View view, int position);
}
