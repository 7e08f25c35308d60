/*
 * Drives the repayment write-back through HostExample.writeBack against repayment bill 1 (amount
 * 10, currency 7), which is stored again before each test; each call reports the reloaded paybill
 * and orglockpayamt as one string.
 */
package kd.tmc.scf.business.opservice.finrepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static kd.tmc.scf.example.HostExample.bill;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.tmc.fbp.service.paywriteback.PayBillWriteBackParam;
import kd.tmc.scf.example.HostExample;

public class FinRepayBillPayBillWriteBackServiceTest {

    @Before
    public void storeRepayBill() {
        // The store is static and outlives each test, so paybill and orglockpayamt are written
        // back as null to clear what an earlier test linked.
        bill("scf_finrepaybill", 1, "amount", BigDecimal.TEN, "currency", bill("bd_currency", 7),
                "paybill", null, "orglockpayamt", null);
    }

    /** Returns the repayment bill's paybill and orglockpayamt after the write-back. */
    private static String writeBack(String operation, long payBillId, String amount, long currencyId) {
        DynamicObject repayBill = HostExample.writeBack(operation,
                new PayBillWriteBackParam.PayBillInfo(1L, payBillId, new BigDecimal(amount), currencyId));
        // String concatenation prints null as "null", so "null null" means neither field holds a
        // value.
        return repayBill.get("paybill") + " " + repayBill.get("orglockpayamt");
    }

    @Test
    public void saveAndSubmitLinkThePayBill() {
        assertEquals("9 8", writeBack("save", 9, "8", 7));
        // Submit on the already saved bill is expected to replace the link, giving pay bill 5 and
        // amount 6.
        assertEquals("5 6", writeBack("submit", 5, "6", 7));
    }

    @Test
    public void chargebackRenoteAndDeleteClearTheLink() {
        for (String operation : new String[]{"chargeback", "renote", "delete"}) {
            writeBack("save", 9, "8", 7);
            // A fresh save runs before each operation, so every clear is checked against a linked
            // bill.
            assertEquals("null 0", writeBack(operation, 9, "8", 7));
        }
    }

    @Test
    public void otherOperationOnlyChecksThePayBill() {
        assertEquals("null null", writeBack("audit", 9, "10", 7));
        assertThrows(KDBizException.class, () -> writeBack("audit", 9, "10", 8));
        assertThrows(KDBizException.class, () -> writeBack("audit", 9, "10.01", 7));
    }
}
