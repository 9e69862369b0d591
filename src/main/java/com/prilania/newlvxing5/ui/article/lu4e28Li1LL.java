package com.prilania.newlvxing5.ui.article;

import com.prilania.newlvxing5.entitys.ArticleEntity;

import java.util.List;

/** The view that the article presenter hands its results to. */
public interface lu4e28Li1LL {
    void onData(ArticleEntity item);

    void onListData(List<ArticleEntity> item, int c);

    void hideLoading();
}
