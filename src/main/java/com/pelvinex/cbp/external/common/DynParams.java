package com.pelvinex.cbp.external.common;

/**
 * The dynamic, limited-use parameters of a token as the token server sends them: the most payments
 * its keys allow, the API of its keys, the service count and when its keys expire (seconds).
 */
public class DynParams {
    private Integer maxPmts;
    private String api;
    private Integer sc;
    private Long keyExpTS;

    public Integer getMaxPmts() {
        return maxPmts;
    }

    public String getApi() {
        return api;
    }

    public Integer getSc() {
        return sc;
    }

    public void setSc(Integer sc) {
        this.sc = sc;
    }

    public Long getKeyExpTS() {
        return keyExpTS;
    }
}
