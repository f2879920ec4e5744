/*
 * One submitted fee line: name, type id, amount as a string, and start and end times as longs.
 */
package com.bralemex.landlord.android.model;

import java.io.Serializable;

public class SubmitFeeEntity implements Serializable {

    public String name;
    public String type_id;//费用类型 1:水费 2:电费 3:燃气费
    public String money;
    public long rent_start_time;
    public long rent_end_time;
}
