/*
 * Serializable, mutable shipping address record; every field is var and null by default, except
 * isDefault.
 */
package com.brimetor.art.uc.address.data

import java.io.Serializable

data class ShipAddressDictData(
    var id: String? = null,
    var userId: String? = null,
    var receiveName: String? = null,                          //收货人姓名
    var receiveMobile: String? = null,  //收货地手机号
    var receiveCity: String? = null,                    //收货地城市
    var receiveAddress: String? = null, //收货详细地址
    var isDefault: Int? = 0, //isDefault 0：不是默认地址 1：默认地址
): Serializable
