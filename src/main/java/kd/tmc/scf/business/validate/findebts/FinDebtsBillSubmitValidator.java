/*
 * Checks financing debt bills on submit and adds at most one error message per bill. An online
 * bill whose funder is not a bank is rejected outright. Otherwise the amount, the date order and
 * the payee are checked in turn, and the first failure skips the rest for that bill. getSelector
 * adds every field these checks read.
 */
package kd.tmc.scf.business.validate.findebts;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.exception.KDBizException;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.common.enums.OppUnitTypeEnum;
import kd.tmc.fbp.common.util.EmptyUtil;
import kd.tmc.scf.common.enums.TradeChannelEnum;

public class FinDebtsBillSubmitValidator extends AbstractTmcBizOppValidator {

    @Override
    public List<String> getSelector() {
        List<String> selector = super.getSelector();
        selector.add("billno");
        selector.add("tradechannel");
        selector.add("bizstatus");
        selector.add("billstatus");
        selector.add("funder");
        selector.add("amount");
        selector.add("recertype");
        selector.add("recer");
        selector.add("recerf7");
        // 起始日期
        selector.add("startdate");
        // 到期日
        selector.add("enddate");
        return selector;
    }

    @Override
    public void validate(ExtendedDataEntity[] dataEntity) throws KDBizException {
        for (ExtendedDataEntity extendedDataEntity : dataEntity) {
            DynamicObject info = extendedDataEntity.getDataEntity();
            String tradeChannel = info.getString("tradechannel");
            DynamicObject funderInfo = info.getDynamicObject("funder");
            // The error needs a funder that is present, is not a bank, and an online trade
            // channel. A bill with no funder falls through to the checks below.
            if (EmptyUtil.isNoEmpty(funderInfo) && !funderInfo.getBoolean("isbank")
                    && TradeChannelEnum.ONLINE.getValue().equals(tradeChannel)) {
                this.addErrorMessage(extendedDataEntity, ResManager.loadKDString("该单据维护的资金方不支持在线办理供应链融资业务，请调整后再提交。",
                        "FinDebtsBillSubmitValidator_0",
                        "tmc-scf-business", new Object[0]));
            } else {
                //融资金额校验
                BigDecimal amount = (BigDecimal) info.get("amount");
                if (EmptyUtil.isEmpty(amount) || amount.signum() < 0) {
                    this.addErrorMessage(extendedDataEntity, ResManager.loadKDString("融资金额必须大于0",
                            "FinDebtsBillSubmitValidator_1",
                            "tmc-scf-business", new Object[0]));
                    // continue skips the date and payee checks, so each bill gets a single
                    // message.
                    continue;
                }
                //起始日期 < 到期日校验
                Date startDate = (Date) info.get("startdate");
                Date endDate = (Date) info.get("enddate");
                // Because of >=, equal start and end dates fail here, unlike the credit save
                // check. Both dates are expected to be set, since getTime is called on them
                // directly.
                if (startDate.getTime() >= endDate.getTime()) {
                    this.addErrorMessage(extendedDataEntity, ResManager.loadKDString("到期日必须大于开始日",
                            "FinDebtsBillSubmitValidator_2",
                            "tmc-scf-business", new Object[0]));
                    continue;
                }
                //校验收款人
                String recerType = info.getString("recertype");
                // A payee of type OTHER must fill the recer field, and any other type must fill
                // recerf7. && binds tighter than ||, so each half of the test pairs one type with
                // its own field.
                boolean isOther = OppUnitTypeEnum.OTHER.getValue().equals(recerType);
                if (isOther && EmptyUtil.isEmpty(info.get("recer"))
                        || !isOther && EmptyUtil.isEmpty(info.get("recerf7"))) {
                    this.addErrorMessage(extendedDataEntity, ResManager.loadKDString("收款人不能为空",
                            "FinDebtsBillSubmitValidator_3",
                            "tmc-scf-business", new Object[0]));
                }
            }
        }
    }
}
