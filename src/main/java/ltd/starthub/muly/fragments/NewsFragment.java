/*
 * Lists news articles from the first page of the articles endpoint in a RecyclerView, and opens a
 * tapped article as a web page in the main activity. The fragment requests page 1 once, when its
 * view is created. The response fills the adapter's own list, and the empty label shows when the
 * list stays empty or the request fails. Tapping a row goes through NewsArticleClickListener,
 * which receives the adapter and the article. Through the adapter's fragment field it can reach
 * openArticle.
 */
package ltd.starthub.muly.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.usg.gmate.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners2.NewsArticleClickListener;
import app.ui.main.network.api.ApiService;
import ltd.starthub.muly.MainApplication;
import ltd.starthub.muly.activities.MainActivity;
import ltd.starthub.muly.data.models.Article;
import ltd.starthub.muly.data.models.Wrappers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The header has no back button or menu here, so only the title shows.
        view.findViewById(R.id.header_back).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.header_title)).setText(R.string.news_label);
        view.findViewById(R.id.header_more).setVisibility(View.GONE);
        ArticlesAdapter adapter = new ArticlesAdapter(this);
        RecyclerView articles = view.findViewById(R.id.articles);
        articles.setLayoutManager(new LinearLayoutManager(getContext()));
        articles.setAdapter(adapter);
        TextView empty = view.findViewById(R.id.empty);
        // Only page 1 is fetched. Paginated.next is never read, so later pages never load.
        MainApplication.retrofit.create(ApiService.class).articles(1).enqueue(new Callback<Wrappers.Paginated<Article>>() {
            @Override
            public void onResponse(Call<Wrappers.Paginated<Article>> call, Response<Wrappers.Paginated<Article>> response) {
                // A non-2xx reply, a missing body or a null data list adds nothing and leaves the
                // list as it was.
                if (response.isSuccessful() && response.body() != null && response.body().data != null) {
                    adapter.articles.addAll(response.body().data);
                    adapter.notifyDataSetChanged();
                }
                // Runs after every response, so an unsuccessful one still shows the empty label
                // when nothing was loaded. For example, a 500 reply on the first load shows it.
                empty.setVisibility(adapter.articles.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<Wrappers.Paginated<Article>> call, Throwable t) {
                // A network error always shows the empty label, even if rows are already present.
                empty.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Static so the click listener, which holds only the adapter, can open an article through
     * adapter.fragment. It passes the article's link and title, plus true, to openWebPage.
     */
    public static void openArticle(NewsFragment fragment, Article article) {
        ((MainActivity) fragment.requireActivity()).openWebPage(article.link, article.title, true);
    }

    /**
     * Owns a mutable article list that the load callback fills directly and then announces with
     * notifyDataSetChanged.
     */
    public static class ArticlesAdapter extends RecyclerView.Adapter<ArticleViewHolder> {
        public final NewsFragment fragment;
        public final List<Article> articles = new ArrayList<>();

        public ArticlesAdapter(NewsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ArticleViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_article, parent, false));
        }

        @Override
        public void onBindViewHolder(ArticleViewHolder holder, int position) {
            Article article = articles.get(position);
            holder.title.setText(article.title);
            holder.snippet.setText(article.snippet);
            // A fresh listener is set on every bind, because recycled rows are bound to other
            // articles.
            holder.itemView.setOnClickListener(new NewsArticleClickListener(this, article));
        }

        @Override
        public int getItemCount() {
            return articles.size();
        }
    }

    /**
     * Looks up the title and snippet views once per inflated row, so binding does no view
     * searches.
     */
    public static class ArticleViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView snippet;

        public ArticleViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            snippet = view.findViewById(R.id.snippet);
        }
    }
}
