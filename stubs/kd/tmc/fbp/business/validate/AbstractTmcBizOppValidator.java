/* Stand-in for the treasury base library: the base of bill validators. */
package kd.tmc.fbp.business.validate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.entity.ExtendedDataEntity;

public abstract class AbstractTmcBizOppValidator {

    private final Map<ExtendedDataEntity, List<String>> errorMessages = new HashMap<>();

    public List<String> getSelector() {
        return new ArrayList<>();
    }

    public abstract void validate(ExtendedDataEntity[] dataEntities);

    protected void addErrorMessage(ExtendedDataEntity entity, String message) {
        errorMessages.computeIfAbsent(entity, key -> new ArrayList<>()).add(message);
    }

    public List<String> getErrorMessages(ExtendedDataEntity entity) {
        return errorMessages.getOrDefault(entity, Collections.emptyList());
    }
}
