/*
 * Shows the user's settings page: initView fills the cache-size label and the recommendation
 * switch from AdManager, and one click callback routes each row to its screen or action. The
 * switch and AdManager share the recommendation flag, which is read once at setup and written back
 * on every toggle. Clearing the cache goes through a confirm dialog and then updates the label
 * directly instead of measuring the size again. Each resume asks AdManager for the MINE page ad.
 */
package com.prilania.newlvxing5.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.lsrklhj.gysd.R;
import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.AdPage;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.prilania.newlvxing5.common.App;
import com.prilania.newlvxing5.databinding.FraMainMyBinding;
import com.prilania.newlvxing5.utils.CacheUtils;

/**
 * 我的
 */
public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public void bindEvent() {
        // Gives the layout binding onClickCallback as its click handler, so the rows wired in the
        // layout all land in the switch below.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // Any exception while measuring the cache is printed, and the label keeps whatever text
        // the layout gave it.
        try {
            binding.tvCache.setText(CacheUtils.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }

        boolean recommendEnabled = AdManager.getInstance().isRecommendEnabled(getActivity());
        // The state is set before the listener is attached, so this first setChecked does not
        // write the same value back through setRecommendEnabled.
        binding.stGxh.setChecked(recommendEnabled);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AdManager.getInstance().setRecommendEnabled(getActivity(),isChecked);
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        Intent intent;

        switch (v.getId()) {
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_clear:
                // Nothing is deleted unless the user confirms, and cancel does nothing.
                DialogUtil.showConfirmRreceiptDialog(mContext, "清理缓存", "是否清除缓存", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        CacheUtils.clearAllCache(mContext);
                        ToastUtils.showShort("已清除缓存");
                        // The label is set to a fixed zero value instead of recomputing it with
                        // getTotalCacheSize.
                        binding.tvCache.setText("0KB");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_tiaokuan:
                // The terms and privacy rows open the same activity, and the type extra, taken
                // from the enum constant's name, selects which document it shows; the terms case
                // adds the agreement text from App.
                intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "示例软件工作室");
                intent.putExtra("replayAppName", "鲸鱼旅行");
                intent.putExtra("app_terms", App.agreement);
                startActivity(intent);
                break;
            case R.id.ll_mine_yinsi:
                intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "示例软件工作室");
                intent.putExtra("replayAppName", "鲸鱼旅行");
                // Only the privacy case also passes the channel from App, alongside the privacy
                // text.
                intent.putExtra("channelType", App.channel);
                intent.putExtra("app_privacy", App.privacy);
                startActivity(intent);
                break;
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only on first creation. Each main fragment passes its own
        // AdPage constant here.
        AdManager.getInstance().showPageAd(getActivity(), AdPage.MINE);
    }
}
