/* Stand-in for the treasury base library: an in-memory store of bills. */
package kd.tmc.fbp.common.helper;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;

public class TmcDataServiceHelper {

    private static final Map<String, DynamicObject> STORE = new HashMap<>();

    /** Returns a new bill holding id and only the listed fields of the stored one. */
    public static DynamicObject loadSingle(Object pk, String entityName, String fields) {
        DynamicObject stored = STORE.get(entityName + "/" + pk);
        DynamicObject bill = new DynamicObject(entityName);
        bill.set("id", stored.get("id"));
        for (String field : fields.split(",")) {
            bill.set(field, stored.get(field));
        }
        return bill;
    }

    /** Stores a new bill, or writes its fields into the stored bill of the same entity and id. */
    public static void save(DynamicObject bill) {
        STORE.computeIfAbsent(bill.getEntityName() + "/" + bill.get("id"),
                key -> new DynamicObject(bill.getEntityName())).getValues().putAll(bill.getValues());
    }
}
