/*
 * Drives a screen that fetches card and prize data from the server, refills the card and prize
 * lists in place, and shows counters and a compose button from the returned counts. A pager shows
 * one page per card and a horizontal list mirrors it. Tapping a list row moves the pager, and a
 * page change in the pager comes back as an event that scrolls to and marks the matching row.
 * Drawing or composing a card sends a request and, on success, reloads everything through
 * loadData.
 */
package com.quaviRo.bingo.view.collectword.page;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.bridge.IEvent;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.CollectActivityBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.view.collectword.MyPrizeActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CollectWordPageActivity extends BaseUpdateActivity implements IEvent {

    @BindView(R.id.iv_collect_word_strategy)
    ImageView mIvCollectWordStrategy;
    @BindView(R.id.iv_collect_word_red_record)
    ImageView mIvCollectWordRedRecord;
    @BindView(R.id.tv_activity_time)
    TextView mTvActivityTime;
    @BindView(R.id.tv_card_groups)
    TextView mTvCardGroups;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.recyclerview_card)
    RecyclerView mRecyclerviewCard;
    @BindView(R.id.tv_get_card)
    TextView mTvGetCard;
    @BindView(R.id.tv_add_get_card_count)
    TextView mTvAddGetCardCount;
    @BindView(R.id.tv_my_prize)
    TextView mTvMyPrize;
    @BindView(R.id.tv_conversion_time)
    TextView mTvConversionTime;
    @BindView(R.id.recyclerview_prize)
    RecyclerView mRecyclerviewPrize;
    @BindView(R.id.iv_compose_card)
    ImageView mIvComposeCard;
    @BindView(R.id.btn_card_count)
    QMUIRoundButton mBtnCardCount;
    @BindView(R.id.frameLayout_compose_card)
    FrameLayout mFrameLayoutComposeCard;

    /**
     * Gets one page per card across loads and is attached to the pager again after every load.
     */
    private CardPagerAdapter mCardAdapter;
    private CardGroupAdapter mCardGroupAdapter = null;
    private PrizeAdapter mPrizeAdapter = null;
    private ShadowTransformer mCardShadowTransformer;
    /**
     * Schedules the delayed list scroll after each page change; cancelled in onDestroy.
     */
    private Timer timer = new Timer();
    /**
     * Empty until the first load answers, so the adapters built in initBasic show nothing before
     * then.
     */
    private List<CollectActivityBean.GwcardBean> mGwcard = new ArrayList<>();
    private List<CollectActivityBean.GwprizeBean> mGwprize = new ArrayList<>();

    @Override
    public int getViewId() {
        return R.layout.activity_collect_word_page;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("宾狗乐园");
        // The callback uses mCardAdapter and the other adapters assigned below, so it must not run
        // before initBasic finishes.
        loadData();
        mCardAdapter = new CardPagerAdapter();
        mCardGroupAdapter = new CardGroupAdapter(mGwcard);
        mPrizeAdapter = new PrizeAdapter(mGwprize);
        // The transformer registers itself as the pager's page listener and reads cards from
        // mCardAdapter.
        mCardShadowTransformer = new ShadowTransformer(mViewPager, mCardAdapter);
        mViewPager.setPageTransformer(false, mCardShadowTransformer);
        // Keeps up to three pages on each side built, so their CardViews stay reachable for the
        // neighbour styling in ShadowTransformer.
        mViewPager.setOffscreenPageLimit(3);

        mRecyclerviewCard.setAdapter(mCardGroupAdapter);
        mRecyclerviewCard.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        mRecyclerviewPrize.setAdapter(mPrizeAdapter);
        mRecyclerviewPrize.setLayoutManager(new GridLayoutManager(this, 3));
        // The compose frame is not in the @OnClick list, so its click is wired here to the same
        // handler.
        mFrameLayoutComposeCard.setOnClickListener(this::onViewClicked);

        mCardGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When the page actually changes, the pager's onPageSelected also raises the event
                // handled in onMyEvent.
                mViewPager.setCurrentItem(position);
                mCardGroupAdapter.setPosition(position);
                mCardGroupAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Dispatches by view id; the compose frame reaches this through the listener set in initBasic.
     */
    @OnClick({R.id.tv_get_card, R.id.tv_add_get_card_count, R.id.tv_my_prize})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_card:
                getCard();
                break;
            case R.id.tv_my_prize:
                starter().go(MyPrizeActivity.class);
                break;
            case R.id.frameLayout_compose_card:
                composeCard();
                break;
        }
    }

    private void getCard(){
        // Nothing is updated locally; the reload brings the counters and lists in line with the
        // server after the draw.
        HttpHelper.getApi().setWordDrawCard("57",PreferencesUtils.getToken(mActivity)).enqueue(new SingleCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> result) {
                //刷新当前页面
                loadData();
            }
        });
    }

    private void composeCard(){
        HttpHelper.getApi().setWordComposeCard("57",PreferencesUtils.getToken(mActivity)).enqueue(new SingleCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> result) {
                // Reloads the counts and lists after the server has combined cards.
                loadData();
            }
        });
    }

    private void loadData(){
        // The token comes first in this call, while the draw and compose calls take the fixed id
        // first.
        HttpHelper.getApi().setWordGwInfo(PreferencesUtils.getToken(mActivity),"57").enqueue(new SingleCallback<Result<CollectActivityBean>>() {
            @Override
            public void onSuccess(Result<CollectActivityBean> result) {
                // The adapters hold these lists, so they are refilled rather than replaced.
                mGwcard.clear();
                mGwcard.addAll(result.getData().getGwcard());
                mGwprize.clear();
                mGwprize.addAll(result.getData().getGwprize());
                //免费领取次
                mTvGetCard.setText(String.valueOf(result.getLottery_num()));
                //兑换新卡次张
                mTvCardGroups.setText(String.valueOf(result.getUnex_compose_num()));
                //卡牌合成次
                if(result.getCompose_num()>0){
                    // A positive count shows the compose frame with the count on its badge; zero
                    // or less hides it and removes it from the layout.
                    mFrameLayoutComposeCard.setVisibility(View.VISIBLE);
                    mBtnCardCount.setText(String.valueOf(result.getCompose_num()));
                }else{
                    mFrameLayoutComposeCard.setVisibility(View.GONE);
                }
                // Each received card becomes one pager page, once: a reload keeps the pages.
                for(int i = mCardAdapter.getCount(); i < mGwcard.size(); i++){
                    // Example: with 3 pages already and 5 cards returned, only indices 3 and 4 are
                    // added; if fewer cards return, no page is removed.
                    mCardAdapter.addCardItem(mGwcard.get(i));
                }
                // Setting the adapter, even the same one, makes the pager drop and rebuild its
                // pages for the current count.
                mViewPager.setAdapter(mCardAdapter);
                mCardGroupAdapter.notifyDataSetChanged();
                mPrizeAdapter.notifyDataSetChanged();
            }
        });
    }



    @Override
    public void onMyEvent(int flag, Object o) {
        // Raised by ShadowTransformer.onPageSelected with the new page index as a boxed int.
        if (flag == ShadowTransformer.FLAG) {
            final int index = (int) o;
            // TimerTask.run executes on the timer's own thread, so the scroll is posted back to
            // the list's UI thread after the 50 ms delay.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mRecyclerviewCard.post(() -> mRecyclerviewCard.smoothScrollToPosition(index));
                }
            },50);

            // The mark moves at once, without waiting for the delayed scroll.
            mCardGroupAdapter.setPosition(index);
            mCardGroupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling discards scroll tasks still pending, so none posts to the list after the
        // screen is gone.
        timer.cancel();
    }
}
