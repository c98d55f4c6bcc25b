/*
 * Shows the user's friends as a searchable list, grouped by letter, with a letter index bar beside
 * it. Each resume posts the current user's name and ids from the app's token info to the
 * friend-list service. On a code-0 reply, filledData tags each friend with an upper-case pinyin
 * initial (or "#") and sorts by it into sourceList. filterData then narrows that list by the
 * search text and hands the result to ContactsBookAdapter, which shows a header on the first row
 * of each group and maps index-bar letters to rows by scanning the list. Other views open the
 * add-friend, new-friends, groups and friend-detail screens.
 */
package com.bralevo.shop.mobile.classroom.communication_module.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.communication_module.activity.AddFriendActivity;
import com.bralevo.shop.mobile.classroom.communication_module.activity.FriendDetailActivity;
import com.bralevo.shop.mobile.classroom.communication_module.activity.GroupsActivity;
import com.bralevo.shop.mobile.classroom.communication_module.activity.NewFriendsActivity;
import com.bralevo.shop.mobile.classroom.communication_module.widget.SideBar;
import com.bralevo.shop.mobile.classroom.domain.ContactsBookBean;
import com.bralevo.shop.mobile.classroom.fragment.FragmentLin;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.classroom.ui.CircleImageView;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.talretix.wallet.classroom.widget.CharacterParser;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

/**
 * 通讯录
 */
public class ContactsBookFragment extends FragmentLin {

    private ListView  listView;
    private SideBar   sidebar;
    private TextView  tv_dialog;
    private EditText  et_search_content;
    private TextView  tv_msg_num;
    private FrameLayout fl_layout;
    // 群组
    private LinearLayout   qunzu_ll;
    // 没有任何好友 添加好友
    private RelativeLayout rl_add;

    /**
     * The adapter holds only a reference to whatever list filterData last gave it, so its rows
     * change whenever that list changes.
     */
    private ContactsBookAdapter adapter;
    // 汉字转拼音
    private CharacterParser     characterParser;

    /**
     * The last reply parsed in onOk. It is kept as a field but read only inside that callback.
     */
    private ContactsBookBean                contactsBookBean;
    /**
     * The full sorted friend list that every search filters from. It starts empty and is replaced,
     * not refilled, on each code-0 reply that has friends.
     */
    private List<ContactsBookBean.DataBean.HaoYouBean> sourceList;
    private LinearLayout                    ll_all;
    private LinearLayout                    ll_add_friend;
    private SharedPreferences mSp;
    private RelativeLayout rl_delete_phone;
    private LinearLayout ll_icon_search;

