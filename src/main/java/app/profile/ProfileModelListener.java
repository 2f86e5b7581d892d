/*
 * Rx consumer that casts each emitted value to a profile model and stores it as the view model's
 * profile data, replacing the previous one; any other type throws ClassCastException.
 */
package app.profile;

import io.reactivex.functions.Consumer;

import com.braratro.ondemandonduty.model.profile.ProfileModel;

public final class ProfileModelListener implements Consumer {
    public final ProfileViewModel viewModel;

    public ProfileModelListener(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
    }

    @Override
    public final void accept(Object obj) {
        ProfileViewModel profileViewModel = this.viewModel;
        ProfileModel profileModel = (ProfileModel) obj;
        profileViewModel.profileData.setValue(profileModel);
    }
}
