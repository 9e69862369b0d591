package com.prilania.newlvxing5.ui.article;

import com.viterbi.common.base.BasePresenter;

public interface Iu4e28L extends BasePresenter {
    /** To onListData: the articles of that category. */
    void I1I(int category);

    /** To onData: the article of that id. */
    void IL1Iii(int id);
}
