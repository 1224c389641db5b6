/*
 * Declares the collectible and blind-box routes inside the init block of a RouteConfig subclass.
 * Each routerItem lambda pairs a page path with a slash-style name, an optional params string and
 * a description. The entries are built only in the constructor, so they exist once an instance is
 * created. Every name here is distinct while some paths repeat, so the name is what separates
 * entries that open the same page.
 */
package com.syrovio.commonmodule.router.module

import app.router.RouteConfig

/**
 * 藏品业务相关页面路由
 */
class ArtModuleRouter : RouteConfig() {
    /**
     * The routerItem blocks run top to bottom, so the entries are declared in the order written.
     */
    init {
        /**
         * 首页：AppMainActivity ，首页是 SingleTask，打开就会默认把它栈顶上的页面关闭
         */
        routerItem {
            path("/module_app/activity/homeActivity")
            name("home")
            // params takes one string, with the names joined by the ideographic comma 、 rather
            // than passed as separate arguments; here it lists tab and type.
            params("tab、type")
            description("首页：AppMainActivity，首页是 SingleTask，打开就会默认把它栈顶上的页面关闭")
        }

        //个人信息页：PersonInfoActivityV2
        routerItem {
            path("/module_uc/activity/personInfoActivity")
            name("account/profile")
            description("个人信息页：PersonInfoActivityV2")
        }
        //收货地址列表
        routerItem {
            // Paths can point at fragments as well as activities; this one and the search entry
            // below are fragments.
            path("/module_uc/fragment/MyAddressListFragment")
            name("address/list")
            description("收货地址列表")
        }
        //藏品盲盒搜索页：SearchFragment
        routerItem {
            path("/module_product/fragment/searchFragment")
            name("art/search")
            description("藏品盲盒搜索页")
        }
        //藏品寄售记录
        routerItem {
            path("/module_product/activity/resellRecordActivity")
            name("product/resell/record")
            params("albumId、gNum")
            description("藏品寄售记录")
        }
        //盲盒开盒记录
        routerItem {
            path("/module_product/activity/openPelnoVelRecordActivity")
            name("box/open/record")
            params("albumId")
            description("盲盒开盒记录")
        }
        //钻石兑换详情页：AlbumDetailActivity
        routerItem {
            // This path is shared with album/detail and product/detail; the three entries differ
            // only by name, params and description.
            path("/module_product/activity/albumDetailActivity")
            name("diamond/exchange/detail")
            params("albumId、type")
            description("钻石兑换详情页")
        }
        //藏品寄售页面：ResellProductActivity
        routerItem {
            path("/module_product/activity/resellProductActivity")
            name("product/resell")
            params("blind")
            description("藏品寄售页面：ResellProductActivity")
        }
        //盲盒寄售页面：ResellPelnoVelActivity
        routerItem {
            path("/module_product/activity/resellPelnoVelActivity")
            name("product/resell/blind")
            // Unlike product/resell, this entry calls no params, so it declares no parameters.
            description("盲盒寄售页面：ResellPelnoVelActivity")
        }
        //异质化专辑页面：PelleRixFragment
        routerItem {
            path("/module_app/fragment/PelleRixFragment")
            name("diffArt/detail")
            params("aid、market_type")
            description("异质化专辑页面：PelleRixFragment")
        }
        //钱包列表：WalletListActivity
        routerItem {
            path("/module_uc/activity/walletListActivity")
            name("account/channel")
            description("钱包列表：WalletListActivity")
        }
        //我的藏品：UserArtFragment
        routerItem {
            // The same fragment path also backs account/mine/nfr and creator; only the name,
            // params and description tell the three apart.
            path("/module_uc/fragment/MyArtFragment")
            name("account/mine")
            params("uid、searchKey")
            description("我的藏品：UserArtFragment")
        }
        //我的藏品-权益藏品：UserArtFragment
        routerItem {
            path("/module_uc/fragment/MyArtFragment")
            name("account/mine/nfr")
            // The note in parentheses is plain text inside the params string: nftType must equal 3
            // and is required when the server sends this route.
            params("uid、searchKey、nftType(=3，服务端下发时是必传参数)")
            description("我的藏品-权益藏品：UserArtFragment")
        }
        //专辑详情：AlbumDetailActivity
        routerItem {
            path("/module_product/activity/albumDetailActivity")
            name("album/detail")
            params("albumId")
            description("专辑详情：AlbumDetailActivity")
        }
        //藏品详情：AlbumDetailActivity
        routerItem {
            path("/module_product/activity/albumDetailActivity")
            name("product/detail")
            params("albumId、gid")
            description("藏品详情：AlbumDetailActivity")
        }
        //盲盒详情：PelnoVelDetailActivity
        routerItem {
            path("/module_product/activity/pelnoVelDetailActivity")
            name("box/detail")
            params("albumId、gId")
            description("盲盒详情：PelnoVelDetailActivity")
        }
        /**
         * App: 订单列表页：OrderListMainActivity
         */
        routerItem {
            // Entries with no parameters, like this order list, simply skip the params call.
            path("/module_product/activity/artOrderListMainActivity")
            name("order/list")
            description("订单列表：OrderListMainActivity")
        }
        /**
         * App: 订单详情页：OrderDetailActivity
         */
        routerItem {
            path("/module_product/activity/artOrderDetailActivity")
            name("order/detail")
            params("orderId")
            description("订单详情：OrderDetailActivity")
        }

        //藏品寄售列表页：GoodsListFragment
        routerItem {
            path("/module_product/fragment/GoodsListFragment")
            name("market/resell")
            params("aid、goodsType")
            description("藏品寄售列表页：GoodsListFragment")
        }
        //创作者详情页：UserArtFragment
        routerItem {
            // Declares only uid, fewer names than account/mine on the same path lists.
            path("/module_uc/fragment/MyArtFragment")
            name("creator")
            params("uid")
            description("创作者详情页：UserArtFragment")
        }
        // 品牌详情：BrandMainActivity
        routerItem {
            path("/module_product/activity/brandMainActivity")
            name("brand")
            params("brandId")
            description("品牌详情：BrandMainActivity")
        }
    }
}
