/*
 * Dispatches on kind to one of five deferred actions, each casting target and payload to the types
 * it expects. The actions are: applying target changes to a ScheduledTask's references and target
 * data, queuing a gRPC channel reset, turning a barcode result into a result Intent, driving a
 * scan activity's reader from a trigger event, and dismissing a dialog together with its fragment.
 * A kind paired with arguments of the wrong types fails with ClassCastException at the cast, and
 * any kind other than 0 to 3 falls to the dialog action.
 */
package app.sync2;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.Log;

import com.honeywell.aidc.ScannerNotClaimedException;
import com.honeywell.aidc.ScannerUnavailableException;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import scanner.CaptureSession;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.ui.barcode.ScanActivity;
import com.braratro.ondemandonduty.ui.orderdetail.arrived.PinDialogFragment;
import com.braratro.ondemandonduty.utilities.views.ToastDialog;

import io.grpc.ManagedChannel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import collection.OrderedSet;
import logging.Logger;
import model.DocumentKey;
import model.SnapshotVersion;
import com.honeywell.aidc.BarcodeReader;
import com.honeywell.aidc.TriggerStateChangeEvent;
import remote.ChannelConnector;
import remote.ChannelResetTask;
import kotlin.jvm.internal.Intrinsics;
import scanner.BarcodeResult;
import scanner.SourceData;
import com.google.common.base.Preconditions;
import com.google.zxing.ResultMetadataType;

