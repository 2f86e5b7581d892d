/*
 * Static helpers for two jobs: handling files under the app's internal files directory, and
 * showing dialogs, snackbars and tooltips. The file helpers build paths inside a subfolder, create
 * that subfolder on demand and prune files older than five days. They create folders only, never
 * the files themselves. Each dialog helper builds a ConfirmationDialog the same way: it sets the
 * header and top text, the animation style and the no-title feature, attaches click listeners that
 * capture the dialog and the caller's callback, and then shows it. The helpers differ in their
 * button labels, their listeners, and whether they set a cancel listener or a second button.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.utilities.views.ConfirmationDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.callbacks.ActionCallback;
import app.callbacks.ConfirmAction;
import it.sephiroth.android.library.tooltip.Tooltip;
import listeners.DismissClickListener;
import timber.log.Timber;

@Instrumented
public class ViewUtils {
    /**
     * Returns null when folder, under the app files directory, can't be created. Otherwise
     * the file name ends with a timestamp, ".", and then extension.
     */
    public static File createTimestampedFile(Context context, String folder, String extension, String prefix) {
        File file = new File(context.getFilesDir(), folder);
        // The exists check comes first because mkdirs returns false for a folder that is already
        // there, which would otherwise produce null.
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return null;
            }
        }
        // The name is prefix + "_" + a yyyyMMdd_HHmmss timestamp in local time. For example,
        // prefix "bill" and extension "jpg" give bill_<8 digits>_<6 digits>.jpg. The timestamp
        // resolves only to the second, so two calls in the same second with the same arguments
        // return the same path. Only the File object is made; nothing is written to disk.
        return new File(file.getPath(),
                new StringBuilder().append(prefix).append("_")
                .append(new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date())).append(".")
                .append(extension).toString());
    }

    /**
     * Returns null when folder can't be created. The returned path always ends in
     * ".webp".
     */
    public static File createWebpFile(String prefix, String suffix, String folder, Context context) {
        File filesDir = context.getFilesDir();
        File file = new File(filesDir, folder);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return null;
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append(file.getPath());
        sb.append(File.separator).append(prefix).append("_").append(suffix);
        // For prefix "bill", suffix "12" and folder "bills", the path is
        // <filesDir>/bills/bill_12.webp. Whether a file already exists at that path is not checked
        // here.
        return new File(sb.toString() + ".webp");
    }

    public static void deleteOldFiles(String folder, Context context) {
        final File file = new File(context.getFilesDir(), folder);
        if (!file.exists()) {
            return;
        }
        try {
            // listFiles returns null when the path is not a directory or can't be read, and in
            // that case nothing is deleted.
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File child : listFiles) {
                    // Files older than five days are removed
                    if (child.lastModified() + 432000000L < System.currentTimeMillis() && !child.delete()) {
                        // A failed delete throws to the catch below, which ends the whole loop.
                        // Old files later in the listing stay until the next call, and the failure
                        // is only logged.
                        throw new FileNotFoundException();
                    }
                }
            }
        } catch (Exception e) {
            String message = "Exception " + e;
            Timber.i(message);
        }
    }

    /**
     * The confirm path goes to SettingsOrConfirmListener. Decline dismisses and then calls
     * onDecline. Back or an outside touch goes to CancelDismissListener, so every way out reaches
     * confirmAction.
     */
    public static void showConfirmDialog(Context context, int topTextRes, int headerTextRes, int yesTextRes, int noTextRes, final ConfirmAction confirmAction) {
        final ConfirmationDialog confirmationDialog = new ConfirmationDialog(context);
        confirmationDialog.headerText = context.getString(headerTextRes);
        confirmationDialog.topText = context.getString(topTextRes);
        confirmationDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // FEATURE_NO_TITLE must be requested before show() sets the
        // content.
        confirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        final String yesText = context.getString(yesTextRes);
        confirmationDialog.yesClickListener = new app.ui.base.SettingsOrConfirmListener(confirmationDialog, confirmAction, 1);
        confirmationDialog.yesText = yesText;
        String noText = context.getString(noTextRes);
        confirmationDialog.noClickListener = new ConfirmDialogClickListener(confirmationDialog, confirmAction);
        confirmationDialog.noText = noText;
        confirmationDialog.setOnCancelListener(new CancelDismissListener(confirmAction));
        confirmationDialog.show();
    }

    public static void showYesNoDialog(Context context, int topTextRes, int headerTextRes, final ActionCallback actionCallback) {
        final ConfirmationDialog confirmationDialog = new ConfirmationDialog(context);
        confirmationDialog.headerText = context.getString(headerTextRes);
        confirmationDialog.topText = context.getString(topTextRes);
        confirmationDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        confirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        String yesText = context.getResources().getString(R.string.button_yes);
        // The labels are the fixed button_yes and button_no strings rather than caller resources.
        // This method sets no cancel listener, so a cancel by back or an outside touch does not
        // reach actionCallback through it.
        confirmationDialog.yesClickListener = new DismissAndConfirmListener(confirmationDialog, actionCallback);
        confirmationDialog.yesText = yesText;
        String noText = context.getResources().getString(R.string.button_no);
        confirmationDialog.noClickListener = new DismissClickListener(confirmationDialog, 0);
        confirmationDialog.noText = noText;
        confirmationDialog.show();
    }

    public static void showActionDialog(Context context, int topTextRes, int headerTextRes, int yesTextRes, int noTextRes, final ActionCallback actionCallback) {
        final ConfirmationDialog confirmationDialog = new ConfirmationDialog(context);
        confirmationDialog.headerText = context.getString(headerTextRes);
        confirmationDialog.topText = context.getString(topTextRes);
        confirmationDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        confirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        String yesText = context.getString(yesTextRes);
        // Same setup as showYesNoDialog, but with caller-chosen labels and
        // DismissConfirmClickListener on the yes button. Again no cancel listener is attached.
        confirmationDialog.yesClickListener = new DismissConfirmClickListener(confirmationDialog, actionCallback);
        confirmationDialog.yesText = yesText;
        String noText = context.getString(noTextRes);
        confirmationDialog.noClickListener = new DismissClickListener(confirmationDialog, 0);
        confirmationDialog.noText = noText;
        confirmationDialog.show();
    }

    /**
     * anchorViewId is a view id searched inside view, messageRes a string resource and colorRes a
     * color resource. The snackbar is shown for Snackbar.LENGTH_LONG.
     */
    public static void showSnackbar(View view, int anchorViewId, int messageRes, int colorRes) {
        // findViewById searches only inside view. If anchorViewId isn't found, the anchor is null
        // and Snackbar.make throws because it finds no parent.
        Snackbar snackbar = Snackbar.make(view.findViewById(anchorViewId), view.getContext().getResources().getString(messageRes), Snackbar.LENGTH_LONG);
        // The cast needs the snackbar view's layout params to be CoordinatorLayout.LayoutParams,
        // which holds when the snackbar attaches under a CoordinatorLayout. Under another parent
        // it throws ClassCastException. Zeroing the margins makes the bar sit flush with its
        // parent's edges.
        ViewGroup.MarginLayoutParams marginLayoutParams = (CoordinatorLayout.LayoutParams) snackbar.getView().getLayoutParams();
        marginLayoutParams.setMargins(0, 0, 0, 0);
        snackbar.getView().setLayoutParams(marginLayoutParams);
        // colorRes is resolved through Resources.getColor, so it must be a color resource id, not
        // an ARGB value.
        snackbar.getView().setBackgroundColor(view.getContext().getResources().getColor(colorRes));
        snackbar.show();
    }

    public static void showTooltip(String text, View view) {
        Context context = view.getContext();
        // The tooltip appears 300 ms after show(), and its close policy starts acting 800 ms after
        // that. It closes on a touch inside or outside it, or after 5000 ms. Its width is capped
        // at 550, and it shows with an overlay and no arrow.
        Tooltip.make(context, new Tooltip.Builder(101)
                .anchor(view, Tooltip.Gravity.TOP)
                .closePolicy(new Tooltip.ClosePolicy().insidePolicy(true, false).outsidePolicy(true, false), 5000L)
                .activateDelay(800L)
                .showDelay(300L)
                .text(text)
                .maxWidth(550)
                .withArrow(false)
                .withOverlay(true)
                .floatingAnimation(Tooltip.AnimationBuilder.DEFAULT)
                .withStyleId(R.style.ToolTipLayoutCustomStyle)
                .build()).show();
    }

    /**
     * An information dialog with one button (button_yes); the no button is hidden. The button
     * closes the dialog and then tells actionCallback.
     */
    public static void showInfoDialog(Context context, int topTextRes, int headerTextRes, final ActionCallback actionCallback) {
        ConfirmationDialog confirmationDialog = new ConfirmationDialog(context);
        confirmationDialog.headerText = context.getString(headerTextRes);
        confirmationDialog.topText = context.getString(topTextRes);
        confirmationDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        confirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // GONE rather than INVISIBLE, so the hidden button takes no layout space. This method also
        // sets no cancel listener, so a cancel does not reach actionCallback through it.
        confirmationDialog.buttonNoVisibility = View.GONE;
        confirmationDialog.yesClickListener = new DismissConfirmClickListener(confirmationDialog, actionCallback);
        confirmationDialog.yesText = context.getResources().getString(R.string.button_yes);
        confirmationDialog.show();
    }
}
