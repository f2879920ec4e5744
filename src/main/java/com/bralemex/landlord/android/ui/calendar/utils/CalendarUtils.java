/*
 * Builds the 15-day list of "year/MM/dd" strings shown around a chosen date, plus small string
 * helpers. buildDateRange sets the shared static rangeStart and rangeEnd to 180 days either side
 * of the given time. isNearToday reads those bounds, so it must be called after buildDateRange;
 * before that both bounds are zero.
 */
package com.bralemex.landlord.android.ui.calendar.utils;

import com.bralemex.landlord.android.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 功能：日历辅助工具类
 */

public class CalendarUtils {

  public static long rangeStart, rangeEnd;

  public static String formatDate(int year, int month, int dayOfMonth) {
    // Takes a zero-based month, as Calendar does: month 0 and day 5 give "year/01/05".
    return year + "/" + padTwo(month + 1) + "/" + padTwo(dayOfMonth);
  }

  /**
   * 填充0
   */
  public static String padTwo(int n) {
    String string = n + "";
    // Example: 5 gives "05", while 12 stays "12".
    return n < 10 ? "0" + string : string;
  }

  public static int indexOf(ArrayList<String> list, String target) {
    // Returns 0 when target is absent, the same value as a match at the first position.
    int position = 0;
    for (int i = 0; i < list.size(); i++) {
      if (list.get(i).equals(target)) {
        position = i;
        break;
      }
    }
    return position;
  }

  /**
   * 根据选中的日期判断这个日期是否邻近时间区间的两端
   * <p>
   * 判断的标准是距离小于1天
   */
  public static boolean isNearToday(int year, int month, int day) {
    boolean result = false;

    Calendar calendar = Calendar.getInstance();
    // set changes only the date fields, so the time of day stays the current one; that instant is
    // then compared against both window ends.
    calendar.set(year, month, day);

    if (Math.abs(rangeStart - calendar.getTimeInMillis()) < 86400000L
        || Math.abs(rangeEnd - calendar.getTimeInMillis()) < 86400000L) {
      result = true;
    }

    return result;
  }

  /**
   * 在一个指定的时间范围内根据选中的日期生成一个连续日期数据集合 <br> 这个时间区间以当前时间为中心, 前后各180天 <br> 生成的数据集是 15 天 的日期数据
   */
  public static ArrayList<String> buildDateRange(long currentTimeMillis, int selectedYear, int selectedMonth, int selectedDayOfMonth) {
    ArrayList<String> selectedDateSet = new ArrayList<>();

    Calendar calendar = Calendar.getInstance();
    calendar.set(selectedYear, selectedMonth, selectedDayOfMonth);

    // 选中的时间毫秒值
    long velocityChooseTimeMillis = calendar.getTimeInMillis();

    System.out.println("选择的日期是 " + calendar.get(Calendar.YEAR) + "年 " + (calendar
        .get(Calendar.MONTH) + 1)
        + "月" + calendar.get(Calendar.DATE) + "日");

    // 每15天为一组月历数据

    // 1. 在指定时间区间内存在, 则照常生成
    // 2. 距离时间区间左端不足7天, 则从左端开始生成数据集
    // 3. 距离时间区间右端不足7天, 则从右端之前15天开始生成数据集
    // *. 在区间之外, 则不显示

    rangeStart = currentTimeMillis - 15552000000L;
    // 15552000000 ms is 180 days of 86400000 ms each.
    rangeEnd = currentTimeMillis + 15552000000L;

    if (velocityChooseTimeMillis > rangeStart
        && velocityChooseTimeMillis < rangeEnd) {

      // 距离左右两端的天数
      int day2start = (int) ((rangeEnd - velocityChooseTimeMillis) / 86400000L);
      int day2end = (int) ((velocityChooseTimeMillis - rangeStart) / 86400000L);

      // 相应的日历月份
      int startCalendarMonth, endCalendarMonth;

      // 相应的年份
      int startCalendarYear, endCalendarYear;

      // 初始日期和当月最大天数
      int startCalendarDayOfMonth, startMaxDayOfMonth;

      // 格式化的月份
      String startMonth;

      // Example: a date 100 days inside both ends starts the list 7 days (604800000 ms) earlier,
      // so it is the eighth of 15 entries. Within 7 days of rangeEnd, the list starts 15 days
      // (1296000000 ms) before rangeEnd. Within 7 days of rangeStart, it starts at rangeStart.
      if (day2start >= 7 && day2end >= 7) {
        // 两端都有至少7天, 从选中日期前7天开始
        velocityChooseTimeMillis = velocityChooseTimeMillis - 604800000L;
      } else if (day2start < 7) {
        // 距离右端不足7天, 从右端之前15天开始
        velocityChooseTimeMillis = rangeEnd - 1296000000L;
      } else if (day2end < 7) {
        velocityChooseTimeMillis = rangeStart;
      }

      // 从起始日期开始生成
      calendar.setTimeInMillis(velocityChooseTimeMillis);

      // 基准日期
      startCalendarDayOfMonth = calendar.get(Calendar.DATE);

      // 基准月, 开始月和结束月
      startCalendarMonth = calendar.get(Calendar.MONTH) + 1;
      endCalendarMonth = startCalendarMonth;

      // 基准年, 开始年和结束年
      startCalendarYear = calendar.get(Calendar.YEAR);
      endCalendarYear = startCalendarYear;

      // 当月最大天数
      startMaxDayOfMonth = DateUtils.getDaysInMonth(calendar);

      // 格式化日期
      startMonth = padTwo(startCalendarMonth);

      // 选中月所有日期, 不跨月
      if (startMaxDayOfMonth - startCalendarDayOfMonth >= 14) {
        // With at least 14 days left in the month, days d through d+14 all fit, giving 15 entries.
        for (int i = startCalendarDayOfMonth; i <= startCalendarDayOfMonth + 14; i++) {
          selectedDateSet.add(startCalendarYear + "/" + startMonth + "/" + padTwo(i));
        }
      }

      // 跨月
      else {
        // 选中月日期, 填满当前月
        for (int i = startCalendarDayOfMonth; i <= startMaxDayOfMonth; i++) {
          selectedDateSet.add(startCalendarYear + "/" + startMonth + "/" + padTwo(i));
        }

        // 判断是否是最后一个月
        if (endCalendarMonth == 12) {

          // December rolls over to January of the following year.
          endCalendarYear = startCalendarYear + 1;

          startMonth = "01";
        } else {

          endCalendarMonth = startCalendarMonth + 1;

          startMonth = padTwo(endCalendarMonth);
        }

        // 已添加的天数
        int temp = selectedDateSet.size();

        // 从下月1号开始补齐15天的数据
        for (int i = 1; i <= 15 - temp; i++) {
          // Example: starting on the 20th of a 31-day month adds the 20th to the 31st (12
          // entries), then the 1st to the 3rd of the next month.
          selectedDateSet.add(endCalendarYear + "/" + startMonth + "/" + padTwo(i));
        }
      }

    }

    // Empty when the chosen date lies outside the open window.
    return selectedDateSet;
  }
}
