/*
 * Keeps one VConfig as the app's persisted settings for the UI locale, the use count and the crash
 * count. The constructor loads or creates that record and counts a launch, and onStart hands it to
 * SdkCore's p2pManager. setLocale, syncSystemLocale and incrementCrashNum change the shared
 * currentConfig and write it back through VConfigDao.
 */
package com.bririrex.app.sdk.bz.c.locale;

import android.content.Context;

import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.c.config.VConfigDao;
import com.bririrex.app.sdk.bz.c.model.VConfig;
import com.bririrex.app.sdk.service.MsgService;
import com.bririrex.app.sdk.service.language.LanguageMgr;

import java.util.List;
import java.util.Locale;

/**
 * 本地化管理器实现
 */
public class LocaleManager extends MsgService {
    /**
     * 语言配置数据库操作类
     */
    public VConfigDao configDao;
    /**
     * 当前配置
     */
    public VConfig currentConfig;
    /**
     * 当前语言以及国家
     */
    public Locale locale;
    
    public LocaleManager(Context context) {
        super(context);
        configDao = new VConfigDao(context);
        // Only the first row is used; any extra rows are left untouched.
        List<VConfig> configs = configDao.loadConfigs();
        if (configs.size()>0) {
            currentConfig = configs.get(0);
        } else {
            currentConfig = new VConfig();
            // A freshly built config has recordId -1, so it is reloaded after the insert to pick
            // up the provider-assigned _id that updateConfig matches on. If the reload is empty,
            // the unsaved default stays in use.
            configDao.insertConfig(currentConfig);
            List<VConfig> configs2 = configDao.loadConfigs();
            if (!configs2.isEmpty()) {
                currentConfig = configs2.get(0);
            }
        }
        // Each construction counts as one use: an empty table ends with appUseTimes 1, and a
        // stored 4 becomes 5.
        currentConfig.appUseTimes+=1;
        configDao.updateConfig(currentConfig);
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // SdkCore's p2pManager must already exist when onStart runs, since its field is
        // dereferenced directly.
        SdkCore.getInstance().p2pManager.setConfig(currentConfig);
    }

    /**
     * 更改语言设定
     * @return
     */
    public boolean setLocale(Locale lang) {
        // 设置语言
        boolean result = LanguageMgr.setLocale(context, lang);
        // The config and the locale field change only when LanguageMgr accepted the locale; on
        // false nothing is stored.
        if (result) {
            if (currentConfig != null) {
                currentConfig.language = lang.getLanguage();
                currentConfig.country = lang.getCountry();
                configDao.updateConfig(currentConfig);
            } else {// 语言配置不存在时创建新配置
                currentConfig = new VConfig();
                currentConfig.language = lang.getLanguage();
                currentConfig.country = lang.getCountry();
                configDao.insertConfig(currentConfig);
            }
            locale = lang;
        }
        return result;
    }

    /**
     * 获取当前在使用的语言
     * @return
     */
    public Locale getLocale() {
        // The stored language wins over the locale field. With no stored language, the default
        // from SdkConfig.LanguageCodes is returned.
        if (currentConfig != null && currentConfig.language != null) {
            return new Locale(currentConfig.language, currentConfig.country);
        }
        return SdkConfig.LanguageCodes.defaultLocale;
    }

    public void syncSystemLocale() {
        String systemLanguage = context.getResources()
                .getConfiguration().locale.getLanguage();
        String systemCountry = context.getResources()
                .getConfiguration().locale.getCountry();
        // Applies the preset only when one is set and it differs from the system locale. For
        // example, preset fr_FR on an en_US system calls setLocale, while on an fr_FR system
        // nothing happens.
        if(SdkConfig.presetLocale != null && 
                (!SdkConfig.presetLocale.getLanguage().equals(systemLanguage) || 
                        !SdkConfig.presetLocale.getCountry().equals(systemCountry))){
            setLocale(SdkConfig.presetLocale);
        }
    }
    
    /** 记录崩溃次数 */
    public void incrementCrashNum() {
        // Does nothing when no config is held; otherwise each call adds one and saves at once.
        if (currentConfig != null) {
            currentConfig.crashNum++;
            configDao.updateConfig(currentConfig);
        }
    }
}
