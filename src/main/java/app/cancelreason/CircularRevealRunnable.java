/*
 * Starts a circular reveal on a frame layout that grows from the middle of its bottom edge until
 * it reaches the top corners.
 */
package app.cancelreason;

import android.view.ViewAnimationUtils;
import android.widget.FrameLayout;

public final class CircularRevealRunnable implements Runnable {

    public final FrameLayout layout;

    public CircularRevealRunnable(FrameLayout frameLayout) {
        this.layout = frameLayout;
    }

    @Override
    public final void run() {
        FrameLayout frameLayout = this.layout;
        // The width variable holds half the width, which is the centre's x, while height is the
        // full height. For a 400x300 layout the centre is (200, 300) and the radius is hypot(200,
        // 300) ≈ 361.
        int width = frameLayout.getWidth() / 2;
        int height = frameLayout.getHeight();
        ViewAnimationUtils.createCircularReveal(frameLayout, width, height, 0.0f, (float) Math.hypot((double) width, (double) height)).start();
    }
}
