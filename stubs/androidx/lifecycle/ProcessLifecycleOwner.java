/*
 * Stand-in for androidx.lifecycle:lifecycle-process's ProcessLifecycleOwner, served only as an AAR,
 * which Maven puts on no class path: a small working replacement with the members the app calls.
 * It follows the application's activities and tells its observers ON_START when the first one
 * starts and ON_STOP when the last one stops, through lifecycle-common's Lifecycling, so that an
 * observer's generated adapter is what receives the events.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ProcessLifecycleOwner implements LifecycleOwner {
    private static ProcessLifecycleOwner sInstance;

    private final Application application;
    private final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();
    private Lifecycle.State state = Lifecycle.State.CREATED;
    private int startedActivities;

    private final Lifecycle lifecycle = new Lifecycle() {
        @Override
        public void addObserver(LifecycleObserver observer) {
            observers.put(observer, Lifecycling.lifecycleEventObserver(observer));
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return state;
        }
    };

    /** The owner for the running application; a new application gets a new owner. */
    public static ProcessLifecycleOwner get() {
        Application application = ActivityThread.currentApplication();
        if (sInstance == null || sInstance.application != application) {
            sInstance = new ProcessLifecycleOwner(application);
        }
        return sInstance;
    }

    private ProcessLifecycleOwner(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                if (startedActivities++ == 0) {
                    dispatch(Lifecycle.Event.ON_START);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--startedActivities == 0) {
                    dispatch(Lifecycle.Event.ON_STOP);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private void dispatch(Lifecycle.Event event) {
        state = event.getTargetState();
        for (LifecycleEventObserver observer : new ArrayList<>(observers.values())) {
            observer.onStateChanged(this, event);
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}
