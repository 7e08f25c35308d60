/* Stand-in for the treasury base library: what a payment bill hands on. */
package kd.tmc.fbp.service.paywriteback;

import java.math.BigDecimal;

public class PayBillWriteBackParam {

    /** save, submit, chargeback, renote, delete or another. */
    private final String operation;

    private final PayBillInfo payBill;

    public PayBillWriteBackParam(String operation, PayBillInfo payBill) {
        this.operation = operation;
        this.payBill = payBill;
    }

    public String getOperation() {
        return operation;
    }

    public PayBillInfo getPayBill() {
        return payBill;
    }

    public static class PayBillInfo {

        private final Long sourceBillId;

        private final Long payBillId;

        private final BigDecimal amount;

        private final Long currencyId;

        public PayBillInfo(Long sourceBillId, Long payBillId, BigDecimal amount, Long currencyId) {
            this.sourceBillId = sourceBillId;
            this.payBillId = payBillId;
            this.amount = amount;
            this.currencyId = currencyId;
        }

        public Long getSourceBillId() {
            return sourceBillId;
        }

        public Long getPayBillId() {
            return payBillId;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public Long getCurrencyId() {
            return currencyId;
        }
    }
}
