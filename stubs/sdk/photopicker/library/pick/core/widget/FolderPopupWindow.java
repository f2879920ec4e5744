// Stand-in for the photo picker's FolderPopupWindow: a list popup of the photo folders, marking the one selected.
package photopicker.library.pick.core.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import photopicker.library.pick.core.model.PhotoFolder;

public class FolderPopupWindow extends ListPopupWindow {
    private final List<PhotoFolder> folders = new ArrayList<>();
    private int selectedIndex;
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return folders.size();
        }

        @Override
        public Object getItem(int position) {
            return folders.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            int pad = (int) (14 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            PhotoFolder folder = folders.get(position);
            view.setText((position == selectedIndex ? "✓ " : "") + folder.getName() + " (" + folder.getPhotos().size() + ")");
            return view;
        }
    };

    public FolderPopupWindow(Context context) {
        super(context);
        setAdapter(adapter);
        setModal(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setFolders(List<PhotoFolder> list) {
        folders.clear();
        if (list != null) folders.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        adapter.notifyDataSetChanged();
    }

    public PhotoFolder getFolder(int position) {
        return folders.get(position);
    }
}
