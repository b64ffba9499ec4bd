/*
 * Forwards Firebase JobDispatcher job callbacks to native methods that a managed peer type in the
 * Mono runtime implements. The static block registers the class with its native method table when
 * the class loads. The constructor then activates the managed peer, and each job callback passes
 * its parameters straight through and returns the native result. refList is the only instance
 * state, and the IGCUserPeer methods fill and empty it.
 */
package air.it.patente.quizapp;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class AgendaGuideFirebaseJobService extends JobService implements IGCUserPeer
{
    /**
     * Each newline-ended entry gives the native method name, its JNI signature and a handler name,
     * separated by colons. The two entries match the two native methods declared at the end.
     */
    public static final String __md_methods = "n_onStartJob:(Lcom/firebase/jobdispatcher/JobParameters;)Z:GetOnStartJob_Lcom_firebase_jobdispatcher_JobParameters_Handler\nn_onStopJob:(Lcom/firebase/jobdispatcher/JobParameters;)Z:GetOnStopJob_Lcom_firebase_jobdispatcher_JobParameters_Handler\n";
    private ArrayList refList;

    static
    {
        mono.android.Runtime.register("SidaQuizApp.Droid.Notifications.SidaNotification.AgendaGuideFirebaseJobService, SidaQuizApp.Droid",
                AgendaGuideFirebaseJobService.class, __md_methods);
    }

    public AgendaGuideFirebaseJobService()
    {
        // Subclasses activate their own managed peer
        if (getClass() == AgendaGuideFirebaseJobService.class)
            TypeManager.Activate("SidaQuizApp.Droid.Notifications.SidaNotification.AgendaGuideFirebaseJobService, SidaQuizApp.Droid", "", this, new Object[] { });
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters)
    {
        return n_onStartJob(jobParameters);
    }

    @Override
    public boolean onStopJob(JobParameters job_parameters)
    {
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
