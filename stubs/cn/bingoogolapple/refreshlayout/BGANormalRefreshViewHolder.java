/*
 * Stand-in for the refresh layout's plain header: SwipeRefreshLayout draws the pull itself, so it
 * only tells whether loading more is on.
 */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;

public class BGANormalRefreshViewHolder {
    public final boolean loadingMoreEnabled;

    public BGANormalRefreshViewHolder(Context context, boolean loadingMoreEnabled) {
        this.loadingMoreEnabled = loadingMoreEnabled;
    }
}
