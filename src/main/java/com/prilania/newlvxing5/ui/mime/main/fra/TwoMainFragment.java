/*
 * Shows the notes tab as a two-column staggered list of every note in the local database, with an
 * empty-state label when there are none. getData reloads the notes on each resume, after a delete,
 * and when the editor returns RESULT_OK through the launcher. Tapping a note or an add button
 * opens NoteEditActivity, either with the note to edit or with a classes extra for a new one, and
 * a long press asks for confirmation before deleting. Each resume also shows the NOTE page ad.
 */
package com.prilania.newlvxing5.ui.mime.main.fra;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lsrklhj.gysd.R;
import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.AdPage;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.prilania.newlvxing5.dao.DatabaseManager;
import com.prilania.newlvxing5.databinding.FraMainTwoBinding;
import com.prilania.newlvxing5.entitys.NoteEntity;
import com.prilania.newlvxing5.ui.note.NoteAdapter;
import com.prilania.newlvxing5.ui.note.NoteEditActivity;
import com.prilania.newlvxing5.widget.view.StaggeredItemDecoration;
import com.yuruiyin.richeditor.richEdit.dialog.OnConfirmListener;
import com.yuruiyin.richeditor.richEdit.dialog.ConfirmDialog;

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
 * 笔记
 */
public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BasePresenter> {

    private NoteAdapter adapter;

    /**
     * Registered in a field initializer because AndroidX requires registerForActivityResult before
     * the fragment is created; registering later, from a click, would throw.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only RESULT_OK triggers a reload here; after a cancelled edit the list waits
                    // for the reload on the next resume.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        refresh();
                    }
                }
            });
    private void deleteNote(NoteEntity data) {
        // The delete runs synchronously on the calling thread, and getData then reloads the list
        // in the background.
        DatabaseManager.getInstance(requireContext().getApplicationContext()).getNoteEntityDao().delete(data);
        ToastUtils.showShort(getString(R.string.toast_03));
        getData();
    }

    private void getData() {
        Observable.create(new ObservableOnSubscribe<List<NoteEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<NoteEntity>> emitter) throws Throwable {
                // The database is reached here through mContext rather than requireContext, and
                // both paths end at the application context.
                List<NoteEntity> list = DatabaseManager.getInstance(mContext.getApplicationContext()).getNoteEntityDao().all();
                emitter.onNext(list);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<NoteEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<NoteEntity> noteEntities) {
                        adapter.addAllAndClear(noteEntities);
                        // The empty-state label shows only when the reload yields zero notes;
                        // INVISIBLE hides it while keeping its space in the layout.
                        binding.tvDataEmpty.setVisibility(adapter.getItemCount() > 0 ? View.INVISIBLE : View.VISIBLE);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    private void showDeleteDialog(NoteEntity data) {
        // Nothing is deleted unless the user confirms in the dialog.
        new ConfirmDialog(requireContext(), "确定要删除该笔记吗",
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        deleteNote(data);
                    }
                }).show();
    }
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // Relies on the adapter built in initView, so initView must already have run.
        adapter.setItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<NoteEntity>() {
            @Override
            public void onItemClick(View itemView, int position, NoteEntity item) {
                Intent intent = new Intent(requireContext(), NoteEditActivity.class);
                intent.putExtra("data", item);
                // Launched through the launcher so that a RESULT_OK from the editor refreshes the
                // list.
                launcher.launch(intent);
            }
        });
        adapter.setOnLongItemClickLitener(new BaseRecylerAdapter.OnItemLongClickLitener() {
            @Override
            public void onItemLongClick(View itemView, int position) {
                // The note is looked up by the pressed position in the adapter's current data.
                showDeleteDialog(adapter.getItem(position));
            }
        });
    }

    @Override
    public void initView() {
        adapter = new NoteAdapter(requireContext(), null, R.layout.item_note);
        // setHasFixedSize tells RecyclerView that content changes do not change its own size, so
        // it can skip a relayout on each update.
        binding.rv.setHasFixedSize(true);
        binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.rv.addItemDecoration(new StaggeredItemDecoration(SizeUtils.dp2px(6)));
        binding.rv.setAdapter(adapter);

        AdManager.getInstance().showBanner(getActivity(),binding.container);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
            case R.id.tv_add:
                Intent intent = new Intent(requireContext(), NoteEditActivity.class);
                // A new note passes a classes extra instead of the data extra used when editing an
                // existing note.
                intent.putExtra("classes", "全部");
                launcher.launch(intent);
                break;
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list current after returning from other screens,
        // including returns that did not report RESULT_OK.
        getData();

        AdManager.getInstance().showPageAd(getActivity(),AdPage.NOTE);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    /**
     * Public entry point that only reloads the notes; the result callback calls it.
     */
    public void refresh() {
        getData();
    }

    private void deleteNote(List<NoteEntity> list) {
        DatabaseManager.getInstance(requireContext().getApplicationContext()).getNoteEntityDao().delete(list);
        ToastUtils.showShort(getString(R.string.toast_03));
        getData();
    }
}
