/*
 * Shows one prize, fetched by the id passed in the extras, and collects the recipient's name,
 * phone and address to submit an exchange request for it. initBasic reads the two extras and asks
 * for permissions. It then seeds province, city and district from the saved Location and starts
 * loadData. A result from the address picker overwrites those three fields and the area text box.
 * Tapping the pay text checks that all four inputs are filled and calls conversion. On success,
 * conversion shows a toast, opens MyPrizeActivity and finishes. Both requests send mId and the
 * stored token.
 */
package com.quaviRo.bingo.view.collectword;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.amap.Location;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.PrizeBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.global.AddressPickerActivity;
import com.quaviRo.bingo.util.Constants;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

import java.util.List;

/**
 * 兑换
 */
public class ConversionActivity extends BaseUpdateActivity {

    /**
     * Extra keys read in initBasic. Each value is cast to String, so a caller that puts a
     * non-String value under either key causes a ClassCastException there.
     */
    public static String EXTRA_GWPID = "gwp_id";
    public static String EXTRA_ID = "id";
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_prize_name)
    TextView mTvPrizeName;
    @BindView(R.id.tv_prize_price)
    TextView mTvPrizePrice;
    @BindView(R.id.edit_receiver_name)
    EditText mEditReceiverName;
    @BindView(R.id.edit_phone)
    EditText mEditPhone;
    @BindView(R.id.edit_receive_address)
    EditText mEditReceiveAddress;
    @BindView(R.id.iv_choose_address)
    ImageView mIvChooseAddress;
    @BindView(R.id.edit_detail_address)
    EditText mEditDetailAddress;
    @BindView(R.id.tv_pay_card)
    TextView mTvPayCard;
    @BindView(R.id.tv_num)
    TextView mTvNum;

    /**
     * Prize returned by loadData, kept after the views are filled from it.
     */
    private PrizeBean mData;
    private String mId;
    private String mGwpId;

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("兑换");
        mId = (String) extras().get(EXTRA_ID);
        mGwpId = (String) extras().get(EXTRA_GWPID);
        String[] permissions = new String[]{//
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,//
                Manifest.permission.READ_PHONE_STATE,//
        };
        // The outcome arrives later through onGranted or onDenied. Loading does not wait for it,
        // because loadData runs right after this call.
        permissionKeeper().requestPermissionsNormal(Constants.REQUEST_PERMISSION_CODE_LOCATION, permissions);


        // Province, city and district start from the saved Location. They stay null when
        // nothing was saved, and picking an address later replaces them.
        Location location = PreferencesUtils.getObject(mActivity, Location.class);
        if (location != null) {
            mProvince = location.getProvince();
            mCity = location.getCity();
            mDistrice = location.getDistrict();
        }
        loadData();
    }

    /**
     * Sent with the exchange request. They are written in initBasic from the saved Location and
     * again in onActivityResult from the picked place.
     */
    private String mProvince;
    private String mCity;
    private String mDistrice;

    @Override
    public int getViewId() {
        return R.layout.activity_conversion;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the address picker opened through starter(), matched by the request code
        // starter keeps for that class, and only on RESULT_OK. A cancelled pick leaves the earlier
        // values and text in place.
        if (requestCode == starter().getRequestCode(AddressPickerActivity.class)
                && resultCode == Activity.RESULT_OK) {
            PoiItem item = data.getParcelableExtra("EXTRA_POI");
            // The three names are joined with no separator: province "A", city "B" and district
            // "C" show as "ABC".
            mEditReceiveAddress.setText(item.getProvinceName() + item.getCityName() + item.getAdName());
            mProvince = item.getProvinceName();
            mCity = item.getCityName();
            mDistrice = item.getAdName();
        }
    }

    @Override
    public void onGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onDenied(int requestCode, List<String> perms) {
        // The message text comes from the zxing library's string resources.
        QToast.showToast(mActivity, getString(cn.dujc.zxing.R.string.core_permission_denied));
    }

    @OnClick({R.id.iv_choose_address, R.id.tv_pay_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_choose_address:
                starter().go(AddressPickerActivity.class);
                break;
            case R.id.tv_pay_card:
                // Trimming makes an input of only spaces count as empty in the check below.
                String receiverName = mEditReceiverName.getText().toString().trim();
                String receiverPhone = mEditPhone.getText().toString().trim();
                String receiveAddress = mEditReceiveAddress.getText().toString().trim();
                String detailAddress = mEditDetailAddress.getText().toString().trim();
                if (receiveAddress.isEmpty() || receiverName.isEmpty() || receiverPhone.isEmpty() || detailAddress.isEmpty()) {
                    QToast.showToast("收件人信息请输入完整");
                    return;
                }
                // The address the user typed (area and street) goes out together with the picked
                // (else saved) province, city and district, which may be null.
                conversion(receiverName, receiverPhone, mProvince, mCity, mDistrice, receiveAddress + detailAddress, mGwpId);
                break;
        }
    }

    /**
     * Fills the header views from the prize for mId. If the response carries no data, the views
     * keep their layout defaults. No failure override is given here, so SingleCallback's own
     * handling applies.
     */
    private void loadData() {
        HttpHelper.getApi().setWordExGwprize(mId, PreferencesUtils.getToken(mActivity)).enqueue(new SingleCallback<Result<PrizeBean>>() {
            @Override
            public void onSuccess(Result<PrizeBean> result) {
                mData = result.getData();
                if (mData != null) {
                    ImageHelper.loadImage(mIvImg, mData.getImg());
                    // The button label embeds the group count: an exchange group of 3 reads
                    // "支付3组字卡".
                    mTvPayCard.setText("支付" + mData.getExchange_group() + "组字卡");
                    mTvPrizeName.setText(mData.getName());
                    mTvPrizePrice.setText(mData.getMarket_price() + "元");
                    mTvNum.setText("数量X" + mData.getNum());
                }
            }
        });
    }

    /**
     * 兑奖
     *
     * @param shipping_name 收货人
     * @param shipping_tel  联系电话
     * @param province      省
     * @param city          城市
     * @param county        区
     * @param address       收货地址
     * @param gwp_id        奖品id
     */
    private void conversion(String shipping_name, String shipping_tel, String province, String city, String county, String address, String gwp_id) {
        // mId goes first as the prize being exchanged, and gwp_id from the extras is sent
        // separately as the last argument.
        HttpHelper.getApi().setWordAddexGwprize(mId,
                PreferencesUtils.getToken(mActivity),
                shipping_name,
                shipping_tel,
                province,
                city,
                county,
                address,
                gwp_id
        ).enqueue(new SingleCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> result) {
                QToast.showToast("已兑奖成功，感谢您的参与！");
                // Opening the prize list and then finishing keeps Back from returning to this
                // filled form.
                starter().go(MyPrizeActivity.class);
                finish();
            }
        });
    }
}
