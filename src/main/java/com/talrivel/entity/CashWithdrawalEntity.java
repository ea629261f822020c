/*
 * Serializable bean that holds a balance as text and an optional nested bean of its own type.
 */
package com.talrivel.entity;

import java.io.Serializable;

public class CashWithdrawalEntity implements Serializable {
    private String balanceMoney;
    /**
     * Being the owner's own type lets one payload wrap another level of the same shape; it stays
     * null until it is set.
     */
    private CashWithdrawalEntity cashWithdrawal;

    public CashWithdrawalEntity getCashWithdrawal() {
        return cashWithdrawal;
    }

    public void setCashWithdrawal(CashWithdrawalEntity cashWithdrawal) {
        this.cashWithdrawal = cashWithdrawal;
    }

    public String getBalanceMoney() {
        return balanceMoney;
    }

    public void setBalanceMoney(String balanceMoney) {
        this.balanceMoney = balanceMoney;
    }
}
