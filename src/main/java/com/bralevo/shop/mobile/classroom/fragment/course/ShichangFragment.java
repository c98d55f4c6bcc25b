/*
 * Shows a paged list of market courses under an auto-scrolling banner, with three dropdown filters
 * (section and grade, subject, sort order) and a keyword search that arrives as an EventBus event.
 * Every filter choice ends in getData, which saves the query in the cur* fields so that pull-up
 * paging can repeat it with the next pageNo. Searches go through searchPrimeCourse instead, and
 * isSearch decides which of the two load-more continues. The popup option lists are fetched from
 * the server while the header is built, and each list gets a local "all" entry in front.
 * resetPaging clears pageNo, isLoadMore and isSearch before each new query, and the response
 * handlers read those flags to choose between replacing the rows and appending to them.
 */
package com.bralevo.shop.mobile.classroom.fragment.course;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bralevo.shop.mobile.classroom.activity.YingKeDetailActivity;
import com.bralevo.shop.mobile.classroom.activity.course.SearchShichangActivity;
import com.bralevo.shop.mobile.classroom.adapter.JingXuanPopLeiXingAdapter;
import com.bralevo.shop.mobile.classroom.adapter.ShiChangAdapter;
import com.bralevo.shop.mobile.classroom.adapter.SubjectPopAdapter;
import com.bralevo.shop.mobile.classroom.adapter.XueduanLeftAdapter;
import com.bralevo.shop.mobile.classroom.adapter.XueduanRightAdapter;
import com.bralevo.shop.mobile.classroom.domain.Event;
import com.bralevo.shop.mobile.classroom.domain.PaiXuBean;
import com.bralevo.shop.mobile.classroom.domain.PrimeCourseBanner;
import com.bralevo.shop.mobile.classroom.domain.ShichangListBean;
import com.bralevo.shop.mobile.classroom.domain.StandardGrade;
import com.bralevo.shop.mobile.classroom.domain.StandardSection;
import com.bralevo.shop.mobile.classroom.domain.StandardSubject;
import com.bralevo.shop.mobile.classroom.fragment.MainFragment;
import com.bralevo.shop.mobile.classroom.utils.APPUtil;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.FixedSpeedScroller;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.PopupWindowUtils;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.classroom.widget.ClipViewPager;
import com.bralevo.shop.mobile.classroom.widget.ScalePageTransformer;
import com.bralevo.shop.mobile.classroom.widget.mylistview.XListView;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ShichangFragment extends MainFragment implements View.OnClickListener {
	/**
	 * Banner pager in the list header; it is filled only after getPrimeCourseBanner succeeds, and
	 * onDestroy reads it to cancel the auto-scroll task.
	 */
	private ClipViewPager viewPager;
	private PrimeCourseBanner primeCourseBanner;
	private RelativeLayout viewPagerContainer;
	private PopupWindow leftPop;
	private TextView select_xueduan_tv;
	private ListView xueduan_left_lv;
	private ListView xueduan_right_lv;
	private XueduanLeftAdapter leftAdapter;
	private XueduanRightAdapter rightAdapter;
	/**
	 * Last section picked in the left list of the section popup; it stays null until the user taps
	 * a section, so the grade handler checks it before using it to narrow the query.
	 */
	private StandardSection.DataBean sec_data;
	private StandardGrade.DataBean grade_data;
	private PopupWindow middlePop;
	private TextView select_sub_tv;
	private SubjectPopAdapter subjectPopAdapter;
	private PopupWindow rightPop;
	private TextView zuixin_tv;
	private List<PaiXuBean> leiXingList;
	private LinearLayout noresult_ll;
	private XListView shichang_lv;
	private List<ShichangListBean.DataBean> list;
	private ShiChangAdapter adapter;
	/**
	 * One-based page number sent with both list requests; onLoadMore increments it and the fail
	 * handlers decrement it again, so a failed page is requested again on the next pull.
	 */
	private int pageNo = 1;
	private boolean isLoadMore = false;
	/**
	 * When true, getData and its callbacks show and dismiss the blocking progress dialog;
	 * pull-to-refresh and load-more set it false because the list draws its own indicator.
	 */
	private boolean first = true;
	private String search_name;
	private boolean isSearch = false;
	/**
	 * Parameters of the last getData call, kept so onLoadMore can ask for the next page of the
	 * same query; "-1" and "" are the values initData sends for no filter.
	 */
	private String curSectionId = "-1";
	private String curGradeId = "";
	private String curSubjectId = "-1";
	private int curState = 1;

	@Override
	protected int layoutResId() {
		return R.layout.shichang;
	}

	@Override
	protected void initView() {
		// The isRegistered check prevents registering twice if initView runs again on the same
		// instance; onDestroy is where the fragment unregisters.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		noresult_ll = (LinearLayout) layout.findViewById(R.id.noresult_ll);
		shichang_lv = (XListView) layout.findViewById(R.id.shichang_lv);
		// Load-more stays off until a page of 10 or more rows arrives, so an empty or short first
		// result never offers paging.
		shichang_lv.setPullLoadEnable(false);
		shichang_lv.setPullRefreshEnable(true);
		shichang_lv.setXListViewListener(mIXListViewListener);
		list = new ArrayList<ShichangListBean.DataBean>();
		adapter = new ShiChangAdapter(getActivity(), list);
		shichang_lv.setAdapter(adapter);
		initHead();
	}

	private void initHead() {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.head,
				null);
		viewPagerContainer = (RelativeLayout) view
				.findViewById(R.id.pager_layout);
		viewPager = (ClipViewPager) view.findViewById(R.id.banner);
		viewPager.setPageTransformer(true, new ScalePageTransformer());
		// Touches on the container around the clipped pager are forwarded to it, so dragging on
		// the visible side pages also swipes the banner.
		viewPagerContainer.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return viewPager.dispatchTouchEvent(event);
			}
		});
		getPrimeCourseBanner();// 得到头部banner

		select_xueduan_tv = (TextView) view
				.findViewById(R.id.select_xueduan_tv);
		select_xueduan_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each of the three tab labels turns itself the theme color and the other two the
				// normal text color, then opens its own popup below itself.
				select_xueduan_tv.setTextColor(getResources().getColor(
						R.color.theme));
				select_sub_tv.setTextColor(getResources().getColor(
						R.color.text_color));
				zuixin_tv.setTextColor(getResources().getColor(
						R.color.text_color));
				if (leftPop != null) {
					leftPop.showAsDropDown(select_xueduan_tv);
				}
			}
		});
		zuixin_tv = (TextView) view.findViewById(R.id.zuixin_tv);
		zuixin_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				select_xueduan_tv.setTextColor(getResources().getColor(
						R.color.text_color));
				select_sub_tv.setTextColor(getResources().getColor(
						R.color.text_color));
				zuixin_tv.setTextColor(getResources().getColor(R.color.theme));
				if (rightPop != null) {
					rightPop.showAsDropDown(zuixin_tv);
				}
			}
		});
		select_sub_tv = (TextView) view.findViewById(R.id.select_sub_tv);
		select_sub_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				select_xueduan_tv.setTextColor(getResources().getColor(
						R.color.text_color));
				select_sub_tv.setTextColor(getResources().getColor(
						R.color.theme));
				zuixin_tv.setTextColor(getResources().getColor(
						R.color.text_color));
				if (middlePop != null) {
					middlePop.showAsDropDown(select_sub_tv);
				}
			}
		});
		ImageView shichang_search_iv = (ImageView) view
				.findViewById(R.id.shichang_search_iv);
		shichang_search_iv.setOnClickListener(this);
		// The banner and filter bar scroll with the list as its header row; the popups are built
		// after this, and each starts its own option request.
		shichang_lv.addHeaderView(view);
		initPop();
		initPaiXu();
		initSubject();
	}

	private void initPop() {
		leftPop = PopupWindowUtils.setTopPopStyle(getActivity(),
				R.layout.xueduan_pop_left, R.id.xueduan_pop_left_layout);
		xueduan_left_lv = (ListView) leftPop.getContentView().findViewById(
				R.id.xueduan_left_lv);
		xueduan_right_lv = (ListView) leftPop.getContentView().findViewById(
				R.id.xueduan_right_lv);
		leftAdapter = new XueduanLeftAdapter(getActivity());
		xueduan_left_lv.setAdapter(leftAdapter);
		rightAdapter = new XueduanRightAdapter(getActivity());
		xueduan_right_lv.setAdapter(rightAdapter);
		getSection();
		xueduan_right_lv
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The tapped grade becomes the only checked entry in the right list before
						// the query is sent.
						grade_data = (StandardGrade.DataBean) rightAdapter
								.getItem(position);
						for (int i = 0; i < rightAdapter.getList().size(); i++) {
							rightAdapter.getList().get(i).setChecked(false);
						}
						grade_data.setChecked(true);
						first = true;
						resetPaging();
						// Chooses the request. Example: "grade_all" with no section or the "all"
						// section gives getData("-1", "", "-1", 1). "grade_all" under a real
						// section sends only that section. A specific grade sends section and
						// grade. In every case subject is cleared and the sort is set to newest.
						if (grade_data.getId().equals("grade_all")) {
							if (sec_data == null || sec_data.getId().equals("all")) {
								getData("-1", "", "-1", 1);
							} else {
								getData(sec_data.getId(), "", "-1", 1);
							}
						} else {
							getData(sec_data.getId(), grade_data.getId(), "-1",
									1);
						}
						leftPop.dismiss();
					}
				});
	}

	private void initPaiXu() {
		rightPop = PopupWindowUtils.setTopPopStyle(getActivity(),
				R.layout.jingxuan_pop_right, R.id.jx_pop_leixing_listview);
		ListView jx_pop_leixing_listview = (ListView) rightPop.getContentView()
				.findViewById(R.id.jx_pop_leixing_listview);
		JingXuanPopLeiXingAdapter jingXuanPopLeiXingAdapter = new JingXuanPopLeiXingAdapter(
				getActivity());
		jx_pop_leixing_listview.setAdapter(jingXuanPopLeiXingAdapter);
		leiXingList = new ArrayList<PaiXuBean>();
		leiXingList.add(new PaiXuBean("最新上架", 1, true));
		leiXingList.add(new PaiXuBean("上映最多", 2, false));
		leiXingList.add(new PaiXuBean("报名最多", 3, false));
		jingXuanPopLeiXingAdapter.setList(leiXingList);
		jx_pop_leixing_listview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Only the tapped order stays checked. The request then drops every
						// section, grade and subject filter and sends only the chosen state.
						for (int i = 0; i < leiXingList.size(); i++) {
							leiXingList.get(i).isChecked = false;
						}
						leiXingList.get(position).isChecked = true;
						((JingXuanPopLeiXingAdapter) parent.getAdapter())
								.notifyDataSetChanged();
						rightPop.dismiss();
						first = true;
						resetPaging();
						getData("-1", "", "-1", leiXingList.get(position)
								.getType());
					}
				});
	}

	private void initSubject() {
		middlePop = PopupWindowUtils.setTopPopStyle(getActivity(),
				R.layout.jingxuan_pop_subject, R.id.jx_pop_subject_listview);
		ListView jx_pop_subject_listview = (ListView) middlePop
				.getContentView().findViewById(R.id.jx_pop_subject_listview);
		subjectPopAdapter = new SubjectPopAdapter(getActivity());
		jx_pop_subject_listview.setAdapter(subjectPopAdapter);
		getSubject();
		jx_pop_subject_listview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Marks the tapped subject alone as checked. The "all" entry added by
						// getSubject maps to the no-filter request, and any other id is sent as
						// subjectId with section and grade cleared.
						for (int i = 0; i < subjectPopAdapter.getList().size(); i++) {
							subjectPopAdapter.getList().get(i).setChecked(false);
						}
						subjectPopAdapter.getList().get(position)
								.setChecked(true);
						((SubjectPopAdapter) parent.getAdapter())
								.notifyDataSetChanged();
						middlePop.dismiss();
						first = true;
						resetPaging();
						if (subjectPopAdapter.getList().get(position).getId()
								.equals("all")) {
							getData("-1", "", "-1", 1);
						} else {
							getData("-1", "", subjectPopAdapter.getList()
									.get(position).getId(), 1);
						}
					}
				});
	}

	/**
	 * Loads the subject options. Unlike getSection and getGrade, the response code is not checked
	 * before the "all" entry is put in front.
	 */
	private void getSubject() {
		DialogUtil.showProgressDialog(getActivity());
		RequestParams params = new RequestParams();
		HttpUtil.startHttp(getActivity(), HttpUtil.getStandardSubject, params,
				new HttpUtil.HttpCallBack() {
					@Override
					public void onOk(JSONObject obj) {
						DialogUtil.dismissDialog();
						StandardSubject standardSubject = new Gson()
								.fromJson(obj.toString(), StandardSubject.class);
						// Builds the local "all" entry at index 0, so popup position 0 always
						// stands for no subject filter.
						StandardSubject.DataBean dataBean = new StandardSubject.DataBean();
						dataBean.setId("all");
						dataBean.setTextValue("全部");
						standardSubject.getData().add(0, dataBean);
						subjectPopAdapter.setList(standardSubject.getData());
					}

					@Override
					public void onFail() {
						DialogUtil.dismissDialog();
					}
				});
	}

	/**
	 * First load: no filters and sort state 1, with the progress dialog shown.
	 */
	@Override
	protected void initData() {
		first = true;
		getData("-1", "", "-1", 1);
	}

	/**
	 * Called before each new filter or search query so its result replaces the list instead of
	 * being appended; pull-to-refresh clears the same flags by itself.
	 */
	private void resetPaging() {
		pageNo = 1;
		isLoadMore = false;
		isSearch = false;
	}

	private void getData(String sectionId, String gradeId, String subjectId,
			int state) {
		// Stored before the request is sent, so a load-more triggered before this response returns
		// still repeats this query.
		curSectionId = sectionId;
		curGradeId = gradeId;
		curSubjectId = subjectId;
		curState = state;
		if (first) {
			DialogUtil.showProgressDialog(getActivity());
		}
		RequestParams params = new RequestParams();
		params.put("sectionId", sectionId);
		params.put("gradeId", gradeId);
		params.put("subjectId", subjectId);
		params.put("state", state);// 排序 1:最新上架 2:上映最多 3:报名最多
		params.put("pageNo", pageNo);
		params.put("pageSize", 10);
		params.put("from", 4);
		HttpUtil.startHttp(getActivity(), HttpUtil.primeCourseMarket, params,
				new HttpUtil.HttpCallBack() {
					@Override
					public void onOk(JSONObject obj) {
						if (first) {
							DialogUtil.dismissDialog();
						}
						stopListRefresh();
						ShichangListBean bean = GsonUtils.json2Bean(
								obj.toString(), ShichangListBean.class);
						if (bean.getCode() == 0) {
							if (bean.getData() != null
									&& !bean.getData().isEmpty()) {
								noresult_ll.setVisibility(View.GONE);
								// A full page of 10 rows turns load-more on; fewer rows means the
								// last page. Example: 10 rows → pull-up asks for pageNo 2; 7 rows
								// → paging stops.
								if (bean.getData().size() < 10) {
									shichang_lv.setPullLoadEnable(false);
								} else {
									shichang_lv.setPullLoadEnable(true);
								}
								// Load-more responses are appended to the rows already shown;
								// refresh and filter responses replace them.
								if (isLoadMore) {
									adapter.addList(bean.getData());
								} else {
									adapter.setList(bean.getData());
								}
							} else {
								// An empty result and a nonzero code are handled alike: the list
								// is cleared, the no-result view is shown and paging is disabled.
								// An empty load-more page keeps the rows already shown.
								if (!isLoadMore) {
									noresult_ll.setVisibility(View.VISIBLE);
									adapter.setList(null);
								}
								shichang_lv.setPullLoadEnable(false);
							}
						} else {
							noresult_ll.setVisibility(View.VISIBLE);
							adapter.setList(null);
							shichang_lv.setPullLoadEnable(false);
						}
					}

					@Override
					public void onFail() {
						stopListRefresh();
						if (isLoadMore) {
							// Undoes the increment made in onLoadMore, so the next pull asks for
							// the same page again.
							pageNo--;
						}
						APPUtil.showToast(getActivity(), "连接服务器失败");
						if (first) {
							DialogUtil.dismissDialog();
						}
					}

					// Ends whichever indicator started this request: the footer for load-more, or
					// the header for refresh, where the last-refresh label is also set.
					void stopListRefresh() {
						if (isLoadMore) {
							shichang_lv.stopLoadMore();
						} else {
							shichang_lv.stopRefresh();
							shichang_lv.setRefreshTime("刚刚");
						}
					}
				});
	}

	/**
	 * Fetches banner items; when the code is 0 it sets the pager up as a wrap-around carousel and
	 * starts switching pages every 3 seconds.
	 */
	private void getPrimeCourseBanner() {
		RequestParams params = new RequestParams();
		HttpUtil.startHttp(getActivity(), HttpUtil.getPrimeCourseBanner, params,
				new HttpUtil.HttpCallBack() {
					@Override
					public void onOk(JSONObject obj) {
						primeCourseBanner = GsonUtils.json2Bean(obj.toString(),
								PrimeCourseBanner.class);
						if (primeCourseBanner.getCode() == 0) {
							viewPager.setPageMargin(8);
							viewPager.setAdapter(new MyPagerAdapter(
									primeCourseBanner.getData()));
							// Keeping as many off-screen pages as there are banners keeps their
							// image views alive while the carousel loops.
							viewPager.setOffscreenPageLimit(primeCourseBanner
									.getData().size());
							setViewPagerScrollSpeed();
							// The carousel starts at page 1 rather than 0, so there is a page to
							// its left from the start.
							viewPager.setCurrentItem(1);
							adSwitchTask = new AdSwitchTask(viewPager);
							viewPager.postDelayed(adSwitchTask, 3000);
						}
					}

					@Override
					public void onFail() {
						APPUtil.showToast(getActivity(), "连接服务器失败");
					}
				});
	}

	/**
	 * Static, so it holds the task most recently created by any instance; onDestroy cancels it,
	 * and AdSwitchTask.run reposts whatever this field holds.
	 */
	private static AdSwitchTask adSwitchTask;

	/**
	 * Moves the pager one page forward and schedules the next switch 3000 ms later. The weak
	 * reference lets the pager be collected while a post is pending, and once it is gone the chain
	 * stops.
	 */
	static class AdSwitchTask implements Runnable {
		private final WeakReference<ViewPager> reference;

		AdSwitchTask(ViewPager viewPager) {
			this.reference = new WeakReference<ViewPager>(viewPager);
		}

		@Override
		public void run() {
			ViewPager viewPager = reference.get();
			if (viewPager != null) {
				int currentItem = viewPager.getCurrentItem();
				currentItem++;
				viewPager.setCurrentItem(currentItem);
				viewPager.postDelayed(adSwitchTask, 3000);
			}
		}
	}

	/**
	 * Reports Integer.MAX_VALUE pages and maps each page to a banner by modulo, so the
	 * auto-advancing pager appears to loop through the banners without end.
	 */
	class MyPagerAdapter extends PagerAdapter {
		private List<PrimeCourseBanner.DataBean> mList;

		public MyPagerAdapter(List<PrimeCourseBanner.DataBean> list) {
			mList = list;
		}

		@Override
		public int getCount() {
			return Integer.MAX_VALUE;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			final ImageView imageView = new ImageView(getActivity());
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Example with 3 banners: page 7 → 7 % 3 = 1, so it shows the second banner. With no
			// banners the index is 0 and no image is loaded.
			int realPosition = toRealPosition(position);
			if (mList != null && !mList.isEmpty()) {
				Picasso.with(getContext())
						.load("http://cdn.example/"
								+ mList.get(realPosition).getPicture())
						.into(imageView);
			}
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A tap opens the detail screen for the banner shown, passing that item's
					// picture and classId; the same modulo as toRealPosition picks the item.
					if (mList == null || mList.isEmpty()) {
						return;
					}
					Intent intent = new Intent(getActivity(),
							YingKeDetailActivity.class);
					intent.putExtra(
							"picture",
							mList.get(position % mList.size()).getPicture());
					intent.putExtra(
							"classId",
							mList.get(position % mList.size()).getClassId());
					startActivity(intent);
				}
			});
			container.addView(imageView);
			return imageView;
		}

		public int toRealPosition(int position) {
			int realCount = getRealCount();
			// Guards the modulo against division by zero when the banner list is null or empty.
			if (realCount == 0)
				return 0;
			return position % realCount;
		}

		public int getRealCount() {
			return mList == null ? 0 : mList.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Each page owns one ImageView added in instantiateItem, so removing that view is all
			// the cleanup needed.
			container.removeView((ImageView) object);
		}
	}

	/**
	 * Uses reflection to put a FixedSpeedScroller in place of ViewPager's private mScroller, which
	 * changes how long a page switch takes. If the field can't be found or set, the exception is
	 * ignored and the pager keeps its normal scroller.
	 */
	private void setViewPagerScrollSpeed() {
		try {
			Field mScroller = null;
			mScroller = ViewPager.class.getDeclaredField("mScroller");
			mScroller.setAccessible(true);

			FixedSpeedScroller scroller = new FixedSpeedScroller(
					viewPager.getContext());

			mScroller.set(viewPager, scroller);
		} catch (NoSuchFieldException e) {
		} catch (IllegalArgumentException e) {
		} catch (IllegalAccessException e) {
		}
	}

	/**
	 * Loads the sections. On code 0 it puts an "all" entry first and checks it, sets the grade
	 * list to a single "grade_all" entry, and only then attaches the section click listener, so
	 * sections can't be tapped before this response arrives.
	 */
	private void getSection() {
		DialogUtil.showProgressDialog(getActivity());
		RequestParams params = new RequestParams();
		HttpUtil.startHttp(getActivity(), HttpUtil.getStandardSection, params,
				new HttpUtil.HttpCallBack() {
					@Override
					public void onOk(JSONObject obj) {
						DialogUtil.dismissDialog();
						StandardSection section = new Gson().fromJson(
								obj.toString(), StandardSection.class);
						StandardSection.DataBean dataBean = new StandardSection.DataBean();
						if (section.getCode() == 0) {
							dataBean.setId("all");
							dataBean.setTextValue("全部");
							section.getData().add(0, dataBean);
							leftAdapter.setList(section.getData());
							section.getData().get(0).setChecked(true);
							StandardGrade.DataBean bean = new StandardGrade.DataBean();
							bean.setTextValue("全部");
							bean.setId("grade_all");
							List<StandardGrade.DataBean> dataBeen = new ArrayList<>();
							dataBeen.add(bean);
							rightAdapter.setList(dataBeen);
							xueduan_left_lv
									.setOnItemClickListener(new AdapterView.OnItemClickListener() {
										@Override
										public void onItemClick(
												AdapterView<?> parent,
												View view, int position,
												long id) {
											// Only the tapped section stays checked. Choosing
											// "all" resets the grade list locally to "grade_all";
											// any other section fetches its grades from the
											// server.
											for (StandardSection.DataBean bean : leftAdapter
													.getList()) {
												bean.setChecked(false);
											}
											sec_data = (StandardSection.DataBean) leftAdapter
													.getItem(position);
											sec_data.setChecked(true);
											((XueduanLeftAdapter) parent
													.getAdapter())
													.notifyDataSetChanged();
											if (sec_data.getId().equals("all")) {
												StandardGrade.DataBean bean = new StandardGrade.DataBean();
												bean.setTextValue("全部");
												bean.setId("grade_all");
												List<StandardGrade.DataBean> dataBeen = new ArrayList<>();
												dataBeen.add(bean);
												rightAdapter.setList(dataBeen);
											} else {
												getGrade(sec_data.getId());
											}
										}
									});
						}
					}

					@Override
					public void onFail() {
						DialogUtil.dismissDialog();
					}
				});
	}

	/**
	 * Loads the grades of one section and puts the "grade_all" entry first, so the grade click
	 * handler can treat index 0 as the whole section.
	 */
	private void getGrade(String id) {
		DialogUtil.showProgressDialog(getActivity());
		RequestParams params = new RequestParams();
		params.put("sectionId", id);
		HttpUtil.startHttp(getActivity(), HttpUtil.getStandardGrade, params,
				new HttpUtil.HttpCallBack() {
					@Override
					public void onOk(JSONObject obj) {
						DialogUtil.dismissDialog();
						StandardGrade standardGrade = new Gson().fromJson(
								obj.toString(), StandardGrade.class);
						if (standardGrade.getCode() == 0) {
							StandardGrade.DataBean bean = new StandardGrade.DataBean();
							bean.setTextValue("全部");
							bean.setId("grade_all");
							standardGrade.getData().add(0, bean);
							rightAdapter.setList(standardGrade.getData());
						}
					}

					@Override
					public void onFail() {
						DialogUtil.dismissDialog();
						APPUtil.showToast(getActivity(), "连接服务器失败");
					}
				});
	}

	/**
	 * EventBus 2 calls this on the main thread for each posted Event. The event name becomes the
	 * keyword, and the search replaces the list from page 1.
	 */
	public void onEventMainThread(Event event) {
		search_name = event.getName();
		resetPaging();
		searchPrimeCourse();
	}

	/**
	 * Always shows the progress dialog, unlike getData, which shows it only when first is true.
	 * The response handling mirrors getData, but rows are appended only during load-more.
	 */
	private void searchPrimeCourse() {
		DialogUtil.showProgressDialog(getActivity());
		RequestParams params = new RequestParams();
		params.put("courseName", search_name);
		params.put("pageNo", pageNo);
		params.put("pageSize", 10);
		params.put("from", 4);
		HttpUtil.startHttp(getActivity(), HttpUtil.searchPrimeCourse, params,
				new HttpUtil.HttpCallBack() {
					@Override
					public void onOk(JSONObject obj) {
						DialogUtil.dismissDialog();
						stopListRefresh();
						ShichangListBean bean = GsonUtils.json2Bean(
								obj.toString(), ShichangListBean.class);
						if (bean.getCode() == 0) {
							if (bean.getData() != null
									&& !bean.getData().isEmpty()) {
								// isSearch is set only when the search returns rows, and it
								// decides whether load-more continues the search or the current
								// filter's list.
								isSearch = true;
								noresult_ll.setVisibility(View.GONE);
								if (bean.getData().size() < 10) {
									shichang_lv.setPullLoadEnable(false);
								} else {
									shichang_lv.setPullLoadEnable(true);
								}
								if (isLoadMore) {
									adapter.addList(bean.getData());
								} else {
									adapter.setList(bean.getData());
								}
							} else {
								if (!isLoadMore) {
									noresult_ll.setVisibility(View.VISIBLE);
									adapter.setList(null);
								}
								shichang_lv.setPullLoadEnable(false);
							}
						} else {
							noresult_ll.setVisibility(View.VISIBLE);
							adapter.setList(null);
							shichang_lv.setPullLoadEnable(false);
						}
					}

					void stopListRefresh() {
						if (isLoadMore) {
							shichang_lv.stopLoadMore();
						} else {
							shichang_lv.stopRefresh();
							shichang_lv.setRefreshTime("刚刚");
						}
					}

					@Override
					public void onFail() {
						DialogUtil.dismissDialog();
						stopListRefresh();
						// Steps pageNo back after a failed load-more so the next pull retries the
						// same page; unlike getData's handler, no toast is shown.
						if (isLoadMore) {
							pageNo--;
						}
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shichang_search_iv:
			startActivity(new Intent(getActivity(), SearchShichangActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels the pending banner switch so the task stops posting to this pager after the
		// fragment is destroyed.
		if (viewPager != null && adSwitchTask != null) {
			viewPager.removeCallbacks(adSwitchTask);
		}
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Pull-down refresh drops any search and reloads the unfiltered, newest-first list from page
	 * 1; the checked items in the popups are left as they were.
	 */
	private XListView.IXListViewListener mIXListViewListener = new XListView.IXListViewListener() {
		@Override
		public void onRefresh() {
			first = false;
			isLoadMore = false;
			pageNo = 1;
			isSearch = false;
			search_name="";
			getData("-1", "", "-1", 1);
		}

		@Override
		public void onLoadMore() {
			first = false;
			isLoadMore = true;
			pageNo++;
			// Load-more continues the search only while a search has returned rows and its keyword
			// is non-empty; otherwise it repeats the last getData query with the new page number.
			if (isSearch&&!StringUtils.isEmpty(search_name)) {
				searchPrimeCourse();
			}else{
				getData(curSectionId, curGradeId, curSubjectId, curState);
			}
		}
	};
}
