package com.ronald.magenta.oreo.iconpack.p2.activities;

import android.graphics.Bitmap;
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
        image.setTransitionName("image");
        setContentView(image);
        Bitmap snapshot = getIntent().getParcelableExtra(TransitionStarter.EXTRA_SNAPSHOT);
        if (snapshot != null) {
            image.setImageBitmap(snapshot);
        }
        Glide.with(this)
                .asBitmap()
                .load(getIntent().getStringExtra("url"))
                .into(new BitmapImageTarget(image));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WallpaperGridAdapter.clickEnabled = true;
    }
}
