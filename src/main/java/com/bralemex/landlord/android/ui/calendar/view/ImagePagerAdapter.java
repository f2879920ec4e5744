package com.bralemex.landlord.android.ui.calendar.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.zxing.DisplayUtil;
import com.zuwoojia.landlord.android.R;
import com.bralemex.landlord.android.ui.base.ViewUtils;

import java.util.ArrayList;

/**
 * Supplies ViewPager pages, one per image name in the list. Each page is inflated from a layout,
 * padded so an image of fixed size sits centred across the screen width, and loaded from a URL
 * built from the name, with a default drawable as placeholder. instantiateItem adds the page to
 * the container and returns the view itself as the key. isViewFromObject compares that key by
 * identity, and destroyItem removes it.
 */
public class ImagePagerAdapter extends PagerAdapter {

    final ArrayList<String> imageUrls;

    private LayoutInflater inflater;

    private int imageWidth;
    private int imageHeight;
    private int sidePadding;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createPageView(container, position);
    }


    public ImagePagerAdapter(ArrayList<String> imageUrls, int imageWidth, int imageHeight) {
        this.imageUrls = imageUrls;
        this.imageHeight = imageHeight;
        this.imageWidth = imageWidth;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so the pager shows no pages.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public View createPageView(ViewGroup container, int position) {
        // The inflater and padding are set up once, on the first page, and reused after that; a
        // 1080 px screen and an 800 px image give (1080 - 800) / 2 = 140 px on each side.
        if (inflater == null) {
            inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            sidePadding = (DisplayUtil.screenWidthPx - imageWidth) / 2;
        }
        View item = inflater.inflate(R.layout.layout_image, container, false);
        item.setPadding(sidePadding, 0, sidePadding, 0);
        ImageView imageView = (ImageView) item.findViewById(R.id.imageView);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(imageWidth, imageHeight));
        // The URL base comes from the system property, with a fixed fallback, followed by
        // /calendar/1/, the image name and .png.
        ViewUtils.loadImage(imageView, System.getProperty("landlord.images.url", "http://img.photos.example") + "/calendar/1/" + imageUrls.get(position) + ".png", ContextCompat.getDrawable(container.getContext(), R.mipmap.calender_default_image));
        container.addView(item);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager discard and recreate every page on notifyDataSetChanged,
        // so changes to the list always show.
        return POSITION_NONE;
    }
}
