/*
 * Forwards platform JobScheduler callbacks to native methods of a managed peer type. The class is
 * registered at class load, and the constructor activates the peer. Each callback then passes
 * straight through and returns the native result.
 */
package air.it.patente.quizapp;

import android.app.job.JobParameters;
import android.app.job.JobService;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class ReminderJobService extends JobService implements IGCUserPeer
{
    public static final String __md_methods = "n_onStartJob:(Landroid/app/job/JobParameters;)Z:GetOnStartJob_Landroid_app_job_JobParameters_Handler\nn_onStopJob:(Landroid/app/job/JobParameters;)Z:GetOnStopJob_Landroid_app_job_JobParameters_Handler\n";
    private ArrayList refList;

    static
    {
        mono.android.Runtime.register("SidaQuizApp.Droid.Notifications.LocalNotifications.ReminderJobService, SidaQuizApp.Droid",
                ReminderJobService.class, __md_methods);
    }

    public ReminderJobService()
    {
        // Subclasses activate their own managed peer
        if (getClass() == ReminderJobService.class)
            TypeManager.Activate("SidaQuizApp.Droid.Notifications.LocalNotifications.ReminderJobService, SidaQuizApp.Droid", "", this, new Object[] { });
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters)
    {
        // Under JobService rules, true tells the system the job is still running and must later be
        // ended with jobFinished. False marks the job as done when this returns.
        return n_onStartJob(jobParameters);
    }

    @Override
    public boolean onStopJob(JobParameters job_parameters)
    {
        // A true result asks the system to reschedule the stopped job, and false lets it drop.
        return n_onStopJob(job_parameters);
    }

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

    private native boolean n_onStartJob(JobParameters p0);

    private native boolean n_onStopJob(JobParameters p0);
}
