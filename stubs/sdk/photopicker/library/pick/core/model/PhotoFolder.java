// Stand-in for the photo picker's PhotoFolder: a folder name and its photo paths.
package photopicker.library.pick.core.model;

import java.util.ArrayList;
import java.util.List;

public class PhotoFolder {
    private final String name;
    private final List<String> photos = new ArrayList<>();

    public PhotoFolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<String> getPhotos() {
        return photos;
    }
}
