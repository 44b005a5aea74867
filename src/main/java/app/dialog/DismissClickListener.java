package app.dialog;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener
{
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		try
		{
			dialog.dismiss();
		}
		catch (DismissException ignored)
		{
		}
	}
}
