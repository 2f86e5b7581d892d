/*
 * Builds a plain vertical column of text views in code, one label and one value for each
 * parcelable BarcodeField in the fragment's arguments, in list order. When the sheet is dismissed,
 * by any route, it puts the activity-scoped WorkflowModel back into DETECTING, as long as the
 * fragment still has an activity.
 */
package barcode;

import results.BarcodeField;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import camera.WorkflowModel;

/**
 * Bottom sheet that lists the fields of a barcode read by the live barcode scanning screen, given
 * under "arg_barcode_field_list". Closing it lets the screen scan again.
 */
public class BarcodeResultFragment extends BottomSheetDialogFragment {

    private static final String ARG_BARCODE_FIELD_LIST = "arg_barcode_field_list";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels. For example, a density of 2.625 gives 42.0, which becomes 42
        // px. The cast drops any fraction.
        int padding = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        list.setPadding(padding, padding, padding, padding);

        Bundle arguments = getArguments();
        // If there are no arguments, or no list is stored under the key, the loop is skipped and
        // the sheet shows only its padding.
        ArrayList<BarcodeField> fields = arguments == null ? null : arguments.<BarcodeField>getParcelableArrayList(ARG_BARCODE_FIELD_LIST);
        if (fields != null) {
            for (BarcodeField field : fields) {
                TextView label = new TextView(inflater.getContext());
                label.setText(field.label);
                list.addView(label);
                TextView value = new TextView(inflater.getContext());
                value.setText(field.value);
                // Only the value is made selectable, so the user can copy the code's text but not
                // its label.
                value.setTextIsSelectable(true);
                list.addView(value);
            }
        }
        return list;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // A ViewModelProvider scoped to the activity returns the same WorkflowModel the scan
            // screen uses. Setting DETECTING clears its detected flag, so the next code read in a
            // frame is reported again.
            new ViewModelProvider(activity).get(WorkflowModel.class).setWorkflowState(WorkflowModel.WorkflowState.DETECTING);
        }
        super.onDismiss(dialog);
    }
}
