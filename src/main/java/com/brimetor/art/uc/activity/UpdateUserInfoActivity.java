/*
 * Edits one profile field of the signed-in user (nickname, introduction or social platform),
 * chosen by the "userInfoType" extra. initData closes the screen unless the "userId" extra matches
 * UserManager's current user; otherwise initByType sets the title, hint, length limit and
 * prefilled text. While the user types, the text watcher trims the input to maxLength, refreshes
 * the counter and toggles the save button. Saving validates the text, then collectValues fills all
 * four profile values, taking the edited one from the input and the rest from UserManager, and
 * passes them to the presenter, whose answer arrives in onUpdateResult.
 */
package com.brimetor.art.uc.activity;

import art.i8.slhn.R;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brimetor.art.base.widgets.TopTitleBarView;
import com.brimetor.art.uc.enums.UserInfoTypeEnum;
import com.view.libs.widgets.edittext.ClearEditText;

import app.util2.LogUtils;


import app.util2.ToastUtils;

import app.util.ClassifyUtil;

import user.UserManager;

import mvp.BaseMvpActivity;

import app.user.UpdateUserPresenter;

@Route(path = "/module_uc/activity/updateUserInfoActivity")
public class UpdateUserInfoActivity extends BaseMvpActivity<UpdateUserPresenter, UpdateUserPresenter.UpdateUserView> implements UpdateUserPresenter.UpdateUserView {

    @BindView(3255)
    public TopTitleBarView mTbvTopToolBar;
    @BindView(3101)
    public ClearEditText mCetInputText;
    @BindView(3378)
    public TextView mTvCountTips;

    /**
     * Filled by collectValues just before each submit; the presenter always receives all four
     * values, so fields not being edited are resent as UserManager holds them.
     */
    public String avatarUrl;
    public String nickName;
    public String introduction;
    public String socialPlatform;

    public String userId;
    /**
     * Stays UNKNOWN when the intent has no extras, which sends initByType to its default branch.
     */
    public UserInfoTypeEnum userInfoType = UserInfoTypeEnum.UNKNOWN;
    /**
     * Shared limit for the text watcher and collectValues; initByType sets it to 20 or 500 and
     * leaves it at 0 for any other type.
     */
    public int maxLength = 0;

    @Override
    public int getLayoutId() {
        return R.layout.uc_activity_update_userinfo;
    }

    @Override
    public UpdateUserPresenter createPresenter() {
        return new UpdateUserPresenter();
    }

