/*
 * Rejects saving a financing credit whose end date falls before its start date. getSelector adds
 * both date fields so that they are loaded before validate runs. Equal dates pass, and records
 * missing either date are not checked.
 */
package kd.tmc.scf.business.validate.consistence;

import java.util.Date;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.exception.KDBizException;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.common.util.EmptyUtil;

public class FincreditConsistenceSaveValidator extends AbstractTmcBizOppValidator {

    public FincreditConsistenceSaveValidator() {
    }

    @Override
    public List<String> getSelector() {
        List<String> selector = super.getSelector();
        selector.add("enddate");
        selector.add("startdate");
        return selector;
    }

    public void validate(ExtendedDataEntity[] dataEntity) throws KDBizException{
        for(ExtendedDataEntity entity : dataEntity){
            validateEndDate(entity);
        }
    }

    private void validateEndDate(ExtendedDataEntity entity) throws KDBizException{
        DynamicObject finCredit = entity.getDataEntity();
        Date endDate = finCredit.getDate("enddate");
        Date startDate = finCredit.getDate("startdate");

        // If either date is empty, no comparison is made, so a half-filled record saves without
        // this error.
        if(EmptyUtil.isAnyoneEmpty(new Object[]{endDate, startDate})){
            return;
        }

        // compareTo below zero means strictly earlier, so an end one day before the start fails
        // while the same day passes.
        if(endDate.compareTo(startDate) < 0){
            addErrorMessage(entity, ResManager.loadKDString("“到期日”应晚于或等于“开始日”。",
                "FincreditSaveValidator_0", "tmc-scf-business", new Object[0]));
        }
    }
}
