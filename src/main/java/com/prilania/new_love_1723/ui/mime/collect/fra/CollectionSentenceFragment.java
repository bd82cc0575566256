/*
 * Shows collected sentences (TermsEntity rows) in a vertical list, and lets the adapter report
 * when a row's collect status changes. On such a report, the term is written back through the
 * terms DAO on an io thread. Only after that write completes does showList query again and rebuild
 * the list, so the list follows the stored state. showList also runs from initView and on every
 * resume, copying non-null results into termsList before the empty check.
 */
package com.prilania.new_love_1723.ui.mime.collect.fra;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lsrytxrj.cshdf.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.databinding.FraWordBinding;
import com.prilania.new_love_1723.entitys.TermsEntity;
import com.prilania.new_love_1723.ui.adapter.SentenceAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CollectionSentenceFragment extends BaseFragment<FraWordBinding, BasePresenter> {

    /**
     * Refilled in place by showList, so it stays the same list object the adapter was built over.
     */
    private List<TermsEntity> termsList;
    private SentenceAdapter adapter;

    private void checkEmpty() {
        boolean isEmpty = termsList.isEmpty();
        binding.recyclerList1.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        binding.tvEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_word;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // The term is stored exactly as the adapter passes it; this handler sets no field on it.
        adapter.setOnCollectStatusChangeListener((term) -> {
            // An Observable<Void> emits no items, only completion or an error. That is why onNext
            // is empty and the reload hangs off onComplete.
            Observable.create((ObservableEmitter<Void> emitter) -> {
                        DatabaseManager.getInstance(mContext).getTermsDao().update(term);
                        emitter.onComplete();
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Void>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull Void unused) {

                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {
                            // Reloading only after the write has finished means the query sees the
                            // updated row instead of racing it.
                            showList();
                        }
                    });
        });
    }


    @Override
    public void initView() {
        termsList = new ArrayList<>();
        adapter = new SentenceAdapter(mContext, termsList, R.layout.item_sentence);
        binding.recyclerList1.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        binding.recyclerList1.addItemDecoration(new ItemDecorationPading(16));
        binding.recyclerList1.setAdapter(adapter);
        showList();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showList();
    }

    public static CollectionSentenceFragment newInstance() {
        return new CollectionSentenceFragment();
    }

    /**
     * The query runs on an io thread and the result lands on the main thread. A null result is
     * ignored, and an empty one shows the empty text.
     */
    public void showList() {
        Observable
                .create((ObservableEmitter<List<TermsEntity>> emitter) -> {
                    List<TermsEntity> collectedTerms = DatabaseManager.getInstance(mContext).getTermsDao().queryCollected();
                    emitter.onNext(collectedTerms);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(collectList -> {
                    if (collectList != null) {
                        termsList.clear();
                        termsList.addAll(collectList);
                        adapter.addAllAndClear(termsList);
                        checkEmpty();
                    }
                }, Throwable::printStackTrace);
    }
}
