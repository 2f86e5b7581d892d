/*
 * Once the view exists, the fragment gets its own PinViewModel and the activity-shared
 * OrderProofViewModel, reads the order id and compliance type from its arguments, and observes
 * both the pickup and the delivery result. Submit calls onViewClicked, which rejects short PINs
 * and otherwise validates the PIN against the order for the current type. Each result reaches
 * handleResult, which shows a top-aligned dialog and after 2000 ms hands it to
 * DismissAndCompleteTask.
 */
package app.ui.pin;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.AppComponent;
import app.payment.OrderProofViewModel;
import app.ui.base.ViewModelFactory;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.utilities.views.ToastDialog;
import com.mukesh.OtpView;

import javax.inject.Inject;

/**
 * Compliance step of OrderExtrasActivity (type compliance_type): the PIN given by the store
 * (pickup) or the customer (delivery) is checked by PinViewModel. A valid PIN marks the compliance
 * done for the order with method "pin" and closes the activity through
 * OrderProofViewModel.fileType (see DismissAndCompleteTask).
 */
public class ComplianceFragment extends Fragment {
    public static final int INIT_FLAG = 0;

    @Inject
    public ViewModelFactory viewModelFactory;
    public PinViewModel pinViewModel;
    public OrderProofViewModel orderCompleteViewModel;
    /** The order's external id, from the argument order_id. */
    public String fileUri;
    public String complianceType;
    public OtpView otpView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_pin, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection has to come before the next line reads viewModelFactory, or the provider would
        // get a null factory.
        AppComponent.inject(this);
        pinViewModel = new ViewModelProvider(this, viewModelFactory).get(PinViewModel.class);
        // The activity's instance, whose fileType emission finishes OrderExtrasActivity.
        orderCompleteViewModel = new ViewModelProvider(requireActivity(), viewModelFactory)
                .get(OrderProofViewModel.class);
        Bundle args = getArguments();
        // Without arguments both fields stay null, so getComplianceType falls back to delivery and
        // validation receives a null order id.
        if (args != null) {
            fileUri = args.getString("order_id");
            complianceType = args.getString("compliance_type");
        }
        // Both results are observed with the view's lifecycle, so their callbacks stop once the
        // view is destroyed.
        pinViewModel.pickupResult.observe(getViewLifecycleOwner(), new ValueObserver(this, 0));
        pinViewModel.deliveryResult.observe(getViewLifecycleOwner(), new ValueObserver(this, 0));
        otpView = view.findViewById(R.id.otpView);
        ((TextView) view.findViewById(R.id.toolbarTitle)).setText(R.string.passcode);
        ((TextView) view.findViewById(R.id.headTextView)).setText(
                getComplianceType().equals("Pickup compliance")
                        ? R.string.header_pin_message_pickup
                        : R.string.header_pin_message_delivery);
        view.findViewById(R.id.subHeadTextView).setVisibility(View.GONE);
        view.findViewById(R.id.buttonSubmit).setOnClickListener(new FragmentClickListener(this));
    }

    /**
     * Any type other than a case-insensitive "Pickup compliance" is treated as delivery.
     */
    public String getComplianceType() {
        // For example, "pickup COMPLIANCE" gives "Pickup compliance", while null or "Drop" gives
        // "Delivery compliance". equalsIgnoreCase returns false for null, so no exception is
        // thrown.
        return "Pickup compliance".equalsIgnoreCase(complianceType) ? "Pickup compliance" : "Delivery compliance";
    }

    public void onViewClicked() {
        String pin = otpView.getText().toString();
        // The trimmed length is checked, so "12 " fails (2 < 4). The untrimmed text is what gets
        // sent for validation.
        if (pin.trim().length() < 4) {
            showToast(R.string.enter_pin, R.drawable.ic_close_red);
        } else if (getComplianceType().equals("Pickup compliance")) {
            pinViewModel.validatePickupCode(pin, fileUri);
        } else {
            pinViewModel.validateDeliveryCode(pin, fileUri);
        }
    }

    /**
     * Shows the result for 2000 ms; a valid PIN then completes the compliance step.
     */
    public void handleResult(Boolean valid) {
        ToastDialog dialog;
        // valid is unboxed here, so a null result throws NullPointerException.
        if (valid) {
            dialog = showToast(getComplianceType().equals("Pickup compliance")
                    ? R.string.successfully_validated_pin_pickup
                    : R.string.successfully_validated_pin_delivery, R.drawable.ic_check);
        } else {
            dialog = showToast(R.string.error_validating_compliance_pin, R.drawable.ic_close_red);
        }
        // The delay keeps the dialog on screen for two seconds before DismissAndCompleteTask
        // receives the dialog, this fragment and the result. The no-argument Handler binds to the
        // calling thread's looper, so this must run on a looper thread such as the main thread.
        new Handler().postDelayed(new DismissAndCompleteTask(dialog, this, valid), 2000);
    }

    public void updateComplianceState(Boolean valid) {
        handleResult(valid);
    }

    /**
     * The dialog is shown before its window is read, then pinned to the top edge at full width and
     * content height. A null window keeps the default placement.
     */
    public ToastDialog showToast(int messageId, int icon) {
        ToastDialog dialog = new ToastDialog(requireContext(), messageId, icon);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.TOP;
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setAttributes(wlp);
        }
        return dialog;
    }
}
