/*
 * Static helpers for blank checks, date, number and phone formatting, phone checks, code-to-label
 * text and filter condition lists. The validators show a toast through ToastUtils2 on bad input,
 * but their return values differ: validateMobile and validateLandline return true on error, while
 * validateAreaCode returns true on success. The filter lists are built through condition, and
 * lease types nest their sex limits as children.
 */
package com.bralemex.landlord.android.util;

import com.bralemex.landlord.android.model.Condition;
import com.bralemex.landlord.android.ui.house.helper.HouseConstants;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 通用工具：字符串判空、日期/数字/号码格式化、号码校验、各类显示文字
 */
public class LandlordUtils {

    /** 管理页宫格标题，顺序与图标一致 */
    public static final String[] menuTitles = new String[]{"约见消息", "账单管理", "合同管理", "水电管理", "收支记录", "发布公告"};

    /** 房源统计宫格标题，顺序与数值一致，最后一格空白 */
    public static final String[] houseStatLabels = new String[]{"房源总数", "已签约", "签约中", "可签约", "本周到期", "下月到期", "出租率", "空置率", ""};

    public static boolean isEmptyString(String str) {
        // Trimming makes whitespace-only strings count as empty.
        return str == null || str.trim().length() == 0;
    }

    public static String formatDate(Date date, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /** 未设置（0）时为空 */
    public static String formatDate(long millis) {
        // Any value at or below 0, not just 0, gives "".
        return millis <= 0 ? "" : formatDate(new Date(millis), "yyyy-MM-dd");
    }

    public static String formatDateTime(long millis) {
        // No guard here: 0 formats as the epoch in local time.
        return formatDate(new Date(millis), "yyyy-MM-dd HH:mm");
    }

    public static String formatDay(Long millis) {
        // The boxed Long allows null, which gives "".
        return millis == null ? "" : formatDate(new Date(millis), "yyyy/MM/dd");
    }

    public static String formatIsoDay(long millis) {
        return formatDate(new Date(millis), "yyyy-MM-dd");
    }

    /** 四舍五入保留 scale 位小数 */
    public static String formatDecimal(double value, int scale) {
        // valueOf goes through Double.toString, so 2.675 with scale 2 gives 2.68; it also pads, so
        // 1.5 gives 1.50.
        return BigDecimal.valueOf(value).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** 去掉多余的 0，如 1500.0 显示为 1500 */
    public static String formatNumber(double value) {
        // 1500.0 strips to 1.5E+3, and toPlainString turns that back into 1500.
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /** 手机号按 3-4-4 分段，如 138 1234 5678 */
    public static String formatPhoneNumber(String phone) {
        // Null and any length but 11 are returned unchanged.
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        // 13812345678 becomes 138 1234 5678.
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }

    public static boolean isValidMobile(String phone) {
        // matches needs the whole string: a 1 then exactly 10 digits.
        return phone != null && phone.matches("1\\d{10}");
    }

    /** 号码有误时提示并返回 true */
    public static boolean validateMobile(String phone) {
        if (isValidMobile(phone)) {
            return false;
        }
        // Toast first, then true to tell the caller to stop.
        ToastUtils2.showToast("请输入正确的手机号码");
        return true;
    }

    /** 座机号码有误时提示并返回 true */
    public static boolean validateLandline(String phone) {
        // Only 7 or 8 digits with no area code pass.
        if (phone != null && phone.matches("\\d{7,8}")) {
            return false;
        }
        ToastUtils2.showToast("请输入正确的座机号码");
        return true;
    }

    /** 区号正确时返回 true，否则提示 */
    public static boolean validateAreaCode(String areaCode) {
        // A 0 then 2 or 3 digits, e.g. 010 or 0755.
        if (areaCode != null && areaCode.matches("0\\d{2,3}")) {
            return true;
        }
        ToastUtils2.showToast("区号不存在");
        return false;
    }

    /** 租金支付方式名称，如 月付 */
    public static String getRentTypeName(int rentPayType) {
        return HouseConstants.rentCycleSuffix(rentPayType);
    }

    /** 房源发布模式：1 批量发布，2 单间发布 */
    public static String getPublishModeName(int houseMode) {
        // Codes other than 1 and 2 give "".
        return houseMode == 1 ? "批量发布" : houseMode == 2 ? "单间发布" : "";
    }

    /** 账单周期：1 自然月，2 按租约起始日，3 按交租日 */
    public static String getPeriodDescription(int billMode) {
        // Codes other than 1, 2 and 3 give "".
        return billMode == 1 ? "按自然月生成账单" : billMode == 2 ? "按租约起始日生成账单" : billMode == 3 ? "按交租日生成账单" : "";
    }

    /** 杂费计算：1 自然月，2 固定月 */
    public static String getLooseRentDescription(int feeMode) {
        // Codes other than 1 and 2 give "".
        return feeMode == 1 ? "按自然月计算" : feeMode == 2 ? "按固定月计算" : "";
    }

    /** 取消签约对话框的标题和内容：contract_type 1 为录入的合同 */
    public static String[] getCancelDialogTexts(int contractType) {
        // Index 0 is the dialog title, index 1 the message.
        if (contractType == 1) {
            return new String[]{"取消录入", "取消后房间将返回未签约下架状态"};
        }
        return new String[]{"取消签约", "取消后合同失效房间返回未签约下架状态"};
    }

    /** 租金筛选条件（maxValue 为 0 表示不限上限） */
    public static List<Condition> getPriceConditions() {
        List<Condition> conditions = new ArrayList<>();
        // Both bounds 0 for the no-limit entry.
        conditions.add(condition(0, "不限", 0, 0, null));
        conditions.add(condition(1, "1000元以下", 0, 1000, null));
        conditions.add(condition(2, "1000-2000元", 1000, 2000, null));
        conditions.add(condition(3, "2000-3000元", 2000, 3000, null));
        conditions.add(condition(4, "3000-5000元", 3000, 5000, null));
        // maxValue 0 here means no upper bound, not a limit of 0.
        conditions.add(condition(5, "5000元以上", 5000, 0, null));
        return conditions;
    }

    /** 租房方式筛选条件（id 同 LeaseType），合租再按性别限制（id 同 limit_sex：-1 不限，0 女，1 男） */
    public static List<Condition> getLeaseTypeConditions() {
        // Stored as children of the shared-rent entry through districtTowns; Arrays.asList gives a
        // fixed-size list.
        List<Condition> sexLimits = Arrays.asList(condition(-1, "不限", 0, 0, null),
                condition(0, "限女", 0, 0, null), condition(1, "限男", 0, 0, null));
        List<Condition> conditions = new ArrayList<>();
        conditions.add(condition(-1, "不限", 0, 0, null));
        conditions.add(condition(0, "整租", 0, 0, null));
        conditions.add(condition(1, "合租", 0, 0, sexLimits));
        return conditions;
    }

    /**
     * Fills a new Condition; children may be null for a leaf.
     */
    private static Condition condition(long id, String name, int minValue, int maxValue, List<Condition> children) {
        Condition condition = new Condition();
        condition.id = id;
        condition.name = name;
        condition.minValue = minValue;
        condition.maxValue = maxValue;
        condition.districtTowns = children;
        return condition;
    }
}
