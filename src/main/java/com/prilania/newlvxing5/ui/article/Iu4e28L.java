package com.prilania.newlvxing5.ui.article;

import com.viterbi.common.base.BasePresenter;

/** The article presenter. */
public interface Iu4e28L extends BasePresenter {
    /** Hands the articles of that category to onListData, then hides the loading. */
    void I1I(int category);

    /** Hands the article of that id to onData, then hides the loading. */
    void IL1Iii(int id);
}
