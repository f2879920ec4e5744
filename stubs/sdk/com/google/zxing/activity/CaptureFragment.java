// Stand-in for the ZXing scan module's CaptureFragment.
package com.google.zxing.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/** No camera here; the code to "scan" is typed into a field, and the scan button hands it back (empty text counts as a failed scan). */
public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText codeView = new EditText(getContext());
        codeView.setHint("扫描内容");
        Button scanButton = new Button(getContext());
        scanButton.setText("扫描");
        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (analyzeCallback == null) return;
                String code = codeView.getText().toString();
                if (TextUtils.isEmpty(code)) analyzeCallback.onAnalyzeFailed();
                else analyzeCallback.onAnalyzeSuccess(null, code);
            }
        });
        layout.addView(codeView);
        layout.addView(scanButton);
        return layout;
    }
}
