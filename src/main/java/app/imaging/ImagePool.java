/*
 * Pools camera Images, and returning one to the pool closes it.
 */
package app.imaging;

import android.media.Image;

public class ImagePool extends ObjectPool<Image>{

    public ImagePool(int capacity){
        super(capacity, Image.class);
    }

    /**
     * The force flag is not consulted, so every released image is closed.
     */
    @Override
    public void release(Object image, boolean force) {
        Image img = (Image)image;
        try {
            img.close();
        } catch (Exception e){
            // Close failures are ignored
        }
    }
}
