package logs;

/**
 * The log screen as its list rows see it: a tapped log file is offered for sharing.
 */
public interface LogActivityCallback {

    void showShareDialog(String filePath, String fileName);
}
