package app.imaging;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Puts the loaded bitmap straight onto the ImageView.
 */
public class BitmapImageTarget extends ViewImageTarget<Bitmap> {

    public BitmapImageTarget(ImageView view) {
        super(view);
    }

    @Override
    public void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
    }

}
