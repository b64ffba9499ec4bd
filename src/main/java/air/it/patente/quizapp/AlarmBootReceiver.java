/*
 * Hands each broadcast this receiver gets to a native onReceive that a managed peer type
 * implements. The class is registered when it loads, and the peer is activated in the constructor.
 */
package air.it.patente.quizapp;

import android.content.BroadcastReceiver;

import java.util.ArrayList;

import mono.android.IGCUserPeer;

public class AlarmBootReceiver extends BroadcastReceiver implements IGCUserPeer
{
	public static final String __md_methods = "n_onReceive:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler\n";
	/**
	 * It is created lazily on the first monodroidAddReference call, so it stays null if no
	 * reference is ever added. It holds strong references until monodroidClearReferences empties
	 * it.
	 */
	private ArrayList refList;

	static
	{
		mono.android.Runtime.register("SidaQuizApp.Droid.Notifications.LocalNotifications.AlarmBootReceiver, SidaQuizApp.Droid",
				AlarmBootReceiver.class, __md_methods);
	}
	
	/** {@hide} */
	public AlarmBootReceiver()
	{
        // Subclasses activate their own managed peer
        if (getClass() == AlarmBootReceiver.class)
            mono.android.TypeManager.Activate ("SidaQuizApp.Droid.Notifications.LocalNotifications.AlarmBootReceiver, SidaQuizApp.Droid", "", this, new java.lang.Object[] {  });
	}

    /** {@hide} */
	@Override
	public void onReceive(android.content.Context p0, android.content.Intent p1)
	{
		// Android treats the receiver as finished once onReceive returns, so the native handler's
		// work happens inside this call.
		n_onReceive (p0, p1);
	}

	private native void n_onReceive (android.content.Context p0, android.content.Intent p1);

	@Override
	public void monodroidAddReference(Object obj)
	{
		if (refList == null)
			refList = new ArrayList();
		refList.add(obj);
	}

	@Override
	public void monodroidClearReferences()
	{
		if (refList != null)
			refList.clear();
	}
}
