/* Stand-in for the treasury base library: the base of payment write-backs. */
package kd.tmc.fbp.service.paywriteback;

import java.math.BigDecimal;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.tmc.fbp.common.helper.TmcDataServiceHelper;

public abstract class AbstractPayBillWriteBackService {

    /** The host's entry: loads the source bill and runs the hook of the payment bill's operation. */
    public void writeBack(PayBillWriteBackParam param) {
        DynamicObject sourceBill = getSourceBill(param.getPayBill());
        switch (param.getOperation()) {
            case "save":
                doSaveExecute(param, sourceBill);
                break;
            case "submit":
                doSubmitExecute(param, sourceBill);
                break;
            case "chargeback":
                doChargebackExecute(param, sourceBill);
                break;
            case "renote":
                doRenoteExecute(param, sourceBill);
                break;
            case "delete":
                doDeleteExecute(param, sourceBill);
                break;
            default:
                doOtherExecute(param, sourceBill);
        }
    }

    protected abstract void doSaveExecute(PayBillWriteBackParam param, DynamicObject sourceBill);

    protected abstract void doSubmitExecute(PayBillWriteBackParam param, DynamicObject sourceBill);

    protected abstract void doChargebackExecute(PayBillWriteBackParam param, DynamicObject sourceBill);

    protected abstract void doOtherExecute(PayBillWriteBackParam param, DynamicObject sourceBill);

    protected abstract void doRenoteExecute(PayBillWriteBackParam param, DynamicObject sourceBill);

    protected abstract void doDeleteExecute(PayBillWriteBackParam param, DynamicObject sourceBill);

    protected abstract DynamicObject getSourceBill(PayBillWriteBackParam.PayBillInfo payBillInfo);

    protected abstract Long getSourceBillCurrencyId(DynamicObject sourceBill);

    protected abstract BigDecimal getSourceBillPayAmount(DynamicObject sourceBill);

    protected void DBTxBizUpdate(DynamicObject bill) {
        TmcDataServiceHelper.save(bill);
    }

    protected void checkPayBill(PayBillWriteBackParam param, DynamicObject sourceBill) {
        PayBillWriteBackParam.PayBillInfo payBill = param.getPayBill();
        if (!payBill.getCurrencyId().equals(getSourceBillCurrencyId(sourceBill))
                || payBill.getAmount().compareTo(getSourceBillPayAmount(sourceBill)) > 0) {
            throw new KDBizException("The payment bill does not fit its source bill.");
        }
    }
}
