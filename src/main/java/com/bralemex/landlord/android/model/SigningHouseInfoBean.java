package com.bralemex.landlord.android.model;

/**
 * Contract and room details for a house being signed; several 0/1 display flags follow.
 */
public class SigningHouseInfoBean extends BaseModel {//签约中房屋信息

    public String contract_id;//签约id
    public String bill_id;

    public int contract_state; //合同状态  0:待审核 1:已通过 2:已完结 3:续约中 4:合约到期 10:续约通过 11:续约失败
    /**
     * Boxed Integer so it can be null; unboxing a null here throws, so check before use.
     */
    public Integer renew_contract_state;//是否允许续约  是（非空）/否（空）返回null 表示不显示续约 显示0
    // renew_contract_state:  0:不能续约  1：没续约  2：续约中  3：续约成功  4：续约失败 5:续约成功，待升级  6: 不显示续约

    public long rent_end_date;
    public long rent_start_date;

    public int contracts; //是否存在合同 0不存在 1存在

    public String tenant_phone; //  租客手机号码
    public String renter_phone; //合租租客手机

    public String village;                   // T8号楼(100/100.00m²)
    public String floor_number;                   // T8号楼(100/100.00m²)
    public String room_number;
    public String room_id;

    public int input_type;// 0=web录入 1=APP录入

    public String renew_contract_id;
    public int allow_continue_contract;  //续约  0=不显示  1=显示

    public int tips_contract_end; //租约到期  0=不显示  1=显示
    public int tips_contract_renewal;  //待续约  0=不显示  1=显示
    public int tips_collect_rents; //待收租  0=不显示  1=显示

}
