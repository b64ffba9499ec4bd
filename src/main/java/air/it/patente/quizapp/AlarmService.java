/*
 * Routes the Android service lifecycle calls onCreate, onStartCommand and onBind into native
 * methods backed by a managed peer type. Class loading registers the method table, and the
 * constructor activates the peer. Every later callback forwards its arguments unchanged and
 * returns whatever the native side returns.
 */
package air.it.patente.quizapp;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;

import mono.android.IGCUserPeer;

public class AlarmService extends Service implements IGCUserPeer
{
    /**
     * There are three newline-ended entries, one for each native method declared below. Each lists
     * the native name, JNI signature and handler name, separated by colons.
     */
    public static final String __md_methods = "n_onStartCommand:(Landroid/content/Intent;II)I:GetOnStartCommand_Landroid_content_Intent_IIHandler\nn_onCreate:()V:GetOnCreateHandler\nn_onBind:(Landroid/content/Intent;)Landroid/os/IBinder;:GetOnBind_Landroid_content_Intent_Handler\n";
    private ArrayList refList;

    static
    {
        mono.android.Runtime.register("SidaQuizApp.Droid.Notifications.LocalNotifications.AlarmService, SidaQuizApp.Droid",
                AlarmService.class, __md_methods);
    }

    /** {@hide} */
    @Override
    public IBinder onBind(Intent p0)
    {
        return n_onBind(p0);
    }

    private native IBinder n_onBind (Intent p0);


    /** {@hide} */
    public AlarmService()
    {
        // Subclasses activate their own managed peer
        if (getClass() == AlarmService.class)
            mono.android.TypeManager.Activate("SidaQuizApp.Droid.Notifications.LocalNotifications.AlarmService, SidaQuizApp.Droid", "", this, new java.lang.Object[] { });
    }

    @Override
    public void onCreate()
    {
        n_onCreate();
    }

    private native void n_onCreate();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // Android reads the returned int as this service's restart behaviour if it is killed.
        // flags and startId reach the native side unchanged.
        return n_onStartCommand(intent, flags, startId);
    }

    private native int n_onStartCommand(Intent intent, int flags, int startId);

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