    @Override
    protected int layoutResId() {
        return R.layout.fragment_contacts_book;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mSp = getActivity().getSharedPreferences("USER", Context.MODE_PRIVATE);

        ll_all = (LinearLayout) layout.findViewById(R.id.ll_all);
        // The whole content area stays hidden until a reply reaches onOk, so the empty and loaded
        // states are never shown before the first response.
        ll_all.setVisibility(View.GONE);
        fl_layout = (FrameLayout) layout.findViewById(R.id.fl_layout);
        rl_add = (RelativeLayout) layout.findViewById(R.id.rl_add);
        ll_add_friend = (LinearLayout) layout.findViewById(R.id.ll_add_friend);
        ll_add_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, AddFriendActivity.class));
            }
        });

        rl_delete_phone = (RelativeLayout) layout.findViewById(R.id.rl_delete_phone);
        rl_delete_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") also fires the text watcher below, which hides this button and
                // refilters as well, so filterData("") runs twice on each clear.
                et_search_content.setText("");
                rl_delete_phone.setVisibility(View.GONE);
                filterData("");
            }
        });

        et_search_content = (EditText) layout.findViewById(R.id.et_search_content);
        ll_icon_search = (LinearLayout) layout.findViewById(R.id.ll_icon_search);

        et_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only one of the search icon and the clear button is visible at a time: the icon
                // while the box is empty, the clear button while it has text.
                if(s.length()>0){
                    ll_icon_search.setVisibility(View.GONE);
                    rl_delete_phone.setVisibility(View.VISIBLE);
                }else{
                    ll_icon_search.setVisibility(View.VISIBLE);
                    rl_delete_phone.setVisibility(View.GONE);
                }
                // Every keystroke refilters the trimmed text, so a query made only of spaces shows
                // the whole list.
                filterData(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        layout.findViewById(R.id.ll_new_friends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), NewFriendsActivity.class));
            }
        });

        listView = (ListView) layout.findViewById(R.id.listView);
        sidebar = (SideBar) layout.findViewById(R.id.sidebar);
        tv_dialog = (TextView) layout.findViewById(R.id.tv_dialog);
        tv_msg_num = (TextView) layout.findViewById(R.id.tv_msg_num);
        // The new-friends badge stays hidden until the reply gives a positive count.
        tv_msg_num.setVisibility(View.GONE);

        characterParser = CharacterParser.getInstance();

        // An empty list lets the adapter and index bar work before any data arrives, with getCount
        // returning 0.
        sourceList = new ArrayList<>();
        adapter = new ContactsBookAdapter(mContext, sourceList);
        listView.setAdapter(adapter);

        sidebar.setTextView(tv_dialog);
        // 设置右侧触摸监听
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // getPositionForSection returns -1 when no friend has that initial, and the list
                // then stays where it is. For example, touching "Q" with no Q names does nothing.
                if (position != -1) {
                    listView.setSelection(position);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 跳转好友详细信息
                Intent intent = new Intent(mContext, FriendDetailActivity.class);
                // Position indexes the adapter's current, possibly filtered, list, so the friend
                // opened is the one on the visible row and not the one in sourceList.
                ContactsBookBean.DataBean.HaoYouBean mYouBean = (ContactsBookBean.DataBean.HaoYouBean) adapter.getItem(position);
                intent.putExtra("haoYouBiaoZhi", "1");
                intent.putExtra("yongHuMing", mYouBean.yongHuMing);
                startActivity(intent);
            }
        });

        // 群组
        qunzu_ll = (LinearLayout) layout.findViewById(R.id.qunzu_ll);
        qunzu_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 群组
                startActivity(new Intent(getActivity(), GroupsActivity.class));
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is fetched again on every resume, so changes made in the screens opened from here
        // appear on return.
        getDataForNet();
    }

    /**
     * 网络获取数据
     */
    private void getDataForNet() {
        // The progress dialog is dismissed in both onOk and onFail, so each request closes it
        // whether it succeeds or fails.
        DialogUtil.showProgressDialog(getActivity());
        RequestParams params = new RequestParams();
        // The user name and id both come from the token info, so that info must be loaded before
        // this fragment resumes.
        params.put("yongHuMing", MyApplication.getInstance().getTokenInfo().getData().getRuankoUserName());
        params.put("xiTongLaiYuan", 0);
        params.put("ruankoId", MyApplication.getInstance().getTokenInfo().getData().getRuankoUserId());
        HttpUtil.startHttp(mContext, HttpUtil.URL + "centerDirectoryService/huoQuHaoYouLieBiao", params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                // json转换为对象
                DialogUtil.dismissDialog();
                contactsBookBean = GsonUtils.json2Bean(obj.toString(), ContactsBookBean.class);
                // Only code 0 updates the lists and badge. Any other code only hides the index bar
                // and leaves the previous rows in place.
                if (contactsBookBean.getCode() == 0) {
                    // 新朋友字样
                    if (contactsBookBean.getData() == null || contactsBookBean.getData().getHaoYouLieBiao() == null || contactsBookBean.getData().getHaoYouLieBiao().size() <= 0) {
                        tv_msg_num.setVisibility(View.GONE);
                    } else {
                        // The badge text is the raw count, e.g. 3 shows "3". It is shown only when
                        // the friend list is non-empty and the count is above 0.
                        if (contactsBookBean.getData().getXinPengYouShu() > 0) {
                            tv_msg_num.setVisibility(View.VISIBLE);
                            tv_msg_num.setText(String.valueOf(contactsBookBean.getData().getXinPengYouShu()));
                        } else {
                            tv_msg_num.setVisibility(View.GONE);
                        }
                    }

                    // 好友列表
                    if (contactsBookBean.getData() == null || contactsBookBean.getData().getHaoYouLieBiao() == null || contactsBookBean.getData().getHaoYouLieBiao().size() <= 0) {
                        // 没有数据
                        fl_layout.setVisibility(View.GONE);
                        // With no friends, the add-friend prompt replaces the list area.
                        rl_add.setVisibility(View.VISIBLE);
                    } else {
                        fl_layout.setVisibility(View.VISIBLE);
                        // sourceList is swapped for the newly sorted list. filterData then
                        // reapplies the current search text and passes the result to the adapter,
                        // so a search in progress survives the reload.
                        rl_add.setVisibility(View.GONE);
                        // 根据a-z进行排序源数据
                        sourceList = filledData(contactsBookBean.getData().getHaoYouLieBiao());
                        // adapter的更新数据
                        filterData(et_search_content.getText().toString().trim());
                        sidebar.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The index bar is hidden only here. A later code-0 reply with friends shows
                    // it again.
                    sidebar.setVisibility(View.GONE);
                }

                // The content is revealed after any reply that reaches onOk, whatever its code.
                ll_all.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFail() {
                // A failed request leaves every view as it was, so before the first success the
                // content area stays hidden.
                DialogUtil.dismissDialog();
            }
        });
    }

    /**
     * 为ListView填充数据
     */
    private List<ContactsBookBean.DataBean.HaoYouBean> filledData(List<ContactsBookBean.DataBean.HaoYouBean> mList) {
        // 定义集合，储存排序后的数据
        List<ContactsBookBean.DataBean.HaoYouBean> list = new ArrayList<>();
        // 填充数据
        for (int i = 0; i < mList.size(); i++) {
            // A null display name is passed as a single space so the pinyin conversion always gets
            // a string.
            String pinyin = characterParser.getSelling(mList.get(i).xianShiMing == null ? " " : mList.get(i).xianShiMing);
            // 拼音为空则跳过
            if (StringUtils.isEmpty(pinyin)) {
                // Friends whose converted name is empty are left out of the result, so they never
                // appear in the list or in searches.
                continue;
            }
            // 取一个字符，变为大写
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则匹配
            if (sortString.matches("[A-Z]")) {
                // The initial is the first pinyin letter in upper case. For example, pinyin
                // "zhang" gives "Z", while a name whose pinyin starts with a digit gives "#". This
                // sets the field on the reply's own objects.
                mList.get(i).setSortLetters(sortString);
            } else {
                mList.get(i).setSortLetters("#");
            }
            // Kept entries keep their reply order until the sort below.
            list.add(mList.get(i));
        }

        // 数据排序
        Collections.sort(list, new Comparator<ContactsBookBean.DataBean.HaoYouBean>() {
            @Override
            public int compare(ContactsBookBean.DataBean.HaoYouBean cont1, ContactsBookBean.DataBean.HaoYouBean cont2) {
                // Only the one-character initial is compared. "#" (0x23) sorts before "A" (0x41),
                // so the "#" group comes first. Collections.sort is stable, so names with the same
                // initial keep their reply order.
                return cont1.sortLetters.compareTo(cont2.sortLetters);
            }
        });
        return list;

    }

    // 搜索查询过滤
    private void filterData(String filterStr) {
        // A fresh list is built for each non-empty query, so sourceList itself is never shortened
        // by a search.
        List<ContactsBookBean.DataBean.HaoYouBean> filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            // With no query, the adapter is given sourceList itself rather than a copy.
            filterDateList = sourceList;
        } else {
            filterDateList.clear();
            for (ContactsBookBean.DataBean.HaoYouBean sortContactsBean : sourceList) {
                String name = sortContactsBean.getXianShiMing() == null ? "" : sortContactsBean.getXianShiMing();
                String shouJiHaoMa = sortContactsBean.getShouJiHaoMa() == null ? "" : sortContactsBean.getShouJiHaoMa();
                // A friend matches if the query appears in the display name, in its pinyin, or in
                // the phone number. The matching is case-sensitive, so an upper-case query only
                // matches text in that case.
                if (name.indexOf(filterStr) != -1 || characterParser.getSelling(name).startsWith(filterStr)
                        || characterParser.getSelling(name).indexOf(filterStr) != -1 || shouJiHaoMa.indexOf(filterStr) != -1) {
                    filterDateList.add(sortContactsBean);
                }
            }
        }

        // 排序
        Collections.sort(filterDateList, new Comparator<ContactsBookBean.DataBean.HaoYouBean>() {
            @Override
            public int compare(ContactsBookBean.DataBean.HaoYouBean cont1, ContactsBookBean.DataBean.HaoYouBean cont2) {
                return cont1.getSortLetters().compareTo(cont1.getSortLetters());
            }
        });
        // Hands the chosen list to the adapter, which redraws from it.
        adapter.updateListView(filterDateList);
    }

    // 通讯录适配器
    public class ContactsBookAdapter extends BaseAdapter implements SectionIndexer {

        private Context                           mContext;
        /**
         * The list the rows are drawn from, replaced by updateListView.
         */
        private List<ContactsBookBean.DataBean.HaoYouBean> list = null;

        public ContactsBookAdapter(Context mContext, List<ContactsBookBean.DataBean.HaoYouBean> list) {
            this.mContext = mContext;
            this.list = list;
        }

        /**
         * 更新当前列表
         *
         * @param list
         */
        public void updateListView(List<ContactsBookBean.DataBean.HaoYouBean> list) {
            // Only the reference is swapped; no copy is made. Redrawing is triggered by
            // notifyDataSetChanged.
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return this.list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so they change whenever the list is filtered or
            // reloaded.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder viewHolder = null;
            ContactsBookBean.DataBean.HaoYouBean mContent = list.get(position);
            // A recycled row reuses the ViewHolder saved in its tag, so findViewById runs only
            // once per inflated row.
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.adapter_contacts_item, null);
                viewHolder.tv_lettter = (TextView) view.findViewById(R.id.tv_lettter);
                viewHolder.tv_xingming = (TextView) view.findViewById(R.id.tv_xingming);
                viewHolder.cir_touxiang = (CircleImageView) view.findViewById(R.id.cir_touxiang);
                viewHolder.view = view.findViewById(R.id.view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // 根据position获取分类的首字母的char
            int section = getSectionForPosition(position);

            // 如果当前位置等于该分类首字母的Char首次出现的位置
            if (position == getPositionForSection(section)) {
                // The header shows only on the first row of each initial. For example, with
                // initials [A, A, B], rows 0 and 2 get headers "A" and "B" and row 1 has none.
                viewHolder.tv_lettter.setVisibility(View.VISIBLE);
                viewHolder.tv_lettter.setText(mContent.getSortLetters());
            } else {
                viewHolder.tv_lettter.setVisibility(View.GONE);
            }
            // The bottom line view is shown only under the last row. It must be reset on every
            // bind because rows are recycled.
            if (position == list.size() - 1) {
                viewHolder.view.setVisibility(View.VISIBLE);
            } else {
                viewHolder.view.setVisibility(View.GONE);
            }
            viewHolder.tv_xingming.setText(list.get(position).getXianShiMing());

            // 头像加载
            if (StringUtils.isEmpty(mContent.getTouXiangUrl())) {
                // Friends without an avatar URL get the default head image directly, with no
                // network load.
                viewHolder.cir_touxiang.setImageResource(R.drawable.icon_head_no_sign_in);
            } else {
                // Picasso shows the default head while loading and also if the load fails, so a
                // recycled row never keeps the previous friend's picture for long.
                Picasso.with(mContext).load(mContent.getTouXiangUrl())
                        .placeholder(R.drawable.icon_head_no_sign_in) // 占位
                        .error(R.drawable.icon_head_no_sign_in) // 错误
                        .into(viewHolder.cir_touxiang);
            }
            return view;
        }

        @Override
        public Object[] getSections() {
            return null;
        }

        // 根据分类首字母的Char获取其首次出现的位置，没有则返回-1
        @Override
        public int getPositionForSection(int sectionIndex) {
            // Scans from the top and returns the first row whose upper-cased initial equals the
            // given character code. For example, 'B' (66) returns the index of the first "B"
            // friend, or -1 if there is none.
            for (int i = 0; i < getCount(); i++) {
                String sortStr = list.get(i).getSortLetters();
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == sectionIndex) {
                    return i;
                }
            }
            return -1;
        }

        // 根据ListView的当前位置获取分类的首字母的Char值
        @Override
        public int getSectionForPosition(int position) {
            // Returns the first character of the row's initial as its char code, e.g. 'C' gives
            // 67, which getView then passes back to getPositionForSection.
            return list.get(position).getSortLetters().charAt(0);
        }

        // 提取英文的首字母，非英文字母用#代替
        private String getAlpha(String str) {
            // Takes the first character of the trimmed string, upper-cases it, and returns it if
            // it is A–Z, otherwise "#". An empty or all-space string makes substring throw.
            String sortStr = str.trim().substring(0, 1).toUpperCase();
            if (sortStr.matches("[A-Z]")) {
                return sortStr;
            } else {
                return "#";
            }
        }
    }

    /**
     * Holds a row's views so getView can rebind them without looking them up again.
     */
    class ViewHolder {
        TextView         tv_lettter;// 字母
        TextView         tv_xingming;// 姓名
        CircleImageView cir_touxiang;// 头像
        View view;// 下外加线
    }
}
