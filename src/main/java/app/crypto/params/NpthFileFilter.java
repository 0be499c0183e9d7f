/*
 * Accepts only names ending in ".npth"; the directory is ignored and null names are rejected.
 */
package app.crypto.params;

import java.io.File;
import java.io.FilenameFilter;

public final class NpthFileFilter implements FilenameFilter {
    @Override
    public final boolean accept(File directory, String fileName) {
        return fileName != null && fileName.endsWith(".npth");
    }
}