    @Override
    public UpdateUserPresenter.UpdateUserView getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle args = getIntent().getExtras();
        if (args != null && !args.isEmpty()) {
            // Defaulting to "0" lets the check below treat a missing id the same way as an
            // explicit "0".
            userId = args.getString("userId", "0");
            // A missing or non-numeric type is turned into -1 before it is looked up with getType.
            userInfoType = UserInfoTypeEnum.getType(ClassifyUtil.parseInt(args.get("userInfoType"), -1));
        }
        // Only the current user's own profile can be edited here: an empty id, "0", or an id
        // different from UserManager's closes the screen before any view is set up.
        if (ClassifyUtil.isEmpty(userId) || "0".equals(userId) || (!userId.equals(UserManager.getInstance().getUserId()))) {
            //用户信息不对
            finish();
        } else {
            initByType(userInfoType);
        }


    }

    @Override
    public void initView() {

    }

    @Override
    public void bindListeners() {
        mTbvTopToolBar.setLeftClick(v -> {
            finish();
        });

        mTbvTopToolBar.setRightClick(v -> {
            submitInfo();
        });

        mCetInputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //判断最新修改的内容是否超出了原有的长度
                String info = s.toString();
                // Passing true makes limitText write the cut text back into the field, which fires
                // this watcher again; on that second pass the length is within max, so only the
                // counter is refreshed.
                limitText(info, maxLength, true);
                updateSaveEnabled();
            }
        });
    }

    @Override
    public void onUpdateResult(boolean result) {
        // Only a successful update closes the screen; on failure the user stays on it and can
        // submit again.
        if (result) {
            finish();
        }
    }

    /**
     * Configures the screen for one field: title, maxLength (stored and applied as an input
     * filter), hint, the current value from UserManager and the counter. For example, a
     * 7-character nickname shows "7/20". Social platform hides the counter, and any other type
     * only clears the input.
     */
    public final void initByType(UserInfoTypeEnum infoTypeEnum) {
        switch (infoTypeEnum) {
            case NICK_NAME: {
                mTbvTopToolBar.setTitle("修改昵称");
                maxLength = 20;
                setMaxLength(mCetInputText, 20);
                String nickName = UserManager.getInstance().getNickName();
                mCetInputText.setHint("请输入昵称");
                mCetInputText.setText(nickName);
                mTvCountTips.setVisibility(View.VISIBLE);
                mTvCountTips.setText(mCetInputText.getText().length() + "/" + maxLength);
                break;
            }
            case INTRODUCTION: {
                mTbvTopToolBar.setTitle("修改简介");
                mCetInputText.setLines(8);
                maxLength = 500;
                setMaxLength(mCetInputText, 500);
                String introduction = UserManager.getInstance().getIntroduction();
                mCetInputText.setHint("这里是用户的简介，别人可以更了解他");
                mCetInputText.setText(introduction);
                mTvCountTips.setVisibility(View.VISIBLE);
                mTvCountTips.setText(mCetInputText.getText().length() + "/" + maxLength);
                break;
            }
            case SOCIAL_PLATFORM: {
                mTbvTopToolBar.setTitle("修改社交平台");
                mCetInputText.setLines(8);
                maxLength = 500;
                setMaxLength(mCetInputText, 500);
                String socialPlatform = UserManager.getInstance().getSocialPlatform();
                mCetInputText.setHint("这里是用户的社交平台，别人可以访问他的主页");
                mCetInputText.setText(socialPlatform);
                mTvCountTips.setVisibility(View.GONE);
                mTvCountTips.setText("");
                break;
            }
            default:
                mCetInputText.setText("");
                break;
        }
    }

    /**
     * Trims the input and builds the full set of profile values: the field matching typeEnum comes
     * from the input, capped at maxLength, while the avatar and the other fields are read back
     * from UserManager. limitText runs with false here, so the field and the counter are left
     * unchanged.
     */
    public final void collectValues(UserInfoTypeEnum typeEnum) {
        String finalValue = mCetInputText.getText().toString().trim();
        avatarUrl = UserManager.getInstance().getAvatarUrl();
        nickName = (typeEnum == UserInfoTypeEnum.NICK_NAME) ? limitText(finalValue, maxLength, false) : UserManager.getInstance().getNickName();
        introduction = (typeEnum == UserInfoTypeEnum.INTRODUCTION) ? limitText(finalValue, maxLength, false) : UserManager.getInstance().getIntroduction();
        socialPlatform = (typeEnum == UserInfoTypeEnum.SOCIAL_PLATFORM) ? limitText(finalValue, maxLength, false) : UserManager.getInstance().getSocialPlatform();
    }

    /**
     * Save is enabled and white only while the trimmed input is non-empty, so whitespace-only text
     * counts as empty and greys the button out.
     */
    public final void updateSaveEnabled() {
        String info = mCetInputText.getText().toString().trim();
        if (ClassifyUtil.isEmpty(info)) {
            mTbvTopToolBar.setRightEnable(false);
            mTbvTopToolBar.getTvRightText().setTextColor(getResources().getColor(R.color.res_gray));
        } else {
            mTbvTopToolBar.setRightEnable(true);
            mTbvTopToolBar.getTvRightText().setTextColor(getResources().getColor(R.color.res_white));
        }

    }

    /**
     * Rejects empty input, then checks the nickname (20) and introduction (500) limits on the
     * trimmed text before collecting and sending the values. Social platform has no check here;
     * its length is capped only in collectValues.
     */
    public final void submitInfo() {
        String info = mCetInputText.getText().toString().trim();
        if (ClassifyUtil.isEmpty(info)) {
            ToastUtils.showToast("请输入正确的内容!");
            return;
        }
        if (userInfoType == UserInfoTypeEnum.NICK_NAME) {
            if (info.length() > 20) {
                ToastUtils.showToast("昵称最多只能输入20个字符!");
                return;
            }
        } else if (userInfoType == UserInfoTypeEnum.INTRODUCTION) {
            if (info.length() >500) {
                ToastUtils.showToast("简介最多只能输入500个字符!");
                return;
            }
        }
        collectValues(userInfoType);
        getPresenter().updateUserInfo(avatarUrl, nickName, introduction, socialPlatform);

    }

    /**
     * Replaces every input filter on the field with one length filter. A limit of zero or less
     * becomes Integer.MAX_VALUE, so the length is effectively unlimited, and a null field is
     * ignored.
     */
    public final void setMaxLength(EditText editText, int maxLength) {
        if (editText == null) {
            return;
        }
        if (maxLength <= 0) {
            maxLength = Integer.MAX_VALUE;
        }
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * Returns value cut to its first max characters; for example, 25 characters with max 20 keeps
     * indices 0 to 19. With syncEditText true, the cut text is written back into the input and the
     * counter shows "length/max". With false, the method only computes the result.
     */
    public final String limitText(String value, int max, boolean syncEditText) {
        String v = value;
        if (!ClassifyUtil.isEmpty(v) && v.length() > max) {
            v = v.substring(0, max);
            if (syncEditText) {
                mCetInputText.setText(v);
            }
        }
        if (syncEditText) {
            mTvCountTips.setText(v.length() + "/" + max);
        }
        LogUtils.info("###### EditUserInfo  finalValue: " + v);
        return v;
    }
}
