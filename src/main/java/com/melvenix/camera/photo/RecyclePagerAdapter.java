package com.melvenix.camera.photo;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.LinkedList;
import java.util.Queue;

/**
 * PagerAdapter that reuses page views through holders. Views leaving the pager go to scrapPool,
 * and instantiateItem takes from it before creating new ones.
 */
public abstract class RecyclePagerAdapter<VH extends RecyclePagerAdapter.ViewHolder> extends PagerAdapter {
    /**
     * FIFO queue with no size limit. It holds every holder destroyed and not yet reused.
     */
    public final Queue<VH> scrapPool = new LinkedList<>();
    /**
     * instantiateItem stores entries under positions wrapped into 0..getCount()-1.
     */
    public final SparseArray<VH> activeItems = new SparseArray<>();

    /**
     * Binds the holder to the data at <code>position</code>.
     *
     * @param holder   The holder whose view is being shown.
     * @param position The page position, already wrapped into the data set range.
     */
    public abstract void bindViewHolder(@NonNull VH holder, int position);

    public abstract VH createViewHolder(@NonNull ViewGroup parent);

    /**
     * Returns the LayoutParams used when adding a page view to the container.
     * Returns null by default.
     */

    public ViewGroup.LayoutParams getItemLayoutParams() {
        return null;
    }

    /**
     * Called after a holder's view has been removed from the container and the holder
     * has been put back into the pool for reuse.
     */
    @SuppressWarnings("unused")
    public void onViewHolderRecycled(@NonNull VH holder) {
        // Do nothing by default.
    }

    /**
     * Returns the {@link ViewHolder} currently bound at <code>position</code>.
     *
     * @param position The position of the {@link ViewHolder} being queried
     * @return ViewHolder at <code>position</code>, or null if none
     */
    public VH getViewHolder(int position) {
        return activeItems.get(position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void destroyItem(ViewGroup parent, int position, Object object) {
        VH holder = (VH) object;
        // Order matters: the holder leaves the active map and is detached before it is pooled.
        // onViewHolderRecycled therefore sees a detached holder that is already in the pool.
        activeItems.remove(position);
        parent.removeView(holder.itemView);
        scrapPool.offer(holder);
        onViewHolderRecycled(holder);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and re-create every page, sending all
        // of them through the pool.
        return POSITION_NONE;
    }

    /**
     * Takes a holder from the pool, or creates one if the pool is empty, adds its view
     * to the container and binds it to the position wrapped into the data set range.
     *
     * @param parent   The containing View in which page views will be placed.
     * @param position The page position to be instantiated.
     * @return The holder representing the new page.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Object instantiateItem(ViewGroup parent, int position) {
        //可以实现无限循环
        position = position % getCount();
        // The second modulo brings negative positions into range. With count 5, -7 % 5 gives -2,
        // and (-2 + 5) % 5 gives 3. This requires getCount() > 0, because a count of zero throws
        // ArithmeticException.
        position = (position + getCount()) % getCount();

        // A pooled holder is reused when one is available; a new one is created only when the pool
        // is empty.
        VH holder = scrapPool.poll();
        if (null == holder) {
            holder = createViewHolder(parent);
        }

        activeItems.put(position, holder);
        parent.addView(holder.itemView, getItemLayoutParams());
        // The view is bound after it is added to the container, using the wrapped position.
        bindViewHolder(holder, position);
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean isViewFromObject(View view, Object object) {
        // A page is matched to its view by the holder's itemView identity.
        return (((VH) object).itemView == view);
    }

    /**
     * Holds a page view so that it can be reused.
     */

    public static class ViewHolder {
        public final View itemView;
        public int position;

        public ViewHolder(@NonNull View itemView) {
            this.itemView = itemView;
        }
    }
}
