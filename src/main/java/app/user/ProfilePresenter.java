/*
 * Keeps the profile screen in step with UserManager and the server. attachView shows the cached
 * user info at once, then posts refreshTask on MainThreadHelper with a delay of 50 to fetch fresh
 * info; detachView removes that task. uploadAvatar checks the local file, uploads it as a
 * ProgressRequestBody and hands the returned URL list to the view. updateUserInfo sends nickname,
 * avatar, gender and description and reports a boolean result. Each request adds its Disposable to
 * the presenter's disposables in onStart.
 */
package app.user;

import app.common.MainThreadHelper;

import com.syrovio.commonmodule.data.IApiResponse;
import com.brimetor.api.uc.bean.UserInfoBean;

import app.util2.ToastUtils;

import app.upload.ProgressRequestBody;

import app.account.UserAuthRepository;
import app.api2.ApiRequestManager;
import app.rest.ApiResponseHelper;
import app.rest.NetObserver;
import app.util2.LogUtils;
import io.reactivex.rxjava3.disposables.Disposable;
import app.util.ClassifyUtil;
import user.UserManager;

import java.io.File;
import java.util.List;

import mvp.BasePresenter;
import mvp.BaseView;
import mvp.ViewHost;

public class ProfilePresenter extends BasePresenter<ProfilePresenter.ProfileView> {

    /**
     * Kept in a field so the same Runnable instance can be passed to removeCallbacks in
     * detachView.
     */
    public final Runnable refreshTask = () -> refreshUserInfo();

    @Override
    public void detachView() {
        super.detachView();
        // Removing the callback stops a refresh that is still pending from starting after detach;
        // a request that has already started is not affected here.
        MainThreadHelper.getInstance().removeCallbacks(refreshTask);
    }

    public void refreshUserInfo() {
        boolean isLogin = UserManager.getInstance().isLogin();
        String userToken = UserManager.getInstance().getUserId();
        // Only a logged-in user with a non-empty id other than "0" is refreshed; otherwise nothing
        // happens and the cached info stays on screen.
        if (isLogin && !ClassifyUtil.isEmpty(userToken) && !"0".equals(userToken)) {
            UserAuthRepository.getInstance().getUserInfo(new NetObserver<IApiResponse<UserInfoBean>>() {
                @Override
                public void onStart(Disposable subscription) {
                    ProfilePresenter.this.disposables.add(subscription);
                }

                @Override
                public void onData(IApiResponse<UserInfoBean> response) {
                    getView().hideLoading();
                    if (response == null) {
                        return;
                    }
                    if (response.getCode() == 1) {
                        UserManager.getInstance().setUserInfo(response.getData());
                        // The view is given what UserManager returns after setUserInfo, not
                        // response.getData() directly.
                        getView().showUserInfo(UserManager.getInstance().getUserInfo());
                    } else {
                        ToastUtils.showToast(response.getMessage());
                    }
                }

                @Override
                public boolean isEmpty(IApiResponse response) {
                    return ApiResponseHelper.handleResponse(response);
                }

                @Override
                public void onFailure(Throwable e) {
                    getView().hideLoading();
                }
            });
        }
    }

    @Override
    public void attachView(ViewHost host, ProfileView view) {
        super.attachView(host, view);
        // The cached info is shown synchronously, so the screen is filled before the delayed
        // network refresh returns.
        updateUserView();
        MainThreadHelper.getInstance().postDelayed(refreshTask, 50);
    }

    public final void updateUserView() {
        UserInfoBean user = UserManager.getInstance().getUserInfo();
        getView().showUserInfo(user);
    }

    public void uploadAvatar(String userId, final String thumbPath) {
        // An empty path or a missing file is rejected with a toast before any request body is
        // built.
        if (ClassifyUtil.isEmpty(thumbPath)) {
            ToastUtils.showToast("图片地址错误！");
            return;
        }
        File file = new File(thumbPath);
        if (!file.exists()) {
            ToastUtils.showToast("图片不存在！");
            return;
        }
        ProgressRequestBody requestFile = new ProgressRequestBody(
                thumbPath, file, "multipart/form-data", uploadListener);
        // The upload sends the session token from UserManager together with the caller's userId
        // and the file body.
        ApiRequestManager.getInstance().uploadFile(
                UserManager.getInstance().getToken(), userId, requestFile, new NetObserver<IApiResponse<List<String>>>() {
                    @Override
                    public void onStart(Disposable subscription) {
                        ProfilePresenter.this.disposables.add(subscription);
                        getView().showLoadingMessage("头像上传中...", false, 60000);
                    }

                    @Override
                    public void onData(IApiResponse<List<String>> response) {
                        getView().hideLoading();
                        // A null response counts as a failed avatar change and shows a toast,
                        // whereas refreshUserInfo returns silently on null.
                        if (response == null) {
                            ToastUtils.showToast("头像修改失败！");
                            return;
                        }
                        if (response.getCode() == 1) {
                            getView().onAvatarUploaded(response.getData());
                        } else {
                            ToastUtils.showToast(response.getMessage());
                        }
                    }

                    @Override
                    public boolean isEmpty(IApiResponse response) {
                        return ApiResponseHelper.handleResponse(response);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().hideLoading();
                        // Failure shows the exception's own message rather than a fixed text.
                        ToastUtils.showToast(e.getMessage());
                    }
                });
    }

    public void updateUserInfo(String nickName, String avatar, String gender, String desc) {
        UserAuthRepository.getInstance().updateProfile(nickName, avatar, gender, desc, new NetObserver<IApiResponse>() {
            @Override
            public void onStart(Disposable subscription) {
                ProfilePresenter.this.disposables.add(subscription);
                getView().showLoadingWithTimeout(3000);
            }

            @Override
            public void onData(IApiResponse response) {
                getView().hideLoading();
                // Each branch of onData and of onFailure ends in one onUpdateResult call; a null
                // response reports false with a fixed toast.
                if (response == null) {
                    ToastUtils.showToast("更新用户信息失败");
                    getView().onUpdateResult(false);
                } else {
                    if (response.getCode() == 1) {
                        getView().onUpdateResult(true);
                    } else {
                        getView().onUpdateResult(false);
                        ToastUtils.showToast(response.getMessage());
                    }
                }
            }

            @Override
            public boolean isEmpty(IApiResponse response) {
                return ApiResponseHelper.handleResponse(response);
            }

            @Override
            public void onFailure(Throwable e) {
                getView().hideLoading();
                ToastUtils.showToast("更新用户信息失败");
                getView().onUpdateResult(false);
            }
        });
    }

    /**
     * Progress callback for avatar uploads; it only logs the tag, the total and the bytes read.
     */
    public ProgressRequestBody.ProgressListener uploadListener = new ProgressRequestBody.ProgressListener() {
        @Override
        public void onProgress(String from, long total, long progress) {
            LogUtils.info("##### updateAvatar  tag: " + from + ", total: " + total + ", totalBytesRead: " + progress);
        }
    };

    public interface ProfileView extends BaseView {
        void showUserInfo(UserInfoBean user);

        void onAvatarUploaded(List<String> urls);

        void onUpdateResult(boolean success);
    }
}
