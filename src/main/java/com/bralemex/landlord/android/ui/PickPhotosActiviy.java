/*
 * Grid photo picker driven by a configuration Bundle in the intent, which sets the column count,
 * pick mode, maximum selection and loader type. Photos are loaded only once the storage read
 * permission is held, either at start or after the permission result. The loader then calls back
 * onImagesLoaded, which fills the grid with the first folder and gives every folder to a popup
 * list. Choosing a folder in the popup replaces the grid contents. The finish menu item exists
 * only outside single-pick mode.
 */
package com.bralemex.landlord.android.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.bralemex.landlord.android.ui.base.BaseActivity2;
import com.zuwoojia.landlord.android.R;

import java.util.ArrayList;
import java.util.List;

import photopicker.library.pick.core.PickConfig;
import photopicker.library.pick.core.adapter.PhotoGridAdapter;
import photopicker.library.pick.core.callback.PhotoLoadCallback;
import photopicker.library.pick.core.loader.PhotoLoader;
import photopicker.library.pick.core.model.PhotoFolder;
import photopicker.library.pick.core.util.PermissionUtils;
import photopicker.library.pick.core.widget.FolderPopupWindow;

/**
 * Grid photo picker. In multi-pick mode, finishing returns the selected paths under
 * PickConfig.EXTRA_STRING_ARRAY_LIST.
 */
public class PickPhotosActiviy extends BaseActivity2 implements PhotoLoadCallback {
	Toolbar toolbar;
	RecyclerView recyclerView;
	PhotoGridAdapter photoAdapter;
	FolderPopupWindow folderPopup;
	TextView categoryButton;
	View footerView;
	PhotoLoader photoLoader;

	private int spanCount;
	private int toolbarColor;
	private int maxSize;
	private int pickMode;
	private boolean cursorLoader;
	private Bundle pickBundle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pick_photo);
		readArguments();
		initViews();
		checkPermissionAndLoad();
	}

	private void readArguments() {
		Intent intent = getIntent();
		// The intent must carry this Bundle, since every read below goes through it without a null
		// check.
		pickBundle = intent.getBundleExtra(PickConfig.EXTRA_PICK_BUNDLE);
		spanCount = pickBundle.getInt(PickConfig.EXTRA_SPAN_COUNT, PickConfig.DEFAULT_SPAN_COUNT);
		pickMode = pickBundle.getInt(PickConfig.EXTRA_PICK_MODE, PickConfig.MODE_SINGLE_PICK);
		maxSize = pickBundle.getInt(PickConfig.EXTRA_MAX_SIZE, PickConfig.DEFAULT_MAX_SIZE);
		toolbarColor = pickBundle.getInt("extra_toolbar_color", 0);
		cursorLoader = pickBundle.getBoolean(PickConfig.EXTRA_CURSOR_LOADER, PickConfig.DEFAULT_CURSOR_LOADER);
	}

	private void initViews() {
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
		categoryButton = (TextView) findViewById(R.id.btn_category);
		footerView = findViewById(R.id.photo_footer);

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		if (toolbarColor != 0) {
		}

		recyclerView.setLayoutManager(createLayoutManager(spanCount));
		// The adapter gets the column count, maximum selection size and pick mode, so selection
		// limits are handled there.
		photoAdapter = new PhotoGridAdapter(this, spanCount, maxSize, pickMode, toolbar);
		recyclerView.setAdapter(photoAdapter);
		folderPopup = new FolderPopupWindow(this);
		// The folder list pops up anchored to the footer bar.
		folderPopup.setAnchorView(footerView);
		folderPopup.setOnItemClickListener(folderItemClickListener);
		categoryButton.setText(getString(R.string.all_photo));

		categoryButton.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				folderPopup.show();
			}
		});

		// Setting a listener makes the footer clickable, so taps on it are consumed instead of
		// reaching views behind it.
		footerView.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {

			}
		});
	}

	public GridLayoutManager createLayoutManager(int spanCount) {
		return new GridLayoutManager(this, spanCount);
	}

	/**
	 * 检查权限后加载数据
	 */
	private void checkPermissionAndLoad() {
		// The loader is created before the permission check so onRequestPermissionsResult can
		// reuse it once access is granted.
		photoLoader = new PhotoLoader(this, this);

		if (!PermissionUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
			PermissionUtils.requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
		} else {
			photoLoader.loadPhotos(cursorLoader, pickBundle);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// an interrupted request delivers empty arrays
		if (grantResults.length == 0) {
			return;
		}
		if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			photoLoader.loadPhotos(cursorLoader, pickBundle);
		}else {
			// After a denial, a false rationale answer usually means the user chose not to be
			// asked again, which is the only case handed to handlePermissionDenied.
			if (!ActivityCompat.shouldShowRequestPermissionRationale(PickPhotosActiviy.this, permissions[0])) {
				PermissionUtils.handlePermissionDenied(this);
			}
		}
	}

	@Override public void onImagesLoaded(List<PhotoFolder> folderList) {

		// Expects at least one folder; the first one fills the grid at start.
		photoAdapter.addPhotos(folderList.get(0).getPhotos());
		folderPopup.setFolders(folderList);

	}

	AdapterView.OnItemClickListener folderItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Marks and scrolls to the chosen folder, swaps the grid contents, relabels the
			// button, and returns the grid to the top before closing the popup.
			folderPopup.setSelectedIndex(position);
			folderPopup.getListView().smoothScrollToPosition(position);
			PhotoFolder folder = folderPopup.getFolder(position);
			photoAdapter.clearPhotos();
			photoAdapter.addPhotos(folder.getPhotos());
			categoryButton.setText(folder.getName());
			recyclerView.scrollToPosition(0);
			folderPopup.dismiss();
		}
	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Single-pick mode keeps the default menu; other modes add the finish action and return
		// true so it is shown.
		if (pickMode == PickConfig.MODE_SINGLE_PICK) {
			return super.onCreateOptionsMenu(menu);
		} else {
			getMenuInflater().inflate(R.menu.menu_pick_photo, menu);
			return true;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();

		// Returns true for every item, so none falls through to the superclass.
		if (id == android.R.id.home) {
			finish();
		} else if (id == R.id.action_finish) {
			ArrayList<String> imageList = photoAdapter.getSelectedPhotos();

			// With nothing selected a toast is shown and the picker stays open; otherwise the
			// paths go back with RESULT_OK.
			if( imageList.size() == 0 ){
				Toast.makeText(PickPhotosActiviy.this, "请选择照片", Toast.LENGTH_SHORT).show();
			}else{
				Intent intent = new Intent();
				intent.putStringArrayListExtra(PickConfig.EXTRA_STRING_ARRAY_LIST, imageList);
				setResult(RESULT_OK, intent);
				finish();
			}
		}

		return true;
	}
	@Override
	public void showToast(String msg) {
		// Shows the message as a short toast over this picker.
		Toast.makeText(PickPhotosActiviy.this, msg, Toast.LENGTH_SHORT).show();
	}
}
