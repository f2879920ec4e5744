/*
 * System message entry: title, subtitle, cover image, send time, push type and a read flag.
 */
package com.bralemex.landlord.android.model;

public class MessageSystemItemBean extends BaseModel {

    public String title;//"title": "新年问候",
    public String subtitle;//"subtitle": "祝大家新年快乐",
    public String cover;

    public long send_time;   //"send_time": 1485931344000,

    public int push_type;
    public int is_view; // 是否已读：0未读、1已读
}
