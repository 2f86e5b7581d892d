/*
 * Accepts file names that begin with the given prefix and end in "html"; no dot is required before
 * the suffix.
 */
package app.driver;

import java.io.File;
import java.io.FilenameFilter;

public final class HtmlFileFilter implements FilenameFilter {
    public final String prefix;

    public HtmlFileFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override public boolean accept(File dir, String filename) {
        return filename.startsWith(prefix) && filename.endsWith("html");
    }

}
