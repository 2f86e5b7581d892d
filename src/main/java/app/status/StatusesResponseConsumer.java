package app.status;

import app.ui.observers.LoginViewModel;

import io.reactivex.functions.Consumer;

/**
 * The last step of a login: the statuses arrived, so the driver counts as logged in and the
 * login screen is told to open the order list.
 */
public class StatusesResponseConsumer implements Consumer<Object> {

  public final LoginViewModel viewModel;

  public StatusesResponseConsumer(LoginViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(Object response) {
    viewModel.appConfig.setDriverLogged(true);
    viewModel.progressState.setValue(false);
    viewModel.loadingState.setValue(true);
  }
}
