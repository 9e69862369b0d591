/*
 * Shows the wallpaper tab as a three-column grid of wallpapers of one fixed kind, read from the
 * local database. initView builds the grid and adapter, starts the load and shows a banner, and
 * bindEvent wires item taps that open WallpaperDetailActivity. getData runs the DAO query on an
 * RxJava IO thread and hands the result to the adapter on the main thread. Each resume shows the
 * WALLPAPER page ad.
 */
package com.prilania.newlvxing5.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.lsrklhj.gysd.R;
import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.AdPage;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.GridSpacesItemDecoration;
import com.prilania.newlvxing5.dao.DatabaseManager;
import com.prilania.newlvxing5.databinding.FraMainThreeBinding;
import com.prilania.newlvxing5.entitys.WallpaperEntity;
import com.prilania.newlvxing5.ui.adapter.WallpaperListAdapter;
import com.prilania.newlvxing5.ui.wallpaper.WallpaperDetailActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * 壁纸
 */

public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, BasePresenter> {

    /**
     * Created in initView, and bindEvent calls into it, so initView must have run first.
     */
    WallpaperListAdapter adapter;

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<WallpaperEntity>() {
            @Override
            public void onItemClick(View itemView, int position, WallpaperEntity item) {
                Intent intent = new Intent(mContext, WallpaperDetailActivity.class);
                // The detail screen gets both the bare URL and the whole entity; putExtra accepts
                // the entity only because WallpaperEntity is serializable or parcelable.
                intent.putExtra("url", item.getUrl());
                intent.putExtra("data", item);
                startActivity(intent);
            }
        });
    }

    public void getData() {
        // The query touches the database, so subscribeOn moves it to the IO scheduler and
        // observeOn brings the list back to the main thread, where the adapter can be changed.
        Observable.create(new ObservableOnSubscribe<List<WallpaperEntity>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<List<WallpaperEntity>> emitter) throws Throwable {
                        // The database singleton is reached through the application context, and
                        // requireContext throws if the fragment is detached when the IO work
                        // starts.
                        List<WallpaperEntity> list = DatabaseManager.getInstance(requireContext().getApplicationContext()).getWallpaperEntityDao().getByKind("风景");
                        emitter.onNext(list);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<WallpaperEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<WallpaperEntity> wallpaperEntities) {
                        // The query result replaces the adapter's contents, so an empty list
                        // leaves the grid empty.
                        adapter.addAllAndClear(wallpaperEntities);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed query is only printed, and the grid stays as it was.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void initView() {
        binding.rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Cells are spaced 10 dp apart, converted to pixels, and the column count of 3 matches the
        // layout manager's span count.
        binding.rv.addItemDecoration(new GridSpacesItemDecoration(3, SizeUtils.dp2px(10), false));
        adapter = new WallpaperListAdapter(mContext, null, R.layout.layout_wallpaper_list_item);
        binding.rv.setAdapter(adapter);
        getData();

        AdManager.getInstance().showBanner(getActivity(),binding.container);

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }
    @Override
    public void onResume() {
        super.onResume();

        AdManager.getInstance().showPageAd(getActivity(), AdPage.WALLPAPER);
    }
}
