package logs;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel of the log screen. The screen reads the log folder itself, so this holds no state.
 */
public class LogViewModel extends ViewModel {
}
