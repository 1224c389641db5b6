/*
 * Builds and shows the app's Android dialogs: a plain message box, icon, text and action dialogs
 * with two buttons, closeable and titled confirm dialogs, a loading spinner, and the
 * version-update flow. It also passes view-binding fragment dialogs straight through to
 * BindingDialogs. Each show method returns null when ActivityUtils.isAlive rejects the context;
 * otherwise it inflates a layout into a no-title Dialog, hides empty title and message views, and
 * wires each button to a small static helper. Most of those helpers dismiss the dialog and then
 * call back. The update path runs checkForUpdate, then UpdateManager.checkUpdate, then
 * showUpdateDialog, then buildUpdateDialog. The download button leads to startDownload, which
 * feeds DownloadManager callbacks into DownloadDialogs. The static fields updateDialog and
 * lastProgressTime are shared by every caller.
 */
package app.common;

import art.i8.slhn.R;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimetor.api.base.bean.VersionInfo;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.syrovio.commonmodule.databinding.CommonDialogCommonBinding;
import com.syrovio.commonmodule.databinding.CommonDialogProgressBinding;
import com.syrovio.commonmodule.ui.dialog.DialogBindingCallback;
import com.syrovio.commonmodule.ui.dialog.DialogConfig;
import com.syrovio.commonmodule.ui.dialog.DialogViewCallback;
import com.syrovio.commonmodule.ui.dialog.base.BaseDialogFragment;
import com.syrovio.commonmodule.ui.dialog.data.DialogData;
import kotlin.jvm.functions.Function3;

import app.util.ClassifyUtil;
import app.config.UpdateManager;
import app.download.DownloadDialogs;
import app.download.DownloadManager;
import pub.devrel.easypermissions.EasyPermissions;
import app.common.ActivityUtils;
import app.util2.ToastUtils;
import app.util2.LogUtils;
import app.web.DownloadUrl;

/**
 * 对话框助手类
 * 集中管理各种Dialog的展示建造
 */
public final class DialogHelper {
    /**
     * 当前版本更新对话框实例
     */
    public static Dialog updateDialog;

    /**
     * Milliseconds of the last download start or progress callback, or 0 after a success or an
     * error. onFailure ignores any failure that arrives within five minutes of this time.
     */
    public static long lastProgressTime=0;

    /**
     * A click hook whose return value decides dismissal. onDownloadClick and onCloseClick dismiss
     * the update dialog only when it returns true and the dialog is still showing.
     */
    public interface ClickCondition{
        boolean onClickIntercept(View v);
    }

    /**
     * Unlike the OnClickListener variants, the callback gets the dialog itself, and nothing
     * dismisses it automatically. The callback must close it if that is wanted.
     */
    public interface  ButtonAction{
         void onAction(View v,Dialog dialog);
    }
    
    

    
    /**
     * 通用消息对话框 - App风格
     */
    @SuppressLint("ResourceType")
    public static Dialog showMessageDialog(Context context, CharSequence message, boolean cancelable) {
        // Passes a null dismiss listener; notifyDismiss skips a null listener, so nothing is
        // called when the dialog closes.
        return showMessageDialogWithDismiss(context, message, cancelable, null);
    }
    
