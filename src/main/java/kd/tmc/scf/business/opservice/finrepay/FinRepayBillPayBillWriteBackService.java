/*
 * Keeps a financing repayment bill in step with the payment bill that pays it, through the hooks
 * this class overrides. Save and submit link the payment bill and copy its amount into
 * orglockpayamt. Chargeback, renote and delete clear both fields again. The hooks and the getters
 * all work on the same scf_finrepaybill record, loaded by getSourceBill.
 */
package kd.tmc.scf.business.opservice.finrepay;

import java.math.BigDecimal;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.tmc.fbp.common.helper.TmcDataServiceHelper;
import kd.tmc.fbp.service.paywriteback.AbstractPayBillWriteBackService;
import kd.tmc.fbp.service.paywriteback.PayBillWriteBackParam;

/**
 * @Description 融资还款单付款单回写
 */
public class FinRepayBillPayBillWriteBackService extends AbstractPayBillWriteBackService {

    private static Log logger = LogFactory.getLog(FinRepayBillPayBillWriteBackService.class);

    @Override
    protected void doSaveExecute(PayBillWriteBackParam param, DynamicObject finrepayBill) {
        PayBillWriteBackParam.PayBillInfo payBillInfo = param.getPayBill();
        // The payment bill's amount overwrites any earlier locked amount rather than adding to it,
        // so repeating a save leaves the same values.
        finrepayBill.set("orglockpayamt", payBillInfo.getAmount());
        finrepayBill.set("paybill", param.getPayBill().getPayBillId());
        // Both fields are written together in one update through the base class.
        this.DBTxBizUpdate(finrepayBill);
    }

    @Override
    protected void doSubmitExecute(PayBillWriteBackParam param, DynamicObject sourceBill) {
        doSaveExecute(param, sourceBill);
    }

    @Override
    protected void doChargebackExecute(PayBillWriteBackParam param, DynamicObject finrepayBill) {
        // Chargeback undoes the link exactly as a delete does.
        this.doDeleteExecute(param, finrepayBill);
    }

    @Override
    protected void doOtherExecute(PayBillWriteBackParam param, DynamicObject sourceBill) {
        // Other operations only run the base class check and leave the repayment bill unchanged.
        super.checkPayBill(param, sourceBill);
    }

    @Override
    protected void doRenoteExecute(PayBillWriteBackParam param, DynamicObject finrepayBill) {
        this.doDeleteExecute(param, finrepayBill);
    }

    @Override
    protected void doDeleteExecute(PayBillWriteBackParam param, DynamicObject finrepayBill) {
        // Zero and null together release the lock and drop the link that save wrote.
        finrepayBill.set("orglockpayamt", BigDecimal.ZERO);
        finrepayBill.set("paybill", null);
        this.DBTxBizUpdate(finrepayBill);
    }

    @Override
    protected DynamicObject getSourceBill(PayBillWriteBackParam.PayBillInfo payBillInfo) {
        // currency is loaded for getSourceBillCurrencyId and amount for getSourceBillPayAmount, so
        // dropping either from this field list breaks those getters.
        return TmcDataServiceHelper.loadSingle(payBillInfo.getSourceBillId(), "scf_finrepaybill",
                "billno,amount,currency,bizdate,paybill,orglockpayamt");
    }

    @Override
    protected Long getSourceBillCurrencyId(DynamicObject sourceBill) {
        // The currency reference must be set, because a missing one fails here before getLong is
        // reached.
        return sourceBill.getDynamicObject("currency").getLong("id");
    }

    @Override
    protected BigDecimal getSourceBillPayAmount(DynamicObject sourceBill) {
        return sourceBill.getBigDecimal("amount");
    }
}
