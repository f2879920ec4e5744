/*
 * Serves a fixed list of pre-built views as ViewPager pages. instantiateItem adds the view for a
 * position and returns that same view as the page key, so isViewFromObject is a reference check,
 * and destroyItem removes the view again. No page state is saved or restored.
 */
package com.bralemex.landlord.android.ui.house.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

  private List<View> pages;
  public ViewPagerAdapter(List<View> pages) {
    this.pages = pages;
  }

  @Override
  public void destroyItem(View container, int position, Object object) {
    ((ViewPager) container).removeView(pages.get(position));
  }

  @Override
  public void finishUpdate(View container) {}

  @Override
  public int getCount() {
    return pages.size();
  }

  @Override
  public Object instantiateItem(View container, int position) {
    ((ViewPager) container).addView(pages.get(position), 0);
    // Returning the view itself is what lets isViewFromObject compare with ==.
    return pages.get(position);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return (view == object);
  }

  @Override
  public void restoreState(Parcelable state, ClassLoader loader) {}

  @Override
  public Parcelable saveState() {
    return null;
  }

  @Override
  public void startUpdate(View container) {}
}
