// Stand-in for the photo picker's PhotoGridAdapter.
package photopicker.library.pick.core.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import photopicker.library.pick.core.PickConfig;

/** Square photo cells; single mode returns the photo tapped, multi mode toggles up to maxSize photos and shows the count in the toolbar. */
public class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.Holder> {
    private final Activity activity;
    private final int maxSize;
    private final int pickMode;
    private final Toolbar toolbar;
    private final List<String> photos = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();

    /**
     * spanCount is ignored: cell size comes from the RecyclerView's layout manager, and each
     * cell's onMeasure reuses the width spec for the height, so cells stay square.
     */
    public PhotoGridAdapter(Activity activity, int spanCount, int maxSize, int pickMode, Toolbar toolbar) {
        this.activity = activity;
        this.maxSize = maxSize;
        this.pickMode = pickMode;
        this.toolbar = toolbar;
        updateTitle();
    }

    public void addPhotos(List<String> list) {
        if (list != null) photos.addAll(list);
        notifyDataSetChanged();
    }

    public void clearPhotos() {
        photos.clear();
        notifyDataSetChanged();
    }

    public ArrayList<String> getSelectedPhotos() {
        return selected;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final String path = photos.get(position);
        Glide.with(activity).load(new File(path)).centerCrop().into(holder.image);
        holder.check.setVisibility(pickMode == PickConfig.MODE_SINGLE_PICK ? View.GONE : View.VISIBLE);
        holder.check.setText(selected.contains(path) ? "✓" : "○");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPhotoClick(path, holder.getAdapterPosition());
            }
        });
    }

    private void onPhotoClick(String path, int position) {
        if (pickMode == PickConfig.MODE_SINGLE_PICK) {
            ArrayList<String> result = new ArrayList<>();
            result.add(path);
            activity.setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra(PickConfig.EXTRA_STRING_ARRAY_LIST, result));
            activity.finish();
            return;
        }
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxSize) {
            Toast.makeText(activity, "最多只能选择" + maxSize + "张", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(path);
        }
        notifyItemChanged(position);
        updateTitle();
    }

    private void updateTitle() {
        if (toolbar != null && pickMode != PickConfig.MODE_SINGLE_PICK) {
            toolbar.setTitle("已选择 " + selected.size() + "/" + maxSize);
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView check;

        Holder(Context context) {
            super(new FrameLayout(context) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            });
            FrameLayout cell = (FrameLayout) itemView;
            int pad = (int) (2 * context.getResources().getDisplayMetrics().density);
            cell.setPadding(pad, pad, pad, pad);
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            check = new TextView(context);
            check.setTextColor(Color.WHITE);
            check.setShadowLayer(2, 0, 0, Color.BLACK);
            check.setPadding(pad * 3, pad, pad * 3, pad);
            cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
    }
}
