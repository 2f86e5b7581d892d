package extras;

import androidx.lifecycle.ViewModel;

/**
 * View model of the order extras screens (photo, signature, compliance PIN). The hosting
 * activities only create it; the work is done by the fragments' own view models.
 */
public class OrderExtrasViewModel extends ViewModel {
}
