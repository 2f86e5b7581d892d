package scanner;

/** One camera preview frame: the raw image, its format and its rotation in degrees. */
public final class SourceData {
    public final Image image;
    public final int imageFormat;
    public final int rotation;

    public SourceData(Image image, int imageFormat, int rotation) {
        this.image = image;
        this.imageFormat = imageFormat;
        this.rotation = rotation;
    }

    public static final class Image {
        public final byte[] data;
        public final int width;
        public final int height;

        public Image(byte[] data, int width, int height) {
            this.data = data;
            this.width = width;
            this.height = height;
        }
    }
}
