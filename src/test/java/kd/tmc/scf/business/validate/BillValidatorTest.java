/*
 * Checks the credit save and debt submit validators through HostExample.validate, comparing each
 * bill's messages as the toString of their list.
 */
package kd.tmc.scf.business.validate;

import static org.junit.Assert.assertEquals;
import static kd.tmc.scf.example.HostExample.bill;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.Test;

import kd.tmc.scf.business.validate.consistence.FincreditConsistenceSaveValidator;
import kd.tmc.scf.business.validate.findebts.FinDebtsBillSubmitValidator;
import kd.tmc.scf.example.HostExample;

public class BillValidatorTest {

    /**
     * Starts at 0 and is raised before each bill, so ids begin at 1 and bills in the shared store
     * never merge.
     */
    private static long lastId;

    private static String validateCredit(Date startDate, Date endDate) {
        return HostExample.validate(new FincreditConsistenceSaveValidator(),
                bill("scf_fincredit", ++lastId, "startdate", startDate, "enddate", endDate)).toString();
    }

    /** Validates a good debt bill after the given pairs of field name and value are written into it. */
    private static String validateDebt(Object... changes) {
        bill("scf_findebtsbill", ++lastId, "tradechannel", "online", "funder", bill("funder", 1, "isbank", true),
                "amount", BigDecimal.TEN, "startdate", new Date(1), "enddate", new Date(2), "recertype", "other",
                "recer", "张三");
        // The returned object holds only the id and the changes, but validate reloads the full
        // merged bill from the store.
        return HostExample.validate(new FinDebtsBillSubmitValidator(), bill("scf_findebtsbill", lastId, changes))
                .toString();
    }

    @Test
    public void creditSaveRejectsOnlyEndBeforeStart() {
        // An end date of 1 ms before a start of 2 ms is rejected, while equal dates and a missing
        // end date both pass.
        assertEquals("[“到期日”应晚于或等于“开始日”。]", validateCredit(new Date(2), new Date(1)));
        assertEquals("[]", validateCredit(new Date(1), new Date(1)));
        assertEquals("[]", validateCredit(new Date(1), null));
    }

    @Test
    public void debtSubmitPassesGoodBill() {
        assertEquals("[]", validateDebt());
    }

    @Test
    public void debtSubmitRejectsOnlineNonBankFunderWithThatMessageAlone() {
        assertEquals("[该单据维护的资金方不支持在线办理供应链融资业务，请调整后再提交。]",
                validateDebt("funder", bill("funder", 2, "isbank", false), "amount", BigDecimal.ZERO));
    }

    @Test
    public void debtSubmitRejectsNonPositiveAmountEqualDatesAndMissingPayee() {
        assertEquals("[融资金额必须大于0]", validateDebt("amount", BigDecimal.ZERO));
        assertEquals("[融资金额必须大于0]", validateDebt("amount", BigDecimal.ONE.negate()));
        // Equal start and end dates (both 1 ms) are rejected for debts, unlike the credit bill
        // above.
        assertEquals("[到期日必须大于开始日]", validateDebt("enddate", new Date(1)));
        assertEquals("[收款人不能为空]", validateDebt("recer", ""));
        // Changing recertype to bd_supplier while recer stays the same text is also expected to
        // give the payee message.
        assertEquals("[收款人不能为空]", validateDebt("recertype", "bd_supplier"));
    }
}
