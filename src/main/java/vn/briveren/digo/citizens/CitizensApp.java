/*
 * Keeps one process-wide session for the app. onCreate stores the instance in the static field,
 * notes the main thread's id and registers the app for activity lifecycle callbacks, which keep
 * currentActivity on the latest created or resumed activity. loadSession fetches the deployment
 * configuration, then the officer, then the officer's agencies, and stores each result in a field
 * that the getters read later. Until a load succeeds, those getters return null and
 * getIsShowAnonymousReporter returns false.
 */
package vn.briveren.digo.citizens;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import vn.briveren.digo.citizens.model.account.InfoUser;
import vn.briveren.digo.citizens.model.common.ConfigDeploy;
import vn.briveren.digo.citizens.model.common.Env;
import vn.briveren.digo.citizens.model.dashboard.Experience;
import vn.briveren.digo.citizens.network.Service;

/**
 * Holds the session of the officer the back end acts for (sign-in is not part of this program):
 * the deployment configuration, the officer and the officer's experience (agency), loaded by
 * {@link #loadSession}.
 */
public class CitizensApp extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Null until onCreate runs; getInstance returns it as it is.
     */
    public static CitizensApp instance;

    private ConfigDeploy configDeploy;
    private InfoUser infoUser;
    private Experience exp;
    private long uiThreadID;
    private Activity currentActivity;

    public static CitizensApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Id of the thread behind the main looper, taken once at startup.
        uiThreadID = Looper.getMainLooper().getThread().getId();
        registerActivityLifecycleCallbacks(this);
    }

    /** Loads configuration, officer and experience in turn; onDone gets the error or null. */
    public Disposable loadSession(final SessionCallback onDone) {
        // Each request starts only after the one before it succeeds. A failure at any step skips
        // the rest and hands the error to onDone, and fields set by earlier steps stay in place.
        // Disposing the returned Disposable stops the chain, and onDone is then not called.
        return Service.INSTANCE.getSERVICE_CONFIG().getConfigDeploy()
                .flatMap(config -> {
                    configDeploy = config;
                    return Service.INSTANCE.getSERVICE_ACCOUNT().getInfoUser();
                })
                .flatMap(user -> {
                    infoUser = user;
                    return Service.INSTANCE.getSERVICE_DASH_BOARD_API().getAgency(user.getId());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // Because of observeOn, this runs on the main thread, after configDeploy and
                    // infoUser were assigned earlier in the chain.
                    exp = pickExperience(list);
                    onDone.onSessionLoaded(null);
                }, onDone::onSessionLoaded);
    }

    /**
     * Returns the first entry whose primary flag is true, else the first entry, else null for an
     * empty list; a null flag counts as not primary. For example, [A(false), B(true), C(true)]
     * gives B, and [A(null), B(false)] gives A.
     */
    private static Experience pickExperience(List<Experience> list) {
        for (Experience e : list) {
            if (Boolean.TRUE.equals(e.getPrimary())) return e;
        }
        return list.isEmpty() ? null : list.get(0);
    }

    public ConfigDeploy getConfigDeploy() {
        return configDeploy;
    }

    public InfoUser getInfoUser() {
        return infoUser;
    }

    public Experience getExp() {
        return exp;
    }

    public long getUiThreadID() {
        return uiThreadID;
    }

    public boolean getIsShowAnonymousReporter() {
        // Boolean.TRUE.equals treats a missing flag as false.
        Env env = configDeploy == null ? null : configDeploy.getConfiguration().getEnv();
        return env != null && Boolean.TRUE.equals(env.getAnonymousPetitionInfoShowed());
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public interface SessionCallback {
        void onSessionLoaded(Throwable error);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The identity check keeps a newer, already resumed activity from being cleared when an
        // older one is destroyed after it.
        if (currentActivity == activity) currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
