package app.profile;

import com.braratro.ondemandonduty.model.profile.RevenueModel;

import java.util.Objects;

public final class RevenueListener implements vh.f_2 {
    public final ProfileViewModel viewModel;

    public RevenueListener(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
    }

    @Override
    public final void accept(Object obj) {
        ProfileViewModel profileViewModel = this.viewModel;
        RevenueModel revenueModel = (RevenueModel) obj;
        Objects.requireNonNull(profileViewModel);
        // The type is checked against TOTAL and COD, and each match feeds its own live value. A
        // model matching neither is not published; a null model throws on getType.
        if (ge.d_2.c(revenueModel.getType(), "TOTAL")) {
            profileViewModel.revenueData.m(revenueModel);
        }
        if (ge.d_2.c(revenueModel.getType(), "COD")) {
            profileViewModel.cashRevenueData.m(revenueModel);
        }
    }
}
