package preferences;

import androidx.fragment.app.Fragment;

/**
 * Settings page of the camera scanner, shown by SettingsActivity. The scanner has no setting to
 * change yet: it always uses the back camera at the preview size closest to 1280x720.
 */
public class SettingsFragment extends Fragment {
}
