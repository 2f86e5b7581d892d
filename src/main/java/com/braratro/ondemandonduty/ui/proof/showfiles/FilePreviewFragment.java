/*
 * Shows a proof's picture from its local file, together with its date, inside the preview dialog's
 * details tab. onCreateView parses the point_proof JSON argument and first reads only the image
 * bounds to pick a downsampling factor. It then decodes the scaled bitmap, and rotateBitmap turns
 * it upright according to the file's EXIF orientation.
 */
package com.braratro.ondemandonduty.ui.proof.showfiles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.newrelic.agent.android.NewRelic;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.order.PointProof;

import app.common.DateUtils;

import timber.log.Timber;

import java.io.File;

@Instrumented
public class FilePreviewFragment extends Fragment {
    public String localPath;
    public PointProof pointProof;

    @BindView(R.id.image_preview)
    public ImageView filePreview;

    @BindView(R.id.date_label)
    public TextView dateTextView;


    public FilePreviewFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_file_preview, container, false);

        ButterKnife.bind(this, view);

        NewRelic.setInteractionName(getClass().getSimpleName());


        if (getArguments() != null) {
            pointProof = new Gson().fromJson(getArguments().getString("point_proof"), PointProof.class);

            this.localPath = pointProof.getLocalPath();

            Log.e("string", "create thumb " + this.localPath);

            // Get the dimensions of the bitmap
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            // Bounds-only pass: fills outWidth and outHeight without allocating pixels, so the
            // sample size can be chosen before the real decode.
            bmOptions.inJustDecodeBounds = true;

            BitmapFactory.decodeFile(localPath, bmOptions);

            int photoH = bmOptions.outHeight;
            int photoW = bmOptions.outWidth;

            int sampleSize = 1;

            // Downsample only when the image is over 600 tall or over 800 wide, dividing the
            // shorter side: 4000x3000 gives round(3000/600)=5 and 3000x4000 gives
            // round(3000/800)=4. A very narrow image such as 900x100 rounds to 0, which the
            // decoder treats like 1.
            if (photoH > 600 || photoW > 800) {
                if (photoW > photoH) {
                    sampleSize = Math.round((float) photoH / (float) 600);
                } else {
                    sampleSize = Math.round((float) photoW / (float) 800);
                }
            }
            // Must be reset, or the second decode would again return only bounds and a null
            // bitmap.
            bmOptions.inJustDecodeBounds = false;

            bmOptions.inSampleSize = sampleSize;


            Bitmap source = BitmapFactory.decodeFile(localPath, bmOptions);


            // A null decode, as for an unreadable or missing file, leaves the image view empty
            // while the date is still set.
            if (source != null) {
                filePreview.setImageBitmap(rotateBitmap(source, localPath));
            }


            // Keeps the first 16 characters of the formatted time; a shorter string throws
            // StringIndexOutOfBoundsException.
            dateTextView.setText(DateUtils.formatDisplayTime(pointProof.getDisplayTime()).substring(0,16));
        }


        return view;
    }


    /**
     * Reads the file's EXIF orientation and returns a rotated copy. Any read failure is logged and
     * leaves orientation at 0, which, like the mirrored orientations, falls to the default and
     * rotates by 0.
     */
    private Bitmap rotateBitmap(Bitmap source, String pathL) {

        int orientation = 0;
        try {
            File imageFile = new File(pathL);

            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (Exception e) {
            Timber.e("Exception " + e);
        }

        int rotation;
        switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL: {
                rotation = 0;
            }
            break;
            case ExifInterface.ORIENTATION_ROTATE_90: {
                rotation = 90;
            }
            break;
            case ExifInterface.ORIENTATION_ROTATE_180: {
                rotation = 180;
            }
            break;
            case ExifInterface.ORIENTATION_ROTATE_270: {
                rotation = 270;
            }
            break;
            default: rotation = 0;

        }



        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        // Filtering smooths the resampled pixels; for 90 or 270 degrees the returned bitmap has
        // its width and height swapped.
        return Bitmap.createBitmap(source,0,0,source.getWidth(), source.getHeight(),matrix,true);

    }

}
