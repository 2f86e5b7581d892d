/*
 * Rx consumer that routes each revenue model by its type: TOTAL updates revenue data, COD updates
 * cash revenue data, and any other type, or none, changes nothing.
 */
package app.profile;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import com.braratro.ondemandonduty.model.profile.RevenueModel;

import java.util.Objects;

public final class RevenueListener implements Consumer {
    public final ProfileViewModel viewModel;

    public RevenueListener(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
    }

    @Override
    public final void accept(Object obj) {
        ProfileViewModel profileViewModel = this.viewModel;
        RevenueModel revenueModel = (RevenueModel) obj;
        Objects.requireNonNull(profileViewModel);
        // areEqual is null-safe, so a model with no type passes through both checks without
        // throwing.
        if (Intrinsics.areEqual(revenueModel.getType(), "TOTAL")) {
            profileViewModel.revenueData.setValue(revenueModel);
        }
        if (Intrinsics.areEqual(revenueModel.getType(), "COD")) {
            profileViewModel.cashRevenueData.setValue(revenueModel);
        }
    }
}
