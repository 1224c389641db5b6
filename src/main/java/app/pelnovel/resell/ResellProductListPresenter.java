/*
 * Loads resale album lists for a list screen and hands them to its view. There are three sources:
 * a collected list, a recommended list and a filtered search, chosen by classify id.
 * loadPageByClassify records the goods type and then calls one of three loaders. Each loader
 * checks connectivity and registers its request in the presenter's shared disposables. It then
 * toggles the loading and refresh indicators, and on success code 1 turns the beans into
 * ResellAlbumItem rows through buildItems. toggleFocus sends a follow change and broadcasts it on
 * EventBus. attachView must run first, because the loaders read activity for the network check and
 * every callback calls getView().
 */
package app.pelnovel.resell;

import android.app.Activity;

import com.syrovio.commonmodule.data.IApiResponse;
import com.syrovio.netmodule.exception.NetException;
import com.brimetor.api.product.beans.PelnoVelInfoBean;
import com.brimetor.api.product.beans.ResellAlbumInfoBean;
import com.brimetor.api.product.beans.ResellAlbumInfoResp;
import com.brimetor.art.base.beans.FocusChangeData;
import com.brimetor.art.base.enums.GoodsTypeEnum;
import com.brimetor.art.base.enums.PageNumType;
import com.brimetor.art.product.enums.ClassifyTabEnum;

import java.util.ArrayList;
import java.util.List;

import app.product.ui.ResellAlbumItem;

import mvp.BasePresenter2;
import mvp.BaseView;
import mvp.ViewHost;

import app.util2.LogUtils;
import app.rest.ApiResponseHelper;
import app.rest.NetObserver;
import app.nft.api.ProductApiService;

import app.common.ActivityUtils;
import app.util2.ToastUtils;
import app.util.ClassifyUtil;
import app.network.NetworkUtil;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import event.EventMessage;

public class ResellProductListPresenter extends BasePresenter2<ResellProductListPresenter.ResellProductListView> {
    /**
     * Set in attachView from the view host and null until then; every loader and toggleFocus pass
     * it to NetworkUtil.isNetworkAvailable.
     */
    public Activity activity;
    /**
     * Goods type used for item rows and search requests; every loadPageByClassify call overwrites
     * it, and readers fall back to NORMAL when it is null.
     */
    public GoodsTypeEnum goodsType = GoodsTypeEnum.NORMAL;
    /**
     * Page size sent with the recommend, collect and search requests; loadPelnoVelPage passes its
     * own 50 instead.
     */
    public final int pageSize = 20;

    /**
     * Maps a classify id to the value sent as the search filter. The id first goes through
     * ClassifyUtil.nullToEmpty. If ClassifyTabEnum recognises the result as one of its tabs, it
     * becomes empty, so tab ids are not sent as categories. An id the enum reports as UNKNOWN is
     * passed through unchanged.
     */
    public final String normalizeClassifyId(String classifyId) {
        String parentId = ClassifyUtil.nullToEmpty(classifyId);
        return ClassifyTabEnum.Companion.fromId(parentId) != ClassifyTabEnum.UNKNOWN ? "" : parentId;
    }

    /**
     * Wraps each bean in a ResellAlbumItem carrying the goods type code and the view's action
     * listener, keeping bean order, so 3 beans give 3 items. Null or empty input returns null
     * rather than an empty list, so showResellItems must accept null.
     */
    public final List<ResellAlbumItem> buildItems(List<ResellAlbumInfoBean> beans) {
        if (beans == null || beans.isEmpty()) {
            return null;
        }
        GoodsTypeEnum type = goodsType == null ? GoodsTypeEnum.NORMAL : goodsType;
        List<ResellAlbumItem> items = new ArrayList<>();
        for (ResellAlbumInfoBean bean : beans) {
            // getView() is read once per bean, so this must run while a view is attached.
            items.add(new ResellAlbumItem(type.type, bean, getView().getItemActionListener()));
        }
        return items;
    }

