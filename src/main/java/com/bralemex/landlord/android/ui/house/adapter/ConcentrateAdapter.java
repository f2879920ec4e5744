/*
 * Binds floor-grouped rooms into a sectioned list: header items show the floor, and room items
 * show the room number, rent, contract status and status icons. Each HouseSection is either a
 * header, bound by convertHead, or wraps a ConcentrateEntity in its t field, bound by convert. The
 * host context picks the header style once at construction: inside HouseMainActivity only the
 * floor is shown, and elsewhere the section title is put in front.
 */
package com.bralemex.landlord.android.ui.house.adapter;

import android.content.Context;
import android.content.res.Resources;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.bralemex.landlord.android.model.ConcentrateEntity;
import com.bralemex.landlord.android.model.HouseSection;
import com.bralemex.landlord.android.ui.HouseMainActivity;
import com.zuwoojia.landlord.android.R;

import java.util.List;

public class ConcentrateAdapter extends BaseSectionQuickAdapter {
  private final Resources resources;
  /**
   * Set to 0 when hosted by HouseMainActivity and to 1 otherwise; setHeadText reads it.
   */
  private int mode;
  private int viewType;

  public ConcentrateAdapter(Context context, int showType, int layoutId, int sectionHeadResId, List<HouseSection> data) {

    super(layoutId, sectionHeadResId, data);
    resources = context.getResources();
    if (context instanceof HouseMainActivity) {
      mode = 0;
    } else {
      mode = 1;
    }
    viewType = showType;
  }

  @Override
  protected void convertHead(BaseViewHolder helper, SectionEntity item) {
    HouseSection houseSection = (HouseSection) item;
    setHeadText(helper, houseSection);
  }

  protected void setHeadText(BaseViewHolder helper, HouseSection houseSection) {
    // For example, floor 3 with title "A" shows "3 楼" in mode 0 and "A 3 楼" in mode 1.
    helper.setText(R.id.tvText, mode == 0 ? houseSection.floor_number + " 楼" : houseSection.title + " " + houseSection.floor_number + " 楼");
  }

  @Override
  protected void convert(BaseViewHolder helper, Object itemEntity) {
    HouseSection houseSection = (HouseSection) itemEntity;
    bindHouseItem(helper, houseSection);
  }

  protected void bindHouseItem(BaseViewHolder helper, HouseSection houseSection) {
    // Room items must carry a non-null entity in t; headers never reach this method.
    ConcentrateEntity concentrateEntity = houseSection.t;
    helper.setText(R.id.tvHouseNumber, concentrateEntity.room_number);
    helper.setText(R.id.tvPrice, resources.getString(R.string.rmb_symbol) + concentrateEntity.rent);
    // contract_state 0 shows the not-signed text (未签约) and 1 the signing text (签约中); any other
    // value shows the tenant's name and a sex icon.
    if (concentrateEntity.contract_state == 0) {
      helper.setText(R.id.tvName, "未签约");
      helper.setImageResource(R.id.imageSex, R.mipmap.icon_house_wait);
      // imageLu is shown or hidden in every branch because the row view is recycled and would
      // otherwise keep the previous room's icon.
      if (concentrateEntity.is_online == 0) {
        helper.setVisible(R.id.imageLu, true);
        helper.setImageResource(R.id.imageLu, R.mipmap.icon_off_line);
      } else {
        helper.setVisible(R.id.imageLu, false);
      }
    } else if (concentrateEntity.contract_state == 1) {
      helper.setText(R.id.tvName, "签约中");
      helper.setImageResource(R.id.imageSex, R.mipmap.icon_house_wait);
      if (concentrateEntity.contract_type == 1) {
        helper.setVisible(R.id.imageLu, true);
        helper.setImageResource(R.id.imageLu, R.mipmap.icon_lu);
      } else {
        helper.setVisible(R.id.imageLu, false);
      }
    } else {
      helper.setText(R.id.tvName, concentrateEntity.tenant_name);
      // sex 0 selects the female icon; every other value selects the male icon.
      helper.setImageResource(R.id.imageSex, concentrateEntity.sex == 0 ? R.mipmap.icon_female : R.mipmap.icon_man);
      if (concentrateEntity.contract_type == 1) {
        helper.setVisible(R.id.imageLu, true);
        helper.setImageResource(R.id.imageLu, R.mipmap.icon_lu);
      } else {
        helper.setVisible(R.id.imageLu, false);
      }
    }
  }
}
