/*
 * RecyclerView adapter that shows wallpaper thumbnails in a grid, filters them by name, and opens
 * a wallpaper on tap or offers actions for it on long press. It keeps two lists. The shown list is
 * the caller's own list object, which filter clears and refills. The unfiltered list is a copy
 * taken once, at construction. A resource flag chooses the item layout and decides whether each
 * holder has name and author views.
 */
package app.imaging;

import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.card.MaterialCardView;
import com.ronald.magenta.oreo.iconpack.p2.R;
import com.ronald.magenta.oreo.iconpack.p2.activities.CandyBarWallpaperActivity;
import com.ronald.magenta.oreo.iconpack.p2.utils.CandyBarGlideModule;
import com.ronald.magenta.oreo.iconpack.p2.utils.views.HeaderView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WallpaperGridAdapter extends RecyclerView.Adapter<WallpaperGridAdapter.WallpaperViewHolder> {

    /**
     * Static, so every adapter in the process shares it. A tap sets it to false; in this code it
     * goes back to true only when starting the activity throws.
     */
    public static boolean clickEnabled = true;
    public final Context context;
    public final List<Wallpaper> wallpapers;
    /**
     * filter rebuilds the shown list from this copy, so items added to the shown list after
     * construction are lost on the next filter call.
     */
    public final List<Wallpaper> unfilteredWallpapers;

    /**
     * Read once; when false, name and author stay null in every holder and the alternate layout is
     * used.
     */
    public final boolean showNameAndAuthor;

    public WallpaperGridAdapter(Context context, List<Wallpaper> wallpapers) {
        this.context = context;
        this.wallpapers = wallpapers;
        this.unfilteredWallpapers = new ArrayList<>(wallpapers);
        this.showNameAndAuthor = context.getResources().getBoolean(
                    R.bool.wallpaper_show_name_author);
    }

    @Override
    public void onBindViewHolder(WallpaperViewHolder holder, int position) {
        Wallpaper wallpaper = wallpapers.get(position);
        // Text is set only when the layout has name and author views; otherwise those fields are
        // null.
        if (showNameAndAuthor) {
            holder.name.setText(wallpaper.getName());
            holder.author.setText(wallpaper.getAuthor());
        }
        // When canLoad is false, no load starts and the image view is left as it was.
        if (CandyBarGlideModule.canLoad(context)) {
            // Loads the thumbnail as a bitmap, center-cropped, with a 300 ms cross-fade, and
            // caches only the transformed resource on disk.
            Glide.with(context)
                    .asBitmap()
                    .load(wallpaper.getThumbUrl())
                    .apply(RequestOptions.centerCropTransform())
                    .transition(BitmapTransitionOptions.withCrossFade(300))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .listener(
                        new RequestListener<Bitmap>() {
                            @Override
                            public boolean onResourceReady(
                                    Bitmap resource,
                                    Object model,
                                    Target<Bitmap> target,
                                    DataSource dataSource, boolean isFirstResource) {
                                // Kept for onClick to use as the transition snapshot. It is null
                                // until a load succeeds, and a recycled holder keeps the previous
                                // wallpaper's bitmap until the new load finishes.
                                holder.previewBitmap = resource;
                                // Returning false lets Glide go on to set the bitmap on the target
                                // as usual.
                                return false;
                            }
                            @Override
                            public boolean onLoadFailed(
                                    GlideException e, Object model,
                                    Target<Bitmap> target,
                                    boolean isFirstResource) {
                                // Returning false leaves failure handling to Glide's normal path.
                                return false;
                            }
                        }
                    )
                    .into(holder.image);
        }
    }

    @Override
    public WallpaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // The layout must match showNameAndAuthor, because the holder looks up name and author
        // only when the flag is set.
        if (showNameAndAuthor) {
            v = LayoutInflater.from(context)
                    .inflate(
                            R.layout.fragment_wallpapers_item_grid,
                            parent,
                            false);
        } else {
            v = LayoutInflater.from(context)
                    .inflate(
                            R.layout.fragment_wallpapers_item_grid_alt,
                            parent, false);
        }
        return new WallpaperViewHolder(v);
    }

    public void filter(String query) {
        // Both the query and each name are lower-cased with the default locale, so matching is a
        // case-insensitive substring test: " Sun " becomes "sun" and matches "Sunset".
        query = query.toLowerCase(Locale.getDefault()).trim();
        wallpapers.clear();
        // An empty or whitespace-only query restores the full unfiltered list.
        if (query.length() == 0) {
            wallpapers.addAll(unfilteredWallpapers);
        } else {
            for (int i = 0; i < unfilteredWallpapers.size(); i++) {
                Wallpaper model = unfilteredWallpapers.get(i);
                if (model.getName().toLowerCase(Locale.getDefault()).contains(query)) {
                    wallpapers.add(model);
                }
            }
        }
        // A full refresh is used because the list was rebuilt as a whole.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }

    /**
     * One grid cell, listening for taps and long presses on its card rather than on the whole item
     * view.
     */
    public class WallpaperViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {

        public final HeaderView image;
        public TextView name;
        public TextView author;

        public Bitmap previewBitmap;

        public WallpaperViewHolder(View itemView) {
            super(itemView);
            // The image ratio is parsed from a string resource into a Point (x by y) each time a
            // holder is created.
            Point previewStyle = PreviewSizes.parse(
                    context
                    .getResources()
                    .getString(R.string.wallpaper_grid_preview_style));
            this.image = itemView.findViewById(R.id.image);
            image.setRatio(previewStyle.x, previewStyle.y);
            MaterialCardView card = itemView.findViewById(R.id.card);
            // The flat style removes both current and maximum elevation; a disabled shadow
            // preference removes only the current elevation.
            if (AppConfig.get().getCardStyle() == AppConfig.CardStyle.FLAT) {
                card.setCardElevation(0f);
                card.setMaxCardElevation(0f);
            }
            if (!Preferences.get(context).isCardShadowEnabled()) {
                card.setCardElevation(0f);
            }
            // State list animators exist only from Lollipop on, so older versions skip this.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                card.setStateListAnimator(AnimatorInflater.loadStateListAnimator(
                        context,
                        R.animator.card_lift));
            }
            if (showNameAndAuthor) {
                this.name = itemView.findViewById(R.id.name);
                this.author = itemView.findViewById(R.id.author);
            }
            card.setOnClickListener(this);
            card.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The position is not range-checked here; a stale holder's NO_POSITION (-1) makes
            // wallpapers.get throw inside the try, and the catch re-enables clicks.
            int position = getBindingAdapterPosition();
            if (id == R.id.card && clickEnabled) {
                // Cleared before the activity starts, so a second quick tap is ignored.
                clickEnabled = false;
                try {
                    Intent intent = new Intent(
                            context,
                            CandyBarWallpaperActivity.class);
                    intent.putExtra(
                            "url",
                            wallpapers.get(position).getUrl());
                    // context must be an AppCompatActivity. A cast failure, or any other exception
                    // here, is swallowed and only re-enables clicks.
                    TransitionStarter.with((AppCompatActivity) context)
                            .sharedElement(this.image, "image")
                            .snapshot(previewBitmap)
                            .start(intent);
                } catch (Exception ignored) {
                    clickEnabled = true;
                }
            }
        }

        @Override
        public boolean onLongClick(View v) {
            int id = v.getId();
            final int position = getBindingAdapterPosition();
            // Unlike onClick, this checks the position, so a holder with no valid position returns
            // false and does not consume the long press.
            if (id == R.id.card && position >= 0 && position < wallpapers.size()) {
                // The popup anchors to the name view when the layout has one, and to the card
                // otherwise.
                WallpaperPopup.builder(context)
                        .anchor(name != null ? name : v)
                        .items(PopupItem.getWallpaperItems(context))
                        .onItemClick((menu, which) -> {
                            PopupItem item = menu.getItems().get(which);
                                // The crop choice returns before dismiss, so the menu stays open
                                // with the updated item; every other choice dismisses it.
                                if (item.getType() == PopupItem.Type.WALLPAPER_CROP) {
                                Preferences.get(context)
                                        .setWallpaperCrop(!item.isChecked());
                                // The checked state is read back from preferences, so the item
                                // mirrors the stored preference rather than the local toggle.
                                item.setChecked(Preferences.get(
                                                context)
                                        .isWallpaperCrop());
                                menu.updateItem(which, item);
                                return;
                            } else if (item.getType() == PopupItem.Type.DOWNLOAD) {
                                // Uses the position captured when the long press happened.
                                WallpaperDownloader.prepare(context)
                                        .wallpaper(wallpapers
                                                .get(position))
                                        .start();
                            } else {
                                // For any other item, the type selects lockscreen, home screen or
                                // both; an unmatched type starts the task without this code
                                // setting a target.
                                WallpaperApplyTask applyTask = new WallpaperApplyTask(
                                        context,
                                        wallpapers
                                                .get(position));
                                if (item.getType() == PopupItem.Type.LOCKSCREEN) {
                                    applyTask.to(WallpaperApplyTask.Target.LOCKSCREEN);
                                } else if (item.getType() == PopupItem.Type.HOMESCREEN) {
                                    applyTask.to(WallpaperApplyTask.Target.HOMESCREEN);
                                } else if (item.getType() == PopupItem.Type.HOMESCREEN_LOCKSCREEN) {
                                    applyTask.to(WallpaperApplyTask.Target.HOMESCREEN_LOCKSCREEN);
                                }
                                applyTask.start();
                            }
                            menu.dismiss();
                        })
                        .build()
                        .show();
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
            return false;
        }
    }

}
