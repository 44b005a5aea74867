package com.pelvinex.cbp.sdk.facade;

/** The token server addresses that an app may give as JSON, one per environment (EndpointConfig reads them with Gson). */
public class EndPointEnum {
    private String DEV;
    private String TEST;
    private String QA;
    private String CERT;
    private String SBX;
    private String PROD;

    public String getDEV() {
        return DEV;
    }

    public String getTEST() {
        return TEST;
    }

    public String getQA() {
        return QA;
    }

    public String getCERT() {
        return CERT;
    }

    public String getSBX() {
        return SBX;
    }

    public String getPROD() {
        return PROD;
    }
}
