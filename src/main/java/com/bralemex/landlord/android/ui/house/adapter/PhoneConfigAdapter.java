/*
 * Binds selectable contact rows that show a village name and a contact phone, plus a subtitle and
 * a contract-state tag outside the simple house mode. The user's registered phone and the mode are
 * read from UserDao once at construction, so rows reflect those values as they were when the
 * adapter was built.
 */
package com.bralemex.landlord.android.ui.house.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralemex.landlord.android.model.PhoneItemEntity;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.zuwoojia.landlord.android.R;

import java.util.List;

public class PhoneConfigAdapter extends BaseQuickAdapter {
  private String ownPhone;
  private boolean simpleMode;

  public PhoneConfigAdapter(int layoutResId, List<PhoneItemEntity> data, Context context) {
    super(layoutResId, data);
    simpleMode = UserDao.getInstance(context).isHouseMode();
    ownPhone = UserDao.getInstance(context).loadUser().phone;
  }

  @Override
  protected void convert(BaseViewHolder helper, Object item) {
    bindItem(helper, (PhoneItemEntity) item);
  }

  protected void bindItem(BaseViewHolder helper, PhoneItemEntity item) {
    helper.setImageResource(R.id.imageSelect, item.isSelect ? R.drawable.icon_agreement_sel : R.drawable.icon_agreement_nor);
    helper.setText(R.id.tvName, item.village);
    String phone = item.contact_phone;
    // A number containing "-" gets the call icon and is shown as stored; any other number is
    // formatted and, if it equals the user's own phone, gets "(注册号码)" (registered number)
    // appended.
    if(phone.contains("-")){
      helper.setImageResource(R.id.imagePhone,R.mipmap.call_icon);
    }else {
      helper.setImageResource(R.id.imagePhone,R.mipmap.conact_phone);
      // Both ownPhone and contact_phone must be non-null here, since equals and contains are
      // called on them.
      if(ownPhone.equals(phone)){
        phone = LandlordUtils.formatPhoneNumber(phone)+"(注册号码)";
      }else {
        phone = LandlordUtils.formatPhoneNumber(phone);
      }
    }
    helper.setText(R.id.tvPhone, phone);
    if (!simpleMode) {
      helper.setText(R.id.tvMessage, item.subtitle);
      int state = item.contract_state;
      // Unknown states fall to the default branch and show the same gray "未签约" tag as state 0;
      // states 2 and 3 both show "已签约".
      switch (state) {
        case 0:
        default:
          helper.setBackgroundRes(R.id.tvTagPloidy, R.drawable.left_corner15_gray_bg);
          helper.setText(R.id.tvTagPloidy, "未签约");
          break;
        case 1:
          helper.setBackgroundRes(R.id.tvTagPloidy, R.drawable.left_corner15_red2_bg);
          helper.setText(R.id.tvTagPloidy, "签约中");
          break;
        case 2:
        case 3:
          helper.setBackgroundRes(R.id.tvTagPloidy, R.drawable.left_corner15_green_bg);
          helper.setText(R.id.tvTagPloidy, "已签约");
          break;
      }
    }
  }
}
