// Stand-in for the Android support library's GridLayoutManager: rows of spanCount columns that
// scroll vertically, the only form the app asks for.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;

    /**
     * orientation and reverseLayout are ignored here, while the library honours both.
     */
    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context);
        this.spanCount = spanCount;
    }

    @Override
    int columns() {
        return spanCount;
    }
}
