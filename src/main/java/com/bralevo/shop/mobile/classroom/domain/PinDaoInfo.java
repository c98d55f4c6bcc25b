package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;

/**
 * 会员可看的频道（HuiYuanInfo.pinDaoList 的一项）
 */
public class PinDaoInfo implements Serializable {
}
