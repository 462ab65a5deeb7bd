/*
 * Configures ItemTouchHelper for a RecyclerView. Vertical dragging and horizontal swiping each
 * stay off until setDraggable or setSwipable turns them on, and finished moves and swipes are
 * passed to the Callback as adapter positions. While an item is swiped it fades with distance, and
 * a colored strip with an icon is drawn under it: an edit icon for a rightward swipe and a delete
 * icon for a leftward one.
 */
package de.ixtero.umweltinfo.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import de.ixtero.umweltinfo.R;

public class AdvancedItemTouchHelper extends ItemTouchHelper.Callback {

    /**
     * onViewMoved fires for each step in which a dragged item passes another item, not once per
     * drag.
     */
    public interface Callback {
        void onViewMoved(int oldPosition, int newPosition);
        void onViewSwiped(int position, int direction);
    }

    private Context mContext;
    private Callback mCallback;
    private boolean mDraggable = false;
    private boolean mSwipable = false;
    /**
     * Used only while mSwipable is true; setSwipeFlags can narrow it to one direction.
     */
    private int mSwipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;

    @Override
    public boolean isLongPressDragEnabled() {
        // With long-press dragging off, a drag starts only when ItemTouchHelper.startDrag is
        // called.
        return false;
    }

    public AdvancedItemTouchHelper(Context context, Callback callback) {
        mContext = context;
        mCallback = callback;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Read on each gesture, so a change made through a setter takes effect on the next touch.
        return makeMovementFlags(mDraggable
                        ? ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        : 0,
                mSwipable ? mSwipeFlags : 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper the item moved, so reordering the data is left to
        // onViewMoved.
        mCallback.onViewMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mCallback.onViewSwiped(viewHolder.getAdapterPosition(), direction);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if(actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Opacity falls linearly with distance: on a 400 px item, a dX of 100 gives alpha
            // 0.75, and a full swipe gives 0.
            final float alpha = 1.0f - Math.abs(dX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            // super is not called for swipes, so the translation is applied here.
            viewHolder.itemView.setTranslationX(dX);

            Paint p = new Paint();
            View itemView = viewHolder.itemView;
            float height = itemView.getBottom() - itemView.getTop();
            // The icon is a square one third of the row height, inset by that third: a 90 px row
            // gets a 30 px icon placed 30 px from the side edge and from the top and bottom.
            float width = height / 3;

            if(dX > 0) {
                int color = ContextCompat.getColor(mContext, R.color.dismissbackgroud_edit);
                p.setColor(color);
                // The strip grows from the left edge by dX and stops at the right edge once dX
                // exceeds the width.
                RectF background = new RectF(itemView.getLeft(), itemView.getTop(), dX <= viewHolder.itemView.getWidth()?itemView.getLeft() + dX :itemView.getRight(), itemView.getBottom());
                c.drawRect(background,p);

                Bitmap edit = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_mode_edit_white_36dp);
                RectF icon_dest = new RectF(itemView.getLeft() + width ,itemView.getTop() + width,itemView.getLeft()+ 2 * width,itemView.getBottom() - width);
                c.drawBitmap(edit,null,icon_dest,p);
            } else {
                // dX is negative or 0 here; a dX of 0 also lands in this branch and draws the
                // delete icon over an empty strip.
                float background_right;
                int color = ContextCompat.getColor(mContext, R.color.dismissbackgroud_delete);
                p.setColor(color);

                // The strip spans from right + dX to the right edge, or covers the whole item once
                // the swipe passes its width.
                if(-1 * dX <= viewHolder.itemView.getWidth()) {
                    background_right = itemView.getRight() + dX;
                } else {
                    background_right = itemView.getLeft();
                }
                RectF background = new RectF(background_right, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                c.drawRect(background,p);

                Bitmap delete = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_delete_white_36dp);
                RectF icon_dest = new RectF(itemView.getRight() - 2* width ,itemView.getTop() + width, itemView.getRight() - width,itemView.getBottom() - width);
                c.drawBitmap(delete,null,icon_dest,p);
            }
        } else {
            // Drags and the idle state use the default drawing.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    public boolean isDraggable() {
        return mDraggable;
    }

    public void setDraggable(boolean draggable) {
        mDraggable = draggable;
    }

    public boolean isSwipable() {
        return mSwipable;
    }

    public void setSwipable(boolean swipable) {
        mSwipable = swipable;
    }

    public void setSwipeFlags(int flags) {
        mSwipeFlags = flags;
    }
}
