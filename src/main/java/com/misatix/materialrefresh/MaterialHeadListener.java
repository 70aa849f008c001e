/*
 * Callbacks a header implements to follow a MaterialRefreshLayout pull: begin, pull with progress,
 * release with the top overscroll distance, refreshing and completion.
 */
package com.misatix.materialrefresh;

public interface MaterialHeadListener {

    void onBegin(MaterialRefreshLayout materialRefreshLayout);

    void onPull(MaterialRefreshLayout materialRefreshLayout, float progress);

    void onRelease(MaterialRefreshLayout materialRefreshLayout, float overScrollTopDistance);

    void onRefreshing(MaterialRefreshLayout materialRefreshLayout);

    void onComlete(MaterialRefreshLayout materialRefreshLayout);

}
