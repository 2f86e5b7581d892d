/*
 * Immutable camera size in pixels, ordered by area and equal only when both width and height
 * match.
 */
package geometry2;

public class CameraSize implements Comparable {
    public final int width;
    public final int height;

    public CameraSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public int compareTo(Object o) {
        CameraSize another = (CameraSize) o;
        // Positive when this area is larger: 640x480 against 320x240 gives 307200 - 76800 =
        // 230400. Sizes of equal area, such as 400x300 and 300x400, compare as 0 even though they
        // are not equal.
        return width * height - another.width * another.height;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else if (this == obj) {
            return true;
        }

        boolean result;

        if (obj instanceof CameraSize) {
            result = width == ((CameraSize) obj).width && height == ((CameraSize) obj).height;
        } else {
            result = false;
        }

        return result;
    }

    public CameraSize transpose() {
        return new CameraSize(height, width);
    }

    /**
     * For 1x2, width 1 rotates to 65536, and XOR with height 2 gives 65538.
     */
    @Override
    public int hashCode() {
        // width rotated by 16 bits, mixed with height
        return height ^ ((width << (Integer.SIZE / 2))
                | (width >>> (Integer.SIZE / 2)));
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