    /**
     * Loads a page of on-sale blind boxes for sid with a fixed size of 50, paging by direction and
     * page number rather than by page index.
     */
    @Deprecated
    public void loadPelnoVelPage(long sid, String pageDirect, String pageNumber) {
        ProductApiService.getInstance().getOnSaleBlindBoxes(
                sid,
                pageDirect,
                pageNumber,
                50,
                new NetObserver<IApiResponse<List<PelnoVelInfoBean>>>() {
                    @Override
                    public boolean isEmpty(IApiResponse<List<PelnoVelInfoBean>> ret) {
                        return ApiResponseHelper.handleResponse(ret);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().hideLoading();
                        ToastUtils.showToast(NetException.filterErrorMsg(e, ""));
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        // Added to the same CompositeDisposable that every other request of this
                        // presenter uses.
                        getPelnoVelDisposables(ResellProductListPresenter.this).add(disposable);
                    }

                    @Override
                    public void onData(IApiResponse<List<PelnoVelInfoBean>> listIApiResponse) {
                        // Loading is hidden before the null check, so the spinner goes away even
                        // when nothing is shown.
                        getView().hideLoading();
                        if (listIApiResponse == null) {
                            return;
                        }
                        int code = listIApiResponse.getCode();
                        if (code == 1) {
                            // Load-more only when paging down from a real page. With pageDirect
                            // equal to PAGE_DOWN.type and pageNumber "4" this is true; an empty
                            // page number or "0" gives false.
                            boolean isLoadMore = PageNumType.PAGE_DOWN.type.equals(pageDirect) &&
                                    !ClassifyUtil.isEmpty(pageNumber) &&
                                    !"0".equals(pageNumber);
                            // hasData is false for a null or empty list; the list itself is still
                            // passed through unchanged.
                            boolean no_empty_list = listIApiResponse.getData() != null && !listIApiResponse.getData().isEmpty();
                            getView().showPelnoVelList(isLoadMore, no_empty_list, listIApiResponse.getData());

                        } else if (listIApiResponse.getCode() != 127) {
                            String errMsg = listIApiResponse.getMessage();
                            ToastUtils.showToast(errMsg);
                        }
                    }
                });
    }

    /**
     * Loads a page of recommended resale albums. Page 1 replaces the list and later pages append.
     * initLoading only decides whether onStart shows the full-screen loader. Without network it
     * shows an empty error message and sends no request.
     */
    public final void loadRecommendPage(int page, boolean initLoading) {
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            getView().showErrorMessage("");
            return;
        }
        ProductApiService.getInstance().getResellAlbums(
                page,
                pageSize,
                new NetObserver<IApiResponse<ResellAlbumInfoResp>>() {
                    @Override
                    public boolean isEmpty(IApiResponse<ResellAlbumInfoResp> ret) {
                        return ApiResponseHelper.handleResponse(ret);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Failure clears both indicators and reports the exception message
                        // filtered through NetException.
                        getView().hideLoading();
                        getView().showErrorMessage(NetException.filterErrorMsg(e, ""));
                        getView().setRefreshing(false);
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        getRecommendDisposables(ResellProductListPresenter.this).add(disposable);
                        if (initLoading) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    public void onData(IApiResponse<ResellAlbumInfoResp> listIApiResponse) {
                        // Indicators are reset before the liveness check, so they are cleared even
                        // if the host has gone. After that check, nothing touches the view once
                        // the host is no longer alive.
                        getView().hideLoading();
                        getView().setRefreshing(false);
                        if (!ActivityUtils.isAlive(getRecommendHost(ResellProductListPresenter.this))) {
                            return;
                        }
                        if (listIApiResponse == null) {
                            getView().showErrorMessage("");
                            return;
                        }
                        if (listIApiResponse.getCode() == 1) {
                            ResellAlbumInfoResp data = listIApiResponse.getData();
                            List<ResellAlbumInfoBean> list = data == null ? null : data.getList();
                            // page > 1 is the attach flag: page 1 replaces the list and page 2
                            // appends its up to 20 rows. A null or empty list arrives as null from
                            // buildItems.
                            getView().showResellItems(page > 1, buildItems(list));
                        } else if (listIApiResponse.getCode() == 13049) {
                            getView().setRefreshing(true);
                        } else if (listIApiResponse.getCode() != 127) {
                            String errMsg = listIApiResponse.getMessage();
                            getView().showErrorMessage(NetException.filterErrorMsg(errMsg));
                        }
                    }
                });
    }

