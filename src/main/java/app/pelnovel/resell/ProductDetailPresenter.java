/*
 * Fetches and presents artwork product details for a detail screen using the MVP pattern: each
 * public load or action method calls a ProductApiService or UserAuthRepository endpoint and
 * answers through an anonymous NetObserver. Each observer follows the same lifecycle. onStart
 * registers the subscription in the inherited disposables collection, and most also show loading.
 * onData or onFailure hides loading and hands the result to the attached view via getView(). Some
 * calls chain into others: detail loads trigger loadDiamondPoints depending on the view's page
 * type, and loadProductWithSaleCheck can hand off to loadProductDetailByToken. showBasicInfo and
 * showDetailInfo build ActionRowItem rows from an already loaded bean without any network call.
 */
package app.pelnovel.resell;

import art.i8.slhn.R;
import android.text.TextUtils;

import app.account.UserAuthRepository;
import app.common.StringMasker;
import app.config.AppConfigManager;
import app.nft.api.ProductApiService;
import app.rest.ApiResponseHelper;
import app.rest.NetObserver;

import com.syrovio.commonmodule.data.IApiResponse;
import com.syrovio.netmodule.exception.NetException;
import com.brimetor.api.product.beans.ArtProductCancelBean;
import com.brimetor.api.product.beans.ArtProductDetailBean;
import com.brimetor.api.product.beans.PointsInfoBean;
import com.brimetor.api.uc.bean.UserInfoBean;
import com.brimetor.art.base.manager.DiamondManager;
import com.brimetor.art.product.enums.GoodsSaleStatusEnum;
import com.brimetor.art.product.viewhandler.ActionRowItem;

import app.util2.ToastUtils;
import io.reactivex.rxjava3.disposables.Disposable;
import app.util.ClassifyUtil;
import user.UserManager;
import mvp.BaseView;
import mvp.BasePresenter;
import mvp.ViewHost;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 作品详情页业务逻辑处理器
 * 处理作品详情、取消、操作密码校验、下单等业务
 * 遵循 MVP 模式
 */
public class ProductDetailPresenter extends BasePresenter<ProductDetailPresenter.ProductDetailView> {

    /**
     * 作品详情视图接口
     */
    public interface ProductDetailView extends BaseView {

        /**
         * 显示作品详情
         */
        void showProductDetail(ArtProductDetailBean productDetailBean);

        /**
         * 显示由 loadProductById 与 loadProductDetailByToken 加载的作品详情
         */
        void showOwnedProductDetail(ArtProductDetailBean productDetailBean);

        /**
         * 获取当前页面类型
         */
        int getPageType();

        /**
         * 显示错误提示
         */
        void showErrorMessage(String errorMsg);

        /**
         * 显示操作密码校验结果
         */
        void showVerifyResult(String result);

        /**
         * 显示取消结果
         */
        void showCancelResult(ArtProductCancelBean cancelBean);

        /**
         * 刷新钻石信息
         */
        void refreshPoints();

        /**
         * 获取信息项点击监听
         */
        ActionRowItem.ActionRowListener getItemStyle();

        /**
         * 显示信息项列表
         */
        void showInfoItems(List<ActionRowItem> labels);

        /**
         * 显示下单结果
         */
        void showOrderResult(String result);
    }