/**
 * Runs one of several deferred actions; {@code kind} selects the action and
 * {@code target} and {@code payload} are its two arguments.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 to 3 pick a case, and any other value picks the dialog
     * dismissal.
     */
    public final int kind;

    /**
     * Receiver of the action; the type it must have depends on kind.
     */
    public final Object target;
    /**
     * Argument of the action, such as the list of target changes for kind 0 or the barcode result
     * for kind 2.
     */
    public final Object payload;

    public TaskRunnable(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0: {
                ScheduledTask this$0 = (ScheduledTask) target;
                List<TargetChange> targetChanges = (List<TargetChange>) payload;

                Objects.requireNonNull(this$0);
                // Changes are applied in list order: added keys are referenced for the target,
                // then each removed key is reported to the persistence reference delegate before
                // leaving the local view references.
                Iterator<TargetChange> it = targetChanges.iterator();

                while (it.hasNext()) {
                    TargetChange change = it.next();
                    int targetId = change.targetId;
                    this$0.localViewReferences.addReferences(change.addedKeys, targetId);
                    OrderedSet<DocumentKey> expectedKeys = change.removedKeys;
                    Iterator<DocumentKey> it2 = expectedKeys.iterator();

                    while (true) {
                        OrderedSet.OrderedIterator setIterator = (OrderedSet.OrderedIterator) it2;
                        if (!setIterator.hasNext()) {
                            break;
                        }

                        DocumentKey key = (DocumentKey) setIterator.next();
                        this$0.persistence.getReferenceDelegate().removeReference(key);
                    }


                    this$0.localViewReferences.removeReferences(expectedKeys, targetId);

                    // Only a change that did not come from cache updates the target data; a cached
                    // change leaves it as it was.
                    if (!change.fromCache) {
                        TargetData oldTargetData = this$0.targetDataById.get(targetId);


                        boolean found;
                        if (oldTargetData != null) {
                            found = true;
                        } else {
                            found = false;
                        }

                        // Guava's checkState throws IllegalStateException here for an unknown
                        // target id, before oldTargetData is dereferenced.
                        Preconditions.checkState(found, "Can't set limbo-free snapshot version for unknown target: %s", targetId);
                        // The current snapshot version becomes the limbo-free snapshot version as well.
                        SnapshotVersion lastLimboFreeSnapshotVersion = oldTargetData.snapshotVersion;
                        // Every other field is copied unchanged, and the map entry for targetId is
                        // replaced rather than mutated.
                        TargetData newTargetData = new TargetData(oldTargetData.target, oldTargetData.targetId, oldTargetData.sequenceNumber, oldTargetData.purpose, lastLimboFreeSnapshotVersion, lastLimboFreeSnapshotVersion, oldTargetData.resumeToken);

                        this$0.targetDataById.put(targetId, newTargetData);
                    }
                }
                break;
            }
            case 1: {
                ChannelConnector this$0 = (ChannelConnector) this.target;
                ManagedChannel channel = (ManagedChannel) this.payload;

                Objects.requireNonNull(this$0);
                // Runs when the connectivity attempt timer fires: the timer is cleared, then a
                // ChannelResetTask for this channel is queued on asyncQueue without waiting for it
                // to run.
                Logger.log(1, "GrpcCallProvider", "connectivityAttemptTimer elapsed. Resetting the channel.");

                this$0.clearConnectivityAttemptTimer();
                this$0.asyncQueue.enqueueAndForget(new ChannelResetTask(this$0, channel));
                break;
            }
            case 2: {
                CaptureSession.ResultCallback listener = (CaptureSession.ResultCallback) target;
                BarcodeResult result = (BarcodeResult) payload;
                CaptureSession barcodeView = listener.session;

                String resultImagePath = null;
                // An image file is produced only when the session asks for an image path;
                // otherwise resultImagePath stays null and no image extra is added.
                if (barcodeView.returnImagePath) {
                    SourceData sourceData = result.sourceData;
                    Objects.requireNonNull(sourceData);


                    // The crop covers the whole frame, which is compressed to JPEG at quality 90
                    // and decoded at half size in each dimension; for example, a 1280x720 frame
                    // gives a 640x360 bitmap.
                    Rect cropRect = new Rect(0, 0, sourceData.image.width, sourceData.image.height);
                    YuvImage yuvImage = new YuvImage(sourceData.image.data, sourceData.imageFormat, sourceData.image.width, sourceData.image.height, null);
                    ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                    yuvImage.compressToJpeg(cropRect, 90, outStream);
                    byte[] byData = outStream.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    Bitmap bmp = BitmapFactoryInstrumentation.decodeByteArray(byData, 0, byData.length, options);

                    // A nonzero rotation redraws the bitmap through a rotation matrix; for
                    // example, 90 degrees turns a 640x360 bitmap into 360x640.
                    if (sourceData.rotation != 0) {
                        Bitmap transformed = bmp;
                        Matrix matrix = new Matrix();
                        matrix.postRotate(sourceData.rotation);
                        bmp = Bitmap.createBitmap(transformed, 0, 0, transformed.getWidth(), transformed.getHeight(), matrix, false);
                    }

                    try {
                        // The bitmap is written at JPEG quality 100 to a new temp file in the
                        // activity's cache directory. On IOException only a warning is logged, and
                        // the result is still delivered, just without an image path.
                        File temp = File.createTempFile("barcodeimage", ".jpg", barcodeView.activity.getCacheDir());
                        FileOutputStream fos = new FileOutputStream(temp);
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.close();
                        resultImagePath = temp.getAbsolutePath();
                    } catch (IOException ex) {
                        Log.w("b", "Unable to create temporary file and store bitmap! " + ex);
                    }
                }


                // The result Intent always carries the decoded text and the format name, while the
                // raw bytes are added only when present and non-empty.
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.addFlags(524288);
                intent.putExtra("SCAN_RESULT", result.rawResult.getText());
                intent.putExtra("SCAN_RESULT_FORMAT", result.rawResult.getBarcodeFormat().toString());
                byte[] rawBytes = result.rawResult.getRawBytes();
                if (rawBytes != null && rawBytes.length > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
                }


                Map<ResultMetadataType, ?> metadata = result.rawResult.getResultMetadata();
                // Metadata may be null, and each entry becomes an extra only when it is present.
                if (metadata != null) {
                    if (metadata.containsKey(ResultMetadataType.UPC_EAN_EXTENSION)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata.get(ResultMetadataType.UPC_EAN_EXTENSION).toString());
                    }


                    Number orientation = (Number) metadata.get(ResultMetadataType.ORIENTATION);
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.intValue());
                    }


                    String ecLevel = (String) metadata.get(ResultMetadataType.ERROR_CORRECTION_LEVEL);
                    if (ecLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", ecLevel);
                    }


                    // Byte segments are numbered from 0 in iteration order; for example, two
                    // segments give SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
                    Iterable<byte[]> byteSegments = (Iterable<byte[]>) metadata.get(ResultMetadataType.BYTE_SEGMENTS);
                    int segmentIndex = 0;
                    if (byteSegments != null) {
                        Iterator<byte[]> iterator = byteSegments.iterator();



                        while (iterator.hasNext()) {
                            byte[] byteSegment = iterator.next();

                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + segmentIndex, byteSegment);
                            segmentIndex++;
                        }

                    }
                }


                if (resultImagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", resultImagePath);
                }

                // The result is set on the activity before the session closes and finishes it, so
                // the finished activity returns this Intent.
                barcodeView.activity.setResult(-1, intent);
                barcodeView.closeAndFinish();

                break;

            }
            case 3: {
                ScanActivity this$0 = (ScanActivity) target;
                TriggerStateChangeEvent event = (TriggerStateChangeEvent) payload;


                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(event, "$event");

                // The trigger state is passed to aiming, illumination and decoding in that order.
                // barcodeReader is read again before each call, and a null reader raises an
                // uninitialized-property exception.
                try {


                    BarcodeReader reader = this$0.barcodeReader;

                    if (reader != null) {
                        reader.aim(event.getState());
                        BarcodeReader lightReader = this$0.barcodeReader;
                        if (lightReader == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("barcodeReader");
                            throw null;
                        }

                        lightReader.light(event.getState());
                        BarcodeReader decodeReader = this$0.barcodeReader;
                        if (decodeReader == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("barcodeReader");
                            throw null;
                        }

                        decodeReader.decode(event.getState());
                        // This sleep blocks the running thread for 500 ms before the on-screen
                        // barcode view is resumed.
                        Thread.sleep(500);
                        ((DecoratedBarcodeView) this$0.findViewById(R.id.barcodeView)).getBarcodeView().resume();
                    } else {

                        Intrinsics.throwUninitializedPropertyAccessException("barcodeReader");
                        throw null;
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ScannerNotClaimedException e) {
                    e.printStackTrace();
                } catch (ScannerUnavailableException e) {
                    e.printStackTrace();
                }

                break;
            }
            default: {
                PinDialogFragment this$0 = (PinDialogFragment) target;
                Dialog dialog = (ToastDialog) payload;

                Objects.requireNonNull(this$0);
                Log.i("dismiss", "dismiss toast");

                // The toast dialog is dismissed first, then the fragment itself.
                dialog.dismiss();
                this$0.dismiss();

                break;
            }
        }
    }
}
