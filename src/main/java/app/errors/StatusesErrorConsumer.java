package app.errors;

import com.braratro.ondemandonduty.R;

import app.ui.observers.LoginViewModel;

import io.reactivex.functions.Consumer;

/**
 * The statuses request of a login failed: the error is handled like any request error and the
 * login screen shows the login error.
 */
public class StatusesErrorConsumer implements Consumer<Throwable> {

  public final LoginViewModel viewModel;

  public StatusesErrorConsumer(LoginViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(Throwable error) {
    viewModel.handleError(error);
    viewModel.progressState.setValue(false);
    viewModel.showError(R.string.error_getting_login, null);
  }
}
