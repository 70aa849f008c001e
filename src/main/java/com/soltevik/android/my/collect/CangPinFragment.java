/*
 * Shows the signed-in user's collected artworks as a paged vertical list with pull-to-refresh. The
 * first page loads the first time the fragment becomes visible, and again on every refresh.
 * Scrolling down near the end requests the next block by raising skip, while isLoadingMore blocks
 * overlapping requests. Each request carries the stored access token. A 401 calls getAccessToken,
 * which stores the new token and reloads from skip 0, or opens LoginActivity if that call fails.
 * Tapping a row opens DetailActivity with the artwork id.
 */
package com.soltevik.android.my.collect;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soltevik.android.R;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.framework.fragment.BaseFragment;
import com.soltevik.android.framework.spfs.SharedPrefHelper;
import com.soltevik.android.login.activity.LoginActivity;
import com.soltevik.android.login.bean.RefreshCodeResponse;
import com.soltevik.android.login.callback.AcceesTokenCallbak;
import com.soltevik.android.my.collect.bean.CollectBean;
import com.soltevik.android.my.collect.bean.CollectResponse;
import com.soltevik.android.my.collect.callback.CollectCallback;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.view.TextViewForPingFang;

import java.util.List;

import okhttp3.Call;

/**
 * 个人中心藏品页面
 */
