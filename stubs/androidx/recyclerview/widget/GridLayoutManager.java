// Stand-in for AndroidX's GridLayoutManager, under the name the app calls.
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Unlike AndroidX, this lays out nothing: the RecyclerView stub reads both fields.
 */
public class GridLayoutManager extends RecyclerView.LayoutManager {
    final int spanCount;
    public SpanSizeLookup M = new SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }
    };

    public GridLayoutManager(Context context, int spanCount) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        this.spanCount = spanCount;
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
