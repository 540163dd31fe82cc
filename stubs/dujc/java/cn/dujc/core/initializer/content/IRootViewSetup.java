// Stand-in for the cn.dujc base library, written from the app's calls: root view initializer (RootViewHelper).
package cn.dujc.core.initializer.content;

import android.view.View;

import androidx.annotation.NonNull;

public interface IRootViewSetup {
    /** Called for every UI once its root view exists, before initBasic. */
    void setup(@NonNull Object ui, @NonNull View rootView);
}
