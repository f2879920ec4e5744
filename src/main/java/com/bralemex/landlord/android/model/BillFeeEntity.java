/*
 * Fee line of a bill that adds a string id to the inherited fee fields; its toString prints the
 * id, name, money, both rent times and type_id.
 */
package com.bralemex.landlord.android.model;

public class BillFeeEntity extends SubmitFeeEntity{
  //  "id":"166677",
    public String id;

    @Override
    public String toString() {
        return "BillFeeEntity{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", money='" + money + '\'' +
                ", rent_start_time=" + rent_start_time +
                ", rent_end_time=" + rent_end_time +
                ", type_id='" + type_id + '\'' +
                '}';
    }
}
