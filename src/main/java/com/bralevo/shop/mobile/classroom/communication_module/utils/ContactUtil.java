/*
 * Reads the phone-number rows from the device contacts, sorted by display name, and turns each
 * distinct number into a PhoneContactBean. Each bean gets a normalised number and a single index
 * letter taken from the pinyin of its name. If the caller lacks contacts permission, the query
 * throws a SecurityException.
 */
package com.bralevo.shop.mobile.classroom.communication_module.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.bralevo.shop.mobile.classroom.communication_module.bean.PhoneContactBean;
import com.talretix.wallet.classroom.widget.CharacterParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 读取手机通讯录：每个号码一条（名字、号码、名字拼音的首字母）。没有读联系人权限时抛出 SecurityException。
 */
public class ContactUtil {

    /**
     * The column order matters: getString(0) is the name and getString(1) is the number.
     */
    private static final String[] PROJECTION = {
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER};

    private final Context context;
    private final CharacterParser characterParser = CharacterParser.getInstance();

    public ContactUtil(Context context) {
        this.context = context;
    }

    /**
     * 手机联系人列表；号码去掉空格、横线和 +86 前缀，重复的号码只留第一条
     */
    public List<PhoneContactBean> getContacts() throws SecurityException {
        List<PhoneContactBean> list = new ArrayList<PhoneContactBean>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION, null, null,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        // If the provider returns no cursor, the result is an empty list instead of an error.
        if (cursor == null) {
            return list;
        }
        Set<String> phones = new HashSet<String>();
        try {
            while (cursor.moveToNext()) {
                String number = cursor.getString(1);
                if (TextUtils.isEmpty(number)) {
                    continue;
                }
                // Spaces and dashes are removed before the +86 prefix is stripped. For example,
                // "+86 138-0000-0000" becomes "+8613800000000" and then "13800000000".
                number = number.replaceAll("[\\s-]", "");
                if (number.startsWith("+86")) {
                    number = number.substring(3);
                }
                // Set.add returns false for a number already seen. Because rows come in name
                // order, the contact whose name sorts first keeps a shared number.
                if (number.isEmpty() || !phones.add(number)) {
                    continue;
                }
                String name = cursor.getString(0);
                PhoneContactBean bean = new PhoneContactBean();
                // A contact without a name is shown and sorted under its number.
                bean.setDisPlayName(TextUtils.isEmpty(name) ? number : name);
                bean.setPhone(number);
                bean.setShouJiHaoMa(number);
                // 拼音首字母，不是字母的归到 #
                String pinyin = characterParser.getSelling(bean.getDisPlayName());
                // Only the first pinyin character is used, upper-cased. Digits, symbols and empty
                // names all fall into "#", so the letter always matches one of SideBar's 27
                // entries.
                String sortString = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
                bean.setSortLetters(sortString.matches("[A-Z]") ? sortString : "#");
                list.add(bean);
            }
        } finally {
            // The cursor is closed even if building a bean throws.
            cursor.close();
        }
        return list;
    }
}
