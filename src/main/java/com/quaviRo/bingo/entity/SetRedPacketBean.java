package com.quaviRo.bingo.entity;

/**
 * The limits for a share red packet.
 */
public class SetRedPacketBean {
    /**
     * How many forwarders may open it (the count a packet goes by forwarders).
     */
    private String count_pep;
    /**
     * How many readers may open it (the count a packet goes by readers).
     */
    private String total_under;

    public String getCount_pep() {
        return count_pep;
    }

    public void setCount_pep(String count_pep) {
        this.count_pep = count_pep;
    }

    public String getTotal_under() {
        return total_under;
    }

    public void setTotal_under(String total_under) {
        this.total_under = total_under;
    }
}
