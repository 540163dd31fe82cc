// Stand-in for the cn.dujc base library, written from the app's calls: showFragment for activities and fragments.
package cn.dujc.core.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

final class FragmentShower {

    /** Container of each fragment added here, so adds still pending are known too. */
    private static final WeakHashMap<FragmentManager, Map<Fragment, Integer>> sContainers = new WeakHashMap<>();

    private FragmentShower() {
    }

    static void show(FragmentManager manager, int containerId, Fragment fragment) {
        Map<Fragment, Integer> containers = sContainers.get(manager);
        if (containers == null) sContainers.put(manager, containers = new LinkedHashMap<>());
        FragmentTransaction transaction = manager.beginTransaction();
        if (!fragment.isAdded() && !containers.containsKey(fragment)) {
            transaction.add(containerId, fragment);
            containers.put(fragment, containerId);
        }
        Set<Fragment> others = new LinkedHashSet<>(manager.getFragments());
        others.addAll(containers.keySet());
        for (Fragment other : others) {
            Integer container = other.isAdded() ? Integer.valueOf(other.getId()) : containers.get(other);
            if (other != fragment && container != null && container == containerId && !other.isRemoving()) {
                transaction.hide(other);
            }
        }
        transaction.show(fragment).commitAllowingStateLoss();
    }
}
