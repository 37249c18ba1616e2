/*
 * Opens a news article when its row is tapped, by calling NewsFragment.openArticle with the
 * adapter's fragment and the article bound to this listener at construction; the fragment is read
 * from the adapter at click time.
 */
package app.ui.listeners2;

import android.view.View;

import ltd.starthub.muly.data.models.Article;
import ltd.starthub.muly.fragments.NewsFragment;

public final class NewsArticleClickListener implements View.OnClickListener {
    public final NewsFragment.ArticlesAdapter holder;
    public final Article article;

    public NewsArticleClickListener(NewsFragment.ArticlesAdapter adapter, Article article2) {
        this.holder = adapter;
        this.article = article2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewsFragment.ArticlesAdapter adapter = this.holder;
        NewsFragment.openArticle(adapter.fragment, this.article);
    }
}
