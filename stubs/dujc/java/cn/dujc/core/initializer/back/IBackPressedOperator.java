// Stand-in for the cn.dujc base library, written from the app's calls: back key initializer.
package cn.dujc.core.initializer.back;

import android.app.Activity;
import android.os.SystemClock;
import android.widget.Toast;

import cn.dujc.zxing.R;

public interface IBackPressedOperator {
    /** true when the press was consumed. */
    boolean onBackPressed(Activity activity);

    /** Press back twice within two seconds to leave. */
    class Impl implements IBackPressedOperator {
        private long mLastPress;

        public Impl() {
        }

        @Override
        public boolean onBackPressed(Activity activity) {
            long now = SystemClock.elapsedRealtime();
            if (now - mLastPress > 2000) {
                mLastPress = now;
                Toast.makeText(activity, R.string.core_press_again_to_exit, Toast.LENGTH_SHORT).show();
                return true;
            }
            return false;
        }
    }
}
