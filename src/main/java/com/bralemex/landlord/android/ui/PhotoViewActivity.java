/*
 * Full-screen viewer for a list of photo paths passed in the intent, opening at a given position
 * and showing the title as "current/total". Paths starting with "http" are loaded through Glide
 * into a zoomable PhotoView and can be saved to the public Pictures folder from the menu. Other
 * non-empty paths go to a SubsamplingScaleImageView, and empty ones show a default image. Taps on
 * a photo flip between two states by posting delayed runnables on a main-thread Handler, one
 * showing the action bar and one applying immersive system UI flags. The options menu is kept in a
 * field so the Save item can be shown or hidden as pages change.
 */
package com.bralemex.landlord.android.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.bralemex.landlord.android.ui.base.BaseActivity2;
import com.zuwoojia.landlord.android.R;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;
import uk.co.senab.photoview.sample.HackyViewPager;

public class PhotoViewActivity extends BaseActivity2 {

	private ViewPager viewPager;

	/**
	 * Paths of the photos to show.
	 */
	private ArrayList<String> photoPaths;

	private Handler handler = new Handler(Looper.getMainLooper());

	private boolean controlsVisible;

	private int currentPosition;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_view_pager);

		Intent intent = getIntent();

		photoPaths = intent.getStringArrayListExtra("EXTRA_PHOTO_PATHS");
		// An absent position extra defaults to 0; onPostCreate applies it only when it falls
		// inside the list.
		currentPosition = intent.getIntExtra("EXTRA_POSITION", 0);

		// Without a path list there is nothing to show; later handlers still check photoPaths for
		// null.
		if (photoPaths == null) {
			finish();
			return;
		}
		// The title starts from the first position; the page listener below rewrites it on each
		// page change.
		updateTitle(0, photoPaths.size());

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		// The layout must hold a HackyViewPager under this id, or the cast fails.
		viewPager = (HackyViewPager) findViewById(R.id.view_pager);

		final PhotoPagerAdapter adapter = new PhotoPagerAdapter(photoPaths);
		viewPager.setAdapter(adapter);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override public void onPageSelected(int position) {
				currentPosition = position;
				updateTitle(position, adapter.getCount());
				updateSaveVisibility();
			}

			@Override public void onPageScrollStateChanged(int state) {
			}
		});


	}

	private void updateSaveVisibility() {
		// Save is shown only when the menu exists, the index is in range and the current path
		// starts with "http", so a path such as "/sdcard/a.jpg" hides it.
		if( menu != null && photoPaths != null && currentPosition >= 0 && currentPosition < photoPaths.size() ){
			menu.findItem(R.id.menuSave).setVisible(photoPaths.get(currentPosition) != null && photoPaths.get(currentPosition).startsWith("http"));
		}
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		int itemId = item.getItemId();

		// Home closes the viewer and Save acts on the current page; both return true, while any
		// other item gets the superclass result.
		switch( itemId ){
			case android.R.id.home:
				finish();
				break;
			default:
				if( itemId == R.id.menuSave ){
					if( photoPaths != null && currentPosition >= 0 && currentPosition < photoPaths.size() ){
						savePhoto(photoPaths.get(currentPosition));
					}
				}else{
					result = super.onOptionsItemSelected(item);
				}
		}
		return result;
	}

	/**
	 * Saves the image behind url as "<package>_<millis>.jpg" in the public Pictures folder. The
	 * file is chosen on a new thread, the Glide load is posted to the main thread, and a success
	 * toast appears only after the bitmap is written.
	 */
	private void savePhoto(final String url){
		final PhotoViewActivity activity = this;
		new Thread(){
			@Override public void run() {
				File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
				String imageName = activity.getPackageName() + "_" + System.currentTimeMillis() + ".jpg";
				try {
					// mkdirs is a no-op when the folder already exists; its result is not checked.
					pictures.mkdirs();
					final File file = new File(pictures, imageName);
					// Glide only accepts loads started on the main thread.
					handler.post(new Runnable() {
						@Override public void run() {
					Glide.with(activity).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
						@Override public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
							OutputStream fileStream = null;
							try {
								fileStream = FileUtils.openOutputStream(file);
								// Compresses at JPEG quality 100; on a write error the stack trace
								// is printed and the method returns, so neither the scan nor the
								// toast runs, while finally still closes the stream.
								resource.compress(Bitmap.CompressFormat.JPEG, 100, fileStream);//保存相册
							} catch (Exception e) {
								e.printStackTrace();
								return;
							} finally {
								IOUtils.closeQuietly(fileStream);
							}
							// Posting through the shared main-thread handler runs the media scan
							// and toast on a later main-thread turn, after this callback returns.
							handler.post(new Runnable() {
								@Override public void run() {

									// Tell the media scanner about the new file so that it is
									// immediately available to the user.
									MediaScannerConnection.scanFile(activity,
											new String[] { file.toString() }, null,
											new MediaScannerConnection.OnScanCompletedListener() {
												public void onScanCompleted(String path, Uri uri) {

												}
											}
									);

									Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
								}
							});

						}
					});
						}
					});

				}catch (Exception e){
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * Builds a one-based title, so position 2 of 5 shows "3/5".
	 */
	private void updateTitle(int position, int count) {
		// Set title
		String title = (position + 1) + "/" + count;
		setTitle(title);
		setTitleColor(getResources().getColor(R.color.title_textcolor));
	}

	/**
	 * Holds the same list object that the activity reads, so both see the same paths and size.
	 */
	class PhotoPagerAdapter extends PagerAdapter{

		final ArrayList<String> photoPaths;

		public PhotoPagerAdapter(ArrayList<String> photoPaths) {
			this.photoPaths = photoPaths;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			return createPageView(container, position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object){
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			return photoPaths.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		public String getPhotoPath(int position){
			return photoPaths.get(position);
		}

		public View createPageView(ViewGroup container, int position){
			View view = null;
			// A null or empty path skips both branches and falls through to the default image
			// below.
			String photoPath = photoPaths.get(position);
			Context context = container.getContext();
			if( !TextUtils.isEmpty(photoPath) ) {
				if( photoPath.startsWith("http") ){
					view = createPhotoView(context, position);
				}else{
					view = createImageView(context, position);
				}
			}

			if( view == null ){
				view = new ImageView(context);
				((ImageView)view).setImageResource(R.drawable.image_default);
			}
			// Every page is added to the pager at full width and height before it is returned as
			// the page key.
			container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			return view;
		}

		private PhotoView createPhotoView(Context context, int position){
			// Both a tap on the view and a tap on the photo itself flip the control state.
			PhotoView photoView = new PhotoView(context);
			photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
				@Override public void onViewTap(View view, float x, float y) {
					toggleControls();
				}
			});
			photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
				@Override
				public void onPhotoTap(View view, float v, float v1) {
					toggleControls();
				}
			});
			String photoPath = getPhotoPath(position);

			if( photoPath.startsWith("/") ){
				photoPath = "file://" + photoPath;
			}
			RequestManager requestManager = Glide.with(context);
			requestManager.load(photoPath)
					.placeholder(R.drawable.image_default)
					.into(photoView);
			return photoView;
		}

		private View createImageView(Context context, int position){
			SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(context);
			// The path is passed unchanged as the image URI, and a click anywhere on the view
			// flips the control state.
			imageView.setImage(ImageSource.uri(getPhotoPath(position)));
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					toggleControls();
				}
			});
			return imageView;
		}
	}

	/**
	 * Applies full immersive flags to the pager, hiding the status and navigation bars, and sticky
	 * mode brings them back only briefly after a swipe.
	 */
	private final Runnable hideControlsTask = new Runnable() {
		@SuppressLint("InlinedApi")
		@Override
		public void run() {
			viewPager.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LOW_PROFILE
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
	};

	/**
	 * Shows the action bar again; it is null-safe when the theme has none.
	 */
	private final Runnable showControlsTask = new Runnable() {
		@Override
		public void run() {
			ActionBar actionBar = getSupportActionBar();
			if( actionBar != null ){
				actionBar.show();
			}
		}
	};

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Starts in the state showControls sets up, then jumps to the requested page without
		// animation, guarded against an out-of-range extra.
		showControls();
		if( photoPaths != null && currentPosition >= 0 && currentPosition < photoPaths.size() ){
			viewPager.setCurrentItem(currentPosition, false);
		}
	}

	/**
	 * When controlsVisible is true this calls showControls, which sets it to false; otherwise
	 * hideControls sets it to true, so each tap flips the flag.
	 */
	private void toggleControls() {
		if( controlsVisible ){
			showControls();
		}else{
			hideControls();
		}
	}

	@SuppressLint("InlinedApi")
	private void hideControls() {
		// Replaces the visibility flags with only the two layout flags, which drops the immersive
		// ones. It then cancels any pending immersive task so it cannot re-apply, and shows the
		// action bar after 300 ms.
		viewPager.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		controlsVisible = true;
		handler.removeCallbacks(hideControlsTask);
		handler.postDelayed(showControlsTask, 300);
	}

	private void showControls(){
		ActionBar actionBar = getSupportActionBar();
		if( actionBar != null ) {
			actionBar.hide();
		}
		// Hides the action bar now, cancels any pending show task, and applies the immersive flags
		// after 300 ms.
		controlsVisible = false;
		handler.removeCallbacks(showControlsTask);
		handler.postDelayed(hideControlsTask, 300);
	}

	/**
	 * Null until onCreateOptionsMenu runs; updateSaveVisibility does nothing while it is null.
	 */
	private Menu menu;

	@Override public boolean onCreateOptionsMenu(Menu menu) {
		this.menu = menu;
		getMenuInflater().inflate(R.menu.viewpager_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Called before the menu is displayed, so the Save item's visibility is recomputed each time.
	 */
	@Override public boolean onPrepareOptionsMenu(Menu menu) {
		this.menu = menu;
		updateSaveVisibility();
		return super.onPrepareOptionsMenu(menu);
	}
}
