/*
 * One constant whose getValue gives "online", the text stored as the tradechannel of the debt
 * bills.
 */
package kd.tmc.scf.common.enums;

/**
 * @Description 交易渠道
 */
public enum TradeChannelEnum {

    ONLINE("online");

    private final String value;

    TradeChannelEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
