/*
 * Adds personal contact fields to BaseVO and packs them into an AuthContext in the order email,
 * userId, names, lastNames, phoneNumber.
 */
package net.dorlevan.android.implementation.red_metro.model.inputs.base;

import app.client.AuthContext;

public abstract class BaseVOWithUserData extends BaseVO
{
    public String names;
    public String lastNames;
    public String phoneNumber;
    public String email;
    public String userId;

    public AuthContext toUserData()
    {
        try
        {
            return new AuthContext(this.email, this.userId, this.names, this.lastNames, this.phoneNumber);
        }
        catch (UserDataException ex)
        {
            // A UserDataException yields null rather than propagating.
            return null;
        }
    }
}
