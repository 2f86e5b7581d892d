package app.status;

import com.braratro.ondemandonduty.db.dao.CheckStatusListDao;
import com.braratro.ondemandonduty.db.entity.checkstatus.CheckStatusAction;
import com.braratro.ondemandonduty.db.entity.checkstatus.CheckStatusList;

import app.ui.observers.LoginViewModel;

import app.ui.observers.CallbackAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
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
      // each status's actions (codes) are kept apart, read back by status id (checkStatusActionDao)
      List<CheckStatusAction> actions = new ArrayList<>();
      for (CheckStatusList status : statuses) {
        for (String action : status.getActions()) actions.add(new CheckStatusAction(action, status.getCheckStatusId()));
      }
      viewModel.dataRepository.checkStatusActionDao.deleteAll();
      viewModel.dataRepository.checkStatusActionDao.saveAll(actions);
    }
    // then the check-status reasons (cancel, delivery attempt) of the driver's clients, which
    // CallbackAdapter stores for the other-status choices
    HashMap<String, String> map = new HashMap<>();
    map.put("imsi", viewModel.appConfig.getDriverImsi());
    map.put("action", "getCancelReasons");
    viewModel.disposables.add(viewModel.apiClient.firstService.getCancelReasons(viewModel.appConfig.getConfig().getProxyUrl(), map)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CallbackAdapter(viewModel), viewModel::handleError));
    viewModel.dataRepository.updateOnlineState(true);
    viewModel.progressState.setValue(false);
    viewModel.loadingState.setValue(true);
  }
}
