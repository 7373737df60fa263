/*
 * Resolves storage and app directories and handles file copying, recursive deletion, asset lookup
 * and zip extraction. The external root is computed once, at class load, from the EXTERNAL_STORAGE
 * environment variable, with the platform default as fallback. Internal paths come from the
 * application data directory of the context given to the constructor. Copy and unzip replace
 * existing targets and print IO failures instead of throwing; unzip also returns false.
 */
package com.ralvaria.kolb_general.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveInputStream;
import org.apache.commons.compress.utils.IOUtils;

public class FileUtils {

    private Context context;
    public FileUtils(Context context) {
        this.context=context;
    }

    public File getDirectoryRoot() {
        return getExternalStorageDirectory();
    }

    /**
     * Static, so it is evaluated once when the class loads; later changes to the environment
     * variable are not seen.
     */
    private static final File EXTERNAL_STORAGE_DIRECTORY =
            getDirectory("EXTERNAL_STORAGE",
                    Environment.getExternalStorageDirectory().getPath());

    private static File getExternalStorageDirectory() {
        return EXTERNAL_STORAGE_DIRECTORY;
    }

    /**
     * The environment variable wins when it is set. Otherwise defaultPath is used; for example,
     * with EXTERNAL_STORAGE unset, the result is the Environment storage path.
     */
    static File getDirectory(String variableName, String defaultPath) {
        String path = System.getenv(variableName);
        return path == null ?  new File(defaultPath) : new File(path);
    }

    public File getInternalDirectory() {
        return new File(context.getApplicationInfo().dataDir);
    }

    public File getDirectoryRecords() {
        // Concatenating a File uses its path, which gives <dataDir>/recordsmp3.
        return new File(getInternalDirectory() + "/recordsmp3/");
    }
    /**
     * Any existing dst is deleted first. The bytes go across in 1024-byte chunks until read
     * returns -1, and on success this method closes the caller's input stream as well as its own
     * output.
     */
    public void copyFile(InputStream in, File dst) {
        try {
            if(dst.exists()) {
                dst.delete();
            }

            OutputStream out = new FileOutputStream(dst);

            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            in.close();
            out.flush();
            out.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static File getDownloadsDirectory() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }
    /**
     * Depth-first: files and subdirectories are removed before the directory itself. The result
     * reflects only the final delete of path and ignores the results for its children.
     */
    public static boolean deleteDirectory(File path) {
        if(path.exists()) {
            File[] files = path.listFiles();
            for(int i=0; i<files.length; i++) {
                if(files[i].isDirectory()) {
                    deleteDirectory(files[i]);
                }
                else {
                    files[i].delete();
                }
            }
        }
        return(path.delete());
    }

    /**
     * Lists the asset folder that holds the name, then checks the last segment. For example,
     * "fonts/a.ttf" lists "fonts" and looks for "a.ttf", while a bare "a.ttf" lists the asset root
     * "". Returns false if listing throws.
     */
    public static boolean checkIfInAssets(Context context, String afilename) {
        AssetManager am = context.getAssets();
        List<String> lista = null;
        try {
            String parent = new File(afilename).getParent();
            lista = Arrays.asList(am.list(parent == null ? "" : parent));

        } catch (IOException e) {
            return false;
        }
        if (lista.contains(new File(afilename).getName()))
            return true;
        else
            return false;
    }

    /**
     * Each entry is written directly under toDestination using only its last path segment. So
     * "dir/sub/x.txt" becomes toDestination/x.txt, and files with the same name from different
     * folders overwrite one another. Returns false on IOException, true otherwise.
     */
    public boolean unpackZip(InputStream is, File toDestination) {
        if(toDestination.exists()) {
            toDestination.delete();
        }
        toDestination.mkdirs();
        try (ZipArchiveInputStream zipIn = new ZipArchiveInputStream(is)) {
            ZipArchiveEntry entry = null;

            while ((entry = (ZipArchiveEntry) zipIn.getNextZipEntry()) != null) {
                // Ignora entradas que contêm "__MACOSX" ou ".DS_Store"
                if (entry.getName().startsWith("__MACOSX") || entry.getName().contains(".DS_Store")) {
                    continue;
                }

                String name = new File(entry.getName()).getName();
                File outFile = new File(toDestination, name);

                // Directory entries are reduced to their last segment too, so they become empty
                // folders directly under toDestination.
                if (entry.isDirectory()) {
                    outFile.mkdirs();
                } else {
                    outFile.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(outFile)) {
                        // The archive stream yields only the current entry's bytes, so each copy
                        // stops at the entry boundary. The inner try closes each output file, and
                        // the outer try closes zipIn and with it the given stream.
                        IOUtils.copy(zipIn, out);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

}
