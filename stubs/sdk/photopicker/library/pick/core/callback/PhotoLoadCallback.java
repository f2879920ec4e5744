// Stand-in for the photo picker's PhotoLoadCallback.
package photopicker.library.pick.core.callback;

import java.util.List;

import photopicker.library.pick.core.model.PhotoFolder;

public interface PhotoLoadCallback {
    void onImagesLoaded(List<PhotoFolder> folders);

    void showToast(String msg);
}
