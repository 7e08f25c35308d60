/* Does the host platform's part for the three plug-ins, on bills kept in TmcDataServiceHelper's store. */
package kd.tmc.scf.example;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.ExtendedDataEntity;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.common.helper.TmcDataServiceHelper;
import kd.tmc.fbp.service.paywriteback.PayBillWriteBackParam;
import kd.tmc.scf.business.opservice.finrepay.FinRepayBillPayBillWriteBackService;
import kd.tmc.scf.business.validate.consistence.FincreditConsistenceSaveValidator;
import kd.tmc.scf.business.validate.findebts.FinDebtsBillSubmitValidator;

/**
 * Runs the credit and debt validators and the repayment write-back on sample bills and prints the
 * results; every helper goes through the one static store of TmcDataServiceHelper, so a bill saved
 * by one call stays there for later calls and for the tests.
 */
public class HostExample {

    public static void main(String[] args) {
        // Start is the epoch (0 ms) and end is one day later (86,400,000 ms), so CR-1 runs forward
        // and CR-2, with the two dates swapped, ends a day before it starts.
        Date start = new Date(0);
        Date end = new Date(86400000L);
        report(new FincreditConsistenceSaveValidator(),
                bill("scf_fincredit", 1, "billno", "CR-1", "startdate", start, "enddate", end),
                bill("scf_fincredit", 2, "billno", "CR-2", "startdate", end, "enddate", start));
        // DB-2's funder is not a bank, and DB-3 has no payee.
        DynamicObject[] debts = new DynamicObject[3];
        for (int i = 0; i < 3; i++) {
            // Bills take ids 0 to 2, and each funder is stored as its own funder record under the
            // same id; isbank is false only for i = 1, and the payee is an empty string only for i
            // = 2.
            debts[i] = bill("scf_findebtsbill", i, "billno", "DB-" + (i + 1), "tradechannel", "online",
                    "funder", bill("funder", i, "isbank", i != 1), "amount", BigDecimal.TEN,
                    "startdate", start, "enddate", end, "recertype", "other", "recer", i == 2 ? "" : "张三");
        }
        report(new FinDebtsBillSubmitValidator(), debts);

        // The stored repayment bill (id 1, amount 10, currency record 7) has the same source id,
        // amount and currency id as the pay info built below.
        bill("scf_finrepaybill", 1, "amount", BigDecimal.TEN, "currency", bill("bd_currency", 7));
        // The operations run in order against one stored bill, so each write-back sees what the
        // previous one left; audit matches none of the base's named cases and falls to
        // doOtherExecute.
        for (String operation : new String[]{"save", "audit", "delete"}) {
            DynamicObject repayBill = writeBack(operation, new PayBillWriteBackParam.PayBillInfo(1L, 9L, BigDecimal.TEN, 7L));
            System.out.println("after " + operation + ": paybill " + repayBill.get("paybill")
                    + ", orglockpayamt " + repayBill.get("orglockpayamt"));
        }
    }

    /** Stores a bill, or more fields of a stored one, given its id and pairs of field name and value. */
    public static DynamicObject bill(String entityName, long id, Object... fields) {
        DynamicObject bill = new DynamicObject(entityName);
        bill.set("id", id);
        for (int i = 0; i < fields.length; i += 2) {
            // Fields come in name/value pairs, so an odd number of varargs throws
            // ArrayIndexOutOfBoundsException at the last name.
            bill.set((String) fields[i], fields[i + 1]);
        }
        // Saving merges into any stored bill with the same entity and id, but the returned object
        // holds only id and this call's fields.
        TmcDataServiceHelper.save(bill);
        return bill;
    }

    /** Validates the stored bill, loaded with the selector's fields, and returns its messages. */
    public static List<String> validate(AbstractTmcBizOppValidator validator, DynamicObject bill) {
        // Only the id and entity name of the given object are read, and the copy is rebuilt from
        // the store with the selector's fields, so a caller may pass an object that holds just the
        // id.
        ExtendedDataEntity entity = new ExtendedDataEntity(TmcDataServiceHelper.loadSingle(bill.get("id"),
                bill.getEntityName(), String.join(",", validator.getSelector())));
        validator.validate(new ExtendedDataEntity[]{entity});
        // Messages are keyed by this entity instance, because ExtendedDataEntity keeps Object's
        // equals, so the lookup must reuse it; with no messages the result is an empty list.
        return validator.getErrorMessages(entity);
    }

    /** Writes a payment bill back and reloads its repayment bill. */
    public static DynamicObject writeBack(String operation, PayBillWriteBackParam.PayBillInfo payBill) {
        new FinRepayBillPayBillWriteBackService().writeBack(new PayBillWriteBackParam(operation, payBill));
        return TmcDataServiceHelper.loadSingle(payBill.getSourceBillId(), "scf_finrepaybill", "paybill,orglockpayamt");
    }

    private static void report(AbstractTmcBizOppValidator validator, DynamicObject... bills) {
        for (DynamicObject bill : bills) {
            List<String> messages = validate(validator, bill);
            System.out.println(bill.getString("billno") + ": " + (messages.isEmpty() ? "passed" : messages));
        }
    }
}