    /**
     * 通用消息对话框（带消失回调）
     */
    @SuppressLint("ResourceType")
    public static Dialog showMessageDialogWithDismiss(Context context, CharSequence message, boolean cancelable, DialogInterface.OnDismissListener onDismissListener) {
        // 检查上下文是否有效
        if (!ActivityUtils.isAlive(context)) return null;
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);
        // Outside touches close the dialog only when it is cancelable, which matches the back-key
        // behaviour set on the line above.
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_background);
        // 使用应用风格布局
        View content = View.inflate(context, R.layout.layout_message_dialog, null);
        TextView messageTextView = (TextView) content.findViewById(R.id.messageView);
        // 设置消息内容
        messageTextView.setText(message);
        // LinkMovementMethod makes ClickableSpan or URL spans in the message tappable. Without it,
        // links in a SpannableStringBuilder would render but not respond.
        messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // A fully transparent highlight colour, so a tapped link is not painted with the selection
        // colour.
        messageTextView.setHighlightColor(0x00000000);
        // 设置对话框内容视图
        dialog.setContentView(content);
        // If show throws, only the exception message is logged, and the dialog object is still
        // returned to the caller.
        try {
            dialog.show();
        } catch (Exception e) {
            LogUtils.debug(e.getMessage());
        }
        // 设置消失回调（如果提供）
        dialog.setOnDismissListener(di -> notifyDismiss(onDismissListener, di));
        
        // The dismiss listener is attached after show, even when show threw. On dismissal, the
        // caller's listener, if not null, receives the dialog interface through notifyDismiss.
        return dialog;
    }
    
    /**
     * 简易带按钮对话框（可配置图标、背景资源、两个按钮）
     */
    @SuppressLint("ResourceType")
    public static Dialog showDialogSimple(Context context, String title, SpannableStringBuilder message, boolean cancelable, int imageResource, String leftButton, String rightButton, View.OnClickListener leftClick, View.OnClickListener rightClick){
        // -1 is the "not set" value for the content background, so the container keeps the
        // layout's own background.
        return showDialogNoGravity(context,title,message,cancelable,imageResource,-1,leftButton,rightButton,leftClick,rightClick);
    }
    /**
     * 简易带按钮对话框（可配置图标、背景资源、两个按钮）
     */
    @SuppressLint("ResourceType")
    public static Dialog showDialogNoGravity(Context context, String title, SpannableStringBuilder message, boolean cancelable, int imageResource, int contentBackgroundResource, String leftButton, String rightButton, View.OnClickListener leftClick, View.OnClickListener rightClick){
        // -1 for contentGravity leaves the message's layout gravity unchanged.
        return showFullDialog(context,title,message,cancelable,imageResource,contentBackgroundResource,leftButton,rightButton,-1,leftClick,rightClick);
    }

    /**
     * Full form of the icon dialog. imageResource, contentBackgroundResource and contentGravity
     * each treat -1 as "leave the layout default". Both buttons dismiss first and then call their
     * listener.
     */
    @SuppressLint("ResourceType")
    public static Dialog showFullDialog(Context context, String title, SpannableStringBuilder message, boolean cancelable,
                                            int imageResource, int contentBackgroundResource, String leftButton, String rightButton,
                                             int contentGravity,
                                            View.OnClickListener leftClick,
                                            View.OnClickListener rightClick
                                            ) {
        // 检查上下文是否有效
        if (!ActivityUtils.isAlive(context)) return null;

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_background);
        // 使用应用风格布局
        View content = View.inflate(context, R.layout.layout_icon_dialog, null);
        // 绑定控件
        ImageView iconView = (ImageView) content.findViewById(R.id.iconView);
        TextView titleView = (TextView) content.findViewById(R.id.titleView);
        TextView contentView = (TextView) content.findViewById(R.id.contentView);
        // The container background is replaced only for a real resource id; -1 keeps the layout's
        // background.
        if (contentBackgroundResource!=-1)content.findViewById(R.id.contentContainer).setBackgroundResource(contentBackgroundResource);
        // With an icon, the title shrinks to 16 sp so it sits beside it. Without one, the icon is
        // removed from layout (GONE) and the title grows to 22 sp.
        if (imageResource != -1) {
            iconView.setImageResource(imageResource);
            iconView.setVisibility(View.VISIBLE);
            titleView.setTextSize(16);
        } else {
            iconView.setVisibility(View.GONE);
            titleView.setTextSize(22);
        }
        // TextUtils.isEmpty is true for null and for "", so either one hides the title view
        // instead of showing an empty line.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        
        // A null or empty message removes the content view. The movement method and gravity below
        // are still applied to the hidden view, which is harmless.
        if (TextUtils.isEmpty(message)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setText(message);
        }
        // Gravity values are Gravity flag combinations; only the -1 sentinel skips the call.
        if (contentGravity!=-1)contentView.setGravity(contentGravity);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setHighlightColor(0x00000000);
        TextView right = (TextView) content.findViewById(R.id.rightButton);
        TextView left = (TextView) content.findViewById(R.id.leftButton);
        // 设置按钮文本
        if (!TextUtils.isEmpty(leftButton)) left.setText(leftButton);
        if (!TextUtils.isEmpty(rightButton)) right.setText(rightButton);
        // Clicking dismisses the dialog first and then calls leftClick with the clicked view. A
        // null listener makes the button a plain close button.
        left.setOnClickListener(v -> dismissAndClickFirst(dialog, leftClick, v));
        right.setOnClickListener(v -> dismissAndClickSecond(dialog, rightClick, v));
        // 设置对话框内容视图
        dialog.setContentView(content);
        try {
            dialog.show();
        } catch (Exception e) {
            LogUtils.debug(e.getMessage());
        }
        return dialog;
    }
    /**
     * 简易带按钮对话框（可配置图标、背景资源、两个按钮）
     */
    @SuppressLint("ResourceType")
    public static Dialog showTextDialog(Context context, String title, CharSequence message, boolean cancelable, String leftButton, String rightButton, View.OnClickListener leftClick, View.OnClickListener rightClick) {
        // 检查上下文是否有效
        if (!ActivityUtils.isAlive(context)) return null;
        // Same build as showFullDialog, but on layout_text_dialog, with no icon, background or
        // gravity options. It also accepts any CharSequence message.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_background);
        // 使用应用风格布局
        View content = View.inflate(context, R.layout.layout_text_dialog, null);
        // 绑定控件
        TextView titleView = (TextView) content.findViewById(R.id.titleView);
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        TextView contentView = (TextView) content.findViewById(R.id.contentView);
        if (TextUtils.isEmpty(message)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setText(message);
        }
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setHighlightColor(0x00000000);
        TextView right = (TextView) content.findViewById(R.id.rightButton);
        TextView left = (TextView) content.findViewById(R.id.leftButton);
        // 设置按钮文本
        if (!TextUtils.isEmpty(leftButton)) left.setText(leftButton);
        if (!TextUtils.isEmpty(rightButton)) right.setText(rightButton);
        // dismissAndClickLeft and dismissAndClickRight have identical bodies: dismiss if showing,
        // then call the listener if it is not null.
        left.setOnClickListener(v -> dismissAndClickLeft(dialog, leftClick, v));
        right.setOnClickListener(v -> dismissAndClickRight(dialog, rightClick, v));
        // 设置对话框内容视图
        dialog.setContentView(content);
        try {
            dialog.show();
        } catch (Exception e) {
            LogUtils.debug(e.getMessage());
        }
        return dialog;
    }

    /**
     * The two buttons here never dismiss the dialog themselves. Each ButtonAction receives the
     * dialog and decides, and a null action leaves the button inert with the dialog open.
     */
    @SuppressLint("ResourceType")
    public static Dialog showTextDialogWithActions(Context context, String title, CharSequence message, boolean cancelable,
                                                   String leftButton, String rightButton,
                                                   final app.common.DialogHelper.ButtonAction leftClick,
                                                   final app.common.DialogHelper.ButtonAction rightClick) {
        // 检查上下文是否有效
        if (!ActivityUtils.isAlive(context)) return null;

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_background);
        // 使用应用风格布局
        View content = View.inflate(context, R.layout.layout_action_dialog, null);
        // 绑定控件
        TextView titleView = (TextView) content.findViewById(R.id.titleView);
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        TextView contentView = (TextView) content.findViewById(R.id.contentView);
        if (TextUtils.isEmpty(message)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setText(message);
        }
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setHighlightColor(0x00000000);
        TextView right = (TextView) content.findViewById(R.id.rightButton);
        TextView left = (TextView) content.findViewById(R.id.leftButton);
        // 设置按钮文本
        if (!TextUtils.isEmpty(leftButton)) left.setText(leftButton);
        if (!TextUtils.isEmpty(rightButton)) right.setText(rightButton);
        // notifyLeft and notifyRight only forward to the action; no dismissal happens in either
        // path.
        left.setOnClickListener(v -> DialogHelper.notifyLeft(leftClick, dialog, v));
        right.setOnClickListener(v -> DialogHelper.notifyRight(rightClick, dialog, v));
        // 设置对话框内容视图
        dialog.setContentView(content);
        try {
            dialog.show();
        } catch (Exception e) {
            LogUtils.debug(e.getMessage());
        }
        return dialog;
    }

    
    /**
     * 可关闭对话框 - App对话框样式
     * @param context 上下文
     * @param title 标题
     * @param message 消息内容
     * @param cancelable 是否可取消
     * @param showCloseButton 是否显示关闭按钮
     * @param confirmText 确认文本
     * @param confirmColor 确认按钮背景资源
     * @param listener 确认按钮点击监听器
     * @return 创建的Dialog实例，上下文无效时返回null
     */
    @SuppressLint("ResourceType")
    public static Dialog showCloseableDialog(Context context, String title, CharSequence message, boolean cancelable, boolean showCloseButton, String confirmText, int confirmColor, View.OnClickListener listener) {
        // 检查上下文是否有效
        if (!ActivityUtils.isAlive(context)) return null;
        // Dialog with an optional corner close icon and a single confirm button.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);
        // Outside touches never close this dialog, whatever cancelable says. Only the back key
        // (when cancelable), the close icon or the confirm button can.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_background);
        // 使用应用风格布局
        View content = View.inflate(context, R.layout.layout_close_dialog, null);
        // 绑定控件
        TextView titleView = (TextView) content.findViewById(R.id.titleView);
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        TextView contentView = (TextView) content.findViewById(R.id.contentView);
        if (TextUtils.isEmpty(message)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setText(message);
        }
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setHighlightColor(0x00000000);
        // 绑定关闭按钮并设置点击事件
        ImageView dialogCloseButton = (ImageView) content.findViewById(R.id.closeButton);
        // The close icon only dismisses; no caller callback runs for it.
        dialogCloseButton.setOnClickListener(v -> dismissIfShowing(dialog,v));
        // Hidden with GONE when showCloseButton is false, so it takes no layout space. The click
        // handler stays attached but cannot be reached.
        dialogCloseButton.setVisibility(showCloseButton?  View.VISIBLE: View.GONE);
        // 绑定确认按钮并设置文本和背景
        TextView confirmButton = (TextView) content.findViewById(R.id.rightButton);
        if (!TextUtils.isEmpty(confirmText)) confirmButton.setText(confirmText);
        // confirmColor is a background drawable or colour resource id, not an ARGB value. -1 keeps
        // the layout's background.
        if(-1!=confirmColor)confirmButton.setBackgroundResource(confirmColor);
        // 设置确认按钮点击事件 - 关闭对话框后执行传入的监听器
        confirmButton.setOnClickListener(v -> dismissAndClick(dialog, listener, v));
        // The confirm button dismisses first, then calls listener with the button view; a null
        // listener just closes.
        dialog.setContentView(content);
        try {
            dialog.show();
        } catch (Exception e) {
            LogUtils.debug(e.getMessage());
        }
        return dialog;
    }
    
    /**
     * 显示加载对话框
     * @param activity Activity实例
     * @return the dialog, for the caller to dismiss; null when the activity is gone
     */
    public static Dialog showLoading(Activity activity) {
        // 检查Activity是否有效
        if (!ActivityUtils.isAlive(activity)) return null;

        // 调整窗口
        WindowUtil.adjustWindow(activity);
        // 创建对话框
        final Dialog mLoadingDialog = new Dialog(activity, R.style.dialogStyle);
        // A transparent window background leaves only the inflated spinner layout visible over the
        // dimmed activity.
        mLoadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // 加载布局
        View view= View.inflate(activity, R.layout.layout_loading_dialog, null);
        // Not cancelable, so the back key cannot close it. The caller owns the returned dialog and
        // must dismiss it.
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.setContentView(view);
        // Unlike the other builders, show is not wrapped in try/catch here, so a show failure
        // propagates to the caller.
        mLoadingDialog.show();
        return mLoadingDialog;
    }


    /**
     * 标题对话框
     * @param context 上下文
     * @param title 标题
     * @param message 消息内容
     * @param confirmText 确认按钮文本
     * @param confirmColor 确认按钮背景资源
     * @param listener 确认按钮点击监听器
     * @return Dialog实例，上下文无效时返回null
     */
    @SuppressLint("ResourceType")
    public static Dialog showTitleDialog(Context context, String title, CharSequence message, String confirmText, int confirmColor,View.OnClickListener listener) {
        // 检查上下文是否有效
        if (!ActivityUtils.isAlive(context)) return null;

        // 创建对话框实例
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back-key cancel is allowed, but the next line blocks outside-touch dismissal.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_background);
        // 使用布局
        View content = View.inflate(context, R.layout.layout_title_dialog, null);
        // 绑定控件
        TextView titleTextView = (TextView) content.findViewById(R.id.titleView);
        if (TextUtils.isEmpty(title)) {
            titleTextView.setVisibility(View.GONE);
        } else {
            titleTextView.setText(title);
        }
        TextView messageTextView = (TextView) content.findViewById(R.id.contentView);
        if (TextUtils.isEmpty(message)) {
            messageTextView.setVisibility(View.GONE);
        } else {
            messageTextView.setText(message);
        }
        // 设置内容文本可点击
        messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
        messageTextView.setHighlightColor(0x00000000);
        // 设置关闭按钮点击事件
        ImageView closeButton = (ImageView) content.findViewById(R.id.closeButton);
        // The close icon only dismisses. The view argument is passed through but not used by
        // dismissDialog.
        closeButton.setOnClickListener(v -> dismissDialog(dialog,v));
        // 设置确认按钮
        TextView confirmButton = (TextView) content.findViewById(R.id.rightButton);
        // An empty confirmText keeps the layout's label; -1 for confirmColor keeps its background,
        // as in showCloseableDialog.
        if (!TextUtils.isEmpty(confirmText)) confirmButton.setText(confirmText);
        if(-1!=confirmColor)confirmButton.setBackgroundResource(confirmColor);
        // 设置确认按钮点击事件
        confirmButton.setOnClickListener(v -> dismissAndNotify(dialog, listener, v));
        // 设置对话框内容视图
        dialog.setContentView(content);
        try {
            dialog.show();
        } catch (Exception e) {
            LogUtils.debug(e.getMessage());
        }
        return dialog;
    }

    // ===================== 版本更新相关 =====================

    /**
     * 构建版本更新对话框
     * @param context 上下文对象
     * @param versionInfo 版本信息
     * @param onDownload 下载按钮点击回调
     * @param onSkip 跳过按钮点击回调
     * @return 创建的Dialog实例
     */
    public static Dialog buildUpdateDialog(Context context, VersionInfo versionInfo, ClickCondition onDownload, ClickCondition onSkip) {
        // 先关闭已存在的更新对话框
        dismissCurrentUpdateDialog();
        // 检查上下文是否有效
        if (!ActivityUtils.isAlive(context)) return null;
        // 版本信息为空检查
        if (versionInfo == null) return null;
        // 创建对话框实例
        Dialog versionUpdateDialog = new Dialog(context, R.style.dialogStyle);
        // Any update dialog already showing was dismissed above before the null checks, so a call
        // with a dead context or null versionInfo still closes the old one and returns null.
        View view = View.inflate(context, R.layout.layout_update_dialog, null);
        // 设置版本号
        ((TextView) view.findViewById(R.id.versionText)).setText(String.format("版本号v%s", versionInfo.getVerCode()));
        // 设置更新内容
        TextView updateContentText = (TextView) view.findViewById(R.id.updateContentText);
        updateContentText.setText(versionInfo.getUpdateContent());
        // The changelog view is removed from layout when ClassifyUtil.isEmpty reports the update
        // content as empty.
        updateContentText.setVisibility(ClassifyUtil.isEmpty(versionInfo.getUpdateContent()) ? View.GONE : View.VISIBLE);
        // 设置下载按钮点击事件
        view.findViewById(R.id.updateButton).setOnClickListener(v -> onDownloadClick(context, onDownload, versionUpdateDialog, v));
        // 获取关闭按钮并设置点击事件
        View closeButton = view.findViewById(R.id.skipButton);
        // The skip button goes through onCloseClick, which dismisses only when onSkip returns
        // true.
        closeButton.setOnClickListener(v -> onCloseClick(onSkip, versionUpdateDialog, v));
        // For a forced update, the skip button becomes INVISIBLE and unclickable. It keeps its
        // layout space, so the download button does not shift.
        if (versionInfo.isForcedUpdate()) {
            closeButton.setVisibility(View.INVISIBLE);
            closeButton.setClickable(false);
        }
        // With skip hidden and back disabled, a forced update can only be closed by the download
        // path returning true.
        versionUpdateDialog.setCancelable(false);
        versionUpdateDialog.setContentView(view);
        // The window size and background below are set after show.
        versionUpdateDialog.show();
        // 调整窗口的外观
        Window window = versionUpdateDialog.getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.getDecorView().setBackgroundColor(Color.WHITE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Makes the dialog full width, as tall as its content and centred, with the decor
            // view's padding removed.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
        return versionUpdateDialog;

    }

    /**
     * 检查并更新
     * @param activity 来源 Activity
     * @param versionInfo 版本信息，为空时不检查
     * @param isCheckNotSkip 是否不校验跳过
     * @param isForceShow 是否强制显示
     */
    public static void checkForUpdate(Activity activity, VersionInfo versionInfo, boolean isCheckNotSkip, boolean isForceShow) {
        // 检查Activity是否有效
        if (!ActivityUtils.isAlive(activity)) return;
        // 版本信息为空检查
        if (versionInfo == null) return;
        // UpdateManager decides whether to show anything, given isCheckNotSkip and isForceShow.
        // Its callback passes the VersionInfo that showUpdateDialog builds the dialog from.
        WindowUtil.adjustWindow(activity);
        // 检查更新
        UpdateManager.getInstance().checkUpdate(info -> DialogHelper.showUpdateDialog(activity, info), isCheckNotSkip, isForceShow);
    }

    /**
     * 构建并显示版本更新对话框
     * @param activity 来源 Activity
     * @param versionInfo 版本信息
     */
    public static void showUpdateDialog(Activity activity,VersionInfo versionInfo) {
        // Keeps the result in updateDialog so the next build or dismissCurrentUpdateDialog can
        // close it. The value is null when the context is dead or the info is null.
        updateDialog = DialogHelper.buildUpdateDialog(activity, versionInfo, v -> startDownload(versionInfo,activity,v), DialogHelper::skipUpdate);
    }

    /**
     * 关闭更新对话框时标记跳过更新
     */
    public static boolean skipUpdate(View v) {
        // Records the skip in UpdateManager. Returning true makes onCloseClick dismiss the dialog.
        UpdateManager.getInstance().setSkipUpdate(true);
        return true;
    }

    /**
     * 当前版本下载按钮点击逻辑
     */
    public static void onDownloadClick(Context context, ClickCondition onDownload, Dialog versionUpdateDialog,View v) {
        // Read and write external storage must both be granted before a download starts.
        String[] perms = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // If either permission is missing, it requests both with request code 100 and returns with
        // the dialog still open, so the user taps download again after granting. context must be
        // an Activity here or the cast throws ClassCastException.
        if (!EasyPermissions.hasPermissions(context,perms)) {
            EasyPermissions.requestPermissions((Activity) context, ClassifyUtil.getString(R.string.storagePermissionHint), 100, perms);
            return;
        }
        // startDownload, used by showUpdateDialog, returns true on every path, so a granted click
        // always closes the update dialog.
        if (onDownload!=null&&onDownload.onClickIntercept(v)&& versionUpdateDialog.isShowing()) {
            versionUpdateDialog.dismiss();
        }
    }

    /**
     * 当前版本关闭按钮点击逻辑
     */
    public static void onCloseClick(ClickCondition onCloseClick, Dialog versionUpdateDialog,View v) {
        // Dismisses only when onSkip is present, returns true, and the dialog is still showing.
        if (onCloseClick!=null&&onCloseClick.onClickIntercept(v)&& versionUpdateDialog.isShowing()) {
            versionUpdateDialog.dismiss();
        }
    }

    // ===================== 下载进度对话框 =====================

    /**
     * 启动下载并显示进度
     */
    public static boolean startDownload(VersionInfo versionInfo, Activity activity, View v) {
        String downloadUrl = versionInfo.getDownUrl();
        // An empty URL starts nothing but returns true, so the update dialog still closes.
        if (TextUtils.isEmpty(downloadUrl)) return true;
        downloadUrl = DownloadUrl.resolveUrl(downloadUrl);
        if (!downloadUrl.trim().startsWith("http://") && !downloadUrl.trim().startsWith("https://")) return true;
        // Only links ending in .apk are downloaded in-app. For example, ".../app.apk" downloads,
        // while ".../page" opens in the browser through DownloadDialogs.openInBrowser.
        if (!downloadUrl.trim().endsWith(".apk")) {
            DownloadDialogs.openInBrowser(activity, downloadUrl);
            return true;
        }

        // Stamps the start time so that a failure reported within five minutes of starting is
        // ignored, just like one shortly after a progress update.
        lastProgressTime=System.currentTimeMillis();

        // 显示进度对话框
        DownloadDialogs.showProgress(activity, "下载中...", null);
        // 使用 DownloadManager 下载
        DownloadManager.getInstance().download(activity, downloadUrl, new DownloadManager.DownloadCallback() {
            // A success resets the timestamp to 0 and closes the progress dialog.
            @Override
            public void onSuccess(String filePath) {
                // 下载完成时关闭对话框
                setLastProgressTime(0);
                DownloadDialogs.dismissProgress(activity);
            }

            @Override
            public void onProgress(int progress, int total) {
                // Each progress callback refreshes the timestamp before the progress dialog is
                // updated.
                setLastProgressTime(System.currentTimeMillis());
                DownloadDialogs.updateProgress(progress, total);
            }

            @Override
            public void onFailure(int errorCode) {

                // A failure within 300000 ms (5 min) of the last progress or start is ignored, and
                // the progress dialog stays. For example, a failure 2 minutes after the last
                // update returns here. After a reset to 0 the difference is huge, so the failure
                // is handled.
                if(System.currentTimeMillis()-getLastProgressTime()<5*60*1000){
                    return;
                }

            // Error code 2 shows the network-error toast but leaves the progress dialog open. Any
            // other code shows the failure toast and closes it.
            if (errorCode == 2) {
                    ToastUtils.showToast(ClassifyUtil.getString(R.string.networkErrorHint));
                } else {
                    ToastUtils.showToast(ClassifyUtil.getString(R.string.downloadFailedHint));
                    DownloadDialogs.dismissProgress(activity);
                }
            }

            @Override
            public void onError() {
                // An error is handled whatever the timing: it resets the timestamp, shows a toast
                // and closes the progress dialog.
                setLastProgressTime(0);
                ToastUtils.showToast("下载异常");
                DownloadDialogs.dismissProgress(activity);
            }
        });
        // Always true, which tells onDownloadClick to close the update dialog once the download
        // has been handed off.
        return true;


    }


    // ===================== 公共小工具方法 =====================
    
    /**
     * 获取最近一次下载进度的时间
     */
    public static long getLastProgressTime() {
        // Read by onFailure to decide whether a failure is recent enough to ignore.
        return lastProgressTime;
    }

    /**
     * 记录最近一次下载进度的时间
     */
    public static long setLastProgressTime(long time) {
        // Returns the value it stored, so a caller can set and use the time in one expression.
        lastProgressTime = time;
        return time;
    }

    /**
     * 安全关闭当前 updateDialog
     */
    public static void dismissCurrentUpdateDialog() {
        // Acts only on a showing dialog. A reference to a dialog that is no longer showing is left
        // in updateDialog and gets replaced on the next showUpdateDialog.
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
            // cancel follows dismiss on the same dialog. Then the static reference is cleared so
            // the closed dialog is not held.
            updateDialog.cancel();
            updateDialog = null;
        }
    }

    /**
     * 点击后关闭对话框并回调
     */
    public static void dismissAndClickLeft(Dialog dialog, View.OnClickListener listener, View v) {
        // The dialog is dismissed before the listener runs, and a null or non-showing dialog is
        // simply skipped.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.onClick(v);
        }
    }

    /**
     * Same body as dismissAndClickLeft, used for the right button of showTextDialog.
     */
    public static void dismissAndClickRight(Dialog dialog, View.OnClickListener listener, View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.onClick(v);
        }
    }

    /**
     * Same body again, used for the left button of showFullDialog.
     */
    public static void dismissAndClickFirst(Dialog dialog, View.OnClickListener listener, View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.onClick(v);
        }
    }

    /**
     * Same body again, used for the right button of showFullDialog.
     */
    public static void dismissAndClickSecond(Dialog dialog, View.OnClickListener listener, View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.onClick(v);
        }
    }

    /**
     * Calls the action with the view and the still-open dialog; a null action does nothing.
     */
    public static void notifyLeft(app.common.DialogHelper.ButtonAction action, Dialog dialog, View v) {
        if (action != null) {
            action.onAction(v, dialog);
        }
    }

    /**
     * Same as notifyLeft, for the right button of showTextDialogWithActions.
     */
    public static void notifyRight(app.common.DialogHelper.ButtonAction action, Dialog dialog, View v) {
        if (action != null) {
            action.onAction(v, dialog);
        }
    }

    /**
     * 关闭并通知
     */
    public static void dismissAndNotify(Dialog dialog, View.OnClickListener listener, View v) {
        // Used by showTitleDialog's confirm button: dismiss if showing, then the listener if not
        // null.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.onClick(v);
        }
    }

    /**
     * 当当前显示时关闭对话框
     */
    public static void dismissIfShowing(Dialog dialog,View v) {
        // The view argument is not used; only the dialog state matters.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 关闭按钮点击时关闭对话框
     */
    public static void dismissDialog(Dialog dialog,View v) {
        // Same behaviour as dismissIfShowing, used for showTitleDialog's close icon.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 关闭并点击回调（通用）
     */
    public static void dismissAndClick(Dialog dialog, View.OnClickListener listener, View v) {
        // Used by showCloseableDialog's confirm button, with the same order: dismiss, then the
        // listener.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.onClick(v);
        }
    }

    /**
     * Forwards the dismiss event to the caller's listener only when one was supplied.
     */
    public static void notifyDismiss(DialogInterface.OnDismissListener listener, DialogInterface di) {
        if (listener != null) {
            listener.onDismiss(di);
        }
    }


    // ===================== ViewBinding 对话框 =====================

    public static <VB extends ViewBinding> BaseDialogFragment showBindingDialog(Context context, Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflater, DialogData data, DialogBindingCallback<VB> callback, DialogConfig listener, String tag) {
        // The full overload; all the shorter view-binding overloads below end up here with nulls
        // for the missing arguments.
        return BindingDialogs.showBindingDialog(context, inflater, data, callback, listener, tag);
    }

    public static <VB extends ViewBinding> BaseDialogFragment showBindingDialog(Context context, Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflater, DialogData data, DialogBindingCallback<VB> callback) {
        // No DialogConfig and no tag.
        return showBindingDialog(context, inflater, data, callback, null, null);
    }

    /**
     * Same as the overload above, with data and inflater in the other argument order.
     */
    public static <VB extends ViewBinding> BaseDialogFragment showBindingDialog(Context context, DialogData data, Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflater, DialogBindingCallback<VB> callback) {
        return showBindingDialog(context, inflater, data, callback, null, null);
    }

    /**
     * Uses null DialogData as well as no config and no tag.
     */
    public static <VB extends ViewBinding> BaseDialogFragment showBindingDialog(Context context, Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflater, DialogBindingCallback<VB> callback) {
        return showBindingDialog(context, inflater, null, callback, null, null);
    }

    public static <VB extends ViewBinding> BaseDialogFragment showBindingDialog(Context context, Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflater, DialogBindingCallback<VB> callback, boolean useAnimation) {
        // The DialogData comes from BindingDialogs.animationData for the given flag.
        return showBindingDialog(context, inflater, BindingDialogs.animationData(useAnimation), callback, null, null);
    }

    public static BaseDialogFragment showBindingDialog(Context context, int layoutId, DialogViewCallback callback, boolean useAnimation) {
        // The layout-id variant always passes true as the final argument to BindingDialogs.
        return BindingDialogs.showBindingDialog(context, layoutId, callback, useAnimation, true);
    }

    public static BaseDialogFragment showBindingDialog(Context context, DialogData data, DialogViewCallback callback) {
        // The layout id falls back to 0 when data or its layout id is null.
        return BindingDialogs.showBindingDialog(context, data, callback, data == null || data.getLayoutId() == null ? 0 : data.getLayoutId());
    }

    public static BaseDialogFragment showCommonDialog(Context context, DialogData data, DialogBindingCallback<CommonDialogCommonBinding> callback, DialogConfig listener) {
        // Uses the shared CommonDialogCommonBinding layout; the callback fills it in.
        return BindingDialogs.showCommonDialog(context, data, callback, listener);
    }

    public static BaseDialogFragment createProgressDialog(DialogBindingCallback<CommonDialogProgressBinding> callback) {
        // Only creates the fragment; showing it is left to the caller.
        return BindingDialogs.createProgressDialog(callback);
    }

    public static BaseDialogFragment createProgressDialog() {
        // Progress dialog with no binding callback.
        return createProgressDialog(null);
    }

    public static BaseDialogFragment showMaintenanceDialog(Context context) {
        // Delegates entirely to BindingDialogs.
        return BindingDialogs.showMaintenanceDialog(context);
    }
}
