package app.payment;

import android.view.View;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.profile.IdleScrollListener;
import app.profile.ProfileFragment;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.model.FileType;
import com.otaliastudios.cameraview.PictureResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

/**
 * Kind 0 expects a TakePictureFragment: the captured picture is written as a JPEG under
 * PHOTO_IMAGE in the app's files and posted as a "PHOTO" file, which OrderCompleteActivity stores
 * as the PHOTO proof; with nothing captured only please_enter_picture shows. Any other kind expects
 * a ProfileFragment and opens the cash collection screen.
 */
public final class TakePictureAcceptClickListener implements View.OnClickListener
{
    // Selects which fragment and action this listener handles.
    public final int kind;
    public final Object fragment;

    public TakePictureAcceptClickListener(final Fragment fragment) {
        this(fragment, 0);
    }

    public TakePictureAcceptClickListener(final Fragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        if (kind == 0) {
            final TakePictureFragment takePictureFragment = (TakePictureFragment)fragment;
            final PictureResult capturedImage = takePictureFragment.getCapturedImage();
            if (capturedImage == null) {
                Toast.makeText(takePictureFragment.getContext(), R.string.please_enter_picture, Toast.LENGTH_SHORT).show();
                return;
            }
            final File dir = new File(takePictureFragment.requireContext().getFilesDir(), "PHOTO_IMAGE");
            dir.mkdirs();
            final File file = new File(dir, "PHOTO_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(capturedImage.getData());
            } catch (IOException e) {
                Timber.e(e);
                return;
            }
            takePictureFragment.setPhotoFile(file);
            takePictureFragment.getViewModel().getFileType().setValue(new FileType(file.getAbsolutePath(), "PHOTO"));
            return;
        }
        final ProfileFragment profileFragment = (ProfileFragment)fragment;
        // The scroll listener is detached before the cash collection screen is requested.
        final View rootView = profileFragment.getView();
        ((NestedScrollView)((rootView == null) ? null : rootView.findViewById(R.id.layout_scroll))).getViewTreeObserver().removeOnScrollChangedListener(IdleScrollListener.INSTANCE);
        profileFragment.interactor.showMessage("CASH_COLLECTION_FRAGMENT");
    }
}
