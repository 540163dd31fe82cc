// Stand-in for the cn.dujc base library, written from the app's calls: the live activities, fed by Core,
// and events to the activities and fragments among them.
package cn.dujc.core.bridge;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ActivityStackUtil {

    /** receiver bits of sendEvent */
    private static final byte FRAGMENT = 0x01, ACTIVITY = 0x02;

    private static final ActivityStackUtil INSTANCE = new ActivityStackUtil();

    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityStackUtil() {
    }

    public static ActivityStackUtil getInstance() {
        return INSTANCE;
    }

    public synchronized void add(Activity activity) {
        mActivities.remove(activity);
        mActivities.add(activity);
    }

    public synchronized void remove(Activity activity) {
        mActivities.remove(activity);
    }

    private synchronized List<Activity> snapshot() {
        return new ArrayList<>(mActivities);
    }

    /** The most recent live activity, or null. */
    public Activity topActivity() {
        List<Activity> activities = snapshot();
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) return activities.get(i);
        }
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public boolean contains(Class<? extends Activity> clazz) {
        return getActivity(clazz) != null;
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T getActivity(Class<T> clazz) {
        List<Activity> activities = snapshot();
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getClass() == clazz && !activity.isFinishing()) return (T) activity;
        }
        return null;
    }

    /** Finishes the other instances of the activity's class. */
    public void finishSameButThis(Activity activity) {
        for (Activity other : snapshot()) {
            if (other != activity && other.getClass() == activity.getClass()) other.finish();
        }
    }

    /** Finishes every activity above the top-most instance of clazz; nothing when there is none. */
    public void finishUntil(Class<? extends Activity> clazz) {
        List<Activity> activities = snapshot();
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass() == clazz) {
                for (int j = activities.size() - 1; j > i; j--) activities.get(j).finish();
                return;
            }
        }
    }

    public void closeAllActivity() {
        for (Activity activity : snapshot()) activity.finish();
    }

    /** Finishes all but `one` and the instances of `others`. */
    @SafeVarargs
    public final void keepOneSurvivalAndOther(Activity one, Class<? extends Activity>... others) {
        List<Class<? extends Activity>> keep = others == null ? new ArrayList<>() : Arrays.asList(others);
        for (Activity activity : snapshot()) {
            if (activity != one && !keep.contains(activity.getClass())) activity.finish();
        }
    }

    /** Delivers onMyEvent to the live IEvent activities (receiver bit 0x02) and fragments at any depth (0x01). */
    public void sendEvent(final int flag, final Object value, final byte receiver) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> sendEvent(flag, value, receiver));
            return;
        }
        for (Activity activity : snapshot()) {
            if (activity.isFinishing()) continue;
            if ((receiver & ACTIVITY) != 0 && activity instanceof IEvent) ((IEvent) activity).onMyEvent(flag, value);
            if ((receiver & FRAGMENT) != 0 && activity instanceof FragmentActivity) {
                sendToFragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), flag, value);
            }
        }
    }

    private void sendToFragments(List<Fragment> fragments, int flag, Object value) {
        for (Fragment fragment : new ArrayList<>(fragments)) {
            if (!fragment.isAdded()) continue;
            if (fragment instanceof IEvent) ((IEvent) fragment).onMyEvent(flag, value);
            sendToFragments(fragment.getChildFragmentManager().getFragments(), flag, value);
        }
    }
}
