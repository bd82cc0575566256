/*
 * Shows the rows of one tab type in a vertical RecyclerView, loading them from the database on an
 * IO thread and switching to an empty-text view when nothing comes back. The tab type arrives
 * through the argument bundle that newInstance builds and is read once in initView. showList runs
 * when the view is set up, on every resume and whenever setFilterStatus changes the filter, and it
 * picks one of three DAO queries from filterStatus. Tapping a row opens AddListActivity for
 * editing, and its save callback is passed on to the listener set with setOnListSavedListener.
 */
package com.prilania.new_love_1723.ui.mime.list.fra;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lsrytxrj.cshdf.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.databinding.FraListBinding;
import com.prilania.new_love_1723.entitys.ListEntity;
import com.prilania.new_love_1723.ui.adapter.ListAdapter;
import com.prilania.new_love_1723.ui.mime.list.AddListActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ListFragment extends BaseFragment<FraListBinding, BasePresenter> {

    /**
     * Read from the "TAB_TYPE" argument in initView and passed to every DAO query in showList.
     */
    private String mTabType;
    /**
     * Backing list handed to the adapter; showList clears and refills it with each non-empty
     * result.
     */
    private List<ListEntity> list;
    private ListAdapter adapter;
    private FilterCallback filterCallback;
    /**
     * Selects the query in showList: 1 and 2 pick the two filtered queries, and 0 or any other
     * value picks the unfiltered one.
     */
    private int filterStatus = 0;
    /**
     * Told when an edit opened from this list is saved; it may stay null, and the call is skipped
     * then.
     */
    private OnListSavedListener savedListener;

    public interface OnListSavedListener {
        void onListSaved();
    }

    /**
     * Stores the tab type under "TAB_TYPE", the same key initView reads back.
     */
    public static ListFragment newInstance(String tabType) {
        ListFragment fragment = new ListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TAB_TYPE", tabType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClickCallback(View v) {
        v.getId();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        // adapter is created in initView, so this needs initView to have run first.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                ListEntity listEntity = (ListEntity) item;
                // The lambda runs onListSaved when the editor reports a save, which forwards it to
                // savedListener.
                AddListActivity.start(mContext, listEntity, () -> onListSaved()) ;
            }

            private void onListSaved() {
                // Notify that a list was saved/edited
                if (savedListener != null) {
                    savedListener.onListSaved();
                }
            }
        });
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_list;
    }

    @Override
    public void initView() {
        // getArguments() is null unless the fragment was given arguments, as newInstance does.
        mTabType = getArguments().getString("TAB_TYPE");
        list = new ArrayList<>();
        adapter = new ListAdapter(mContext, list, R.layout.item_list);
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,
                false));
        binding.recyclerList.addItemDecoration(new ItemDecorationPading(16));
        binding.recyclerList.setAdapter(adapter);
        // This is the first load; onResume loads again so that rows changed elsewhere show up on
        // return.
        showList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads so that rows added or edited in AddListActivity appear when this fragment is
        // shown again.
        showList();
    }

    public void setFilterCallback(FilterCallback callback) {
        this.filterCallback = callback;
    }

    public void setFilterStatus(int status) {
        this.filterStatus = status;
        // Reload the list with new filter
        showList();
    }

    public void setOnListSavedListener(OnListSavedListener listener) {
        this.savedListener = listener;
    }

    public interface FilterCallback {
    }

    public void showList() {
        // The query runs on Schedulers.io(), and the result comes back on the main thread, where
        // the adapter and views are touched.
        Observable.create(new ObservableOnSubscribe<List<ListEntity>>() {

            @Override
            public void subscribe(@NonNull ObservableEmitter<List<ListEntity>> emitter) throws
                    Throwable {
                List<ListEntity> listEntities;
                // filterStatus is read when the query runs on the IO thread, not at the moment
                // showList was called.
                switch (filterStatus) {
                    case 1:
                        listEntities = DatabaseManager.getInstance(mContext).getListDao()
                                .queryByTabTypeFilterOne(mTabType);
                        break;
                    case 2:
                        listEntities = DatabaseManager.getInstance(mContext).getListDao()
                                .queryByTabTypeFilterTwo(mTabType);
                        break;
                    case 0:
                    default:
                        listEntities = DatabaseManager.getInstance(mContext).getListDao()
                                .queryByTabType(mTabType);
                        break;
                }
                // Emits a single list and then completes; a query that throws goes to the error
                // consumer instead.
                emitter.onNext(listEntities);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ListEntity>>() {
                    @Override
                    public void accept(List<ListEntity> listEntities) throws Throwable {
                        // For example, a query that returns three rows refills list with those
                        // three and shows the RecyclerView; a null or empty result only swaps to
                        // the empty text, which leaves the adapter's earlier rows in place but
                        // hidden.
                        if (listEntities != null && !listEntities.isEmpty()) {
                            list.clear();
                            list.addAll(listEntities);
                            adapter.addAllAndClear(list);
                            binding.recyclerList.setVisibility(View.VISIBLE);
                            binding.tvEmpty.setVisibility(View.GONE);
                        } else {
                            binding.recyclerList.setVisibility(View.GONE);
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Errors are only printed, and the views keep their last state.
                        throwable.printStackTrace();
                    }
                });
    }
}
