package com.quavanor.huizhaoquan.ui.adapter;

import com.xwray.groupie.Item;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Group;
import com.xwray.groupie.GroupDataObserver;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

// Shows the carousel as a single item only while the wrapped adapter has items
public class EmptyStateSection implements Group {

    /**
     * This flag always matches whether the wrapped adapter has items, and getItemCount() and getItem(int) read it.
     */
    private boolean empty = true;
    private RecyclerView.Adapter adapter;
    /**
     * Set through registerGroupDataObserver(notifier). The observer uses it, so it must be set before the wrapped adapter
     * changes.
     */
    private GroupDataObserver notifier;
    private CarouselBinder binder;

    /**
     * Only inserts and removes update the flag. Other change notifications leave it as it is.
     */
    private RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            boolean empty = adapter.getItemCount() == 0;
            // Notifies only on the empty-to-non-empty switch. Later inserts into a filled adapter
            // cause no extra notification.
            if (EmptyStateSection.this.empty && !empty) {
                EmptyStateSection.this.empty = empty;
                notifier.onItemInserted(binder, 0);
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            boolean empty = adapter.getItemCount() == 0;
            // Removes the carousel only once the last item is gone.
            if (empty && !EmptyStateSection.this.empty) {
                EmptyStateSection.this.empty = empty;
                notifier.onItemRemoved(binder, 0);
            }
        }
    };

    public EmptyStateSection(GroupAdapter adapter) {
        this.adapter = adapter;
        binder = new CarouselBinder(adapter);
        // The starting state comes from the current count, so an adapter that already has items
        // shows the carousel at once.
        empty = adapter.getItemCount() == 0;
        adapter.registerAdapterDataObserver(observer);
    }

    @NonNull
    @Override
    public Item getItem(int position) {
        // The only valid index is 0, and only when getItemCount() returns 1.
        if (position != 0 || empty) throw new IndexOutOfBoundsException();
        return binder;
    }

    @Override
    public int getItemCount() {
        return empty ? 0 : 1;
    }

    @Override
    public void registerGroupDataObserver(@NonNull GroupDataObserver notifier) {
        this.notifier = notifier;
    }

    @Override
    public int getPosition(@NonNull Item item) {
        return item == binder && !empty ? 0 : -1;
    }

    @Override
    public void unregisterGroupDataObserver(@NonNull GroupDataObserver notifier) {
        this.notifier = null;
    }

}
