/*
 * Butter Knife binding for AlterNicknameActivity. The constructor looks up the three views in the
 * given root (the window decor view by default) and wires the commit button to onViewClicked
 * through a debouncing listener. unbind nulls the target's fields and removes that listener. It
 * may run only once, since a second call finds target null and throws IllegalStateException.
 */
package com.quaviRo.bingo.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class AlterNicknameActivity_ViewBinding implements Unbinder {
    private AlterNicknameActivity target;

    private View view2131230837;

    public AlterNicknameActivity_ViewBinding(AlterNicknameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AlterNicknameActivity_ViewBinding(final AlterNicknameActivity target, View source) {
        this.target = target;

        View view;
        target.mNicknameEdit = Utils.findRequiredViewAsType(source, R.id.edit_nickname, "field 'mNicknameEdit'", EditText.class);
        target.mTvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'mTvTimes'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_commit_nickname, "field 'mBtnCommitNickname' and method 'onViewClicked'");
        target.mBtnCommitNickname = Utils.castView(view, R.id.btn_commit_nickname, "field 'mBtnCommitNickname'", Button.class);
        // The button is kept so unbind can still clear its click listener after the target
        // reference is dropped.
        view2131230837 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AlterNicknameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNicknameEdit = null;
        target.mTvTimes = null;
        target.mBtnCommitNickname = null;

        view2131230837.setOnClickListener(null);
        view2131230837 = null;
    }
}
