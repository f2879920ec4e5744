/*
 * A full-screen dialog that shows a fixed demo image sized to the screen width. The constructor
 * builds the views before the dialog is shown. onCreate then stretches the window to match its
 * parent in both directions, and tapping the close layout dismisses it.
 */
package com.bralemex.landlord.android.ui.calendar.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.zxing.DisplayUtil;
import com.hss01248.dialog.StyledDialog;
import com.zuwoojia.landlord.android.R;

public class CalendarDemoDialog extends Dialog {


    private String imageName;

    public CalendarDemoDialog(Context context,String imageName) {
        // The style resource is applied here; the window size is set later, in onCreate.
        super(context, R.style.main_publishdialog_style);
        this.imageName = imageName;
        initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    private void initViews() {
        setContentView(R.layout.dialog_calender_demo);

        ImageView imageDemo = (ImageView) findViewById(R.id.imageDemo);
        int width = DisplayUtil.screenWidthPx - DisplayUtil.dip2px(StyledDialog.context, 40);
        // Keeps a 664:958 aspect ratio, multiplying before dividing so integer division drops only
        // the final fraction; a 960 px width gives 960 * 958 / 664 = 1385.
        int newHeight = width * 958/664;
        imageDemo.setLayoutParams(new RelativeLayout.LayoutParams(width, newHeight));
        // Moves the image 20dp right, half of the 40dp taken off the width, and 60dp down.
        imageDemo.setTranslationX(DisplayUtil.dip2px(StyledDialog.context, 20));
        imageDemo.setTranslationY(DisplayUtil.dip2px(StyledDialog.context, 60));
        Glide.with(StyledDialog.context)
                .load(R.mipmap.calender_default_image2)
                .into(imageDemo);

        // This id comes from the zxing resources, and the view is hidden so only the image and the
        // close control show.
        TextView textView = (TextView)findViewById(com.google.zxing.R.id.text);
        textView.setVisibility(View.GONE);

        findViewById(R.id.layoutClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }


}
