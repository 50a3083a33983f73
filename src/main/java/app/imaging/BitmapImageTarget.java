/*
 * Glide ImageView target for bitmaps: each resource Glide delivers is set directly on the wrapped
 * view with setImageBitmap.
 */
package app.imaging;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class BitmapImageTarget extends ImageViewTarget<Bitmap> {

    public BitmapImageTarget(ImageView view) {
        super(view);
    }

    @Override
    public void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
    }

}
