/*
 * Width-to-height ratio reduced to lowest terms, with one shared instance per reduced ratio kept
 * in a static cache keyed by its w:h text. Instances come from of, ofSize or parse. Ordering,
 * equality and the hash all use the float value of width divided by height.
 */
package geometry2;

import java.util.HashMap;

public class AspectRatio implements Comparable {
    public final int width;

    public static final HashMap<String, AspectRatio> cache = new HashMap<String, AspectRatio>(16);

    public final int height;

    public AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AspectRatio of(int width, int height) {

        // Reduce by the greatest common divisor (Euclid's algorithm)
        int remainder;
        // Example: of(1920, 1080) runs 1920%1080=840, 1080%840=240, 840%240=120 and 240%120=0, so
        // gcd is 120 and the result is 16:9.
        int gcd = width;
        int y = height;
        while (y != 0) {
            remainder = gcd % y;
            gcd = y;
            y = remainder;
        }
        // The gcd > 0 check leaves 0:0 as it is, since its gcd is zero.
        if (gcd > 0) width = width / gcd;
        if (gcd > 0) height = height / gcd;

        String key = width + ":" + height;
        AspectRatio ratio = cache.get(key);
        if (ratio == null) {
            ratio = new AspectRatio(width, height);
            cache.put(key, ratio);
        }
        return ratio;
    }

    public static AspectRatio ofSize(CameraSize size) {
        return AspectRatio.of(size.width, size.height);
    }

    public float getRatio() {
        // A zero height gives Infinity here; of(5, 0) reduces to 1:0, whose ratio is Infinity.
        return ((float) width) / height;
    }

    /**
     * Splits on the colon; anything other than exactly two parts, or a part that is not an
     * integer, throws NumberFormatException.
     */
    public static AspectRatio parse(String str) {
        final String[] component = str.split(":");
        if (component.length != 2) {
            throw new NumberFormatException("Illegal AspectRatio string. Must be x:y");
        }
        return AspectRatio.of(Integer.parseInt(component[0]), Integer.parseInt(component[1]));
    }


    @Override
    public String toString() {
        return width + ":" + height;
    }


    @Override
    public int compareTo(Object o) {
        AspectRatio another = (AspectRatio) o;
        return Float.compare(getRatio(), another.getRatio());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else if (this == obj) {
            return true;
        }

        boolean result;

        if (obj instanceof AspectRatio) {
            // Compares float ratios, so new AspectRatio(8, 6) equals of(4, 3) even though its
            // fields differ.
            result = getRatio() == ((AspectRatio) obj).getRatio();
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(getRatio());
    }
}
