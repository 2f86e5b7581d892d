package scanner;

import android.app.Activity;

/** The scan screen that returns its result to the activity that started it. */
public class CaptureSession {
    public final Activity activity;
    /** Whether the result also carries the path of a saved image of the frame. */
    public boolean returnImagePath;

    public CaptureSession(Activity activity) {
        this.activity = activity;
    }

    public void closeAndFinish() {
        activity.finish();
    }

    /** Receives the decoded results of one session. */
    public static final class ResultCallback {
        public final CaptureSession session;

        public ResultCallback(CaptureSession session) {
            this.session = session;
        }
    }
}
