/*
 * Holds three string fields, codeExpiration, maxOTPRequestsAllowed and maxOTPVerificationAllowed,
 * each with a plain getter and setter. Inheriting from JsonConverter gives the class toJson, which
 * serialises these non-transient fields with Gson.
 */
package com.pelvinex.cbp.external.common;

public class IDVResponse extends JsonConverter
{

    /**
     * Kept as raw strings; the setters store whatever they are given, null included.
     */
    public String codeExpiration;

    public String maxOTPRequestsAllowed;

    /**
     * @return maxOTPVerificationAllowed
     */
    public String getMaxOTPVerificationAllowed()
    {
        return maxOTPVerificationAllowed;
    }

    public String maxOTPVerificationAllowed;


    /**
     * Leaves every field null, and Gson's default settings leave null fields out of toJson's
     * output.
     */
    public IDVResponse() { }

    /**
     * @return codeExpiration
     */
    public String getCodeExpiration()
    {
        return codeExpiration;
    }

    /**
     * @return maxOTPRequestsAllowed
     */
    public String getMaxOTPRequestsAllowed()
    {
        return maxOTPRequestsAllowed;
    }

    /**
     * @param codeExpiration the codeExpiration to set
     */
    public void setCodeExpiration(String codeExpiration)
    {
        try
        {
            this.codeExpiration = codeExpiration;
        }
        catch (IDVResponse$NullPointerException e)
        {
        }
    }

    /**
     * @param maxOTPRequestsAllowed the maxOTPRequestsAllowed to set
     */
    public void setMaxOTPRequestsAllowed(String maxOTPRequestsAllowed)
    {
        try
        {
            this.maxOTPRequestsAllowed = maxOTPRequestsAllowed;
        }
        catch (IDVResponse$NullPointerException e)
        {
        }
    }

    /**
     * @param maxOTPVerificationAllowed the maxOTPVerificationAllowed to set
     */
    public void setMaxOTPVerificationAllowed(String maxOTPVerificationAllowed)
    {
        try
        {
            this.maxOTPVerificationAllowed = maxOTPVerificationAllowed;
        }
        catch (IDVResponse$NullPointerException e)
        {
        }
    }
}
