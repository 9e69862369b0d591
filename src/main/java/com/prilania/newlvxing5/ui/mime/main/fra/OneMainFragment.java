/*
 * Builds the home tab: initView sets up a vertical article list, creates the ArticlePresenterImpl,
 * requests list 0 and shows a home banner, while bindEvent wires item and header clicks. The
 * presenter calls back into onListData, which fills the list and picks three random articles for
 * the featured cards above it. Those cards keep their article in the view tag, and onClickCallback
 * reads the tag back to open the detail screen. The category shortcuts open ArticleListActivity
 * with a category id and a title, and each resume shows the HOME page ad.
 */
package com.prilania.newlvxing5.ui.mime.main.fra;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.lsrklhj.gysd.R;
import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.AdPage;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.SimplePaddingDecoration;
import com.prilania.newlvxing5.databinding.FraMainOneBinding;
import com.prilania.newlvxing5.entitys.ArticleEntity;
import com.prilania.newlvxing5.ui.adapter.ArticleAdapter;
import com.prilania.newlvxing5.ui.article.ArticleDetailActivity;
import com.prilania.newlvxing5.ui.article.ArticleListActivity;
import com.prilania.newlvxing5.ui.article.ArticlePresenter;
import com.prilania.newlvxing5.ui.article.ArticlePresenterImpl;
import com.prilania.newlvxing5.ui.article.ArticleView;
import com.prilania.newlvxing5.ui.detailedlist.DetailedListActivity;

import java.util.Collections;
import java.util.List;

/**
 * 咨询
 */
public class OneMainFragment extends BaseFragment<FraMainOneBinding, ArticlePresenter> implements ArticleView {

    /**
     * Built in initView, and bindEvent calls into it, so initView has to run first or the listener
     * call fails on null.
     */
    ArticleAdapter adapter;

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<ArticleEntity>() {
            @Override
            public void onItemClick(View itemView, int position, ArticleEntity item) {
                ArticleDetailActivity.Companion.start(mContext, item.getId(), item.getTitle());
            }
        });
    }

    public void getData() {
        // Requests category 0, which is the only code onListData acts on.
        presenter.getListData(0);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {
        adapter = new ArticleAdapter(mContext, null, R.layout.item_article2);
        binding.rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.rv.addItemDecoration(new SimplePaddingDecoration(mContext, SizeUtils.dp2px(16)));
        binding.rv.setAdapter(adapter);

        // The presenter is created before getData because getData goes through the presenter
        // field.
        createPresenter(new ArticlePresenterImpl(this));
        getData();

        AdManager.getInstance().showHomeBanner(getActivity(),binding.container5);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_02:
            case R.id.iv_03:
            case R.id.iv_04:
                // Tags are set only once onListData gets at least three articles, so a tap before
                // that, or with too few articles, finds null and does nothing.
                if (v.getTag() != null) {
                    ArticleEntity entity = (ArticleEntity) v.getTag();
                    ArticleDetailActivity.Companion.start(mContext, entity.getId(), entity.getTitle());
                }
                break;
            case R.id.tv_001:
                // The int is the category id passed to the list screen; several shortcuts share id
                // 0 and differ only in their title.
                ArticleListActivity.Companion.start(mContext, 0, "找攻略");
                break;
            case R.id.tv_002:
                ArticleListActivity.Companion.start(mContext, 0, "国内游");
                break;
            case R.id.tv_003:
                ArticleListActivity.Companion.start(mContext, 1, "国际游");
                break;
            case R.id.tv_004:
                skipAct(DetailedListActivity.class);
                break;
            case R.id.tv_005:
                ArticleListActivity.Companion.start(mContext, 2, "找美食");
                break;
            case R.id.tv_more_02:
                ArticleListActivity.Companion.start(mContext, 0, "最新攻略");
                break;
        }
    }

    @Override
    public void onData(ArticleEntity item) {

    }

    @Override
    public void onListData(List<ArticleEntity> item, int c) {
        // Only the result for request code 0 is handled, and other codes are ignored.
        if (c == 0) {
            adapter.addAllAndClear(item);
            // Shuffling after the list is handed to the adapter gives the three featured cards a
            // random pick on each load.
            Collections.shuffle(item);

            // Indices 0 to 2 need at least three items: with 3 articles all three cards are
            // filled, while with 2 none are and the cards keep their earlier text.
            if (item.size() > 2) {
                ArticleEntity t0 = item.get(0);
                binding.iv02.setTag(t0);
                binding.tvTitle01.setText(t0.getTitle());
                // The summary is the text of the first content entry whose type is "0"; if no
                // entry matches, the summary view keeps its previous text.
                for (ArticleEntity.ContentBean contentBean : t0.getContent()) {
                    if (TextUtils.equals("0", contentBean.getType())) {
                        binding.tvContent01.setText(contentBean.getCt());
                        break;
                    }
                }

                ArticleEntity t1 = item.get(1);
                binding.iv03.setTag(t1);
                binding.tvTitle02.setText(t1.getTitle());
                for (ArticleEntity.ContentBean contentBean : t1.getContent()) {
                    if (TextUtils.equals("0", contentBean.getType())) {
                        binding.tvContent02.setText(contentBean.getCt());
                        break;
                    }
                }

                ArticleEntity t2 = item.get(2);
                binding.iv04.setTag(t2);
                binding.tvTitle03.setText(t2.getTitle());
                for (ArticleEntity.ContentBean contentBean : t2.getContent()) {
                    if (TextUtils.equals("0", contentBean.getType())) {
                        binding.tvContent03.setText(contentBean.getCt());
                        break;
                    }
                }
            }
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

    @Override
    public void onResume() {
        super.onResume();

        AdManager.getInstance().showPageAd(getActivity(), AdPage.HOME);
    }
}
