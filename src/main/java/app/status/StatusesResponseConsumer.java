package app.status;

import com.braratro.ondemandonduty.db.dao.CheckStatusListDao;
import com.braratro.ondemandonduty.db.entity.checkstatus.CheckStatusList;

import app.ui.observers.LoginViewModel;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * The last step of a login: the statuses arrived and replace the stored ones, so the driver counts
 * as logged in and the login screen is told to open the order list.
 */
public class StatusesResponseConsumer implements Consumer<List<CheckStatusList>> {

  public final LoginViewModel viewModel;

  public StatusesResponseConsumer(LoginViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(List<CheckStatusList> statuses) {
    // An empty answer (nothing changed since last_update) keeps the stored statuses.
    if (statuses != null && !statuses.isEmpty()) {
      CheckStatusListDao dao = viewModel.dataRepository.checkStatusListDao;
      dao.deleteAll();
      dao.saveAll(statuses);
    }
    viewModel.dataRepository.updateOnlineState(true);
    viewModel.progressState.setValue(false);
    viewModel.loadingState.setValue(true);
  }
}
