/*
 * Lists the signed-in user's contacts from the server as a searchable list grouped by letter, and
 * opens TransferDetailsActivity for the contact the user taps. Each server response goes through
 * filledData, which tags every entry with a sort letter, sorts the entries and stores them in
 * sourceList. filterData then takes the entries of sourceList that match the search text, sorts
 * them again and hands them to ContactsBookAdapter. The adapter draws a letter header on the first
 * row of each group and maps the SideBar's touched letter to a list position. Loading runs from
 * both onCreate and onResume, and a reload keeps the current search text applied.
 */
package com.talretix.wallet.classroom.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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

import com.bralevo.shop.mobile.classroom.communication_module.activity.AddFriendActivity;
import com.bralevo.shop.mobile.classroom.communication_module.widget.SideBar;
import com.bralevo.shop.mobile.classroom.domain.ContactsBookBean;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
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

/*
 新的转账页面
 */
public class NewTransferActivity extends UIFragmentActivity {
    private LinearLayout ll_all;
    private RelativeLayout rl_delete_phone;
    private EditText et_search_content;
    private SharedPreferences mSp;
    /**
     * Read from the starting intent and forwarded unchanged to TransferDetailsActivity with each
     * chosen contact.
     */
    private String keYongJinE;
    private FrameLayout fl_layout;
    private RelativeLayout rl_add;
    private LinearLayout ll_add_friend, ll_icon_search;
    private ListView listView;
    private SideBar sidebar;
    private TextView tv_dialog;
    private ContactsBookAdapter adapter;
    private CharacterParser characterParser;
    /**
     * The full, letter-sorted contact list from the last successful response. When the search is
     * empty the adapter is given this same list object, so it must be fully built before
     * filterData runs.
     */
    private List<ContactsBookBean.DataBean.HaoYouBean> sourceList;
    private ContactsBookBean contactsBookBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_transfer);
        initView();
        getDataForNet();
    }

    public void initView() {
        mSp = getSharedPreferences("USER", MODE_PRIVATE);
        keYongJinE = getIntent().getStringExtra("keYongJinE");
        ((TextView) findViewById(R.id.title_textView)).setText("转账");
        findViewById(R.id.left_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewTransferActivity.this.finish();
            }
        });

        ll_all = (LinearLayout) findViewById(R.id.ll_all);
        // Hidden until getDataForNet parses a server response; a failed request leaves it hidden.
        ll_all.setVisibility(View.GONE);
        fl_layout = (FrameLayout) findViewById(R.id.fl_layout);
        rl_add = (RelativeLayout) findViewById(R.id.rl_add);
        ll_add_friend = (LinearLayout) findViewById(R.id.ll_add_friend);
        ll_add_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加好友
                mContext.startActivity(new Intent(mContext, AddFriendActivity.class));
            }
        });
        rl_delete_phone = (RelativeLayout) findViewById(R.id.rl_delete_phone);
        rl_delete_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 删除输入框信息
                et_search_content.setText("");
                // Setting empty text also fires onTextChanged. Filtering with an empty string puts
                // the whole sourceList back in the adapter.
                rl_delete_phone.setVisibility(View.GONE);
                filterData("");

            }
        });
        et_search_content = (EditText) findViewById(R.id.et_search_content);
        ll_icon_search = (LinearLayout) findViewById(R.id.ll_icon_search);
        //监听输入框改变
        et_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Swaps the search icon for the clear button while any text is entered.
                if (s.length() > 0) {
                    ll_icon_search.setVisibility(View.GONE);
                    rl_delete_phone.setVisibility(View.VISIBLE);
                } else {
                    ll_icon_search.setVisibility(View.VISIBLE);
                    rl_delete_phone.setVisibility(View.GONE);
                }
                // Filters on every keystroke. The text is trimmed first, so a query of only spaces
                // shows the full list.
                filterData(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        //新的界面侧滑效果
        listView = (ListView) findViewById(R.id.listView);
        sidebar = (SideBar) findViewById(R.id.sidebar);
        tv_dialog = (TextView) findViewById(R.id.tv_dialog);
        characterParser = CharacterParser.getInstance();
        sourceList = new ArrayList<>();
        // The adapter starts on this empty list and shows data only after filterData passes it a
        // new one.
        adapter = new ContactsBookAdapter(mContext, sourceList);
        listView.setAdapter(adapter);
        //关联右边字母表和Listview
        sidebar.setTextView(tv_dialog);
        //设置右侧触摸监听
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的初始位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // -1 means no contact has that letter, so the list is left where it is.
                if (position != -1) {
                    listView.setSelection(position);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, TransferDetailsActivity.class);
                // getItem reads the adapter's current list, which may be filtered, so the contact
                // sent on is the row that was tapped.
                ContactsBookBean.DataBean.HaoYouBean haoYouBean = (ContactsBookBean.DataBean.HaoYouBean) adapter.getItem(position);
                intent.putExtra("userId", haoYouBean.yongHuId);
                intent.putExtra("userName", haoYouBean.xianShiMing);
                intent.putExtra("avatar", haoYouBean.touXiangUrl);
                intent.putExtra("toYongHuMing", haoYouBean.yongHuMing);
                intent.putExtra("keYongJinE", keYongJinE);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen comes to the front, so contacts added in AddFriendActivity
        // appear on return.
        getDataForNet();
    }
    //请求网络和绑定数据
    private void getDataForNet() {
        DialogUtil.showProgressDialog(NewTransferActivity.this);
        RequestParams params = new RequestParams();
        params.put("yongHuMing", app.getTokenInfo().getData().getRuankoUserName());
        params.put("xiTongLaiYuan", 0);
        params.put("ruankoId", app.getTokenInfo().getData().getRuankoUserId());

        HttpUtil.startHttp(mContext, HttpUtil.URL + "centerDirectoryService/huoQuHaoYouLieBiao", params, new HttpUtil.HttpCallBack() {

            @Override
            public void onOk(JSONObject obj) {
                DialogUtil.dismissDialog();
                // The progress dialog is closed first, so it goes away whatever the parsed
                // response says.
                contactsBookBean = GsonUtils.json2Bean(obj.toString(), ContactsBookBean.class);
                if (contactsBookBean.getCode() == 0) {
                    // A null data block, a null list or an empty list all count as no contacts; in
                    // each case the add-contact panel is shown instead of the list.
                    if (contactsBookBean.getData() == null || contactsBookBean.getData().getHaoYouLieBiao() == null || contactsBookBean.getData().getHaoYouLieBiao().size() <= 0) {

                        fl_layout.setVisibility(View.GONE);
                        rl_add.setVisibility(View.VISIBLE);

                    } else {
                        fl_layout.setVisibility(View.VISIBLE);
                        rl_add.setVisibility(View.GONE);
                        // filledData sets the sort letter on each bean and returns a new sorted
                        // list. Because this replaces sourceList, filterData is needed next to
                        // give the adapter the new data.
                        sourceList = filledData(contactsBookBean.getData().getHaoYouLieBiao());
                        // Reapplying the current search text keeps the user's search in place
                        // after a refresh.
                        filterData(et_search_content.getText().toString().trim());
                        sidebar.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A non-zero code shows the server message and hides the sidebar; the list
                    // keeps whatever it showed before.
                    showToast(contactsBookBean.getMsg());
                    sidebar.setVisibility(View.GONE);
                }
                // Shown after any parsed response, including one with an error code.
                ll_all.setVisibility(View.VISIBLE);

            }

            @Override
            public void onFail() {
                // On failure only the dialog is closed, and the views keep their previous state.
                DialogUtil.dismissDialog();

            }

        });
    }
    /**
     * Binds contacts to rows and maps between list positions and section letters. It expects the
     * list sorted by sort letter so that each letter's entries sit next to each other, which
     * filterData ensures.
     */
    public class ContactsBookAdapter extends BaseAdapter implements SectionIndexer {
        private List<ContactsBookBean.DataBean.HaoYouBean> list = null;
        private Context mContext;

        public ContactsBookAdapter(Context mContext, List<ContactsBookBean.DataBean.HaoYouBean> list) {
            this.mContext = mContext;
            this.list = list;
        }


        /**
         * Replaces the list reference rather than copying it, then redraws.
         */
        public void updateListView(List<ContactsBookBean.DataBean.HaoYouBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        public int getCount() {
            return this.list.size();
        }

        public Object getItem(int position) {
            return list.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder viewHolder = null;
            final ContactsBookBean.DataBean.HaoYouBean mContent = list.get(position);
            // A new row is inflated, with its views cached in a ViewHolder tag, only when there is
            // no view to recycle.
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.adapter_contacts_item, null);
                viewHolder.tv_lettter = (TextView) view.findViewById(R.id.tv_lettter);
                viewHolder.tv_xingming = (TextView) view.findViewById(R.id.tv_xingming);
                viewHolder.cir_touxiang = (CircleImageView) view.findViewById(R.id.cir_touxiang);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            //根据position获取首字母的char ascii值
            int section = getSectionForPosition(position);
            //如果当前位置等于该分类首字母的Char的位置，，则认为是第一次出现
            if (position == getPositionForSection(section)) {
                // A header shows only on the first row of its section. With sorted rows A, A, B,
                // row 0 shows A, row 1 hides its header and row 2 shows B. Because rows are
                // reused, the header must also be hidden in the else branch.
                viewHolder.tv_lettter.setVisibility(View.VISIBLE);
                viewHolder.tv_lettter.setText(mContent.getSortLetters());
            } else {
                viewHolder.tv_lettter.setVisibility(View.GONE);
            }
            viewHolder.tv_xingming.setText(this.list.get(position).getXianShiMing());

            // Picasso loads the avatar into the reused image view and shows the default head image
            // until it arrives.
            Picasso.with(NewTransferActivity.this).load(mContent.getTouXiangUrl()).placeholder(R.drawable.icon_head_no_sign_in).into(viewHolder.cir_touxiang);
            return view;

        }

        final class ViewHolder {
            TextView tv_lettter, tv_xingming;
            CircleImageView cir_touxiang;
        }

        /**
         * 根据ListView的当前位置获取分类的首字母的Char ASCII 值
         */
        public int getSectionForPosition(int position) {
            // Returns the char code of the entry's sort letter, for example 67 for C or 35 for #.
            return list.get(position).getSortLetters().charAt(0);
        }

        /***
         * 根据分类的首字母的Char ASCII值获取其第一次出现的位置
         *
         */
        public int getPositionForSection(int section) {
            for (int i = 0; i < getCount(); i++) {
                String sortStr = list.get(i).getSortLetters();
                // The scan runs from the top, so the result is the first match. The sort letter is
                // uppercased before its first char is compared.
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
            return -1;
        }

        private String getAlpha(String str) {
            String strNew = str.trim().substring(0, 1).toUpperCase();
            if (strNew.matches("[A-Z]")) {
                return strNew;
            } else {
                return "#";
            }
        }

        @Override
        public Object[] getSections() {
            return null;
        }
    }

    /**
     * Gives each contact a sort letter: the first character of characterParser.getSelling for its
     * display name, uppercased, if that is A to Z, and # otherwise. The letter is set on the
     * passed-in beans themselves; the beans are then copied into a new list, which is sorted by
     * sort letter.
     */
    private List<ContactsBookBean.DataBean.HaoYouBean> filledData(List<ContactsBookBean.DataBean.HaoYouBean> mList) {
        List<ContactsBookBean.DataBean.HaoYouBean> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            // A result starting with z gives Z, and one starting with a digit gives #.
            String strNew = characterParser.getSelling(mList.get(i).xianShiMing).substring(0, 1).toUpperCase();
            if (strNew.matches("[A-Z]")) {
                mList.get(i).setSortLetters(strNew);
            } else {
                mList.get(i).setSortLetters("#");
            }
            list.add(mList.get(i));
        }
        //根据a-z进行排序
        Collections.sort(list, new Comparator<ContactsBookBean.DataBean.HaoYouBean>() {
            @Override
            public int compare(ContactsBookBean.DataBean.HaoYouBean cont1, ContactsBookBean.DataBean.HaoYouBean cont2) {
                // Compares only sort letters. Collections.sort is stable, so contacts under one
                // letter keep the server's order. # (code 35) sorts before A (65), so the # group
                // comes first.
                return cont1.sortLetters.compareTo(cont2.sortLetters);
            }
        });
        return list;
    }

    /*根据输入框中的值过滤数据并更新listView
     * filterStr 过滤的值
     **/
    private void filterData(String filterStr) {
        List<ContactsBookBean.DataBean.HaoYouBean> filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            // No copy is made here: the adapter gets sourceList itself, and the sort below sorts
            // sourceList in place.
            filterDateList = sourceList;
        } else {
            filterDateList.clear();
            for (ContactsBookBean.DataBean.HaoYouBean sortContactsBean : sourceList) {
                // A null name or phone is read as empty, so it matches no non-empty query and does
                // not throw.
                String name = sortContactsBean.getXianShiMing() == null ? "" : sortContactsBean.getXianShiMing();
                String shouJiHaoMa = sortContactsBean.getShouJiHaoMa() == null ? "" : sortContactsBean.getShouJiHaoMa();
                // A contact matches when the query is inside its display name, inside
                // characterParser.getSelling of that name, or inside its phone number. Matching is
                // case-sensitive. For example, query 138 keeps any contact whose phone contains
                // 138.
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())
                        || characterParser.getSelling(name).indexOf(filterStr.toString()) != -1
                        || shouJiHaoMa.indexOf(filterStr.toString()) != -1) {
                    filterDateList.add(sortContactsBean);
                }
            }
        }
        // /根据a-Z排序
        Collections.sort(filterDateList, new Comparator<ContactsBookBean.DataBean.HaoYouBean>() {
            // Sorting again keeps the section headers and SideBar jumps correct for the filtered
            // list.
            @Override
            public int compare(ContactsBookBean.DataBean.HaoYouBean cont1, ContactsBookBean.DataBean.HaoYouBean cont2) {
                return cont1.getSortLetters().compareTo(cont2.getSortLetters());
            }
        });
        adapter.updateListView(filterDateList);
    }

}
