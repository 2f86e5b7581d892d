/*
 * Lists the files of the layout folder relative to the working directory and looks up each one's
 * id by name on R.layout through reflection. It inflates each layout into a throwaway parent and
 * collects every runtime failure, so one assertion reports all broken layouts together.
 */
package com.braratro.ondemandonduty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every layout of the app (src/main/res/layout) inflates in an activity with the app's theme (unknown view classes, bad attributes or drawables fail here). */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyLayoutInflates() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        StringBuilder failures = new StringBuilder();
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            try {
                // getField throws a checked NoSuchFieldException, which this catch does not take,
                // so a file without a matching R.layout field fails the test at once.
                assertNotNull(inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(activity), true));
            } catch (RuntimeException e) {
                // Inflation errors arrive wrapped, so the loop walks to the innermost cause, which
                // names the real problem.
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failures.append(name).append(": ").append(cause).append('\n');
            }
        }
        // Comparing against an empty string makes the failure message show the full list of broken
        // layouts.
        assertEquals("", failures.toString());
    }
}
