/*
 * Rx consumer that casts each emitted value to a list and stores it as the view model's cash
 * collections; a value that is not a list throws ClassCastException.
 */
package app.profile;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ProfileListListener implements Consumer {
    public final ProfileViewModel viewModel;

    public ProfileListListener(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
    }

    @Override
    public final void accept(Object obj) {
        ProfileViewModel profileViewModel = this.viewModel;
        List list = (List) obj;
        profileViewModel.cashCollections.setValue(list);
    }
}
