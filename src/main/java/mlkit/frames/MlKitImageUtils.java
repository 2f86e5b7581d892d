package mlkit.frames;

import logging.PackageCheckClickListener;

public class MlKitImageUtils {

    public static MlKitImageUtils instance;

    static {
        // The logger is built and dropped; only instance is kept.
        new PackageCheckClickListener("MLKitImageUtils", "");
        instance = new MlKitImageUtils();
    }

}
