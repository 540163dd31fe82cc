/*
 * Shows a mission's card records as two tabs over one container: the tv_send_card button shows the
 * fragment built with flag 2, and the tv_get_card button shows the one built with flag 3. Both
 * fragments are created with the activity, and each tap restyles the two buttons and swaps the
 * matching fragment into the container.
 */
package com.quaviRo.bingo.view.collectword;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.pelvovio.bingo.R;

/**
 * 卡片记录
 */
public class CardRecordActivity extends BaseUpdateActivity {

    /**
     * Intent extra key; initBasic casts its value to String, so a caller that passes another type
     * gets a ClassCastException there.
     */
    public static final String EXTRA_MISSION_ID = "EXTRA_MISSION_ID";

    @BindView(R.id.tv_send_card)
    TextView mTvSendCard;
    @BindView(R.id.tv_get_card)
    TextView mTvGetCard;
    @BindView(R.id.fl_card_record_container)
    FrameLayout mFlCardRecordContainer;

    /**
     * Index 0 backs the tv_send_card tab and index 1 the tv_get_card tab; the same two instances
     * are reused, so switching tabs never builds new fragments.
     */
    private CardRecordFragment[] mCardRecordFragments = new CardRecordFragment[]{CardRecordFragment.newInstance(2),
            CardRecordFragment.newInstance(3)};

    private String mId;

    @Override
    public int getViewId() {
        return R.layout.activity_card_record;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        mId = (String) extras().get(EXTRA_MISSION_ID);
        setTitle("卡片记录");
        showFragment(R.id.fl_card_record_container, mCardRecordFragments[0]);
        // Written to a static field, so the value is shared by every CardRecordFragment instance
        // instead of being passed through each one's arguments.
        CardRecordFragment.EXTRA_MISSION_ID = mId;
    }

    @OnClick({R.id.tv_send_card, R.id.tv_get_card})
    public void onViewClicked(View view) {
        // The tapped button turns white on orange and the other black on gray, then the matching
        // fragment is shown.
        switch (view.getId()) {
            case R.id.tv_send_card:
                mTvGetCard.setTextColor(getResources().getColor(R.color.color_black));
                mTvGetCard.setBackgroundColor(getResources().getColor(R.color.color_gray_e8));
                mTvSendCard.setTextColor(getResources().getColor(R.color.color_white));
                mTvSendCard.setBackgroundColor(getResources().getColor(R.color.color_orange_main));
                showFragment(R.id.fl_card_record_container, mCardRecordFragments[0]);
                break;
            case R.id.tv_get_card:
                mTvSendCard.setTextColor(getResources().getColor(R.color.color_black));
                mTvSendCard.setBackgroundColor(getResources().getColor(R.color.color_gray_e8));
                mTvGetCard.setTextColor(getResources().getColor(R.color.color_white));
                mTvGetCard.setBackgroundColor(getResources().getColor(R.color.color_orange_main));
                showFragment(R.id.fl_card_record_container, mCardRecordFragments[1]);
                break;
            default:
                break;
        }
    }

}
