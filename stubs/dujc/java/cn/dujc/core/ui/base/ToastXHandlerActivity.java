// Stand-in for the cn.dujc base library, written from the app's calls: the activity kept when the stack is cleared.
package cn.dujc.core.ui.base;

import android.app.Activity;

public class ToastXHandlerActivity extends Activity {
}
