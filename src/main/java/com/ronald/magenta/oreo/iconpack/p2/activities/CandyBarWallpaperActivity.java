package com.ronald.magenta.oreo.iconpack.p2.activities;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.imaging.BitmapImageTarget;
import app.imaging.TransitionStarter;
import app.imaging.WallpaperGridAdapter;

import com.bumptech.glide.Glide;

/**
 * Shows one wallpaper whole: the card's snapshot at first, then the full image.
 */
public class CandyBarWallpaperActivity extends AppCompatActivity {
    public ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Pairs this view with a shared element of the same name in the activity transition.
        image.setTransitionName("image");
        setContentView(image);
        // May be null, in which case no placeholder is set.
        Bitmap snapshot = TransitionStarter.takeSnapshot();
        // The target clears the view when the load starts, so the snapshot goes in as the placeholder.
        Glide.with(this)
                .asBitmap()
                .load(getIntent().getStringExtra("url"))
                .placeholder(snapshot == null ? null : new BitmapDrawable(getResources(), snapshot))
                .into(new BitmapImageTarget(image));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is static, so this resets it for every adapter, however this screen was closed.
        WallpaperGridAdapter.clickEnabled = true;
    }
}
