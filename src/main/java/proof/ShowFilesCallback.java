package proof;

/**
 * Host of the proof file list: the screen that created the file adapter.
 */
public interface ShowFilesCallback {
}
