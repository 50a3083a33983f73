/*
 * Shows a list of PopupItems in a modal ListPopupWindow anchored to a view. The Builder gathers
 * the context, anchor, items and click handler. The constructor wraps the items in an adapter that
 * draws each row as a checked list item, sizes the window to its widest row, and forwards clicks
 * with the row position. The item list is the caller's own list, so updateItem replaces an entry
 * in place and redraws.
 */
package app.imaging;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ListPopupWindow;

import java.util.List;

/**
 * A popup menu of PopupItems anchored to a view; checkable items show a check mark.
 */
public final class WallpaperPopup {

    public interface OnItemClick {
        void onClick(WallpaperPopup menu, int which);
    }

    public final ListPopupWindow window;
    public final List<PopupItem> items;
    public final ArrayAdapter<PopupItem> adapter;

    public WallpaperPopup(Builder builder) {
        this.items = builder.items;
        this.adapter = new ArrayAdapter<PopupItem>(builder.context,
                android.R.layout.simple_list_item_checked, this.items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Passing null instead of convertView inflates a fresh row each time, so a reused
                // row never keeps a check mark removed for a non-checkable item.
                CheckedTextView view = (CheckedTextView) super.getView(position, null, parent);
                PopupItem item = getItem(position);
                // The base adapter would show toString(), so the title is set here.
                view.setText(item.title);
                if (!item.checkable) {
                    // Non-checkable rows show text only; their checked state is still set below
                    // but has nothing to draw.
                    view.setCheckMarkDrawable(null);
                }
                view.setChecked(item.isChecked());
                return view;
            }
        };
        this.window = new ListPopupWindow(builder.context);
        this.window.setAnchorView(builder.anchor);
        this.window.setAdapter(this.adapter);
        // Measured once, here; items changed later through updateItem don't resize the window.
        this.window.setContentWidth(widestItem(builder.context));
        this.window.setModal(true);
        // The click reports the list position, the same index that getItems and updateItem use.
        this.window.setOnItemClickListener((parent, view, position, id) -> builder.onItemClick.onClick(this, position));
    }

    /**
     * The width of the widest item, so that every title and check mark shows whole.
     */
    private int widestItem(Context context) {
        // A throwaway parent lets getView inflate rows with layout params without attaching them
        // anywhere.
        ViewGroup parent = new FrameLayout(context);
        int width = 0;
        for (int i = 0; i < this.adapter.getCount(); i++) {
            View view = this.adapter.getView(i, null, parent);
            // UNSPECIFIED lets each row take its natural width. The largest of these becomes the
            // content width, or zero for an empty list.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            width = Math.max(width, view.getMeasuredWidth());
        }
        return width;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public List<PopupItem> getItems() {
        return this.items;
    }

    /**
     * which must be a valid index into the list, or set throws; notifyDataSetChanged then redraws
     * the rows.
     */
    public void updateItem(int which, PopupItem item) {
        this.items.set(which, item);
        this.adapter.notifyDataSetChanged();
    }

    public void show() {
        this.window.show();
    }

    public void dismiss() {
        this.window.dismiss();
    }

    public static final class Builder {
        public final Context context;
        public View anchor;
        public List<PopupItem> items;
        public OnItemClick onItemClick;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchor(View anchor) {
            this.anchor = anchor;
            return this;
        }

        public Builder items(List<PopupItem> items) {
            this.items = items;
            return this;
        }

        public Builder onItemClick(OnItemClick onItemClick) {
            this.onItemClick = onItemClick;
            return this;
        }

        /**
         * No field is checked here; if onItemClick is missing, the failure comes only when a row
         * is clicked, as a NullPointerException.
         */
        public WallpaperPopup build() {
            return new WallpaperPopup(this);
        }
    }
}
