// Stand-in for the photo picker's PhotoLoader.
package photopicker.library.pick.core.loader;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import photopicker.library.pick.core.PickConfig;
import photopicker.library.pick.core.callback.PhotoLoadCallback;
import photopicker.library.pick.core.model.PhotoFolder;

/** Finds images (MediaStore, else a scan of external storage) on a background thread and hands them back grouped by folder, "all photos" first, on the main thread. */
public class PhotoLoader {
    private final Activity activity;
    private final PhotoLoadCallback callback;

    public PhotoLoader(Activity activity, PhotoLoadCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Runs on a plain thread rather than a LoaderManager, with no cancellation; the result is
     * dropped only if the activity is finishing when it arrives. When cursorLoader is false, or
     * MediaStore yields nothing, it walks external storage to five folder levels below the root,
     * skipping hidden entries and the top-level Android folder.
     */
    public void loadPhotos(final boolean cursorLoader, Bundle args) {
        final boolean showGif = args != null && args.getBoolean(PickConfig.EXTRA_SHOW_GIF, false);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> paths = cursorLoader ? queryMediaStore(showGif) : new ArrayList<String>();
                if (paths.isEmpty()) paths = scanStorage(showGif);
                final List<PhotoFolder> folders = group(paths);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.isFinishing()) return;
                        if (folders.get(0).getPhotos().isEmpty()) callback.showToast("没有找到图片");
                        callback.onImagesLoaded(folders);
                    }
                });
            }
        }).start();
    }

    private List<String> queryMediaStore(boolean showGif) {
        List<String> paths = new ArrayList<>();
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && isImage(path, showGif) && new File(path).isFile()) paths.add(path);
            }
        } catch (RuntimeException ignored) {
            // no media provider: the storage scan takes over
        }
        return paths;
    }

    private List<String> scanStorage(boolean showGif) {
        List<File> files = new ArrayList<>();
        scan(Environment.getExternalStorageDirectory(), showGif, files, 0);
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        List<String> paths = new ArrayList<>();
        for (File f : files) paths.add(f.getAbsolutePath());
        return paths;
    }

    private void scan(File dir, boolean showGif, List<File> out, int depth) {
        File[] children = dir == null || depth > 5 ? null : dir.listFiles();
        if (children == null) return;
        for (File f : children) {
            if (f.getName().startsWith(".") || (depth == 0 && f.getName().equals("Android"))) continue;
            if (f.isDirectory()) scan(f, showGif, out, depth + 1);
            else if (isImage(f.getName(), showGif)) out.add(f);
        }
    }

    private static boolean isImage(String name, boolean showGif) {
        String n = name.toLowerCase(Locale.US);
        return n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png") || n.endsWith(".webp") || n.endsWith(".bmp")
                || (showGif && n.endsWith(".gif"));
    }

    private static List<PhotoFolder> group(List<String> paths) {
        PhotoFolder all = new PhotoFolder("所有图片");
        Map<String, PhotoFolder> byDir = new LinkedHashMap<>();
        for (String path : paths) {
            all.getPhotos().add(path);
            File parent = new File(path).getParentFile();
            String key = parent == null ? "" : parent.getAbsolutePath();
            PhotoFolder folder = byDir.get(key);
            if (folder == null) {
                folder = new PhotoFolder(parent == null ? "/" : parent.getName());
                byDir.put(key, folder);
            }
            folder.getPhotos().add(path);
        }
        List<PhotoFolder> folders = new ArrayList<>();
        folders.add(all);
        folders.addAll(byDir.values());
        return folders;
    }
}
