/*
 * Holds a single shared instance, created in the static initializer along with a logger that is
 * not kept.
 */
package mlkit.frames;

import com.google.android.gms.common.internal.GmsLogger;

public class MlKitImageUtils {

    public static MlKitImageUtils instance;

    static {
        new GmsLogger("MLKitImageUtils", "");
        instance = new MlKitImageUtils();
    }

}
