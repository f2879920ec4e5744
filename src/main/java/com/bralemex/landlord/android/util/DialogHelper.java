/*
 * Static builders for the app's modal dialogs. Most methods inflate a layout into a plain Dialog,
 * size its window, show it, and wire its buttons so that they dismiss the dialog and then call
 * back through one of the three listener interfaces declared below. The class keeps no state
 * between calls, and each dialog lives only through the final locals that its click handlers
 * capture. showPhoneEditDialog and showDialPhoneDialog cast the Context to Activity, so callers
 * must pass an Activity to them. The phone-edit dialog is the most involved: it validates mobile
 * or landline input, resolves area codes through DistrictRepository, and leaves dismissal to its
 * listener.
 */
package com.bralemex.landlord.android.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.zxing.DisplayUtil;
import com.zuwoojia.landlord.android.R;
import com.bralemex.landlord.android.ui.house.helper.DistrictRepository;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DialogHelper {
    /**
     * Builds a stock AlertDialog with fixed confirm and cancel labels. Either listener may be
     * null, and the button then only closes the dialog.
     */
    public static void showConfirmDialog(Context context, String message, DialogInterface.OnClickListener
            confirmListener, DialogInterface.OnClickListener cancelListener) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton("确定", confirmListener).setNegativeButton("取消", cancelListener).show();
    }

    /**
     * Works like showConfirmDialog but takes the button labels from the caller.
     * setCancelable(false) blocks the back key and outside touches, so the user has to press a
     * button. The negative button has no listener and only closes the dialog.
     */
    public static void showMessageDialog(Context context, String message, String positiveButton, String negativeButton, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(positiveButton, listener).setNegativeButton(negativeButton, null).setCancelable(false).create().show();
    }

    /**
     * Two-button custom dialog on the transparent theme, with cancel on the left and confirm on
     * the right. The listener supplies the confirm and message text colors before the dialog is
     * shown, so callers must pass a non-null listener here.
     */
    public static void showReleaseDialog(Context context,final String title, final String message, final String leftMessage, final String rightMessage, final ReleaseDialogListener listener) {
        final Dialog dialog = new Dialog(context, R.style.Dialog_Theme_Transparent);
        View dialogView = View.inflate(context, R.layout.view_dialog_release, null);
        dialog.setContentView(dialogView);
        TextView title1 = dialogView.findViewById(R.id.tvTitle);
        TextView message1 = dialogView.findViewById(R.id.tvMessage);
        TextView confirm = dialogView.findViewById(R.id.tvConfirm);
        TextView cancel = dialogView.findViewById(R.id.tvCancel);
        title1.setText(title);
        message1.setText(message);
        cancel.setText(leftMessage);
        confirm.setText(rightMessage);
        // setTextColor takes a resolved color int, so getConfirmColor and getMessageColor must
        // return color values, not resource ids.
        confirm.setTextColor(listener.getConfirmColor());
        message1.setTextColor(listener.getMessageColor());
        //设置显示样式
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //设置dialog高度
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        //获取屏幕宽度
        int screenWidth = window.getWindowManager().getDefaultDisplay().getWidth();
        //设置dialog宽度,为屏幕的0.7
        params.width = (int) (screenWidth * 0.7);
        // Applies WRAP_CONTENT height and a width of 70% of the display width, truncated by the
        // int cast. A 1080 px screen gives 756 px, and a 1079 px screen gives 755 px (755.3
        // truncated).
        window.setAttributes(params);
        dialog.show();
        // Both buttons dismiss before calling back, so the callback runs with this dialog already
        // closed.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClickConfirm();
                }
            }
        });
    }

    /**
     * Lets the user enter either a new mobile number or an area code plus a landline number,
     * chosen through rgPhoneType. Confirm does not close the dialog; the listener receives the
     * dialog and decides when to dismiss it.
     */
    public static void showPhoneEditDialog(final Context context, final PhoneEditListener listener) {
        View view = View.inflate(context, R.layout.view_dialog_compile_numbere, null);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        RadioGroup rgPhoneType = view.findViewById(R.id.rgPhoneType);
        LinearLayout llAreaCodeMain = view.findViewById(R.id.llAreaCodeMain);
        final EditText etAreaCode = view.findViewById(R.id.etAreaCode);
        final EditText etPhoneNumber = view.findViewById(R.id.etPhoneNumber);
        final TextView tvAreaCodeText = view.findViewById(R.id.tvNumberText);
        final TextView tvAreaCodeLabel = view.findViewById(R.id.tvLabel);
        final ImageView ivClearAreaCode = view.findViewById(R.id.ivClearAreaCode);
        final ImageView ivClearNumber = view.findViewById(R.id.ivClearNumber);
        final RadioButton rbPhone = view.findViewById(R.id.rbPhone);

        // Uses the default dialog theme with no title bar and a rounded white background,
        // stretched to the full width held in DisplayUtil.screenWidthPx.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setBackgroundDrawableResource(R.drawable.shape_corner10_white);
        params.width = DisplayUtil.screenWidthPx;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Touching outside does not close the dialog, so only Cancel, the back key or the
        // listener's dismiss can end it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Hides the keyboard however the dialog closes, including the back key and a dismiss
        // called from the listener. Registering it after show() still covers every later dismiss.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                CommonUtils.hideKeyboard((Activity) context);
            }
        });
        //清空手机号码
        ivClearNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPhoneNumber.setText("");
            }
        });

        //清空区号
        ivClearAreaCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the area code also hides the resolved region label, because that label
                // belonged to the old code.
                etAreaCode.setText("");
                tvAreaCodeLabel.setVisibility(View.GONE);
            }
        });

        // Each clear icon shows only while its field has text. Emptying the area code by hand also
        // hides the region label, the same result as the clear icon.
        etAreaCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    ivClearAreaCode.setVisibility(View.VISIBLE);
                } else {
                    ivClearAreaCode.setVisibility(View.GONE);
                    tvAreaCodeLabel.setVisibility(View.GONE);
                }
            }
        });
        etPhoneNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    ivClearNumber.setVisibility(View.VISIBLE);
                } else {
                    ivClearNumber.setVisibility(View.GONE);
                }
            }
        });
        // When the area-code field loses focus in landline mode, the code is resolved to a region
        // label. In mobile mode nothing happens.
        etAreaCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    try {
                        if (rgPhoneType.getCheckedRadioButtonId() == R.id.rbPhone) {
                            return;
                        }
                        String areaCode = etAreaCode.getText().toString().trim();
                        // A code that fails validateAreaCode hides the label and stops, with no
                        // lookup.
                        if (LandlordUtils.validateAreaCode(areaCode)) {
                            JSONObject areaCodeMap = DistrictRepository.loadAreaCodes(context);
                            // org.json's getJSONArray throws JSONException when the key is missing
                            // or is not an array. That lands in the catch below, which shows the
                            // same not-found toast and hides the label, the same result as an
                            // entry with fewer than two elements.
                            JSONArray codeMap = areaCodeMap.getJSONArray(areaCode);
                            if (codeMap == null || codeMap.length() < 2) {
                                ToastUtils2.showToast("区号不存在");
                                tvAreaCodeLabel.setVisibility(View.GONE);
                                return;
                            } else {
                                // Joins every element with no separator, so an entry ["X","Y"]
                                // becomes the label "XY".
                                StringBuffer address = new StringBuffer();
                                int length = codeMap.length();
                                for (int i = 0; i < length; i++) {
                                    Object area = codeMap.get(i);
                                    address.append(area);
                                }
                                tvAreaCodeLabel.setVisibility(View.VISIBLE);
                                tvAreaCodeLabel.setText(address);
                            }
                        } else {
                            tvAreaCodeLabel.setVisibility(View.GONE);
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils2.showToast("区号不存在");
                        tvAreaCodeLabel.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Switching type clears the number first, so text typed under one length limit is not left
        // in the field under the other. Mobile mode hides the area-code row and caps input at 11
        // characters. Landline mode shows the row, caps input at 8 characters and takes focus away
        // from the number field.
        rgPhoneType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                etPhoneNumber.setText("");  //将上个选中手机号码或者座机号码清除
                if (checkedId == R.id.rbPhone) {
                    llAreaCodeMain.setVisibility(View.GONE);
                    tvAreaCodeText.setVisibility(View.GONE);
                    etPhoneNumber.setHint("输入你要修改的手机号码");
                    etPhoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                    etPhoneNumber.setFocusableInTouchMode(true);
                } else if (checkedId == R.id.rbTelephone) {
                    llAreaCodeMain.setVisibility(View.VISIBLE);
                    tvAreaCodeText.setVisibility(View.VISIBLE);
                    etPhoneNumber.setHint("输入座机号码");
                    etPhoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                    etPhoneNumber.clearFocus();
                    etAreaCode.setFocusableInTouchMode(true);
                }
            }
        });

        //取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard here and again in the dismiss listener. The second call runs
                // after the dialog is already gone.
                CommonUtils.hideKeyboard((Activity) context);
                dialog.dismiss();
            }
        });
        //确定
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are read and trimmed in either mode, so in mobile mode areaCode
                // holds whatever the hidden field contains.
                String phone = etPhoneNumber.getText().toString().trim();
                String areaCode = etAreaCode.getText().toString().trim();
                // In mobile mode only validateMobile's result decides whether the click returns
                // early. In landline mode the area code must pass validateAreaCode, and then
                // validateLandline's result decides.
                if (rbPhone.isChecked()) {
                    if (LandlordUtils.validateMobile(phone)) {
                        return;
                    }
                } else {
                    if (!LandlordUtils.validateAreaCode(areaCode)) {
                        tvAreaCodeLabel.setVisibility(View.GONE);
                        return;
                    }
                    if (LandlordUtils.validateLandline(phone)) {
                        return;
                    }
                }
                // The dialog is passed along rather than dismissed here, so the listener must
                // dismiss it once it accepts the number.
                if (listener != null) {
                    listener.onClickConfirm(phone, areaCode, dialog);  //将输入号码回调
                }
            }
        });
    }


    /**
     * Same flow and 70% width as showReleaseDialog, but uses the tips layout. The title view is
     * hidden (GONE, taking no space) whenever LandlordUtils.isEmptyString(title) is true.
     */
    public static void showTipsDialog(Context context, final String title, final String message, final String leftMessage, final String rightMessage, final ReleaseDialogListener listener) {
        final Dialog dialog = new Dialog(context, R.style.Dialog_Theme_Transparent);
        View dialogView = View.inflate(context, R.layout.view_dialog_tips, null);
        dialog.setContentView(dialogView);
        TextView message1 = dialogView.findViewById(R.id.tvMessage);
        TextView confirm = dialogView.findViewById(R.id.tvConfirm);
        TextView cancel = dialogView.findViewById(R.id.tvCancel);
        TextView messageTitle = dialogView.findViewById(R.id.tvTitle);
        if (LandlordUtils.isEmptyString(title)) {
            messageTitle.setVisibility(View.GONE);
        } else {
            messageTitle.setText(title);
            messageTitle.setVisibility(View.VISIBLE);
        }
        message1.setText(message);
        cancel.setText(leftMessage);
        confirm.setText(rightMessage);
        // As in showReleaseDialog, the listener is read for colors here, so it must be non-null.
        confirm.setTextColor(listener.getConfirmColor());
        message1.setTextColor(listener.getMessageColor());
        //设置显示样式
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //设置dialog高度
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        //获取屏幕宽度
        int screenWidth = window.getWindowManager().getDefaultDisplay().getWidth();
        //设置dialog宽度,为屏幕的0.7
        params.width = (int) (screenWidth * 0.7);
        window.setAttributes(params);
        dialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClickConfirm();
                }
            }
        });
    }

    /**
     * Dialog with a checkbox and two buttons. Each checkbox change is reported at once through
     * onOptionChecked, while confirm only dismisses and calls onClickConfirm, so the listener must
     * remember the checkbox state itself. Cancel closes the dialog with no callback.
     */
    public static void showCancelSigningDialog(final Context context, String title, String message, final OptionConfirmListener listener) {
        View cancelSigningView = View.inflate(context, R.layout.view_dialog_cancel_signing, null);
        TextView tvCancel = cancelSigningView.findViewById(R.id.tvCancel);
        TextView tvConfirm = cancelSigningView.findViewById(R.id.tvConfirm);
        TextView tvTitle = cancelSigningView.findViewById(R.id.tvTitle);
        TextView tvMessage = cancelSigningView.findViewById(R.id.tvMessage);
        CheckBox checkBox = cancelSigningView.findViewById(R.id.cbOptions);
        LinearLayout llOptions = cancelSigningView.findViewById(R.id.llOptions);
        tvTitle.setText(title);
        tvMessage.setText(message);
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(cancelSigningView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setBackgroundDrawableResource(R.drawable.shape_corner10_white);
        // Width is 70% of DisplayUtil.screenWidthPx, not the window manager's display width used
        // by showReleaseDialog.
        params.width = (int) (DisplayUtil.screenWidthPx * 0.7);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClickConfirm();
                }
            }
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    listener.onOptionChecked(buttonView, isChecked);
                }
            }
        });
    }

    /**
     * Same as showCancelSigningDialog, except the options row can be hidden. When isNotShowOption
     * is true, llOptions is GONE and no checkbox callback can fire; when it is false, the row is
     * shown.
     */
    public static void showCancelSigningOptionDialog(final Context context, String title, String message, boolean isNotShowOption, final OptionConfirmListener listener) {
        View cancelSigningView = View.inflate(context, R.layout.view_dialog_cancel_signing, null);
        TextView tvCancel = cancelSigningView.findViewById(R.id.tvCancel);
        TextView tvConfirm = cancelSigningView.findViewById(R.id.tvConfirm);
        TextView tvTitle = cancelSigningView.findViewById(R.id.tvTitle);
        TextView tvMessage = cancelSigningView.findViewById(R.id.tvMessage);
        CheckBox checkBox = cancelSigningView.findViewById(R.id.cbOptions);
        LinearLayout llOptions = cancelSigningView.findViewById(R.id.llOptions);
        tvTitle.setText(title);
        tvMessage.setText(message);
        if (isNotShowOption) {
            llOptions.setVisibility(View.GONE);
        } else {
            llOptions.setVisibility(View.VISIBLE);
        }
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(cancelSigningView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setBackgroundDrawableResource(R.drawable.shape_corner10_white);
        params.width = (int) (DisplayUtil.screenWidthPx * 0.7);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClickConfirm();
                }
            }
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    listener.onOptionChecked(buttonView, isChecked);
                }
            }
        });
    }

    /**
     * Same checkbox-and-buttons pattern on the batch-release layout, with an extra smaller message
     * line filled from smallMessage.
     */
    public static void showBatchReleaseDialog(final Context context, String title, String message, String smallMessage, final OptionConfirmListener listener) {
        View cancelSigningView = View.inflate(context, R.layout.view_dialog_batch_release2, null);
        TextView tvCancel = cancelSigningView.findViewById(R.id.tvCancel);
        TextView tvConfirm = cancelSigningView.findViewById(R.id.tvConfirm);
        TextView tvTitle = cancelSigningView.findViewById(R.id.tvTitle);
        TextView tvMessage = cancelSigningView.findViewById(R.id.tvMessage);
        TextView tvSmallMessage = cancelSigningView.findViewById(R.id.tvSmallMessage);
        CheckBox checkBox = cancelSigningView.findViewById(R.id.cbOptions);
        tvTitle.setText(title);
        tvMessage.setText(message);
        tvSmallMessage.setText(smallMessage);
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(cancelSigningView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setBackgroundDrawableResource(R.drawable.shape_corner10_white);
        params.width = (int) (DisplayUtil.screenWidthPx * 0.7);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClickConfirm();
                }
            }
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    listener.onOptionChecked(buttonView, isChecked);
                }
            }
        });
    }

    /**
     * Delegates with a fixed title and fixed button labels. The message is both shown and dialed.
     */
    public static void showCallDialog(Context context, String message) {
        showDialPhoneDialog(context, message, "联系电话", "取消", "呼叫");
    }

    /**
     * The message string is displayed and later dialed as the phone number. The context is cast to
     * Activity to read the display width, so it must be an Activity.
     */
    public static void showDialPhoneDialog(final Context context, final String message, String title, String leftMessage, String rightMessage) {
        View dialogView = View.inflate(context, R.layout.view_dialog_release, null);
        TextView titleTV = dialogView.findViewById(R.id.tvTitle);
        titleTV.setTextColor(context.getResources().getColor(R.color.black_text));
        titleTV.setText(title);
        TextView tvMessage = dialogView.findViewById(R.id.tvMessage);
        tvMessage.setTextColor(context.getResources().getColor(R.color.red_main));
        tvMessage.setText(message);
        TextView tvLeft = dialogView.findViewById(R.id.tvCancel);
        tvLeft.setTextColor(context.getResources().getColor(R.color.black_text));
        tvLeft.setText(leftMessage);
        TextView tvRight = dialogView.findViewById(R.id.tvConfirm);
        tvRight.setTextColor(context.getResources().getColor(R.color.black_text));
        tvRight.setText(rightMessage);
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.sl_btn_corner10_white);
        WindowManager.LayoutParams params = window.getAttributes();
        //设置dialog高度
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //获取屏幕宽度
        int screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        //设置dialog宽度,为屏幕的0.7
        params.width = (int) (screenWidth * 0.7);
        window.setAttributes(params);
        dialog.show();
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialPhone returns true when CALL_PHONE is not granted and nothing was started.
                // Only the false case (the dialer was launched) dismisses, so without the
                // permission the dialog stays open after the tap.
                boolean isDialSuccess = dialPhone(context, message);
                if (!isDialSuccess) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Builds an ACTION_DIAL intent for "tel:" plus the number; for example, "123" becomes tel:123.
     * It returns true without starting anything when CALL_PHONE is not granted. Otherwise it
     * starts the dialer and returns false.
     */
    public static boolean dialPhone(Context context, String phone) {
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + phone));
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return false;
    }

    /**
     * Callbacks for the release and tips dialogs. The two color getters are called once, while the
     * dialog is built, and their results are passed straight to setTextColor.
     */
    public interface ReleaseDialogListener {
        void onCancel();

        void onClickConfirm();

        int getConfirmColor();

        int getMessageColor();
    }

    /**
     * Receives the trimmed phone number, the trimmed area code and the still-open dialog.
     */
    public interface PhoneEditListener {
        void onClickConfirm(String phone, String areaCode, Dialog dialog);
    }

    /**
     * onOptionChecked fires on every checkbox change, and onClickConfirm fires after the dialog
     * has been dismissed by confirm.
     */
    public interface OptionConfirmListener {
        void onOptionChecked(CompoundButton buttonView, boolean isChecked);

        void onClickConfirm();
    }

    /**
     * 显示警告弹出框
     */
    public static void showWarningDialog(Context context, String message, final View.OnClickListener onClickListener) {
        // The message view itself is the only tappable control. It dismisses the dialog and
        // forwards the click only when a listener was given; otherwise an outside touch or the
        // back key closes the dialog.
        LayoutInflater inflater = LayoutInflater.from(context);
        View warningView = inflater.inflate(R.layout.view_dialog_warning, null);
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(warningView);
        dialog.setCanceledOnTouchOutside(true);
        TextView tvBind = warningView.findViewById(R.id.tvBandindSuccess);
        tvBind.setText(message);
        dialog.show();
        tvBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    dialog.dismiss();
                    onClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * Shows a fixed tips layout. Confirm dismisses the dialog and then forwards the click, while
     * an outside touch closes it without calling the listener.
     */
    public static void showBillTipsDialog(Context context, View.OnClickListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_bill_tips, null);
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        view.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }
}
