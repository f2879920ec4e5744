/*
 * Static file helpers: reading and writing whole files as bytes, deleting recursively (which
 * clearCache uses on the app cache directory), and creating the image folder on external storage.
 * Failures are caught and printed, and callers learn of them only through a null or false return.
 */
package com.bralemex.landlord.android.util;

import android.content.Context;
import android.os.Environment;

import com.bralemex.landlord.android.MyApplication;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtil {

    /**
     * Root folder on external storage; imageDir sits inside it.
     */
    public static final String rootDir = Environment.getExternalStorageDirectory() + "/Zuwoojia/";

    public static final String imageDir = rootDir + "images/";

    private static final String dataDir = "/data/data/" + MyApplication.class.getPackage().getName();

    /**
     * 根据文件生成byte[]
     */
    public static byte[] readFileBytes(File file) {
        // Returns null when the file can't be opened or any read fails.
        byte[] content = null;
        InputStream in = null;
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            in = new BufferedInputStream(new FileInputStream(file));
            // Reads in 1 MiB chunks, so a 2.5 MiB file takes three reads (1, 1 and 0.5 MiB) before
            // end of file.
            byte[] buffer = new byte[1024 * 1024];
            int len = 0;
            // read returns -1 at end of file, which ends the loop.
            while ((len = in.read(buffer)) > 0) {
                byteOut.write(buffer, 0, len);
            }
            byteOut.flush();
            content = byteOut.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return content;
    }

    /**
     * 将byte[]写成文件
     */
    public static boolean writeFileBytes(File file, byte[] content) {
        // FileOutputStream truncates an existing file, so the content replaces it. Returns true
        // only when write and flush both succeed; any exception gives false.
        OutputStream out = null;
        try {
            out = new BufferedOutputStream(new FileOutputStream(file));
            out.write(content);
            out.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Ignores null. A plain file, or a path that doesn't exist, is passed straight to delete. A
     * directory is emptied depth-first before it is deleted itself, because File.delete fails on a
     * directory that still has entries.
     */
    public static void deleteRecursively(File file) {
        if (file == null || !file.exists() || !file.isDirectory()) {
            if (file != null) {
                file.delete();
            }
            return;
        }
        File[] files = file.listFiles();
        if (files != null) {
            for (File childFile : files) {
                if (childFile.isDirectory()) {
                    deleteRecursively(childFile);
                } else {
                    childFile.delete();
                }

            }
        }
        file.delete();
    }

    /**
     * Clears all client caches.
     */
    public static void clearCache(Context context) {
        // Removes the cache directory's contents and then tries to delete the directory itself.
        deleteRecursively(context.getCacheDir());
    }

    public static void createImageDir() {
        File file = new File(imageDir);
        if (!file.exists()) {
            // mkdirs also creates rootDir when it is missing; its result is ignored.
            file.mkdirs();
        }
    }
}
