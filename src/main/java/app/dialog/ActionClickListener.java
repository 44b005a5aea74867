package app.dialog;

import android.content.DialogInterface;

import app.core2.AppSession;

public class ActionClickListener implements DialogInterface.OnClickListener
{
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		try
		{
			AppSession.getInstance().sync();
		}
		catch (ActionException ignored)
		{
		}
	}
}
