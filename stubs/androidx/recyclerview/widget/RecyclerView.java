// Stand-in for AndroidX's RecyclerView, under the name the app calls: a scrolling list that makes and binds
// a holder for every item (no recycling), in rows of the grid's span count.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {
    private final LinearLayout rows;
    private LayoutManager layout;
    private Adapter<?> adapter;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        rebuild();
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.a.views.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.a.views.add(this);
        }
        rebuild();
    }

    void rebuild() {
        rows.removeAllViews();
        if (adapter == null) {
            return;
        }
        // With no GridLayoutManager, or with no layout manager at all, items stack one per row;
        // AndroidX's RecyclerView lays out nothing without a layout manager.
        GridLayoutManager grid = layout instanceof GridLayoutManager ? (GridLayoutManager) layout : null;
        int span = grid != null ? grid.spanCount : 1;
        LinearLayout row = null;
        int used = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Clamps the span size to 1..span count, where AndroidX's GridLayoutManager throws
            // IllegalArgumentException for an item wider than the grid.
            int size = grid != null ? Math.max(1, Math.min(span, grid.M.getSpanSize(i))) : 1;
            if (row == null || used + size > span) {
                row = new LinearLayout(getContext());
                row.setWeightSum(span);
                rows.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                used = 0;
            }
            View item = item(adapter, i);
            ViewGroup.LayoutParams p = item.getLayoutParams();
            LinearLayout.LayoutParams lp = p instanceof MarginLayoutParams
                    ? new LinearLayout.LayoutParams((MarginLayoutParams) p) : new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
            lp.width = 0;
            lp.weight = size;
            row.addView(item, lp);
            used += size;
        }
    }

    private <VH extends ViewHolder> View item(Adapter<VH> adapter, int position) {
        VH holder = adapter.onCreateViewHolder(rows, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable a = new AdapterDataObservable();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }
    }

    public static class AdapterDataObservable {
        final List<RecyclerView> views = new ArrayList<>();

        // notifyDataSetChanged: the attached lists make and bind all their items anew.
        public void b() {
            for (RecyclerView view : new ArrayList<>(views)) {
                // Rebuilds at once; AndroidX only requests a layout and rebinds on that later
                // pass.
                view.rebuild();
            }
        }
    }
}