    /**
     * Same flow as loadRecommendPage against the resale list endpoint, with identical paging,
     * indicator and response-code handling.
     */
    public final void loadCollectPage(int page, boolean initLoading) {
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            getView().showErrorMessage("");
            return;
        }
        ProductApiService.getInstance().getResellList(
                page,
                pageSize,
                new NetObserver<IApiResponse<ResellAlbumInfoResp>>() {
                    @Override
                    public boolean isEmpty(IApiResponse<ResellAlbumInfoResp> ret) {
                        return ApiResponseHelper.handleResponse(ret);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().hideLoading();
                        getView().showErrorMessage(NetException.filterErrorMsg(e, ""));
                        getView().setRefreshing(false);
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        getCollectDisposables(ResellProductListPresenter.this).add(disposable);
                        if (initLoading) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    public void onData(IApiResponse<ResellAlbumInfoResp> listIApiResponse) {
                        getView().hideLoading();
                        getView().setRefreshing(false);
                        if (!ActivityUtils.isAlive(getCollectHost(ResellProductListPresenter.this))) {
                            return;
                        }
                        if (listIApiResponse == null) {
                            getView().showErrorMessage("");
                            return;
                        }
                        if (listIApiResponse.getCode() == 1) {
                            ResellAlbumInfoResp data = listIApiResponse.getData();
                            List<ResellAlbumInfoBean> list = data == null ? null : data.getList();
                            getView().showResellItems(page > 1, buildItems(list));
                        } else if (listIApiResponse.getCode() == 13049) {
                            getView().setRefreshing(true);
                        } else if (listIApiResponse.getCode() != 127) {
                            String errMsg = listIApiResponse.getMessage();
                            getView().showErrorMessage(NetException.filterErrorMsg(errMsg));
                        }
                    }
                });
    }

    /**
     * Searches albums by keyword, zone, sort, classify id, tag and class_type for the current
     * goods type. Paging, indicators and response codes work as in loadRecommendPage.
     */
    public void loadSearchPage(String key, String zoneId,
                               int sort, String classifyId,
                               String tag, String class_type,
                               int page,
                               boolean initLoading) {
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            getView().showErrorMessage("");
            return;
        }
        // A null goodsType falls back to NORMAL, as in buildItems, so the request and the built
        // rows use the same type code.
        GoodsTypeEnum type = goodsType == null ? GoodsTypeEnum.NORMAL : goodsType;
        ProductApiService.getInstance().getAlbumList(
                type.type,
                key,
                zoneId,
                sort,
                classifyId,
                tag,
                class_type,
                page,
                pageSize,
                new NetObserver<IApiResponse<ResellAlbumInfoResp>>() {
                    @Override
                    public boolean isEmpty(IApiResponse<ResellAlbumInfoResp> ret) {
                        return ApiResponseHelper.handleResponse(ret);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().hideLoading();
                        getView().showErrorMessage(NetException.filterErrorMsg(e, ""));
                        getView().setRefreshing(false);
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        getSearchDisposables(ResellProductListPresenter.this).add(disposable);
                        if (initLoading) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    public void onData(IApiResponse<ResellAlbumInfoResp> listIApiResponse) {
                        getView().hideLoading();
                        getView().setRefreshing(false);
                        if (!ActivityUtils.isAlive(getSearchHost(ResellProductListPresenter.this))) {
                            return;
                        }
                        if (listIApiResponse == null) {
                            getView().showErrorMessage("");
                            return;
                        }
                        if (listIApiResponse.getCode() == 1) {
                            ResellAlbumInfoResp data = listIApiResponse.getData();
                            List<ResellAlbumInfoBean> list = data == null ? null : data.getList();
                            getView().showResellItems(page > 1, buildItems(list));
                        } else if (listIApiResponse.getCode() == 13049) {
                            getView().setRefreshing(true);
                        } else if (listIApiResponse.getCode() != 127) {
                            String errMsg = listIApiResponse.getMessage();
                            getView().showErrorMessage(NetException.filterErrorMsg(errMsg));
                        }
                    }
                });
    }

