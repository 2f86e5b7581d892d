/*
 * Click listener shared by two screens, where type picks the branch and fragment is cast to match
 * it. Type 0 treats fragment as the profile screen: it detaches the idle scroll listener from the
 * scroll view and asks the interactor to show the bill screen by its key. Any other type treats
 * fragment as the file preview screen. There it checks that a file path, a bill type and a
 * non-zero amount are present, toasts and stops at the first one missing, and otherwise saves a
 * bill through the view model's repository and sets the bill type value.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.billing.FilePreviewFragment;
import app.billing.UploadBillViewModel;
import app.common.DateUtils;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.profile.BillModel;

public final class BillClickHandler implements View.OnClickListener {
    /**
     * Branch selector: 0 means the profile screen and every other value means the file preview, so
     * the cast below fails if fragment is the other kind.
     */
    public final int type;
    public final Object fragment;

    public BillClickHandler(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ProfileFragment profileFragment = (ProfileFragment) this.fragment;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                View view2 = profileFragment.getView();
                ((NestedScrollView) (view2 == null ? null : view2.findViewById(R.id.layout_scroll))).getViewTreeObserver().removeOnScrollChangedListener(IdleScrollListener.INSTANCE);
                ProfileFragmentInteractor profileFragmentInteractor = profileFragment.interactor;
                // An interactor that was never set ends in a thrown uninitialized-property
                // exception, not a silent no-op.
                if (profileFragmentInteractor != null) {
                    profileFragmentInteractor.showMessage("PROFILE_BILL_FRAGMENT");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("profileFragmentInteractor");
                    throw null;
                }
            default:
                FilePreviewFragment filePreviewFragment = (FilePreviewFragment) this.fragment;
                int i2 = FilePreviewFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(filePreviewFragment, "this$0");
                DateUtils.hideKeyboard(filePreviewFragment.getActivity());
                // The checks run in the order path, bill type, amount, so a click with none of
                // them set reports only the missing path.
                if (filePreviewFragment.filePath == null) {
                    Toast.makeText(filePreviewFragment.getContext(), filePreviewFragment.getString(R.string.empty_picture_path), Toast.LENGTH_SHORT).show();
                    return;
                } else if (filePreviewFragment.billType == null) {
                    Toast.makeText(filePreviewFragment.getContext(), filePreviewFragment.getString(R.string.empty_bill_type), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    View view3 = filePreviewFragment.getView();
                    // The amount field is looked up through the fragment's root view on each
                    // click, not through a cached reference.
                    CharSequence text = ((EditText) (view3 == null ? null : view3.findViewById(R.id.bill_amount))).getText();
                    Intrinsics.checkNotNullExpressionValue(text, "bill_amount.text");
                    boolean z = true;
                    // Amount is parsed only from non-empty text, so an empty field keeps whatever
                    // scaleFactor already held. Text that is not a number shows the empty-amount
                    // toast and stops the save.
                    if (text.length() > 0) {
                        View view4 = filePreviewFragment.getView();
                        try {
                            // The trimmed text is parsed, so " 12.5 " gives 12.5f, while "12,5" or
                            // "abc" throw and take the toast path below.
                            filePreviewFragment.scaleFactor = Float.parseFloat(StringsKt.trim(((EditText) (view4 == null ? null : view4.findViewById(R.id.bill_amount))).getText().toString()).toString());
                        } catch (NumberFormatException e) {
                            Toast.makeText(filePreviewFragment.getContext(), filePreviewFragment.getString(R.string.empty_bill_amount), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // z stays true only for an amount of exactly 0.0f, so a typed "0" or an
                    // untouched zero both show the empty-amount toast; a negative amount such as
                    // -3 passes.
                    if (filePreviewFragment.scaleFactor != 0.0f) {
                        z = false;
                    }
                    if (z) {
                        Toast.makeText(filePreviewFragment.getContext(), filePreviewFragment.getString(R.string.empty_bill_amount), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A missing view model throws only after every check has passed, so the
                    // validation toasts still appear without one.
                    UploadBillViewModel uploadBillViewModel = filePreviewFragment.viewModel;
                    if (uploadBillViewModel != null) {
                        String str = filePreviewFragment.filePath;
                        String str2 = filePreviewFragment.billType;
                        float f = filePreviewFragment.scaleFactor;
                        // The bill is saved with currency fixed to AED. billType is set to "1"
                        // only after the save call returns.
                        BillModel billModel = new BillModel();
                        billModel.setAmount(f);
                        billModel.setType(str2);
                        billModel.setImage(str);
                        billModel.setCurrency("AED");
                        uploadBillViewModel.getBillRepository().billDao.save(billModel);
                        uploadBillViewModel.getBillType().setValue("1");
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("uploadBillViewModel");
                    throw null;
                }
        }
    }
}