    /**
     * Loads a detail bean through getAlbumGoods and shows it through showProductDetail, not
     * showOwnedProductDetail. An empty productId returns at once with no request and no loading
     * state.
     */
    public void loadProductDetail(String productId, String productType) {
        if (TextUtils.isEmpty(productId)) {
            return;
        }

        // Loading is shown in onStart and hidden in both onData and onFailure, so every completion
        // path clears the spinner.
        ProductApiService.getInstance().getAlbumGoods(productId, productType,
                new NetObserver<IApiResponse<ArtProductDetailBean>>() {
                    @Override
                    public void onData(IApiResponse<ArtProductDetailBean> response) {
                        // Loading is hidden before the null and code checks, so a null response or
                        // an error code still clears it.
                        getView().hideLoading();

                        if (response == null) {
                            return;
                        }

                        // A code of 1 is the only success value checked here. Any other code shows
                        // the server message as a toast and leaves the view's detail untouched.
                        if (response.getCode() == 1) {
                            getView().showProductDetail(response.getData());
                            // 页面类型为 3 时加载钻石信息
                            if (getView().getPageType() == 3) {
                                loadDiamondPoints();
                            }
                        } else {
                            ToastUtils.showToast(response.getMessage());
                        }
                    }

                    // The NetObserver asks this hook whether a response counts as empty, and the
                    // decision is delegated to ApiResponseHelper.handleResponse like most requests
                    // in this class.
                    @Override
                    public boolean isEmpty(IApiResponse<ArtProductDetailBean> response) {
                        return ApiResponseHelper.handleResponse(response);
                    }

                    // The subscription is stored before loading is shown, so it is held by the
                    // presenter for the whole request.
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                        getView().showLoading();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Loads points data and stores it as the user's diamond map. It is skipped for logged-out
     * users, and it never shows or hides loading, so it can run behind a detail request without
     * disturbing that request's spinner.
     */
    public void loadDiamondPoints() {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }

        ProductApiService.getInstance().getPointsInfo(
                new NetObserver<IApiResponse<PointsInfoBean>>() {
                    @Override
                    public void onData(IApiResponse<PointsInfoBean> response) {
                        // A null response, a non-1 code or null data all return silently, so
                        // refreshPoints is only called when a new map has been stored.
                        if (response == null || response.getCode() != 1) {
                            return;
                        }

                        PointsInfoBean pointsBean = response.getData();
                        if (pointsBean != null) {
                            // The bean is converted by DiamondManager and saved in UserManager
                            // before refreshPoints is called. refreshPoints takes no argument, so
                            // the view has to read the stored map itself.
                            Map<String, Double> pointsMap = DiamondManager.Companion.getInstance()
                                    .toDiamondMap(pointsBean);
                            UserManager.getInstance().setDiamondMap(pointsMap);
                            getView().refreshPoints();
                        }
                    }

                    @Override
                    public boolean isEmpty(IApiResponse<PointsInfoBean> response) {
                        return ApiResponseHelper.handleResponse(response);
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    // Failures are swallowed, and the view gets no error for a points lookup.
                    @Override
                    public void onFailure(Throwable t) {
                        // Ignore error
                    }
                });
    }

    /**
     * Loads a detail bean by id through getAlbumDetail and shows it through
     * showOwnedProductDetail. On a page type of 2 this is followed by a points refresh, the same
     * branch used by loadProductDetailByToken.
     */
    public void loadProductById(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return;
        }

        ProductApiService.getInstance().getAlbumDetail(productId,
                new NetObserver<IApiResponse<ArtProductDetailBean>>() {
                    @Override
                    public void onData(IApiResponse<ArtProductDetailBean> response) {
                        getView().hideLoading();

                        if (response == null) {
                            return;
                        }

                        if (response.getCode() == 1) {
                            getView().showOwnedProductDetail(response.getData());
                            // 页面类型为 2 时加载钻石信息
                            if (getView().getPageType() == 2) {
                                loadDiamondPoints();
                            }
                        } else {
                            ToastUtils.showToast(response.getMessage());
                        }
                    }

                    @Override
                    public boolean isEmpty(IApiResponse<ArtProductDetailBean> response) {
                        return ApiResponseHelper.handleResponse(response);
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                        getView().showLoading();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Loads a detail bean with getAlbumGoodsDetail, then decides between showing it and making a
     * second request. The owner always sees this response. A non-owner sees it unless the sale
     * status and album type call for the token-based load.
     */
    public void loadProductWithSaleCheck(String productId, String token) {
        if (TextUtils.isEmpty(productId)) {
            return;
        }

        ProductApiService.getInstance().getAlbumGoodsDetail(productId, token,
                new NetObserver<IApiResponse<ArtProductDetailBean>>() {
                    @Override
                    public void onData(IApiResponse<ArtProductDetailBean> response) {
                        getView().hideLoading();

                        if (response == null) {
                            return;
                        }

                        if (response.getCode() == 1) {
                            ArtProductDetailBean detailBean = response.getData();
                            // On success with null data the method returns after loading was
                            // already hidden, so the screen shows nothing new.
                            if (detailBean == null) {
                                return;
                            }

                            // The owner id is turned into a String so it can be compared with the
                            // String user id. For example, an owner id of 9 becomes "9".
                            String ownerId = String.valueOf(detailBean.getOwnerId());
                            String currentUserId = UserManager.getInstance().getUserId();

                        // A viewer counts as the owner only when the current user id is non-empty
                        // and equal to the owner string. A logged-out or empty id always takes the
                        // non-owner branch.
                        if (!TextUtils.isEmpty(currentUserId) && currentUserId.equals(ownerId)) {
                            getView().showProductDetail(response.getData());
                        } else {
                            // GoodsSaleStatusEnum.getStatus maps the raw onSale value. Only the
                            // SALE_HOT, SALE_SOON and SALE_NOT results lead to the second request.
                            GoodsSaleStatusEnum saleStatus =
                                    GoodsSaleStatusEnum.getStatus(detailBean.getOnSale());

                            // Example: viewer "7", owner 9, status SALE_SOON and album type 2
                            // leads to loadProductDetailByToken. The same status with album type
                            // 1, or any other status, shows this response directly.
                            if ((saleStatus == GoodsSaleStatusEnum.SALE_HOT
                                    || saleStatus == GoodsSaleStatusEnum.SALE_SOON
                                    || saleStatus == GoodsSaleStatusEnum.SALE_NOT) && detailBean.getAlbumType() != 1) {
                                // The productId is passed as the token argument. The second
                                // request shows its data through showOwnedProductDetail and runs
                                // its own loading cycle.
                                loadProductDetailByToken(productId);
                            } else {
                                getView().showProductDetail(response.getData());
                            }
                        }
                        } else {
                            ToastUtils.showToast(response.getMessage());
                        }
                    }

                    @Override
                    public boolean isEmpty(IApiResponse<ArtProductDetailBean> response) {
                        return ApiResponseHelper.handleResponse(response);
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                        getView().showLoading();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Refreshes the cached user info in UserManager. The request is only made for a logged-in user
     * with a usable id.
     */
    public void loadUserInfo() {
        boolean isLoggedIn = UserManager.getInstance().isLogin();
        String userId = UserManager.getInstance().getUserId();

        // A user id of "0" is treated like an empty id, so no request is made for it.
        if (!isLoggedIn || ClassifyUtil.isEmpty(userId) || "0".equals(userId)) {
            return;
        }

        UserAuthRepository.getInstance().getUserInfo(
                new NetObserver<IApiResponse<UserInfoBean>>() {
                    @Override
                    public void onData(IApiResponse<UserInfoBean> response) {
                        // onStart here only registers the subscription and never calls
                        // showLoading, yet onData and onFailure still call hideLoading.
                        getView().hideLoading();

                        // Only a successful response replaces the stored user info. Errors and
                        // null responses leave the previous value in place.
                        if (response != null && response.getCode() == 1) {
                            UserManager.getInstance().setUserInfo(response.getData());
                        }
                    }

                    @Override
                    public boolean isEmpty(IApiResponse response) {
                        return ApiResponseHelper.handleResponse(response);
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Builds two rows, the album name and the contract address, and hands them to showInfoItems.
     * It is the first half of showDetailInfo's rows. A null bean produces no rows and no view
     * call.
     */
    public void showBasicInfo(ArtProductDetailBean detailBean) {
        if (detailBean == null) {
            return;
        }

        List<ActionRowItem> labels = new ArrayList<>();

        String albumName = detailBean.getAlbumName();
        // The album row passes a null listener, while the contract-address row below passes the
        // view's getItemStyle listener.
        labels.add(new ActionRowItem(
                258,
                "所属专辑",
                "",
                albumName,
                0,
                true,
                null));

        String contractAddress = detailBean.getContractAddress();
        // The contract icon is only set for a real address. An empty value or the "--" placeholder
        // gives 0, so the row has no icon.
        int chainIconRes = !TextUtils.isEmpty(contractAddress) && !"--".equals(contractAddress)
                ? R.drawable.ic_contract_address : 0;
        // The displayed address is built by StringMasker.maskRange with 6 and 4. The raw address
        // stays only in the bean.
        String displayAddress = StringMasker.maskRange(contractAddress, 6, 4);
        labels.add(new ActionRowItem(
                259,
                "合约地址",
                "",
                displayAddress,
                chainIconRes,
                true,
                getView().getItemStyle()));

        getView().showInfoItems(labels);
    }

    /**
     * Builds the same album and contract rows as showBasicInfo, then adds the token id and owner
     * rows, four rows in all. Rows are passed to showInfoItems in that order.
     */
    public void showDetailInfo(ArtProductDetailBean detailBean) {
        if (detailBean == null) {
            return;
        }

        List<ActionRowItem> labels = new ArrayList<>();

        String albumName = detailBean.getAlbumName();
        labels.add(new ActionRowItem(
                258,
                "所属专辑",
                "",
                albumName,
                0,
                true,
                null));

        String contractAddress = detailBean.getContractAddress();
        int chainIconRes = !TextUtils.isEmpty(contractAddress) && !"--".equals(contractAddress)
                ? R.drawable.ic_contract_address : 0;
        String displayAddress = StringMasker.maskRange(contractAddress, 6, 4);
        labels.add(new ActionRowItem(
                259,
                "合约地址",
                "",
                displayAddress,
                chainIconRes,
                true,
                getView().getItemStyle()));

        // A missing or empty token id is shown as "--", the same placeholder the contract row
        // checks for.
        String tokenId = !TextUtils.isEmpty(detailBean.getTokenId())
                ? detailBean.getTokenId() : "--";
        labels.add(new ActionRowItem(
                260,
                "认证标识",
                "",
                tokenId,
                0,
                true,
                null));

        // The owner icon is shown when the app config allows seeing owners or when the viewer is
        // the owner. Example: canSeeOwner false, user id "42" and owner id 42 gives
        // R.drawable.ic_owner. User id "5" gives 0.
        String ownerId = String.valueOf(detailBean.getOwnerId());
        boolean canSeeOwner = AppConfigManager.getInstance().canSeeOwner();
        // The comparison calls equals on the stored user id directly, unlike
        // loadProductWithSaleCheck, which checks it for emptiness first.
        boolean isOwner = UserManager.getInstance().getUserId().equals(ownerId);
        boolean shouldShowOwner = canSeeOwner || isOwner;
        int ownerIconRes = shouldShowOwner ? R.drawable.ic_owner : 0;
        // The owner row is the only one whose sixth constructor argument is false. It still
        // receives the view's getItemStyle listener.
        labels.add(new ActionRowItem(
                261,
                "拥有者",
                "",
                detailBean.getOwnerName(),
                ownerIconRes,
                false,
                getView().getItemStyle()));

        getView().showInfoItems(labels);
    }

    @Override
    public void attachView(ViewHost viewHost, ProductDetailView view) {
        super.attachView(viewHost, view);
    }

    /**
     * Requests getGoodsDetail for the given order id and passes the result to showCancelResult. An
     * empty order id sends no request.
     */
    public void cancelProduct(String orderId) {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }

        ProductApiService.getInstance().getGoodsDetail(orderId,
                new NetObserver<IApiResponse<ArtProductCancelBean>>() {
                    @Override
                    public void onData(IApiResponse<ArtProductCancelBean> response) {
                        getView().hideLoading();

                        if (response == null) {
                            return;
                        }

                        if (response.getCode() == 1) {
                            getView().showCancelResult(response.getData());
                        } else {
                            ToastUtils.showToast(response.getMessage());
                        }
                    }

                    // This observer's isEmpty returns false for every response instead of
                    // deferring to ApiResponseHelper, so every response goes to onData.
                    @Override
                    public boolean isEmpty(IApiResponse<ArtProductCancelBean> response) {
                        return false;
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                        getView().showLoading();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Checks the operation password on the server and reports the outcome to the view. An empty
     * password returns at once, with no error message and no loading state.
     */
    public void verifyOperationPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            return;
        }

        ProductApiService.getInstance().verifyConsignPass(password,
                new NetObserver<IApiResponse<String>>() {
                    @Override
                    public void onData(IApiResponse<String> response) {
                        getView().hideLoading();

                        if (response == null) {
                            return;
                        }

                        if (response.getCode() == 1) {
                            getView().showVerifyResult(response.getData());
                        } else {
                            // When the server sends no message, a fixed password-check failure
                            // text is shown instead, so the user always gets an error string.
                            String errorMsg = TextUtils.isEmpty(response.getMessage())
                                    ? "操作密码校验失败"
                                    : response.getMessage();
                            getView().showErrorMessage(errorMsg);
                        }
                    }

                    @Override
                    public boolean isEmpty(IApiResponse response) {
                        return ApiResponseHelper.handleResponse(response);
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                        getView().showLoading();
                    }

                    // A network failure shows the same fixed failure text, so failures and coded
                    // rejections look the same to the user.
                    @Override
                    public void onFailure(Throwable t) {
                        getView().hideLoading();
                        getView().showErrorMessage("操作密码校验失败");
                    }
                });
    }

    /**
     * Places an order through exchangeDiamonds. All arguments are passed through unchecked, unlike
     * the load methods, which return early on an empty id.
     */
    public void createOrder(String productId, String orderType, int amount,
                           int paymentAsset, double fee, String txHash, String auth) {
        ProductApiService.getInstance().exchangeDiamonds(productId, orderType, amount,
                paymentAsset, fee, txHash, auth,
                new NetObserver<IApiResponse<String>>() {
                    @Override
                    public void onData(IApiResponse<String> response) {
                        getView().hideLoading();

                        if (response == null) {
                            return;
                        }

                        if (response.getCode() == 1) {
                            getView().showOrderResult(response.getData());
                        } else {
                            // Error messages are passed through NetException.filterErrorMsg before
                            // the toast, unlike the other requests, which toast the raw message.
                            ToastUtils.showToast(NetException.filterErrorMsg(response.getMessage()));
                        }
                    }

                    @Override
                    public boolean isEmpty(IApiResponse<String> response) {
                        return ApiResponseHelper.handleResponse(response);
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                        getView().showLoading();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Loads a detail bean by token through getAlbumInfo. It is called directly or from
     * loadProductWithSaleCheck, and an empty token returns without a request.
     */
    public void loadProductDetailByToken(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }

        ProductApiService.getInstance().getAlbumInfo(token,
                new NetObserver<IApiResponse<ArtProductDetailBean>>() {
                    @Override
                    public void onData(IApiResponse<ArtProductDetailBean> response) {
                        getView().hideLoading();

                        if (response == null) {
                            return;
                        }

                        if (response.getCode() == 1) {
                            // The result uses the same show and page-type-2 points path as
                            // loadProductById, so both loads leave the view in the same state.
                            getView().showOwnedProductDetail(response.getData());
                            if (getView().getPageType() == 2) {
                                loadDiamondPoints();
                            }
                        } else {
                            ToastUtils.showToast(response.getMessage());
                        }
                    }

                    @Override
                    public boolean isEmpty(IApiResponse<ArtProductDetailBean> response) {
                        return ApiResponseHelper.handleResponse(response);
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                        getView().showLoading();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        getView().hideLoading();
                    }
                });
    }
}
