package com.bralemex.landlord.android.model;

public  class ContractListBean extends BaseModel {


    //    contract_state合同状态,
    // current_contract 签章状态  1  待接收 2 待业主确认  3 待租客确认  4 完成
    public ContractBean contract;
    public UserEntity tenant;//租客
    public HouseBean house;
    public int bill_state;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        final ContractListBean other = (ContractListBean) obj;
        // Compares contract ids only. If either bean's contract or its id is null, the beans are
        // not equal.
        if (this.contract == null || this.contract.id == null || other.contract == null) return false;
        return this.contract.id.equals(other.contract.id);
    }

}
