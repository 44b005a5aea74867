package com.pelvinex.cbp.external.common;

public class ICC {

    public String iccCRTCoeffDModP;

    public String iccCRTCoeffDModQ;

    public String iccCRTCoeffQModP;

    public String iccCRTprimep;

    public String iccCRTprimeq;

    public String iccKeymod;

    public String iccPrivKExpo;

    /**
     * @return iccPubKCert
     */
    public String getIccPubKCert() {
        return iccPubKCert;
    }

    /**
     * @return iccPubKExpo
     */
    public String getIccPubKExpo() {
        return iccPubKExpo;
    }

    /**
     * @return iccPubKRem
     */
    public String getIccPubKRem() {
        return iccPubKRem;
    }

    public String iccPubKCert;

    public String iccPubKExpo;

    public String iccPubKRem;

    /**
     * @return iccCRTCoeffDModP
     */
    public String getIccCRTCoeffDModP() {
        return iccCRTCoeffDModP;
    }

    /**
     * @return iccCRTCoeffDModQ
     */
    public String getIccCRTCoeffDModQ() {
        return iccCRTCoeffDModQ;
    }

    /**
     * @return iccCRTCoeffQModP
     */
    public String getIccCRTCoeffQModP() {
        return iccCRTCoeffQModP;
    }

    /**
     * @return iccCRTprimep
     */
    public String getIccCRTprimep() {
        return iccCRTprimep;
    }

    /**
     * @return iccCRTprimeq
     */
    public String getIccCRTprimeq() {
        return iccCRTprimeq;
    }

    /**
     * @return iccKeymod
     */
    public String getIccKeymod() {
        return iccKeymod;
    }

    /**
     * @return iccPrivKExpo
     */
    public String getIccPrivKExpo() {
        return iccPrivKExpo;
    }

    /**
     * @param iccCRTCoeffDModP the iccCRTCoeffDModP to set
     */
    public void setIccCRTCoeffDModP(String iccCRTCoeffDModP) {
        try {
            this.iccCRTCoeffDModP = iccCRTCoeffDModP;
        } catch (ICC$ParseException e) {
        }
    }

    /**
     * @param iccCRTCoeffDModQ the iccCRTCoeffDModQ to set
     */
    public void setIccCRTCoeffDModQ(String iccCRTCoeffDModQ) {
        try {
            this.iccCRTCoeffDModQ = iccCRTCoeffDModQ;
        } catch (ICC$ParseException e) {
        }
    }

    /**
     * @param iccCRTCoeffQModP the iccCRTCoeffQModP to set
     */
    public void setIccCRTCoeffQModP(String iccCRTCoeffQModP) {
        try {
            this.iccCRTCoeffQModP = iccCRTCoeffQModP;
        } catch (ICC$ParseException e) {
        }
    }

    /**
     * @param iccCRTprimep the iccCRTprimep to set
     */
    public void setIccCRTprimep(String iccCRTprimep) {
        try {
            this.iccCRTprimep = iccCRTprimep;
        } catch (ICC$ParseException e) {
        }
    }

    /**
     * @param iccCRTprimeq the iccCRTprimeq to set
     */
    public void setIccCRTprimeq(String iccCRTprimeq) {
        try {
            this.iccCRTprimeq = iccCRTprimeq;
        } catch (ICC$ParseException e) {
        }
    }

    /**
     * @param iccKeymod the iccKeymod to set
     */
    public void setIccKeymod(String iccKeymod) {
        try {
            this.iccKeymod = iccKeymod;
        } catch (ICC$ParseException e) {
        }
    }

    /**
     * @param iccPrivKExpo the iccPrivKExpo to set
     */
    public void setIccPrivKExpo(String iccPrivKExpo) {
        try {
            this.iccPrivKExpo = iccPrivKExpo;
        } catch (ICC$ParseException e) {
        }
    }

    /**
     * @param iccPubKCert the iccPubKCert to set
     */
    public void setIccPubKCert(String iccPubKCert) {
        try {
            this.iccPubKCert = iccPubKCert;
        } catch (ICC$ParseException e) {
        }
    }

    /**
     * @param iccPubKExpo the iccPubKExpo to set
     */
    public void setIccPubKExpo(String iccPubKExpo) {
        try {
            this.iccPubKExpo = iccPubKExpo;
        } catch (ICC$ParseException e) {
        }
    }

    /**
     * @param iccPubKRem the iccPubKRem to set
     */
    public void setIccPubKRem(String iccPubKRem) {
        try {
            this.iccPubKRem = iccPubKRem;
        } catch (ICC$ParseException e) {
        }
    }
}
