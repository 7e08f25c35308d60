/* Stand-in for the treasury base library. */
package kd.tmc.fbp.common.enums;

public enum OppUnitTypeEnum {

    OTHER("other");

    private final String value;

    OppUnitTypeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
