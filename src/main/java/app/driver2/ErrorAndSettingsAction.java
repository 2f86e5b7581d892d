/*
 * Two separate callbacks share one target. As an Rx error consumer the target must be an
 * OrderActionViewModel; as a confirm callback it must be an AuthActivity. Calling the other method
 * for a given target fails its cast.
 */
package app.driver2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.ui.auth.AuthActivity;

import app.ui.OrderActionViewModel;
import app.callbacks.ActionCallback;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class ErrorAndSettingsAction implements Consumer, ActionCallback {

    public final Object target;

    public ErrorAndSettingsAction(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object object) {
        OrderActionViewModel viewModel = (OrderActionViewModel) this.target;
        Throwable throwable = (Throwable) object;
        Timber.i("Exception " + throwable, new Object[0]);
        // On a fetch error the order list is marked as not updating. Then an error built from the
        // fetch-failure string and the throwable's message is posted to the error LiveData.
        viewModel.orderView.setUpdateOrderList(false);
        viewModel.error.setValue(viewModel.createErrorData(R.string.error_fetching_order_list, throwable.getMessage()));
    }

    // Opens this app's system settings page.
    @Override
    public void onConfirm() {
        final Activity activity = (AuthActivity) this.target;

        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The package: URI points the details screen at this app's own package.
        intent.setData(Uri.parse("package:" + activity.getApplicationContext().getPackageName()));
        // These flags keep the settings screen out of the history stack and the recents list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        activity.startActivity(intent);
    }
}
