/*
 * Lets a user choose which server host set the app talks to and persists that choice.
 * getAllEnvConfigs builds a host/port map for each preset environment, and showSwitchDialog passes
 * its keys to createDialog, which lists them and prefills editable host fields from
 * ServerUrlConfig. Picking a preset applies its map, while picking CUSTOMER reveals the edit
 * panel, whose confirm button applies the typed values. applyConfig turns the map into JSON,
 * applies and stores it along with the environment type, clears user and app config, and then
 * either restarts the app or clears the REST cache. restoreHostConfig replays the stored JSON, and
 * resultCallback is shared state cleared when the dialog is dismissed.
 */
package com.brimetor.art.app.manager;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import user.UserManager;

import app.config.AppConfigManager;

import art.i8.slhn.BuildConfig;

import com.brimetor.art.app.databinding.DialogEnvironmentSwitchBinding;
import com.brimetor.art.base.widgets.recycle.StableLinearLayoutManager;

import app.util2.JsonUtils;
import app.util2.LogUtils;

import app.util.ClassifyUtil;

import app.environment.EnvironmentMenuItem;

import appconfig.ServerUrlConfig;

import app.rest.RestApiClient;

import storage.SpUtils;

import app.util2.SystemUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class EnvDialogManger {

    // 配置应用后的回调，弹窗关闭时清空
    public ConfigCallback resultCallback;
    /**
     * volatile is required for the double-checked locking in getInstance, so another thread cannot
     * see a partly constructed instance.
     */
    public volatile static EnvDialogManger instance = null;

    /**
     * 获取全局唯一实例（双检锁，线程安全）
     */
    public static EnvDialogManger getInstance() {
        if (instance == null) {
            synchronized (EnvDialogManger.class) {
                if (instance == null) {
                    instance = new EnvDialogManger();
                }
            }
        }
        return instance;
    }

    /**
     * The type codes are what is persisted under the environment key; 0 is UNKNOWN and is also the
     * value used when nothing has been saved.
     */
    public enum EnvironmentEnum {
        UNKNOWN(0, ""),
        CUSTOMER(1, "自定义"),
        ENV_DEVELOP(2, "开发环境(test-2)"),
        ENV_TEST(3, "测试环境(test)"),
        ENV_PRE_PRODUCT(4, "预发环境"),
        ENV_PRODUCT(5, "生产环境");

        EnvironmentEnum(int type, String envName) {
            this.type = type;
            this.envName = envName;
        }

        public int type;
        public String envName;

        /**
         * Linear scan; any code not listed, such as 9, falls back to UNKNOWN.
         */
        public static EnvironmentEnum getType(int type) {
            for (EnvironmentEnum value : EnvironmentEnum.values()) {
                if (type == value.type) {
                    return value;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * 获取所有环境配置
     */
    public final LinkedHashMap<EnvironmentEnum, Map<String, Object>> getAllEnvConfigs() {
        // A LinkedHashMap keeps insertion order, so the dialog list shows CUSTOMER first, then
        // develop, test, pre-product and product. CUSTOMER gets an empty map because its values
        // come from the edit fields instead.
        LinkedHashMap<EnvironmentEnum, Map<String, Object>> environment = new LinkedHashMap<>();
        environment.put(EnvironmentEnum.CUSTOMER, new HashMap<>());
        environment.put(EnvironmentEnum.ENV_DEVELOP, getDevelopConfig());
        environment.put(EnvironmentEnum.ENV_TEST, getTestConfig());
        environment.put(EnvironmentEnum.ENV_PRE_PRODUCT, getPreProductConfig());
        environment.put(EnvironmentEnum.ENV_PRODUCT, getProductConfig());

        return environment;
    }

    /**
     * 构建配置参数 Map
     */
    public final Map<String, Object> buildConfigMap(
            String apiHost, int apiPort,
            String apiGatewayHost, int apiGatewayPort,
            String publicHost, int publicPort,
            String fileHost, int filePort,
            String webHost, String imageHost, String downloadHost) {
        // The keys form the JSON object that applyConfig stores and hands to
        // ServerUrlConfig.applyJsonConfig, so renaming one changes the stored format.
        // LOCAL_BASE_PATH_FILE is always set to an empty string here.
        Map<String, Object> configMap = new HashMap<>();
        configMap.put("APP_BASE_SERVER_URL", apiHost);
        configMap.put("APP_BASE_SERVER_PORT", apiPort);

        configMap.put("APP_BASE_SERVER_URL_TGW", apiGatewayHost);
        configMap.put("APP_BASE_SERVER_PORT_TGW", apiGatewayPort);

        configMap.put("APP_BASE_PUBLIC_URL", publicHost);
        configMap.put("APP_BASE_PUBLIC_PORT", publicPort);

        configMap.put("APP_BASE_FILE_SERVER_URL", fileHost);
        configMap.put("APP_BASE_FILE_SERVER_PORT", filePort);

        configMap.put("APP_BASE_WEB_URL", webHost);
        configMap.put("APP_BASE_IMAGE_URL", imageHost);
        configMap.put("APP_BASE_DOWNF_URL", downloadHost);
        configMap.put("LOCAL_BASE_PATH_FILE", "");

        return configMap;
    }

    /**
     * 开发环境配置
     */
    public final Map<String, Object> getDevelopConfig() {
        // 开发环境 (test-2) 服务器地址
        String apiHost = "https://api-app-test-2.gallery.example";
        // Every preset uses https hosts on port 443, and the image and download hosts reuse the
        // file host.
        int apiPort = 443;

        String apiGatewayHost = "https://api-app-test-2.gallery.example";
        int apiGatewayPort = 443;

        String publicHost = "https://api-public-test-2.gallery.example";
        int publicPort = 443;

        String fileHost = "https://file-test-2.gallery.example";
        int filePort = 443;

        String webHost = "https://h5-test-2.gallery.example";
        String imageHost = "https://file-test-2.gallery.example";
        String downloadHost = "https://file-test-2.gallery.example";

        return buildConfigMap(apiHost, apiPort, apiGatewayHost, apiGatewayPort,
                publicHost, publicPort, fileHost, filePort, webHost, imageHost, downloadHost);
    }

    /**
     * 获取测试环境配置
     */
    public final Map<String, Object> getTestConfig() {
        // test 环境地址
        String apiHost = "https://api-app-test.gallery.example";
        int apiPort = 443;

        String apiGatewayHost = "https://api-app-test.gallery.example";
        int apiGatewayPort = 443;

        String publicHost = "https://api-public-test.gallery.example";
        int publicPort = 443;

        String fileHost = "https://file-test.gallery.example";
        int filePort = 443;

        String webHost = "https://h5-test.gallery.example";
        String imageHost = "https://file-test.gallery.example";
        String downloadHost = "https://file-test.gallery.example";

        return buildConfigMap(apiHost, apiPort, apiGatewayHost, apiGatewayPort,
                publicHost, publicPort, fileHost, filePort, webHost, imageHost, downloadHost);
    }

    /**
     * 获取预发产品环境配置
     */
    public final Map<String, Object> getPreProductConfig() {
        // 预发环境 服务器地址
        String apiHost = "https://api-app-prd-test.gallery.example";
        int apiPort = 443;

        String apiGatewayHost = "https://api-app-prd-test.gallery.example";
        int apiGatewayPort = 443;

        String publicHost = "https://api-public-prd-test.gallery.example";
        int publicPort = 443;

        String fileHost = "https://file-prd-test.gallery.example";
        int filePort = 443;

        String webHost = "https://h5-prd-test.gallery.example";
        String imageHost = "https://file-prd-test.gallery.example";
        String downloadHost = "https://file-prd-test.gallery.example";

        return buildConfigMap(apiHost, apiPort, apiGatewayHost, apiGatewayPort,
                publicHost, publicPort, fileHost, filePort, webHost, imageHost, downloadHost);
    }

    /**
     * 获取产品环境配置
     */
    public final Map<String, Object> getProductConfig() {
        // 生产环境 服务器地址
        String apiHost = "https://api.gallery.example";
        int apiPort = 443;

        // Unlike the other presets, production sends gateway traffic to a separate host instead of
        // reusing the API host.
        String apiGatewayHost = "https://api-appgw.gallery.example";
        int apiGatewayPort = 443;

        String publicHost = "https://api-public.gallery.example";
        int publicPort = 443;

        String fileHost = "https://file.gallery.example";
        int filePort = 443;

        String webHost = "https://h5.gallery.example";
        String imageHost = "https://file.gallery.example";
        String downloadHost = "https://file.gallery.example";

        return buildConfigMap(apiHost, apiPort, apiGatewayHost, apiGatewayPort,
                publicHost, publicPort, fileHost, filePort, webHost, imageHost, downloadHost);
    }

    public String getEnvName() {
        EnvironmentEnum currentEnvironment = getCurrentEnvironment();
        // UNKNOWN means no environment has been saved, so the name is taken from the build flavor
        // instead. A flavor outside the four checked ones yields UNKNOWN's own name.
        switch (currentEnvironment) {
            case UNKNOWN:
                String flavorType = BuildConfig.flavor;
                LogUtils.info("#### ---- flavorType: " + flavorType);
                if ("product".equals(flavorType)) {
                    //生产环境
                    return EnvironmentEnum.ENV_PRODUCT.envName;
                }

                if ("preProduct".equals(flavorType)) {
                    //预发环境
                    return EnvironmentEnum.ENV_PRE_PRODUCT.envName;
                }

                if ("test".equals(flavorType)) {
                    //测试环境(test)
                    return EnvironmentEnum.ENV_TEST.envName;
                }

                if ("develop".equals(flavorType)) {
                    //开发环境(test-2)
                    return EnvironmentEnum.ENV_DEVELOP.envName;
                }
                return EnvironmentEnum.UNKNOWN.envName;
            default:
                return currentEnvironment.envName;
        }
    }

    public EnvironmentEnum getCurrentEnvironment() {
        // type stays 0, which maps to UNKNOWN, when nothing is stored or the stored value is not
        // an Integer.
        Object o = SpUtils.getInstance().get("eveironment_type_key");
        int type = 0;
        if (o instanceof Integer) {
            type = ((Integer) o).intValue();
        }
        return EnvironmentEnum.getType(type);
    }

    public interface CustomerCallback {
        void onComplete();
    }

    public interface EnvironmentPicker {
        /**
         * 点击切换按钮回调
         *
         * @param dialog 当前弹窗
         * @param env    选中切换的环境
         * @param cb     选中自定义时调用，用于显示自定义地址面板
         */
        void onEnvironmentPicked(Dialog dialog, EnvironmentEnum env, CustomerCallback cb);
    }

    public interface ConfigCallback {
        void onConfigApplied(Dialog dialog, Map<String, Object> config);
    }

    /**
     * With a null context no dialog is created; the callback, if given, is called at once with a
     * null dialog and a null config.
     */
    public void showSwitchDialog(Context context, boolean autoClose, ConfigCallback callback) {
        if (context == null) {
            if (callback != null) {
                callback.onConfigApplied(null, null);
            }
            return;
        }

        // The callback is kept on the instance so applyConfig can report to it from either the
        // preset path or the custom confirm button; the dismiss listener set in createDialog
        // clears it.
        resultCallback = callback;
        Map<EnvironmentEnum, Map<String, Object>> allEnvConfigs = getAllEnvConfigs();

        Dialog dialog = createDialog(context,
                new ArrayList<>(allEnvConfigs.keySet()),
                autoClose,
                (dialog1, env, cb) -> {
                    // The global production flag is updated before anything is applied: both
                    // product and pre-product count as production, and every other pick, CUSTOMER
                    // included, sets it to false.
                    boolean isProduction = env == EnvironmentEnum.ENV_PRODUCT || env == EnvironmentEnum.ENV_PRE_PRODUCT;
                    BuildConfig.isProduction = isProduction;
                    // Picking CUSTOMER applies nothing yet; the callback only swaps the list for
                    // the custom-host panel, and the values are applied later through the confirm
                    // button.
                    if (env == EnvironmentEnum.CUSTOMER) {
                        if (cb != null) {
                            cb.onComplete();
                        }
                    } else {
                        Map<String, Object> config = allEnvConfigs.get(env);
                        applyConfig(context, dialog1, env.type, config, autoClose);
                    }
                });
        dialog.show();
    }

    /**
     * 应用配置并处理后续操作
     *
     * @param context   上下文
     * @param dialog    当前弹窗
     * @param envType   对应的环境类型
     * @param config    环境配置参数
     * @param autoClose 是否重启
     */
    public final void applyConfig(Context context, Dialog dialog, int envType, Map<String, Object> config, boolean autoClose) {
        // The config is applied to the live ServerUrlConfig first and then persisted as JSON with
        // the environment type, so restoreHostConfig and getCurrentEnvironment read the same
        // choice on the next start.
        String jsonConfig = JsonUtils.toJsonString(config);
        ServerUrlConfig.applyJsonConfig(jsonConfig);
        SpUtils.getInstance().put("host_config_info_key", jsonConfig);
        SpUtils.getInstance().put("eveironment_type_key", envType);
        // Cached user and app configuration are cleared on every switch, so nothing fetched from
        // the previous hosts is reused.
        UserManager.getInstance().clear();
        AppConfigManager.getInstance().clearConfig();

        dialog.dismiss();
        if (resultCallback != null) {
            resultCallback.onConfigApplied(dialog, config);
        }

        // When autoClose is true the whole app restarts; otherwise the app keeps running and only
        // the REST client's cache is cleared.
        if (autoClose) {
            // 重启App
            SystemUtils.restartApp(context);
        } else {
            RestApiClient.clearCache();
        }
    }

    public final List<EnvironmentMenuItem> createItems(@Nullable List<EnvironmentEnum> datas, @Nullable EnvironmentMenuItem.Listener listener) {
        List<EnvironmentMenuItem> result = new ArrayList<>();
        // A null or empty input yields an empty list rather than null.
        if (datas == null || datas.isEmpty()) {
            return result;
        }

        for (EnvironmentEnum data : datas) {
            result.add(new EnvironmentMenuItem(data, listener));
        }
        return result;
    }

    public final Dialog createDialog(@NonNull Context context, @NonNull List<EnvironmentEnum> datas, boolean needClose, @Nullable EnvironmentPicker cb) {
        final Dialog dialog = new Dialog(context);
        // The dialog has no title and cannot be cancelled by back or outside taps, so it closes
        // only through the close image or by applying a config.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        final DialogEnvironmentSwitchBinding binding = DialogEnvironmentSwitchBinding.inflate(LayoutInflater.from(context));
        final View rootView = binding.getRoot();

        // Orientation 1 is LinearLayoutManager's vertical value, and the list is not reversed.
        binding.menuList.setLayoutManager(new StableLinearLayoutManager(context, 1, false));
        // Each item click forwards the picked environment to the picker together with a
        // CustomerCallback that reveals the custom-host panel.
        binding.menuList.setData(createItems(datas, env -> {
            if (cb != null) {
                cb.onEnvironmentPicked(dialog, env, () -> showList(binding));
            }
        }));

        // 填充数据
        fillDialog(context, dialog, binding, needClose);

        // 关闭按钮
        binding.closeImage.setOnClickListener(v -> dismissDialog(dialog, v));

        // 关闭时清回调
        dialog.setOnDismissListener(this::clearCallback);

        // A failure in setting the content or showing the dialog is only logged, and the dialog is
        // still returned to the caller.
        try {
            dialog.setContentView(rootView);
            dialog.show();
        } catch (Exception e) {
            LogUtils.debug(e.getMessage());
        }

        return dialog;
    }

    public static void dismissDialog(Dialog dialog, View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void clearCallback(DialogInterface dialogInterface) {
        resultCallback = null;
    }

    public static void showList(@NonNull DialogEnvironmentSwitchBinding binding) {
        binding.menuList.setVisibility(View.GONE);
        binding.customHostPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the same picker call as the item listener in createDialog, with showList passed as
     * the CustomerCallback.
     */
    public static void notifySelected(@Nullable EnvironmentPicker cb, Dialog dialog,
                                      DialogEnvironmentSwitchBinding binding,
                                      EnvironmentEnum environment) {
        if (cb != null) {
            cb.onEnvironmentPicked(dialog, environment, () -> showList(binding));
        }
    }

    public final void fillDialog(final Context context, Dialog dialog, final DialogEnvironmentSwitchBinding binding, boolean autoClose) {
        // The edit fields start from the hosts and ports currently in use, so a custom setup only
        // needs the changed values typed in.
        binding.envTitleText.setText(String.format("当前环境:%1$s", getEnvName()));
        binding.baseUrlEdit.setText(ServerUrlConfig.apiHost);
        binding.basePortEdit.setText(String.valueOf(ServerUrlConfig.apiPort));
        binding.gwUrlEdit.setText(ServerUrlConfig.apiGatewayHost);
        binding.gwPortEdit.setText(String.valueOf(ServerUrlConfig.apiGatewayPort));
        binding.publicUrlEdit.setText(ServerUrlConfig.publicHost);
        binding.publicPortEdit.setText(String.valueOf(ServerUrlConfig.publicPort));
        binding.fileUrlEdit.setText(ServerUrlConfig.fileHost);
        binding.filePortEdit.setText(String.valueOf(ServerUrlConfig.filePort));
        binding.webUrlEdit.setText(ServerUrlConfig.webHost);
        binding.imageUrlEdit.setText(ServerUrlConfig.imageHost);
        binding.downloadUrlEdit.setText(ServerUrlConfig.downloadHost);
        binding.confirmText.setOnClickListener(v -> {
            // 处理自定义选项，取出填写完成的内容
            applyCustomerConfig(binding, context, dialog, autoClose, v);
        });
    }

    /**
     * 处理自定义选项，应用用户输入的自定义配置
     */
    private void applyCustomerConfig(final DialogEnvironmentSwitchBinding binding, Context context, Dialog dialog,
                                     boolean autoClose, View v) {
        // Host values are trimmed, and ports are parsed from the trimmed text with
        // ClassifyUtil.toInt.
        String apiHost = binding.baseUrlEdit.getText().toString().trim();
        int apiPort = ClassifyUtil.toInt(binding.basePortEdit.getText().toString().trim());

        String apiGatewayHost = binding.gwUrlEdit.getText().toString().trim();
        int apiGatewayPort = ClassifyUtil.toInt(binding.gwPortEdit.getText().toString().trim());

        String publicHost = binding.publicUrlEdit.getText().toString().trim();
        int publicPort = ClassifyUtil.toInt(binding.publicPortEdit.getText().toString().trim());

        String fileHost = binding.fileUrlEdit.getText().toString().trim();
        int filePort = ClassifyUtil.toInt(binding.filePortEdit.getText().toString().trim());

        String webHost = binding.webUrlEdit.getText().toString();
        String imageHost = binding.imageUrlEdit.getText().toString().trim();
        String downloadHost = binding.downloadUrlEdit.getText().toString().trim();

        Map<String, Object> customerConfig = buildConfigMap(apiHost, apiPort, apiGatewayHost, apiGatewayPort,
                publicHost, publicPort, fileHost, filePort, webHost, imageHost, downloadHost);
        // Stored under CUSTOMER's code 1, so the next getEnvName reports the custom environment's
        // name instead of a preset's.
        applyConfig(context, dialog, EnvironmentEnum.CUSTOMER.type, customerConfig, autoClose);
    }

    /**
     * 恢复应用启动时的配置信息
     */
    public void restoreHostConfig() {
        // An empty string is the default when nothing is stored, and only a String value is passed
        // on to ServerUrlConfig.
        Object json = SpUtils.getInstance().get("host_config_info_key", "");
        if (json instanceof String) {
            ServerUrlConfig.applyJsonConfig((String) json);
        }
    }
}
