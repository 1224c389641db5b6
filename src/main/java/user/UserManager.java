package user;

import android.text.TextUtils;

import com.brimetor.api.uc.bean.UserInfoBean;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import app.prefs2.UserHawkPrefs;
import event.EventMessage;
import store.DataCache;

/**
 * The logged-in user: the session token and the user's profile, both kept in DataCache so they
 * outlive a restart, plus the diamond balances last loaded. Logged in means a token is held.
 */
public final class UserManager {

    public static final UserManager instance = new UserManager();

    private static final String USER_KEY = "I8ART_CURRENT_USER_INFO";
    private static final String TOKEN_KEY = "I8ART_CURRENT_USER_TOKEN";

    private boolean loaded;
    private String token;
    private UserInfoBean userInfo;
    private Map<String, Double> diamondMap = new HashMap<>();

    private UserManager() {
    }

    public static UserManager getInstance() {
        return instance;
    }

    private synchronized void load() {
        if (!loaded) {
            loaded = true;
            Object savedToken = DataCache.getInstance().get(TOKEN_KEY);
            Object savedUser = DataCache.getInstance().get(USER_KEY);
            token = savedToken instanceof String ? (String) savedToken : null;
            userInfo = savedUser instanceof UserInfoBean ? (UserInfoBean) savedUser : null;
        }
    }

    public synchronized void saveLoginInfo(String token, boolean hasMobile, boolean hasWallet, UserInfoBean userInfo) {
        loaded = true;
        this.token = token;
        DataCache.getInstance().put(TOKEN_KEY, token);
        setUserInfo(userInfo);
    }

    /**
     * Logs out: token, profile and balances are dropped here and in storage.
     */
    public synchronized void clear() {
        loaded = true;
        token = null;
        userInfo = null;
        diamondMap = new HashMap<>();
        DataCache.getInstance().put(TOKEN_KEY, null);
        DataCache.getInstance().put(USER_KEY, null);
        UserHawkPrefs.INSTANCE.setUserId("");
    }

    /**
     * Reads the session again from storage, where another page may have renewed it.
     */
    public synchronized void refreshSession() {
        loaded = false;
        load();
    }

    /**
     * Asks for the user's profile to be loaded again (event 10001024); nothing when logged out.
     */
    public void refreshUserInfo() {
        if (isLogin()) {
            EventBus.getDefault().post(new EventMessage<>(10001024));
        }
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public synchronized String getToken() {
        load();
        return token == null ? "" : token;
    }

    public synchronized UserInfoBean getUserInfo() {
        load();
        return userInfo;
    }

    public synchronized void setUserInfo(UserInfoBean userInfo) {
        loaded = true;
        this.userInfo = userInfo;
        DataCache.getInstance().put(USER_KEY, userInfo);
    }

    public String getUserId() {
        UserInfoBean user = getUserInfo();
        return user == null || user.getUserId() == null ? "" : user.getUserId();
    }

    public String getNickName() {
        UserInfoBean user = getUserInfo();
        return user == null ? "" : user.getUserName();
    }

    public String getAvatarUrl() {
        UserInfoBean user = getUserInfo();
        return user == null ? "" : user.getHeadImage();
    }

    public String getIntroduction() {
        UserInfoBean user = getUserInfo();
        return user == null ? "" : user.getIntroduction();
    }

    public String getSocialPlatform() {
        UserInfoBean user = getUserInfo();
        return user == null ? "" : user.getSocialPlatform();
    }

    public String getWalletAddress() {
        UserInfoBean user = getUserInfo();
        return user == null ? "" : user.getWalletAddress();
    }

    public String getMobile() {
        UserInfoBean user = getUserInfo();
        return user == null ? "" : user.getMobile();
    }

    public String getPoints() {
        UserInfoBean user = getUserInfo();
        return user == null ? "" : user.getPoints();
    }

    public String getPointIconUrl() {
        UserInfoBean user = getUserInfo();
        return user == null ? "" : user.getPointIconUrl();
    }

    public int getUserType() {
        UserInfoBean user = getUserInfo();
        return user == null ? 0 : user.getUserType();
    }

    public int getUserStatus() {
        UserInfoBean user = getUserInfo();
        return user == null ? 0 : user.getUserStatus();
    }

    /**
     * 0 while the user has yet to agree to the changed agreements; with no user there is nothing to agree to.
     */
    public int getProtocolFlag() {
        UserInfoBean user = getUserInfo();
        return user == null ? 1 : user.getProtocolFlag();
    }

    /**
     * 1 checking, 2 failed, 3 certified; 0 never submitted.
     */
    public int getRealNameStatus() {
        UserInfoBean user = getUserInfo();
        return user == null ? 0 : user.getRealNameStatus();
    }

    public boolean isRealNameCertified() {
        return getRealNameStatus() == 3;
    }

    /**
     * The operation password that confirms payments and resales.
     */
    public boolean hasOperatePassword() {
        UserInfoBean user = getUserInfo();
        return user != null && !TextUtils.isEmpty(user.getIsConsiginPass());
    }

    /**
     * Everything a purchase needs: logged in, real-name certified, operation password set.
     */
    public boolean isUserStatusValid() {
        return isLogin() && isRealNameCertified() && hasOperatePassword();
    }

    public boolean isQuickOrderEnabled() {
        UserInfoBean user = getUserInfo();
        return user != null && user.getQuickOrderStatus() == 1;
    }

    public float getFloatProportion() {
        UserInfoBean user = getUserInfo();
        return user == null ? 0f : user.getFloatProportion();
    }

    public boolean hasAlbumPermission() {
        UserInfoBean user = getUserInfo();
        return user != null && user.getAlbumPermission() == 1;
    }

    public boolean getHaveOnlyMyself() {
        UserInfoBean user = getUserInfo();
        return user != null && user.getOwnAuthority() == 1;
    }

    public boolean getSaleOnlyMyself() {
        UserInfoBean user = getUserInfo();
        return user != null && user.getSelloutAuthority() == 1;
    }

    public boolean getYoYoSwitchOn() {
        UserInfoBean user = getUserInfo();
        return user != null && user.getYoyoAuthority() == 1;
    }

    public boolean isYoYoDisabled() {
        UserInfoBean user = getUserInfo();
        return user != null && user.getYoyoAuthority() == 2;
    }

    /**
     * Keeps the privacy switches the server accepted: 1 on, 0 off; yoyo 2 means not offered.
     */
    public synchronized void savePrivacySettings(int ownAuthority, int selloutAuthority, int yoyoAuthority) {
        UserInfoBean user = getUserInfo();
        if (user != null) {
            user.setOwnAuthority(ownAuthority);
            user.setSelloutAuthority(selloutAuthority);
            user.setYoyoAuthority(yoyoAuthority);
            setUserInfo(user);
        }
    }

    /**
     * The user's balance of each diamond type, keyed by the type's number.
     */
    public synchronized Map<String, Double> getDiamondMap() {
        return diamondMap;
    }

    public synchronized void setDiamondMap(Map<String, Double> diamondMap) {
        this.diamondMap = diamondMap == null ? new HashMap<>() : new HashMap<>(diamondMap);
    }

    public synchronized double getDiamondCount(int diamondType) {
        Double count = diamondMap.get(String.valueOf(diamondType));
        return count == null ? 0 : count;
    }
}