    /**
     * Sends a follow change with the given focus value for album id. position is the row the view
     * updates on success.
     */
    public void toggleFocus(String id, int focus, int position) {
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            getView().showErrorMessage("");
            return;
        }
        ProductApiService.getInstance().focusAlbum(
                id,
                focus,
                new NetObserver<IApiResponse<ResellAlbumInfoResp>>() {
                    @Override
                    public boolean isEmpty(IApiResponse<ResellAlbumInfoResp> ret) {
                        return ApiResponseHelper.handleResponse(ret);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().showErrorMessage(NetException.filterErrorMsg(e, ""));
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        getFocusDisposables(ResellProductListPresenter.this).add(disposable);
                    }

                    @Override
                    public void onData(IApiResponse<ResellAlbumInfoResp> res) {
                        if (res == null) {
                            getView().showErrorMessage("");
                            return;
                        }
                        // On code 1 the change is first posted to the default EventBus as event
                        // 10001036 carrying id and focus. Then the row at position is updated.
                        if (res.getCode() == 1) {
                            FocusChangeData data = new FocusChangeData(id, focus);
                            EventBus.getDefault().post(new EventMessage<>(10001036, data));
                            getView().updateFocusState(position, focus);
                        } else if (res.getCode() == 13049) {
                            getView().setRefreshing(true);
                        } else {
                            String error = res.getMessage();
                            getView().showErrorMessage(NetException.filterErrorMsg(error));
                        }
                    }
                });
    }

    /**
     * Stores the host as activity after the base class has attached it; the assignment requires
     * the ViewHost to be an Activity.
     */
    @Override
    public void attachView(ViewHost host, ResellProductListView view) {
        super.attachView(host, view);
        activity = host;
    }

    /**
     * Reloads page 1 for a classify without the full-screen loader. It passes zone "0", sort 0 and
     * an empty class_type. tag travels in the type parameter and becomes the search tag. goodsType
     * must not be null, since .type is read from it.
     */
    public void reloadForClassify(GoodsTypeEnum goodsType, String keyword, String classifyId, String tag) {
        LogUtils.info("#### ResellProductListFragment classifyId: " + classifyId + ", goodsType: " + goodsType);
        loadPageByClassify(goodsType.type, keyword, 0, "0", 0, classifyId, tag, "", 1, false);
    }

    /**
     * Records goodsType from its code and then picks a loader. The COLLECT tab id goes to
     * loadCollectPage and the RECOMMEND tab id to loadRecommendPage. Any other id is normalized
     * and searched.
     */
    public void loadPageByClassify(int goodsType,
                                   String key, int tagId, String zoneId, int sort,
                                   String classifyId, String type, String class_type,
                                   int page, boolean initLoading) {
        this.goodsType = GoodsTypeEnum.getType(goodsType);
        // The tab id is the receiver of equals, so a null classifyId reaches the search branch
        // instead of throwing.
        if (ClassifyTabEnum.COLLECT.getId().equals(classifyId)) {
            loadCollectPage(page, initLoading);
        } else if (ClassifyTabEnum.RECOMMEND.getId().equals(classifyId)) {
            loadRecommendPage(page, initLoading);
        } else {
            classifyId = normalizeClassifyId(classifyId);
            loadSearchPage(key, zoneId, sort, classifyId, type, class_type, page, initLoading);
        }
    }

    /**
     * These static accessors give the anonymous observers the presenter's state. Every disposables
     * accessor returns the same CompositeDisposable, and every host accessor returns getHost().
     */
    public static CompositeDisposable getFocusDisposables(ResellProductListPresenter presenter) {
        return presenter.disposables;
    }

    public static CompositeDisposable getRecommendDisposables(ResellProductListPresenter presenter) {
        return presenter.disposables;
    }

    public static ViewHost getRecommendHost(ResellProductListPresenter presenter) {
        return presenter.getHost();
    }

    public static CompositeDisposable getSearchDisposables(ResellProductListPresenter presenter) {
        return presenter.disposables;
    }

    public static ViewHost getSearchHost(ResellProductListPresenter presenter) {
        return presenter.getHost();
    }

    public static CompositeDisposable getPelnoVelDisposables(ResellProductListPresenter presenter) {
        return presenter.disposables;
    }

    public static CompositeDisposable getCollectDisposables(ResellProductListPresenter presenter) {
        return presenter.disposables;
    }

    public static ViewHost getCollectHost(ResellProductListPresenter presenter) {
        return presenter.getHost();
    }

    /**
     * Raw-typed bridge to buildItems; its elements must be ResellAlbumInfoBean or the loop's cast
     * fails.
     */
    public static List convertItems(ResellProductListPresenter presenter, List beans) {
        return presenter.buildItems(beans);
    }

    /**
     * Contract the presenter drives. showResellItems gets attach=true for pages after the first
     * and may receive null items. setRefreshing is called with true on code 13049.
     */
    public interface ResellProductListView extends BaseView {
        void showErrorMessage(String msg);

        void showResellItems(boolean attach, List<ResellAlbumItem> items);

        ResellAlbumItem.ResellAlbumListener getItemActionListener();

        void setRefreshing(boolean refreshing);

        void updateFocusState(int position, int focus);

        void showPelnoVelList(boolean isLoadMore, boolean hasData, List<PelnoVelInfoBean> list);

        void updateEntryVisibility(boolean forceVisible);
    }
}