public class CangPinFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
	/**
	 * These views are filled by ButterKnife.bind in initView and are null before it runs.
	 */
	@BindView(R.id.fragment_collect_cang_grid)
	RecyclerView fragment_collect_cang_grid;
	@BindView(R.id.fragment_collect_cang_empty)
	TextView fragment_collect_cang_empty;
	@BindView(R.id.fragment_collect_cang_grid_refresh)
	SwipeRefreshLayout fragment_collect_cang_grid_refresh;
	LinearLayoutManager linearLayoutManager;
	HomeAdapter adapter;

	/**
	 * Makes the visibility-triggered load happen only once. Later reloads come from refresh or
	 * token renewal.
	 */
	private boolean isFirstToShow = true;
	/**
	 * Set when a more-data request starts and cleared in each of its callbacks. It keeps the
	 * scroll listener from firing a second request while one is pending.
	 */
	public boolean isLoadingMore;
	/**
	 * Page size, sent as "rows". skip is the offset sent as "skip" and grows in fixed steps of 20
	 * during scrolling, which matches row only while row stays 20.
	 */
	public int row = 20;
	public int skip = 0;

	@Override
	public View initView(LayoutInflater inflater) {
		// Inflated without a parent, so the fragment's base class decides how the view is
		// attached.
		View view = inflater.inflate(R.layout.fragment_cang, null);
		// Must run before the lines below, which use the bound RecyclerView and
		// SwipeRefreshLayout.
		ButterKnife.bind(this, view);
		linearLayoutManager = new LinearLayoutManager(getActivity());
		fragment_collect_cang_grid.setLayoutManager(linearLayoutManager);
		adapter = new HomeAdapter();
		fragment_collect_cang_grid.setAdapter(adapter);
		fragment_collect_cang_grid_refresh.setOnRefreshListener(this);
		fragment_collect_cang_grid.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				int visibleItems = linearLayoutManager.findLastVisibleItemPosition();
				// Only downward scrolls count. For example, with 20 items loaded, getItemCount() -
				// 5 is 15, so the next page is requested once the last visible position reaches 16
				// or more.
				if (dy > 0 && visibleItems > adapter.getItemCount() - 5 && !isLoadingMore) {
					// skip is raised before the request so each getMoreData callback can compare
					// its own skip with the field and detect a reply that a refresh has made
					// stale.
					skip += 20;
					isLoadingMore = true;
					getMoreData(row, skip, SharedPrefHelper.getInstance().getAccessToken());
				}
			}
		});

		return view;
	}

	@Override
	public void initData(Bundle savedInstanceState) {

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// The ViewPager-style visibility hint can come several times, and the flag limits the
		// automatic fetch to the first visible one.
		if (isVisibleToUser && isFirstToShow) {
			isFirstToShow = false;
			getData(row, skip, SharedPrefHelper.getInstance().getAccessToken());
		}
	}

	@Override
	protected void onclickEvent(View view) {
	}


	class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {
		public List<CollectBean> lists;

		/**
		 * Keeps the given list itself, not a copy. addItems later appends to it.
		 */
		public void setData(List<CollectBean> beans) {
			lists = beans;
			notifyDataSetChanged();
		}

		/**
		 * Needs setData to have run with a non-null list first, because lists.size() is read
		 * unguarded. Only the appended range is announced, so rows already on screen are not
		 * rebound.
		 */
		public void addItems(List<CollectBean> beans) {
			int pos = lists.size();
			lists.addAll(beans);
			notifyItemRangeInserted(pos, beans.size());
		}

		@Override
		public HomeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			HomeAdapter.MyViewHolder holder = new HomeAdapter.MyViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.fragment_cang_item, parent,
					false));
			return holder;
		}

		@Override
		public void onBindViewHolder(HomeAdapter.MyViewHolder holder, int position) {
			final CollectBean bean = lists.get(position);
			holder.fragment_cangpin_ll_tv_artworkname.setText("作品名称: "+bean.getArtworkName());
			holder.fragment_cangpin_ll_tv_categray.setText("材质: " + bean.getArtworkMaterial());
			holder.fragment_cangpin_ll_tv_size.setText("尺寸: " + bean.getSize());
			holder.fragment_cangpin_ll_tv_time.setText("创作时间: " + bean.getYear());
			if (bean.getEdition() != null) {//仅作为版画展示
				holder.fragment_cangpin_ll_tv_banshu.setVisibility(View.VISIBLE);
				holder.fragment_cangpin_ll_tv_banshu.setText("版数: " + bean.getEdition().getName());
			} else {
				holder.fragment_cangpin_ll_tv_banshu.setVisibility(View.GONE);
			}
			holder.fragment_cangpin_rl_tv_name.setText(bean.getArtistName());
			holder.fragment_cangpin_rl_tv_time.setText(bean.getBuyTime());
			holder.fragment_cangpin_tv_price.setText("￥" + bean.getPrice());
			// Shows one colour while loading and another on failure. All disk cache modes are on,
			// so scrolling back does not refetch images.
			Glide.with(CangPinFragment.this).load(bean.getImgUrl()).placeholder(R.color.acolor_c7).error(R.color.acolor_c2).diskCacheStrategy(DiskCacheStrategy.ALL).
					into(holder.fragment_cangpin_rl_iv_show);
			// The listener is set again on every bind so that a recycled row opens the artwork it
			// now shows, not the one it showed before.
			holder.fragment_cangpin.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getActivity(), DetailActivity.class);
					intent.putExtra("id", bean.getArtworkId());
					getActivity().startActivity(intent);

				}
			});
		}

		@Override
		public int getItemCount() {
			// Reports zero rows until the first setData, so the list can render before data
			// arrives.
			return lists == null ? 0 : lists.size();
		}

		class MyViewHolder extends RecyclerView.ViewHolder {
			ImageView fragment_cangpin_rl_iv_show;
			TextViewForPingFang fragment_cangpin_rl_tv_name,fragment_cangpin_rl_tv_time,fragment_cangpin_ll_tv_artworkname,fragment_cangpin_ll_tv_size,fragment_cangpin_ll_tv_categray,
					fragment_cangpin_ll_tv_time,fragment_cangpin_ll_tv_banshu,fragment_cangpin_tv_price;
			LinearLayout fragment_cangpin;

			public MyViewHolder(View view) {
				super(view);
				fragment_cangpin_rl_iv_show = (ImageView) view.findViewById(R.id.fragment_cangpin_rl_iv_show);
				fragment_cangpin_rl_tv_name = (TextViewForPingFang) view.findViewById(R.id.fragment_cangpin_rl_tv_name);
				fragment_cangpin_rl_tv_time = (TextViewForPingFang) view.findViewById(R.id.fragment_cangpin_rl_tv_time);
				fragment_cangpin_ll_tv_artworkname = (TextViewForPingFang) view.findViewById(R.id.fragment_cangpin_ll_tv_artworkname);
				fragment_cangpin_ll_tv_size = (TextViewForPingFang) view.findViewById(R.id.fragment_cangpin_ll_tv_size);
				fragment_cangpin_ll_tv_categray = (TextViewForPingFang) view.findViewById(R.id.fragment_cangpin_ll_tv_categray);
				fragment_cangpin_ll_tv_time = (TextViewForPingFang) view.findViewById(R.id.fragment_cangpin_ll_tv_time);
				fragment_cangpin_ll_tv_banshu = (TextViewForPingFang) view.findViewById(R.id.fragment_cangpin_ll_tv_banshu);
				fragment_cangpin_tv_price = (TextViewForPingFang) view.findViewById(R.id.fragment_cangpin_tv_price);
				fragment_cangpin = (LinearLayout) view.findViewById(R.id.fragment_cangpin);
			}
		}

	}

	/**
	 * 获取藏品数据
	 */
	public void getData(int row, int skip, String token) {
		// Loads the first page, or reloads it, and replaces the adapter's contents. It is used by
		// the first show, onRefresh and successful token renewal.
		OkHttpUtils
				.get()
				.url(Constants_http.HTTP_ARTWORKS_COLLECTS)
				.addParams("rows", row)
				.addParams("skip", skip)
				.addHeader("Authorization", "SoltevikToken " + token)

				.build().execute(new CollectCallback() {

					@Override
					public void onResponse(CollectResponse response) {
						super.onResponse(response);
						fragment_collect_cang_grid_refresh.setRefreshing(false);
						if (null != response) {
							if(response.Succeed){
								// An empty body shows the empty-state text. The list is still
								// replaced, so old rows are cleared.
								if (response.getBody().size() > 0) {
									fragment_collect_cang_empty.setVisibility(View.GONE);
								} else {
									fragment_collect_cang_empty.setVisibility(View.VISIBLE);

								}

								adapter.setData(response.getBody());
							}
						}
					}

					@Override
					public void onError(Call call, Exception e) {
						super.onError(call, e);
						fragment_collect_cang_grid_refresh.setRefreshing(false);

					}

					@Override
					public void onError401(Call call, Exception e) {
						super.onError401(call, e);
						// An expired token is renewed, and getAccessToken then repeats the
						// first-page load itself.
						getAccessToken(token);

					}
				});
	}

	/**
	 * 获取藏品更多数据
	 */
	public void getMoreData(int row, int skip, String token) {
		// Appends the page at the given offset. Its skip parameter keeps the value used for this
		// request, while CangPinFragment.this.skip may change while the request is in flight.
		OkHttpUtils
				.get()
				.url(Constants_http.HTTP_ARTWORKS_COLLECTS)
				.addParams("rows", row)
				.addParams("skip", skip)
				.addHeader("Authorization", "SoltevikToken " + token)

				.build().execute(new CollectCallback() {

					@Override
					public void onResponse(CollectResponse response) {
						super.onResponse(response);
						fragment_collect_cang_grid_refresh.setRefreshing(false);
						isLoadingMore = false;
						// Drops stale pages. For example, a request is sent with skip 20, the user
						// refreshes and the field becomes 0, then the reply arrives: 20 != 0, so
						// it is ignored rather than appended after the new first page.
						if (skip != CangPinFragment.this.skip) {
							return;
						}

						if (null != response) {
							if (response.Succeed) {


								adapter.addItems(response.getBody());
							}
						}
					}

					@Override
					public void onError(Call call, Exception e) {
						super.onError(call, e);
						isLoadingMore = false;
						// Rolls the offset back only if nothing has changed it since. For example,
						// a failed request at 40 puts the field back to 20, so the next qualifying
						// scroll asks for 40 again.
						if (skip == CangPinFragment.this.skip) {
							CangPinFragment.this.skip -= 20;
						}
						fragment_collect_cang_grid_refresh.setRefreshing(false);

					}

					@Override
					public void onError401(Call call, Exception e) {
						super.onError401(call, e);
						// skip is not rolled back here, because a successful renewal resets it to
						// 0 and reloads the first page anyway.
						isLoadingMore = false;
						getAccessToken(token);

					}
				});
	}

	/**
	 * Sends the given token as the refreshToken parameter. On success it stores the returned token
	 * and restarts paging from the first page.
	 */
	public void getAccessToken(String token) {
		OkHttpUtils
				.get()
				.url(Constants_http.HTTP_ACCESS_TOKEN)
				.addParams("refreshToken", token)
				.build()
				.execute(new AcceesTokenCallbak() {

					@Override
					public void onResponse(RefreshCodeResponse response) {
						super.onResponse(response);
						LogUtil.log("获取授权token成功");
						if (response.Succeed) {
							if (response.Body != null) {
								SharedPrefHelper.getInstance().setAccessToken(response.Body.Token);
								// Closes any progress dialog before the reload starts.
								dismissProgressDialog();
								// Reloads from the first page with the current row value.
								skip = 0;
								getData(row, skip, response.Body.Token);

							}
						} else {
							showToast(response.Msg);
							LogUtil.log("错误原因" + response.Msg);

						}
					}

					@Override
					public void onError(Call call, Exception e) {
						super.onError(call, e);
						// On a network or parse failure, the user is sent to login and the host
						// activity is finished.
						Intent intent = new Intent(getActivity(), LoginActivity.class);
						startActivity(intent);
						getActivity().finish();
					}

					@Override
					public void onError401(Call call, Exception e) {
						// Also opens login, but the host activity is kept in the back stack here.
						super.onError401(call, e);
						Intent intent = new Intent(getActivity(), LoginActivity.class);
						startActivity(intent);
					}

				});
	}


	/**
	 * Pull-to-refresh resets both paging values, so a stale more-data reply is ignored by its skip
	 * check.
	 */
	@Override
	public void onRefresh() {
		row = 20;
		skip = 0;
		getData(row, skip, SharedPrefHelper.getInstance().getAccessToken());
	}
}
