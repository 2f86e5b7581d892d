package offline;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.driver.PreferenceStore;
import app.order.OfflineItemRepository;

import com.braratro.ondemandonduty.db.entity.offline.OfflineItem;

import java.util.List;

/**
 * Lists the queued offline requests and tells whether their upload is still running.
 */
public class OfflineViewModel extends ViewModel {
    public final OfflineItemRepository offlineItemRepository;
    public final PreferenceStore prefs;
    public final MutableLiveData<List<OfflineItem>> status = new MutableLiveData<>();
    public final MutableLiveData<Boolean> uiUpdates = new MutableLiveData<>();

    public OfflineViewModel(OfflineItemRepository offlineItemRepository, PreferenceStore prefs) {
        this.offlineItemRepository = offlineItemRepository;
        this.prefs = prefs;
    }

    public void loadData() {
        status.setValue(offlineItemRepository.getOfflineItems());
    }

    /**
     * true while OfflineManager is still replaying the queue, false when a new upload may start.
     */
    public void checkUploadState() {
        uiUpdates.setValue(prefs.getOfflineUploadState());
    }
}
